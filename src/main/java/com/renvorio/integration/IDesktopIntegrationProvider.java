package com.renvorio.integration;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IStatus;

import java.util.Properties;

/**
 * Contributed under EXT_PT. getListener returns the receiver of commands; awake starts an
 * initialized actor by name and reports its resulting status through the given future.
 */
public interface IDesktopIntegrationProvider
{
	/** The extension point id */
	public static final String EXT_PT = "com.renvorio.integration.DesktopIntegration";

	/** returns the implementation for the listener part */
	IDesktopIntegrationListener getListener();

	/**
	 * starts the execution of an initialized actor
	 * @param name - the name of the actor
	 * @param id - the id that identifies the caller
	 * @param externalCall - the future receiving the resulting status
	 */
	void awake(String name, String id, ExtendedFuture<IStatus> externalCall);

	/**
	 * shuts down all actors
	 */
	void shutdown();

	/**
	 * returns the status of an actor
	 * @param name
	 */
	boolean isActorActive(String name);

	/**
	 * returns an actor properties to be saved
	 * @param name
	 */
	Properties getActorProperties(String name);

	/**
	 * returns the current logged on user
	 * @return String
	 */
	String getLoggedUser();


	/**
	 * returns the current logged on password
	 * @return String
	 */
	String getLoggedPassword();
}
