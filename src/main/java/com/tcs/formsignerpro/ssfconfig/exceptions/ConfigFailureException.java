package com.tcs.formsignerpro.ssfconfig.exceptions;

/**
 * Thrown when the configuration cannot be read or applied.
 */
public class ConfigFailureException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public ConfigFailureException(String strMessage)
	{
		super(strMessage);
	}

	/**
	 * @param objCause the cause
	 */
	public ConfigFailureException(Throwable objCause)
	{
		super(objCause);
	}
}
