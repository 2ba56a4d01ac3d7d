/*
 * Sample integration contributed with the viewer stand-in, so that the start shows both directions.
 */
package com.renvorio.viewer;

import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.ObjectID;
import com.renvorio.integration.ext.AbstractTransformer;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IActorMessage;
import com.renvorio.integration.ext.INotificationMessage;
import com.renvorio.integration.ext.IStatus;

/**
 * Turns the sample actor's message into viewer commands and prints the notifications it gets.
 */
public class SampleTransformer extends AbstractTransformer {

	public ExtendedFuture<IStatus> show(IActorMessage message) {
		ObjectID study = ObjectID.forStudyUID(message.get("studyUID"));
		fdispatcher.addToList(study, IDesktopIntegrationListener.AddOption.Normal);
		return fdispatcher.showStudy(study, null);
	}

	public void studyChanged(INotificationMessage notification) {
		System.out.println("sample transformer: studyChanged " + notification.get("study"));
	}

	public void logout(INotificationMessage notification) {
		System.out.println("sample transformer: logout");
	}
}
