/*
 * Command to exit; the no-argument form means no restart.
 */
package com.renvorio.integration.messages;

public class Exit extends AbstractCommandMessage {

	public final boolean restart;

	public Exit() {
		this(false);
	}

	public Exit(boolean restart) {
		this.restart = restart;
	}
}
