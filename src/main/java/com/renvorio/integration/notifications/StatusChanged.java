package com.renvorio.integration.notifications;

import com.renvorio.integration.ObjectID;

/**
 * Methodname is "statusChanged".
 *
 */
public class StatusChanged extends NotificationMessage {

    public StatusChanged(String status, ObjectID study) {
        // Argument order is status then study, the reverse of the SetStatus command's (obj,
        // newStatus).
        this(null, status, study);
    }

    /**
     * This notification advises the external integration about status changes
     * for the study in the Desktop application.
     * <p/>
     * It is received as a {@link NotificationMessage} object with the following parameters:
     * <ul>
     * <li> <code>"status"</code>: The new status</li>
     * <li> <code>"study"</code>: The study object or null</li>
     * </ul>
     *
     * @param status The new status
     * @param study  The study object or null if the status is set without
     *               relation to a study
     */
    private StatusChanged(String forActor, String status, ObjectID study) {
        super(forActor, "statusChanged");
        put("status", status);
        // Stored even when null, so the "study" key is always present in the map.
        put("study", study);
    }

}
