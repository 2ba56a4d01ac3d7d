package com.renvorio.integration.ext;

import com.renvorio.integration.IBasicCredentials;

/** Interface to provide default credentials to an integration.
 * 
 *  
 */
public interface ICredentialIntegration {

	/** Callback method which provides the default credentials for the
	 * integration.
	 * 
	 * @param creds Basic credentials.
	 */
	void provideDefaultCredentials(IBasicCredentials creds);

}
