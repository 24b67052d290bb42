package com.tcs.formsignerpro.ocspclientimpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.OCSPReqBuilder;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.cert.ocsp.SingleResp;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.bc.BcDigestCalculatorProvider;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.util.encoders.Base64;

/**
 * OCSP client that asks a responder for the revocation status of certificates of one issuer.
 */
public class OCSPClientWrapper
{
	/**
	 * OCSPClientWrapper Constructor
	 */
	public OCSPClientWrapper()
	{
	}

	/**
	 * Sends one OCSP request for the given serial numbers and returns the revoked ones.
	 *
	 * @param	strOCSPURL the responder URL
	 * @param	strTrustedCert base64 DER of the certificate that signs the responses
	 * @param	arrIssuerCert DER of the issuer certificate of the serial numbers
	 * @param	lSerials serial numbers as lower case hex strings
	 * @return	a table with the requested string of each revoked serial as key and the revocation
	 *			reason as value; good and unknown serials are absent
	 * @throws	Exception if the request, the response or its signature fails
	 */
	public Hashtable validateCertificateForRevocation(String strOCSPURL, String strTrustedCert, byte[] arrIssuerCert, List lSerials) throws Exception
	{
		X509CertificateHolder objIssuer = new X509CertificateHolder(arrIssuerCert);
		DigestCalculator objDigest = new BcDigestCalculatorProvider().get(CertificateID.HASH_SHA1);

		OCSPReqBuilder objReqBuilder = new OCSPReqBuilder();
		List lCertIds = new ArrayList();
		for (int i = 0; i < lSerials.size(); i++)
		{
			CertificateID objCertId = new CertificateID(objDigest, objIssuer, new BigInteger((String) lSerials.get(i), 16));
			lCertIds.add(objCertId);
			objReqBuilder.addRequest(objCertId);
		}
		byte[] arrRequest = objReqBuilder.build().getEncoded();

		HttpURLConnection objConn = (HttpURLConnection) new URL(strOCSPURL).openConnection();
		objConn.setRequestMethod("POST");
		objConn.setDoOutput(true);
		objConn.setRequestProperty("Content-Type", "application/ocsp-request");
		objConn.setRequestProperty("Accept", "application/ocsp-response");
		OutputStream objOut = objConn.getOutputStream();
		objOut.write(arrRequest);
		objOut.close();

		int iHttpCode = objConn.getResponseCode();
		if (iHttpCode != HttpURLConnection.HTTP_OK)
		{
			throw new Exception("OCSP responder returned HTTP status " + iHttpCode);
		}
		InputStream objIn = objConn.getInputStream();
		byte[] arrResponse = objIn.readAllBytes();
		objIn.close();
		objConn.disconnect();

		OCSPResp objResp = new OCSPResp(arrResponse);
		if (objResp.getStatus() != OCSPResp.SUCCESSFUL)
		{
			throw new Exception("OCSP response status is " + objResp.getStatus());
		}
		BasicOCSPResp objBasicResp = (BasicOCSPResp) objResp.getResponseObject();

		X509CertificateHolder objTrusted = new X509CertificateHolder(Base64.decode(strTrustedCert));
		if (!objBasicResp.isSignatureValid(new JcaContentVerifierProviderBuilder().build(objTrusted)))
		{
			throw new Exception("OCSP response signature does not verify with the trusted certificate");
		}

		Hashtable hRevoked = new Hashtable();
		SingleResp[] arrSingleResps = objBasicResp.getResponses();
		for (int i = 0; i < arrSingleResps.length; i++)
		{
			int iIndex = lCertIds.indexOf(arrSingleResps[i].getCertID());
			CertificateStatus objStatus = arrSingleResps[i].getCertStatus();
			if (iIndex >= 0 && objStatus instanceof RevokedStatus)
			{
				RevokedStatus objRevoked = (RevokedStatus) objStatus;
				String strReason = "revoked";
				if (objRevoked.hasRevocationReason())
				{
					strReason = CRLReason.lookup(objRevoked.getRevocationReason()).toString();
				}
				hRevoked.put(lSerials.get(iIndex), strReason);
			}
		}
		return hRevoked;
	}
}
