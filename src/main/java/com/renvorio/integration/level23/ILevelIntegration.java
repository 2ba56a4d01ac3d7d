package com.renvorio.integration.level23;

import java.io.Serializable;

/**
 * Marker interface for level integrations.
 * 
 * Classes of sub-component may implement this interface. All these methods will then be available.
 * Do not add any methods to this interface!
 */
public interface ILevelIntegration extends Serializable {
}
