package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Policy of a custom LDAP credential.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CustomLDAPPolicy
{
	private long maximumAttemptsAllowed;

	/**
	 * @return failed attempts allowed before the credential locks
	 */
	public long getMaximumAttemptsAllowed()
	{
		return maximumAttemptsAllowed;
	}
}
