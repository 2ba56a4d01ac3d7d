package com.renvorio.integration.level23.result;

import java.io.Serializable;

/**
 * A general status information object.  Above all, it contains an {@link ErrorCode} which
 * classifies the status into several categories.
 */
public class ResultStatus implements Serializable
{
	private static final long serialVersionUID = 901054013865527703L;

	private final ErrorCode code;
	private String reasonForFailure;
	
	private ResultStatus(ErrorCode code)
	{
		this.code = code;
	}
	
	private ResultStatus(String reasonForFailure)
	{
		code = ErrorCode.FAILURE;
		this.reasonForFailure = reasonForFailure;
	}

	/**
	 * Shared instance: every OK() call returns this same object, and its reason is always null.
	 */
	private static ResultStatus OK = new ResultStatus(ErrorCode.OK);
	/**
	 * Create a {@link ResultStatus} object with {@link ErrorCode} equal to {@link ErrorCode#OK}.
	 * @return a {@link ResultStatus} object as described above.
	 */
	public static ResultStatus OK()
	{
		return OK;
	}

	private static ResultStatus UNKNOWN_ERROR = new ResultStatus(ErrorCode.UNKNOWN_ERROR);
	/**
	 * Create a {@link ResultStatus} object with {@link ErrorCode} equal to {@link ErrorCode#UNKNOWN_ERROR}.
	 * @return a {@link ResultStatus} object as described above.
	 */
	public static ResultStatus UNKNOWN_ERROR()
	{
		return UNKNOWN_ERROR;
	}

	private static ResultStatus NOT_SUPPORTED = new ResultStatus(ErrorCode.NOT_SUPPORTED);
	/**
	 * Create a {@link ResultStatus} object with {@link ErrorCode} equal to {@link ErrorCode#NOT_SUPPORTED}.
	 * @return a {@link ResultStatus} object as described above.
	 */
	public static ResultStatus NOT_SUPPORTED()
	{
		return NOT_SUPPORTED;
	}

	/**
	 * Create a {@link ResultStatus} object with {@link ErrorCode} equal to {@link ErrorCode#NOT_SUPPORTED}
	 * and a given reason String.
	 * @param reason the reason message String
	 * @return a {@link ResultStatus} object as described above.
	 */
	public static ResultStatus NOT_SUPPORTED(String reason)
	{
		// A fresh instance on each call keeps the reason out of the shared NOT_SUPPORTED status.
		ResultStatus rs = new ResultStatus(ErrorCode.NOT_SUPPORTED);
		rs.reasonForFailure = reason;
		return rs;
	}

	/**
	 * Create a new {@link ResultStatus} object with {@link ErrorCode} equal to {@link ErrorCode#FAILURE} and
	 * a given reason String.
	 * @param reasonForFailure
	 * @return a new {@link ResultStatus} object as described above.
	 */
	public static ResultStatus FAILURE(String reasonForFailure)
	{
		// A new instance on each call; the reason may be null.
		return new ResultStatus(reasonForFailure);
	}

	/**
	 * @return the {@link ErrorCode}
	 */
	public ErrorCode getErrorCode()
	{
		return code;
	}

	/**
	 * @return true if {@link ErrorCode} is not equal to {@link ErrorCode#OK}, else false
	 */
	public boolean isFailed()
	{
		// Any code other than OK counts as failed, NOT_SUPPORTED included.
		return code != ErrorCode.OK;
	}
	
	/**
	 * @return true if {@link ErrorCode} is equal to {@link ErrorCode#OK}, else false
	 */
	public boolean isSuccessfull()
	{
		return code == ErrorCode.OK;
	}

	/**
	 * @return a {@link String} describing the reason for failure.
	 */
	public String getReasonForFailure()
	{
		// Null for OK, UNKNOWN_ERROR and NOT_SUPPORTED without a reason.
		return reasonForFailure;
	}
}
