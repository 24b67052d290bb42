package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a role or group has no permission for the object and operation.
 */
public class NotMappedToObjectOperationException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public NotMappedToObjectOperationException(String strMessage)
	{
		super(strMessage);
	}
}
