/*
 * Unit tests that build Status, FutureStatus, CombinedFuture and DoneTask objects directly, then
 * check their codes, values and listener notifications. Listeners registered through listen add
 * each event's new value to the events list. A test then counts and compares notifications by
 * reading that list after it completes a future. JUnit's default lifecycle makes one instance per
 * test, so the list starts empty in each test.
 */
package com.renvorio.integration.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorio.integration.ObjectID;
import com.renvorio.integration.ext.CombinedFuture;
import com.renvorio.integration.ext.DoneTask;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.ext.IStatus.ErrorCode;
import com.renvorio.integration.level23.FutureStatusUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Statuses, their results and the futures */
class StatusAndFuturesTest {

	/**
	 * Holds the new value of every property change event received, in arrival order, so index 0 is
	 * the first notification.
	 */
	private final List<Object> events = new ArrayList<>();

	/**
	 * Serves as a PropertyChangeListener through a method reference and keeps only the new value,
	 * which the tests compare by identity with the future's result.
	 */
	private void listen(PropertyChangeEvent event) {
		events.add(event.getNewValue());
	}

	@Test
	void statusTreatsOKAsSuccessAndCarriesInfo() {
		Status<String> ok = new Status<>(ErrorCode.OK, "info");
		assertTrue(ok.isSuccessfull());
		assertEquals(ErrorCode.OK, ok.getErrorCode());
		assertEquals("info", ok.getAdditionalInformation());
		// A status built with a null code is expected to report OK.
		assertEquals(ErrorCode.OK, new Status<>(null).getErrorCode());
		// The three-argument form takes code, additional information and value, and getValue reads
		// the value back while the info stays null.
		Status<String> failed = new Status<>(ErrorCode.UIDNotFound, null, "value");
		assertTrue(failed.isFailed());
		assertEquals(ErrorCode.UIDNotFound, failed.getErrorCode());
		assertEquals("value", failed.getValue());
	}

	@Test
	void returnedObjectsComeFromTheValueBeforeTheInfo() {
		ObjectID[] value = { ObjectID.forStudyUID("9") };
		// When a value array is given, that same array instance is returned, although the info
		// string could also be parsed.
		assertSame(value, new Status<>(null, "P1&A1&1.2.3&CT", value).getReturnedObjects());
		// Without a value, the info string is split into records at the section sign and each
		// record into fields at the ampersand, giving two records of four fields here.
		ObjectID[] parsed = new Status<>(null, "P1&A1&1.2.3&CT\u00a7P2&A2&1.2.4&MR").getReturnedObjects();
		assertEquals(2, parsed.length);
		// The record P2&A2&1.2.4&MR must equal an ObjectID created from P2, null, 1.2.4 and A2, so
		// the record's second field goes to create's fourth argument and its fourth field becomes
		// the modality in study.
		assertEquals(ObjectID.create("P2", null, "1.2.4", "A2"), parsed[1]);
		assertEquals("MR", parsed[1].getModalityInStudy());
		// With neither a value nor info the result is null, not an empty array.
		assertNull(new Status<>(null).getReturnedObjects());
	}

	@Test
	void parseStringResultDropsRecordsWithoutFourFields() {
		// The first record has an empty fourth field and is dropped, so the array shrinks to one
		// element instead of holding a gap.
		assertEquals(1, Status.parseStringResult("P1&A1&1.2.3&\u00a7P2&A2&1.2.4&MR").length);
		// Null and empty input give an empty array, unlike getReturnedObjects with no info, which
		// gives null.
		assertArrayEquals(new ObjectID[0], Status.parseStringResult(null));
		assertArrayEquals(new ObjectID[0], Status.parseStringResult(""));
	}

	@Test
	void futureStatusNotifiesEachListenerOnceWithItsValue() throws Exception {
		FutureStatus<IStatus> future = new FutureStatus<>();
		PropertyChangeListener listener = this::listen;
		future.addListener(listener);
		future.addListener(listener);
		// Cancelling a pending FutureStatus returns false, and run throws IllegalStateException.
		assertFalse(future.cancel(true));
		assertThrows(IllegalStateException.class, future::run);
		// setDone takes a bare error code and wraps it in the status that get later returns.
		future.setDone(ErrorCode.Canceled);
		future.addListener(listener);
		// Adding the same listener twice before completion and once after must yield exactly two
		// events, the second being the completed status itself.
		assertEquals(2, events.size());
		assertEquals(ErrorCode.Canceled, future.get().getErrorCode());
		assertSame(future.get(), events.get(1));
		// Once the future is done, getNoInterruption returns the same status object as get.
		assertSame(future.get(), future.getNoInterruption());
	}

	@Test
	void combinedFutureNotifiesWhenAllAreDoneOrOneFails() throws Exception {
		FutureStatus<IStatus> first = new FutureStatus<>();
		FutureStatus<IStatus> second = new FutureStatus<>();
		CombinedFuture combined = new CombinedFuture(List.of(first, second));
		combined.addListener(this::listen);
		first.setDone(ErrorCode.OK);
		// With only the first task done, nothing is published and the combined future is still
		// pending.
		assertTrue(events.isEmpty());
		assertFalse(combined.isDone());
		// Completing the last task completes the combined future and sends an OK status to its
		// listener.
		second.setDone(ErrorCode.OK);
		assertTrue(combined.isDone());
		assertEquals(ErrorCode.OK, ((IStatus) events.get(0)).getErrorCode());
		assertEquals(ErrorCode.OK, combined.get().getErrorCode());
	}

	@Test
	void combinedFutureOfDoneTasksTellsALaterListenerAtOnce() {
		FutureStatus<IStatus> first = new FutureStatus<>();
		first.setDone(ErrorCode.OK);
		// Both inputs are already done at construction, so the combined future is done before any
		// listener exists.
		CombinedFuture combined = new CombinedFuture(List.of(first, new DoneTask(ErrorCode.OK)));
		assertTrue(combined.isDone());
		// A listener added after completion is told at once and finds the OK status in events[0].
		combined.addListener(this::listen);
		assertEquals(ErrorCode.OK, ((IStatus) events.get(0)).getErrorCode());
	}

	@Test
	void combinedFutureFailsOnTheFirstFailedTask() {
		FutureStatus<IStatus> pending = new FutureStatus<>();
		// The second task never completes, so the combined future can finish only because the
		// first task fails.
		CombinedFuture combined = new CombinedFuture(List.of(pending, new FutureStatus<>()));
		combined.addListener(this::listen);
		// A LoginFailed code on one task finishes the combined future without waiting for the
		// other task.
		pending.setDone(ErrorCode.LoginFailed);
		assertTrue(combined.isDone());
		combined.addListener(this::listen);
		// The late listener receives the same status object as the early one.
		assertSame(events.get(0), events.get(1));
		// The combined status reports UnspecifiedError, not the LoginFailed code of the task that
		// failed.
		assertEquals(ErrorCode.UnspecifiedError, ((IStatus) events.get(0)).getErrorCode());
		assertEquals(ErrorCode.UnspecifiedError, combined.getNoInterruption().getErrorCode());
	}

	@Test
	void doneTasksAreDoneWithTheirValue() throws Exception {
		DoneTask done = new DoneTask(ErrorCode.UIDNotFound);
		assertTrue(done.isDone());
		assertEquals(ErrorCode.UIDNotFound, done.getNoInterruption().getErrorCode());
		done.addListener(this::listen);
		assertSame(done.get(), events.get(0));
		// A DoneTask's result is fixed, and setDone throws UnsupportedOperationException.
		assertThrows(UnsupportedOperationException.class, () -> done.setDone(ErrorCode.OK));

		// The DoneTask in the result package holds a plain value rather than a status, and both
		// getters return it.
		com.renvorio.integration.level23.result.DoneTask<String> result = new com.renvorio.integration.level23.result.DoneTask<>("data");
		assertTrue(result.isDone());
		assertEquals("data", result.getNoInterruption());
		assertEquals("data", result.get());
	}

	@Test
	void futureStatusUtilCompletesTheTasksItCreates() throws Exception {
		ExtendedFuture<IStatus> task = FutureStatusUtil.createTask();
		assertFalse(task.isDone());
		// setStatusErrorCode completes the pending task with a status of that code.
		FutureStatusUtil.setStatusErrorCode(task, ErrorCode.NotLoggedIn);
		assertEquals(ErrorCode.NotLoggedIn, task.get().getErrorCode());
		// The target type decides what createTask yields, here a String future that
		// setExtendedFuture completes with a plain value.
		ExtendedFuture<String> result = FutureStatusUtil.createTask();
		FutureStatusUtil.setExtendedFuture(result, "done");
		assertEquals("done", result.get());
	}
}
