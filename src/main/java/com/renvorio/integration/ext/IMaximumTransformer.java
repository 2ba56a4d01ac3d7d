package com.renvorio.integration.ext;

import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.ObjectID;

/** An {@link ITransformer} receiving the callbacks of the framework.
 * <p>Used callbacks from the framework and should return in a reasonable time.
 * 
 * 
 */
public interface IMaximumTransformer extends ITransformer {

	/** Indicate to the Transformer that this study has changed.
	 *
	 * @param studyUID The StudyInstanceUID of the study.
	 *
	 * @return Must indicate the status of the operation.
	 */
	ExtendedFuture<IStatus> studyChanged(ObjectID studyUID);

	/** Indicate to the Transformer that this study has been removed from the list.
	 *
	 * @param studyUIDs A list of StudyInstanceUIDs of studies.
	 * @return class Status indicates return status of the operation.
	 */
	ExtendedFuture<IStatus> studyRemoved(ObjectID[] studyUIDs);

	/** Indicate to the Transformer that the user is logging in.
	 *
	 * @param userName The login name of the user.
	 * @param password Password of the user.
	 *
	 * @return class Status indicates return status of the operation.
	 */
	ExtendedFuture<IStatus> login(String userName, String password);

	/** Indicate to the Transformer that the user is logging out.
	 *
	 * @return class Status indicates return status of the operation.
	 */
	ExtendedFuture<IStatus> logout();

	/** Tell the transformer to change the status of a study.
	 * <p>Not to confuse with dictation status here!
	 *
	 * @param status The status that should be set for the study.
	 * @param studyUID The StudyInstanceUID of the study.
	 *
	 * @return class Status indicates return status of the operation.
	 */
	ExtendedFuture<IStatus> setStatus(String status, ObjectID studyUID);

	/** Tell the transformer that the status of a study has changed.
	 * <p>Not to confuse with dictation status here!
	 *
	 * @param studyUID The StudyInstanceUID of the study.
	 * @param status The new status string.
	 *
	 * @return class Status indicates return status of the operation.
	 */
	ExtendedFuture<IStatus> statusChanged(ObjectID studyUID, String status);

	/** Tell the transformer the new dictation status for a study.
	 *
	 * @param studyUID The StudyInstanceUID of the study.
	 * @param dictationStatus One of the {@link IDesktopIntegrationListener.DictationState} states.
	 *
	 * @return class Status indicates return status of the operation.
	 */
	ExtendedFuture<IStatus> dictationChanged(ObjectID studyUID, IDesktopIntegrationListener.DictationState dictationStatus);

	/** Tell the transformer to dictate a study.
	 *
	 * @param studyUID The StudyInstanceUID of the study.
	 * @param dictationStatus The dictation Status that should be set for the study.
	 *
	 * @return class Status indicates return status of the operation.
	 */
	ExtendedFuture<IStatus> performDictation(ObjectID studyUID, String dictationStatus);

	/** Inform the transformer that the imaging has been blanked.
	 *
	 * @return class Status indicates return status of the operation.
	 */
	ExtendedFuture<IStatus> imagingBlanked();

	/** Inform the transformer that the list has been cleared
	 *
	 * @return class Status indicates return status of the operation.
	 */
	ExtendedFuture<IStatus> listCleared();

}
