/*
 * At construction, creates each transformer contributed to the
 * "com.renvorio.integration.Transformer" extension point. Each one is stored in a TransformerInfo
 * with its name, an optional target actor and a priority, in contribution order. Elements whose
 * class cannot be created are logged and skipped. getTransformers returns a snapshot array.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.ext.ITransformer;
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
 * Eclipse specialization of {@link TransformerFactory}.
 * 
 */
public class TransformerFactoryEclipseImpl extends TransformerFactory {

	private List<TransformerInfo> transformers;

	/**
	 * Create new instance.
	 */
	public TransformerFactoryEclipseImpl() {
		transformers = new ArrayList<>();

		IExtensionPoint extp = Platform.getExtensionRegistry().getExtensionPoint("com.renvorio.integration.Transformer");
		IExtension[] extensions = extp.getExtensions();
		for (IExtension extension : extensions)
			for (IConfigurationElement ce : extension.getConfigurationElements()) {
				try {
					ITransformer transformer = (ITransformer) ce.createExecutableExtension("class");
					// priority defaults to 0. The catch takes any Exception, so a missing
					// attribute (parseInt of null) or text such as "high" both leave 0.
					int priority = 0;
					try {
						priority = Integer.parseInt(ce.getAttribute("priority"));
					}
					catch (Exception e) {
						//	field is optional, nothing to do
					}
					// A null forActor is passed through unchanged to TransformerInfo.
					String forActor = ce.getAttribute("forActor");   //	forActor could be null

					if (transformer != null) {
						transformers.add(new TransformerInfo(transformer, ce.getAttribute("name"), forActor, priority));
					}
				}
				catch (CoreException e) {
					ALogger.getLogger("factory").error("Factory error", e);
				}
			}
	}

	@Override
	public TransformerInfo[] getTransformers() {
		// A new array per call, so callers cannot change the stored list through it.
		return transformers.toArray(new TransformerInfo[] {});
	}
}
