/*
 * Command setting a window state; the monitor is an Integer and may be null.
 */
package com.renvorio.integration.messages;

import com.renvorio.integration.IDesktopIntegrationListener;

public class SetWindowState extends AbstractCommandMessage {

	public final IDesktopIntegrationListener.WindowState state;
	public final Integer monitor;

	public SetWindowState(IDesktopIntegrationListener.WindowState state, Integer monitor) {
		this.state = state;
		this.monitor = monitor;
	}

}
