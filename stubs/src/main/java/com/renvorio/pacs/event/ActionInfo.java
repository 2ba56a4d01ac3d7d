/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.event;

/**
 * How an event is acted on: SINGLE is one event, handled once.
 */
public enum ActionInfo {
	SINGLE
}
