package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a role is not authorized for an operation at this day and time.
 */
public class NotAuthorizedForThisDayException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public NotAuthorizedForThisDayException(String strMessage)
	{
		super(strMessage);
	}
}
