/*
 * Routes an inbound actor message to a transformer method chosen by reflection. The transformer
 * list is copied and sorted once by ascending priority. dispatch walks that order, asks each
 * transformer's method resolver for its IActorMessage handlers, and invokes the first method whose
 * name equals the message's method name, returning its future.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IActorMessage;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.ext.ITransformer;
import com.renvorio.pacs.logging.ALogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 
 * Inbound dispatcher for actor messages.
 *
 */
public class SubDispatcher {

	private static ALogger log = ALogger.getLogger(SubDispatcher.class); 
	
	private List<TransformerInfo> transformers;
	
	public SubDispatcher(List<TransformerInfo> transformers) {
		// Copying keeps later changes to the caller's list from altering the dispatch order.
		this.transformers = new ArrayList<TransformerInfo>(transformers);
		Collections.sort(this.transformers, new Comparator<TransformerInfo>() {
			@Override
			public int compare(TransformerInfo o1, TransformerInfo o2) {
				// Lower priority numbers sort first and therefore win when several transformers
				// handle the same method name.
				return o1.priority - o2.priority;
			}
		});
	}
			
	public ExtendedFuture<IStatus> dispatch(IActorMessage message) throws UnsupportedOperationException {
	
		ITransformer transformer = null;
		Method method = null;
		
		for(TransformerInfo info : transformers) {
			
			Map<String, Method> methodMap = info.methodResolver.resolveMethods(IActorMessage.class);
			// A resolver returning null for IActorMessage simply opts the transformer out of
			// inbound dispatch.
			if(methodMap == null) 
				continue;
			
			method = methodMap.get(message.getMethod());
			if(method != null) {
				transformer = info.transformer;
				break;
			}
			
		}

		// No transformer handles this method name, so the message cannot be delivered.
		if(method == null) {
			throw new UnsupportedOperationException();
		}
		
		try {
			if(log.isDebugEnabled()) log.debug("Invoking method [" + message.getMethod() + "] on " + transformer);
			// The resolver only lists methods returning ExtendedFuture, so the cast matches;
			// invocation errors are logged and rethrown as UnsupportedOperationException with the
			// cause kept.
			return (ExtendedFuture<IStatus>) method.invoke(transformer, message);
		} catch(Exception e) {
			log.error("Method call failed" , e);
			throw new UnsupportedOperationException(e);
		} 
		
	}
	
}
