/*
 * Base for command messages: each instance carries an actor object, a transformer object and its
 * own future, and setStatus completes that future.
 */
package com.renvorio.integration.messages;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.ICommandMessage;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.impl.FutureStatus;
import com.renvorio.integration.impl.Status;

public abstract class AbstractCommandMessage implements ICommandMessage {

	protected Object actorObject;
	private Object transformerObject;

	/** The embedded task. */
	private FutureStatus task = FutureStatus.createFuture();

	@Override
	public Object getActorObject() {
		return actorObject;
	}

	@Override
	public final ExtendedFuture<IStatus> getTask() {
		return task;
	}

	@Override
	public final void setStatus(IStatus status) {
		// Only Status results get both objects copied onto them; any other IStatus goes into the
		// future unchanged.
		if(status instanceof Status) {
			((Status) status).setActorObject(actorObject);
			((Status) status).setTransformerObject(transformerObject);
		}
		// Completes the future after the copy, so a caller waiting on getTask already sees both
		// objects on the status.
		task.set(status);
	}

	@Override
	public Object getTransformerObject() {
		return transformerObject;
	}

	@Override
	public void setActorObject(Object obj) {
		actorObject = obj;
	}

	@Override
	public void setTransformerObject(Object obj) {
		this.transformerObject = obj;
	}

}
