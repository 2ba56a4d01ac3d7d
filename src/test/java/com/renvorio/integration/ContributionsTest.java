/*
 * Checks two kinds of lookup. The first is the level 2/3 interface that is answered for each kind.
 * The second is the actor configuration read from the contributions, which is available before any
 * start.
 */
package com.renvorio.integration;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.renvorio.integration.level23.IExport;
import com.renvorio.integration.level23.ILogger;

import java.util.Set;

import org.junit.jupiter.api.Test;

/** Level 2/3 interfaces and actor configuration */
class ContributionsTest extends HostedTest {

	@Test
	void level23InterfaceIsTheContributionOfHighestPriority() {
		start();
		// Two loggers are contributed, and the one answered is LoggerHigh.
		assertSame(TestContribution.LoggerHigh.class, framework.getLevel23Integration(ILogger.class).getClass());
		// No IExport is contributed, so the lookup gives null.
		assertNull(framework.getLevel23Integration(IExport.class));
	}

	@Test
	void actorConfigurationCoversActorsAndSimpleActors() {
		// Inactive and simple actors are listed too, although this test never starts the
		// framework.
		assertEquals(Set.of("alpha", "beta", "gamma", "inactive", "simple"), IntegrationFactory.getActorTypes());
		assertEquals(Set.of("Alpha.key", "Beta.key", "Gamma.key", "Inactive.key", "Simple.key"), IntegrationFactory.getAllProperties());
		assertArrayEquals(new String[] { "Gamma.key" }, IntegrationFactory.getPropertiesForActor("gamma"));
		assertArrayEquals(new String[] { "Simple.key" }, IntegrationFactory.getPropertiesForActor("simple"));
		assertArrayEquals(new String[] { "Alpha.default" }, IntegrationFactory.getDefaultsForActor("alpha"));
		assertArrayEquals(new String[] { "Simple.default" }, IntegrationFactory.getDefaultsForActor("simple"));
		// Unknown actor types give null rather than an empty array.
		assertNull(IntegrationFactory.getPropertiesForActor("unknown"));
		assertNull(IntegrationFactory.getDefaultsForActor("unknown"));
	}
}
