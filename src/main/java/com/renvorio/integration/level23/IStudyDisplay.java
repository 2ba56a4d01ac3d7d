package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.identity.OrderIdentity;
import com.renvorio.integration.level23.identity.PatientIdentity;
import com.renvorio.integration.level23.identity.StudyIdentity;
import com.renvorio.integration.level23.result.Result;

import java.io.Serializable;
import java.util.List;

/**
 * This interface allows to send data to the viewer for view them.
 */
public interface IStudyDisplay extends ILevelIntegration {
	
	/** AutoClose strategy to be used, when images are shown in comparison mode **/
	public static enum AutoClose implements Serializable {
		/** use default, which is defined by look-up section **/
		DEFAULT,
		/** ignore look-up section and allow all automatic selections **/
		ALL,
		/** ignore look-up section and deselect all automatic selections **/
		OFF;
	}

	/**
	 * Shows the provided study list in the viewer. When one of the StudyIdentity in the list contains a StudyInstanceUID or
	 * SopInstanceUID the whole study will be shown without the need to obtain a matching PatientIdentity.
	 * 
	 * @param optionalStudy list of studies to be shown in the viewer
	 * @param openNewWindow allow to open a new window (does nothing if Multiple Monitor Support is disabled, or if local preference doNot_DisplayStudies_In_Extra_Window is
	  * enabled)
	 * @return status of operation
	 */
	ExtendedFuture< Result > showStudy( List< StudyIdentity > optionalStudy, boolean openNewWindow );

	/**
	 * Shows the provided patient together with the optional study list in the viewer.
	 * 
	 * @param optionalStudy List of studies to be shown in the viewer
	 * @param optionalPatient List of Patients to be shown in the viewer
	 * @param openNewWindow allow to open a new window (does nothing if Multiple Monitor Support is disabled, or if local preference doNot_DisplayStudies_In_Extra_Window is
	 * enabled)
	 * @return status of operation
	 */
	ExtendedFuture< Result > showStudy( List< StudyIdentity > optionalStudy, List< PatientIdentity > optionalPatient, boolean openNewWindow );

	/**
	 * Show the orders on the screen.
	 * 
	 * @param orders list of orders
	 * @return status of operation
	 */
	ExtendedFuture< Result > showOrder( List< OrderIdentity > orders );

	/**
	 * Clear study display. (Does nothing if Multiple Monitor Support is disabled.)
	 * 
	 * @return status of operation
	 */
	ExtendedFuture< Result > blankDisplay();

	/**
	 * Compare the given study with already opened studies.
	 *
	 * @param study study to compare
	 * @return status of operation
	 */
	ExtendedFuture< Result > showComparison( StudyIdentity study );

	/**
	 * Shows the given study list as comparison of the actual LA studies.
	 * 
	 * @param aL study list
	 * @return status of operation
	 */
	ExtendedFuture< Result > displayImages( List< StudyIdentity > aL );

	/**
	 * Compare the given study list, call showComparison for each image in the list.
	 * 
	 * @param aL study list
	 * @return status of operation
	 */
	ExtendedFuture< Result > compareImages( List< StudyIdentity > aL );

	/**
	 * Handle the given study list as new add images.
	 * 
	 * @param displayStudyList containing the study list
	 * @return status of operation
	 */
	ExtendedFuture< Result > addImagesToCSB( List< StudyIdentity > displayStudyList );
	
	/**
	 * Set default behavior when third party integration queries ProSeqa to display
	 * images in comparison. The new behavior will stay until the argument is set to
	 * {@link AutoClose#DEFAULT} again. When auto close setting was set to
	 * {@link AutoClose#ALL}, images are compared in sequence by third party applications.
	 * When machine learning learning training preference is used and enabled, the
	 * integration enforces closing of comparison windows before new comparison queries are
	 * sent.
	 * 
	 * @param autoClose specifies auto close behavior when new comparison queries are sent by
	 * third party applications
	 * @return status of operation
	 */
	ExtendedFuture< Result > setAutoClose( AutoClose autoClose );
}
