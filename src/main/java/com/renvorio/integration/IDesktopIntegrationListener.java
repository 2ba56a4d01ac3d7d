package com.renvorio.integration;

import com.renvorio.integration.ext.IStatus;

/**
 * implementation of this class receive commands from IDesktopIntegrator.
 */
public interface IDesktopIntegrationListener extends IDesktopIntegrationFunctions {

	/**
	 * the app was informed about a change in the dictation status of an object
	 * @param id
	 * @param dictStatus
	 */
	void dictationChanged(ObjectID id, DictationState dictStatus);

	/**
	 * enable the specified workarea button such as "archive", "print",...
	 * @param functionality
	 * @return
	 */
	IStatus.ErrorCode enablePart(String functionality);

	/**
	 * execute the dictation and open the voice/dictation window for this object
	 * @param id
	 * @param type
	 * @return
	 */
	IStatus.ErrorCode performDictation(ObjectID id, String type);

	/**
	 * open the report for a certain study
	 * @param oid
	 * @param hangingProtocolHint
	 * @return
	 */
	IStatus.ErrorCode showStudy(ObjectID oid, String hangingProtocolHint);

	/**
	 * set the status of an objectID to be as in arguments
	 * @param oid
	 * @param status
	 * @return
	 */
	IStatus.ErrorCode setStatus(ObjectID oid, String status);

	/**
	 * clears all objectIDs displayed in the display
	 * @return
	 */
	IStatus.ErrorCode clearDisplay();

	/**
	 * clears all objectIDs displayed in the list
	 * @return
	 */
	IStatus.ErrorCode clearList();

	/**
	 * addes objectIDs to a predefined List
	 * @param list
	 * @param option
	 * @param bypassSecurity
	 * @param hangingProtocolHint
	 * @return
	 */
	IStatus addToList(ObjectID[] list, AddOption option, boolean bypassSecurity, String hangingProtocolHint);

	/**
	 * removes objectIDs from a predefined List
	 * @param list
	 * @return
	 */
	IStatus.ErrorCode removeFromList(ObjectID[] list);

	/**
	 * sets the state of the icon
	 * @param state
	 * @param monitor
	 */
	void setWindowState(WindowState state, Integer monitor);

	/**
	 * pops a predefined message in an extra window
	 * @param message
	 * @param type
	 * @param options
	 * @return
	 */
	Object showMessage(String message, MessageType type, String[] options);

	/**
	 * request the application to perform a logout
	 * @param restart
	 */
	void performLogout(boolean restart);

	/**
	 * request the application to perform a login
	 * @param username
	 * @param password
	 */
	void performLogin(String username, String password);

	/**
	 * get the corresponding list entry for an objectID
	 * @param oid
	 * @return
	 */
	String findStudy(ObjectID oid);

	/**
	 * restore window if it is minimized
	 */
	void restore();

	/**
	 * hides the window
	 */
	void hide();
	
	/**
	 * request the focus for the iCentral
	 */
	void requestFocus();
	
	/**
	 * describes the state of the windows 
	 */
	public enum WindowState {
		/**
		 * Passed to setWindowState. The order of the constants fixes their ordinal() values, so
		 * add new states at the end.
		 */
		Maximized, Minimized, Normal
	}
	
	/**
	 * describes the way objectIDs should be added to a list
	 *
	 */
	public enum AddOption {
		/**
		 * Passed as the option argument of addToList to choose how the objects join the list.
		 * Add new options at the end to keep existing ordinals.
		 */
		Normal, OnlyKO, WithPriors, AddTo, AddAndOpen, KOOpen, AsPrior,TemporaryPatientMerge
	}
	/**
	 * describes the type of the message to be shown
	 * 
	 */
	public enum MessageType {
		/**
		 * Selects the kind of window showMessage opens for the given message.
		 */
		Info, Error, Question
	}
	/**
	 * describes the state of dictation for viaCentral
	 * 
	 */
	public enum DictationState {
		/**
		 * Also used by IDesktopIntegrator.dictationChanged, so both directions share these two
		 * states.
		 */
		Started, Finished
	}
}
