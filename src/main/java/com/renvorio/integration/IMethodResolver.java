package com.renvorio.integration;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The result is keyed by method name, so overloads sharing a name map to one entry only.
 */
public interface IMethodResolver
{
	/**
	 * Resolves all accessible methods to a {@link Map} that maps the methodname to a method.
	 * 
	 * @param clazz The class, for which to resolve the methods
	 * @return A Map that maps the method name to method instances
	 */
	Map<String, Method> resolveMethods(Class<?> clazz);
}
