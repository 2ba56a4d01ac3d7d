package com.renvorio.integration.impl.factory;

import com.renvorio.integration.ext.IActorFactory;
import com.renvorio.pacs.core.FactorySelector;

import java.lang.reflect.InvocationTargetException;

/**
 * Factory to create/handle object of the type IActor.
 * 
 *
 */
public abstract class ActorFactory implements IActorFactory {
	
	/**
	 * Stays null until the first getInstance call creates the implementation.
	 */
	private static volatile IActorFactory implementation = null;
	
	/**
	 * Get instance of actor factory.
	 *
	 * @return	factory instance
	 */
	public static IActorFactory getInstance() {
		if (implementation != null) {
			return implementation;
		}

		initialize();
		return implementation;
	}

	/**
	 * Initialize factory.
	 */
	private static synchronized void initialize() {
		if (implementation != null) return; // another thread created it meanwhile
		try {
			// FactorySelector maps this class name to the concrete class name. That class must
			// extend ActorFactory and have an accessible no-argument constructor.
			Class<?> clazz = Class.forName(FactorySelector.createFactory(ActorFactory.class.getName()));
			implementation = (ActorFactory)clazz.getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
			// Reflection failures are rethrown unchecked. The field stays null, so a later call
			// tries again.
			throw new RuntimeException("failed to create factory " + ActorFactory.class.getName(), ex);
		}
	}
}
