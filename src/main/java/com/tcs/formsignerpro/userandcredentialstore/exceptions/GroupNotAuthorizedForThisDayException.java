package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a group is not authorized for an operation at this day and time.
 */
public class GroupNotAuthorizedForThisDayException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public GroupNotAuthorizedForThisDayException(String strMessage)
	{
		super(strMessage);
	}
}
