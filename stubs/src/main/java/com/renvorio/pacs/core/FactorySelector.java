/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.core;

/**
 * Selects the concrete factory for a factory base class: the class of the same name with the
 * suffix "EclipseImpl", which reads the contributions from Eclipse's extension registry.
 */
public class FactorySelector {

	private static final String IMPLEMENTATION_SUFFIX = "EclipseImpl";

	public static String createFactory(String factoryClassName) {
		return factoryClassName + IMPLEMENTATION_SUFFIX;
	}
}
