/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.event;

/**
 * Gives the synchronization of a listener whose events are delivered on the sender's thread, one
 * after the other, which is how the event engine delivers them.
 */
public class ListenerSynchronizationFactory {

	private static final IListenerSynchronization SENDER_THREAD = new IListenerSynchronization() {
	};

	public static IListenerSynchronization getInstance() {
		return SENDER_THREAD;
	}
}
