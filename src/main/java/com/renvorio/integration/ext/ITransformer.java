package com.renvorio.integration.ext;

import java.util.Properties;

/** The interface that all ITransformers have to implement
 *
 * <p>Used callbacks from the framework and should return in a reasonable time.
 * 
 * 
 */
public interface ITransformer {
	
	/**
	 * Generic extension point of this {@link ITransformer}.
	 * */
	String EXT_PT = "com.renvorio.integration.Transformer";

	/** 
	 * This is a callback method for the Viewer to signalize that the {@link ITransformer} is available.
	 * 
	 * @param dispatcher The {@link IFrameworkDispatcher} instance for communication with the client program (Viewer, for example).
	 * @param actor The related actor
	 * @param props The properties
	 */
	void init(IFrameworkDispatcher dispatcher, IActor actor, Properties props);

	/** Returns the available commands.
	 *
	 * @return The additional commands
	 */
	String[] getAdditionalCommands();
	
}
