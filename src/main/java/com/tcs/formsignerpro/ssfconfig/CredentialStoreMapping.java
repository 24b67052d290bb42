package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * The store that serves one credential name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CredentialStoreMapping
{
	private String credentialName;
	private String storeFriendlyName;

	/**
	 * @return the credential name
	 */
	public String getCredentialName()
	{
		return credentialName;
	}

	/**
	 * @return friendly name of the store
	 */
	public String getStoreFriendlyName()
	{
		return storeFriendlyName;
	}
}
