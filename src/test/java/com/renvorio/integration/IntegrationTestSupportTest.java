/*
 * Builds a framework by hand with the test builder: one actor, one transformer bound to it and one
 * logger. A notification sent through the framework then reaches the transformer, and the
 * transformer's dispatcher answers the logger lookup.
 */
package com.renvorio.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.renvorio.integration.ext.IFrameworkDispatcher;
import com.renvorio.integration.ext.INotificationMessage;
import com.renvorio.integration.level23.IExport;
import com.renvorio.integration.level23.ILogger;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** An integration's test through IntegrationTestSupport */
class IntegrationTestSupportTest extends IntegrationTestSupport {

	/**
	 * Records the "study" parameter of each studyChanged notification, so the test can check what
	 * arrived.
	 */
	public static class StudyTransformer extends DefaultTransformer {
		final List<Object> studies = new ArrayList<>();

		public void studyChanged(INotificationMessage message) {
			studies.add(message.get("study"));
		}

		/**
		 * Exposes the protected fdispatcher so the test can run lookups through the dispatcher the
		 * transformer was given.
		 */
		IFrameworkDispatcher dispatcher() {
			return fdispatcher;
		}
	}

	@Test
	void notificationsReachTheTransformerRegisteredForTheActorAndLevel23LookupsAnswer() {
		TestActor actor = new TestActor();
		StudyTransformer transformer = new StudyTransformer();
		ILogger logger = (source, message, type) -> {
		};
		TestIntegrationFrameWorkBuilder builder = new TestIntegrationFrameWorkBuilder();
		builder.actor(actor, "actor", true);
		// Binds the transformer to the actor registered as "actor", with priority 1.
		builder.transformer(transformer, "actor", "transformer", 1);
		builder.levelIntegration(ILogger.class, logger, 1);
		IIntegrationFramework framework = builder.create();
		framework.start(false);

		ObjectID study = ObjectID.forStudyUID("1.2.3");
		framework.studyChanged(study, null);
		// The study passed to studyChanged arrives as the notification's "study" parameter.
		assertEquals(List.of(study), transformer.studies);
		// The builder's init wiring sets the transformer's actor field to the registered actor.
		assertSame(actor, transformer.actor);
		assertSame(logger, transformer.dispatcher().getLevel23Integration(ILogger.class));
		// Only ILogger was registered, so IExport gives null.
		assertNull(transformer.dispatcher().getLevel23Integration(IExport.class));
		framework.shutdown();
	}
}
