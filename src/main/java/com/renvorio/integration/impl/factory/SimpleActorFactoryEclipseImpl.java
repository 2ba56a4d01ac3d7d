/*
 * Reads the "com.renvorio.integration.SimpleActor" extension point once at construction. Each
 * created ISimpleActor is wrapped in a TransformerInfo together with its name attribute and a
 * jumpstart flag. Elements whose class cannot be created are logged and skipped.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.ext.ISimpleActor;
import com.renvorio.integration.impl.TransformerInfo;
import com.renvorio.pacs.logging.ALogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Eclipse specialization of {@link SimpleActorFactory}.
 * 
 */
public class SimpleActorFactoryEclipseImpl extends SimpleActorFactory {

	private List<TransformerInfo> transformers = new ArrayList<>();

	/**
	 * Create new instance.
	 */
	public SimpleActorFactoryEclipseImpl() {
		IExtensionPoint extp = Platform.getExtensionRegistry().getExtensionPoint("com.renvorio.integration.SimpleActor");
		IExtension[] extensions = extp.getExtensions();
		for (IExtension extension : extensions)
			for (IConfigurationElement ce : extension.getConfigurationElements()) {
				try {
					ISimpleActor transformer = (ISimpleActor)ce.createExecutableExtension("class");

					boolean jumpStart = false;
					// inJumpstart is optional: when absent, the flag stays false, and any value
					// other than a case-insensitive "true" also gives false.
					if (ce.getAttribute("inJumpstart") != null)
						jumpStart = Boolean.parseBoolean(ce.getAttribute("inJumpstart")) ;

					if (transformer != null) {
						transformers.add(new TransformerInfo(transformer, ce.getAttribute("name"), jumpStart));
					}
				} catch (CoreException e) {
					ALogger.getLogger("factory").error("Factory error", e);
				}
			}
	}

	@Override
	protected TransformerInfo[] getActorsInt() {
		// Returns a new array per call. The list itself is only filled in the constructor.
		return transformers.toArray(new TransformerInfo[0]);
	}
}
