/*
 * Holds a study's identity and status plus two optional flags, verification failed and active,
 * each a nullable Boolean that its getter reads as false unless it is exactly TRUE.
 */
package com.renvorio.integration.level23.result.agility;

import com.renvorio.integration.level23.identity.StudyIdentity;
import com.renvorio.integration.level23.result.StudyInfo;
import com.renvorio.integration.level23.result.StudyStatus;

/**
 * This implementation of StudyInfo is used in Agility.
 *
 */
public class AgilityStudyInfo extends StudyInfo {

	private static final long serialVersionUID = 2186172221726545986L;

	private Boolean verificationFailed;
	private Boolean active;

	public AgilityStudyInfo(StudyIdentity studyIdentity) {
		super(studyIdentity, null);
	}

	/**
	 * Takes active before unverified, the reverse of the five-argument form; verificationFailed
	 * stays null here, so isVerificationFailed returns false.
	 */
	public AgilityStudyInfo(StudyIdentity studyIdentity, StudyStatus studyStatus, Boolean active,
			Boolean unverified) {
		super(studyIdentity, studyStatus, unverified);
		this.active = active;
	}
	
	public AgilityStudyInfo(StudyIdentity studyIdentity, StudyStatus studyStatus, Boolean unverified,
			Boolean verificationFailed, Boolean active) {
		super(studyIdentity, studyStatus, unverified);
		this.verificationFailed = verificationFailed;
		this.active = active;
	}

	public boolean isVerificationFailed() {
		return Boolean.TRUE.equals(verificationFailed);
	}

	public boolean isActive() {
		return Boolean.TRUE.equals(active);
	}

}
