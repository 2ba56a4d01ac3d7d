package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.result.ResultStatus;

/**
 * This interface allows to show an information in the toolbar
 */
public interface IToolbarStatus extends ILevelIntegration {

	/**
	 * This adds or updates an integration given by its id.
	 * 
	 * @param id ID of integration
	 * @param name Name of integration
	 * @param iconData Icon data
	 * @param description Icon description
	 * @return status
	 */
	ExtendedFuture< ResultStatus > addIntegration( String id, String name, byte[] iconData, String description );

}
