package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a configured store cannot be found or accessed.
 */
public class StoreNotFoundException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public StoreNotFoundException(String strMessage)
	{
		super(strMessage);
	}

	/**
	 * @param strMessage the detail message
	 * @param objCause the cause
	 */
	public StoreNotFoundException(String strMessage, Throwable objCause)
	{
		super(strMessage, objCause);
	}
}
