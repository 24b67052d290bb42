package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when an operation does not exist.
 */
public class NoSuchOperationException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public NoSuchOperationException(String strMessage)
	{
		super(strMessage);
	}
}
