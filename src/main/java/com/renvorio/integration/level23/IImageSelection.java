package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.result.SelectionResult;

/**
 * This interface allows to select images in the viewer.
 */
public interface IImageSelection extends ILevelIntegration {
	/** Selection modes to be used */
	public static enum SelectionMode {
		/** Selected images shall not be shown as selected by default.
		 *  Will be shown as selected if modified by mouse. */
		AUTO_SELECTION_MODE,
		/** Selected images shall be shown as selected by default. User is allowed to modify the selection by mouse. */
		MANUAL_SELECTION_MODE;
	}

	/** Selection scopes to be used */
	public static enum SelectionScope {
		/** Only images with specified SOPInstancesUIDs will be selected */
		SELECTED_IMAGES,
		/** Also all other images within the series of specified SOPInstancesUIDs will be selected */
		ALL_IMAGES_IN_SELECTED_SERIES,
		/** Also all other images within the study of specified SOPInstancesUIDs will be selected */
		ALL_IMAGES_IN_SELECTED_STUDY,
		/** Also all other images within the patient of specified SOPInstancesUIDs will be selected */
		ALL_IMAGES_FOR_PATIENT;
	}

	/**
	 * Start selection of images in viewer.
	 *
	 * @param selectionMode see AUTO_SELECTION_MODE and MANUAL_SELECTION_MODE for details
	 * @param selectionScope see SELECTED_IMAGES, ALL_IMAGES_IN_SELECTED_SERIES, ALL_IMAGES_IN_SELECTED_STUDY and
	 * ALL_IMAGES_FOR_PATIENT for details
	 * @param showPopup true if selection shall be started by a popup window or otherwise false if a property window is used
	 * instead. With property window current selection is updated after changes in viewer without closing the window. 
	 * @param selectedSOPInstanceUIDs SOPInstancesUIDs to be selected (scope defines which images which will be
	 * actually selected)
	 * @return status of the operation and selected SOPInstancesUIDs if OK
	 */
	ExtendedFuture< SelectionResult > startSelection( SelectionMode selectionMode, SelectionScope selectionScope,
			boolean showPopup, String[] selectedSOPInstanceUIDs );
}
