package com.renvorio.integration.ext;

import java.util.Map;

/** Interface for an framework dispatcher for communication with the {@link IActor} (Java).
 *
 * {@link AbstractActor} uses it to send its messages.
 *
 */
public interface IActorDispatcher {


	/** Sends an {@link IActorMessage} and, asynchronously, gets the return value.
	 * 
	 * @param message Object holding all the information about the object to execute.
	 */
	ExtendedFuture<IStatus> sendMessageIn(IActorMessage message);

	/** Send a message to the Actor.
	 *
	 * The message is given as the params the ITransformer extracted from the command string.
	 * 
	 * @param command Defines the message to be executed on the {@link IActor} (with all required parameters).
	 * @param params Parameters for the execution.
	 */
	ExtendedFuture<IStatus> sendMessageIn(String command, Map<String, String> params);

	/** Send a message to the Actor.
	 *
	 * The message is given as the params the ITransformer extracted from the command string.
	 * The additional security context is used for authenticating the source / origin of the message
	 * 
	 * @param command Defines the message to be executed (with all required parameters).
	 * @param params Parameters for the execution.
	 * @param securityContext The security context to be added to this message.
	 */
	ExtendedFuture<IStatus> sendMessageIn(String command, Map<String, String> params, ISecurityContext securityContext);

	/** Send a message to the Actor.
	 *
	 * The message is given as the params the ITransformer extracted from the command string.
	 * The additional security context is used for authenticating the source / origin of the message
	 * The ActorObject allows clients of the framework to let the Actor act on arbitrary objects.
	 *
	 * @param command         Defines the message to be executed on the IActor (with all required parameters).
	 * @param params          Parameters for the execution.
	 * @param securityContext The security context to be added to this message.
	 * @param actorObject     An arbitrary object which is handed over with the message.
	 */
	ExtendedFuture<IStatus> sendMessageIn(String command, Map<String, String> params, ISecurityContext securityContext, Object actorObject);


}
