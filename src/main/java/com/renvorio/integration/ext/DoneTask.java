package com.renvorio.integration.ext;

import com.renvorio.integration.impl.Status;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Future representing a task that is already done
 *
 * The task and its return value is provided at construction.
 *
 */
public class DoneTask implements ExtendedFuture<IStatus> {

	private IStatus status;
	
	/**
	 * Leaves the status null, so get, getNoInterruption and listeners all see null.
	 */
	public DoneTask() {
		// empty
	}
	
	/** Initializes the task with a given {@link IStatus.ErrorCode}.
	 *
	 * @param code The code the task should return
	 */
	public DoneTask(IStatus.ErrorCode code) {
		// Wraps the code in a new Status, and every later get returns that same instance.
		this(new Status(code));
	}

	/** Initializes the task with a given {@link IStatus}.
	 *
	 * @param status The status the task should return
	 */
	public DoneTask(IStatus status) {
		this.status = status;
	}
	
	/** Currently, a DoneTask cannot be canceled.
	 *
	 * @param mayInterruptIfRunning Ignored.
	 * @return false
	 */
	public boolean cancel(boolean mayInterruptIfRunning) {
		return false;
	}

	/** Returns the value of the done task.
	 *
	 * @return The value of the done task.
	 */
	public IStatus get() throws InterruptedException, ExecutionException {
		return status;
	}

	/** Returns the value of the done task.
	 *
	 * @param timeout Ignored.
	 * @param unit Ignored.
	 * @return The value of the done task.
	 */
	public IStatus get(long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		// Never blocks, so the timeout cannot expire and TimeoutException is never thrown.
		return get();
	}

	/** Currently, a DoneTask cannot be canceled.
	 *
	 * @return false
	 */
	public boolean isCancelled() {
		return false;
	}

	/** Returns always true
	 *
	 * @return true
	 */
	public boolean isDone() {
		return true;
	}

	/** Notifies the given listener immediately.
	 *
	 * @param l The listener to be notified.
	 */
	public void addListener(final PropertyChangeListener l) {
		// The listener runs synchronously on the calling thread before this method returns. It is
		// not stored, so it fires exactly once.
		l.propertyChange(new PropertyChangeEvent(this, "value", null, status));
	}

	/** Returns the value (the same as get)
	 *
	 * @return The value of the done task.
	 */
	public IStatus getNoInterruption() {
		return status;
	}

	/** Unsupported operation.
	 *
	 */
	public void setDone(IStatus.ErrorCode code) {
		throw new UnsupportedOperationException();
	}
	
}
