package com.renvorio.integration;

/**
 * implementation of this class receive information from IDesktopIntegrationProvider.
 */
public interface IDesktopIntegrationFunctions {
	/**
	 * returns all ObjectIDs displayed on the Display
	 * @return
	 */
	public ObjectID[] getDisplayedStudies();
	/**
	 * returns all ObjectIDs displayed in List
	 * @return
	 */
	public ObjectID[] getStudiesInList();
	
	/**
	 * returns all ObjectIDs selected in List
	 * @return
	 */
	public ObjectID[] getSelectedStudies();
}
