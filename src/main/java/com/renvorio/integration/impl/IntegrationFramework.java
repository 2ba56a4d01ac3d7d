/*
 * Runs the application side of desktop integration through three states: nothing started, a
 * jumpstart where only jumpstart actors run, and a full start that is also what counts as logged
 * in. start builds one NotificationSubDispatcher per selected actor and creates an
 * ActorDispatcher. Commands from transformers enter through queueMessage: during jumpstart they
 * are answered at once, otherwise they are posted to the event engine on inQueue and handled by
 * handleEvent, which calls the integrator and sets the status on the message. Notifications from
 * the application go through queueNotification on outQueue, which fans them out to every sub
 * dispatcher in the transformers list.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.IDesktopIntegrationFunctions;
import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.IDesktopIntegrationProvider;
import com.renvorio.integration.IIntegrationFramework;
import com.renvorio.integration.IScriptInterpreter;
import com.renvorio.integration.ObjectID;
import com.renvorio.integration.ext.EventConst;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IActor;
import com.renvorio.integration.ext.ICommandMessage;
import com.renvorio.integration.ext.INotificationMessage;
import com.renvorio.integration.ext.ISimpleActor;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.ext.ITransformer;
import com.renvorio.integration.impl.factory.ActorFactory;
import com.renvorio.integration.impl.factory.Level23IntegrationFactory;
import com.renvorio.integration.impl.factory.ScriptHelperFactory;
import com.renvorio.integration.impl.factory.ScriptInterpreterFactory;
import com.renvorio.integration.impl.factory.SimpleActorFactory;
import com.renvorio.integration.impl.factory.TransformerFactory;
import com.renvorio.integration.level23.ILevelIntegration;
import com.renvorio.integration.level23.LevelIntegrationInformation;
import com.renvorio.integration.messages.AddToList;
import com.renvorio.integration.messages.ClearDisplay;
import com.renvorio.integration.messages.ClearList;
import com.renvorio.integration.messages.DictationChanged;
import com.renvorio.integration.messages.EnablePart;
import com.renvorio.integration.messages.ExecuteScript;
import com.renvorio.integration.messages.Exit;
import com.renvorio.integration.messages.FindStudy;
import com.renvorio.integration.messages.GetStudiesInDisplay;
import com.renvorio.integration.messages.Hide;
import com.renvorio.integration.messages.PerformDictation;
import com.renvorio.integration.messages.PerformLogin;
import com.renvorio.integration.messages.PerformLogout;
import com.renvorio.integration.messages.RemoveFromList;
import com.renvorio.integration.messages.RequestFocus;
import com.renvorio.integration.messages.Restore;
import com.renvorio.integration.messages.SetStatus;
import com.renvorio.integration.messages.SetWindowState;
import com.renvorio.integration.messages.ShowMessage;
import com.renvorio.integration.messages.ShowStudy;
import com.renvorio.integration.notifications.ImagingCleared;
import com.renvorio.integration.notifications.ListCleared;
import com.renvorio.integration.notifications.Login;
import com.renvorio.integration.notifications.Logout;
import com.renvorio.integration.notifications.PatientRemoved;
import com.renvorio.integration.notifications.SessionStored;
import com.renvorio.integration.notifications.StatusChanged;
import com.renvorio.integration.notifications.StudyChanged;
import com.renvorio.integration.notifications.StudyRemoved;
import com.renvorio.pacs.event.ActionInfo;
import com.renvorio.pacs.event.EventEngineFactory;
import com.renvorio.pacs.event.IEvent;
import com.renvorio.pacs.event.IEventEngine;
import com.renvorio.pacs.event.IEventListener;
import com.renvorio.pacs.event.IEventListenerProvider;
import com.renvorio.pacs.event.IListenerSynchronization;
import com.renvorio.pacs.event.ListenerSynchronizationFactory;
import com.renvorio.pacs.logging.ALogger;
import com.renvorio.pacs.tools.EnviromentVariableReader;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Diese Klasse steuert den Realen DesktopIntergrationsServer.
 * Sie Implementiert das IIntegrationFramework und versteckt diese hinter den Dispatcher Klassen
 * 
 */
public class IntegrationFramework extends DesktopIntegrationDelegate implements IIntegrationFramework, IEventListener {

  private static final ALogger log = ALogger.getLogger(IntegrationFramework.class);

  /**
   * Created on first use by getSync from ListenerSynchronizationFactory.
   */
  private IListenerSynchronization sync;

	/**
	 * NotStarted until start runs and again after shutdown; Jumpstart runs only actors flagged
	 * inJumpstart that return a configuration; FullStarted is what isLoggedIn reports.
	 */
	private enum State {
		NotStarted,
		Jumpstart,
		FullStarted,
	}
	
	/**
	 * Stays null until a full start, so queueNotification silently drops notifications sent before
	 * that.
	 */
	private IEventEngine engine = null;
	/**
	 * Taken from the provider in initIntegrator; every command handled in handleEvent is carried
	 * out on this object.
	 */
	private IDesktopIntegrationListener integrator = null;
	private IDesktopIntegrationProvider provider = null;
	/**
	 * Null before start and when no level 2/3 integrations exist, in which case
	 * getLevel23Integration returns null.
	 */
	private Map<String, LevelIntegrationInformation> levelIntegrationInterfaces = null;
	
	/**
	 * Listener provider the engine creates with this object as listener, so command events posted
	 * with it reach handleEvent.
	 */
	private IEventListenerProvider<IEventListener> inQueue;
	/**
	 * An OutQueue whose iterator yields the sub dispatchers, so each notification is delivered to
	 * each started actor.
	 */
	private IEventListenerProvider<IEventListener> outQueue;
	/**
	 * Holds one sub dispatcher per started actor or simple actor. startActor and stopActor replace
	 * or remove entries by actor name, and shutdown clears the list.
	 */
	private List<NotificationSubDispatcher> transformers = new ArrayList<>();
	/**
	 * Volatile so that state checks in isLoggedIn, isActorRunning and queueMessage see writes made
	 * by start and shutdown on other threads.
	 */
	private volatile State actualState = State.NotStarted;
	
	/**
	 * Created on the first start and kept afterwards; shutdown stops it but does not null it, so a
	 * later full start calls initFull on the same instance.
	 */
	private ActorDispatcher adispatcher = null;
	/**
	 * Filled by initIntegrator with integrator methods keyed by name. handleEvent uses it for
	 * commands it has no explicit branch for.
	 */
	private HashMap<String, Method> methodMap = new HashMap<>();
	/**
	 * Changed only by the Hide and Restore commands in handleEvent.
	 */
	private boolean isHidden = false;
	/**
	 * Future of a PerformLogin received during jumpstart; start completes it with OK once the
	 * state reaches FullStarted.
	 */
	private ExtendedFuture<IStatus> loginTask = null;
	
	@Override
	public boolean isActorRunning( String name) {
		// Before the first start adispatcher is still null, so the state check must come first.
		if (actualState == State.NotStarted) return false;
		return adispatcher.isActorRunning(name);
	}
	
	@Override
	public boolean startActor(String name) {
		return startActor(name, null);
	}
	
	@Override
	public String getName() {
	    return null;
	}
	
  @Override
  public String getEnviromentVariable(String name) {
    return EnviromentVariableReader.getEnviromentVariable(name);
  }

	@Override
	public boolean startActor(String name, Properties p) {
		TransformerInfo[] transformersA = getTransformers();
		ActorInfo[] actors = getActors();
		
		// An actor that is already running is left alone unless explicit properties are given. In
		// that case it is started again with them, and its sub dispatcher is replaced.
		if (adispatcher.isActorRunning(name) && p == null) {
			return true;
		}
		// The old dispatcher is removed before a new one is added, so a restart with new
		// properties leaves one dispatcher for the actor. This also runs when the name matches
		// nothing.
		removeSubDispatcher(name);
		
		if (p == null) {
			p = provider.getActorProperties(name);
		}
		
		List<TransformerInfo> newList = new ArrayList<>();
		ActorInfo actor = null;
		
		// Gathers every transformer whose forActor equals the name, but only if that actor exists
		// in getActors. For example, two transformers for actor "X" end up in one sub dispatcher.
		for (TransformerInfo el : transformersA) {
			if (el.forActor.equals(name)) {
				actor = findActor(actors, el.forActor);
				if (actor != null) newList.add(el);
			}
		}
		
		// Full actors take precedence; simple actors are only searched when no transformer targets
		// this name.
		if (!newList.isEmpty()) {
			transformers.add(new NotificationSubDispatcher(this, newList));
			return adispatcher.startActor(actor, p);
		} 
		// Simple actors are matched by their own name, and each gets a dispatcher holding just its
		// own entry.
		TransformerInfo[] sactors = SimpleActorFactory.getActors();
		for (TransformerInfo el : sactors) {
			if (el.name.equals(name)) {
				transformers.add(createNotificationDispatcher(Collections.singletonList(el)));
				return adispatcher.startActor((ISimpleActor)el.transformer, name, p);
			}
		}
		// An unknown name still reports success without starting anything.
		return true;
	}
	
	@Override
	public boolean stopActor(String name) {
		TransformerInfo[] transformersA = getTransformers();
		ActorInfo[] actors = getActors();
		
		ActorInfo actor = null;
		
		// Every match has forActor equal to name, so the actor found does not depend on which
		// match is processed last.
		for (TransformerInfo el : transformersA) {
			if (el.forActor.equals(name)) {
				actor = findActor(actors, el.forActor);
			} 
		}
		// The sub dispatcher is removed before the actor stops, so OutQueue no longer hands
		// notifications to it.
		if (actor != null) {
			removeSubDispatcher(actor.name);
			return adispatcher.stopActor(actor);
		}
		TransformerInfo[] sactors = SimpleActorFactory.getActors();
		for (TransformerInfo el : sactors) {
			if (el.name.equals(name)) {
				removeSubDispatcher(el.name);
				return adispatcher.stopActor((ISimpleActor)el.transformer, name);
			}
		}
		// As in startActor, an unknown name reports success.
		return true;
	}

	/**
	 * Removes only the first dispatcher whose actor name matches and then stops searching.
	 */
	private void removeSubDispatcher(String actorName) {
		for (Iterator<NotificationSubDispatcher> it = transformers.iterator(); it.hasNext(); ) {
			NotificationSubDispatcher el = it.next();
			if (el.getActorName().equals(actorName)) {
				it.remove();
				return;
			}
		}
	}

	/**
	 * Each command a transformer or simple actor declares must map to a public integrator method
	 * that returns ErrorCode and takes exactly one ICommandMessage. Transformer commands are used
	 * as given. Simple-actor commands get a lowercased first letter, so "OpenViewer" must match
	 * openViewer(ICommandMessage); an empty command string throws StringIndexOutOfBoundsException.
	 */
	private void initIntegrator() {
		integrator = provider.getListener();
	
		HashSet<String> allMethods = new HashSet<>(); 

		TransformerInfo[] allTransformers = getTransformers();
		for (TransformerInfo el : allTransformers) {
			for (String command : el.transformer.getAdditionalCommands()) {
				allMethods.add(command);
			}
		}
		for (TransformerInfo el : getSimpleActors()) {
			for (String command : el.transformer.getAdditionalCommands()) {
				allMethods.add(command.substring(0,1).toLowerCase(Locale.ENGLISH) + command.substring(1));
			}
		}
		// getMethods also returns inherited public methods; methods are keyed by name alone, so
		// the filter decides which overload is stored.
		for (Method el : integrator.getClass().getMethods()) {
			if (el.getReturnType() != IStatus.ErrorCode.class || !Modifier.isPublic(el.getModifiers())) continue;
			Class<?>[] params = el.getParameterTypes();
			if (params == null || params.length!=1 || params[0]!= ICommandMessage.class) continue;
			methodMap.put(el.getName(), el);
		}
		// Any missing method aborts startup with an Error rather than an exception, after the
		// offending name has been logged.
		for (String el : allMethods) {
			if (!methodMap.containsKey(el)) {
				log.error("Integrator does not implement the method:" + el);
				throw new Error("Some of the Integration methods not supported by the application");
			}
		}
	}
	
	/** This Method is used to get a reference to the used provider.
	 * 
	 * @return - IDesktopIntegrationProvider the active provider
	 */
	public IDesktopIntegrationProvider getProvider() {
		return provider;
	}
	
	public IListenerSynchronization getSync() {
	   if (sync==null) sync = ListenerSynchronizationFactory.getInstance();
	   return sync;
	}

	/**
	 * Reacts only to events carrying the command event id and casts the payload to
	 * ICommandMessage. Each branch either builds a status or leaves a code, which is then wrapped
	 * in a Status. The method returns false on every path.
	 */
	public boolean handleEvent(IEvent event) {
		if (event.getEventID() == getMessageEventId()) {
			IStatus.ErrorCode code = null;
			IStatus<?> status = null;
			ICommandMessage message = (ICommandMessage) event.getPayload();
			// Branches such as login, logout, hide, restore, focus, window state and dictation
			// change leave code null, so their status is built from a null code.
			if (message instanceof PerformLogin) {
				PerformLogin l = (PerformLogin)message;
				integrator.performLogin(l.user, l.password);
				
			} else if (message instanceof PerformLogout) {
				PerformLogout logout = (PerformLogout) message;
				integrator.performLogout(logout.restart);
				
			} else if (message instanceof AddToList) {
				AddToList a = (AddToList) message;
				status = integrator.addToList(a.getList(), a.option, a.bypassSecurity,a.hangingProtocolHint);
				
			} else if (message instanceof ClearDisplay) {
				code = integrator.clearDisplay();
				
			} else if (message instanceof ClearList) {
				code = integrator.clearList();
				
			} else if (message instanceof EnablePart) {
				code = integrator.enablePart(((EnablePart) message).part);
				
			} else if (message instanceof Exit) {
				// The Logout notification sent by shutdown carries the Exit restart flag; the
				// provider is shut down after the dispatcher.
				shutdown(true, ((Exit)message).restart);
				provider.shutdown();
				
			} else if (message instanceof Hide) {
				isHidden = true;
				integrator.hide();
				
			} else if (message instanceof RemoveFromList) {
				code = integrator.removeFromList(((RemoveFromList) message).getList());

			} else if (message instanceof RequestFocus) {
				integrator.requestFocus();
				
			} else if (message instanceof Restore) {
				isHidden = false;
				integrator.restore();
				
			} else if (message instanceof SetStatus) {
				SetStatus s = (SetStatus)message;
				code = integrator.setStatus(s.obj, s.newStatus);
				
			} else if (message instanceof SetWindowState) {
				SetWindowState w = (SetWindowState)message;
				integrator.setWindowState(w.state, w.monitor);
				
			} else if (message instanceof ShowMessage) {
				ShowMessage m = (ShowMessage)message;
				// An ErrorCode result is passed through and a String becomes the info of an OK
				// status. Any other result, including null, yields FrameworkError.
				Object result = integrator.showMessage(m.message, m.type, m.options);
				if (result instanceof IStatus.ErrorCode) code = (IStatus.ErrorCode)result;
        else if (result instanceof String) {
          status = new Status<String>(IStatus.ErrorCode.OK);
          ((Status<String>) status).setInfo((String) result);
        } else
          code = IStatus.ErrorCode.FrameworkError;

			} else if (message instanceof ExecuteScript) {
				// executeScript returns null on success, so a successful script leaves code null.
				// Evaluation failures arrive as UnsupportedOperationException and become
				// ScriptError, while a missing interpreter yields NoScriptEngine.
				try {
					code = executeScript(((ExecuteScript) message).script, null);
				} catch (UnsupportedOperationException e) {
					code = IStatus.ErrorCode.ScriptError;
					log.warn("Script error", e);
				}
			} else if (message instanceof PerformDictation) {
			   PerformDictation d= (PerformDictation) message;
				code = integrator.performDictation(d.study,d.type);	

			} else if (message instanceof DictationChanged) {
	         DictationChanged d= (DictationChanged) message;
			   integrator.dictationChanged(d.study,d.state);	

			} else if (message instanceof ShowStudy) {
				ShowStudy s=(ShowStudy) message;
				code= integrator.showStudy(s.object, s.hangingProtocolHint);
				
			} else if (message instanceof FindStudy) {
				FindStudy s=(FindStudy) message;
				// A null result means the study was not found and maps to UIDNotFound; otherwise
				// the string becomes the status info.
				String result = integrator.findStudy(s.study);
				if (result != null) {
				  status=new Status<String>();
				  ((Status<String>) status).setInfo(result);
				} else {
				  status = new Status<>(IStatus.ErrorCode.UIDNotFound); 
				}
			} else if (message instanceof GetStudiesInDisplay) {
				status = new Status<String>();
				((Status<String>) status).setInfo(getDisplayedStudiesAsKVPID());
			} else {
				// The lookup key is the message class's simple name with a lowercased first
				// letter; a message class AddNote would look up "addNote". An anonymous message
				// class has an empty simple name, and getProcedureName then throws.
				String name = getProcedureName(message);

				Method method = methodMap.get(name);
				if (method == null) {
					log.error("Transformer send undeclared command");
					message.setStatus(new Status<>(IStatus.ErrorCode.UnsupportedCommand));
					return false;
				} 

				// Reflection failures, including exceptions thrown inside the integrator method,
				// are rethrown as an Error.
				try {
					code = (IStatus.ErrorCode) method.invoke(integrator, message);
				} catch (Exception ignore) {
					throw new Error("Internal Error", ignore);
				}
				
			}
			// Branches that already built a full status are left as they are; the rest get their
			// code wrapped.
			if (status==null) {
				status = new Status<>(code);
			}
			message.setStatus(status);
		}
		return false;
	}

	private String getDisplayedStudiesAsKVPID(){
    return getKVPid(integrator.getDisplayedStudies());
	}
	
	private String getStudiesinListAsKVPID(){
    return getKVPid(integrator.getStudiesInList());
	}
	
	/**
	 * Builds four key=value pairs joined by "&", with one value per study separated by backslashes
	 * and no trailing separator. Two studies (P1, A1, U1) and (P2, null, U2) give
	 * patient_id=P1\P2&accession_number=A1\&study_uid=U1\U2&status=N\N. An empty array gives the
	 * four keys with empty values. Status is always N, and only patient and accession values pass
	 * through handleNull.
	 */
	public static String getKVPid(ObjectID[] objects) {
  	StringBuilder patientid = new StringBuilder("patient_id=");
  	StringBuilder accessionNr = new StringBuilder("accession_number=");
  	StringBuilder studyUID = new StringBuilder("study_uid=");
  	StringBuilder status = new StringBuilder("status=");

		for (int i = 0; i < objects.length; i++) {
			ObjectID study = objects[i];
			boolean last = (i + 1) == objects.length;
			String separator = last ? "" : "\\";

			patientid.append(handleNull(study.getPatientID())).append(separator);
			accessionNr.append(handleNull(study.getAccessionNr())).append(separator);
			studyUID.append(study.getStudyUID()).append(separator);
			status.append("N" + separator);
		}

  	return	patientid + "&" + accessionNr
  			+ "&" + studyUID + "&" + status;
  }

  private static String handleNull(String value) {
		return (value == null ? "" : value);
  }
  
  /**
   * Lowercases only the first character using the English locale, so the result does not depend on
   * the default locale.
   */
  private static String getProcedureName(Object obj) {
	String name = obj.getClass().getSimpleName();
	name = name.substring(0,1).toLowerCase(Locale.ENGLISH) + name.substring(1);
	return name;
  }
	
	
	/**
	 * Both iterators ignore their arguments. The two-argument form returns an iterator over the
	 * live transformers list, and the double cast lets that list be handed out as event listeners.
	 */
	private class OutQueue implements IEventListenerProvider<IEventListener> {

		public Iterator<IEventListener> iterator() {
			return null;
		}

		public Iterator<IEventListener> iterator(IEvent event, String suffix) {
			return (Iterator<IEventListener>)(Object)transformers.iterator();
		}
		
	}

	/**
	 * <p>
	 * The script options
	 * <ul>
	 * <li>Application - The Proxyobject for the Integration</li>
	 * </ul>
	 * </p>
	 */
	@Override
	public IStatus.ErrorCode executeScript(String script, Map<String, Object> context) throws UnsupportedOperationException {
		if (context == null) context = new HashMap<>();
		context.putAll(ScriptHelperFactory.getScriptHelpers());
		IScriptInterpreter[] interpreters = ScriptInterpreterFactory.getInterpreters();
		if (interpreters.length > 1) {
			for (IScriptInterpreter el : interpreters) {
				if (el.detectLanguage(script)) {
					executeScriptInt(el, script, context);
					return null;
				}
			}
		} 
		if (interpreters.length > 0) {
			executeScriptInt(interpreters[0], script, context);
			return null;
		} 
		return IStatus.ErrorCode.NoScriptEngine;					
	}

	/**
	 * Uses the same interpreter choice as executeScript but returns the evaluated value. When no
	 * interpreter exists, it returns the NoScriptEngine enum constant as the object, so callers
	 * must check the type.
	 */
	@Override
	public Object createScriptObject(String script, Map<String, Object> context) {
		if (context == null) context = new HashMap<>();
		context.putAll(ScriptHelperFactory.getScriptHelpers());
		IScriptInterpreter[] interpreters = ScriptInterpreterFactory.getInterpreters();
		if (interpreters.length > 1) {
			for (IScriptInterpreter el : interpreters) {
				if (el.detectLanguage(script)) {
					return executeScriptInt(el, script, context);
				}
			}
		} 
		if (interpreters.length > 0) {
			return executeScriptInt(interpreters[0], script, context);
		} 
		return IStatus.ErrorCode.NoScriptEngine;					
	}
	
	/**
	 * A fresh ScriptProxy is created for each evaluation. "Application" and "Framework" are set
	 * after the helpers, so they replace any helper entries with those keys. Any evaluation
	 * exception is logged with its stack trace and rethrown as UnsupportedOperationException
	 * carrying only its message.
	 */
	private Object executeScriptInt(IScriptInterpreter inter, String script, Map<String, Object> context) {
		ScriptProxy proxy = new ScriptProxy(this);
		context.put("Application", proxy); //$NON-NLS-1$
		context.put("Framework", this); //$NON-NLS-1$
		try {
			return inter.evaluate(script, context);
		} catch (Exception e) {
			log.warn("Script execution failed", e); //$NON-NLS-1$
			throw new UnsupportedOperationException(e.getLocalizedMessage());
		}
	}
	
	@Override
	public void shutdown() {
		shutdown(true, false);
	}
	
	protected void shutdown(boolean notify) {
		shutdown(notify, false);
	}
	
	/**
	 * The Logout notification is queued before the 200 ms pause and the dispatcher shutdown. If
	 * engine is null the notification is dropped. The dispatcher object itself is kept for reuse.
	 */
	protected void shutdown(boolean notify, boolean restart) {
		if (notify) queueNotification(new Logout(restart));
		try {Thread.sleep(200);} catch (InterruptedException ignore) {}
		if (adispatcher != null) adispatcher.shutdown();
		actualState = State.NotStarted;
		transformers.clear();
	}
	
	/**
	 * Exact, case-sensitive match that returns the first actor found, or null; the by-name lookups
	 * further down compare ignoring case.
	 */
	private static ActorInfo findActor(ActorInfo[] actors, String name) {
		
		for (ActorInfo el : actors) {
			if (el.name.equals(name)) return el;
		}
		return null;
	}
	
	@Override
	public synchronized void start(boolean onlyJumpstart) {
		start(onlyJumpstart, new PriorityDesktopIntegrationProvider(),onlyJumpstart?null:EventEngineFactory.getInstance());
	}

	/**
	 * Calling this when already FullStarted does nothing. The provider and engine arguments are
	 * only stored on the first call out of NotStarted, so a full start after a jumpstart keeps the
	 * jumpstart provider.
	 */
	public synchronized void start(boolean onlyJumpstart, IDesktopIntegrationProvider provider, IEventEngine engine) {
		if (actualState == State.FullStarted) {
			return;
		}
		
		if (actualState == State.NotStarted) {
			outQueue = new OutQueue();
			this.provider = provider;
			levelIntegrationInterfaces = getLevel23IntegrationInterfaces();
		}
		
		
		// Setting FullStarted before the selection loop makes isActorRunning consult adispatcher.
		// Actors already running since jumpstart are then skipped instead of getting a second sub
		// dispatcher. From NotStarted, isActorRunning is false for every actor.
		if (actualState == State.Jumpstart && !onlyJumpstart) actualState = State.FullStarted;
		
		
		if (!onlyJumpstart) {
			this.engine = engine;
			inQueue = engine.createListenerProvider(this);
			initIntegrator();
		} 
		TransformerInfo[] transformersA = getTransformers();
		ActorInfo[] actors = getActors();
		
		// Groups the selected transformers by actor, giving one sub dispatcher per actor. The
		// HashMap gives no fixed order among these dispatchers.
		HashMap<String, List<TransformerInfo>> map = new HashMap<>();
		
		for (TransformerInfo el : transformersA) {
			ActorInfo actor = findActor(actors, el.forActor);
			
			if (actor != null) {
				boolean primary;
				if (onlyJumpstart) primary = actor.inJumpstart && actor.actor.initConfiguration() != null;
				else primary = this.provider.isActorActive(actor.name) && !isActorRunning(actor.name);
				
				if (primary) {
					if (!map.containsKey(el.forActor)) map.put(el.forActor, new LinkedList<TransformerInfo>());
					map.get(el.forActor).add(el);
				}
			}
		}
		for (List<TransformerInfo> el : map.values()) {
			transformers.add(createNotificationDispatcher(el));
		}
	
		TransformerInfo[] 	sactors = getSimpleActors();
		for (TransformerInfo el : sactors) {
			ISimpleActor actor = (ISimpleActor)el.transformer; 
			boolean primary;
			if (onlyJumpstart) primary = el.inJumpstart && actor.initConfiguration() != null;
			else primary = this.provider.isActorActive(el.name) && !isActorRunning(el.name);
			
			if (primary) {
				transformers.add(createNotificationDispatcher(Collections.singletonList(el)));
			}
		}
		// The first start creates the dispatcher in the requested mode; a later full start
		// upgrades the existing one with initFull.
		if (adispatcher == null) adispatcher = createActorDispatcher(onlyJumpstart);
		else if (!onlyJumpstart) adispatcher.initFull();

		if (onlyJumpstart) {
			actualState = State.Jumpstart;
		} else {
			actualState = State.FullStarted;
		}
		
		// Completes the login request recorded by queueMessage during jumpstart.
		if (actualState == State.FullStarted && loginTask != null) 
		    loginTask.setDone(IStatus.ErrorCode.OK);	
	}
	
	protected ActorDispatcher createActorDispatcher(boolean onlyJumpstart) {
		return new ActorDispatcher(this, onlyJumpstart);
	}
	
	protected NotificationSubDispatcher createNotificationDispatcher(List<TransformerInfo> transformers) {
		return new NotificationSubDispatcher(this, transformers);
	}

	/**
	 * An empty map is turned into null, which getLevel23Integration treats as having no
	 * integrations.
	 */
	private Map<String, LevelIntegrationInformation> getLevel23IntegrationInterfaces() {
		Map<String, LevelIntegrationInformation> levelMap = getLevelIntegrations();
		if (levelMap.size() == 0) {
			log.info("No Level 2/3 integration interfaces available"); //$NON-NLS-1$
			return null;
		} 
		log.info("Using Level 2/3 integration interfaces"); //$NON-NLS-1$
		return levelMap;
	}

	@Override
	public void login(String username, String password) {
		queueNotification(new Login(username, password));
	}

	@Override
	public void logout() {
		queueNotification(new Logout());
	}
	
	@Override
	public void statusChanged(String status, ObjectID study) {
		queueNotification(new StatusChanged(status, study));
	}

	@Override
	public void studyChanged(ObjectID study, ObjectID baseStudy) {
		queueNotification(new StudyChanged(study, baseStudy));
	}
	
	/**
	 * ausgeloest, wenn eine Session abgespeichert wird
	 * 
	 * @param session - ObjectID
	 * @param description - String
	 */
	@Override
	public void sessionStored(ObjectID session, String description) {
		queueNotification(new SessionStored(session, description));
	}

	@Override
	public void studyRemoved(ObjectID[] study) {
		queueNotification(new StudyRemoved(study));
	}
	
	@Override
	public void patientRemoved(ObjectID[] study) {
		queueNotification(new PatientRemoved(study));
	}
	
	@Override
	public void queueNotification(INotificationMessage message) {
		// Before a full start there is no engine, so the notification is lost rather than queued.
		if (engine == null) return;
		
		IEvent event = engine.createInternalEvent(getNotificationEventId(), outQueue, this, message, ActionInfo.SINGLE);
		engine.sendEvent(event);
	}
	
	protected int getNotificationEventId() {
		return EventConst.framework2transformer;
	}

	@Override
	public void queueCommand(ICommandMessage message) {
		queueMessage(message);
	}
	
	/**
	 * During jumpstart, commands are answered directly. PerformLogin wakes the provider with the
	 * credentials and keeps the task for start to complete. Exit stops the dispatcher and provider
	 * and answers with a default Status, and anything else gets NotLoggedIn. In other states the
	 * command is posted to the engine, and handleEvent sets its status. The returned future is the
	 * message's own task.
	 */
	@Override
	public ExtendedFuture<IStatus> queueMessage(ICommandMessage message) {
		if (actualState == State.Jumpstart) {
			if (message instanceof PerformLogin) {
				PerformLogin l = (PerformLogin)message;
				provider.awake(l.user, l.password, message.getTask());
				loginTask = message.getTask();
			} else if (message instanceof Exit) {
				if (adispatcher != null) adispatcher.shutdown();
				provider.shutdown();
				message.setStatus(new Status<Object>());
			} else {
				message.setStatus(new Status<>(IStatus.ErrorCode.NotLoggedIn));
			}
		} else {
			IEvent event = engine.createInternalEvent(getMessageEventId(), inQueue, this, message, ActionInfo.SINGLE);
			engine.sendEvent(event);
		}
		return message.getTask();
	}
	
	protected int getMessageEventId() {
		return EventConst.transformer2framework;
	}

	@Override
	public IDesktopIntegrationFunctions getIntegrationFunctions() {
		return integrator;
	}

	@Override
	public ObjectID[] getDisplayedStudies() {
		// Study queries return an empty array unless fully started.
		if (!isLoggedIn()) return new ObjectID[0];
		return integrator.getDisplayedStudies();
	}

	@Override
	public ObjectID[] getSelectedStudies() {
		if (!isLoggedIn()) return new ObjectID[0];
		return integrator.getSelectedStudies();
	}

	@Override
	public ObjectID[] getStudiesInList() {
		if (!isLoggedIn()) return new ObjectID[0];
		return integrator.getStudiesInList();
	}

	@Override
	public boolean isHidden() {
		return isHidden;
	}

	@Override
	public boolean isLoggedIn() {
		return actualState == State.FullStarted;
	}

  @Override
  public void dictationChanged(ObjectID study, IDesktopIntegrationListener.DictationState state) {
    queueNotification(new com.renvorio.integration.notifications.DictationChanged(study,state));
  }

  @Override
  public void performDictationNotification(ObjectID study, String type) {
    queueNotification(new com.renvorio.integration.notifications.PerformDictation(study,type));
  }

  @Override
  public String getLoggedUser() {
    if (!isLoggedIn()) return null;
    return provider.getLoggedUser();
  }

  public String getLoggedPassword() {
    if (isLoggedIn()) return provider.getLoggedPassword();
    return null;
  }

  @Override
  public void imagingCleared() {
    queueNotification(new ImagingCleared());
    
  }

  @Override
  public void listCleared() {
    queueNotification(new ListCleared());
    
  }

	@Override
	public ISimpleActor getSimpleActorByName(String name) {
		// The running check uses the name exactly as given, while the lookup that follows ignores
		// case.
		if (!isActorRunning(name)) {
			return null;
		}
		for (TransformerInfo el : getSimpleActors()) {
			if (el.name.equalsIgnoreCase(name)) {
				return (ISimpleActor) el.transformer;
			}
		}
		return null;
	}

	@Override
	public IActor getActorByName(String name) {
		if (!isActorRunning(name)) {
			return null;
		}
		for (ActorInfo el : getActors()) {
			if (el.name.equalsIgnoreCase(name)) {
				return el.actor;
			}
		}
		return null;
	}

	@Override
	public String getName(IActor actor) {
		for (ActorInfo ai :getActors()) {
			// Matches with equals against each registered actor and returns null when none
			// matches.
			if (actor.equals(ai.actor)) {
				return ai.name;
			}
		}
		return null;
	}

	@Override
	public String getName(ITransformer transformer) {
		for (TransformerInfo ti :getTransformers()) {
			if (transformer.equals(ti.transformer)) {
				return ti.name;
			}
		}
		return null;
	}

	@Override
	public <U extends ILevelIntegration> U getLevel23Integration(Class<U> levelInterface) {
		if (levelInterface != null && levelIntegrationInterfaces != null) {
			// The key is the interface's simple name, so interfaces with the same simple name in
			// different packages share one entry. Class.cast throws if the stored integration is
			// not of the requested type.
			LevelIntegrationInformation info = levelIntegrationInterfaces.get(levelInterface.getSimpleName());
			if (info != null) return levelInterface.cast(info.getLevelIntegration());
		}
		return null;
	}
	
	/**
	 * The factory lookups are repeated on every call and are protected, so subclasses can supply
	 * other actors, transformers and integrations.
	 */
	protected ActorInfo[] getActors() {
		return ActorFactory.getInstance().getActors();
	}
	
	protected TransformerInfo[] getTransformers() {
		return TransformerFactory.getInstance().getTransformers();
	}
	
	protected Map<String, LevelIntegrationInformation> getLevelIntegrations() {
		return Level23IntegrationFactory.getLevelIntegrations();
	}

	protected TransformerInfo[] getSimpleActors() {
		return SimpleActorFactory.getActors();
	}


}
