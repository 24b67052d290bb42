package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Settings of an LDAP store.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LDAPStoreSettings extends StoreSetting
{
	private String initialContextFactory;
	private String providerURL;
	private String rdn;
	private String relativeStartNode;
	private String authenticationScheme;

	/**
	 * @return the JNDI initial context factory
	 */
	public String getInitialContextFactory()
	{
		return initialContextFactory;
	}

	/**
	 * @return the LDAP URL
	 */
	public String getProviderURL()
	{
		return providerURL;
	}

	/**
	 * @return the RDN attribute of users, e.g. "uid"
	 */
	public String getrdn()
	{
		return rdn;
	}

	/**
	 * @return the base DN of users
	 */
	public String getRelativeStartNode()
	{
		return relativeStartNode;
	}

	/**
	 * @return the JNDI authentication scheme; may be null
	 */
	public String getAuthenticationScheme()
	{
		return authenticationScheme;
	}
}
