/*
 * Identifies what an integration call refers to: a patient, a study or explicit SOP instances,
 * through any mix of patient ID, issuer, study UID, accession number and instance UIDs, set by the
 * static factories and changeable through setters. equals and hashCode both compare the string
 * built by getID, so status, modality and modifier never affect identity. Because the setters
 * change fields that getID reads, changing an ObjectID held in a hash-based collection changes its
 * hash code. The toString form is for display only and plays no part in identity.
 */
package com.renvorio.integration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ObjectID
{

	public static final String FIELD_DELIMETER = "&";
	public static final String STUDY_DELIMETER = "\u00A7";

	private String studyUID = null;
	private String patientID = null;
	private String issuerOfPatientId = null;
	private String accessionNr = null;
	/**
	 * Only the list and array forSingleInstance factories set this false, which switches getID to
	 * identity by instance UIDs.
	 */
	private boolean isFullStudy = true;
	private String modalityInStudy = null;
	private String status;
	private List<String> instanceUIDs = null;
	private int modifier = 0;

	public static ObjectID forStudyUID(String studyUID)
	{
		ObjectID o = new ObjectID();
		o.studyUID = studyUID;
		return o;
	}

	public static ObjectID[] forStudyUID(List<String> studyUIDs)
	{
		// One element per UID in list order; an empty list yields an empty array.
		ObjectID[] result = new ObjectID[studyUIDs.size()];
		for (int i = 0; i < studyUIDs.size(); i++) {
			result[i] = forStudyUID(studyUIDs.get(i));
		}
		return result;
	}

	public static ObjectID forStudyUIDPatient(String patientID, String issuerOfPatientId, String studyUID)
	{
		ObjectID o = new ObjectID();
		o.patientID = patientID;
		o.issuerOfPatientId = issuerOfPatientId;
		o.studyUID = studyUID;
		return o;
	}

	public static ObjectID create(String patientID, String issuerOfPatientID, String studyUID, String accessionNR) {
		ObjectID o = new ObjectID();
		o.patientID = patientID;
		o.issuerOfPatientId = issuerOfPatientID;
		o.studyUID = studyUID;
		o.accessionNr = accessionNR;
		return o;
	}

	public static ObjectID forSingleInstance(String patientID, String instanceUID)
	{
		ObjectID o = new ObjectID();
		o.patientID = patientID;
		// isFullStudy stays true here, so identity uses the ID fields and not this instance UID:
		// patient P1 gives the ID "|P1|||" whatever the UID.
		o.instanceUIDs = Collections.singletonList(instanceUID);
		return o;
	}

	public static ObjectID forPatientAccesion(String patientID, String issuerOfPatientId, String accessionNR)
	{
		ObjectID o = new ObjectID();
		o.patientID = patientID;
		o.issuerOfPatientId = issuerOfPatientId;
		o.accessionNr = accessionNR;
		return o;
	}

	public static ObjectID forPatientAccesion(String patientID, String accessionNR) {
		return forPatientAccesion(patientID, null, accessionNR);
	}

	/**
	 * Creates an objectID for the given SOP Instance UIDs
	 * @param instanceUIDs - the list of sop instance uids. The list is used directly, not copied
	 * @return the newly create object
	 */
	public static ObjectID forSingleInstance(List<String> instanceUIDs) {
		ObjectID o = new ObjectID();
		// Later changes to the caller's list therefore also change equals and hashCode.
		o.instanceUIDs = instanceUIDs;
		o.isFullStudy = false;
		return o;
	}
	
	/**
	 * Creates an objectID for the given SOP Instance UIDs
	 * @param instanceUIDs - the sop instance uids
	 * @return the newly create object
	 */
	public static ObjectID forSingleInstance(String[] instanceUIDs) {
		ObjectID o = new ObjectID();
		// Copying into an ArrayList detaches the result from the caller's array and makes it
		// resizable.
		o.instanceUIDs = new ArrayList<>(Arrays.asList(instanceUIDs));
		o.isFullStudy = false;
		return o;
	}

	public List<String> getInstanceUIDs()
	{
		return instanceUIDs;
	}

	public boolean isFullStudy() {
		return isFullStudy;
	}
	
	public boolean isEmpty()
	{
		// Issuer, status, modality and modifier are ignored here, and a non-null but empty
		// instance list still counts as not empty.
		return patientID == null && studyUID == null && accessionNr == null && instanceUIDs == null;
	}

	public String getAccessionNr()
	{
		return accessionNr;
	}

	public String getPatientID()
	{
		return patientID;
	}

	public String getIssuerOfPatientID()
	{
		return issuerOfPatientId;
	}

	public String getStudyUID()
	{
		return studyUID;
	}

	public void setAccessionNr(String accessionNr)
	{
		this.accessionNr = accessionNr;
	}

	public void setPatientID(String patientID)
	{
		this.patientID = patientID;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getModalityInStudy()
	{
		return modalityInStudy;
	}

	
	public void setModalityInStudy(String modalityInStudy)
	{
		this.modalityInStudy = modalityInStudy;
	}

	public void setIssuerOfPatientID(String issuerOfPatientID)
	{
		this.issuerOfPatientId = issuerOfPatientID;
	}

	public void setStudyUID(String studyUID)
	{
		this.studyUID = studyUID;
	}

	public int getModifier()
	{
		return modifier;
	}

	public void setModifier(int modifier)
	{
		this.modifier = modifier;
	}

	/** builds the identity string used by equals and hashCode */
	private String getID()
	{
		StringBuilder buf = new StringBuilder();
		// Full-study identity uses the four ID fields only, each ended by "|", with null read as
		// empty; status, modality, modifier and instance UIDs take no part.
		if (isFullStudy) {
			// Example: study 1.2 and patient P1 with the other two null give "1.2|P1|||".
			buf.append(studyUID == null ? "" : studyUID).append("|");
			buf.append(patientID == null ? "" : patientID).append("|");
			buf.append(issuerOfPatientId == null ? "" : issuerOfPatientId).append("|");
			buf.append(accessionNr == null ? "" : accessionNr).append("|");
		} else {
			// Order matters: instance lists [a, b] and [b, a] give "a|b|" and "b|a|", so they are
			// not equal.
			for (String el : instanceUIDs) {
				buf.append(el).append("|");
			}
		}
		return buf.toString();
	}

	@Override
	public boolean equals(Object obj)
	{
		// instanceof also rejects null.
		if (!(obj instanceof ObjectID)) {
			return false;
		}

		return getID().equals(((ObjectID) obj).getID());

	}

	@Override
	public int hashCode()
	{
		return getID().hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder s = new StringBuilder(128);

		if (patientID != null) {
			s.append("patientID=").append(patientID);
		}

		if (issuerOfPatientId != null) {
			// The issuer follows the patient ID with "&" and no label; e.g. P1, issuer X and study
			// 1.2 print "patientID=P1&X,studyUID=1.2".
			s.append("&").append(issuerOfPatientId);
		}

		if (studyUID != null) {
			appendParameter(s);
			s.append("studyUID=").append(studyUID);
		}

		if (accessionNr != null) {
			appendParameter(s);
			s.append("accessionNr=").append(accessionNr);
		}

		if (instanceUIDs != null) {
			appendParameter(s);
			// Only the number of instance UIDs is printed, not the UIDs.
			s.append("Explizit SOPInstanceUIDs:").append(instanceUIDs.size());
		}

		return s.toString();
	}

	private void appendParameter(StringBuilder buffer) {
		// A comma goes in only after earlier text, so the output never starts with one.
		if (buffer.length() != 0) {
			buffer.append(',');
		}
	}
}
