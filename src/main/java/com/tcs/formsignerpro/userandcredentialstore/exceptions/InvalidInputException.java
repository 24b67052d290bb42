package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when an input value is not valid.
 */
public class InvalidInputException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public InvalidInputException(String strMessage)
	{
		super(strMessage);
	}
}
