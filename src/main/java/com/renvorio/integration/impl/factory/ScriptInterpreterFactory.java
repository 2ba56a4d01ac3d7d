/*
 * On first use, creates the subclass that FactorySelector names and takes the interpreters it
 * reports. getInterpreters sorts them on every call so that higher priority comes first. A
 * volatile field with a synchronized recheck ensures a single instance.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.IScriptInterpreter;
import com.renvorio.pacs.core.FactorySelector;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Factory to create objects of the type {@link IScriptInterpreter}.
 * 
 *
 */
public abstract class ScriptInterpreterFactory {

	private static volatile ScriptInterpreterFactory implementation;

	public static IScriptInterpreter[] getInterpreters() {
		if (implementation == null) {
			initialize();
		}
		IScriptInterpreter[] interpreters = implementation.getScriptInterpretersInt();
		// Sorts, in place, the array the subclass returned. The Eclipse subclass builds a new
		// array per call, so its stored order is unchanged. Arrays.sort on objects is stable, so
		// interpreters with equal priority keep their registration order.
		Arrays.sort(interpreters, new PriorityComparator());
		return interpreters;
	}

	private static class PriorityComparator implements Comparator<IScriptInterpreter> {
		@Override
		public int compare(IScriptInterpreter o1, IScriptInterpreter o2) {
			// Descending order: priorities 1, 10 and 5 come out as 10, 5, 1.
			return o2.getPriority() - o1.getPriority();
		}
	}

	protected abstract IScriptInterpreter[] getScriptInterpretersInt();

	private static synchronized void initialize() {
		if (implementation != null) return; // another thread created it meanwhile
		try {
			Class<?> clazz = Class.forName(FactorySelector.createFactory(ScriptInterpreterFactory.class.getName()));
			implementation = (ScriptInterpreterFactory)clazz.getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
			// Reflective failures are wrapped unchecked and leave implementation null for a retry.
			throw new RuntimeException("failed to create factory " + ScriptInterpreterFactory.class.getName(), ex);
		}
	}
}
