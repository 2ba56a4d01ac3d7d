package com.renvorio.integration;

/**
 * This interface contains functions to send notifications to the caller
 * The listener may react and/or allows further introspection
 * 
 * A not existent listener will have no effect
 *
 */
public interface IDesktopIntegrator
{
	/**
	 * Interface fields are implicitly public static final, so implementers and callers share this
	 * value. It is a plain string, separate from DictationState.Finished, and string comparisons
	 * against it are case-sensitive.
	 */
	final String COMPLETE_DICTATION = "FINISH";

	/**
	 *  function to inform the listener that a new studies are displayed
	 *  A function call of the listener may perform the further study handling
	 *  @param previousObjects - the previously displayed study id
	 *  @param currentObjects - the currently displayed study id
	 */
	void studyChanged(ObjectID previousObjects, ObjectID currentObjects);
	
	/** 
	 * function to inform the listener that one studies are removed from the display
	 * @param arrayOfStudyUIDs
	 */
	void studyRemoved(ObjectID[] arrayOfStudyUIDs);

	/** 
	 * function to inform the listener that a patient with the study was removed
	 * @param arrayOfIDs
	 */
	void patientRemoved(ObjectID[] arrayOfIDs);
	
	/**
	 * function to inform the listener that up to date no credentials are present
	 * 
	 * @param presentlyLoggedInUser - the user provided to the UI for login purposes
	 * @param presentlyLoggedInPassword - the password provided to the UI for login purposes
	 */
	void login(String presentlyLoggedInUser, String presentlyLoggedInPassword);

	/**
	 * function to inform the listener that up to now credentials are present.
	 */
	void logout();

	/**
	 * functions to set the report based object ID for a set of study ids
	 * @param status - the status string like "finished", "verified", "appended"
	 * @param study
	 */
	void statusChanged(String status, ObjectID study);

	/**
	 * the dictation was changed from stopped to started or vice versa
	 * @param study the object why was dictated
	 * @param state the new dictation state
	 */
	void dictationChanged(ObjectID study, IDesktopIntegrationListener.DictationState state);

	/**
	 * init the dictation for a object from an external control
	 * @param study
	 * @param type
	 */
	void performDictationNotification(ObjectID study, String type);

	/**
	 * informs the application, that imaging has cleared all objectIDs
	 */
	void imagingCleared();

	/**
	 * informs the application, that the list has cleared all objectIDs
	 */
	void listCleared();

	/**
	 * informs the application, that the session for object ObjectID was stored into File string
	 * @param oid
	 * @param string the file path where the session is stored
	 */
	void sessionStored(ObjectID oid, String string);
}
