/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.event;

import java.util.Iterator;

/**
 * Yields the listeners an event is delivered to.
 */
public interface IEventListenerProvider<T> {

	Iterator<T> iterator();

	Iterator<T> iterator(IEvent event, String suffix);
}
