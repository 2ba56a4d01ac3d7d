package com.renvorio.integration.ext;

/**
 * Interface allowing for notification about changes of the viewport state (if a study is in focus)
 */
public interface IViewportStateProvider {

	/**
	 * Registers the given listener for viewport state changes
	 * 
	 * @param listener
	 */
	void registerViewportStateListener(IViewportStateListener listener);

	/**
	 * Deregisters the given listener for viewport state changes
	 * 
	 * @param listener
	 */
	void deregisterViewportStateListener(IViewportStateListener listener);

	/**
	 * @return the StudyInstanceUID of the study currently in focus in the viewport.
	 */
	String getCurrentlySelectedStudy();

	/***
	 * A listener for changes to the active viewport
	 */
	interface IViewportStateListener {

		/**
		 * Called when the active viewport changes
		 * 
		 * @param studyUid
		 *            the StudyInstanceUID of the study
		 *            last active in the viewport
		 */
		void activeViewportChanged(String studyUid);

		/**
		 * Called whenever the contents of the active viewport change without
		 * the study that is contained changing.
		 * 
		 * @param studyUid
		 *            The StudyInstanceUID of the study in
		 *            the viewport
		 */
		default void activeViewportContentChanged(String studyUid) {
			// do nothing
		}
	}

}
