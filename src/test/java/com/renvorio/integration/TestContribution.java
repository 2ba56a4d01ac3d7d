/*
 * Test doubles for what other plug-ins contribute: a provider that is also the listener, actors,
 * transformers, a simple actor, script interpreters, a helper and loggers. Each records its calls
 * in the shared static list calls, and notifications are also kept in received, so tests assert on
 * both after the framework has done its work. The static answer sets the ErrorCode that the
 * listener returns. Because this state is static and shared, reset() must run before each test, as
 * HostedTest does.
 */
package com.renvorio.integration;

import com.renvorio.integration.ext.AbstractActor;
import com.renvorio.integration.ext.AbstractSimpleActor;
import com.renvorio.integration.ext.AbstractTransformer;
import com.renvorio.integration.ext.DoneTask;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IActor;
import com.renvorio.integration.ext.IActorDispatcher;
import com.renvorio.integration.ext.IActorMessage;
import com.renvorio.integration.ext.ICommandMessage;
import com.renvorio.integration.ext.IFrameworkDispatcher;
import com.renvorio.integration.ext.INotificationMessage;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.ext.IStatus.ErrorCode;
import com.renvorio.integration.impl.Status;
import com.renvorio.integration.level23.ILogger;
import com.renvorio.integration.messages.AbstractCommandMessage;
import com.renvorio.viewer.Host;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * What other plug-ins contribute, as test-contribution.xml declares it: each part records the calls it gets.
 */
public class TestContribution {

	/**
	 * Appended in call order. Tests that depend on thread order compare a sorted copy.
	 */
	public static final List<String> calls = new ArrayList<>();
	/**
	 * Keyed "Receiver.method", so a later notification of the same kind replaces the earlier one.
	 */
	public static final Map<String, INotificationMessage> received = new HashMap<>();
	/** What the listener answers */
	public static ErrorCode answer = ErrorCode.OK;

	/**
	 * Sets up the host's registry with this plug-in and the test contribution.
	 */
	public static void install() throws Exception {
		// Registers test-contribution.xml as the contribution of the plug-in
		// "com.renvorio.integration.test".
		Host.installRegistry(Map.of("com.renvorio.integration.test", TestContribution.class.getResource("test-contribution.xml")));
	}

	/**
	 * Clears all three static fields, so no test sees calls, messages or an answer left by
	 * another.
	 */
	public static void reset() {
		calls.clear();
		received.clear();
		answer = ErrorCode.OK;
	}

	static void record(String call) {
		calls.add(call);
	}

	/**
	 * The key is the receiver's name and the notification's method name, the same string that is
	 * recorded in calls.
	 */
	static void notified(String receiver, INotificationMessage message) {
		record(receiver + "." + message.getMethodName());
		received.put(receiver + "." + message.getMethodName(), message);
	}

	/** The desktop integration provider with the lowest priority value, and its listener. */
	public static class Provider implements IDesktopIntegrationProvider, IDesktopIntegrationListener {
		/**
		 * The provider's findStudy knows only this study; it is also the first displayed and the
		 * only selected one.
		 */
		public static final ObjectID KNOWN = ObjectID.create("P1", null, "1.2.3", "A1");
		public static final ObjectID[] DISPLAYED = { KNOWN, ObjectID.forStudyUID("1.2.4") };

		/**
		 * Records the call and returns the current answer, so one static switch drives every
		 * listener command that returns a code.
		 */
		private ErrorCode code(String call) {
			record(call);
			return answer;
		}

		public IDesktopIntegrationListener getListener() { return this; }
		/**
		 * The future is neither completed nor stored, so a login waits until the framework
		 * completes it itself.
		 */
		public void awake(String userName, String password, ExtendedFuture<IStatus> externalCall) { record("awake " + userName + "/" + password); }
		public void shutdown() { record("provider.shutdown"); }
		/**
		 * Only "inactive" is marked inactive.
		 */
		public boolean isActorActive(String name) { return !name.equals("inactive"); }
		/**
		 * Each actor gets {for=name}; the tests use this to tell the provider's properties from an
		 * actor's own configuration.
		 */
		public Properties getActorProperties(String name) {
			Properties p = new Properties();
			p.setProperty("for", name);
			return p;
		}
		public String getLoggedUser() { return "user"; }
		public String getLoggedPassword() { return "password"; }

		public void dictationChanged(ObjectID id, DictationState state) { record("dictationChanged " + id + " " + state); }
		public ErrorCode enablePart(String functionality) { return code("enablePart " + functionality); }
		public ErrorCode performDictation(ObjectID id, String type) { return code("performDictation " + id + " " + type); }
		public ErrorCode showStudy(ObjectID oid, String hint) { return code("showStudy " + oid + " " + hint); }
		public ErrorCode setStatus(ObjectID oid, String status) { return code("setStatus " + oid + " " + status); }
		public ErrorCode clearDisplay() { return code("clearDisplay"); }
		public ErrorCode clearList() { return code("clearList"); }
		public IStatus addToList(ObjectID[] studies, AddOption option, boolean bypass, String hint) {
			// The recorded text includes the bypass flag, which is how the tests see what each
			// addToList overload passes.
			return new Status<Object>(code("addToList " + Arrays.toString(studies) + " " + option + " " + bypass));
		}
		public ErrorCode removeFromList(ObjectID[] studies) { return code("removeFromList " + Arrays.toString(studies)); }
		public void setWindowState(WindowState state, Integer monitor) { record("setWindowState " + state + " " + monitor); }
		public Object showMessage(String message, MessageType type, String[] answers) {
			record("showMessage " + message);
			// For a Question this returns the first given answer; for any other type, the current
			// answer code.
			return type == MessageType.Question ? answers[0] : answer;
		}
		public void performLogout(boolean restart) { record("performLogout " + restart); }
		public void performLogin(String username, String password) { record("performLogin " + username + "/" + password); }
		/**
		 * Returns null for every other study.
		 */
		public String findStudy(ObjectID oid) { return KNOWN.equals(oid) ? "P1&A1&1.2.3&CT" : null; }
		public void restore() { record("restore"); }
		public void hide() { record("hide"); }
		public void requestFocus() { record("requestFocus"); }
		public ObjectID[] getDisplayedStudies() { return DISPLAYED; }
		public ObjectID[] getStudiesInList() { return DISPLAYED; }
		public ObjectID[] getSelectedStudies() { return new ObjectID[] { KNOWN }; }

		/** Commands that plug-ins add */
		public ErrorCode setLayout(ICommandMessage message) { return code("setLayout"); }
		/**
		 * Reached by the queued ShowViewer command, which Simple adds.
		 */
		public ErrorCode showViewer(ICommandMessage message) { return code("showViewer"); }
	}

	/** Queued commands that a transformer and the simple actor add */
	public static class SetLayout extends AbstractCommandMessage {
	}

	/**
	 * Used with SetLayout by the added-commands test.
	 */
	public static class ShowViewer extends AbstractCommandMessage {
	}

	public static class TestActor extends AbstractActor {
		/**
		 * Records the properties it receives, then passes only the dispatcher on to the
		 * one-argument start.
		 */
		public void start(IActorDispatcher newDispatcher, Properties props) {
			record(getClass().getSimpleName() + ".start " + props);
			start(newDispatcher);
		}
		public void stop() { record(getClass().getSimpleName() + ".stop"); }
		/**
		 * The class name makes each subclass's keys differ: Alpha gives "Alpha.key".
		 */
		public String[] getPropertyList() { return new String[] { getClass().getSimpleName() + ".key" }; }
		public String[] getDefaultValues() { return new String[] { getClass().getSimpleName() + ".default" }; }
		public IActorDispatcher dispatcher() { return dispatcher; }
		/**
		 * The message is made by createMessage and sent through the actor's own dispatcher.
		 */
		public ExtendedFuture<IStatus> send(String method) { return sendMessage(createMessage(method)); }
	}

	/** Starts in jumpstart */
	public static class Alpha extends TestActor {
		/**
		 * Its own configuration, which makes Alpha start during a jumpstart with {jump=alpha}.
		 */
		public Properties initConfiguration() {
			Properties p = new Properties();
			p.setProperty("jump", "alpha");
			return p;
		}
	}

	/** Marked for jumpstart, but has no configuration of its own */
	public static class Beta extends TestActor {
	}

	public static class Gamma extends TestActor {
	}

	/** The provider marks it inactive */
	public static class Inactive extends TestActor {
	}

	public static class TestTransformer extends AbstractTransformer {
		/**
		 * The subclass's simple name, so recordings say AlphaLow, BetaTransformer and so on.
		 */
		private final String name = getClass().getSimpleName();

		/**
		 * Records the init before passing the arguments on to AbstractTransformer.
		 */
		public void init(IFrameworkDispatcher dispatcher, IActor actor, Properties props) {
			record(name + ".init");
			super.init(dispatcher, actor, props);
		}
		/**
		 * Exposes the protected fdispatcher so tests can check which dispatcher the transformer
		 * received.
		 */
		public IFrameworkDispatcher framework() { return fdispatcher; }

		public ExtendedFuture<IStatus> show(IActorMessage message) {
			// The source is the sending actor's name.
			record(name + ".show " + message.getSource() + " " + message.get("uid"));
			// The listener's future is returned as it is, so the actor receives whatever code the
			// listener answers.
			return fdispatcher.showStudy(ObjectID.forStudyUID(message.get("uid")), null);
		}
		/**
		 * Used to check what an actor is answered when its transformer throws.
		 */
		public ExtendedFuture<IStatus> fail(IActorMessage message) { throw new IllegalStateException("fails"); }

		/**
		 * Every handler records through notified, under the transformer's class name.
		 */
		public void studyChanged(INotificationMessage n) { notified(name, n); }
		public void studyRemoved(INotificationMessage n) { notified(name, n); }
		public void patientRemoved(INotificationMessage n) { notified(name, n); }
		public void login(INotificationMessage n) { notified(name, n); }
		public void logout(INotificationMessage n) { notified(name, n); }
		public void statusChanged(INotificationMessage n) { notified(name, n); }
		public void dictationChanged(INotificationMessage n) { notified(name, n); }
		public void performDictation(INotificationMessage n) { notified(name, n); }
		public void imagingCleared(INotificationMessage n) { notified(name, n); }
		public void listCleared(INotificationMessage n) { notified(name, n); }
		public void sessionStored(INotificationMessage n) { notified(name, n); }
	}

	/** Alpha's transformer with the lowest priority value; adds a command */
	public static class AlphaLow extends TestTransformer {
		/**
		 * Names the queued SetLayout command, which the listener handles in setLayout.
		 */
		public String[] getAdditionalCommands() { return new String[] { "setLayout" }; }
	}

	public static class AlphaHigh extends TestTransformer {
		/**
		 * Only this transformer declares only(). It answers OK at once through DoneTask, without
		 * reaching the listener.
		 */
		public ExtendedFuture<IStatus> only(IActorMessage message) {
			record("AlphaHigh.only");
			return new DoneTask(ErrorCode.OK);
		}
	}

	public static class BetaTransformer extends TestTransformer {
	}

	public static class GammaTransformer extends TestTransformer {
	}

	public static class InactiveTransformer extends TestTransformer {
	}

	public static class Simple extends AbstractSimpleActor {
		private final Properties properties = new Properties();

		/**
		 * Records whether the dispatcher it receives is the framework itself.
		 */
		public void init(IFrameworkDispatcher dispatcher, IActor loader, Properties props) {
			record("Simple.init " + (dispatcher instanceof IIntegrationFramework));
			super.init(dispatcher, loader, props);
		}
		/**
		 * Null means no configuration of its own, so Simple takes no part in a jumpstart.
		 */
		public Properties initConfiguration() { return null; }
		public void start(Properties props) { record("Simple.start " + props); }
		public void stop() { record("Simple.stop"); }
		public String[] getPropertyList() { return new String[] { "Simple.key" }; }
		public String[] getDefaultValues() { return new String[] { "Simple.default" }; }
		public void setProperty(String key, String value) { properties.setProperty(key, value); }
		public String getProperty(String key) { return properties.getProperty(key); }
		/**
		 * Capitalised like the class ShowViewer, while the listener's method is showViewer.
		 */
		public String[] getAdditionalCommands() { return new String[] { "ShowViewer" }; }

		/**
		 * Simple handles only studyChanged and logout, so only these two are recorded for it.
		 */
		public void studyChanged(INotificationMessage n) { notified("Simple", n); }
		public void logout(INotificationMessage n) { notified("Simple", n); }
	}

	/** Runs "call Variable.method": calls the public method without parameters of a variable */
	public static class CallInterpreter implements IScriptInterpreter {
		public String getName() { return "call"; }
		/**
		 * Higher than echo's 1, so this interpreter runs a script that no interpreter detects.
		 */
		public int getPriority() { return 10; }
		public boolean detectLanguage(String script) { return script.startsWith("call "); }
		public Object evaluate(String script, Map<String, Object> variables) throws Exception {
			// Recorded before the check, so a script this interpreter does not detect still shows
			// up in calls.
			record("call: " + script);
			// A script that does not start with "call " evaluates to null.
			if (!detectLanguage(script)) return null;
			// Skips the five characters of "call " and splits the rest at the dot: "call
			// Helper.greet" gives "Helper" and "greet".
			String[] target = script.substring(5).split("\\.");
			Object variable = variables.get(target[0]);
			// Looks up only a public method without parameters.
			Method method = variable.getClass().getMethod(target[1]);
			// Lets the call reach public methods declared by classes that are not public
			// themselves.
			method.setAccessible(true);
			return method.invoke(variable);
		}
	}

	/** Answers "echo text" with the text, recording the variables it gets */
	public static class EchoInterpreter implements IScriptInterpreter {
		public String getName() { return "echo"; }
		public int getPriority() { return 1; }
		public boolean detectLanguage(String script) { return script.startsWith("echo "); }
		/**
		 * Returns the text after "echo ", so "echo text" gives "text".
		 */
		public Object evaluate(String script, Map<String, Object> variables) {
			// The TreeSet sorts the variable names, so the recorded text does not depend on map
			// order.
			record("echo: " + new TreeSet<>(variables.keySet()));
			return script.substring(5);
		}
	}

	/**
	 * The framework calls createHelper to get the script variable Helper, as ScriptsTest shows.
	 */
	public static class HelperCreator implements IScriptHelperCreator {
		public Object createHelper() { return new Helper(); }
	}

	public static class Helper {
		/**
		 * The method that "call Helper.greet" reaches in ScriptsTest.
		 */
		public String greet() { return "hello"; }
	}

	/**
	 * Contributed next to LoggerHigh; ContributionsTest expects LoggerHigh to be the one answered.
	 */
	public static class LoggerLow implements ILogger {
		public void logMessage(String source, String message, LogType logType) {
		}
	}

	/**
	 * Does nothing; tests only check which logger class is answered.
	 */
	public static class LoggerHigh implements ILogger {
		public void logMessage(String source, String message, LogType logType) {
		}
	}
}
