package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.identity.PatientIdentity;
import com.renvorio.integration.level23.result.Result;

/**
 * This interface controls the search in ProSeqa.
 */
public interface ISearch extends ILevelIntegration{
	/**
	 * Open the given patient identity for search.
	 *
	 * @param p patient to open
	 * @return an error will be returned if ProSeqa classes can not be handled
	 */
	ExtendedFuture<Result> openPatient( PatientIdentity p );

	/**
	 * Close the patient for search.
	 *
	 * @return result of the operation
	 */
	ExtendedFuture<Result> closePatient();

}
