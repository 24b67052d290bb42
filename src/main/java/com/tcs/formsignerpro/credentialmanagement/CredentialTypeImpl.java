package com.tcs.formsignerpro.credentialmanagement;

import com.tcs.formsignerpro.ssfconfig.CredentialType;

/**
 * A configured credential type.
 */
public class CredentialTypeImpl
{
	private CredentialType objCredentialType;

	/**
	 * @param objType the configured credential type
	 */
	public CredentialTypeImpl(CredentialType objType)
	{
		objCredentialType = objType;
	}

	/**
	 * @return the configured credential type
	 */
	public CredentialType getCredentialType()
	{
		return objCredentialType;
	}

	/**
	 * @return "Registered" or "Interim"
	 */
	public String getCredentialDestination()
	{
		return objCredentialType.getCredentialDestination();
	}
}
