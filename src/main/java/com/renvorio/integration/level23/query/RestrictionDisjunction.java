package com.renvorio.integration.level23.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A disjunction of {@link RestrictionConjunction} objects.  Is combined with a set 
 * of {@link RestrictionConjunction} objects in a {@link Query} to form a complete query.
 */
public class RestrictionDisjunction implements Serializable
{
	private static final long serialVersionUID = -2892065797170591633L;
	/*
	 * The restrictionConjunctions are in disjunction
	 */
	private Collection<RestrictionConjunction> restrictionConjunctions;
	
	/**
	 * Creates an instance containing an empty collection of {@link RestrictionConjunction} objects.
	 */
	public RestrictionDisjunction()
	{
		restrictionConjunctions = new ArrayList<RestrictionConjunction>();
	}
	/**
	 * Add a {@link RestrictionConjunction} to the collection
	 * @param restrictionConjunctions the object to add
	 */
	public void addRestrictionConjunction(RestrictionConjunction restrictionConjunctions)
	{
		// The conjunction is stored by reference, so later additions to it are visible through
		// this disjunction. Null and duplicates are kept.
		this.restrictionConjunctions.add(restrictionConjunctions);
	}

	/**
	 * @return the collection of {@link RestrictionConjunction} objects
	 */
	public Collection<RestrictionConjunction> getRestrictionConjunctions()
	{
		// Returns a copy; changing the returned collection leaves this disjunction unchanged.
		return new ArrayList<RestrictionConjunction>(restrictionConjunctions);
	}
}
