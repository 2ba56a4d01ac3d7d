package com.renvorio.integration.impl.factory;

import com.renvorio.integration.impl.TransformerInfo;
import com.renvorio.pacs.core.FactorySelector;

import java.lang.reflect.InvocationTargetException;

/**
 * Factory to create objects of the type {@link ISimpleActor}.
 * 
 *
 */
public abstract class SimpleActorFactory {

	private static volatile SimpleActorFactory implementation;

	/**
	 * Get list of transformers.
	 * 
	 * @return array of transformers
	 */
	public static TransformerInfo[] getActors() {
		// Created on first use, and later calls reuse the same instance.
		if (implementation == null) {
			initialize();
		}
		return implementation.getActorsInt();
	}

	/**
	 * Supplies the array that getActors returns unchanged.
	 */
	protected abstract TransformerInfo[] getActorsInt();

	/**
	 * Initialize factory.
	 * 
	 */
	private static synchronized void initialize() {
		if (implementation != null) return; // another thread created it meanwhile
		try {
			// The selected class must extend SimpleActorFactory and have an accessible no-argument
			// constructor.
			Class<?> clazz = Class.forName(FactorySelector.createFactory(SimpleActorFactory.class.getName()));
			implementation = (SimpleActorFactory)clazz.getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
			// Reflection failures become unchecked. The field stays null, so the next call
			// retries.
			throw new RuntimeException("failed to create factory " + SimpleActorFactory.class.getName(), ex);
		}
	}
}
