/*
 * At construction, collects every contribution to the Level23Integration extension point into a
 * map keyed by its name attribute. For each name, only the implementation with the highest
 * priority is kept. Elements whose class cannot be created are logged and skipped. The getter
 * returns the live map, not a copy.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.level23.ILevelIntegration;
import com.renvorio.integration.level23.LevelIntegrationInformation;
import com.renvorio.pacs.logging.ALogger;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Eclipse specialization of {@link Level23IntegrationFactory}.
 * 
 */
public class Level23IntegrationFactoryEclipseImpl extends Level23IntegrationFactory {

	private Map<String, LevelIntegrationInformation> interfaces = new HashMap<>();
	private static final String CLASS_ATTRIBUTE = "class";
	private static final String NAME_ATTRIBUTE = "name";
	private static final String PRIORITY_ATTRIBUTE = "priority";
	
	/**
	 * Public so other code can refer to the same extension point id.
	 */
	public static final String EXT_PT = "com.renvorio.integration.Level23Integration";

	/**
	 * Create new instance.
	 */
	public Level23IntegrationFactoryEclipseImpl() {
		IExtensionPoint extp = Platform.getExtensionRegistry().getExtensionPoint(EXT_PT);
		for (IExtension extension : extp.getExtensions()) {
			for (IConfigurationElement ce : extension.getConfigurationElements()) {
				try {
					ILevelIntegration interfaceImplementation = (ILevelIntegration)ce.createExecutableExtension(CLASS_ATTRIBUTE);
					String interfaceName = ce.getAttribute(NAME_ATTRIBUTE);
					// priority is required here. A missing or non-numeric value throws
					// NumberFormatException, which the CoreException handler does not catch. It
					// ends the constructor, and the base factory's initialize then sees it as an
					// InvocationTargetException and rethrows it as a RuntimeException.
					int priority = Integer.parseInt(ce.getAttribute(PRIORITY_ATTRIBUTE));
					if (!interfaces.containsKey(interfaceName)) {
						interfaces.put(interfaceName, new LevelIntegrationInformation(interfaceImplementation, priority));
					} else if (interfaces.get(interfaceName).getPriority() <= priority) {
						interfaces.put(interfaceName, new LevelIntegrationInformation(interfaceImplementation, priority));
					}
				} catch (CoreException e) {
					ALogger.getLogger("factory").error("Level 2/3 Integration Factory error", e);
				}
			}
		}
	}

	@Override
	protected Map<String, LevelIntegrationInformation> getDesktopIntegrationsInt() {
		// Returns the live map, so changes made by a caller are seen by every later caller.
		return interfaces;
	}
}
