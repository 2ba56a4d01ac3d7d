/*
 * Command setting a new status string for an object; the three-argument form also copies the actor
 * object from another message, while the two-argument form leaves it null.
 */
package com.renvorio.integration.messages;

import com.renvorio.integration.ObjectID;
import com.renvorio.integration.ext.IActorMessage;

public class SetStatus extends AbstractCommandMessage {

	public final ObjectID obj;
	public final String newStatus;

	public SetStatus(ObjectID obj, String newStatus) {
		this.obj = obj;
		this.newStatus = newStatus;
	}

	public SetStatus(ObjectID obj, String newStatus, IActorMessage m) {
		actorObject = m.getActorObject();
		this.obj = obj;
		this.newStatus = newStatus;
	}
}
