package com.renvorio.integration.messages;

import com.renvorio.integration.ObjectID;

/**
 * This message is sent to the desktop to advise it to find a study.
 */
public class FindStudy extends AbstractCommandMessage {

	public final ObjectID study;

	/**
	 * The study is stored as given; null is not rejected here.
	 */
	public FindStudy(ObjectID study) {
		this.study = study;
	}
}
