package com.renvorio.integration.notifications;

import com.renvorio.integration.ObjectID;

/**
 * This notification is used to notify an integration that a patient was removed from the desktop.
 * It is received as a {@link NotificationMessage} with the parameter <code>"studies"</code>: The studies that were
 * removed as an ObjectID array.
 */
public class PatientRemoved extends NotificationMessage {

	public PatientRemoved(ObjectID... studies) {
		this(null, studies);
	}

	private PatientRemoved(String forActor, ObjectID... studies) {
		super(forActor, "patientRemoved");
		// The varargs array itself is stored; called with no arguments it is an empty array, not
		// null.
		put("studies", studies);
	}

}
