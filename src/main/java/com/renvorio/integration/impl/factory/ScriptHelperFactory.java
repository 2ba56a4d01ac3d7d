/*
 * On first use, creates the subclass named by FactorySelector for this class and then answers
 * every getScriptHelpers call from that instance. The map maps string keys to helper objects. A
 * volatile field plus a synchronized recheck in initialize ensure only one instance is created.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.pacs.core.FactorySelector;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Factory to create objects of the type {@link IScriptHelperCreator}.
 * 
 *
 */
public abstract class ScriptHelperFactory {

	private static volatile ScriptHelperFactory implementation;

	/**
	 * Protected so that subclasses read helpers from this single extension point id.
	 */
	protected static final String EXT_PT = "com.renvorio.integration.ScriptHelper";

	/**
	 * Get list of script helpers.
	 *
	 * @return	script helpers
	 */
	public static Map<String, Object> getScriptHelpers() {
		if (implementation == null) {
			initialize();
		}
		// The map comes straight from the subclass, with no copy made.
		return implementation.getScriptHelpersInt();
	}

	protected abstract Map<String, Object> getScriptHelpersInt();

	/**
	 * Initialize factory.
	 */
	private static synchronized void initialize() {
		if (implementation != null) return; // another thread created it meanwhile
		try {
			Class<?> clazz = Class.forName(FactorySelector.createFactory(ScriptHelperFactory.class.getName()));
			implementation = (ScriptHelperFactory)clazz.getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
			// Failures leave implementation null, so the next call attempts creation again.
			throw new RuntimeException("failed to create factory " + ScriptHelperFactory.class.getName(), ex);
		}
	}
}
