package com.renvorio.integration.ext;

import com.renvorio.integration.impl.ActorMessage;

import java.util.Properties;

/** A generic, abstract implementation of {@link ITransformer}.
 */
public abstract class AbstractTransformer implements ITransformer {

	protected IFrameworkDispatcher fdispatcher;

	/** Creates a message for the given method.
	 */
	protected IActorMessage createMessage (final String methodName) {
		return new ActorMessage ( methodName );
	}
	
	/** Returns the additional command List.
	 * <p> As default implementation an empty array is returned.
	 *
	 * @return The additional commands
	 */
	public String[] getAdditionalCommands() {
		// Returns a fresh empty array on every call, never null.
		return new String[0];
	}
	
	/** Stores the given framework dispatcher if it is not null. */
	@Deprecated
	protected void init(IFrameworkDispatcher newDispatcher, IActor loader) {
		// A null dispatcher keeps the previously stored one.
		if (newDispatcher != null) {
			this.fdispatcher = newDispatcher;
		}
		
	}
	
	@Override
	public void init(IFrameworkDispatcher newDispatcher, IActor loader, Properties props) {
		// Forwards to the deprecated two-argument init so that subclasses overriding it still run;
		// props are ignored.
		init(newDispatcher, loader);
	}

}
