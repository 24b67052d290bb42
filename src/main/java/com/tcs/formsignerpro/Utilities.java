package com.tcs.formsignerpro;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HexFormat;
import java.util.Hashtable;
import java.util.Iterator;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.util.encoders.Base64;

/**
 * Static helpers for time stamps, password hashing and PKCS7 (CMS) signed data.
 */
public class Utilities
{
	private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Returns the current time, formatted and parsed back in the pattern yyyy-MM-dd HH:mm:ss, so
	 * that milliseconds are dropped.
	 *
	 * @return	the current time to the second
	 * @throws	ParseException if the formatted time cannot be parsed back
	 */
	public static Date getCurrentTime() throws ParseException
	{
		SimpleDateFormat objFormat = new SimpleDateFormat(DATE_PATTERN);
		return objFormat.parse(objFormat.format(new Date()));
	}

	/**
	 * Returns the hex form of SHA-1 over the raw SHA-1 of the password's UTF-8 bytes, that is the
	 * mysql_native_password hash without its leading '*'.
	 *
	 * @param	strPassword the clear text password
	 * @return	40 lower case hex digits
	 */
	public static String convertToHex(String strPassword)
	{
		try
		{
			MessageDigest objDigest = MessageDigest.getInstance("SHA-1");
			byte[] arrInner = objDigest.digest(strPassword.getBytes(StandardCharsets.UTF_8));
			return HexFormat.of().formatHex(objDigest.digest(arrInner));
		}
		catch (NoSuchAlgorithmException e)
		{
			// Every Java platform must provide SHA-1.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Verifies the base64 CMS signed data under "CredentialValue" with the certificate under
	 * "X509Certificate". When "Hash Value" is present, the signed content must be that value: an
	 * attached content is compared with it, a detached signature is verified over it.
	 *
	 * @param	hCredential the credential table
	 * @return	a Response with SSFErrors.VERIFICATION_SUCCESS, or an error code and the reason
	 */
	public static Response verifyPKCS7Credential(Hashtable hCredential)
	{
		Response objResponse = new Response();
		try
		{
			Object objValue = hCredential.get("CredentialValue");
			Object objCert = hCredential.get("X509Certificate");
			Object objHash = hCredential.get("Hash Value");

			if (!(objValue instanceof String) || !(objCert instanceof X509Certificate) || (objHash != null && !(objHash instanceof String)))
			{
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage("The signed data or the certificate for verification is missing or of a wrong type.");
				return objResponse;
			}

			CMSSignedData objSignedData;
			try
			{
				byte[] arrSignedData = Base64.decode((String) objValue);
				objSignedData = new CMSSignedData(arrSignedData);
				if (objHash != null)
				{
					byte[] arrHash = ((String) objHash).getBytes(StandardCharsets.UTF_8);
					if (objSignedData.getSignedContent() == null)
					{
						objSignedData = new CMSSignedData(new CMSProcessableByteArray(arrHash), arrSignedData);
					}
					else if (!Arrays.equals(arrHash, (byte[]) objSignedData.getSignedContent().getContent()))
					{
						objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
						objResponse.setMessage("The signed content does not match the expected value.");
						return objResponse;
					}
				}
			}
			catch (Exception e)
			{
				objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE.longValue());
				objResponse.setMessage("The credential value is not valid PKCS7 signed data. " + e.getMessage());
				return objResponse;
			}

			if (objSignedData.getSignedContent() == null)
			{
				objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE.longValue());
				objResponse.setMessage("The PKCS7 signed data carries no content to verify.");
				return objResponse;
			}

			Collection cSigners = objSignedData.getSignerInfos().getSigners();
			if (cSigners.isEmpty())
			{
				objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE.longValue());
				objResponse.setMessage("The PKCS7 signed data has no signer.");
				return objResponse;
			}

			SignerInformationVerifier objVerifier = new JcaSimpleSignerInfoVerifierBuilder().build((X509Certificate) objCert);
			Iterator itSigners = cSigners.iterator();
			while (itSigners.hasNext())
			{
				SignerInformation objSigner = (SignerInformation) itSigners.next();
				boolean bVerified;
				try
				{
					bVerified = objSigner.verify(objVerifier);
				}
				catch (CMSException e)
				{
					objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
					objResponse.setMessage("The signature verification failed. " + e.getMessage());
					return objResponse;
				}
				if (!bVerified)
				{
					objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
					objResponse.setMessage("The signature does not verify with the given certificate.");
					return objResponse;
				}
			}

			objResponse.setError(SSFErrors.VERIFICATION_SUCCESS.longValue());
			objResponse.setMessage("The signature has been verified.");
		}
		catch (Exception e)
		{
			objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
			objResponse.setMessage("Error in verifying the signature. " + e.getMessage());
		}
		return objResponse;
	}

	/**
	 * Returns the certificate of the first signer of the base64 CMS signed data, taken from the
	 * certificates the signed data carries.
	 *
	 * @param	strPKCS7 base64 CMS signed data
	 * @return	the signer's certificate, or null if it is absent or the data cannot be read
	 */
	public static X509Certificate getCertificateFromSignedData(String strPKCS7)
	{
		try
		{
			CMSSignedData objSignedData = new CMSSignedData(Base64.decode(strPKCS7));
			Iterator itSigners = objSignedData.getSignerInfos().getSigners().iterator();
			if (!itSigners.hasNext())
			{
				return null;
			}
			SignerInformation objSigner = (SignerInformation) itSigners.next();
			Iterator itCerts = objSignedData.getCertificates().getMatches(objSigner.getSID()).iterator();
			if (!itCerts.hasNext())
			{
				return null;
			}
			return new JcaX509CertificateConverter().getCertificate((X509CertificateHolder) itCerts.next());
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
