package com.renvorio.integration.notifications;

import com.renvorio.integration.ObjectID;

/**
 * Methodname is "studyChanged".
 *
 */
public class StudyChanged extends NotificationMessage {

    public StudyChanged(ObjectID study, ObjectID baseStudy) {
        // Argument order is the new study first, then the study it was derived from.
        this(null, study, baseStudy);
    }

    /**
     * This notification notifies the external integration about a change for a study.
     * <p/>
     * It is received as a {@link NotificationMessage} object with the following parameters:
     * <ul>
     * <li> <code>"study"</code>: The new study id</li>
     * <li> <code>"baseStudy"</code>: The original study id from which the new
     * study was derived</li>
     * </ul>
     *
     * @param object The id of the new study
     * @param baseStudy The id of the original study
     */
    private StudyChanged(String forActor, ObjectID object, ObjectID baseStudy) {
        super(forActor, "studyChanged");
        // The constructor's object argument is published under the key "study", not "object".
        put("study", object);
        put("baseStudy", baseStudy);
    }

}
