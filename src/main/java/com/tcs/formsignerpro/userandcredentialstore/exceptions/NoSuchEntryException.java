package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when the requested entry does not exist in the store.
 */
public class NoSuchEntryException extends Exception
{
	/**
	 * Creates the exception without a message.
	 */
	public NoSuchEntryException()
	{
		super();
	}

	/**
	 * @param strMessage the detail message
	 */
	public NoSuchEntryException(String strMessage)
	{
		super(strMessage);
	}
}
