package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when an operation is not supported by the object.
 */
public class ObjectNotMappedToOperationException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public ObjectNotMappedToOperationException(String strMessage)
	{
		super(strMessage);
	}
}
