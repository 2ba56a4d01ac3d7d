package com.renvorio.integration;

/**
 * Implementations return the helper used as the script context object.
 */
public interface IScriptHelperCreator {

	/** creates a helper object (=contextobject)*/
	Object createHelper();
}
