/*
 * Identifies a series by UID, keeps a back-reference to its StudyIdentity, and gathers its object
 * identifiers and string details. Both collections are created lazily and are null until first
 * filled.
 */
package com.renvorio.integration.level23.identity;

import com.renvorio.integration.level23.IObjectIdentifier;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SeriesIdentity implements Serializable {

    private static final long serialVersionUID = -2604531909647282793L;

    private String seriesUid;

    private StudyIdentity studyIdentity;

    private Set<IObjectIdentifier> objects;

    private Map<String, String> extendedDetails;

    /**
     * Does not register this series with the study; StudyIdentity.addSeries has to be called
     * separately.
     */
    public SeriesIdentity(String seriesUid, StudyIdentity studyIdentity) {
        this.seriesUid = seriesUid;
        this.studyIdentity = studyIdentity;
    }

    /**
     * Keeps the given set itself, so addObject later writes into the caller's set.
     */
    public SeriesIdentity(String seriesUid, StudyIdentity studyIdentity, Set<IObjectIdentifier> objects) {
        this(seriesUid, studyIdentity);
        this.objects = objects;
    }

    public String getSeriesUid() {
        return seriesUid;
    }

    public StudyIdentity getStudyIdentity() {
        return studyIdentity;
    }

    public Set<IObjectIdentifier> getObjects() {
        return objects;
    }

    /**
     * Duplicates are judged by the identifier's own equals. For ObjectIdentity that means UID plus
     * frame, so a second identifier for the same frame is ignored even if its class UID or
     * selection differs.
     */
    public void addObject(IObjectIdentifier object) {
        if (null == objects) {
            objects = new HashSet<IObjectIdentifier>();
        }
        objects.add(object);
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

}
