package com.renvorio.integration.ext;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/** An interface holds the information of a notification.
 * <p>This is used by the {@link IActor} to access information related to the notification.
 * 
 * 
 */
public interface INotificationMessage extends Serializable {

	/** Returns the actor name this message is intended for
	 * 
	 * @return The actors name this message is intended for
	 */
	@Deprecated
	String getForActor();
	
	/** Gets the identifier of the source of the message.
	 * This can be used to identify the source for the IActor
	 */
	String getSource();

	/** Gets the identifier of the Framework part the message was sent to.
	 * This can be used to identify the integration for the message to be sent to
	 */
	String getIntegration();

	/** Holds the name of the method that is called 
	 * 
	 * @return name of the method that is called
	 */
	String getMethodName();
	
	/** Returns a parameter of the message
	 * @param key
	 * @return the value saved to the key
	 */
	Object get(String key);
	
	/** Sets a parameter of the message
	 * @param <T>
	 * @param key
	 * @param value
	 * @return the previous store value or null if there was no previous one.
	 * 			A null return can also indicate that the map previously associated null with key.
	 */
	@Deprecated
	<T> T set(String key, T value);
	
	/** Same semantics as {@link #set(String, Object)}.
	 * Just an alias.
	 * 
	 * @param <T>
	 * @param key
	 * @param value
	 * @return the previous store value or null if there was no previous one.
	 * 			A null return can also indicate that the map previously associated null with key.
	 */
	<T> T put(String key, T value);
	
	/** To access the parameters of the message.
	 * @return the entry set of the parameters
	 */
	Set<Map.Entry<String, Object>> entrySet();
	
	/**
	 * @return A map of the parameters of this message
	 */
	Map<String, Object> getParameters();

}
