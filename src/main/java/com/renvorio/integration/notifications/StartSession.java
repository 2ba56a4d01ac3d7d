/*
 * Notification whose method name is chosen by the caller; it adds no parameters, and forActor is
 * null unless given.
 */
package com.renvorio.integration.notifications;

public class StartSession extends NotificationMessage {

	private static final long serialVersionUID = 8563445723446868103L;

	public StartSession(String methodname) {
		super(methodname);
	}

	public StartSession(String forActor, String methodname) {
		super(forActor, methodname);
	}
}
