/*
 * Lazily creates one process-wide factory, whose concrete class name comes from
 * FactorySelector.createFactory, and returns the framework that factory supplies on every
 * getInstance call. The volatile field plus the re-check inside synchronized initialize form
 * double-checked locking, so concurrent first calls build only one factory.
 */
package com.renvorio.integration;

import com.renvorio.pacs.core.FactorySelector;

import java.lang.reflect.InvocationTargetException;

public abstract class IntegrationFrameworkFactory
{
	private static volatile IntegrationFrameworkFactory implementation;

	public static IIntegrationFramework getInstance()
	{
		if (implementation == null) {
			initialize();
		}
		return implementation.getIntegrationFrameworkInt();
	}

	// --------------------------------------------------------------------------
	// abstract methods:

	/** create or get the IntegrationFramework */
	protected abstract IIntegrationFramework getIntegrationFrameworkInt();

	// --------------------------------------------------------------------------
	// private methods:
	private static synchronized void initialize()
	{
		if (implementation != null) return; // another thread created it meanwhile
		try {
			Class<?> clazz = Class.forName(FactorySelector.createFactory(IntegrationFrameworkFactory.class.getName()));
			// The chosen class needs an accessible no-argument constructor and must extend this
			// class, or the cast fails.
			implementation = (IntegrationFrameworkFactory) clazz.getDeclaredConstructor().newInstance();
		}
		catch (ClassNotFoundException | InstantiationException | IllegalAccessException | IllegalArgumentException
		    | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
			// Any reflection failure leaves implementation null, so getInstance throws and the
			// next call tries again.
			throw new RuntimeException("Failed to create factory " + IntegrationFrameworkFactory.class.getName(), ex);
		}
	}

}
