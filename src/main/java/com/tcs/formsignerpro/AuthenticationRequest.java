package com.tcs.formsignerpro;

/**
 * Request to authenticate a user, built by the caller.
 */
public class AuthenticationRequest
{
	private String strRegistrationId;
	private String strCredentialName;
	private Object objAuthInfo;
	private String strRoleName;
	private String strSAMLRequestToken;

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
	 * @return the name of the credential type used
	 */
	public String getCredentialName()
	{
		return strCredentialName;
	}

	/**
	 * @param strCredentialName the name of the credential type used
	 */
	public void setCredentialName(String strCredentialName)
	{
		this.strCredentialName = strCredentialName;
	}

	/**
	 * @return the credential data: a Hashtable with the keys "Credentialid" and "CredentialValue"
	 */
	public Object getAuthInfo()
	{
		return objAuthInfo;
	}

	/**
	 * @param objAuthInfo the credential data: a Hashtable with the keys "Credentialid" and "CredentialValue"
	 */
	public void setAuthInfo(Object objAuthInfo)
	{
		this.objAuthInfo = objAuthInfo;
	}

	/**
	 * @return the role the user asks for
	 */
	public String getRoleName()
	{
		return strRoleName;
	}

	/**
	 * @param strRoleName the role the user asks for
	 */
	public void setRoleName(String strRoleName)
	{
		this.strRoleName = strRoleName;
	}

	/**
	 * @return the SAML request token; null or empty for none
	 */
	public String getSAMLRequestToken()
	{
		return strSAMLRequestToken;
	}

	/**
	 * @param strSAMLRequestToken the SAML request token; null or empty for none
	 */
	public void setSAMLRequestToken(String strSAMLRequestToken)
	{
		this.strSAMLRequestToken = strSAMLRequestToken;
	}
}
