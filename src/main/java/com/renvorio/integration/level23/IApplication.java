package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.result.Result;

import java.io.Serializable;
import java.util.List;

/**
 * This defines the interface to be used to support IA queries.
 */
public interface IApplication extends ILevelIntegration {
	
	/**
	 * Query the ProSeqa identifier to identify the user
	 * 
	 * @return the user as string
	 */
	ExtendedFuture< Result > getIdentifier();

	/**
	 * Log into ProSeqa
	 * 
	 * @param userName user name
	 * @param password password
	 * @param domain domain
	 * @return result
	 */
	ExtendedFuture< Result > login( String userName, String password, String domain );

	/**
	 * Logout from ProSeqa
	 * 
	 * @return result
	 */
	ExtendedFuture< Result > logout();
	
	/**
	 * Start ProSeqa
	 * 
	 * @return result
	 */
	ExtendedFuture< Result > start();

	/**
	 * Shutdown ProSeqa
	 * 
	 * @return result
	 */
	ExtendedFuture< Result > shutdown();

	/**
	 * Check if ProSeqa is started
	 * 
	 * @return result
	 */
	ExtendedFuture< Result > isStarted();
	
	/**
	 * Log a message
	 * 
	 * @param source source
	 * @param message message
	 * @param details details
	 * @return result
	 */
	ExtendedFuture< Result > log( String source, String message, String details );

	/**
	 * Show a popup window
	 * 
	 * @param title title
	 * @param message message
	 * @param okText ok text
	 * @param cancelText cancel text
	 * @param timeout timeout
	 * @return result
	 */
	ExtendedFuture< Result > showPopup( String title, String message, String okText, String cancelText, int timeout  );

	/**
	 * Execute a module command
	 * 
	 * @param command command
	 * @param arguments arguments
	 * @return result
	 */
	ExtendedFuture< Result > execute( String command, List< Serializable > arguments );
}
