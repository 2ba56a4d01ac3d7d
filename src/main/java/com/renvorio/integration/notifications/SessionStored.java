package com.renvorio.integration.notifications;

import com.renvorio.integration.ObjectID;

/**
 * Methodname is sessionStored.
 *
 */
public class SessionStored extends NotificationMessage {

    public SessionStored(ObjectID session, String description) {
        // forActor is always null for instances built through this public constructor.
        this(null, session, description);
    }

    /**
     * This notification advises the external integration about a saved Session.
     * <p/>
     * It is received as a {@link NotificationMessage} object with the following parameters:
     * <ul>
     * <li> <code>"session"</code>: The unique session id</li>
     * <li> <code>"description"</code>: The optional description that was set</li>
     * </ul>
     *
     * @param session       The unique session id
     * @param description   The optional description that was set (may be <code>null</code>)
     */
    private SessionStored(String forActor, ObjectID session, String description) {
        super(forActor, "sessionStored");
        put("session", session);
        // Stored even when null, so the key exists with a null value; get cannot tell this from an
        // absent key.
        put("description", description);
    }

}
