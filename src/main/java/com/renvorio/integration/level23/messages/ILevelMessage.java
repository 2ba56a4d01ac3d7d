/*
 * Common type for the export and selection request messages; it adds nothing beyond Serializable.
 */
package com.renvorio.integration.level23.messages;

import java.io.Serializable;

public interface ILevelMessage extends Serializable {

}
