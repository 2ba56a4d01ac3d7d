package com.renvorio.integration;

/**
 * This class offers some utilities for more convenient handling of PatientIDs and IssuerOfPatientIDs
 */
public class PatientIDUtils {

	/**
	 * Performs the extraction of the parts from the given id, split at each '$'.
	 * 
	 * @param patID - the patientID
	 * @return The parts of the patient id. The first field will contain the patient id. If no '$' is contained,
	 *         an array of two elements is returned whose second element is null
	 */
	public static String[] extractPatientIDParts(String patID)
	{
		if (patID.contains("$")) {
			// patID must not be null. split drops trailing empty strings: "A$B$" gives [A, B],
			// while "$B" gives ["", B].
			return patID.split("\\$");
		}
		else {
			return new String [] { patID, null };
		}
	}
	
}
