package com.renvorio.integration.ext;

import com.renvorio.integration.IDesktopIntegrationFunctions;
import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.ObjectID;
import com.renvorio.integration.level23.ILevelIntegration;

/** Holds the methods that are called by the Actor to enable the possibility to trigger events
 * which will be forwarded to the framework.
 * 
 * 
 */
public interface IFrameworkDispatcher extends IDesktopIntegrationFunctions {

	/** Queues a command message for execution by the framework.
	 * 
	 * @param cmdMessage the command message with the security context
	 * @return the result
	 */
	ExtendedFuture<IStatus> queueMessage(ICommandMessage cmdMessage);

	/**
	 * @return the Viewer user's login name
	 */
	String getLoggedUser();

	/**
	 * @return if the Viewer is running in the background (i.e. without the graphical UI) or not
	 */
	boolean isHidden();
	
	/** Returns an object for the given {@link ILevelIntegration} class which in turn can be used to communicate with this integration.
	 * @param clazz The {@link ILevelIntegration} interface to be returned
	 * @return An instance of the desired {@link ILevelIntegration} class or null
	 */
	<U extends ILevelIntegration> U getLevel23Integration(Class<U> clazz);

	/** Adds the studies to the workspace
	 * 
	 * @param studyUIDs
	 * @param option
	 * @param bypassSecurity
	 * */
	ExtendedFuture<IStatus> addToList(ObjectID[] studyUIDs, IDesktopIntegrationListener.AddOption option, boolean bypassSecurity);
	
	/** Adds the study to the workspace
	 * @param uid The StudyInstanceUID
	 * @param option
	 */
	ExtendedFuture<IStatus> addToList(ObjectID uid, IDesktopIntegrationListener.AddOption option);
	
	/** Adds the study to the workspace
	 * @param uid The StudyInstanceUID
	 * @param option
	 * @param bypassSecurity
	 */
	ExtendedFuture<IStatus> addToList(ObjectID uid, IDesktopIntegrationListener.AddOption option, boolean bypassSecurity);
	
	/** Clears the Viewers image display area
	 */
	ExtendedFuture<IStatus> blankDisplay();

	/** Clears the Viewers list of studies
	 */
	ExtendedFuture<IStatus> clearList();

	/** Enables the Viewers Control
	 * @param key The key lookup for the control
	 */
	ExtendedFuture<IStatus> enablePart(String key);

	/** hides the viewer
	 */
	ExtendedFuture<IStatus> hide();
	
	/** Calls the login functionality
	 * @param name The username
	 * @param password The user's password
	 */
	ExtendedFuture<IStatus> performLogin(String name, String password);

	/** Calls the logout functionality
	 */
	ExtendedFuture<IStatus> performLogout();

	/** tells the viewer to dictate the given study with the specified text
	 * @param studyUID The StudyInstanceUID of the study
	 * @param dictation The dictation Text
	 */
	ExtendedFuture<IStatus> performDictation(ObjectID studyUID, String dictation);

	/** Removes the list of Studies from the workspace Table.
	 * @param studyUIDs An array with StudyInstanceUIDs that should be removed from list
	 */
	ExtendedFuture<IStatus> removeFromList(ObjectID[] studyUIDs);

	/** request focus on the viewer
	 */
	ExtendedFuture<IStatus> requestFocus();

	/** restore the viewer
	 */
	ExtendedFuture<IStatus> restore();

	/** sets the study status
	 * @param studyUID
	 * @param status
	 */
	ExtendedFuture<IStatus> setStudyStatus(ObjectID studyUID, String status);

	/** shows a message in the viewer with a specified type
	 * @param msg
	 * @param msgType
	 * @param additionalData
	 */
	ExtendedFuture<IStatus> showMessage(String msg, IDesktopIntegrationListener.MessageType msgType, String[] additionalData);

	/** sets the window state of the viewer
	 * @param state The WindowState
	 * @param monitor
	 */
	ExtendedFuture<IStatus> setWindowState(IDesktopIntegrationListener.WindowState state, Integer monitor);

	/** tells the viewer to show the given study
	 */
	ExtendedFuture<IStatus> showStudy(ObjectID studyUID, String layoutName);
	
	/** tells the viewer to find the given study
	 */
	ExtendedFuture<IStatus> findStudy(ObjectID studyUID);

}
