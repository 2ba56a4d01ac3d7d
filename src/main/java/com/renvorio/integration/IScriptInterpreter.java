package com.renvorio.integration;

import java.util.Map;

/**
 * 
 * Interface to implement a new script language
 * 
 * 
 *
 */
public interface IScriptInterpreter {

	/** The extension point id */
	public static final String EXT_PT = "com.renvorio.integration.ScriptInterpreter";

	
	/**
	 * gets the moduleType
	 * @return
	 */
	String getName();
	
	/**
	 * identifies the priority of the interpreter
	 * @return higher values are relevant first
	 */
	int getPriority();
	
	
	/**
	 * identifies if an interpreter may handle a script
	 * @param rule
	 * @return id the interpreter is able to parse the script
	 */
	boolean detectLanguage(String rule);
	
	/**
	 * evaluates one script
	 * @param rule
	 * @param object - the used objects by name
	 * @return
	 * @throws Exception script exception, such as parsing error
	 */
	Object evaluate(String rule, Map<String, Object> object) throws Exception;


}
