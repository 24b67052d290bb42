package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when data cannot be fetched from the store.
 */
public class DataFetchException extends Exception
{
	/**
	 * Creates the exception without a message.
	 */
	public DataFetchException()
	{
		super();
	}

	/**
	 * @param strMessage the detail message
	 */
	public DataFetchException(String strMessage)
	{
		super(strMessage);
	}
}
