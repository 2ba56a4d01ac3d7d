/*
 * Iterator over at most one element: it yields the constructor argument once, and a null argument
 * makes it empty from the start.
 */
package com.renvorio.integration.impl;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SingletonIterator<T> implements Iterator<T> {

	private T objM;
	
	public SingletonIterator(T obj) {
		objM = obj;
	}
	
	@Override
	public boolean hasNext() {
		return objM != null;
	}

	@Override
	public T next() {
		if(objM == null) {
			throw new NoSuchElementException();
		}
		
		T myObj = objM;
		// Clearing the field is what ends the iteration after one next call.
		objM = null;
		return myObj;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

}
