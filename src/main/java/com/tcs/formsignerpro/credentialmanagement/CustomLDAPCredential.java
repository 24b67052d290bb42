package com.tcs.formsignerpro.credentialmanagement;

/**
 * The password of an LDAP bind.
 */
public class CustomLDAPCredential extends Credential
{
	/**
	 * @param strPassword the password
	 */
	public CustomLDAPCredential(String strPassword)
	{
		super(strPassword);
	}
}
