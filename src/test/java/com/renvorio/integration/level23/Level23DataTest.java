/*
 * Tests the level 2/3 value types: Result and its subclasses with their statuses, the ordering and
 * equality of ObjectResult, how SelectionMessage groups detail keys, the identity classes and the
 * restriction tree. SERIES is a static constant used by several tests. The objects that
 * identitiesCollectTheirParts adds to it stay there for tests that run later in the same class.
 */
package com.renvorio.integration.level23;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorio.integration.level23.IImageSelection.SelectionMode;
import com.renvorio.integration.level23.IImageSelection.SelectionScope;
import com.renvorio.integration.level23.identity.ObjectIdentity;
import com.renvorio.integration.level23.identity.OrderIdentity;
import com.renvorio.integration.level23.identity.PatientIdentity;
import com.renvorio.integration.level23.identity.SeriesIdentity;
import com.renvorio.integration.level23.identity.StudyIdentity;
import com.renvorio.integration.level23.messages.SelectionMessage;
import com.renvorio.integration.level23.query.Operator;
import com.renvorio.integration.level23.query.Restriction;
import com.renvorio.integration.level23.query.RestrictionConjunction;
import com.renvorio.integration.level23.query.RestrictionDisjunction;
import com.renvorio.integration.level23.result.ErrorCode;
import com.renvorio.integration.level23.result.ObjectResult;
import com.renvorio.integration.level23.result.Result;
import com.renvorio.integration.level23.result.ResultStatus;
import com.renvorio.integration.level23.result.SelectionResult;
import com.renvorio.integration.level23.result.StudyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The level 2/3 data */
class Level23DataTest {

	/**
	 * Parent series of every ObjectIdentity here, and its study is identified by UID alone.
	 */
	private static final SeriesIdentity SERIES = new SeriesIdentity("1.2.3.1", StudyIdentity.forStudyUid("1.2.3"));

	@Test
	void resultDataTakesTheElementsOfACollectionWithoutNulls() {
		// A mutable list with a null in the middle, and Result.OK is expected to keep only the
		// non-null elements, in order.
		ArrayList<String> data = new ArrayList<>(Arrays.asList("a", null, "b"));
		assertEquals(List.of("a", "b"), Result.OK(data).getData());
		// A single element becomes a one-item list, and no argument gives an empty list rather
		// than null.
		assertEquals(List.of("a"), Result.OK("a").getData());
		assertEquals(List.of(), Result.OK().getData());
		assertTrue(Result.OK().getResultStatus().isSuccessfull());
	}

	@Test
	void resultStatusesCarryTheirCodeAndReason() {
		Result<String> failed = Result.FAILURE("offline");
		assertTrue(failed.getResultStatus().isFailed());
		assertEquals(ErrorCode.FAILURE, failed.getResultStatus().getErrorCode());
		assertEquals("offline", failed.getResultStatus().getReasonForFailure());
		assertEquals(ErrorCode.NOT_SUPPORTED, Result.NOT_SUPPORTED("x", "later").getResultStatus().getErrorCode());
		assertEquals("later", ResultStatus.NOT_SUPPORTED("later").getReasonForFailure());
		// StudyResult factories accept a null study and still carry the code or, for FAILURE, the
		// reason passed second.
		assertEquals(ErrorCode.UNKNOWN_ERROR, StudyResult.UNKNOWN_ERROR(null).getResultStatus().getErrorCode());
		assertEquals("gone", StudyResult.FAILURE(null, "gone").getResultStatus().getReasonForFailure());

		// A selection result wraps the order identity and reports success.
		SelectionResult selection = SelectionResult.OK(new OrderIdentity("A1"));
		assertEquals("A1", selection.getOrderIdentity().getAccessionNumber());
		assertTrue(selection.getResultStatus().isSuccessfull());
	}

	@Test
	void objectResultsOrderByInstanceThenFrame() {
		// frame5 and frame3 share the key 1.2 and differ only in the number, 5 against 3, while
		// other has key 1.1 and no number.
		ObjectIdentity frame5 = new ObjectIdentity("1.2", 5, SERIES);
		ObjectIdentity frame3 = new ObjectIdentity("1.2", "class", 3, SERIES, true);
		ObjectIdentity other = new ObjectIdentity("1.1", "class", SERIES);
		List<ObjectResult<String>> results = new ArrayList<>(List.of(ObjectResult.OK(frame5, "five"),
				ObjectResult.UNKNOWN_ERROR(frame3, "three"), ObjectResult.<String> FAILURE((IObjectIdentifier) other, "none")));
		// Sorting with a null comparator uses the natural order of ObjectResult: 1.1 before 1.2,
		// then 3 before 5, whatever the status of each result.
		results.sort(null);
		assertEquals(List.of(other, frame3, frame5), results.stream().map(ObjectResult::getObject).toList());
		// An OK result built from 1.2 and 5 with another class, a null series and false still
		// equals the third sorted element, so those fields take no part in its equality.
		assertEquals(ObjectResult.OK(new ObjectIdentity("1.2", "x", 5, null, false), "y"), results.get(2));
		// The identities themselves differ when only the number differs.
		assertNotEquals(frame5, frame3);
	}

	@Test
	void selectionMessageGroupsExtendedDetailsByTheirPrefix() {
		// Each detail key is split at the dot into a group and a field, and the fields keep the
		// order the keys come in within each group.
		SelectionMessage message = new SelectionMessage(SelectionMode.AUTO_SELECTION_MODE, SelectionScope.SELECTED_IMAGES, false,
				new String[] { "Study.Date", "Series.Number", "Study.Time" });
		assertEquals(Map.of("Study", List.of("Date", "Time"), "Series", List.of("Number")), message.getExtendedDetails());
		// A new message carries a future task that is still pending.
		assertFalse(message.getFutureTask().isDone());
	}

	@Test
	void identitiesCollectTheirParts() {
		StudyIdentity study = StudyIdentity.forStudyUidAndAccessionNumber("1.2.3", "A1");
		// The series identities are null, not an empty collection, until one is added.
		assertNull(study.getSeriesIdentities());
		study.addSeries(SERIES);
		// Adding the same series twice keeps one entry.
		study.addSeries(SERIES);
		assertEquals(1, study.getSeriesIdentities().size());
		study.addExtendedDetail("b", "1");
		study.addExtendedDetail("a", "2");
		// Extended detail keys keep insertion order, b before a, not sorted order.
		assertEquals(List.of("b", "a"), new ArrayList<>(study.getExtendedDetails().keySet()));

		SERIES.addObject(new ObjectIdentity("1.2", 1, SERIES));
		// Two objects with key 1.2 and number 1 count as one in the series even though their class
		// and flag differ.
		SERIES.addObject(new ObjectIdentity("1.2", "class", 1, SERIES, true));
		assertEquals(1, SERIES.getObjects().size());

		PatientIdentity patient = new PatientIdentity("P1", "ISS");
		OrderIdentity order = new OrderIdentity("A1", "O1");
		order.addPatientIdentity(patient);
		// Removing the only patient leaves an empty collection rather than null.
		order.removePatientIdentity(patient);
		assertTrue(order.getPatientIdentities().isEmpty());
	}

	@Test
	void restrictionsStandInConjunctionsOfADisjunction() {
		Restriction modality = new Restriction("Modality", Operator.IN, "CT", "MR");
		RestrictionConjunction conjunction = new RestrictionConjunction();
		conjunction.addRestriction(modality);
		RestrictionDisjunction disjunction = new RestrictionDisjunction();
		disjunction.addRestrictionConjunction(conjunction);
		// A second restriction is added after the conjunction has joined the disjunction, and the
		// first restriction reached through the disjunction must still be the same modality
		// object.
		conjunction.addRestriction(new Restriction("BodyPartExamined", Operator.IS, "HEAD"));

		Restriction first = disjunction.getRestrictionConjunctions().iterator().next().getRestrictions().iterator().next();
		assertSame(modality, first);
		assertEquals("Modality", first.getField());
		assertEquals(Operator.IN, first.getOperator());
		// The values given after the operator come back as a list in the order they were passed.
		assertEquals(List.of("CT", "MR"), first.getValues());
		assertEquals(2, conjunction.getRestrictions().size());
	}
}
