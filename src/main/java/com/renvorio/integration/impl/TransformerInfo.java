/*
 * Holds a transformer with its name, target actor, priority, jumpstart flag and properties, and
 * builds the resolver that maps message method names to its handlers. A transformer implementing
 * IMethodResolver resolves itself. Otherwise an anonymous resolver scans the transformer's public
 * methods once at construction: inbound handlers take one IActorMessage and return ExtendedFuture,
 * outbound handlers take one INotificationMessage with any return type.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.IMethodResolver;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IActorMessage;
import com.renvorio.integration.ext.INotificationMessage;
import com.renvorio.integration.ext.ITransformer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TransformerInfo {

	public final ITransformer transformer;
	public final String name;
	public final String forActor;
	public final int priority;
	public final boolean inJumpstart;
	public final IMethodResolver methodResolver;
	public final Properties properties;
	
	/**
	 * Called with actors.
	 */
	public TransformerInfo(ITransformer transformer, String name, String forActor, int priority) {
		// transformer must be set before createMethodResolver runs, because the resolver's field
		// initialisers reflect on it immediately.
		this.transformer = transformer;
		this.name = name;
		this.forActor = forActor;
		this.priority = priority;
		this.inJumpstart = false;
		this.methodResolver = createMethodResolver();
		this.properties = null;
	}
	
	/**
	 * Called with observer.
	 */
	public TransformerInfo(ITransformer transformer, String name, boolean inJumpstart) {
		this.transformer = transformer;
		this.name = name;
		this.forActor = null;
		this.priority = 0;
		this.inJumpstart = inJumpstart;
		this.methodResolver = createMethodResolver();
		this.properties = null;
	}
	
	public TransformerInfo(ITransformer transformer, String name, String forActor, int priority, boolean inJumpstart, Properties properties) {
		this.transformer = transformer;
		this.name = name;
		this.forActor = forActor;
		this.priority = priority;
		this.inJumpstart = inJumpstart;
		this.methodResolver = createMethodResolver();
		this.properties = properties;
	}
	
	protected IMethodResolver createMethodResolver() {
		
		if(transformer instanceof IMethodResolver) {
			return (IMethodResolver) transformer;
		}
		
		return new IMethodResolver() {
		
			// Both maps are built once when the resolver is created, so methods are not rescanned
			// per message.
			Map<String, Method> inbound = TransformerInfo.this.getMethods(IActorMessage.class, ExtendedFuture.class);
			Map<String, Method> outbound = TransformerInfo.this.getMethods(INotificationMessage.class, null);
			
			@Override
			public Map<String, Method> resolveMethods(Class<?> argumentType) {
				
				if(IActorMessage.class.equals(argumentType)) {
					return inbound;
				} else if(INotificationMessage.class.equals(argumentType)) {
					return outbound;
				}
				
				// Any other argument type yields null, which SubDispatcher treats as no handlers.
				return null;
			}
		};
		
	}
	
	/**
	 * Checks only the class itself and its directly declared interfaces, not superclasses or
	 * inherited interfaces, so a parameter type reaching the interface only through a parent is
	 * not matched.
	 */
	protected boolean hasInterface(Class<?> minterface, Class<?> mclass) {
		
		if(mclass.equals(minterface)) {
			return true;
		}
		
		for(Class<?> el : mclass.getInterfaces()) {
			if(el.equals(minterface)) {
				return true;
			}
		}
		
		return false;
	}
	
	protected Map<String, Method> getMethods(Class<?> param, Class<?> returnType) {
		
		Map<String, Method> methodMap = new HashMap<String, Method>();
		
		for(Method mel : transformer.getClass().getMethods()) {
			
			// A null return type accepts any return type; otherwise it must be exactly that class,
			// not a subtype.
			if(returnType == null || mel.getReturnType() == returnType) {
				
				if(Modifier.isPublic(mel.getModifiers())) {				
					
					Class<?>[] params = mel.getParameterTypes();
					if(params.length == 1 && hasInterface(param, params[0])) {
						// Keyed by name only, so overloads with the same name overwrite each other
						// and the one kept depends on the order getMethods returns.
						methodMap.put(mel.getName(), mel);
					}
					
				}
			}
			
		}
		
		return methodMap;
		
	}
}
