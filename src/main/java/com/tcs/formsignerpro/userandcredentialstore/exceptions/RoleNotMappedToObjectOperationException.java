package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a role has no permission for the object and operation.
 */
public class RoleNotMappedToObjectOperationException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public RoleNotMappedToObjectOperationException(String strMessage)
	{
		super(strMessage);
	}
}
