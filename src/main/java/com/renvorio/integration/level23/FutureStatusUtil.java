package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.impl.FutureStatus;
import com.renvorio.integration.impl.Status;

/**
 * Every method locks on FutureStatusUtil.class, so calls from different threads run one at a time.
 */
public class FutureStatusUtil {
	
	/**
	 * This creates an empty ExtendedFuture task
	 * 
	 * @return	Empty ExtendedFuture Task
	 */
	public static synchronized < T > ExtendedFuture< T > createTask() {
		return FutureStatus.createFuture();
	}

	/**
	 * This sets an error
	 * 
	 * @param task	Requested task
	 * @param code	Requested error code
	 */
	public static synchronized void setStatusErrorCode( ExtendedFuture< IStatus > task, IStatus.ErrorCode code ) {
		// The cast only succeeds for futures created by createTask or other FutureStatus
		// instances; any other ExtendedFuture throws ClassCastException.
		( (FutureStatus< IStatus >)task ).set( new Status< IStatus >( code ) );
	}
	
	
	/**
	 * This sets the result of a task
	 * 
	 * @param task			Requested task
	 * @param futureResult	Task result that was returned after completion
	 */
	public static synchronized < T > void setExtendedFuture( ExtendedFuture< T > task, T futureResult ) {
		( (FutureStatus< T >)task ).set( futureResult );
	}
	
	

}
