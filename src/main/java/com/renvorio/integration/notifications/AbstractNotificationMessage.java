package com.renvorio.integration.notifications;

import com.renvorio.integration.ext.INotificationMessage;

/**
 * Abstract implementation of {@link com.renvorio.integration.ext.INotificationMessage}. This class has been deprecated
 * together with the "forActor" property.
 */
@Deprecated
public abstract class AbstractNotificationMessage implements INotificationMessage {

	private static final long serialVersionUID = 5279841242410716280L;

	protected String forActor;

	/**
	 * forActor always starts null here; only subclasses can change it through the protected field.
	 */
	public AbstractNotificationMessage() {
		this(null);
	}

	private AbstractNotificationMessage(String forActor) {
		this.forActor = forActor;
	}

	@Override
	public String getForActor() {
		return forActor;
	}

	/**
	 * Always returns null, unlike NotificationMessage, which returns the name given at
	 * construction.
	 */
	@Override
	public String getMethodName() {
		// TODO create a suitable methodName
		return null;
	}

}
