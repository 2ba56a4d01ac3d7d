package com.renvorio.integration.notifications;

import com.renvorio.integration.ObjectID;

/**
 * This notification is used to notify an integration that one or more studies were explicitly removed from the desktop.
 * It is received as a {@link NotificationMessage} with the parameter <code>"studies"</code>: The studies that were
 * removed as an ObjectID array.
 */
public class StudyRemoved extends NotificationMessage {

	public StudyRemoved(ObjectID... studies) {
		this(null, studies);
	}

	/**
	 * Unlike PatientRemoved, this constructor taking forActor is public.
	 */
	public StudyRemoved(String forActor, ObjectID... studies) {
		super(forActor, "studyRemoved");
		// Stores the varargs array itself; called with no studies it holds an empty array.
		put("studies", studies);
	}

}
