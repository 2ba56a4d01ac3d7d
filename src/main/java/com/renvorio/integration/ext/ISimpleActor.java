package com.renvorio.integration.ext;

import java.util.Properties;

/** Simplified interface to extend the application, see {@link AbstractSimpleActor}.
 *
 * <p>This is the alternative {@link #EXT_PT} to the {@link ITransformer} or the {@link IActor}.
 * 
 * 
 */
public interface ISimpleActor extends ITransformer {

	/** The extension point id to load the Actor.
	 */
	final static String EXT_PT = "com.renvorio.integration.SimpleActor";
	
	/**
	 * Must create properties for this {@link ISimpleActor} and populate it with defaults
	 * 
	 * @return the initialized {@link Properties} object.
	 */
	Properties initConfiguration();

	/** Gives the final start signal to the Actor.
	 *
	 * @param props The properties of the Actor.
	 */
	void start(Properties props);

	/** Stops the Actor and must clean up the resources the Actor uses.
	 *
	 * Done gracefully.
	 */
	void stop();

	/** @return The list of all properties, or null if none.
	 */
	String[] getPropertyList();
	
	/** @return the default values for properties retrievable by {@link #getPropertyList()}
	 */
	String[] getDefaultValues();
	
	/** sets a property for the actor
	 */
	void setProperty(String key, String value);
	
	/** gets a property from the actor
	 */
	String getProperty(String key);

}
