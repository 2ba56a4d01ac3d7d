/*
 * Identifies one frame of a DICOM object by SOP instance UID and frame number, with a link back to
 * its SeriesIdentity, an optional SOP class UID, a selection flag and an optional key/value detail
 * map. Equality, hashing and ordering all use only the instance UID and the frame number. Two
 * identities that differ only in class UID, selection or series therefore count as the same key,
 * for example in SeriesIdentity's object set.
 */
package com.renvorio.integration.level23.identity;

import com.renvorio.integration.level23.IObjectIdentifier;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectIdentity implements IObjectIdentifier, Serializable {

    private static final long serialVersionUID = -1729572122012710697L;

    private String sopInstanceUid;

    private String sopClassUid;

    private boolean isSelected;

    private int frameNumber;

    private SeriesIdentity seriesIdentity;

    private Map<String, String> extendedDetails;

    /**
     * Leaves sopClassUid null and isSelected false.
     */
    public ObjectIdentity(String sopInstanceUid, int frameNumber, SeriesIdentity seriesIdentity) {
        this.sopInstanceUid = sopInstanceUid;
        this.frameNumber = frameNumber;
        this.seriesIdentity = seriesIdentity;
    }

    public ObjectIdentity(String sopInstanceUid, String sopClassUid, int frameNumber, SeriesIdentity seriesIdentity, boolean isSelected) {
        this(sopInstanceUid, frameNumber, seriesIdentity);
        this.sopClassUid = sopClassUid;
        this.isSelected = isSelected;
    }

    /**
     * The frame number stays 0 and isSelected stays false with this constructor.
     */
    public ObjectIdentity(String sopInstanceUid, String sopClassUid, SeriesIdentity seriesIdentifier) {
        this.sopInstanceUid = sopInstanceUid;
        this.sopClassUid = sopClassUid;
        this.seriesIdentity = seriesIdentifier;
    }

    public SeriesIdentity getSeriesIdentity() {
        return seriesIdentity;
    }

    public String getSopClassUid() {
        return sopClassUid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getSopInstanceUID() {
        return sopInstanceUid;
    }

    public int getFrame() {
        return frameNumber;
    }

    public Map<String, String> getExtendedDetails() {
        return extendedDetails;
    }

    /**
     * The map is created on the first call, so getExtendedDetails returns null until then.
     * LinkedHashMap keeps insertion order, and a repeated key overwrites its earlier value.
     */
    public void addExtendedDetail(String key, String value) {
        if (null == extendedDetails) {
            extendedDetails = new LinkedHashMap<String, String>();
        }
        extendedDetails.put(key, value);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the same two fields that equals compares, which keeps hashCode consistent with
        // equals.
        result = prime * result + frameNumber;
        result = prime * result + ((sopInstanceUid == null) ? 0 : sopInstanceUid.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ObjectIdentity other = (ObjectIdentity) obj;
        if (frameNumber != other.frameNumber)
            return false;
        if (sopInstanceUid == null) {
            if (other.sopInstanceUid != null)
                return false;
        } else if (!sopInstanceUid.equals(other.sopInstanceUid))
            return false;
        return true;
    }

    @Override
    public int compareTo(IObjectIdentifier o) {
        // Orders by instance UID first, then by frame. For example, the same UID with frames 2 and
        // 5 gives 2 - 5 = -3. A null UID on this object throws NullPointerException.
        final int compare = this.sopInstanceUid.compareTo(o.getSopInstanceUID());
        return compare == 0 ? frameNumber - o.getFrame() : compare;
    }

    @Override
    public String toString() {
        return "ObjectIdentity " + sopInstanceUid + "#" + frameNumber;
    }
}
