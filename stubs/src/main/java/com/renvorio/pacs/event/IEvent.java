/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.event;

/**
 * An event: its id and what it carries.
 */
public interface IEvent {

	int getEventID();

	Object getPayload();
}
