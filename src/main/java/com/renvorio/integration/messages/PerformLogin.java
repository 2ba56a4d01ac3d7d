/*
 * Command to log in, holding the username and password as plain strings.
 */
package com.renvorio.integration.messages;

public class PerformLogin extends AbstractCommandMessage {

	public final String user;
	public final String password;

	public PerformLogin(String username, String password) {
		this.user = username;
		this.password = password;
	}
}
