package com.tcs.formsignerpro;

/**
 * Results of an authentication beyond the returned Response: level, role, expiry and
 * SAML assertion.
 */
public class AuthenticationResponse
{
	private int iAuthLevel;
	private String strRole;
	private long lErrorCode;
	private String strMessage;
	private long lDaysToExpiry;
	private String strSAMLAssertionToken;

	/**
	 * @return the authentication level (scheme rank, or -1)
	 */
	public int getAuthLevel()
	{
		return iAuthLevel;
	}

	/**
	 * @param iAuthLevel the authentication level (scheme rank, or -1)
	 */
	public void setAuthLevel(int iAuthLevel)
	{
		this.iAuthLevel = iAuthLevel;
	}

	/**
	 * @return the role the user was authenticated for
	 */
	public String getRole()
	{
		return strRole;
	}

	/**
	 * @param strRole the role the user was authenticated for
	 */
	public void setRole(String strRole)
	{
		this.strRole = strRole;
	}

	/**
	 * @return the SSFErrors code of the authentication
	 */
	public long getErrorCode()
	{
		return lErrorCode;
	}

	/**
	 * @param lErrorCode the SSFErrors code of the authentication
	 */
	public void setErrorCode(long lErrorCode)
	{
		this.lErrorCode = lErrorCode;
	}

	/**
	 * @return the message of the authentication
	 */
	public String getMessage()
	{
		return strMessage;
	}

	/**
	 * @param strMessage the message of the authentication
	 */
	public void setMessage(String strMessage)
	{
		this.strMessage = strMessage;
	}

	/**
	 * @return the days of life left of the credential
	 */
	public long getDaysToExpiry()
	{
		return lDaysToExpiry;
	}

	/**
	 * @param lDaysToExpiry the days of life left of the credential
	 */
	public void setDaysToExpiry(long lDaysToExpiry)
	{
		this.lDaysToExpiry = lDaysToExpiry;
	}

	/**
	 * @return the SAML assertion answering the request token
	 */
	public String getSAMLAssertionToken()
	{
		return strSAMLAssertionToken;
	}

	/**
	 * @param strSAMLAssertionToken the SAML assertion answering the request token
	 */
	public void setSAMLAssertionToken(String strSAMLAssertionToken)
	{
		this.strSAMLAssertionToken = strSAMLAssertionToken;
	}
}
