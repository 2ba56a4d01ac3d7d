/*
 * Gathers actor names and property metadata from two registries: the ActorInfo entries of
 * ActorFactory's instance and the TransformerInfo entries of SimpleActorFactory, whose transformer
 * is cast to ISimpleActor. The set methods merge both registries, so a name or property present in
 * both appears once. The per-name lookups search ActorFactory first and return the first match,
 * then fall back to SimpleActorFactory, and return null when neither has the name.
 */
package com.renvorio.integration;

import com.renvorio.integration.ext.ISimpleActor;
import com.renvorio.integration.impl.ActorInfo;
import com.renvorio.integration.impl.TransformerInfo;
import com.renvorio.integration.impl.factory.ActorFactory;
import com.renvorio.integration.impl.factory.SimpleActorFactory;

import java.util.HashSet;
import java.util.Set;

/**
 * Returns a set of informations about avaliable interfaces
 * 
 *
 */
public class IntegrationFactory {

	public static Set<String> getActorTypes() {
		Set<String> set = new HashSet<String>();

		ActorInfo[] actors = ActorFactory.getInstance().getActors();
		for (ActorInfo el : actors) {
			set.add(el.name);
		}

		TransformerInfo[] simpleActors = SimpleActorFactory.getActors();
		for (TransformerInfo el : simpleActors) {
			set.add(el.name);
		}

		return set;
	}

	public static Set<String> getAllProperties() {
		Set<String> set = new HashSet<String>();

		ActorInfo[] actors = ActorFactory.getInstance().getActors();
		for (ActorInfo el : actors) {
			for (String el1 : el.actor.getPropertyList()) {
				set.add(el1);
			}
		}
		TransformerInfo[] simpleActors = SimpleActorFactory.getActors();
		for (TransformerInfo el : simpleActors) {
			// The cast throws ClassCastException for any registered transformer that is not an
			// ISimpleActor.
			for (String el1 : ((ISimpleActor) el.transformer).getPropertyList()) {
				set.add(el1);
			}
		}

		return set;
	}

	public static String[] getPropertiesForActor(String name) {
		ActorInfo[] actors = ActorFactory.getInstance().getActors();
		for (ActorInfo el : actors) {
			// equals is called on the stored name, so a null argument never matches and the method
			// ends with null.
			if (el.name.equals(name)) {
				return el.actor.getPropertyList();
			}
		}

		TransformerInfo[] simpleActors = SimpleActorFactory.getActors();
		for (TransformerInfo el : simpleActors) {
			if (el.name.equals(name)) {
				return ((ISimpleActor) el.transformer).getPropertyList();
			}
		}

		// Null, not an empty array, signals an unknown name, so callers must check for it.
		return null;
	}

	public static String[] getDefaultsForActor(String name) {
		ActorInfo[] actors = ActorFactory.getInstance().getActors();
		for (ActorInfo el : actors) {
			if (el.name.equals(name)) {
				return el.actor.getDefaultValues();
			}
		}

		TransformerInfo[] simpleActors = SimpleActorFactory.getActors();
		for (TransformerInfo el : simpleActors) {
			if (el.name.equals(name)) {
				return ((ISimpleActor) el.transformer).getDefaultValues();
			}
		}
		return null;
	}

}
