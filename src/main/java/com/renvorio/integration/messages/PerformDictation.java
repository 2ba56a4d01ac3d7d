/*
 * Command to start dictation for a study; the template argument is stored in the field named type.
 */
package com.renvorio.integration.messages;

import com.renvorio.integration.ObjectID;

public class PerformDictation extends AbstractCommandMessage {

	public final ObjectID study;
	public final String type;

	public PerformDictation(ObjectID study, String template) {
		this.study = study;
		this.type = template;
	}

}
