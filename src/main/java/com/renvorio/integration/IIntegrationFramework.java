package com.renvorio.integration;

import com.renvorio.integration.ext.IActor;
import com.renvorio.integration.ext.ICommandMessage;
import com.renvorio.integration.ext.INotificationMessage;
import com.renvorio.integration.ext.ISimpleActor;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.ext.ITransformer;

import java.util.Map;
import java.util.Properties;

/**
 * 
 * 
 * 
 * The IIntegrationFramework is the central object to maintain the actors.
 * Every function called by the actors to global objects may performed by the
 * framework If the IStudyIdentifier contains an PatientID the framework access
 * the patient database the patient is included, the patient may optionally
 * linked into the study database the image is not included, the framework
 * chooses a way to load the image into the image server.
 * 
 * 
 * Every from the actors called function may call the framework over this
 * interface
 */
public interface IIntegrationFramework extends IDesktopIntegrator
{
	/**
	 * Reserved name for createScriptObject: asking for it yields a classloader for custom Java
	 * code instead of an ordinary script object.
	 */
	public static final String SCRIPT_CLASSLOADER = "CLASSLOADER";

	/**
	 * Name of the framework itself; the overloads below give the name of an actor or a
	 * transformer.
	 */
	String getName();

	/**
	 * starts the execution of the integration framework
	 */
	void start(boolean onlyJumpstart);

	/**
	 * shuts down all actors for a clean shutdown of the actors
	 */
	void shutdown();

	/**
	 * executes a certain script program
	 */
	IStatus.ErrorCode executeScript(String script, Map<String, Object> variables) throws UnsupportedOperationException;

	/**
	 * Allows to create some java objects for external scripting languages
	 * 
	 * Creates a script object with the given name.
	 * The following names get a special treatment:
	 * SCRIPT_CLASSLOADER - create a classloader to load custom java code
	 * 
	 * @param name - the script name.
	 * @param variables - the variables still known by the script. The name of the variables are passed in the key of the map.
	 *                     If the value of the map entry is null then the key is be interpreted as a class and an instance of
	 *                     that class is prepended to the set of variables.
	 * @return a newly created instance of the given name. Returns null if no such an instance exists
	 */
	Object createScriptObject(String name, Map<String, Object> variables);

	/** returns the current logged on user */
	String getLoggedUser();

	/** query if the UI is hidden */
	boolean isHidden();

	/**
	 * starts and connects the specified application to the integrationPlatform
	 * @param name
	 * @param properties
	 * @return
	 */
	boolean startActor(String name, Properties properties);
	/**
	 * Same as the overload above, but starts the actor without extra properties.
	 */
	boolean startActor(String name);

	boolean stopActor(String name);

	ISimpleActor getSimpleActorByName(String name);

	IActor getActorByName(String name);

	String getName(IActor actor);
	
	String getName(ITransformer transformer);
	
	boolean isActorRunning(String name);

	void queueCommand(ICommandMessage message);

	void queueNotification(INotificationMessage message);

	String getEnviromentVariable(String name);

	/**
	 * Gives callers read access to displayed, listed and selected studies without exposing the
	 * command methods of the listener.
	 */
	IDesktopIntegrationFunctions getIntegrationFunctions();

	/** returns true if a user logged in */
	boolean isLoggedIn();
}
