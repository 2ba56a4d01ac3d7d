/*
 * Sample integration contributed with the viewer stand-in, so that the start shows both directions.
 */
package com.renvorio.viewer;

import com.renvorio.integration.ext.AbstractActor;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IActorDispatcher;
import com.renvorio.integration.ext.IActorMessage;
import com.renvorio.integration.ext.IStatus;

import java.util.Properties;

/**
 * Asks its transformer to show a study.
 */
public class SampleActor extends AbstractActor {

	public static final String NAME = "sample";

	@Override
	public void start(IActorDispatcher newDispatcher, Properties props) {
		start(newDispatcher);
	}

	@Override
	public void stop() {
		System.out.println("sample actor: stopped");
	}

	public ExtendedFuture<IStatus> show(String studyUID) {
		IActorMessage message = createMessage("show");
		message.put("studyUID", studyUID);
		return sendMessage(message);
	}
}
