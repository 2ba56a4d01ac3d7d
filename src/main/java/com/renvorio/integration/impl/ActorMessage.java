/*
 * A method name with string parameters, sent between actors. The parameter map is owned by the
 * message: the constructor copies the caller's entries into it, and every map-style method reads
 * or writes that same map. The security context and the actor object are transient, so they are
 * not serialized and are null after deserialization.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.ext.IActorMessage;
import com.renvorio.integration.ext.ISecurityContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The standard implementation of {@link IActorMessage}: a method name and its parameters.
 */
public class ActorMessage implements IActorMessage {

	private static final long serialVersionUID = 1L;

	private String method;

	/**
	 * Starts empty, so a message built without parameters still answers lookups, with null for
	 * missing keys, instead of failing.
	 */
	private Map<String, String> params = new HashMap<String, String>();

	private transient ISecurityContext securityContext;

	private transient Object actorObject;

	public ActorMessage(String method) {
		// Passing null makes the other constructor skip the copy and leave the map empty.
		this(method, null);
	}

	/**
	 * The entries of the given map, which may be null, are copied.
	 */
	public ActorMessage(String method, Map<String, String> params) {
		this.method = method;
		if (params != null) {
			this.params.putAll(params);
		}
	}

	@Override
	public String getMethod() {
		return method;
	}

	@Override
	public Object getActorObject() {
		return actorObject;
	}

	@Override
	public void setActorObject(Object object) {
		this.actorObject = object;
	}

	@Override
	public ISecurityContext getSecurityContext() {
		return securityContext;
	}

	@Override
	public void setSecurityContext(ISecurityContext context) {
		this.securityContext = context;
	}

	@Override
	public boolean containsKey(Object key) {
		return params.containsKey(key);
	}

	@Override
	public Set<Map.Entry<String, String>> entrySet() {
		// The set returned is the HashMap's live view, so removing an entry through it also
		// removes the parameter.
		return params.entrySet();
	}

	@Override
	public String get(String key) {
		return params.get(key);
	}

	@Override
	public String put(String key, String value) {
		return params.put(key, value);
	}

	@Override
	public String remove(Object key) {
		return params.remove(key);
	}

	@Override
	public Map<String, String> getParameters() {
		// Hands out the internal map itself, so changes made by the caller change this message.
		return params;
	}

	/**
	 * The "source" parameter, which the actor dispatcher sets to the sending actor's name.
	 */
	@Override
	public String getSource() {
		return params.get("source");
	}

	@Override
	public String getIntegration() {
		// Like getSource, this returns null when the parameter was never put.
		return params.get("integration");
	}
}
