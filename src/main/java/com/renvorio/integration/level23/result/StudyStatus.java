package com.renvorio.integration.level23.result;

import java.io.Serializable;

/**
 * Enumeration that defines the possible status of a study during dictation
 */
public enum StudyStatus implements Serializable
{
	/**
	 * The study is new
	 */
	NEW,
	/**
	 * Dictation is in progress
	 */
	DICTATION_IN_PROGRESS,
	
	/**
	 * Dictation is paused
	 */
	DICTATION_PAUSED,
	/**
	 * Dictation is completed
	 */
	DICTATED,
	/**
	 * Report has been written
	 */
	REPORTED,
	/**
	 * Report has been approved
	 */
	APPROVED
}
