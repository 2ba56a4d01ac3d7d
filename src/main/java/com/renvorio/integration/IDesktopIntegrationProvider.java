package com.renvorio.integration;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IStatus;

import java.util.Properties;

/**
 * Contributed under EXT_PT. getListener returns the receiver of commands; awake starts an
 * initialized actor with a user's login and reports its resulting status through the given
 * future.
 */
public interface IDesktopIntegrationProvider
{
	/** The extension point id */
	public static final String EXT_PT = "com.renvorio.integration.DesktopIntegration";

	/** returns the implementation for the listener part */
	IDesktopIntegrationListener getListener();

	/**
	 * starts the execution of an initialized actor
	 * @param userName - the user who logs in
	 * @param password - the password of that user
	 * @param externalCall - the future receiving the resulting status
	 */
	void awake(String userName, String password, ExtendedFuture<IStatus> externalCall);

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
