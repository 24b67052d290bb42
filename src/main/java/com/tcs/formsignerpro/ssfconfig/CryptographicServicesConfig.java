package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

/**
 * Cryptographic services settings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CryptographicServicesConfig
{
	@XmlElement(name = "OCSPSettings")
	private OCSPSettings ocspSettings;

	/**
	 * @return the OCSP settings; null when not configured
	 */
	public OCSPSettings getOCSPSettings()
	{
		return ocspSettings;
	}
}
