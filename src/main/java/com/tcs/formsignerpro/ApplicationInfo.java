package com.tcs.formsignerpro;

import java.util.Properties;

/**
 * Application specific attributes of a user.
 */
public class ApplicationInfo
{
	private Properties objApplicationInfo;

	/**
	 * @return the attributes as name and value
	 */
	public Properties getApplicationInfo()
	{
		return objApplicationInfo;
	}

	/**
	 * @param objApplicationInfo the attributes as name and value
	 */
	public void setApplicationInfo(Properties objApplicationInfo)
	{
		this.objApplicationInfo = objApplicationInfo;
	}
}
