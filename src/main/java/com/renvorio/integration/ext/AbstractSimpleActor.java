package com.renvorio.integration.ext;

import java.util.Properties;

/** A generic, abstract implementation of {@link ISimpleActor}.
 */
public abstract class AbstractSimpleActor implements ISimpleActor {

	protected IFrameworkDispatcher fdispatcher;

	/** Stores the given framework dispatcher.
	 */
	@Deprecated
	protected void init(IFrameworkDispatcher newDispatcher, IActor loader) {
		// Unlike AbstractTransformer, a null dispatcher is stored as given.
		this.fdispatcher = newDispatcher;
	}
	
	@Override
	public void init(IFrameworkDispatcher newDispatcher, IActor loader, Properties props) {
		// The properties are dropped here, and subclasses overriding the two-argument init are
		// still reached.
		init(newDispatcher, loader);
	}

	/** Returns the available commands.
	 * <p> As default implementation an empty array is returned.
	 *
	 * @return The additional commands
	 */
	public String[] getAdditionalCommands() {
		return new String[0];
	}

}
