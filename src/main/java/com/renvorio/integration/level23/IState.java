package com.renvorio.integration.level23;

/**
 * This interface provides methods to store additional data.<br>
 * The data is transient data therefore I strongly recommend using distinct sections and keys
 * for different integrations to avoid data overriding.<br>
 * The extra data is temporary and can be overwritten by another application without the knowledge of another application.<br>
 * These methods can be used if an integrations requires a temporary state.
 */
public interface IState extends ILevelIntegration {
	/**
	 * Get the current value of the given key in the given section
	 * 
	 * @param section section name
	 * @param key key name
	 * @return value of this expression inside the section, <code>null</code> is returned if expression is not available in the given section
	 */
	String get( String section, String key );

	/**
	 * Set the current value of the given expression in the given section
	 * 
	 * @param section section name
	 * @param key key name
	 * @param value value name
	 */
	void set( String section, String key, String value );
}
