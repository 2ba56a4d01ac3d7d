/*
 * Creates, at construction, each interpreter contributed to the
 * "com.renvorio.integration.ScriptInterpreter" extension point. Null results are skipped, and
 * creation failures are logged and skipped. The interpreters are kept in contribution order;
 * sorting by priority happens in the base class.
 */
package com.renvorio.integration.impl.factory;

import com.renvorio.integration.IScriptInterpreter;
import com.renvorio.pacs.logging.ALogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Eclipse specialization of {@link ScriptInterpreterFactory}.
 * 
 */
public class ScriptInterpreterFactoryEclipseImpl extends ScriptInterpreterFactory {

	private List<IScriptInterpreter> interpreters = new ArrayList<>();

	/**
	 * Create new instance.
	 */
	public ScriptInterpreterFactoryEclipseImpl() {
		IExtensionPoint extp = Platform.getExtensionRegistry().getExtensionPoint("com.renvorio.integration.ScriptInterpreter");
		IExtension[] extensions = extp.getExtensions();
		for (IExtension extension : extensions)
			for (IConfigurationElement ce : extension.getConfigurationElements()) {
				try {
					IScriptInterpreter interpreter = (IScriptInterpreter)ce.createExecutableExtension("class");
					if (interpreter != null) {
						interpreters.add(interpreter);
					}
				} catch (CoreException e) {
					ALogger.getLogger("factory").error("Factory error", e);
				}
			}
	}

	@Override
	protected IScriptInterpreter[] getScriptInterpretersInt() {
		// A new array on each call, which lets the base class sort it without reordering this
		// list.
		return interpreters.toArray(new IScriptInterpreter[0]);
	}
}
