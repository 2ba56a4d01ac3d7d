/*
 * Checks ObjectID's equality, hashing and toString, the splitting of patient IDs at "$", and the
 * key-value string built from an array of studies.
 */
package com.renvorio.integration;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorio.integration.impl.IntegrationFramework;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Study identifiers */
class ObjectIDTest {

	@Test
	void identityOfAStudyIsItsIdFieldsAndOfInstancesTheirOrderedUIDs() {
		// The arguments are patient ID, issuer, study UID and accession number. Status and
		// modality differ between the two objects, yet they are equal, so those fields take no
		// part in equality.
		ObjectID study = ObjectID.create("P1", "ISS", "1.2.3", "A1");
		ObjectID same = ObjectID.forStudyUIDPatient("P1", "ISS", "1.2.3");
		same.setAccessionNr("A1");
		same.setStatus("READ");
		same.setModalityInStudy("CT");
		assertEquals(study, same);
		assertEquals(study.hashCode(), same.hashCode());
		assertNotEquals(study, ObjectID.forStudyUID("1.2.3"));
		// "P12"+"3" and "P1"+"23" concatenate to the same text, yet the objects differ, so the
		// fields are compared separately.
		assertNotEquals(ObjectID.create("P12", "3", "1.2", "A"), ObjectID.create("P1", "23", "1.2", "A"));

		// Instance UIDs given as an array or as a list are equal when they hold the same UIDs, but
		// a different order makes them unequal.
		assertEquals(ObjectID.forSingleInstance(new String[] { "a", "b" }), ObjectID.forSingleInstance(List.of("a", "b")));
		assertNotEquals(ObjectID.forSingleInstance(List.of("a", "b")), ObjectID.forSingleInstance(List.of("b", "a")));
		assertEquals(ObjectID.forSingleInstance("P1", "x"), ObjectID.forPatientAccesion("P1", null));
		assertTrue(new ObjectID().isEmpty());
		// The list form makes one identifier per UID: two UIDs give two.
		assertEquals(2, ObjectID.forStudyUID(List.of("1", "2")).length);
	}

	@Test
	void toStringNamesTheFieldsThatAreSet() {
		// Fields that are set are joined by commas, with the issuer after the patient ID behind
		// "&". Fields that are not set are left out, as the next line shows.
		assertEquals("patientID=P1&ISS,studyUID=1.2.3,accessionNr=A1", ObjectID.create("P1", "ISS", "1.2.3", "A1").toString());
		assertEquals("accessionNr=A1", ObjectID.forPatientAccesion(null, "A1").toString());
		// For instance identifiers, toString gives the count of UIDs instead of the UIDs
		// themselves.
		assertEquals("Explizit SOPInstanceUIDs:2", ObjectID.forSingleInstance(new String[] { "a", "b" }).toString());
	}

	@Test
	void patientIDPartsSplitAtDollar() {
		assertArrayEquals(new String[] { "P1", "ISS" }, PatientIDUtils.extractPatientIDParts("P1$ISS"));
		// Without "$" the issuer part is null.
		assertArrayEquals(new String[] { "P1", null }, PatientIDUtils.extractPatientIDParts("P1"));
	}

	@Test
	void keyValueStringListsTheStudies() {
		ObjectID second = ObjectID.forStudyUID("U2");
		second.setPatientID("P2");
		// Each key lists the studies' values in order, joined by a backslash. The missing
		// accession number leaves an empty slot, and both unset statuses appear as N.
		assertEquals("patient_id=P1\\P2&accession_number=A1\\&study_uid=U1\\U2&status=N\\N",
				IntegrationFramework.getKVPid(new ObjectID[] { ObjectID.create("P1", null, "U1", "A1"), second }));
		// An empty array still gives all four keys, each with an empty value.
		assertEquals("patient_id=&accession_number=&study_uid=&status=", IntegrationFramework.getKVPid(new ObjectID[0]));
	}
}
