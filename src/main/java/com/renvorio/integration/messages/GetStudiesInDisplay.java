/*
 * Command asking for the studies in the display; it takes its actor object from the given message.
 */
package com.renvorio.integration.messages;

import com.renvorio.integration.ext.IActorMessage;

public class GetStudiesInDisplay extends AbstractCommandMessage {

	public GetStudiesInDisplay(IActorMessage m) {
		super.setActorObject(m.getActorObject());
	}

}
