package com.renvorio.integration.level23;

/**
 * This interface identifies an object.
 */
public interface IObjectIdentifier extends Comparable< IObjectIdentifier > {
	/**
	 * Get the SOP Instance UID for the object
	 * 
	 * @return SOP Instance UID
	 */
	String getSopInstanceUID();

	/**
	 * Get frame number of the object
	 * 
	 * @return number of the frame which starts with number 1.
	 * 		   And multi-frame objects are identified by zero and they are normally resolved by the callee
	 */
	int getFrame();
}
