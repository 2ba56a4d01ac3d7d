package com.renvorio.integration.ext;

import com.renvorio.pacs.event.EventEngineFactory;
import com.renvorio.pacs.event.IEventEngine;

/**
 * Class encapsulates Event ID constants that can be used by Transformers and
 * Actors to communicate.
 * 
 */
public class EventConst {

	/** Event ID for messages sent from a transformer to the framework */
	public static final int transformer2framework;
	/** Event ID for messages sent from the framework to a transformer */
	public static final int framework2transformer;

	private static final String TRANSFORMER_2_FRAMEWORK = "TRANSFORMER2FRAMEWORK";
	private static final String FRAMEWORK_2_TRANSFORMER = "FRAMEWORK2TRANSFORMER";

	static {
		// Both IDs are resolved once during class initialization from the same engine, so sender
		// and receiver agree as long as they use these names.
		final IEventEngine e = EventEngineFactory.getInstance();
		framework2transformer = e.getEventID(FRAMEWORK_2_TRANSFORMER);
		transformer2framework = e.getEventID(TRANSFORMER_2_FRAMEWORK);
	}
}
