/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.tools;

/**
 * Reads variables of the process environment.
 */
public class EnviromentVariableReader {

	public static String getEnviromentVariable(String name) {
		return System.getenv(name);
	}
}
