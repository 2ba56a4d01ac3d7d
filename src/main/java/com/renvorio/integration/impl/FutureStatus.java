/*
 * A future completed by calling set or setDone rather than by running a task, which also notifies
 * PropertyChangeListeners of the value. Waiters use get or getNoInterruption; listeners added
 * before completion are called from set, later ones at once with the stored value. cancel and run
 * are disabled, so no other path completes it.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IStatus;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class FutureStatus<T> extends FutureTask<T> implements ExtendedFuture<T> {

    /**
     * Placeholder task for the no-argument constructors; its call never runs because run is
     * blocked.
     */
    private static class SetterCallable<T> implements Callable<T> {
        
        public T call() throws Exception {
            throw new UnsupportedOperationException("Should not be called");
        }
    }

    private List<PropertyChangeListener> listeners = new LinkedList<PropertyChangeListener>();

    private FutureStatus(SetterCallable<T> callable) {
        super(callable);
    }

    @Deprecated
    public static FutureStatus createFuture() {
        return new FutureStatus(new SetterCallable());
    }

    public FutureStatus(Callable<T> callable) {
        super(callable);
    }

    public FutureStatus(Runnable runnable, T result) {
        super(runnable, result);
    }

    public FutureStatus() {
        this(new SetterCallable<T>());
    }

    /**
     * Always returns false without cancelling.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    public void run() {
        throw new IllegalStateException("This cannot be runned from outside");
    }

    /**
     * Synchronized with addListener, so each listener is notified exactly once: here, or
     * immediately in addListener when it is added later. The list is set to null to mark
     * completion, and a later set changes nothing.
     */
    @Override
    public synchronized void set(T v) {
        if (listeners == null) return;
        super.set(v);
        PropertyChangeEvent e = new PropertyChangeEvent(this, "value", null, v);
        for (PropertyChangeListener l : listeners) {
            l.propertyChange(e);
        }
        listeners = null;
    }

    /**
     * Wraps the error code in a Status and completes with it; does nothing if already set.
     */
    public void setDone(IStatus.ErrorCode code) {
        set((T)new Status<T>(code));
    }

    /**
     * Blocks until set; on interruption restores the thread's interrupt flag and returns null, and
     * any other exception also yields null.
     */
    public T getNoInterruption() {
        try {
            return get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A listener already in the list is not added twice.
     */
    public synchronized void addListener(PropertyChangeListener l) {
        List<PropertyChangeListener> safeListeners = listeners;
        if (safeListeners == null) {
            PropertyChangeEvent e = new PropertyChangeEvent(this, "value", null, getNoInterruption());
            l.propertyChange(e);
        } else if (!safeListeners.contains(l)) {
            safeListeners.add(l);
        }
    }
}
