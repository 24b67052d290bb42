package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a group does not exist.
 */
public class NoSuchGroupException extends Exception
{
	/**
	 * Creates the exception without a message.
	 */
	public NoSuchGroupException()
	{
		super();
	}

	/**
	 * @param strMessage the detail message
	 */
	public NoSuchGroupException(String strMessage)
	{
		super(strMessage);
	}
}
