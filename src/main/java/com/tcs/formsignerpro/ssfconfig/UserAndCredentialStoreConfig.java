package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores, and which store serves the users, the internal data and each credential.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UserAndCredentialStoreConfig
{
	@XmlElements({
			@XmlElement(name = "jdbcStore", type = JDBCStoreSettings.class),
			@XmlElement(name = "ldapStore", type = LDAPStoreSettings.class)
	})
	private List storeAccessInfo = new ArrayList();
	private String userInfoStore;
	private String internalDBStore;
	@XmlElement(type = CredentialStoreMapping.class)
	private List credentialStore = new ArrayList();

	/**
	 * @return the StoreSetting list
	 */
	public List getStoreAccessInfo()
	{
		return storeAccessInfo;
	}

	/**
	 * @return friendly name of the user store
	 */
	public String getUserInfoStore()
	{
		return userInfoStore;
	}

	/**
	 * @return friendly name of the internal store
	 */
	public String getInternalDBStore()
	{
		return internalDBStore;
	}

	/**
	 * @return the CredentialStoreMapping list
	 */
	public List getCredentialStore()
	{
		return credentialStore;
	}
}
