/*
 * Waits on a list of status futures and reports one combined status. The constructor registers one
 * shared CombinedListener on every task. That listener counts completions, and on the last
 * completion or the first failure it builds the combined status, notifies the registered listeners
 * once and then drops them. The get methods do not use the listener: they block on each task in
 * turn.
 */
package com.renvorio.integration.ext;

import com.renvorio.integration.impl.Status;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Combines multiple futures to one.
 * 
 * Listeners are notified once all tasks are done or as soon as one of them
 * has failed.
 *
 */
public class CombinedFuture implements ExtendedFuture<IStatus> {

	private List<ExtendedFuture<IStatus>> tasks;
	private List<PropertyChangeListener> listeners = new LinkedList<PropertyChangeListener>();
	/**
	 * Set only by the listener when it fires and read by isDone from any thread, hence volatile.
	 */
	private volatile IStatus status;
	
	private CombinedListener myListener = new CombinedListener();
	
	private class CombinedListener implements PropertyChangeListener {
		/**
		 * count and failed are guarded by the listener's own monitor, which addListener also
		 * locks.
		 */
		private int count = 0;
		private boolean failed = false;
		
		public synchronized void propertyChange(PropertyChangeEvent evt) {
			count += 1;
			
			if (((IStatus)evt.getNewValue()).isFailed()) {
				failed = true;
			}
			
			// listeners are only notified once
			if ((count == tasks.size() || failed) && listeners != null) {
				IStatus.ErrorCode code;
				
				// Example: with three tasks where the second fails, this fires on the second event
				// with UnspecifiedError, and the third event is ignored.
				if (failed) {
					code = IStatus.ErrorCode.UnspecifiedError;
				} else {
					code = IStatus.ErrorCode.OK;
				}
				
				status = new Status(code);
				PropertyChangeEvent e = new PropertyChangeEvent(CombinedFuture.this, "value", null, status);
				for (PropertyChangeListener el: listeners) {
					el.propertyChange(e);
				}
				listeners = null;
			}
		}
	}
	
	public CombinedFuture(List<ExtendedFuture<IStatus>> tasks) {
		this.tasks = tasks;
		for (ExtendedFuture<IStatus> el: tasks) {
			el.addListener(myListener);
		}
	}
	
	/**
	 * A listener added once the listeners were notified is told the same status at once.
	 */
	public void addListener(PropertyChangeListener l) {
		// Locking myListener means a listener is either added before the notification loop runs or
		// told the final status at once, never missed.
		synchronized (myListener) {
			if (listeners == null)
				l.propertyChange(new PropertyChangeEvent(this, "value", null, status));
			else if (listeners.contains(l) == false)
				listeners.add(l);
		}
	}
	
	/**
	 * Any exception from get, including interruption, yields null instead of propagating; an
	 * interruption stays flagged on the thread.
	 */
	public IStatus getNoInterruption() {
		try {
			return get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		} catch (Exception e) {
			return null;
		}
	}
	
	public void setDone(IStatus.ErrorCode code) {
		throw new UnsupportedOperationException();
	}
	
	public boolean cancel(boolean mayInterruptIfRunning) {
		return false;
	}

	public IStatus get() throws InterruptedException, ExecutionException {
		boolean failed = false;
		
		// Blocks on tasks in list order and stops at the first failed status, so later tasks are
		// not awaited.
		for (ExtendedFuture<IStatus> el: tasks) {
			IStatus s = el.get();
			if (s.isFailed()) {
				failed = true;
				break;
			}
		}
		
		return new Status(failed?IStatus.ErrorCode.UnspecifiedError:null);
	}

	public IStatus get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		boolean failed = false;
		
		// One millisecond budget is shared across all tasks, e.g. 1000 ms in total: if the first
		// task takes 300 ms, the second waits at most 700 ms.
		long wait = unit.toMillis(timeout);
		for (ExtendedFuture<IStatus> el: tasks) {
			long start = System.currentTimeMillis();
			
			IStatus s = el.get(wait, TimeUnit.MILLISECONDS);
			
			wait -= (System.currentTimeMillis() - start);
			
			if (s.isFailed()) {
				failed = true;
				break;
			}
			
			// Reached only after a non-failed task, since a failed status leaves the loop first.
			if (wait < 0)
				throw new TimeoutException();
		}
		
		return new Status(failed?IStatus.ErrorCode.UnspecifiedError:null);
	}

	public boolean isCancelled() {
		return false;
	}

	public boolean isDone() {
		// True only once the listener has built the combined status; get never sets it.
		return status != null;
	}

}
