package com.renvorio.integration.messages;

import com.renvorio.integration.ObjectID;

public class RemoveFromList extends AbstractCommandMessage {

	private ObjectID[] list;

	public RemoveFromList(ObjectID[] list) {
		// Keeps the caller's array itself, so later changes to it show through getList.
		this.list = list;
	}

	/**
	 * @return array of studies to be removed
	 */
	public ObjectID[] getList() {
		return list;
	}
}
