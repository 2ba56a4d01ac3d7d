/*
 * Bundles a study's identity and status, both fixed at construction, with a mutable map of extra
 * values keyed by string. The deprecated unverified flag is a nullable Boolean, null unless set by
 * the three-argument constructor or setUnverified.
 */
package com.renvorio.integration.level23.result;

import com.renvorio.integration.level23.identity.StudyIdentity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StudyInfo implements Serializable
{
	private static final long serialVersionUID = -7878318551911703167L;

	private final StudyIdentity studyIdentity;
	private final StudyStatus studyStatus;
	/**
	 * A HashMap, so a repeated key overwrites the earlier value, a missing key reads as null, and
	 * getAdditionalInfo() hands out this same map rather than a copy.
	 */
	private final Map<String, Object> additionalInfo;
	
	@Deprecated
	private Boolean unverified;
	
	public StudyInfo(StudyIdentity studyIdentity, StudyStatus studyStatus)
	{
		this.studyIdentity = studyIdentity;
		this.studyStatus = studyStatus;
		additionalInfo = new HashMap<String, Object>();
	}
	
	@Deprecated
	public StudyInfo(StudyIdentity studyIdentity, StudyStatus studyStatus, Boolean unverified)
	{
		this.studyIdentity = studyIdentity;
		this.studyStatus = studyStatus;
		additionalInfo = new HashMap<String, Object>();
		
		this.unverified = unverified;
	}
	
	public StudyIdentity getStudyIdentity()
	{
		return studyIdentity;
	}
	
	public StudyStatus getStudyStatus()
	{
		return studyStatus;
	}
	
	public Map<String, Object> getAdditionalInfo()
	{
		return additionalInfo;
	}
	
	public Object getAdditionalInfo(String key)
	{
		return additionalInfo.get(key);
	}
	
	public void addAdditionalInfo(String key, Object value)
	{
		additionalInfo.put(key, value);
	}
	
	@Deprecated
	public boolean isUnverified() {
		// Null counts as false, for example after the two-argument constructor, while
		// getUnverified still returns the raw null.
		return unverified == null ? false : unverified;
	}

	@Deprecated
	public Boolean getUnverified() {
		return unverified;
	}

	@Deprecated
	public void setUnverified(Boolean unverified) {
		this.unverified = unverified;
	}
}
