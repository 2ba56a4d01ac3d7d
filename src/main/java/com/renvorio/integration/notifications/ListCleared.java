package com.renvorio.integration.notifications;

/**
 * Methodname is listCleared.
 *
 */
public class ListCleared extends NotificationMessage {

    public ListCleared() {
        // forActor is always null, and the notification carries no parameters.
        this(null);
    }

    /**
     * This notification notifies the external integration that the list has been cleared.
     * <p/>
     * It is received as a {@link NotificationMessage}
     */
    private ListCleared(String forActor) {
        super(forActor, "listCleared");
    }

}
