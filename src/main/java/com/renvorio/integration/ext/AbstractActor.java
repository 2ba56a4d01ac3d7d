package com.renvorio.integration.ext;

import com.renvorio.integration.impl.ActorMessage;

import java.util.Properties;

/** A generic, abstract implementation of {@link IActor}.
 */
public abstract class AbstractActor implements IActor {

	/**
	 * Set only through start; it stays null until start receives a non-null dispatcher.
	 */
	protected IActorDispatcher dispatcher;

	/** Sets the dispatcher used for sending messages.
	 * 
	 * <p>If the dispatcher parameter is not null, the Actors dispatcher object is set accordingly.<p>
	 */
	public void start(IActorDispatcher newDispatcher) {

		// A null argument leaves any earlier dispatcher in place instead of clearing it.
		if (newDispatcher != null) {
			this.dispatcher = newDispatcher;
		}
	}

	/** Sends a message to the Actor.
	 * 
	 * The message is given as message object.
	 * 
	 * @return An IStatus object wrapped in ExtendedFuture holding the result of method execution.
	 */
	protected final ExtendedFuture<IStatus> sendMessage(IActorMessage message) {

		// Requires start to have stored a dispatcher first; otherwise this throws
		// NullPointerException.
		return dispatcher.sendMessageIn(message);
	}

	/** Creates a message object.
	 * 
	 * Will be sent to the Actor and executed as method calls.
	 * 
	 * @param methodName The name of the method that should be executed by the Actor.
	 * @return The message created.
	 */
	protected IActorMessage createMessage(final String methodName) {
		return new ActorMessage(methodName);
	}

	/** Unused. Provide properties on {@link #start(IActorDispatcher, Properties)}
	 *
	 * @return null
	 */
	public Properties initConfiguration() {
		return null;
	}

	/** Unused.
	 *
	 * @return null
	 */
	public String[] getPropertyList() {
		return null;
	}

	/** Unused.
	 *
	 * @return null
	 */
	public String[] getDefaultValues() {
		return null;
	}

}
