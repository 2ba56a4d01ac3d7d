/*
 * Checks how the framework starts and stops in the host. A full start runs all active actors with
 * the contributed provider. A jumpstart runs only actors that have their own configuration, and
 * the full start then completes the pending login. The tests also cover shutdown, Exit during a
 * jumpstart, and a failed start when an added command has no listener method.
 */
package com.renvorio.integration;

import static com.renvorio.integration.TestContribution.calls;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorio.integration.TestContribution.Provider;
import com.renvorio.integration.ext.AbstractTransformer;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.ext.IStatus.ErrorCode;
import com.renvorio.integration.impl.IntegrationFramework;
import com.renvorio.integration.impl.TransformerInfo;
import com.renvorio.integration.impl.factory.TransformerFactory;
import com.renvorio.integration.messages.Exit;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Start and stop in the host, jumpstart and login, simple actors */
class StartTest extends HostedTest {

	@Test
	void startsActiveActorsWithTheProviderOfLowestPriorityValueAndStops() {
		// The framework comes from the factory here, not from HostedTest.start(), so the calls
		// made while starting are still recorded.
		IIntegrationFramework framework = IntegrationFrameworkFactory.getInstance();
		framework.start(false);

		assertTrue(framework.isLoggedIn());
		// The provider in use is exactly the Provider class, the contribution with the lowest
		// priority value.
		assertSame(Provider.class, framework.getIntegrationFunctions().getClass());
		// "Simple.init true" shows the simple actor was given the framework itself as its
		// dispatcher.
		assertTrue(calls.containsAll(List.of("Alpha.start {for=alpha}", "Beta.start {for=beta}", "Gamma.start {for=gamma}",
				"AlphaLow.init", "AlphaHigh.init", "Simple.init true", "Simple.start {for=simple}")));
		assertFalse(calls.contains("Inactive.start {for=inactive}"));
		for (TransformerInfo info : TransformerFactory.getInstance().getTransformers()) {
			if (!info.forActor.equals("inactive")) {
				// Every transformer of an active actor holds the framework as its dispatcher; the
				// inactive actor's transformer is skipped because it was never initialised.
				assertSame(framework, ((TestContribution.TestTransformer) info.transformer).framework());
			}
		}

		calls.clear();
		framework.shutdown();
		// Shutdown notifies logout to the first transformer of each actor and to Simple, then
		// stops every actor.
		assertTrue(calls.containsAll(List.of("AlphaLow.logout", "BetaTransformer.logout", "Simple.logout", "Alpha.stop",
				"Beta.stop", "Gamma.stop", "Simple.stop")));
		assertFalse(framework.isLoggedIn());
	}

	@Test
	void jumpstartStartsOwnConfigurationsAndLoginCompletesTheStart() throws Exception {
		framework = new IntegrationFramework();
		framework.start(true);
		// Only Alpha returns its own configuration, so it alone starts, with {jump=alpha}, and
		// both of its transformers are initialised.
		assertEquals(List.of("Alpha.start {jump=alpha}", "AlphaHigh.init", "AlphaLow.init"), calls.stream().sorted().toList());
		assertFalse(framework.isLoggedIn());
		// Before login, commands are answered NotLoggedIn instead of reaching the listener.
		assertEquals(ErrorCode.NotLoggedIn, framework.clearList().get().getErrorCode());

		// The provider's awake records the credentials but never completes the future, so the
		// login stays pending.
		ExtendedFuture<IStatus> login = framework.performLogin("user", "secret");
		assertTrue(calls.contains("awake user/secret"));
		assertFalse(login.isDone());

		calls.clear();
		framework.start(false);
		// The full start completes the pending login with OK.
		assertEquals(ErrorCode.OK, login.get().getErrorCode());
		assertTrue(framework.isLoggedIn());
		assertTrue(calls.containsAll(List.of("Alpha.start {for=alpha}", "Beta.start {for=beta}", "Simple.start {for=simple}")));
	}

	@Test
	void fullStartAfterJumpstartKeepsTheProviderOfTheJumpstart() {
		framework = new IntegrationFramework();
		// This provider marks only alpha as active.
		framework.start(true, new Provider() {
			public boolean isActorActive(String name) { return name.equals("alpha"); }
		}, null);
		framework.start(false);
		framework.listCleared();
		assertTrue(calls.contains("AlphaLow.listCleared"));
		// Beta is neither started nor notified, so the full start kept the provider given at the
		// jumpstart.
		assertFalse(calls.contains("Beta.start {for=beta}") || calls.contains("BetaTransformer.listCleared"));
	}

	@Test
	void exitInJumpstartShutsTheProviderDown() throws Exception {
		framework = new IntegrationFramework();
		framework.start(true);
		// Exit during a jumpstart still stops Alpha and shuts the provider down.
		assertEquals(ErrorCode.OK, framework.queueMessage(new Exit()).get().getErrorCode());
		assertTrue(calls.containsAll(List.of("Alpha.stop", "provider.shutdown")));
	}

	@Test
	void startFailsWhenAnAddedCommandHasNoListenerMethod() {
		// Overriding getTransformers gives the framework a single transformer whose added command
		// "noSuchCommand" has no matching listener method.
		framework = new IntegrationFramework() {
			@Override
			protected TransformerInfo[] getTransformers() {
				AbstractTransformer adding = new AbstractTransformer() {
					@Override
					public String[] getAdditionalCommands() {
						return new String[] { "noSuchCommand" };
					}
				};
				return new TransformerInfo[] { new TransformerInfo(adding, "adding", "alpha", 0) };
			}
		};
		// The start is expected to throw an Error rather than ignore the unknown command.
		assertThrows(Error.class, () -> framework.start(false));
	}
}
