package com.renvorio.integration.notifications;

import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.ObjectID;

/**
 * Methodname is "dictationChanged".
 *
 */
public class DictationChanged extends NotificationMessage {

    public DictationChanged(ObjectID study, IDesktopIntegrationListener.DictationState state) {
        // forActor is always null for instances built through this public constructor.
        this(null, study, state);
    }

    /**
     * This notification is used to notify the external integration about a dictation
     * status change in the desktop.
     * <p/>
     * It is received as a {@link NotificationMessage} object with the following parameters:
     * <ul>
     * <li> <code>"study"</code>: The study object</li>
     * <li> <code>"state"</code>: The new dictation status</li>
     * </ul>
     *
     * @param study The study object
     * @param state The new dictation status
     */
    private DictationChanged(String forActor, ObjectID study, IDesktopIntegrationListener.DictationState state) {
        super(forActor, "dictationChanged");
        // Receivers look these values up by the keys listed above, so the key names must not
        // change.
        put("study", study);
        put("state", state);
    }

}
