package com.renvorio.integration.level23.identity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Can be keyed by study UID, accession number or both, and whichever field a factory does not set
 * stays null. equals is not overridden, so hash sets treat each instance as distinct.
 */
public class StudyIdentity implements Serializable {

    private static final long serialVersionUID = -5467125473615420195L;

    private String studyUid;

    private String accessionNumber;

    private OrderIdentity orderIdentity;

    private Set<SeriesIdentity> seriesIdentities;

    private Map<String, String> extendedDetails;

    /**
     * Protected so that instances come from the factory methods or from subclasses.
     */
    protected StudyIdentity() {
    }

    /**
     * Default factory method to instantiate StudyIdentity objects based on the
     * study uid.
     *
     * @param studyUid
     *          the study uid
     * @return the StudyIdentity instance
     */
    public static StudyIdentity forStudyUid(String studyUid) {
        StudyIdentity studyIdentity = new StudyIdentity();
        studyIdentity.studyUid = studyUid;
        return studyIdentity;
    }

    /**
     * Default factory method to instantiate StudyIdentity objects based on the
     * accession number.
     *
     * @param accessionNumber
     *          the accession number
     * @return the StudyIdentity instance
     */
    public static StudyIdentity forAccessionNumber(String accessionNumber) {
        StudyIdentity studyIdentity = new StudyIdentity();
        studyIdentity.accessionNumber = accessionNumber;
        return studyIdentity;
    }

    /**
     * Default factory method to instantiate StudyIdentity objects based on the
     * study uid together with an accession number.
     *
     * @param studyUid
     *          the study uid
     * @param accessionNumber
     *          the accession number
     * @return the StudyIdentity instance
     */
    public static StudyIdentity forStudyUidAndAccessionNumber(String studyUid,
            String accessionNumber) {
        StudyIdentity studyIdentity = new StudyIdentity();
        studyIdentity.studyUid = studyUid;
        studyIdentity.accessionNumber = accessionNumber;
        return studyIdentity;
    }

    public String getStudyUid() {
        return studyUid;
    }

    public String getAccessionNumber() {
        return accessionNumber;
    }

    public OrderIdentity getOrderIdentity() {
        return orderIdentity;
    }

    /**
     * This accessionNumber and the one on OrderIdentity are separate fields. Setting the order
     * does not change this one.
     */
    public void setOrderIdentity(OrderIdentity orderIdentity) {
        this.orderIdentity = orderIdentity;
    }

    public Set<SeriesIdentity> getSeriesIdentities() {
        return seriesIdentities;
    }

    /**
     * The set is created on the first add, so getSeriesIdentities returns null until then.
     * SeriesIdentity uses identity equality, so only the same instance is deduplicated.
     */
    public void addSeries(SeriesIdentity series) {
        if (null == seriesIdentities) {
            seriesIdentities = new HashSet<SeriesIdentity>();
        }
        seriesIdentities.add(series);
    }

    public Map<String, String> getExtendedDetails() {
        return extendedDetails;
    }

    public void addExtendedDetail(String key, String value) {
        if (null == extendedDetails) {
            extendedDetails = new LinkedHashMap<String, String>();
        }
        extendedDetails.put(key, value);
    }

    /**
     * The study UID and accession number stay mutable after creation, and any code holding this
     * instance sees the change.
     */
    public void setStudyUid(String studyUid) {
        this.studyUid = studyUid;
    }

    public void setAccessionNumber(String accessionNumber) {
        this.accessionNumber = accessionNumber;
    }

}
