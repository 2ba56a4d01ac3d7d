/*
 * Pairs a reflected handler method with the transformer info that owns it.
 */
package com.renvorio.integration.impl;

import java.lang.reflect.Method;

public class TargetMethod {

	public final Method method;
	public final TransformerInfo transformer;
	
	public TargetMethod(Method method, TransformerInfo trans) {
		this.method = method;
		transformer = trans;
	}
}
