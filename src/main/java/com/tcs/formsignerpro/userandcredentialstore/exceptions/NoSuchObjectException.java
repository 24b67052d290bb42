package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when an object does not exist.
 */
public class NoSuchObjectException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public NoSuchObjectException(String strMessage)
	{
		super(strMessage);
	}
}
