package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when data cannot be stored in the store.
 */
public class DataStoreException extends Exception
{
	/**
	 * Creates the exception without a message.
	 */
	public DataStoreException()
	{
		super();
	}

	/**
	 * @param strMessage the detail message
	 */
	public DataStoreException(String strMessage)
	{
		super(strMessage);
	}
}
