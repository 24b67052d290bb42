package com.tcs.formsignerpro.exceptions;

/**
 * Thrown when a method is not implemented for a credential type.
 */
public class MethodNotImplementedException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public MethodNotImplementedException(String strMessage)
	{
		super(strMessage);
	}
}
