package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a user has no active credential of the requested kind.
 */
public class NoSuchActiveCredential extends Exception
{
	/**
	 * Creates the exception without a message.
	 */
	public NoSuchActiveCredential()
	{
		super();
	}

	/**
	 * @param strMessage the detail message
	 */
	public NoSuchActiveCredential(String strMessage)
	{
		super(strMessage);
	}
}
