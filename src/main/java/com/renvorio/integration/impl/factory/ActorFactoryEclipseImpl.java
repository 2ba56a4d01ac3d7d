/*
 * Builds, once at construction, an array of ActorInfo records from the elements contributed to the
 * "com.renvorio.integration.Actor" Eclipse extension point. Each record holds the created actor,
 * its name attribute and a jumpstart flag. Elements whose class cannot be created are logged and
 * skipped. getActors then returns that same array on every call, so contributions registered later
 * are not seen.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.ext.IActor;
import com.renvorio.integration.impl.ActorInfo;
import com.renvorio.pacs.logging.ALogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Eclipse specialization of {@link ActorFactory}.
 * 
 */
public class ActorFactoryEclipseImpl extends ActorFactory {
	
	private ActorInfo[] actors;
	
	/**
	 * Create new instance.
	 */
	public ActorFactoryEclipseImpl() {
		List<ActorInfo> newActors = new ArrayList<>();

		IExtensionPoint extp = Platform.getExtensionRegistry().getExtensionPoint("com.renvorio.integration.Actor");
		IExtension[] extensions = extp.getExtensions();
		for (IExtension extension : extensions)
			for (IConfigurationElement ce : extension.getConfigurationElements()) {
				try {
					IActor actor = (IActor)ce.createExecutableExtension("class");
					boolean jumpStart = false;
					// inJumpstart is optional: when it is absent the flag stays false, and
					// parseBoolean also gives false for any value other than a case-insensitive
					// "true".
					if (ce.getAttribute("inJumpstart") != null) {
						jumpStart = Boolean.parseBoolean(ce.getAttribute("inJumpstart")) ;
					}
					if (actor != null) {
						newActors.add(new ActorInfo(actor, ce.getAttribute("name"), jumpStart));
					}
				} catch (CoreException e) {
					ALogger.getLogger("factory").error("Factory error", e);
				}
			}
		actors = newActors.toArray(new ActorInfo[0]);
	}

	@Override
	public ActorInfo[] getActors() {
		// Hands out the internal array itself, so writes into it by one caller are visible to
		// every later caller.
		return actors;
	}
}
