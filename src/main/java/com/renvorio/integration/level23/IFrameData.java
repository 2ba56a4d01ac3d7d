package com.renvorio.integration.level23;

import java.io.Serializable;

/**
 * This interface provides methods to read frame data
 */
public interface IFrameData extends Serializable {
	/**
	 * Get access to internal frame reference which can be used to access frame data
	 * 
	 * @return concrete frame data reference object
	 */
	Object getPixelDataReference();

	/**
	 * Allows to inform image server that this frame reference is no longer needed.<br>
	 * Releasing it allows to free used resources (like RAM, CPU, network, etc.).
	 */
	void releasePixelDataReference();

	/**
	 * Get the data representation
	 * 
	 * @return the name of the data representation used to store the frame data
	 */
	String getTransferSyntaxUID();
	
	/**
	 * Returns size of data. (Cannot be called when data represention is URN).
	 * 
	 * @return the size of the frame data
	 */
	int getSize();

	/**
	 * Is this frame original which could be used for analysis?
	 * 
	 * @return true if it is original and otherwise false
	 */
	boolean isOriginal();
}
