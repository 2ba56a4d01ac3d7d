package com.renvorio.integration.ext;

/** Message wrapper for a command.
 * <p>This interface is used to get the necessary objects and objects returned to the {@link ITransformer}.
 *  
 */
public interface ICommandMessage {

	/** Accesses the Actors object.
	 *
	 * This object is seen only by the Actor and by the client that uses the framework.
	 * 
	 *@return The object the Actor acts on.
	 */
	Object getActorObject();
	
	/** Accesses the object returned to the transformer.
	 *<p>This returned object can be accessed by the ITransformer /the framework.
	 *
	 *@return The object the Actor returned.
	 */
	Object getTransformerObject();
	
	/** Sets the object the Actor acts on.
	 * 
	 *@param obj The object the client want to get back from the Actor.
	 */
	void setActorObject(Object obj);

	/** This object can be read by the {@link ITransformer}.
	 * It is one part of the {@link IStatus} and holds information about the execution of the message
	 * by the {@link IActor}.
	 * 
	 *@param obj the object returned by the {@link IActor} used to advise the {@link ITransformer} of the execution state.
	 */
	void setTransformerObject(Object obj);
	
	/** Sets the status of the message.
	 *
	 * @param status The {@link IStatus} that should be returned by the ITransformer.
	 */
	void setStatus(IStatus status);
	
	/**
	 * @return The task belonging to the command currently executed.
	 */
	ExtendedFuture<IStatus> getTask();

}
