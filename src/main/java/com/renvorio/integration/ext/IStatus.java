package com.renvorio.integration.ext;

import com.renvorio.integration.ObjectID;

import java.io.Serializable;

/** A wrapper for results passed between an {@link ITransformer} and an {@link IActor}.
 *
 * This {@code IStatus} references to all objects the {@link IActor} returned to the ITransformer.
 *
 * @param <T> The type of the return value object.
 */
public interface IStatus<T> extends Serializable {

	/** Indicates whether the delivered message returns a failure.
	 * 
	 * @return true if the return value represents a failure.
	 */
	boolean isFailed();

	/** Indicates whether the delivered message returns a successful operation.
	 *
	 * @return true if the return value represents success.
	 */
	boolean isSuccessfull();

	/** Returns arrays of object references.
	 * 
	 * @return A list of {@link ObjectID} instances or null
	 */
	public ObjectID[] getReturnedObjects();

	/** Returns the {@link ErrorCode} indicating the result of the current {@code Command}.
	 * 
	 * <br> This method shall be used by the {@link ITransformer} to check for errors during the call and for example show
	 * some kind of information to the user.
	 * 
	 * @return The {@link ErrorCode} of the current {@code Command} execution.
	 */
	ErrorCode getErrorCode();

	/**
	 * @return An additional message to return
	 */
	String getAdditionalInformation();
	
	/** To access an object directly from the {@link ITransformer}.
	 * 
	 * @return The object the IActor returned.
	 */
	Object getTransformerObject();

	/** This object can be seen only by the IActor and by the client that uses the framework.
	 *
	* @return The object the IActor returned.
	 */
	Object getActorObject();

	/** Returns the value of the result.
	 * 
	 * @return The value or null.
	 */
	T getValue();

	/** The error codes that will be set by completed commands on return. */
	enum ErrorCode implements Serializable {
		/** No error. */
		OK,
		/** There was an error but no reason could be determined. */
		UnspecifiedError,
		/** The UID could not be found. */
		UIDNotFound,
		/** The study could not be found in the list. */
		StudyNotInList,
		/** The User is not logged in. */
		NotLoggedIn,
		/** There was a Script error while executing scripts. */
		ScriptError,
		/** The script engine could not be loaded or was not found. */
		NoScriptEngine,
		/** The framework could not hand over message correctly. */
		FrameworkError,
		/** The command is not supported. */
		UnsupportedCommand,
		/** Tried to login, but the credentials were rejected. */
		LoginFailed,
		/** The command was canceled before it could be completed. */
		Canceled
	}

}
