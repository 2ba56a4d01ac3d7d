/*
 * Checks how the viewer's notifications are delivered. A notification goes to the first
 * transformer of each running actor and to the simple actor, each with its own parameters, and a
 * notification addressed to one actor reaches only that actor. TestContribution.received keeps the
 * last message per "Receiver.method" key, so parameters can be checked after the calls.
 */
package com.renvorio.integration;

import static com.renvorio.integration.TestContribution.calls;
import static com.renvorio.integration.TestContribution.received;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorio.integration.IDesktopIntegrationListener.DictationState;
import com.renvorio.integration.ext.INotificationMessage;
import com.renvorio.integration.impl.IntegrationFramework;
import com.renvorio.integration.notifications.NotificationMessage;
import com.renvorio.integration.notifications.StudyChanged;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Notifications from the viewer to the integrations */
class NotificationsTest extends HostedTest {

	/**
	 * STUDY and BASE are distinct, so the assertSame checks below show which parameter holds which
	 * study.
	 */
	private static final ObjectID STUDY = ObjectID.forStudyUID("1.2.3");
	private static final ObjectID BASE = ObjectID.forStudyUID("1.2.0");

	@Test
	void notificationReachesTheFirstTransformerOfEachRunningActorAndTheSimpleActor() {
		start();
		// AlphaLow is notified but AlphaHigh is not, Inactive gets nothing because it never
		// started, and Simple handles studyChanged itself.
		framework.studyChanged(STUDY, BASE);
		assertEquals(List.of("AlphaLow.studyChanged", "BetaTransformer.studyChanged", "GammaTransformer.studyChanged",
				"Simple.studyChanged"), calls.stream().sorted().toList());
		INotificationMessage message = received.get("AlphaLow.studyChanged");
		// The same ObjectID instances arrive as "study" and "baseStudy".
		assertSame(STUDY, message.get("study"));
		assertSame(BASE, message.get("baseStudy"));
	}

	@Test
	void everyViewerNotificationCarriesItsParameters() {
		start();
		ObjectID[] studies = { STUDY };
		framework.studyRemoved(studies);
		framework.patientRemoved(studies);
		framework.login("user", "secret");
		framework.logout();
		framework.statusChanged("READ", STUDY);
		framework.dictationChanged(STUDY, DictationState.Finished);
		framework.performDictationNotification(STUDY, "FINISH");
		framework.imagingCleared();
		framework.listCleared();
		framework.sessionStored(STUDY, "session");
		framework.queueNotification(new StudyChanged(STUDY, null));
		// substring(9) removes the nine characters of "AlphaLow.". performDictationNotification
		// arrives as performDictation, and a queued StudyChanged arrives like studyChanged.
		assertEquals(List.of("studyRemoved", "patientRemoved", "login", "logout", "statusChanged", "dictationChanged",
				"performDictation", "imagingCleared", "listCleared", "sessionStored", "studyChanged"),
				calls.stream().filter(call -> call.startsWith("AlphaLow.")).map(call -> call.substring(9)).toList());

		assertArrayEquals(studies, (ObjectID[]) received.get("AlphaLow.studyRemoved").get("studies"));
		assertArrayEquals(studies, (ObjectID[]) received.get("AlphaLow.patientRemoved").get("studies"));
		assertEquals("user", received.get("AlphaLow.login").get("username"));
		assertEquals("secret", received.get("AlphaLow.login").get("password"));
		assertEquals("READ", received.get("AlphaLow.statusChanged").get("status"));
		assertSame(STUDY, received.get("AlphaLow.statusChanged").get("study"));
		assertEquals(DictationState.Finished, received.get("AlphaLow.dictationChanged").get("state"));
		assertEquals("FINISH", received.get("AlphaLow.performDictation").get("type"));
		assertEquals("session", received.get("AlphaLow.sessionStored").get("description"));
		assertSame(STUDY, received.get("AlphaLow.sessionStored").get("session"));
	}

	@Test
	void notificationForOneActorReachesThatActorAlone() {
		start();
		// A notification addressed to "beta" reaches BetaTransformer alone, with the given map as
		// its parameters.
		framework.queueNotification(new NotificationMessage("beta", "listCleared", Map.of("reason", "test")));
		assertEquals(List.of("BetaTransformer.listCleared"), calls);
		assertEquals("test", received.get("BetaTransformer.listCleared").get("reason"));
	}

	@Test
	void nothingIsDeliveredBeforeAFullStart() {
		// The framework is not started, so this studyChanged is expected to be ignored without an
		// error.
		framework = new IntegrationFramework();
		framework.studyChanged(STUDY, BASE);
		framework.start(true);
		calls.clear();
		// After a jumpstart alone, notifications are still not delivered.
		framework.studyChanged(STUDY, BASE);
		assertTrue(calls.isEmpty());
	}
}
