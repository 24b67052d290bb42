package com.tcs.formsignerpro.exceptions;

/**
 * Thrown when a credential or its policy cannot be read or updated.
 */
public class CredentialUpdationException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public CredentialUpdationException(String strMessage)
	{
		super(strMessage);
	}
}
