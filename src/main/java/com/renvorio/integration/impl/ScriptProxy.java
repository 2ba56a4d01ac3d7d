/*
 * Exposes integration commands to scripts by wrapping each call in a command message and queueing
 * it on the shared IntegrationFramework. Calls returning void queue and return at once. The others
 * block on the queued Future and reduce its IStatus to an error code, the status itself or its
 * additional information. Any exception while waiting turns into UnspecifiedError or null. Study,
 * selection, list and state queries skip the queue and read the framework directly. String-typed
 * overloads convert option and message-type names with Enum.valueOf before delegating to the typed
 * versions.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.ObjectID;
import com.renvorio.integration.ext.ICommandMessage;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.ext.IStatus.ErrorCode;
import com.renvorio.integration.messages.AddToList;
import com.renvorio.integration.messages.ClearDisplay;
import com.renvorio.integration.messages.ClearList;
import com.renvorio.integration.messages.DictationChanged;
import com.renvorio.integration.messages.EnablePart;
import com.renvorio.integration.messages.Exit;
import com.renvorio.integration.messages.FindStudy;
import com.renvorio.integration.messages.Hide;
import com.renvorio.integration.messages.PerformDictation;
import com.renvorio.integration.messages.PerformLogin;
import com.renvorio.integration.messages.PerformLogout;
import com.renvorio.integration.messages.RemoveFromList;
import com.renvorio.integration.messages.RequestFocus;
import com.renvorio.integration.messages.Restore;
import com.renvorio.integration.messages.SetStatus;
import com.renvorio.integration.messages.SetWindowState;
import com.renvorio.integration.messages.ShowMessage;
import com.renvorio.integration.messages.ShowStudy;

import java.util.concurrent.Future;

public class ScriptProxy implements IDesktopIntegrationListener {

	private IntegrationFramework framework;
	private String name = "SCRIPT";

	public ScriptProxy(IntegrationFramework framework) {
		this.framework = framework;
	}

	public String getName() {
		return name;
	}

	/**
	 * Fire-and-forget: the returned Future is ignored, so the caller never learns whether the
	 * command succeeded.
	 */
	private void sendMethod(ICommandMessage message) {
		framework.queueMessage(message);
	}

	/**
	 * Blocks until the queued command completes. Interruption, execution failure or a null status
	 * (the NullPointerException is caught too) all yield UnspecifiedError.
	 */
	private ErrorCode sendFunction(ICommandMessage message) {
		Future<IStatus> task = framework.queueMessage(message);
		try {
			return task.get().getErrorCode();
		} catch(Exception e) {
			return IStatus.ErrorCode.UnspecifiedError;
		}
	}

	/**
	 * Returns the status text used to carry results such as search hits; null when waiting fails.
	 */
	private String sendFunctionInfo(ICommandMessage message) {
		Future<IStatus> task = framework.queueMessage(message);
		try {
			return task.get().getAdditionalInformation();
		} catch(Exception e) {
			return null;
		}
	}

	private IStatus sendFunctionStatus(ICommandMessage message) {
		Future<IStatus> task = framework.queueMessage(message);
		try {
			return task.get();
		} catch(Exception e) {
			return null;
		}
	}

	/**
	 * Wraps the single object in a one-element array and never bypasses security; an unknown
	 * option name makes valueOf throw IllegalArgumentException before anything is queued.
	 */
	public IStatus addToList(ObjectID obj, String option, String hangingProtocolHint) {
		return addToList(new ObjectID[] { obj }, IDesktopIntegrationListener.AddOption.valueOf(option), false, hangingProtocolHint);
	}

	@Override
	public IStatus addToList(ObjectID[] list, AddOption option, boolean bypassSecurity, String hangingProtocolHint) {
		return sendFunctionStatus(new AddToList(list, option, bypassSecurity, hangingProtocolHint));
	}

	public ErrorCode addToList(ObjectID[] list, AddOption option, boolean bypassSecurity) {
		return sendFunction(new AddToList(list, option, bypassSecurity));
	}

	/**
	 * The option must match an AddOption constant name exactly, case included, or valueOf throws.
	 */
	public ErrorCode addToList(ObjectID[] list, String option, boolean bypassSecurity) {
		return sendFunction(new AddToList(list, IDesktopIntegrationListener.AddOption.valueOf(option), bypassSecurity));
	}

	public ErrorCode addToList(ObjectID object, String option) {
		return sendFunction(new AddToList(object, IDesktopIntegrationListener.AddOption.valueOf(option)));
	}

	@Override
	public ErrorCode clearDisplay() {
		return sendFunction(new ClearDisplay());
	}

	@Override
	public ErrorCode clearList() {
		return sendFunction(new ClearList());
	}

	@Override
	public ErrorCode enablePart(String type) {
		return sendFunction(new EnablePart(type));
	}

	public void exit() {
		sendMethod(new Exit());
	}

	@Override
	public void hide() {
		sendMethod(new Hide());
	}

	@Override
	public void performLogin(String user, String password) {
		sendMethod(new PerformLogin(user, password));
	}

	@Override
	public void performLogout(boolean restart) {
		sendMethod(new PerformLogout(restart));
	}

	@Override
	public String findStudy(ObjectID object) {
		return sendFunctionInfo(new FindStudy(object));
	}

	/**
	 * Builds ObjectIDs locally without touching the framework or queue.
	 */
	public ObjectID createObject() {
		return new ObjectID();
	}

	public ObjectID createObjectForInstanceUID(String instanceUID) {
		return ObjectID.forSingleInstance(new String[] { instanceUID });
	}

	public ObjectID createObjectForStudyUID(String studyUID) {
		return ObjectID.forStudyUID(studyUID);
	}

	/**
	 * Turns the FindStudy text into ObjectIDs; a null or empty result gives an empty array, not
	 * null.
	 */
	public ObjectID[] findStudyScript(ObjectID object) {
		String result = sendFunctionInfo(new FindStudy(object));
		return Status.parseStringResult(result);
	}

	@Override
	public ErrorCode removeFromList(ObjectID[] list) {
		return sendFunction(new RemoveFromList(list));
	}

	@Override
	public void requestFocus() {
		sendMethod(new RequestFocus());
	}

	@Override
	public void restore() {
		sendMethod(new Restore());
	}

	@Override
	public ErrorCode setStatus(ObjectID study, String status) {
		return sendFunction(new SetStatus(study, status));
	}

	@Override
	public void setWindowState(WindowState state, Integer monitor) {
		sendMethod(new SetWindowState(state, monitor));
	}

	/**
	 * Passes null options, so only the type decides how the result is interpreted.
	 */
	public Object showMessage(String message, String type) {
		return showMessage(message, type, null);
	}

	public Object showMessage(String message, String type, String[] options) {
		return showMessage(message, IDesktopIntegrationListener.MessageType.valueOf(type), options);
	}
	/**
	 * Returns an Object whose type depends on mtype: an ErrorCode for Info and Error, otherwise
	 * the chosen answer text on OK or Canceled for any other code.
	 */
	@Override
	public Object showMessage(String message, MessageType mtype, String[] options) {
		Future<IStatus> task = framework.queueMessage(new ShowMessage(message, mtype, options));
		try {
			// Info and Error messages have no answer to return, only whether showing them worked.
			if (mtype == MessageType.Info || mtype == MessageType.Error) {
				return task.get().getErrorCode();
			} else {
				IStatus status = task.get();
				if (status.getErrorCode() == ErrorCode.OK) {
					return status.getAdditionalInformation();
				} else {
					// canceled
					return ErrorCode.Canceled;
				}
			}
		} catch(Exception e) {
			return ErrorCode.UnspecifiedError;
		}
	}

	@Override
	public ErrorCode showStudy(ObjectID study, String hangingProtocolHint) {
		return sendFunction(new ShowStudy(study, hangingProtocolHint));
	}

	/**
	 * Reads framework state directly, so the answer can differ from the effect of commands still
	 * waiting in the queue.
	 */
	@Override
	public ObjectID[] getDisplayedStudies() {
		return framework.getDisplayedStudies();
	}

	@Override
	public ObjectID[] getSelectedStudies() {
		return framework.getSelectedStudies();
	}

	@Override
	public ObjectID[] getStudiesInList() {
		return framework.getStudiesInList();
	}

	public boolean isHidden() {
		return framework.isHidden();
	}

	public boolean isLoggedIn() {
		return framework.isLoggedIn();
	}

	@Override
	public void dictationChanged(ObjectID study, DictationState state) {
		sendMethod(new DictationChanged(study, state));
	}

	@Override
	public ErrorCode performDictation(ObjectID study, String type) {
		return sendFunction(new PerformDictation(study, type));
	}

}
