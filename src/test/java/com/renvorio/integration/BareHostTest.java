/*
 * Checks what the framework does when the host registry holds no contributions. Scripts are
 * answered with an error code, and a full start is rejected.
 */
package com.renvorio.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.renvorio.integration.ext.IStatus.ErrorCode;
import com.renvorio.integration.impl.IntegrationFramework;
import com.renvorio.viewer.Host;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The host with this plug-in alone: nobody contributes a provider or an interpreter */
class BareHostTest {

	@BeforeAll
	static void host() throws Exception {
		// An empty map installs a registry that holds no contributed plug-in.
		Host.installRegistry(Map.of());
	}

	@Test
	void scriptsAnswerNoScriptEngine() {
		IntegrationFramework framework = new IntegrationFramework();
		// With no interpreter contributed, both script entry points return the code NoScriptEngine
		// instead of throwing.
		assertEquals(ErrorCode.NoScriptEngine, framework.executeScript("echo text", null));
		assertEquals(ErrorCode.NoScriptEngine, framework.createScriptObject("echo text", null));
	}

	@Test
	void startFailsWithoutDesktopIntegration() {
		// No desktop integration provider is contributed, so start(false) through the factory is
		// expected to throw.
		assertThrows(IllegalArgumentException.class, () -> IntegrationFrameworkFactory.getInstance().start(false));
	}
}
