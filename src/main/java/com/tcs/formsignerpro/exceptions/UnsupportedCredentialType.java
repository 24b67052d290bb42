package com.tcs.formsignerpro.exceptions;

/**
 * Thrown when a credential type is not supported.
 */
public class UnsupportedCredentialType extends Exception
{
	/**
	 * Creates the exception without a message.
	 */
	public UnsupportedCredentialType()
	{
		super();
	}

	/**
	 * @param strMessage the detail message
	 */
	public UnsupportedCredentialType(String strMessage)
	{
		super(strMessage);
	}
}
