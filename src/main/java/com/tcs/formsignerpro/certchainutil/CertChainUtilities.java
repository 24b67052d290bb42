package com.tcs.formsignerpro.certchainutil;

import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.UserAndCredentialStoreService;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.StoreNotFoundException;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import org.bouncycastle.util.encoders.Base64;

/**
 * Looks up CA certificates in the certificate chains kept in the internal store.
 */
public class CertChainUtilities
{
	// Issuer certificate found by the last successful getX509IssuerCertificate
	private static X509Certificate objX509Certificate = null;

	/**
	 * CertChainUtilities Constructor
	 */
	public CertChainUtilities()
	{
	}

	/**
	 * Returns the number of the active certificate chain in the internal store.
	 *
	 * @return	the active chain number, or -1 if it cannot be read
	 */
	public static int getChainNumber()
	{
		try
		{
			return new UserAndCredentialStoreService(false).getInternalDBAccessor().getActiveChainNumber();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * Finds the certificate of the given chain whose subject is strIssuerDN and keeps it for
	 * getX509Certificate().
	 *
	 * @param	iChainNo the chain number
	 * @param	strIssuerDN the issuer name in RFC 2253 form
	 * @return	a Response with SSFErrors.SUCCESS if found, else an error code and message
	 * @throws	StoreNotFoundException if the internal store cannot be reached
	 * @throws	NoSuchEntryException if the chain does not exist
	 * @throws	DataFetchException if the chain cannot be read
	 */
	public Response getX509IssuerCertificate(int iChainNo, String strIssuerDN) throws StoreNotFoundException, NoSuchEntryException, DataFetchException
	{
		Response objResponse = new Response();
		StoreAccessor objAccessor = new UserAndCredentialStoreService(false).getInternalDBAccessor();
		List lCerts = objAccessor.getChainCertificates(iChainNo);

		for (int i = 0; i < lCerts.size(); i++)
		{
			X509Certificate objCert;
			try
			{
				CertificateFactory objFactory = CertificateFactory.getInstance("X.509");
				objCert = (X509Certificate) objFactory.generateCertificate(new ByteArrayInputStream(Base64.decode((String) lCerts.get(i))));
			}
			catch (Exception e)
			{
				objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
				objResponse.setMessage("Unable to read a certificate of chain " + iChainNo + ". " + e.getMessage());
				return objResponse;
			}

			if (objCert.getSubjectX500Principal().getName().equals(strIssuerDN))
			{
				objX509Certificate = objCert;
				objResponse.setError(SSFErrors.SUCCESS.longValue());
				objResponse.setMessage("Issuer certificate found.");
				return objResponse;
			}
		}

		objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
		objResponse.setMessage("No certificate of chain " + iChainNo + " has the subject " + strIssuerDN);
		return objResponse;
	}

	/**
	 * Returns the issuer certificate found by the last successful getX509IssuerCertificate.
	 *
	 * @return	the certificate, or null if none was found yet
	 */
	public static X509Certificate getX509Certificate()
	{
		return objX509Certificate;
	}
}
