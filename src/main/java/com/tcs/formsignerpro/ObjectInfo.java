package com.tcs.formsignerpro;

/**
 * An object of the authorization data.
 */
public class ObjectInfo
{
	private String strObjectName;

	/**
	 * @return the object name
	 */
	public String getObjectName()
	{
		return strObjectName;
	}

	/**
	 * @param strObjectName the object name
	 */
	public void setObjectName(String strObjectName)
	{
		this.strObjectName = strObjectName;
	}
}
