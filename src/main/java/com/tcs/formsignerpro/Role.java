package com.tcs.formsignerpro;

/**
 * A role of the authorization data.
 */
public class Role
{
	private String strRoleName;
	private boolean bRoleStatus;

	/**
	 * @return the role name
	 */
	public String getRoleName()
	{
		return strRoleName;
	}

	/**
	 * @param strRoleName the role name
	 */
	public void setRoleName(String strRoleName)
	{
		this.strRoleName = strRoleName;
	}

	/**
	 * @return true if the role is active
	 */
	public boolean getRoleStatus()
	{
		return bRoleStatus;
	}

	/**
	 * @param bRoleStatus true if the role is active
	 */
	public void setRoleStatus(boolean bRoleStatus)
	{
		this.bRoleStatus = bRoleStatus;
	}
}
