package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Policy of a signing certificate credential.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class X509CertificatePolicy
{
	private long maximumAttemptsAllowed;
	private boolean checkRevocationUsingOCSP;

	/**
	 * @return failed attempts allowed before the credential locks
	 */
	public long getMaximumAttemptsAllowed()
	{
		return maximumAttemptsAllowed;
	}

	/**
	 * @return true when revocation is checked with OCSP
	 */
	public boolean isCheckRevocationUsingOCSP()
	{
		return checkRevocationUsingOCSP;
	}
}
