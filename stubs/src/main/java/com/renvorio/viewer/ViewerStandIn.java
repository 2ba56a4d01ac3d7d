/*
 * Stand-in for the viewer, the host program that contributes the desktop integration provider, which can't be
 * had. It keeps the studies in its list, on its display and selected, answers each call from that state and
 * prints it.
 */
package com.renvorio.viewer;

import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.IDesktopIntegrationProvider;
import com.renvorio.integration.IntegrationFrameworkFactory;
import com.renvorio.integration.ObjectID;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.ext.IStatus.ErrorCode;
import com.renvorio.integration.impl.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Answers the integration provider and listener calls from three in-memory study lists (the list,
 * the displayed studies and the selected ones), printing most calls. showStudy accepts only a
 * study already added to the list, then makes it the sole displayed and selected study and reports
 * it through the framework singleton's studyChanged. removeFromList drops studies from all three
 * lists, while clearList leaves display and selection untouched. The credentials given to awake
 * are what the logged-user getters return, and every actor counts as active with empty properties.
 */
public class ViewerStandIn implements IDesktopIntegrationProvider, IDesktopIntegrationListener {

	private final List<ObjectID> list = new ArrayList<>();
	private final List<ObjectID> display = new ArrayList<>();
	private final List<ObjectID> selected = new ArrayList<>();
	private String user;
	private String password;

	private static void print(String call) {
		System.out.println("viewer: " + call);
	}

	private ErrorCode answer(String call, ErrorCode code) {
		print(call + " -> " + code);
		return code;
	}

	@Override
	public IDesktopIntegrationListener getListener() {
		return this;
	}

	/**
	 * Records the credentials of the login; the viewer completes its start after its own login window.
	 */
	@Override
	public void awake(String userName, String password, ExtendedFuture<IStatus> externalCall) {
		print("awake " + userName);
		this.user = userName;
		this.password = password;
	}

	@Override
	public void shutdown() {
		print("shutdown");
	}

	@Override
	public boolean isActorActive(String name) {
		return true;
	}

	@Override
	public Properties getActorProperties(String name) {
		return new Properties();
	}

	@Override
	public String getLoggedUser() {
		return user;
	}

	@Override
	public String getLoggedPassword() {
		return password;
	}

	@Override
	public IStatus addToList(ObjectID[] studies, AddOption option, boolean bypassSecurity, String hangingProtocolHint) {
		for (ObjectID study : studies) {
			if (!list.contains(study)) list.add(study);
		}
		print("addToList " + Arrays.toString(studies) + " " + option + " -> OK");
		return new Status<Object>(ErrorCode.OK);
	}

	/**
	 * Shows and selects a study of the list, and reports the change to the framework.
	 */
	@Override
	public ErrorCode showStudy(ObjectID study, String hangingProtocolHint) {
		if (!list.contains(study)) return answer("showStudy " + study, ErrorCode.StudyNotInList);
		display.clear();
		display.add(study);
		selected.clear();
		selected.add(study);
		answer("showStudy " + study, ErrorCode.OK);
		IntegrationFrameworkFactory.getInstance().studyChanged(study, null);
		return ErrorCode.OK;
	}

	@Override
	public ErrorCode removeFromList(ObjectID[] studies) {
		List<ObjectID> removed = Arrays.asList(studies);
		list.removeAll(removed);
		display.removeAll(removed);
		selected.removeAll(removed);
		return answer("removeFromList " + removed, ErrorCode.OK);
	}

	@Override
	public ErrorCode clearList() {
		list.clear();
		return answer("clearList", ErrorCode.OK);
	}

	@Override
	public ErrorCode clearDisplay() {
		display.clear();
		selected.clear();
		return answer("clearDisplay", ErrorCode.OK);
	}

	/**
	 * @return the list entry as patientID&accessionNr&studyUID&modality, or null when it isn't in the list
	 */
	@Override
	public String findStudy(ObjectID study) {
		int i = list.indexOf(study);
		String entry = i < 0 ? null : list.get(i).getPatientID() + ObjectID.FIELD_DELIMETER + list.get(i).getAccessionNr()
				+ ObjectID.FIELD_DELIMETER + list.get(i).getStudyUID() + ObjectID.FIELD_DELIMETER + list.get(i).getModalityInStudy();
		print("findStudy " + study + " -> " + entry);
		return entry;
	}

	/**
	 * Info and Error are answered OK, a Question with its first answer.
	 */
	@Override
	public Object showMessage(String message, MessageType type, String[] answers) {
		Object answer = type == MessageType.Question ? answers[0] : ErrorCode.OK;
		print("showMessage " + type + " " + message + " -> " + answer);
		return answer;
	}

	@Override
	public ErrorCode setStatus(ObjectID study, String status) {
		int i = list.indexOf(study);
		if (i < 0) return answer("setStatus " + study + " " + status, ErrorCode.StudyNotInList);
		list.get(i).setStatus(status);
		return answer("setStatus " + study + " " + status, ErrorCode.OK);
	}

	@Override
	public ErrorCode enablePart(String functionality) {
		return answer("enablePart " + functionality, ErrorCode.OK);
	}

	@Override
	public ErrorCode performDictation(ObjectID study, String type) {
		return answer("performDictation " + study + " " + type, ErrorCode.OK);
	}

	@Override
	public void dictationChanged(ObjectID study, DictationState state) {
		print("dictationChanged " + study + " " + state);
	}

	@Override
	public void setWindowState(WindowState state, Integer monitor) {
		print("setWindowState " + state + " " + monitor);
	}

	@Override
	public void performLogout(boolean restart) {
		print("performLogout " + restart);
	}

	@Override
	public void performLogin(String username, String password) {
		print("performLogin " + username);
	}

	@Override
	public void restore() {
		print("restore");
	}

	@Override
	public void hide() {
		print("hide");
	}

	@Override
	public void requestFocus() {
		print("requestFocus");
	}

	@Override
	public ObjectID[] getDisplayedStudies() {
		return display.toArray(new ObjectID[0]);
	}

	@Override
	public ObjectID[] getStudiesInList() {
		return list.toArray(new ObjectID[0]);
	}

	@Override
	public ObjectID[] getSelectedStudies() {
		return selected.toArray(new ObjectID[0]);
	}
}
