package com.renvorio.integration.level23;

import java.io.Serializable;

/**
 * This interface provides methods to read dicom data
 */
public interface IDicomData extends Serializable {
	/**
	 * Get concrete dicom data object
	 * 
	 * @return the concrete dicom data object
	 */
	Object getDicomDataObject();

	/**
	 * Get a string from the dataset
	 * 
	 * @param tag dataset tag
	 * @return the string for the tag
	 */
	String getString( int tag );

	/**
	 * Get an int from the dataset
	 * 
	 * @param tag dataset tag
	 * @return the value for the tag
	 */
	int getInt( int tag );

	/**
	 * Get a double from the dataset
	 * 
	 * @param tag dataset tag
	 * @return the value for the tag
	 */
	double getDouble( int tag );

	/**
	 * Get a array of strings from the dataset
	 * 
	 * @param tag dataset tag
	 * @return the value for the tag
	 */
	String[] getStrings( int tag );
}
