package com.renvorio.integration;

/**
 * This interface provides access to the credentials used for login.
 */
public interface IBasicCredentials
{
    /**
     * Returns the user name used to access a certain location or {@code null} if credentials are not used.
     * 
     * @return The user name
     */
    String getUserName();

    /**
     * Returns the password used to access a certain location or {@code null} if credentials are not used.
     * 
     * @return The password
     */
    String getPassword();

    /**
     * Returns the domain the credentials belong to.
     * 
     * @return The domain
     */
    String getDomain();
}
