/*
 * Checks how commands travel through the framework. An actor's message goes to one of its
 * transformers and from there to the viewer's listener. Direct dispatcher calls also reach the
 * listener, and so do queued command classes, including those named by plug-ins. Actors are then
 * stopped and restarted at run time. Each test calls start() from HostedTest, which empties
 * TestContribution.calls, so the asserted lists hold only the calls made by that test. Setting
 * TestContribution.answer changes the code the listener returns.
 */
package com.renvorio.integration;

import static com.renvorio.integration.TestContribution.calls;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorio.integration.IDesktopIntegrationListener.AddOption;
import com.renvorio.integration.IDesktopIntegrationListener.DictationState;
import com.renvorio.integration.IDesktopIntegrationListener.MessageType;
import com.renvorio.integration.IDesktopIntegrationListener.WindowState;
import com.renvorio.integration.TestContribution.Alpha;
import com.renvorio.integration.TestContribution.Provider;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.ext.IStatus.ErrorCode;
import com.renvorio.integration.impl.ActorMessage;
import com.renvorio.integration.impl.IntegrationFramework;
import com.renvorio.integration.impl.TransformerInfo;
import com.renvorio.integration.impl.factory.TransformerFactory;
import com.renvorio.integration.messages.DictationChanged;
import com.renvorio.integration.messages.Exit;
import com.renvorio.integration.messages.GetStudiesInDisplay;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** Commands from an integration to the viewer, commands that plug-ins add, actors at run time */
class CommandsTest extends HostedTest {

	/**
	 * A study-only identifier; its toString "studyUID=1.2.9" is what the provider records.
	 */
	private static final ObjectID STUDY = ObjectID.forStudyUID("1.2.9");

	@Test
	void actorMessageReachesTheTransformerOfLowestPriorityValueAndTheViewer() throws Exception {
		start();
		Alpha alpha = actor("alpha");

		// Both of Alpha's transformers inherit show, and AlphaLow handles it. AlphaLow records the
		// source "alpha", which the dispatcher set, and the uid. It then forwards to showStudy
		// with a null hint, which gives the second recorded call.
		IStatus status = alpha.dispatcher().sendMessageIn("show", Map.of("uid", "1.2.9")).get();
		assertEquals(ErrorCode.OK, status.getErrorCode());
		assertEquals(List.of("AlphaLow.show alpha 1.2.9", "showStudy studyUID=1.2.9 null"), calls);

		// Only AlphaHigh declares only(), so the message reaches that transformer even though
		// AlphaLow comes first.
		assertEquals(ErrorCode.OK, alpha.send("only").get().getErrorCode());
		assertTrue(calls.contains("AlphaHigh.only"));

		// The listener now answers StudyNotInList, and that code comes back through the
		// transformer's future to the actor.
		TestContribution.answer = ErrorCode.StudyNotInList;
		assertEquals(ErrorCode.StudyNotInList, alpha.dispatcher().sendMessageIn(new ActorMessage("show")).get().getErrorCode());
	}

	@Test
	void actorMessageFailsWithoutTransformerMethodWhenItThrowsAndWhenTheActorIsStopped() throws Exception {
		start();
		Alpha alpha = actor("alpha");
		// An unknown method and a transformer method that throws IllegalStateException are both
		// expected to answer UnsupportedCommand.
		assertEquals(ErrorCode.UnsupportedCommand, alpha.send("unknown").get().getErrorCode());
		assertEquals(ErrorCode.UnsupportedCommand, alpha.send("fail").get().getErrorCode());
		framework.stopActor("alpha");
		// The reference to alpha is kept from before the stop; sending through it then answers
		// FrameworkError.
		assertEquals(ErrorCode.FrameworkError, alpha.send("show").get().getErrorCode());
	}

	@Test
	void dispatcherCallsReachTheListener() throws Exception {
		start();
		ObjectID[] studies = { STUDY };
		// The futures are built and awaited in list order, which is why the recorded calls below
		// appear in the same order.
		for (IStatus status : List.of(framework.addToList(studies, AddOption.AddTo, true).get(),
				framework.addToList(STUDY, AddOption.Normal).get(), framework.showStudy(STUDY, "hint").get(),
				framework.blankDisplay().get(), framework.clearList().get(), framework.removeFromList(studies).get(),
				framework.enablePart("part").get(), framework.setStudyStatus(STUDY, "READ").get(),
				framework.performDictation(STUDY, "FINISH").get(), framework.hide().get())) {
			assertEquals(ErrorCode.OK, status.getErrorCode());
		}
		// hide() is expected to set the hidden flag, and restore() to clear it again.
		assertTrue(framework.isHidden());
		framework.restore();
		assertFalse(framework.isHidden());
		framework.requestFocus();
		framework.setWindowState(WindowState.Maximized, 2);
		framework.performLogin("user", "secret");
		framework.performLogout();
		framework.queueMessage(new DictationChanged(STUDY, DictationState.Started));
		// The single-study addToList is recorded with bypass false, blankDisplay reaches
		// clearDisplay, setStudyStatus reaches setStatus, and performLogout reaches the listener
		// with restart false.
		assertEquals(List.of("addToList [studyUID=1.2.9] AddTo true", "addToList [studyUID=1.2.9] Normal false",
				"showStudy studyUID=1.2.9 hint", "clearDisplay", "clearList", "removeFromList [studyUID=1.2.9]",
				"enablePart part", "setStatus studyUID=1.2.9 READ", "performDictation studyUID=1.2.9 FINISH", "hide", "restore",
				"requestFocus", "setWindowState Maximized 2", "performLogin user/secret", "performLogout false",
				"dictationChanged studyUID=1.2.9 Started"), calls);

		TestContribution.answer = ErrorCode.UnspecifiedError;
		// After the answer is changed, the same command returns the new code, so the status is the
		// listener's return value and not a fixed OK.
		assertEquals(ErrorCode.UnspecifiedError, framework.clearList().get().getErrorCode());
	}

	@Test
	void answersCarryFoundStudiesMessageAnswersAndDisplayedStudies() throws Exception {
		start();
		// For KNOWN the provider returns "P1&A1&1.2.3&CT", which comes back as additional
		// information with the study as the first returned object. For any other study it returns
		// null, which answers UIDNotFound.
		IStatus found = framework.findStudy(Provider.KNOWN).get();
		assertEquals("P1&A1&1.2.3&CT", found.getAdditionalInformation());
		assertEquals(Provider.KNOWN, found.getReturnedObjects()[0]);
		assertEquals(ErrorCode.UIDNotFound, framework.findStudy(STUDY).get().getErrorCode());

		assertEquals(ErrorCode.OK, framework.showMessage("note", MessageType.Info, null).get().getErrorCode());
		// For a Question the provider returns answers[0]. With { null } it returns null, and that
		// is expected to answer FrameworkError.
		IStatus answered = framework.showMessage("sure?", MessageType.Question, new String[] { "Yes", "No" }).get();
		assertEquals(ErrorCode.OK, answered.getErrorCode());
		assertEquals("Yes", answered.getAdditionalInformation());
		assertEquals(ErrorCode.FrameworkError,
				framework.showMessage("sure?", MessageType.Question, new String[] { null }).get().getErrorCode());

		// The answer's text is the key-value string of the provider's DISPLAYED array, which
		// getDisplayedStudies also returns.
		IStatus displayed = framework.queueMessage(new GetStudiesInDisplay(new ActorMessage("get"))).get();
		assertEquals(IntegrationFramework.getKVPid(Provider.DISPLAYED), displayed.getAdditionalInformation());
		assertArrayEquals(Provider.DISPLAYED, framework.getDisplayedStudies());
	}

	@Test
	void exitShutsTheFrameworkAndTheProviderDown() throws Exception {
		start();
		// Exit is expected to log out: the first transformer is notified, the actor is stopped and
		// the provider is shut down.
		assertEquals(ErrorCode.OK, framework.queueMessage(new Exit()).get().getErrorCode());
		assertFalse(framework.isLoggedIn());
		assertTrue(calls.containsAll(List.of("AlphaLow.logout", "Alpha.stop", "provider.shutdown")));
	}

	@Test
	void addedCommandsReachTheirListenerMethods() throws Exception {
		start();
		// AlphaLow adds "setLayout" and Simple adds "ShowViewer", yet both queued classes reach
		// the listener methods setLayout and showViewer.
		assertEquals(ErrorCode.OK, framework.queueMessage(new TestContribution.SetLayout()).get().getErrorCode());
		assertEquals(ErrorCode.OK, framework.queueMessage(new TestContribution.ShowViewer()).get().getErrorCode());
		assertEquals(List.of("setLayout", "showViewer"), calls);
	}

	@Test
	void actorsStopAndStartAtRunTime() throws Exception {
		start();
		Alpha alpha = actor("alpha");
		// getName gives the configured name of an actor and of a transformer.
		assertEquals("alpha", framework.getName(alpha));
		TransformerInfo alphaLow = Arrays.stream(TransformerFactory.getInstance().getTransformers())
				.filter(info -> info.transformer instanceof TestContribution.AlphaLow).findFirst().get();
		assertEquals("alphaLow", framework.getName(alphaLow.transformer));
		assertSame(TestContribution.Simple.class, framework.getSimpleActorByName("simple").getClass());
		// Inactive was not started because the provider marks it inactive, so no actor object
		// exists under its name.
		assertFalse(framework.isActorRunning("inactive"));
		assertNull(framework.getActorByName("inactive"));

		assertTrue(framework.stopActor("alpha"));
		assertTrue(framework.stopActor("simple"));
		assertFalse(framework.isActorRunning("alpha"));
		assertNull(framework.getActorByName("alpha"));
		assertNull(framework.getSimpleActorByName("simple"));
		// With Alpha and Simple stopped, only the Beta and Gamma transformers are notified.
		// Sorting removes any dependence on delivery order.
		framework.listCleared();
		assertEquals(List.of("Alpha.stop", "BetaTransformer.listCleared", "GammaTransformer.listCleared", "Simple.stop"),
				calls.stream().sorted().toList());

		calls.clear();
		// Given properties replace the provider's: Inactive starts with {given=yes}, while the
		// others get {for=name}.
		Properties properties = new Properties();
		properties.setProperty("given", "yes");
		assertTrue(framework.startActor("alpha"));
		assertTrue(framework.startActor("inactive", properties));
		assertTrue(framework.startActor("simple"));
		assertTrue(framework.isActorRunning("alpha"));
		// The notification now reaches the restarted actors, including Inactive, which the
		// provider had kept from starting.
		framework.studyChanged(STUDY, null);
		assertTrue(calls.containsAll(List.of("Alpha.start {for=alpha}", "Inactive.start {given=yes}", "Simple.start {for=simple}",
				"AlphaLow.studyChanged", "InactiveTransformer.studyChanged", "Simple.studyChanged")));
		// The earlier Alpha object answers again after the restart.
		assertEquals(ErrorCode.OK, alpha.send("only").get().getErrorCode());

		calls.clear();
		assertTrue(framework.startActor("alpha", properties));
		assertTrue(framework.stopActor("alpha"));
		framework.listCleared();
		framework.shutdown();
		assertFalse(calls.contains("AlphaLow.listCleared"));
		// Alpha is stopped once by stopActor, and shutdown does not stop it a second time.
		assertEquals(1, Collections.frequency(calls, "Alpha.stop"));
	}
}
