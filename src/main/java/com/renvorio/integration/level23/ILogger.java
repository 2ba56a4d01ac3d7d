package com.renvorio.integration.level23;

/**
 * This interface allows to log messages.
 */
public interface ILogger extends ILevelIntegration{
	
	/**
	 * The Severity of a log message. 
	 */
	public enum LogType {
		/** Debug level messages */  
		DEBUG,
		/** Warning messages */
		WARNING,
		/** All other messages */
		MESSAGE,
		/** Error messages */
		ERROR;
	}
	
	/**
	 * Log a message
	 * @param source the calling application/plugin
	 * @param message the log message
	 * @param logType the severity of the message Debug, Warning, Message,  Error
	 */
	void logMessage(String source, String message, LogType logType);
}
