package com.renvorio.integration.notifications;

import com.renvorio.integration.ObjectID;

/**
 * Methodname is "performDictation".
 *
 */
public class PerformDictation extends NotificationMessage {

    public PerformDictation(ObjectID study, String template) {
        // forActor is always null; template may be null, since it is optional.
        this(null, study, template);
    }

    /**
     * Advises that dictation for the study <i>studyDe</i> should be started, optionally
     * with the template named <i>template</i>.
     * <p/>
     * It contains the following parameters:
     * <ul>
     * <li> <code>"study"</code>: The study to start dictation for</li>
     * <li> <code>"type"</code>: The optional name of the template to load.</li>
     * </ul>
     */
    private PerformDictation(String forActor, ObjectID study, String template) {
        super(forActor, "performDictation");
        put("study", study);
        // The template is stored under the key "type", matching the type field of the command
        // form.
        put("type", template);
    }

}
