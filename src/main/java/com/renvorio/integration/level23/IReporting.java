package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.identity.OrderIdentity;
import com.renvorio.integration.level23.identity.StudyIdentity;
import com.renvorio.integration.level23.result.Result;
import com.renvorio.integration.level23.result.StudyStatus;

import java.util.List;

/**
 * This interface is used to manage the reporting function.
 */
public interface IReporting extends ILevelIntegration {

	/**
	 * Set the study status to the given status.
	 *
	 * @param sn message to set the studies status to the given status
	 * @param ss status to set the study to
	 * @return an error will be returned if study internals can not be handled
	 * @deprecated use #setStudyStatus(List< StudyIdentity > l, StudyStatus ss) instead
	 */
	@Deprecated
	ExtendedFuture<Result> setStudyStatus(StudyIdentity sn, StudyStatus ss);

	/**
	 * Set the study status to the given status.
	 *
	 * @param l List of messages to set the study status
	 * @param ss to set the studies to
	 * @return an error will be returned if one of the list entries can not be handled
	 */
	ExtendedFuture<Result> setStudyStatus(List<StudyIdentity> l, StudyStatus ss);

	/**
	 * Set the order status to the given status.
	 *
	 * @param on on message to set the studies status to the given status
	 * @param ss status to set the order to
	 * @return error will be returned if order internals can not be handled
	 */
	ExtendedFuture<Result> setStudyStatus(OrderIdentity on, StudyStatus ss);

	/**
	 * Link all the studies which are provided in the list.
	 *
	 * @param l study list
	 * @return an error will be returned if link failed
	 */
	ExtendedFuture<Result> linkStudies(List<StudyIdentity> l);

	/**
	 * Unlink all the studies which are provided in the list.
	 *
	 * @param l study list
	 * @return an error will be returned if unlink failed
	 */
	ExtendedFuture<Result> unlinkStudies(List<StudyIdentity> l);

}
