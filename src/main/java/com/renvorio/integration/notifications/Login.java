package com.renvorio.integration.notifications;

/**
 * Methodname is "login".
 *
 */
public class Login extends NotificationMessage {

    public Login(String username, String password) {
        // forActor is always null for instances built through this public constructor.
        this(null, username, password);
    }

    /**
     * This notification advises the external integration that the user has tried
     * an explicit login.
     * <p/>
     * It is received as a {@link NotificationMessage} object with the following parameters:
     * <ul>
     * <li> <code>"username"</code>: The username that was used to login</li>
     * <li> <code>"password"</code>: The unencrypted password that was used to login</li>
     * </ul>
     *
     * @param username the username
     * @param password the unencrypted password
     */
    private Login(String forActor, String username, String password) {
        super(forActor, "login");

        put("username", username);
        // The password goes into the map as given, so every receiver of this notification can read
        // it.
        put("password", password);
    }

}
