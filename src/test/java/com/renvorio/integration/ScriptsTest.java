/*
 * Checks how scripts run. The detecting interpreter is chosen and given the variables Application,
 * Framework and Helper; when no interpreter detects the script, the one of highest priority runs
 * it. Script calls into Application go through the listener, and a failing script throws when run
 * directly but answers ScriptError when queued.
 */
package com.renvorio.integration;

import static com.renvorio.integration.TestContribution.calls;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorio.integration.ext.IStatus.ErrorCode;
import com.renvorio.integration.messages.ExecuteScript;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Scripts */
class ScriptsTest extends HostedTest {

	@Test
	void detectingInterpreterRunsTheScriptWithApplicationFrameworkAndHelpers() {
		start();
		Map<String, Object> variables = new HashMap<>();
		variables.put("study", "1.2.3");
		// executeScript returns null even though echo evaluates to "text". The caller's variables
		// reach the interpreter together with the three the framework adds.
		assertNull(framework.executeScript("echo text", variables));
		assertEquals(List.of("echo: [Application, Framework, Helper, study]"), calls);

		assertEquals("text", framework.createScriptObject("echo text", null));
		// Helper comes from the contributed HelperCreator.
		assertEquals("hello", framework.createScriptObject("call Helper.greet", null));
		assertEquals(true, framework.createScriptObject("call Framework.isLoggedIn", null));
	}

	@Test
	void interpreterOfHighestPriorityRunsWhatNoneDetects() {
		start();
		// No interpreter detects "plain", and the call interpreter, at priority 10 against echo's
		// 1, runs it. It records the script and then returns null.
		assertNull(framework.executeScript("plain", null));
		assertEquals(List.of("call: plain"), calls);
	}

	@Test
	void applicationQueuesTheListenerCallsAndAnswersThem() {
		start();
		// The Application call is queued to the listener, which records clearList after the
		// script, and the script's result is the listener's code.
		assertEquals(ErrorCode.OK, framework.createScriptObject("call Application.clearList", null));
		assertEquals(List.of("call: call Application.clearList", "clearList"), calls);

		framework.executeScript("call Application.exit", null);
		assertFalse(framework.isLoggedIn());
		assertTrue(calls.containsAll(List.of("AlphaLow.logout", "Alpha.stop", "provider.shutdown")));
	}

	@Test
	void failingScriptThrowsAndItsCommandAnswersScriptError() throws Exception {
		start();
		// Helper has no method missing. Run directly, the failure surfaces as
		// UnsupportedOperationException; queued as ExecuteScript, it answers ScriptError.
		assertThrows(UnsupportedOperationException.class, () -> framework.executeScript("call Helper.missing", null));
		assertEquals(ErrorCode.ScriptError, framework.queueMessage(new ExecuteScript("call Helper.missing")).get().getErrorCode());
	}
}
