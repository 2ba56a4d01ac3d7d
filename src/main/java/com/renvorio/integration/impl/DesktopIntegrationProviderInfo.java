package com.renvorio.integration.impl;

import com.renvorio.integration.IDesktopIntegrationProvider;

/**
 * Pairs a provider with its priority. PriorityDesktopIntegrationProvider uses the entry with the
 * lowest value.
 */
public class DesktopIntegrationProviderInfo {
    protected IDesktopIntegrationProvider provider;
    protected int prority;

    public DesktopIntegrationProviderInfo(IDesktopIntegrationProvider provider,
                                     int prority) {
        this.provider = provider;
        this.prority = prority;
    }

    public IDesktopIntegrationProvider getProvider() {
        return provider;
    }

    public int getPrority() {
        return prority;
    }
}
