package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Policy of a random number OTP credential.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RandomNoOTPPolicy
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
