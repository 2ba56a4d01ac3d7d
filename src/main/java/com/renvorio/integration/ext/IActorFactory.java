package com.renvorio.integration.ext;

import com.renvorio.integration.impl.ActorInfo;

/** Provides a list of possible Actors to be loaded.
 * 
 * The Actors are retrieved by calling {@link #getActors()}.
 * 
 * 
 */
public interface IActorFactory {

	/** Returns a list of available Actors.
	 *
	 * Each {@link ActorInfo} is a container for {@link IActor}, its dispatcher and its properties.
	 * 
	 * @return A list of type {@link ActorInfo}s (may be null, if no Actor is detected).
	 */
	ActorInfo[] getActors();

}
