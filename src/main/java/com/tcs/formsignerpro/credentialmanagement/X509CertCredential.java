package com.tcs.formsignerpro.credentialmanagement;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

/**
 * A signing certificate, stored as base64 DER.
 */
public class X509CertCredential extends Credential
{
	/**
	 * @param strBase64Der the certificate as base64 DER
	 */
	public X509CertCredential(String strBase64Der)
	{
		super(strBase64Der);
	}

	/**
	 * @return the stored certificate; null when the stored value is not a certificate
	 */
	public X509Certificate getCertificate()
	{
		try
		{
			byte[] arrDer = Base64.getMimeDecoder().decode((String) getCredentialValue());
			CertificateFactory objFactory = CertificateFactory.getInstance("X.509");
			return (X509Certificate) objFactory.generateCertificate(new ByteArrayInputStream(arrDer));
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
