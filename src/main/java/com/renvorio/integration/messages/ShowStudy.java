/*
 * Command to show an object with a hanging protocol hint; the three-argument form also copies the
 * actor object from another message.
 */
package com.renvorio.integration.messages;

import com.renvorio.integration.ObjectID;
import com.renvorio.integration.ext.IActorMessage;

public class ShowStudy extends AbstractCommandMessage {

	public static final String LOAD_IF_MISSING = "LOAD";

	public final ObjectID object;
	public final String hangingProtocolHint;

	public ShowStudy(ObjectID object, String hangingProtocolHint) {
		this.object = object;
		this.hangingProtocolHint = hangingProtocolHint;
	}

	/**
	 * Reads the actor object first, so a null m throws NullPointerException before any field is
	 * set.
	 */
	public ShowStudy(ObjectID object, String hangingProtocolHint, IActorMessage m) {
		actorObject = m.getActorObject();
		this.object = object;
		this.hangingProtocolHint = hangingProtocolHint;
	}

}
