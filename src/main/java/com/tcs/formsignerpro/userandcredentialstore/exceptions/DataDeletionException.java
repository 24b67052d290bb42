package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when data cannot be deleted from the store.
 */
public class DataDeletionException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public DataDeletionException(String strMessage)
	{
		super(strMessage);
	}
}
