/*
 * Command carrying no data that asks for the display to be cleared.
 */
package com.renvorio.integration.messages;

public class ClearDisplay extends AbstractCommandMessage {
}
