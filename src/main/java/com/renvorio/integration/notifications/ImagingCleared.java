package com.renvorio.integration.notifications;

public class ImagingCleared extends NotificationMessage {

    public ImagingCleared() {
        // forActor is always null, and the notification carries no parameters.
        this(null);
    }

    /**
     * This notification notifies the external integration that the imaging has been cleared.
     * <p/>
     * It is received as a {@link NotificationMessage}
     */
    private ImagingCleared(String forActor) {
        super(forActor, "imagingCleared");
    }

}
