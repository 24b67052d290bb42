package com.tcs.formsignerpro;

import com.tcs.formsignerpro.credentialmanagement.Credential;

/**
 * A credential of a user as held by the store.
 */
public class CredentialInfo
{
	private String strCredentialName;
	private String strCredentialId;
	private Credential objCredential;
	private long lLifeOfCredential;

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
	 * @return the credential object
	 */
	public Credential getCredential()
	{
		return objCredential;
	}

	/**
	 * @param objCredential the credential object
	 */
	public void setCredential(Credential objCredential)
	{
		this.objCredential = objCredential;
	}

	/**
	 * @return the days of life left of the credential; 0 or less means expired
	 */
	public long getLifeOfCredential()
	{
		return lLifeOfCredential;
	}

	/**
	 * @param lLifeOfCredential the days of life left of the credential; 0 or less means expired
	 */
	public void setLifeOfCredential(long lLifeOfCredential)
	{
		this.lLifeOfCredential = lLifeOfCredential;
	}
}
