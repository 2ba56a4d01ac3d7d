/*
 * Command asking to add one or more objects to a list, with an add option, a flag to bypass
 * security and an optional hanging protocol hint.
 */
package com.renvorio.integration.messages;

import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.ObjectID;

public class AddToList extends AbstractCommandMessage {
	private static final long serialVersionUID = 1L;

	public final ObjectID[] list;
	public final IDesktopIntegrationListener.AddOption option;
	public final boolean bypassSecurity;
	public final String hangingProtocolHint;

	public AddToList(ObjectID[] list, IDesktopIntegrationListener.AddOption option, boolean bypassSecurity,
			String hangingProtocolHint) {
		this.list = list;
		this.option = option;
		this.bypassSecurity = bypassSecurity;
		this.hangingProtocolHint = hangingProtocolHint;
	}

	/**
	 * Leaves the hint null.
	 */
	public AddToList(ObjectID[] list, IDesktopIntegrationListener.AddOption option, boolean bypassSecurity) {
		this(list, option, bypassSecurity, null);
	}

	public AddToList(ObjectID object, IDesktopIntegrationListener.AddOption option) {
		// Passes bypassSecurity false to the single-object form, which wraps the object in a
		// one-element array, so AddToList(id, opt) yields list [id], no bypass and a null hint.
		this(object, option, false);
	}

	public AddToList(ObjectID object, IDesktopIntegrationListener.AddOption option, boolean bypassSecurity) {
		this(new ObjectID[] {object}, option, bypassSecurity, null);
	}

	/**
	 * @return array of studies to be added
	 */
	public ObjectID[] getList() {
		// Returns the array held in the public list field itself, not a copy.
		return list;
	}

}
