package com.renvorio.integration.level23.result;

import com.renvorio.integration.level23.IObjectIdentifier;

import java.io.Serializable;

/**
 * A result message enriched with an {@link IObjectIdentifier}.  Use in case a result
 * can refer to of multiple objects (e.g. series and instance).
 * @param <T> the type of the object attached to this result.
 */
public class ObjectResult<T extends Serializable> extends Result<T> implements Comparable<ObjectResult<?>>
{
	private static final long serialVersionUID = 700261027594030332L;
	private IObjectIdentifier object;
	
	private ObjectResult(IObjectIdentifier objectIdentity, T data, ResultStatus status)
	{
		object = objectIdentity;
		resultStatus = status;
		// setData flattens a Collection argument and drops nulls, so data is never null here.
		setData(data);
	}
	
	private ObjectResult(IObjectIdentifier objectIdentity, String reasonForFailure)
	{
		object = objectIdentity;
		// setData is not called, so getData returns null for a failure result rather than an empty
		// list.
		resultStatus =  ResultStatus.FAILURE(reasonForFailure);
	}

	/**
	 * Construct a new empty failure object
	 * @param objectIdentity the identifying object
	 * @param reasonForFailure an error message
	 * @return a new object
	 */
	public static <T extends Serializable> ObjectResult<T> FAILURE(IObjectIdentifier objectIdentity, String reasonForFailure)
	{
		return new ObjectResult<T>(objectIdentity, reasonForFailure);
	}
	
	/**
	 * Construct a new object marked OK
	 * @param objectIdentity the identifying object
	 * @param data the data belonging to this object
	 * @return a new object
	 */
	public static <T extends Serializable> ObjectResult<T> OK(IObjectIdentifier objectIdentity, T data)
	{
		return new ObjectResult<T>(objectIdentity, data, ResultStatus.OK());
	}
	
	/**
	 * Construct a new object marked UNKNOWN_ERROR
	 * @param objectIdentity the identifying object
	 * @param data the data belonging to this object
	 * @return a new object
	 */
	public static <T extends Serializable> ObjectResult<T> UNKNOWN_ERROR(IObjectIdentifier objectIdentity, T data)
	{
		return new ObjectResult<T>(objectIdentity, data, ResultStatus.UNKNOWN_ERROR());
	}


	/**
	 * Get the identifying object
	 * @return the identifying object
	 */
	public IObjectIdentifier getObject()
	{
		return object;
	}

	/** {@inheritDoc} **/
	@Override
	@SuppressWarnings("unchecked")
	public int compareTo(ObjectResult<?> o)
	{
		// Ordering depends only on the identifier; data and status are ignored. A null identifier
		// on either side throws NullPointerException.
		return object.compareTo(o.getObject());
	}
	
	/** {@inheritDoc} **/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		else
		{
			// The classes must match exactly, so an instance never equals a subclass instance.
			// Equality agrees with compareTo and hashCode, which also use only the identifier.
			return this.getClass() == obj.getClass() && compareTo((ObjectResult<?>) obj) == 0;
		}
	}
	
	/** {@inheritDoc} **/
	@Override
	public int hashCode()
	{
		// Consistent with equals: results with equal identifiers share a hash code whatever their
		// data or status.
		return object.hashCode();
	}
}
