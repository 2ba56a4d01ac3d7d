/*
 * Command reporting a study's new dictation state; both fields are fixed at construction and the
 * actor object is left unset.
 */
package com.renvorio.integration.messages;

import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.ObjectID;

public class DictationChanged extends AbstractCommandMessage {

	public final ObjectID study;
	public final IDesktopIntegrationListener.DictationState state;

	public DictationChanged(ObjectID study, IDesktopIntegrationListener.DictationState state) {
		this.study = study;
		this.state = state;
	}

}
