package com.renvorio.integration.level23.query;

import java.io.Serializable;

/**
 * In this enumeration, all possible types of comparisons between a field and a value are defined.
 */
public enum Operator implements Serializable{
	/*
	 * String operators 
	 * SubPath operators 
	 */
	STARTS_WITH,
	/**
	 * Enum constants serialize by name, so renaming any constant breaks previously serialized
	 * values.
	 */
	ENDS_WITH,
	CONTAINS,
	DOES_NOT_CONTAIN,

	/*
	 * String operators 
	 */
	IS,
	IS_NOT,

	/*
	 * Numerical operators 
	 */
	IN,
	NOT_IN,
	BETWEEN, 
	LESS_THAN,
	GREATER_THAN

}
