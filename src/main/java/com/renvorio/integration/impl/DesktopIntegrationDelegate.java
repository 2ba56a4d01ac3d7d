/*
 * Maps each IFrameworkDispatcher call to one message object and returns whatever future
 * queueMessage gives for it, so callers receive an ExtendedFuture status rather than a direct
 * result. No method checks its arguments: values, including nulls, go straight into the message
 * constructor.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.ObjectID;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IFrameworkDispatcher;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.messages.AddToList;
import com.renvorio.integration.messages.ClearDisplay;
import com.renvorio.integration.messages.ClearList;
import com.renvorio.integration.messages.EnablePart;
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

/**
 * Turns IFrameworkDispatcher method calls into queued messages.
 */
public abstract class DesktopIntegrationDelegate implements IFrameworkDispatcher {

    /**
     * Array form: the whole list and the bypassSecurity flag go into one AddToList message.
     */
    public ExtendedFuture<IStatus> addToList(ObjectID[] list, IDesktopIntegrationListener.AddOption option, boolean bypassSecurity) {
        return queueMessage(new AddToList(list, option, bypassSecurity));
    }

    /**
     * Single-object form with an explicit bypassSecurity flag.
     */
    public ExtendedFuture<IStatus> addToList(ObjectID object, IDesktopIntegrationListener.AddOption option, boolean bypassSecurity) {
        return queueMessage(new AddToList(object, option, bypassSecurity));
    }

    /**
     * The bypass setting is left to the two-argument AddToList constructor.
     */
    public ExtendedFuture<IStatus> addToList(ObjectID object, IDesktopIntegrationListener.AddOption option) {
        return queueMessage(new AddToList(object, option));
    }

    /**
     * Named blankDisplay but queues a ClearDisplay message.
     */
    public ExtendedFuture<IStatus> blankDisplay() {
        return queueMessage(new ClearDisplay());
    }

    public ExtendedFuture<IStatus> clearList() {
        return queueMessage(new ClearList());
    }

    public ExtendedFuture<IStatus> enablePart(String type) {
        return queueMessage(new EnablePart(type));
    }

    public ExtendedFuture<IStatus> findStudy(ObjectID object) {
        return queueMessage(new FindStudy(object));
    }

    public ExtendedFuture<IStatus> hide() {
        return queueMessage(new Hide());
    }

    public ExtendedFuture<IStatus> performDictation(ObjectID study,
            String text) {
        return queueMessage(new PerformDictation(study, text));
    }

    /**
     * The password travels inside the queued PerformLogin message.
     */
    public ExtendedFuture<IStatus> performLogin(String user, String password) {
        return queueMessage(new PerformLogin(user, password));
    }

    public ExtendedFuture<IStatus> performLogout() {
        return queueMessage(new PerformLogout());
    }

    /**
     * All objects are removed through a single message.
     */
    public ExtendedFuture<IStatus> removeFromList(ObjectID[] list) {
        return queueMessage(new RemoveFromList(list));
    }

    public ExtendedFuture<IStatus> requestFocus() {
        return queueMessage(new RequestFocus());
    }

    public ExtendedFuture<IStatus> restore() {
        return queueMessage(new Restore());
    }

    /**
     * Named setStudyStatus but queues a SetStatus message for the study.
     */
    public ExtendedFuture<IStatus> setStudyStatus(ObjectID study, String status) {
        return queueMessage(new SetStatus(study, status));
    }

    public ExtendedFuture<IStatus> showStudy(ObjectID study,
                                             String hangingProtocolHint) {
        return queueMessage(new ShowStudy(study, hangingProtocolHint));
    }

    /**
     * monitor is an Integer, so null can be passed through to SetWindowState.
     */
    public ExtendedFuture<IStatus> setWindowState(IDesktopIntegrationListener.WindowState state,
                                                  Integer monitor) {
        return queueMessage(new SetWindowState(state, monitor));
    }

    /**
     * The buttons array is handed to ShowMessage as given.
     */
    public ExtendedFuture<IStatus> showMessage(String message,
                                               IDesktopIntegrationListener.MessageType messageType,
                                               String[] buttons) {
        return queueMessage(new ShowMessage(message, messageType, buttons));
    }
}
