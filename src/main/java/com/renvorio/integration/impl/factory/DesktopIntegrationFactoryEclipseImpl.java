/*
 * Reads the "com.renvorio.integration.DesktopIntegration" extension point once in the constructor.
 * Each contributed provider is created and stored together with its priority in a list kept in
 * contribution order. The list is not sorted here, and each request returns a copy of it.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.IDesktopIntegrationProvider;
import com.renvorio.integration.impl.DesktopIntegrationProviderInfo;
import com.renvorio.pacs.logging.ALogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Eclipse specialization of {@link DesktopIntegrationFactory}.
 * 
 */
public class DesktopIntegrationFactoryEclipseImpl extends DesktopIntegrationFactory {

	private List<DesktopIntegrationProviderInfo> providers = new ArrayList<>();

	/**
	 * Create new instance.
	 */
	public DesktopIntegrationFactoryEclipseImpl() {
		IExtensionPoint extp = Platform.getExtensionRegistry().getExtensionPoint("com.renvorio.integration.DesktopIntegration");
		IExtension[] extensions = extp.getExtensions();
		for (IExtension extension : extensions) {
			for (IConfigurationElement ce : extension.getConfigurationElements()) {
				try {
					IDesktopIntegrationProvider provider = (IDesktopIntegrationProvider)ce.createExecutableExtension("class");
					// The priority attribute is optional. Integer.valueOf throws
					// NumberFormatException both for a missing attribute (null) and for text such
					// as "high", and in either case the priority stays Integer.MAX_VALUE.
					int priority = Integer.MAX_VALUE;
					try {
						priority = Integer.valueOf(ce.getAttribute("priority"));
					} catch (NumberFormatException e) {
						//	nothing to do, priority is already set
					}
					providers.add(new DesktopIntegrationProviderInfo(provider, priority));
				} catch (CoreException e) {
					ALogger.getLogger("factory").error("Factory error", e);
				}
			}
		}
	}

	@Override
	protected List<DesktopIntegrationProviderInfo> getDesktopIntegrationsInt() {
		// Callers get a new list, so adding or removing entries does not change the factory's
		// list. The provider objects inside are still shared.
		return new ArrayList<>(providers);
	}
}
