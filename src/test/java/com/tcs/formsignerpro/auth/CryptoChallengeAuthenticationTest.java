/*
 * Tests crypto-challenge authentication end to end against a per-test database. makeKeys builds
 * two self-signed RSA identities once, and start stores alice's certificate and challenge under a
 * chosen inactivation policy. sign produces CMS signed data over the challenge or over another
 * value, with the content attached or detached, and authenticate submits it as credential ch1.
 * Each test then checks the returned error code and reads credential_status back to see how the
 * policy changed the challenge or the certificate.
 */
package com.tcs.formsignerpro.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.TestSupport;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * J6: crypto-challenge authentication through the service. The user signs the stored challenge
 * into CMS signed data; the scheme verifies it with the user's stored SigningCert and then applies
 * the challenge credential's status and inactivation policy.
 */
class CryptoChallengeAuthenticationTest
{
	private static final String CHALLENGE = "challenge-7f3a91";

	/**
	 * Shared by all tests and generated once in makeKeys; alice's pair matches the stored
	 * SigningCert, while the other pair signs with its own certificate so the signature is valid
	 * but not alice's.
	 */
	private static KeyPair objUserKeys;
	private static X509Certificate objUserCert;
	private static KeyPair objOtherKeys;
	private static X509Certificate objOtherCert;

	@BeforeAll
	static void makeKeys() throws Exception
	{
		KeyPairGenerator objGenerator = KeyPairGenerator.getInstance("RSA");
		objGenerator.initialize(2048);
		objUserKeys = objGenerator.generateKeyPair();
		objUserCert = certificate(objUserKeys, "CN=alice");
		objOtherKeys = objGenerator.generateKeyPair();
		objOtherCert = certificate(objOtherKeys, "CN=mallory");
	}

	/**
	 * Builds a self-signed certificate: issuer and subject are the same name, the serial is the
	 * current time in milliseconds, and validity runs from one day ago to 365 days ahead.
	 */
	private static X509Certificate certificate(KeyPair objKeys, String strName) throws Exception
	{
		long lNow = System.currentTimeMillis();
		ContentSigner objSigner = new JcaContentSignerBuilder("SHA256withRSA").build(objKeys.getPrivate());
		// 365 * 86400000L is computed in long because of the L suffix, so the year span does not
		// overflow int.
		return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(new X500Name(strName),
				BigInteger.valueOf(lNow), new Date(lNow - 86400000L), new Date(lNow + 365 * 86400000L),
				new X500Name(strName), objKeys.getPublic()).build(objSigner));
	}

	/** Base64 CMS signed data over strContent, with the content attached or detached. */
	private static String sign(KeyPair objKeys, X509Certificate objCert, String strContent, boolean bAttached)
			throws Exception
	{
		// The signer's certificate is both bound into the signer info and added to the certificate
		// set of the signed data.
		CMSSignedDataGenerator objGenerator = new CMSSignedDataGenerator();
		objGenerator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(objKeys.getPrivate()), objCert));
		objGenerator.addCertificate(new JcaX509CertificateHolder(objCert));
		// The boolean passed to generate decides whether the content is encapsulated; when it is
		// false only the signature travels, so the verifier must supply the content itself.
		return Base64.getEncoder().encodeToString(objGenerator.generate(
				new CMSProcessableByteArray(strContent.getBytes(StandardCharsets.UTF_8)), bAttached).getEncoded());
	}

	/**
	 * Configures the service on database strDb with the given inactivation policy, and stores user
	 * alice with her SigningCert (expiring iCertHours hours from now) and challenge credential ch1.
	 */
	private static AuthenticationAndAuthorizationService start(String strDb, String strInactivation, int iCertHours)
			throws Exception
	{
		// The configuration is set before the service is constructed.
		TestSupport.useConfig(strDb, "@INACTIVATION@", strInactivation);
		AuthenticationAndAuthorizationService objService = new AuthenticationAndAuthorizationService();
		TestSupport.sql(strDb, "INSERT INTO ssf_users (registration_id, allowed_roles) VALUES ('alice', 'signer')",
				"INSERT INTO ssf_roles (role_name) VALUES ('signer')",
				"INSERT INTO ssf_role_credentials (role_name, credential_name) VALUES ('signer', 'SignChallengeCredential')");
		// DATEADD offsets the certificate's expiry from the database clock by iCertHours, so a
		// negative value such as -24 stores an expiry that has already passed.
		TestSupport.run(strDb, "INSERT INTO ssf_credentials (registration_id, credential_name, credential_id, credential_value,"
				+ " expiry_date) VALUES ('alice', 'SigningCert', 'cert1', ?, DATEADD('HOUR', ?, CURRENT_TIMESTAMP))",
				Base64.getEncoder().encodeToString(objUserCert.getEncoded()), iCertHours);
		// The challenge row sets no expiry_date, so only the signing certificate's expiry is under
		// test.
		TestSupport.run(strDb, "INSERT INTO ssf_credentials (registration_id, credential_name, credential_id, credential_value)"
				+ " VALUES ('alice', 'SignChallengeCredential', 'ch1', ?)", CHALLENGE);
		return objService;
	}

	private static Response authenticate(AuthenticationAndAuthorizationService objService, String strSignedData,
			AuthenticationResponse objAuthResp)
	{
		AuthenticationRequest objRequest = new AuthenticationRequest();
		objRequest.setRegistrationId("alice");
		objRequest.setCredentialName("SignChallengeCredential");
		// The credential id ch1 selects the stored challenge and the signed data travels as its
		// value.
		objRequest.setAuthInfo(TestSupport.authInfo("ch1", strSignedData));
		return objService.authenticate(objRequest, objAuthResp);
	}

	private static String status(String strDb, String strCredentialId) throws Exception
	{
		return (String) TestSupport.run(strDb, "SELECT credential_status FROM ssf_credentials WHERE credential_id = ?",
				strCredentialId);
	}

	@Test
	void signedChallengeAuthenticates() throws Exception
	{
		// 228 hours is 9.5 days, the figure the days-to-expiry assertion below depends on.
		AuthenticationAndAuthorizationService objService = start("cryptoOk", "Never", 228);
		AuthenticationResponse objAuthResp = new AuthenticationResponse();
		Response objResponse = authenticate(objService, sign(objUserKeys, objUserCert, CHALLENGE, true), objAuthResp);
		assertEquals(SSFErrors.SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
		// the days to expiry are those of the signing certificate: 9.5 days left count as 10
		assertEquals(10, objAuthResp.getDaysToExpiry());
		// a detached signature is verified over the stored challenge; under "Never" the challenge
		// stays usable
		objResponse = authenticate(objService, sign(objUserKeys, objUserCert, CHALLENGE, false),
				new AuthenticationResponse());
		assertEquals(SSFErrors.SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
		assertEquals("active", status("cryptoOk", "ch1"));
	}

	@Test
	void signatureByAnotherKeyOrOverAnotherValueFails() throws Exception
	{
		AuthenticationAndAuthorizationService objService = start("cryptoBad", "Never", 228);
		// A well-formed signature by a key other than the one in alice's stored SigningCert.
		Response objResponse = authenticate(objService, sign(objOtherKeys, objOtherCert, CHALLENGE, true),
				new AuthenticationResponse());
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), objResponse.getError());
		// Correct key, but the attached content differs from the stored challenge.
		objResponse = authenticate(objService, sign(objUserKeys, objUserCert, "another-challenge", true),
				new AuthenticationResponse());
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), objResponse.getError());
		// Detached form of the same wrong value.
		objResponse = authenticate(objService, sign(objUserKeys, objUserCert, "another-challenge", false),
				new AuthenticationResponse());
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), objResponse.getError());
		// failures leave the challenge active under "Never"
		assertEquals("active", status("cryptoBad", "ch1"));
	}

	@Test
	void inactivationPolicySuspendsTheChallenge() throws Exception
	{
		AuthenticationAndAuthorizationService objService = start("cryptoOnce", "On Successful Authentication", 228);
		String strSignedData = sign(objUserKeys, objUserCert, CHALLENGE, true);
		Response objResponse = authenticate(objService, strSignedData, new AuthenticationResponse());
		assertEquals(SSFErrors.SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
		assertEquals("suspended", status("cryptoOnce", "ch1"));
		// Replaying the identical signed data now reports the suspension rather than an
		// authentication failure.
		objResponse = authenticate(objService, strSignedData, new AuthenticationResponse());
		assertEquals(SSFErrors.CREDENTIAL_STATUS_SUSPENDED.longValue(), objResponse.getError());

		// "On First Attempt" suspends the challenge on a failed verification too
		objService = start("cryptoFirst", "On First Attempt", 228);
		// A failed attempt under "On First Attempt" is enough to suspend the challenge.
		objResponse = authenticate(objService, sign(objOtherKeys, objOtherCert, CHALLENGE, true),
				new AuthenticationResponse());
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), objResponse.getError());
		assertEquals("suspended", status("cryptoFirst", "ch1"));
		// strSignedData is a valid signature by alice over the challenge, so this rejection comes
		// from the suspension alone.
		objResponse = authenticate(objService, strSignedData, new AuthenticationResponse());
		assertEquals(SSFErrors.CREDENTIAL_STATUS_SUSPENDED.longValue(), objResponse.getError());
	}

	@Test
	void expiredSigningCertificateIsRejected() throws Exception
	{
		// Storing the certificate's expiry 24 hours in the past makes expiry, not signature
		// checking, decide the result.
		AuthenticationAndAuthorizationService objService = start("cryptoExpired", "Never", -24);
		Response objResponse = authenticate(objService, sign(objUserKeys, objUserCert, CHALLENGE, true),
				new AuthenticationResponse());
		assertEquals(SSFErrors.CREDENTIAL_STATUS_EXPIRED.longValue(), objResponse.getError());
		// The status change lands on the SigningCert row cert1, not on the challenge ch1.
		assertEquals("expired", status("cryptoExpired", "cert1"));
	}
}
