package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Check-user flag and credential types of credential management.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CredentialManagementConfig
{
	private boolean checkUser;
	@XmlElement(type = CredentialType.class)
	private List credentialType = new ArrayList();

	/**
	 * @return true when users must exist in the user store
	 */
	public boolean isCheckUser()
	{
		return checkUser;
	}

	/**
	 * @return the CredentialType list
	 */
	public List getCredentialType()
	{
		return credentialType;
	}
}
