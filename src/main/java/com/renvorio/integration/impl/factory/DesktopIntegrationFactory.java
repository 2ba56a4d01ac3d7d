/*
 * On first use, asks FactorySelector for the concrete class name of this factory, creates that
 * class through its no-arg constructor, and then forwards every getDesktopIntegrations call to the
 * instance's getDesktopIntegrationsInt. The field is volatile and creation happens in a
 * synchronized method that checks the field again, so concurrent first calls produce a single
 * instance.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.impl.DesktopIntegrationProviderInfo;
import com.renvorio.pacs.core.FactorySelector;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Factory to create objects of the type {@link DesktopIntegrationProviderInfo}.
 * 
 *
 */
public abstract class DesktopIntegrationFactory {

	private static volatile DesktopIntegrationFactory implementation;

	/**
	 * Get list of desktop integrations.
	 *
	 * @return	desktop integrations
	 */
	public static List<DesktopIntegrationProviderInfo> getDesktopIntegrations() {
		// Unlocked fast path. initialize either sets implementation or throws, so the dereference
		// below is never reached with null.
		if (implementation == null) {
			initialize();
		}
		return implementation.getDesktopIntegrationsInt();
	}

	protected abstract List<DesktopIntegrationProviderInfo> getDesktopIntegrationsInt();

	/**
	 * Initialize factory.
	 */
	private static synchronized void initialize() {
		if (implementation != null) return; // another thread created it meanwhile
		try {
			Class<?> clazz = Class.forName(FactorySelector.createFactory(DesktopIntegrationFactory.class.getName()));
			implementation = (DesktopIntegrationFactory)clazz.getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
			// Any reflective failure, such as an unknown class name or no accessible no-arg
			// constructor, is rethrown unchecked. implementation stays null, so the next call
			// tries again.
			throw new RuntimeException("failed to create factory " + DesktopIntegrationFactory.class.getName(), ex);
		}
	}
}
