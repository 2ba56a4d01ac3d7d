package com.renvorio.integration.ext;

import java.util.Properties;

/**
 * Interface for an Actor (Java) to be instantiated by an Transformer (e.g.
 * IntegrationController).
 * 
 * 
 */
public interface IActor {

	/**
	 * Generic extension point of this {@link IActor}.
	 * */
	String EXT_PT = "com.renvorio.integration.Actor";

	/**
	 * Starts this {@link IActor} instance with the given dispatcher.
	 * 
	 * @param newDispatcher
	 *            An {@link IActorDispatcher} instance
	 * @param props
	 *            An initialized {@link Properties} object
	 */
	void start(IActorDispatcher newDispatcher, Properties props);

	/** Stops the {@link IActor} gracefully and cleans up resources. **/
	void stop();

	/**
	 * Must create properties for this {@link IActor} and populate it with defaults
	 * 
	 * @return the initialized {@link Properties} object.
	 */
	Properties initConfiguration();

	/**
	 * @return The list of all properties this {@link IActor} offers
	 */
	String[] getPropertyList();

	/**
	 * @return the default values for properties retrievable by {@link #getPropertyList()}
	 */
	String[] getDefaultValues();

}
