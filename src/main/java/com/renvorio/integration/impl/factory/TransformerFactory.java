/*
 * On first use, creates the subclass that FactorySelector names and then returns that same
 * instance, typed as ITransformerFactory, from every getInstance call. A volatile field with a
 * synchronized recheck in initialize ensures only one instance is built.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.ext.ITransformerFactory;
import com.renvorio.pacs.core.FactorySelector;

import java.lang.reflect.InvocationTargetException;

/**
 * Factory to create object of the type ITransformer.
 * 
 *
 */
public abstract class TransformerFactory implements ITransformerFactory {

	private static volatile ITransformerFactory implementation = null;

	/**
	 * Get instance of factory.
	 *
	 * @return	factory
	 */
	public static ITransformerFactory getInstance() {
		// Fast path without locking once the instance exists.
		if (implementation != null)
			return implementation;

		initialize();
		return implementation;
	}

	/**
	 * Initialize factory.
	 */
	private static synchronized void initialize() {
		if (implementation != null) return; // another thread created it meanwhile
		try {
			Class<?> clazz = Class.forName(FactorySelector.createFactory(TransformerFactory.class.getName()));
			// Because of the cast, the selected class must extend TransformerFactory, not merely
			// implement ITransformerFactory. Otherwise a ClassCastException is thrown, and it is
			// not among the exceptions wrapped below.
			implementation = (TransformerFactory)clazz.getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
			// implementation stays null after a failure, so a later getInstance call tries again.
			throw new RuntimeException("failed to create factory " + TransformerFactory.class.getName(), ex);
		}

	}
}
