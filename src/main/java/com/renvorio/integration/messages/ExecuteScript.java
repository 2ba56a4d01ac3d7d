/*
 * Command carrying a script, held as a string, to be executed.
 */
package com.renvorio.integration.messages;

public class ExecuteScript extends AbstractCommandMessage {

	public final String script;

	public ExecuteScript(String script) {
		this.script = script;
	}
}
