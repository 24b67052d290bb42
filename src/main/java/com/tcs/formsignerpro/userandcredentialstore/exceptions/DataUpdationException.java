package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when data cannot be updated in the store.
 */
public class DataUpdationException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public DataUpdationException(String strMessage)
	{
		super(strMessage);
	}
}
