/*
 * Command to log out; the no-argument form sets restart to false.
 */
package com.renvorio.integration.messages;

public class PerformLogout extends AbstractCommandMessage {

	public final boolean restart;

	public PerformLogout() {
		this.restart = false;
	}

	public PerformLogout(boolean restart) {
		this.restart = restart;
	}
}
