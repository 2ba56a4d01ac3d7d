package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.result.Result;

/**
 * This interface allows to create orders.
 */
public interface IOrderCreation extends ILevelIntegration {
	/**
	 * Tell the agility instance to create a order.
	 * @param patientId
	 * @param orderId
	 * @return the Result
	 */
	ExtendedFuture< Result > createOrder( String patientId, String orderId );
}
