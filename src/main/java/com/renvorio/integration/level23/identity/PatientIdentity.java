/*
 * Identifies a patient by a final id and issuer and collects the StudyIdentity objects and string
 * details attached to that patient. Both collections stay null until first filled. Instances
 * compare by reference, because equals and hashCode are not overridden.
 */
package com.renvorio.integration.level23.identity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PatientIdentity implements Serializable {

    private static final long serialVersionUID = -7052845763327091740L;

    private final String id;

    private final String issuer;

    private Set<StudyIdentity> studies;

    private Map<String, String> extendedDetails;

    public PatientIdentity(String id, String issuer) {
        this.id = id;
        this.issuer = issuer;
    }

    /**
     * Stores the given set itself, so later addStudy calls also change the caller's set.
     */
    public PatientIdentity(String id, String issuer, Set<StudyIdentity> studies) {
        this(id, issuer);
        this.studies = studies;
    }

    public String getId() {
        return id;
    }

    public String getIssuer() {
        return issuer;
    }

    public Set<StudyIdentity> getStudies() {
        return studies;
    }

    /**
     * Creates a HashSet on first use. StudyIdentity does not override equals, so a study is
     * skipped as a duplicate only when the same object is added again.
     */
    public void addStudy(StudyIdentity study) {
        if (null == studies) {
            studies = new HashSet<StudyIdentity>();
        }
        studies.add(study);
    }

    public Map<String, String> getExtendedDetails() {
        return extendedDetails;
    }

    /**
     * Lazily creates an insertion-ordered map; a repeated key replaces its value.
     */
    public void addExtendedDetail(String key, String value) {
        if (null == extendedDetails) {
            extendedDetails = new LinkedHashMap<String, String>();
        }
        extendedDetails.put(key, value);
    }

    /**
     * The issuer is left null.
     */
    public static PatientIdentity forPatientId(String patientId) {
        return new PatientIdentity(patientId, null);
    }

    public static PatientIdentity forPatientIdAndIssuer(String patientId, String issuer) {
        return new PatientIdentity(patientId, issuer);
    }
}
