/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.event;

/**
 * How the delivery to a listener is synchronized.
 */
public interface IListenerSynchronization {
}
