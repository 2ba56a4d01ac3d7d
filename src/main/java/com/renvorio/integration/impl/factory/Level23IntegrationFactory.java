/*
 * Lazily creates, once, the subclass that FactorySelector names for this factory and passes
 * getLevelIntegrations through to it. The result is a map from string keys to
 * LevelIntegrationInformation. Creation uses a volatile field and a synchronized recheck, so only
 * one instance is built even when first calls race.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.level23.LevelIntegrationInformation;
import com.renvorio.pacs.core.FactorySelector;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Factory to create {@link ILevelIntegration} objects.
 * 
 *
 */
public abstract class Level23IntegrationFactory {

	private static volatile Level23IntegrationFactory implementation;

	/**
	 * Get integrations for levels 2/3.
	 *
	 * @return	integrations
	 */
	public static Map<String, LevelIntegrationInformation> getLevelIntegrations() {
		if (implementation == null) {
			initialize();
		}
		// No copy is made here; the caller receives whatever map the subclass returns.
		return implementation.getDesktopIntegrationsInt();
	}

	protected abstract Map<String, LevelIntegrationInformation> getDesktopIntegrationsInt();

	/**
	 * Initialize factory.
	 */
	private static synchronized void initialize() {
		if (implementation != null) return; // another thread created it meanwhile
		try {
			Class<?> clazz = Class.forName(FactorySelector.createFactory(Level23IntegrationFactory.class.getName()));
			implementation = (Level23IntegrationFactory)clazz.getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
			// Reflective failures are wrapped unchecked and leave implementation null, so a later
			// call retries creation.
			throw new RuntimeException("failed to create factory " + Level23IntegrationFactory.class.getName(), ex);
		}
	}
}
