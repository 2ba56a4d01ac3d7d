package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.result.ResultStatus;

/**
 * This interface allows to import data into the viewer.
 */
public interface IImport extends ILevelIntegration {
	/**
	 * Import one object
	 * 
	 * @param object object to import
	 * @return status of import
	 */
	ExtendedFuture< ResultStatus > storeObject( IDicomData object );
}
