/*
 * For each contribution to the script helper extension point, creates the IScriptHelperCreator and
 * immediately calls createHelper. The resulting helper object, not the creator, is stored under
 * the element's name attribute.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.IScriptHelperCreator;
import com.renvorio.pacs.logging.ALogger;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Eclipse specialization of {@link ScriptHelperFactory}.
 * 
 */
public class ScriptHelperFactoryEclipseImpl extends ScriptHelperFactory {

	private Map<String, Object> helpers = new HashMap<>();

	/**
	 * Create new instance.
	 */
	public ScriptHelperFactoryEclipseImpl() {
		IExtensionPoint extp = Platform.getExtensionRegistry().getExtensionPoint(EXT_PT);
		for (IExtension extension : extp.getExtensions()) {
			for (IConfigurationElement ce : extension.getConfigurationElements()) {
				try {
					Object helper = ((IScriptHelperCreator)ce.createExecutableExtension("class")).createHelper();
					String id = ce.getAttribute("name");
					if (helper != null) {
						// A later contribution with the same name replaces the earlier helper. A
						// null helper is skipped and leaves any earlier entry in place.
						helpers.put(id, helper);
					}
				} catch (CoreException e) {
					ALogger.getLogger("factory").error("Factory error", e);
				}
			}
		}
	}

	@Override
	protected Map<String, Object> getScriptHelpersInt() {
		// Returns the live map rather than a copy.
		return helpers;
	}
}
