package com.renvorio.integration.level23;

/**
 * This allows the console to inform the integration about its status.
 */
public interface IConsoleStatus extends ILevelIntegration {

	/**
	 * This informs the agility integration about a change in the console status.
	 * 
	 * @param consoleStatus status of console
	 */
	void consoleStatusChanged( ConsoleStatus consoleStatus );

	/**
	 * This is the status of the console used to inform agility
	 */
	public static enum ConsoleStatus {
		/** The console was started by itself. */
		STARTED,
		/** The console was stopped by itself. */
		STOPPED,
		/** Shutdown was finished. */
		FINISHED_SHUTDOWN,
		/** The floating console started to show images */
		STARTED_INTEGRATION,
		/** The floating console stopped to show images */
		STOPPED_INTEGRATION,
		/** Error informing that an image is not available anymore */
		ERROR;
	}
}
