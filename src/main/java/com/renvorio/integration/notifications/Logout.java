package com.renvorio.integration.notifications;

/**
 * Methodname is "logout".
 *
 */
public class Logout extends NotificationMessage {

    /**
     * restart is a field, not a map parameter, so get("restart") returns null; receivers must read
     * the field.
     */
    public final boolean restart;

    public Logout() {
        this(null, false);
    }

    public Logout(boolean restart) {
        this(null, restart);
    }

    /**
     * This notification advises the external integration that the user logged
     * out from the Desktop
     * <p/>
     * It is received as a {@link NotificationMessage}
     *
     * @param restart if true then this is only a logout in order to restart, otherwise this is a complete logout
     */
    private Logout(String forActor, boolean restart) {
        super(forActor, "logout");
        this.restart = restart;
    }

}
