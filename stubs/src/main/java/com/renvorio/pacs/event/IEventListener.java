/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.event;

/**
 * Receives the events that a listener provider yields it for.
 */
public interface IEventListener {

	/**
	 * @return true when the event was consumed
	 */
	boolean handleEvent(IEvent event);

	/**
	 * @return the synchronization the listener asks for, or null for none
	 */
	IListenerSynchronization getSync();
}
