package com.renvorio.integration.ext;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/** Message wrapper for the Actor's framework dispatcher.
 * 
 * The IActorMessage will be filled by the ITransformer with the command that has to be
 * executed by this Actor.
 * 
 */
public interface IActorMessage extends Serializable {

	/** @return The method of the actor
	 *  */
	String getMethod();
	
	/** Accesses an Actors object.
	 *
	 * This object is only seen by the Actor and by the client which is using the framework.
	 *
	 * @return The object the Actor acts on.
	 */
	Object getActorObject();

	/** Sets the object the Actor acts on.
	 * 
	 * @param object The Actor object is an object that is treated by the framework where no prior knowledge about it should be
	 * necessary to implement the framework
	 */
	void setActorObject(Object object);

	/** Returns the SecurityContext of the given message.
	 * 
	 * Can be used by the {@link IActor} to identify the sender of the message and handle the message accordingly.
	 * 
	 * @return The security context object or null if there is none attached.
	 */
	ISecurityContext getSecurityContext();

	/** Sets the security context for the message.
	 *
	 * @param context The current {@link ISecurityContext}.
	 */
	void setSecurityContext(ISecurityContext context);

	/** Returns true if the parameters contain the given key.
	 *
	 * @param key The key to be searched for.
	 * @return true if the key occurs, false otherwise.
	 */
	boolean containsKey(Object key);


	/** Returns the entry set of the parameters.
	 *
	 * @return the current entrySet
	 *
	 * @see java.util.Map#entrySet()
	 * */
	Set<Map.Entry<String, String>> entrySet();

	/**
	 * Returns the value of a parameter.
	 * 
	 * @param key The name of the parameter.
	 * @return The value corresponding to the given key.
	 * 
	 * @see java.util.Map#get(Object)
	 */
	String get(String key);

	/**
	 * Adds the mapping to the parameters of the message. Same behaviour as
	 * {@link java.util.Map#put(Object, Object)}
	 * 
	 * @param key
	 *            The name of the parameter.
	 * @param value
	 *            The value of the parameter.
	 * @return the previous value associated with key, or null if there was no mapping for key.
	 *         A null return can also indicate that the map previously associated null with key
	 */
	String put(String key, String value);

	/**
	 * Removes the mapping from the parameters of the message. Same behaviour as
	 * {@link java.util.Map#remove(Object)}
	 * 
	 * @param key
	 *            The name of the parameter.
	 * @return the previous value associated with key, or null if there was no mapping for key.
	 */
	String remove(Object key);

	/**
	 * Returns the parameters of the message.
	 * 
	 * @return A map containing all the parameters used for the message.
	 */
	Map<String, String> getParameters();
	
	/** Gets the identifier of the source of the message.
	 * This can be used to identify the source for the IActor
	 */
	String getSource();

	/** Gets the identifier of the Framework part the message was sent to. 
	 * This can be used to identify the integration for the message to be sent to
	 */
	String getIntegration();

}
