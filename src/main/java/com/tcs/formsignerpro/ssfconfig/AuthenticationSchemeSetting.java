package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Settings of one authentication scheme.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthenticationSchemeSetting
{
	private String schemeName;
	private String schemeClassName;
	private String credentialName;
	private String authMode;
	private boolean checkForRole;
	private boolean autoUnlockAccount;
	private String timeToUnlock;
	private int rank;

	/**
	 * @return the scheme name
	 */
	public String getSchemeName()
	{
		return schemeName;
	}

	/**
	 * @return fully qualified name of the scheme class
	 */
	public String getSchemeClassName()
	{
		return schemeClassName;
	}

	/**
	 * @return the credential name the scheme serves
	 */
	public String getCredentialName()
	{
		return credentialName;
	}

	/**
	 * @return "Credentialid" or "Credentialname"
	 */
	public String getAuthMode()
	{
		return authMode;
	}

	/**
	 * @return true when the role is checked
	 */
	public boolean getCheckForRole()
	{
		return checkForRole;
	}

	/**
	 * @return true when locked accounts unlock after the time to unlock
	 */
	public boolean getAutoUnlockAccount()
	{
		return autoUnlockAccount;
	}

	/**
	 * @return time to unlock, &lt;n&gt;D|H|M|S, e.g. "1D"
	 */
	public String getTimeToUnlock()
	{
		return timeToUnlock;
	}

	/**
	 * @return the authentication level, 1..99
	 */
	public int getRank()
	{
		return rank;
	}
}
