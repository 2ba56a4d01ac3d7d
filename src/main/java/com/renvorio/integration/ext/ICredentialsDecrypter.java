package com.renvorio.integration.ext;

/** provide access to credentials, decryption is done by the client
 *
 * 
 */
public interface ICredentialsDecrypter {

	/** decrypt the given bytes
	 * 
	 * @param encrypted
	 * @return decrypted string
	 */
	String decrypt(byte[] encrypted);

}
