package com.renvorio.integration.ext;

/** This interface is used to provide security-related information for the
 * processing of a notification or command. Therefore, the
 * {@link IActorMessage} may contain an instance of such a context and thus the Actors /
 * Transformers get it explicitly. 
 *
 * <p>Since different security models and integration levels allow or use different implementations,
 * it is unknown to the framework (arbitrary implementations).
 * 
 */
public interface ISecurityContext {
	// This interface should not contain any methods

}
