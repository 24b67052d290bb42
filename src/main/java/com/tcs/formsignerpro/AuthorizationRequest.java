package com.tcs.formsignerpro;

/**
 * Request to authorize a user for an operation on an object, built by the caller.
 */
public class AuthorizationRequest
{
	private String strRegistrationId;
	private String strRoleName;
	private String strGroupName;
	private String strObjectName;
	private String strOperationName;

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
	 * @return the role of the user
	 */
	public String getRoleName()
	{
		return strRoleName;
	}

	/**
	 * @param strRoleName the role of the user
	 */
	public void setRoleName(String strRoleName)
	{
		this.strRoleName = strRoleName;
	}

	/**
	 * @return the group of the user
	 */
	public String getGroupName()
	{
		return strGroupName;
	}

	/**
	 * @param strGroupName the group of the user
	 */
	public void setGroupName(String strGroupName)
	{
		this.strGroupName = strGroupName;
	}

	/**
	 * @return the object to act on
	 */
	public String getObjectName()
	{
		return strObjectName;
	}

	/**
	 * @param strObjectName the object to act on
	 */
	public void setObjectName(String strObjectName)
	{
		this.strObjectName = strObjectName;
	}

	/**
	 * @return the operation to perform
	 */
	public String getOperationName()
	{
		return strOperationName;
	}

	/**
	 * @param strOperationName the operation to perform
	 */
	public void setOperationName(String strOperationName)
	{
		this.strOperationName = strOperationName;
	}
}
