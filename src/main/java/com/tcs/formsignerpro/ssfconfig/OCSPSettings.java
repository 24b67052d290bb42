package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

/**
 * OCSP responder URL and the trusted certificate of its signer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OCSPSettings
{
	@XmlElement(name = "OCSPURL")
	private String ocspURL;
	private String trustedCert;

	/**
	 * @return the OCSP responder URL; null when not configured
	 */
	public String getOCSPURL()
	{
		return ocspURL;
	}

	/**
	 * @return base64 DER of the OCSP signer certificate; null when not configured
	 */
	public String getTrustedCert()
	{
		return trustedCert;
	}
}
