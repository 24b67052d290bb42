package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Policy of a sign challenge credential.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SignChallengePolicy
{
	private long maximumAttemptsAllowed;
	private String inactivationPolicy;

	/**
	 * @return failed attempts allowed before the credential locks
	 */
	public long getMaximumAttemptsAllowed()
	{
		return maximumAttemptsAllowed;
	}

	/**
	 * @return "On First Attempt", "On Successful Authentication" or "Never"
	 */
	public String getInactivationPolicy()
	{
		return inactivationPolicy;
	}
}
