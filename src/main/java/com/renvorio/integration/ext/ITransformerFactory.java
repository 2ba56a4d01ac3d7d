package com.renvorio.integration.ext;

import com.renvorio.integration.impl.TransformerInfo;

/** Provides a list of possible ITransformers to be loaded.
 * 
 * <p>The list of transformers will be accessible when referencing this interface and 
 * calling {@link #getTransformers()}.
 * 
 * 
 */
public interface ITransformerFactory {

	/** Returns a list of available Transformers.
	 *
	 * Each {@link TransformerInfo} is a container for {@link ITransformer}, its dispatcher and its properties.
	 * 
	 * @return A list of type {@link TransformerInfo}s (may be null, if no Transformer is detected).
	 */
	TransformerInfo[] getTransformers();

}
