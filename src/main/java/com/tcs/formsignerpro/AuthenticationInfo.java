package com.tcs.formsignerpro;

import java.util.Date;

/**
 * Authentication details of one credential of a user: last success and failure times,
 * number of failures and credential status.
 */
public class AuthenticationInfo
{
	private String strRegistrationId;
	private String strCredentialName;
	private String strCredentialId;
	private Date dtLastSuccessAuthTime;
	private Date dtLastFailureAuthTime;
	private long lNoOfAuthFailures;
	private String strCredentialStatus;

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
	 * @return the credential name
	 */
	public String getCredentialName()
	{
		return strCredentialName;
	}

	/**
	 * @param strCredentialName the credential name
	 */
	public void setCredentialName(String strCredentialName)
	{
		this.strCredentialName = strCredentialName;
	}

	/**
	 * @return the credential id
	 */
	public String getCredentialId()
	{
		return strCredentialId;
	}

	/**
	 * @param strCredentialId the credential id
	 */
	public void setCredentialId(String strCredentialId)
	{
		this.strCredentialId = strCredentialId;
	}

	/**
	 * @return the time of the last successful authentication
	 */
	public Date getLastSuccessAuthTime()
	{
		return dtLastSuccessAuthTime;
	}

	/**
	 * @param dtLastSuccessAuthTime the time of the last successful authentication
	 */
	public void setLastSuccessAuthTime(Date dtLastSuccessAuthTime)
	{
		this.dtLastSuccessAuthTime = dtLastSuccessAuthTime;
	}

	/**
	 * @return the time of the last failed authentication
	 */
	public Date getLastFailureAuthTime()
	{
		return dtLastFailureAuthTime;
	}

	/**
	 * @param dtLastFailureAuthTime the time of the last failed authentication
	 */
	public void setLastFailureAuthTime(Date dtLastFailureAuthTime)
	{
		this.dtLastFailureAuthTime = dtLastFailureAuthTime;
	}

	/**
	 * @return the number of failed authentications
	 */
	public long getNoOfAuthFailures()
	{
		return lNoOfAuthFailures;
	}

	/**
	 * @param lNoOfAuthFailures the number of failed authentications
	 */
	public void setNoOfAuthFailures(long lNoOfAuthFailures)
	{
		this.lNoOfAuthFailures = lNoOfAuthFailures;
	}

	/**
	 * @return the credential status: active, onetime, revoked, suspended or expired
	 */
	public String getCredentialStatus()
	{
		return strCredentialStatus;
	}

	/**
	 * @param strCredentialStatus the credential status: active, onetime, revoked, suspended or expired
	 */
	public void setCredentialStatus(String strCredentialStatus)
	{
		this.strCredentialStatus = strCredentialStatus;
	}
}
