package com.tcs.formsignerpro.credentialmanagement;

/**
 * Base of the credential classes: holds the credential value as the store keeps it.
 */
public abstract class Credential
{
	private String strStoredValue;

	/**
	 * @param strValue the credential value as the store keeps it
	 */
	protected Credential(String strValue)
	{
		strStoredValue = strValue;
	}

	/**
	 * @return the stored value (a String)
	 */
	public Object getCredentialValue()
	{
		return strStoredValue;
	}
}
