package com.tcs.formsignerpro;

/**
 * Registration details of a user as held by the user store.
 */
public class UserRegistrationInfo
{
	private String strRegistrationId;
	private String strStatus;
	private String[] arrAllowedRoles;
	private ApplicationInfo objApplicationSpecificInfo;

	/**
	 * @return the registration id of the user
	 */
	public String getRegistrationId()
	{
		return strRegistrationId;
	}

	/**
	 * @param strRegistrationId the registration id of the user
	 */
	public void setRegistrationId(String strRegistrationId)
	{
		this.strRegistrationId = strRegistrationId;
	}

	/**
	 * @return the user status; "inactive" and "deleted" block the user
	 */
	public String getStatus()
	{
		return strStatus;
	}

	/**
	 * @param strStatus the user status; "inactive" and "deleted" block the user
	 */
	public void setStatus(String strStatus)
	{
		this.strStatus = strStatus;
	}

	/**
	 * @return the roles the user may take
	 */
	public String[] getAllowedRoles()
	{
		return arrAllowedRoles;
	}

	/**
	 * @param arrAllowedRoles the roles the user may take
	 */
	public void setAllowedRoles(String[] arrAllowedRoles)
	{
		this.arrAllowedRoles = arrAllowedRoles;
	}

	/**
	 * @return the application specific attributes of the user
	 */
	public ApplicationInfo getApplicationSpecificInfo()
	{
		return objApplicationSpecificInfo;
	}

	/**
	 * @param objApplicationSpecificInfo the application specific attributes of the user
	 */
	public void setApplicationSpecificInfo(ApplicationInfo objApplicationSpecificInfo)
	{
		this.objApplicationSpecificInfo = objApplicationSpecificInfo;
	}
}
