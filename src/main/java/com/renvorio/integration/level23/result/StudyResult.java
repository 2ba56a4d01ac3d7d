/*
 * Pairs a StudyInfo with a ResultStatus in final fields, so neither can be reassigned once built;
 * instances come only from the static factories, each mapping onto the matching ResultStatus
 * factory.
 */
package com.renvorio.integration.level23.result;

import java.io.Serializable;

public class StudyResult implements Serializable {
	private static final long serialVersionUID = -6047018334021051556L;

	private final StudyInfo studyInfo;
	private final ResultStatus resultStatus;
	
	private StudyResult(StudyInfo studyInfo, ResultStatus status)
	{
		this.studyInfo = studyInfo;
		resultStatus = status;
	}
	
	private StudyResult(StudyInfo studyInfo, String reasonForFailure)
	{
		this.studyInfo = studyInfo;
		resultStatus =  ResultStatus.FAILURE(reasonForFailure);
	}
	
	/**
	 * Builds a fresh FAILURE status around the reason, while OK, UNKNOWN_ERROR and the
	 * one-argument NOT_SUPPORTED reuse shared instances from ResultStatus.
	 */
	public static StudyResult FAILURE(StudyInfo studyInfo, String reasonForFailure)
	{
		return new StudyResult(studyInfo, reasonForFailure);
	}
	public static StudyResult OK(StudyInfo study)
	{
		return new StudyResult(study, ResultStatus.OK());
	}
	public static StudyResult UNKNOWN_ERROR(StudyInfo study)
	{
		return new StudyResult(study, ResultStatus.UNKNOWN_ERROR());
	}
	public static StudyResult NOT_SUPPORTED(StudyInfo study)
	{
		return new StudyResult(study, ResultStatus.NOT_SUPPORTED());
	}
	/**
	 * Makes a new NOT_SUPPORTED status carrying the reason, readable later through
	 * getResultStatus().getReasonForFailure().
	 */
	public static StudyResult NOT_SUPPORTED(StudyInfo study, String reason)
	{
		return new StudyResult(study, ResultStatus.NOT_SUPPORTED(reason));
	}
	
	public StudyInfo getStudyInfo() {
		return studyInfo;
	}

	/**
	 * @return whether the operation was successful or not
	 */
	public ResultStatus getResultStatus()
	{
		return resultStatus;
	}
}
