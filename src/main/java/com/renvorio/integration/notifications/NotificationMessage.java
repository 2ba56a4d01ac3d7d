package com.renvorio.integration.notifications;

import com.renvorio.integration.ext.INotificationMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This is the standard implementation of {@link INotificationMessage}.
 *
 */
public class NotificationMessage implements INotificationMessage {

	private static final long serialVersionUID = 2831937622361499603L;

	/**
	 * source and integration stay null until their setters are called.
	 */
	private String source;
	
	private String integration;
	
	private String forActor;

	private String methodName;

	/**
	 * Never null; a null map passed to the constructor leaves it empty rather than replacing it.
	 */
	private Map<String, Object> params = new HashMap<String, Object>();

	/**
	 * Creates a new notification message with the given method name. No parameters will be set.
	 * 
	 * @param methodname
	 *            the method name. It is contained in the {@link NotificationMessage} implementation of
	 *            {@link INotificationMessage}.
	 */
	public NotificationMessage(String methodname) {
		this(null, methodname);
	}

	/**
	 * Creates a new notification message with the given method name and pre-filled parameters.
	 * 
	 * @param methodname
	 *            the method name. It is contained in the {@link NotificationMessage} implementation of
	 *            {@link INotificationMessage}.
	 * @param parameters
	 *            Pre-filled map of parameters
	 */
	public NotificationMessage(String forActor, String methodname, Map<String, Object> parameters) {
		this(forActor, methodname);
		if (parameters != null) {
			// Entries are copied, so later changes to the caller's map do not show here; the
			// values themselves are shared.
			params.putAll(parameters);
		}
	}

	/**
	 * Package-private; the subclasses here use it to set forActor directly.
	 */
	NotificationMessage(String forActor, String methodname) {
		this.forActor = forActor;
		this.methodName = methodname;
	}

	@Override
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
	
	@Override
	public String getIntegration() {
		return integration;
	}

	public void setIntegration(String integration) {
		this.integration = integration;
	}
	
	/**
	 * This method has been deprecated and might disappear.
	 */
	@Override
	@Deprecated
	public String getForActor() {
		return forActor;
	}

	@Override
	public String getMethodName() {
		return methodName;
	}

	@Override
	public Object get(String key) {
		return params.get(key);
	}

	@Override
	public <T> T put(String key, T value) {
		// The cast is unchecked, so a previous value of another type fails only where the caller
		// uses it as T.
		@SuppressWarnings("unchecked")
		T oldValue = (T) params.put(key, value);
		return oldValue;
	}

	/**
	 * This method has been deprecated and might disappear. Use {@link INotificationMessage#put(String, Object)}
	 * instead.
	 * 
	 * @see INotificationMessage#put(String, Object)
	 */
	@Override
	@Deprecated
	public <T> T set(String key, T value) {
		// Behaves exactly like put and returns the previous value.
		@SuppressWarnings("unchecked")
		T oldValue = (T) params.put(key, value);
		return oldValue;
	}

	@Override
	public Set<Map.Entry<String, Object>> entrySet() {
		// A live view, so removing entries through it changes the parameters.
		return params.entrySet();
	}

	@Override
	public Map<String, Object> getParameters() {
		// Returns the live map, so callers can add or remove parameters directly.
		return params;
	}
}
