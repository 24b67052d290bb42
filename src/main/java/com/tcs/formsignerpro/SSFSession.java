package com.tcs.formsignerpro;

import java.util.Date;
import java.util.List;

/**
 * A session of an authenticated user.
 */
public class SSFSession
{
	private String strRegistrationId;
	private String strSSFSessionId;
	private List lstListOfRoles;
	private Date dtTsOfCreation;
	private Date dtTsOfExpiry;
	private boolean bStatus;

	/**
	 * @param strRegistrationId the registration id of the user
	 */
	public void setRegistrationId(String strRegistrationId)
	{
		this.strRegistrationId = strRegistrationId;
	}

	/**
	 * @param strSSFSessionId the session id
	 */
	public void setSSFSessionId(String strSSFSessionId)
	{
		this.strSSFSessionId = strSSFSessionId;
	}

	/**
	 * @param lstListOfRoles the roles of the user
	 */
	public void setListOfRoles(List lstListOfRoles)
	{
		this.lstListOfRoles = lstListOfRoles;
	}

	/**
	 * @param dtTsOfCreation the creation time
	 */
	public void setTsOfCreation(Date dtTsOfCreation)
	{
		this.dtTsOfCreation = dtTsOfCreation;
	}

	/**
	 * @param dtTsOfExpiry the expiry time
	 */
	public void setTsOfExpiry(Date dtTsOfExpiry)
	{
		this.dtTsOfExpiry = dtTsOfExpiry;
	}

	/**
	 * @param bStatus true if the session is active
	 */
	public void setStatus(boolean bStatus)
	{
		this.bStatus = bStatus;
	}
}
