package com.renvorio.integration.ext;

import java.beans.PropertyChangeListener;
import java.util.concurrent.Future;

/** A generic extension of {@link java.util.concurrent.Future}.
 *
 * It extends Future by a notification mechanism, explicit completion and uninterruptible retrieval of the result.
 * 
 * @param <T> The type of the return value
 *
 */
public interface ExtendedFuture<T> extends Future<T> {

	/** Adds a {@link PropertyChangeListener} to be notified when the task is done.
	 */
	void addListener(PropertyChangeListener l);
	
	/** Ends the task immediately with the given ErrorCode.
	 * 
	 * @param code The ErrorCode of the completed task.
	 */
	void setDone(IStatus.ErrorCode code);
	
	/** Equivalent to {@link #get()} but will not be interrupted.
	 */
	T getNoInterruption();
	
}
