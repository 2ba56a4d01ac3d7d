/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.event;

/**
 * Creates and delivers events.
 */
public interface IEventEngine {

	/**
	 * @return the id of the event of this name, the same for every call with it
	 */
	int getEventID(String name);

	/**
	 * @return a provider that yields the given listener alone
	 */
	IEventListenerProvider<IEventListener> createListenerProvider(IEventListener listener);

	/**
	 * @return an event with this id and payload, delivered to the listeners the provider yields
	 */
	IEvent createInternalEvent(int id, IEventListenerProvider provider, Object source, Object payload, ActionInfo info);

	/**
	 * Delivers the event to every listener its provider yields for it.
	 */
	void sendEvent(IEvent event);
}
