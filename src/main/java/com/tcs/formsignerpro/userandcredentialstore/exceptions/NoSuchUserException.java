package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a user does not exist.
 */
public class NoSuchUserException extends Exception
{
	/**
	 * Creates the exception without a message.
	 */
	public NoSuchUserException()
	{
		super();
	}

	/**
	 * @param strMessage the detail message
	 */
	public NoSuchUserException(String strMessage)
	{
		super(strMessage);
	}
}
