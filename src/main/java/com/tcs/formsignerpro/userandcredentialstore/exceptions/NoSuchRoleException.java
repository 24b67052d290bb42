package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a role does not exist.
 */
public class NoSuchRoleException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public NoSuchRoleException(String strMessage)
	{
		super(strMessage);
	}
}
