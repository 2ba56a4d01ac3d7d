package com.renvorio.integration.level23.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A generic result object.  Consists of a result status and, in case of success, some data.
 * @param <T> the type of the data attached to this result.
 */
public class Result<T extends Serializable> implements Serializable
{
	private static final long serialVersionUID = 5169357321216261032L;

	protected List<T> data;
	protected ResultStatus resultStatus;
	
	/**
	 * Construct a new empty object marked {@link ErrorCode#OK}
	 * @return a new empty object marked {@link ErrorCode#OK}
	 */
	public static <T extends Serializable> Result<T> OK()
	{
		// The cast selects Result(T) over Result(String). Null data gives an empty data list and
		// OK status.
		return new Result<T>((T) null);
	}
	
	/**
	 * Construct a new object marked {@link ErrorCode#OK}
	 * @param data the data to send in this instance
	 * @return a new object marked {@link ErrorCode#OK}
	 */
	public static <T extends Serializable> Result<T> OK(T data)
	{
		return new Result<T>(data);
	}

	/**
	 * Construct a new empty object marked {@link ErrorCode#FAILURE}
	 * @param reasonForFailure a message describing a failure
	 * @return a new empty object marked {@link ErrorCode#FAILURE}
	 */
	public static <T extends Serializable> Result<T> FAILURE(String reasonForFailure)
	{
		// Uses the String constructor, which leaves data null instead of an empty list.
		return new Result<T>(reasonForFailure);
	}

	/**
	 * Construct a new object marked {@link ErrorCode#FAILURE}
	 * @param data the data to send in this instance
	 * @param reasonForFailure a message describing a failure
	 * @return a new object marked {@link ErrorCode#FAILURE}
	 */
	public static <T extends Serializable> Result<T> FAILURE(T data, String reasonForFailure)
	{
		return new Result<T>(data, ResultStatus.FAILURE(reasonForFailure));
	}

	/**
	 * Construct a new object marked {@link ErrorCode#UNKNOWN_ERROR}
	 * @param data the data to send in this instance
	 * @return a new object marked {@link ErrorCode#UNKNOWN_ERROR}
	 */
	public static <T extends Serializable> Result<T> UNKNOWN_ERROR(T data)
	{
		return new Result<T>(data, ResultStatus.UNKNOWN_ERROR());
	}

	/**
	 * Construct a new object marked {@link ErrorCode#NOT_SUPPORTED}
	 * @param data the data to send in this instance
	 * @return a new object marked {@link ErrorCode#NOT_SUPPORTED}
	 */
	public static <T extends Serializable> Result<T> NOT_SUPPORTED(T data)
	{
		return new Result<T>(data, ResultStatus.NOT_SUPPORTED());
	}

	/**
	 * Construct a new object marked {@link ErrorCode#NOT_SUPPORTED}
	 * @param data the data to send in this instance
	 * @param reasonForFailure a message describing a failure
	 * @return a new object marked {@link ErrorCode#NOT_SUPPORTED}
	 */
	public static <T extends Serializable> Result<T> NOT_SUPPORTED(T data, String reasonForFailure)
	{
		return new Result<T>(data, ResultStatus.NOT_SUPPORTED(reasonForFailure));
	}

	/**
	 * Empty constructor
	 */
	public Result()
	{
		// Necessary
	}

	/**
	 * Constructor with data,  marked {@link ErrorCode#OK}
	 * @param data the data to send in this instance
	 */
	@SuppressWarnings("unchecked")
	public Result(T data)
	{
		setData(data);
		resultStatus = ResultStatus.OK();
	}
	
	/**
	 * Constructor with data
	 * @param data the data to send in this instance
	 * @param resultStatus the status information
	 */
	public Result(T data, ResultStatus resultStatus)
	{
		setData(data);
		this.resultStatus = resultStatus;
	}

	/**
	 * Constructor for a failure result
	 * @param reasonForFailure a message describing a failure
	 */
	public Result(String reasonForFailure)
	{
		resultStatus = ResultStatus.FAILURE(reasonForFailure);
	}

	/**
	 * Get a list of data objects attenched to this result.
	 * @return  a list of data object attached to this result.
	 */
	public List<T> getData()
	{
		// Returns the live list. It is null after the empty constructor or the failure
		// constructor, and otherwise never null.
		return data;
	}

	/**
	 * Set the data attached to this object
	 * @param data the data attached to this object
	 */
	@SuppressWarnings("unchecked")
	public void setData(T data)
	{
		// Always replaces earlier data; null input leaves an empty list.
		this.data = new ArrayList<T>();
		// A Collection passed as T is flattened one level: its non-null elements become the data.
		// For example, [a, null, b] gives data [a, b], not a single element holding the list.
		if (data instanceof Collection)
		{
			for (T d : (Collection<T>) data)
			{
				if (d != null)
				{
					this.data.add(d);
				}
			}
		}
		else if (data != null)
		{
			this.data.add(data);
		}
	}
	
	/**
	 * @return whether the operation was successful or not
	 */
	public ResultStatus getResultStatus()
	{
		return resultStatus;
	}

	/**
	 * set the status information
	 * @param resultStatus the status information
	 */
	public void setResultStatus(ResultStatus resultStatus)
	{
		this.resultStatus = resultStatus;
	}
}
