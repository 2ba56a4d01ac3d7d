/*
 * Holds a user name and password as public final fields, set once at construction.
 */
package com.renvorio.integration.ext;

public class SimpleSecurityContext implements ISecurityContext {

	public final String user, password;
	
	public SimpleSecurityContext(String user, String password) {
		this.user = user;
		this.password = password;
	}
	
}
