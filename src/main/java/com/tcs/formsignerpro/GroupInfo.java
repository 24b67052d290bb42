package com.tcs.formsignerpro;

/**
 * A group of the authorization data.
 */
public class GroupInfo
{
	private String strGroupName;

	/**
	 * @return the group name
	 */
	public String getGroupName()
	{
		return strGroupName;
	}

	/**
	 * @param strGroupName the group name
	 */
	public void setGroupName(String strGroupName)
	{
		this.strGroupName = strGroupName;
	}
}
