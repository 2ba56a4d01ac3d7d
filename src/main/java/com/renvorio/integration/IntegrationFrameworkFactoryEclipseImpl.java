/*
 * Picks the IIntegrationFramework implementation contributed to the IntegrationFramework extension
 * point with the highest numeric priority and creates it once, in the constructor;
 * getIntegrationFrameworkInt then returns that same object. When the Eclipse platform is not
 * running, no element has a parsable priority, or creating the extension fails, a plain
 * IntegrationFramework is used instead.
 */
package com.renvorio.integration;

import com.renvorio.integration.impl.IntegrationFramework;
import com.renvorio.pacs.logging.ALogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Eclipse version of the {@link IntegrationFrameworkFactory}.
 * Uses the descriptor to instantiate the {@link IntegrationFramework} object. 
 */
public class IntegrationFrameworkFactoryEclipseImpl extends IntegrationFrameworkFactory
{
	protected static final String EXT_PT = "com.renvorio.integration.IntegrationFramework";
	protected static final String CLASS_ATTRIBUTE = "class";
	protected static final String PRIORITY_ATTRIBUTE = "priority";

	private IIntegrationFramework integrationFramework;

	public IntegrationFrameworkFactoryEclipseImpl()
	{
		init();
	}

	protected void init()
	{
		IConfigurationElement configuration = null;
		if (Platform.isRunning()) {
			// Starting at MIN_VALUE lets any parsed priority win, even a negative one; the strict
			// comparison keeps the first of equal priorities, so 5, 10, 10 selects the first 10.
			int maxPriority = Integer.MIN_VALUE;
			IExtensionPoint extp = Platform.getExtensionRegistry().getExtensionPoint(EXT_PT);
			for (IExtension extension : extp.getExtensions()) {
				for (IConfigurationElement ce : extension.getConfigurationElements()) {
					try {
						// A missing attribute reaches parseInt as null and, like non-numeric text,
						// throws NumberFormatException, so that element is logged and skipped.
						int priority = Integer.parseInt(ce.getAttribute(PRIORITY_ATTRIBUTE));
						if (maxPriority < priority) {
							configuration = ce;
							maxPriority = priority;
						}
					}
					catch (NumberFormatException e) {
						ALogger.getLogger(IntegrationFrameworkFactoryEclipseImpl.class).error(
						    "Integration Framework Factory error", e);
					}
				}
			}
			if (configuration != null) {
				try {
					integrationFramework = (IIntegrationFramework) configuration.createExecutableExtension(CLASS_ATTRIBUTE);
				}
				catch (CoreException e) {
					ALogger.getLogger(IntegrationFrameworkFactoryEclipseImpl.class).error("Integration Framework Factory error", e);
				}
			}
		}

		if (integrationFramework == null) {
			integrationFramework = new IntegrationFramework();
		}
	}

	// --------------------------------------------------------------------------
	// abstract methods:

	/** returns the IntegrationFramework */
	@Override
	protected IIntegrationFramework getIntegrationFrameworkInt()
	{
		return integrationFramework;
	}

}
