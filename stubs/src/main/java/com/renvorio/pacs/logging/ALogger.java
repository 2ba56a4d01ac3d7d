/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger of the platform, handing on to java.util.logging.
 */
public class ALogger {

	private final Logger logger;

	private ALogger(Logger logger) {
		this.logger = logger;
	}

	public static ALogger getLogger(Class<?> clazz) {
		return getLogger(clazz.getName());
	}

	public static ALogger getLogger(String name) {
		return new ALogger(Logger.getLogger(name));
	}

	public boolean isDebugEnabled() {
		return logger.isLoggable(Level.FINE);
	}

	public void debug(String message) {
		logger.fine(message);
	}

	public void info(String message) {
		logger.info(message);
	}

	public void warn(String message) {
		logger.warning(message);
	}

	public void warn(String message, Throwable t) {
		logger.log(Level.WARNING, message, t);
	}

	public void error(String message) {
		logger.severe(message);
	}

	public void error(String message, Throwable t) {
		logger.log(Level.SEVERE, message, t);
	}
}
