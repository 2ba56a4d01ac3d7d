/*
 * Pairs a desktop integration provider with an int priority; PriorityDesktopIntegrationProvider
 * sorts these ascending and uses the provider with the lowest value.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.IDesktopIntegrationProvider;

public class DesktopIntegrationProviderInfo {
    protected IDesktopIntegrationProvider provider;
    protected int priority;

    public DesktopIntegrationProviderInfo(IDesktopIntegrationProvider provider,
                                     int priority) {
        this.provider = provider;
        this.priority = priority;
    }

    public IDesktopIntegrationProvider getProvider() {
        return provider;
    }

    public int getPriority() {
        return priority;
    }
}
