package com.renvorio.integration.level23.query;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * One comparison of a field with its value, or its values (for example {@link Operator#IN} or
 * {@link Operator#BETWEEN}), by an {@link Operator}. Restrictions are combined in a
 * {@link RestrictionConjunction}.
 */
public class Restriction implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String field;
	private Operator operator;
	private List<String> values;

	public Restriction(String field, Operator operator, String... values)
	{
		this.field = field;
		this.operator = operator;
		this.values = Arrays.asList(values);
	}

	public String getField()
	{
		return field;
	}

	public Operator getOperator()
	{
		return operator;
	}

	public List<String> getValues()
	{
		return values;
	}
}
