package com.tcs.formsignerpro.userandcredentialstore.exceptions;

/**
 * Thrown when a parent would make a cycle of groups or objects.
 */
public class CyclicParentException extends Exception
{
	/**
	 * @param strMessage the detail message
	 */
	public CyclicParentException(String strMessage)
	{
		super(strMessage);
	}
}
