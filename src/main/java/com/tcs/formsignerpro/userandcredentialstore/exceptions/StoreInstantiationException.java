package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a store cannot be reached.
 */
public class StoreInstantiationException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public StoreInstantiationException(String strMessage)
	{
		super(strMessage);
	}

	/**
	 * @param strMessage the detail message
	 * @param objCause the cause
	 */
	public StoreInstantiationException(String strMessage, Throwable objCause)
	{
		super(strMessage, objCause);
	}

	/**
	 * @param objCause the cause
	 */
	public StoreInstantiationException(Throwable objCause)
	{
		super(objCause);
	}
}
