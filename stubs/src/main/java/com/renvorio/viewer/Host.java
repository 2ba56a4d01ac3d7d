/*
 * Stand-in for the host program (the viewer), which can't be had: it does the host's part of the start and
 * no more.
 */
package com.renvorio.viewer;

import com.renvorio.integration.IIntegrationFramework;
import com.renvorio.integration.IntegrationFrameworkFactory;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.impl.IntegrationFramework;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Sets up Eclipse's extension registry, without OSGi, with this plug-in's plugin.xml and the viewer's
 * contribution, starts the framework, hands each study UID given on the command line to the sample actor and
 * shuts the framework down.
 */
public class Host {

	private static final String PLUGIN_ID = "com.renvorio.integration";

	public static void main(String[] args) throws Exception {
		installRegistry(Map.of("com.renvorio.viewer", Host.class.getResource("plugin.xml")));

		IIntegrationFramework framework = IntegrationFrameworkFactory.getInstance();
		framework.start(false);
		SampleActor actor = (SampleActor) framework.getActorByName(SampleActor.NAME);
		for (String studyUID : args) {
			IStatus status = actor.show(studyUID).get();
			System.out.println("host: show " + studyUID + " -> " + status.getErrorCode());
		}
		framework.shutdown();
	}

	/**
	 * Makes the default registry one that holds this plug-in's plugin.xml, read from where its classes are
	 * (Eclipse's own jars hold a plugin.xml too), and the contribution of each plug-in named. The default
	 * registry can be set once in a JVM.
	 */
	public static void installRegistry(Map<String, URL> contributions) throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		URL pluginLocation = IntegrationFramework.class.getProtectionDomain().getCodeSource().getLocation();
		addContribution(registry, token, PLUGIN_ID, new URL(pluginLocation, "plugin.xml"));
		for (Map.Entry<String, URL> contribution : contributions.entrySet()) {
			addContribution(registry, token, contribution.getKey(), contribution.getValue());
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static void addContribution(IExtensionRegistry registry, Object token, String pluginId, URL file) throws Exception {
		try (InputStream in = file.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(pluginId), false, file.toString(), null, token);
		}
	}
}
