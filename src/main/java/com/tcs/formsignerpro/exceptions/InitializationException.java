package com.tcs.formsignerpro.exceptions;

/**
 * Thrown when a service or scheme cannot be initialised.
 */
public class InitializationException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public InitializationException(String strMessage)
	{
		super(strMessage);
	}

	/**
	 * @param strMessage the detail message
	 * @param objCause the cause
	 */
	public InitializationException(String strMessage, Throwable objCause)
	{
		super(strMessage, objCause);
	}

	/**
	 * @param objCause the cause
	 */
	public InitializationException(Throwable objCause)
	{
		super(objCause);
	}
}
