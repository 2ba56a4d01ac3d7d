package com.renvorio.integration.messages;

/**
 * This message is sent to the desktop from the external application to advise the Desktop that it must hide the active
 * window.
 */
public class Hide extends AbstractCommandMessage {
}
