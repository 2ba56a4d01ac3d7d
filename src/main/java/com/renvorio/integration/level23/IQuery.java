package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IStatus;

/**
 * Query interface for general information.
 */
public interface IQuery extends ILevelIntegration {
	
	/**
	 * This allows to query configuration data.
	 * 
	 * @param key including the full path and key
	 * @return the requested configuration data, <code>null</code> if data for requested key is not available
	 */
	String getConfigKey( String key );

	/**
	 * Query the series sort order as implemented in the KeyImages and AddOn.
	 * 
	 * @return comma-separated list of values containing the series sort order
	 */
	ExtendedFuture< IStatus > getSeriesSortOrder();

	/**
	 * Query Studies by STUDY UID.
	 * 
	 * @param studyInstanceUID the uid of the study
	 * @return the result with the study UID in the list
	 */
	ExtendedFuture< IStatus > queryStudyUID( String studyInstanceUID );

	
}
