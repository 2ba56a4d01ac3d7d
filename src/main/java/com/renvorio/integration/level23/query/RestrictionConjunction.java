package com.renvorio.integration.level23.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A conjunction of {@link Restriction} objects.  Is combined with a {@link RestrictionDisjunction} object 
 * to form the enitre query.
 */
public class RestrictionConjunction implements Serializable
{
	private static final long serialVersionUID = 5435710292772495000L;
	private Collection<Restriction> restrictions;

	/**
	 * Creates an instance containing an empty collection of {@link Restriction} objects.
	 */
	public RestrictionConjunction()
	{
		restrictions = new ArrayList<Restriction>();
	}

	/**
	 * Add a {@link Restriction} object to the collection
	 * @param restriction the object to add
	 */
	public void addRestriction(Restriction restriction)
	{
		// The restriction is stored as given; null and duplicate entries are kept and insertion
		// order is preserved.
		restrictions.add(restriction);
	}

	/**
	 * @return the collection of {@link Restriction} objects
	 */
	public Collection<Restriction> getRestrictions()
	{
		// Returns a copy, so changes to the returned collection do not affect this conjunction;
		// use addRestriction instead.
		return new ArrayList<Restriction>(restrictions);
	}
}
