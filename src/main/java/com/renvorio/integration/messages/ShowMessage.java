/*
 * Command to show a message of a given type with option strings; the options array is kept as
 * passed, not copied.
 */
package com.renvorio.integration.messages;

import com.renvorio.integration.IDesktopIntegrationListener;

public class ShowMessage extends AbstractCommandMessage {

	public final String message;
	public final IDesktopIntegrationListener.MessageType type;
	public final String[] options;

	public ShowMessage(String message, IDesktopIntegrationListener.MessageType type, String[] options) {
		this.message = message;
		this.type = type;
		this.options = options;
	}
}
