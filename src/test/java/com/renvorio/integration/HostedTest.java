package com.renvorio.integration;

import com.renvorio.integration.impl.IntegrationFramework;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the framework as the host joins it: Eclipse's registry with this plug-in's plugin.xml and the test
 * contribution.
 */
public abstract class HostedTest {

	protected IntegrationFramework framework;

	@BeforeAll
	static void host() throws Exception {
		TestContribution.install();
	}

	@BeforeEach
	void reset() {
		TestContribution.reset();
	}

	@AfterEach
	void shutdown() {
		if (framework != null && framework.isLoggedIn()) framework.shutdown();
	}

	/** Starts a framework of its own; what the start records is cleared */
	protected IntegrationFramework start() {
		framework = new IntegrationFramework();
		framework.start(false);
		TestContribution.calls.clear();
		return framework;
	}

	protected <T> T actor(String name) {
		return (T) framework.getActorByName(name);
	}
}
