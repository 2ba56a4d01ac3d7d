/*
 * Holds a level integration together with an integer priority; the constructor sets both, and they
 * are only read afterwards through the two getters.
 */
package com.renvorio.integration.level23;

public class LevelIntegrationInformation {
	private ILevelIntegration levelIntegration;
	private int priority;

	public LevelIntegrationInformation( ILevelIntegration levelIntegration, int priority ) {
		super();
		this.levelIntegration = levelIntegration;
		this.priority = priority;
	}

	public ILevelIntegration getLevelIntegration() {
		return levelIntegration;
	}

	public int getPriority() {
		return priority;
	}

}
