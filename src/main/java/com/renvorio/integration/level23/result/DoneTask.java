package com.renvorio.integration.level23.result;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IStatus;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implementation of a future class with a guaranteed result.
 */
public class DoneTask<T> implements ExtendedFuture<T> {
	private static final long serialVersionUID = -2007431722097670442L;

	/**
	 * Null when built with the empty constructor; get then returns null.
	 */
	private T code;

	/**
     * Empty constructor
     */
    public DoneTask() {}
    
    /**
     * Constructor with result code value.
     * @param code the value to send to all PropertyChangeListeners of this future.
     */
    public DoneTask(T code) {
    	this.code = code;
    }

	/** {@inheritDoc} **/
	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		// The result is fixed at construction, so cancellation never succeeds.
		return false;
	}

	/** {@inheritDoc} **/
	@Override
	public boolean isCancelled() {
		return false;
	}

	/** {@inheritDoc} **/
	@Override
	public boolean isDone() {
		return true;
	}

	/** {@inheritDoc} **/
	@Override
	public T get() throws InterruptedException, ExecutionException {
		return code;
	}

	/** {@inheritDoc} **/
	@Override
	public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		// Never blocks or throws; the timeout is ignored.
		return code;
	}

	/** {@inheritDoc} **/
	@Override
	public void addListener(PropertyChangeListener l) {
		// The listener is called at once on the calling thread with the stored code as new value.
		// It is not kept, so it gets exactly one event. A null listener throws
		// NullPointerException.
		l.propertyChange(new PropertyChangeEvent(this, "value", null, code));
	}

	/**
     * {@inheritDoc}
     * <br/><br/>This implementation does nothing.
     */
	@Override
	public void setDone(IStatus.ErrorCode code) {
	}

	/** {@inheritDoc} **/
	@Override
	public T getNoInterruption() {
		return code;
	}

}
