/*
 * Picks one desktop integration provider from several by priority and forwards every
 * IDesktopIntegrationProvider call to it. The choice is made once in the constructor and does not
 * change afterwards.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.IDesktopIntegrationListener;
import com.renvorio.integration.IDesktopIntegrationProvider;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.impl.factory.DesktopIntegrationFactory;
import com.renvorio.pacs.logging.ALogger;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

public class PriorityDesktopIntegrationProvider
    implements IDesktopIntegrationProvider {
    private static final ALogger log =
        ALogger.getLogger(PriorityDesktopIntegrationProvider.class);
    /**
     * The chosen provider; every method forwards here.
     */
    protected IDesktopIntegrationProvider provider;

    public PriorityDesktopIntegrationProvider() {
        // Uses the providers registered with DesktopIntegrationFactory; an empty result throws
        // IllegalArgumentException.
        this(DesktopIntegrationFactory.getDesktopIntegrations());
    }
    
    /**
     * Rejects a null or empty list. The caller's list is sorted in place in ascending priority.
     * Collections.sort is stable, so with equal values the earlier entry wins; for example,
     * priorities 5, 1, 1 select the first entry with priority 1.
     */
    public PriorityDesktopIntegrationProvider(List<DesktopIntegrationProviderInfo> providers) {
        if (providers == null || providers.isEmpty())
            throw new IllegalArgumentException("No desktop integrator found");

        // A single entry is used without sorting or logging.
        if (providers.size() > 1) {
            log.info("Multiple desktop integrators available " + providers.size());
            Collections.sort(providers, new Comparator<DesktopIntegrationProviderInfo>() {
                                 public int compare(DesktopIntegrationProviderInfo o1,
                                                    DesktopIntegrationProviderInfo o2) {
                                     return o1.getPriority() - o2.getPriority();
                                 }
                             });
        }

        // After sorting, index 0 holds the lowest priority value.
        provider = providers.get(0).getProvider();
    }

    public IDesktopIntegrationListener getListener() {
        return provider.getListener();
    }

    /**
     * The status future is passed through unchanged to the chosen provider.
     */
    public void awake(String userName, String password,
                      ExtendedFuture<IStatus> putStatusTo) {
        provider.awake(userName, password, putStatusTo);
    }

    public void shutdown() {
        provider.shutdown();
    }

    public boolean isActorActive(String actorName) {
        return provider.isActorActive(actorName);
    }

    public Properties getActorProperties(String actorName) {
        return provider.getActorProperties(actorName);
    }

    public String getLoggedUser() {
        return provider.getLoggedUser();
    }

    /**
     * Returns the chosen provider's value unchanged.
     */
    public String getLoggedPassword() {
        return provider.getLoggedPassword();
    }
}
