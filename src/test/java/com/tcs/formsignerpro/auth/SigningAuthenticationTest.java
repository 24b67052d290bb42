/*
 * Builds a small certificate hierarchy in memory: a CA, an OCSP signer and three signer
 * certificates. It writes the CA, the OCSP signer and its key as PEM files next to an OpenSSL
 * index to a temporary directory and starts `openssl ocsp` there as a child process on a free
 * local port. setUp also seeds the database with a user, a role, stored credentials for two of the
 * certificates and the CA chain. Each test builds a service for one OCSP setting and signs fixed
 * text into CMS signed data with a chosen key and certificate. It sends that as the auth info of
 * the SigningCert credential, then checks the response and the credential row's counters. The
 * responder process is stopped in stopResponder.
 */
package com.tcs.formsignerpro.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.TestSupport;
import java.io.FileWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import javax.security.auth.x500.X500Principal;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * J7: signing-certificate authentication through the service, with the revocation check answered
 * by Debian's `openssl ocsp` responder on 127.0.0.1 over an index that revokes one certificate.
 * A stalled responder fails the test rather than hanging the build.
 */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class SigningAuthenticationTest
{
	private static final String DB = "signingauth";
	/**
	 * One day in milliseconds, 86,400,000. It is a long, so 365 * DAY (31,536,000,000) does not
	 * overflow int.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	@TempDir
	static Path objDir;

	private static Process objResponder;
	private static String strOCSPURL;
	private static String strTrustedCert;
	private static KeyPair objGoodKeys;
	private static KeyPair objRevokedKeys;
	private static KeyPair objOtherKeys;
	private static X509Certificate objGoodCert;
	private static X509Certificate objRevokedCert;
	private static X509Certificate objOtherCert;

	@BeforeAll
	static void setUp() throws Exception
	{
		KeyPair objCAKeys = newKeys();
		// A null issuer makes the CA self-signed, and its own private key signs it.
		X509Certificate objCACert = certificate(new X500Principal("CN=Test CA,O=Signing Test"), objCAKeys,
				null, objCAKeys.getPrivate(), 1, true);
		KeyPair objOCSPKeys = newKeys();
		// Serial 0x1000 is what makes certificate() add the OCSPSigning extended key usage, so
		// this must stay the responder's serial.
		X509Certificate objOCSPCert = certificate(new X500Principal("CN=Test OCSP Signer"), objOCSPKeys,
				objCACert, objCAKeys.getPrivate(), 0x1000, false);
		objGoodKeys = newKeys();
		// Serials 0x1001 to 0x1003 match the hex serials 1001, 1002 and 1003 in index.txt, which
		// is how the responder finds each status.
		objGoodCert = certificate(new X500Principal("CN=Good Signer"), objGoodKeys, objCACert,
				objCAKeys.getPrivate(), 0x1001, false);
		objRevokedKeys = newKeys();
		objRevokedCert = certificate(new X500Principal("CN=Revoked Signer"), objRevokedKeys, objCACert,
				objCAKeys.getPrivate(), 0x1002, false);
		objOtherKeys = newKeys();
		objOtherCert = certificate(new X500Principal("CN=Other Signer"), objOtherKeys, objCACert,
				objCAKeys.getPrivate(), 0x1003, false);

		writePem("ca.pem", objCACert);
		writePem("ocsp.pem", objOCSPCert);
		writePem("ocsp.key", objOCSPKeys.getPrivate());
		// The index dates use two-digit year, month, day, hour, minute and second in UTC, followed
		// by a literal Z.
		SimpleDateFormat objFormat = new SimpleDateFormat("yyMMddHHmmss'Z'");
		objFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		String strExpiry = objFormat.format(objGoodCert.getNotAfter());
		// A revocation time one day in the past, so the certificate already counts as revoked when
		// it is checked.
		String strRevokedAt = objFormat.format(new Date(System.currentTimeMillis() - DAY));
		// Tab-separated columns: status (V valid, R revoked), expiry, revocation time and reason
		// (empty for V), hex serial, file name and subject. The keyCompromise reason is what
		// revokedOrOtherCertificateFails expects to find in the message.
		Files.writeString(objDir.resolve("index.txt"),
				"V\t" + strExpiry + "\t\t1001\tunknown\t/CN=Good Signer\n"
						+ "R\t" + strExpiry + "\t" + strRevokedAt + ",keyCompromise\t1002\tunknown\t/CN=Revoked Signer\n"
						+ "V\t" + strExpiry + "\t\t1003\tunknown\t/CN=Other Signer\n");
		Files.writeString(objDir.resolve("index.txt.attr"), "unique_subject = no\n");

		int iPort;
		// Binding port 0 and closing the socket yields a free port number to hand to openssl.
		try (ServerSocket objSocket = new ServerSocket(0))
		{
			iPort = objSocket.getLocalPort();
		}
		// Runs inside objDir so the relative file names resolve there. With -nrequest 50 the
		// responder exits after fifty requests. Its output goes to responder.log, which
		// waitForResponder reads.
		objResponder = new ProcessBuilder("openssl", "ocsp", "-index", "index.txt", "-port", String.valueOf(iPort),
				"-rsigner", "ocsp.pem", "-rkey", "ocsp.key", "-CA", "ca.pem", "-nrequest", "50")
				.directory(objDir.toFile()).redirectErrorStream(true)
				.redirectOutput(objDir.resolve("responder.log").toFile()).start();
		waitForResponder();
		strOCSPURL = "http://127.0.0.1:" + iPort;
		// Base64 DER of the OCSP signer certificate; ocspPairs passes it as @TRUSTEDCERT@, so it
		// must be set before any call to ocspPairs.
		strTrustedCert = Base64.getEncoder().encodeToString(objOCSPCert.getEncoded());

		TestSupport.useConfig(DB, ocspPairs("true", strOCSPURL));
		// User signer has role clerk, and clerk may use the credential SigningCert; the tests
		// authenticate with this combination.
		TestSupport.sql(DB,
				"INSERT INTO ssf_users (registration_id, user_status, allowed_roles) VALUES ('signer', 'active', 'clerk')",
				"INSERT INTO ssf_roles (role_name, role_status) VALUES ('clerk', 'active')",
				"INSERT INTO ssf_role_credentials (role_name, credential_name) VALUES ('clerk', 'SigningCert')");
		// Only the good and revoked certificates are stored; the other certificate has no row, so
		// it can only be tried under another id.
		credentialRow("good", objGoodCert);
		credentialRow("revoked", objRevokedCert);
		// The CA certificate is stored as active chain 1.
		TestSupport.run(DB, "INSERT INTO ssf_cert_chains (chain_no, chain_status, certificate) VALUES (1, 'active', ?)",
				Base64.getEncoder().encodeToString(objCACert.getEncoded()));
	}

	@AfterAll
	static void stopResponder() throws Exception
	{
		if (objResponder != null)
		{
			// Waiting for the exit means the process no longer runs in objDir when the tests
			// finish.
			objResponder.destroy();
			objResponder.waitFor();
		}
	}

	/** A signature by the stored, unrevoked certificate succeeds after the OCSP check. */
	@Test
	void goodCertificateAuthenticates() throws Exception
	{
		AuthenticationAndAuthorizationService objService = service("true", strOCSPURL);
		Response objResponse = authenticate(objService, "good", objGoodKeys, objGoodCert);
		assertEquals(SSFErrors.SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
		assertEquals("Authentication Success", objResponse.getMessage());
		// After a success the failure counter is zero and a last success time has been written.
		assertEquals(0, authFailures("good"));
		assertNotNull(lastSuccessTime("good"));
	}

	/**
	 * The responder's revoked status (with its reason) fails the request and counts as a failed
	 * attempt; a certificate other than the stored one fails even though it is valid.
	 */
	@Test
	void revokedOrOtherCertificateFails() throws Exception
	{
		AuthenticationAndAuthorizationService objService = service("true", strOCSPURL);
		// Reads a baseline so the check is on the increase by one, not on an absolute count left
		// by other tests.
		long lRevokedFailures = authFailures("revoked");
		Response objResponse = authenticate(objService, "revoked", objRevokedKeys, objRevokedCert);
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), objResponse.getError(), objResponse.getMessage());
		assertTrue(objResponse.getMessage().contains("Certificate is revoked"), objResponse.getMessage());
		assertTrue(objResponse.getMessage().contains("keyCompromise"), objResponse.getMessage());
		assertEquals(lRevokedFailures + 1, authFailures("revoked"));

		// Id good with the other certificate: the responder lists it as valid, but it differs from
		// the certificate stored under good.
		objResponse = authenticate(objService, "good", objOtherKeys, objOtherCert);
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), objResponse.getError(), objResponse.getMessage());
		assertTrue(objResponse.getMessage().contains("not the same as the one stored"), objResponse.getMessage());
	}

	/** With OCSP off the revoked certificate passes; with it on, a blank responder URL is refused. */
	@Test
	void ocspSettingsOfThePolicyAndConfig() throws Exception
	{
		// With the check off, the revoked certificate passes. The test then expects zero failures
		// on its row even after an earlier revoked attempt.
		Response objResponse = authenticate(service("false", strOCSPURL), "revoked", objRevokedKeys, objRevokedCert);
		assertEquals(SSFErrors.SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
		assertEquals(0, authFailures("revoked"));

		// With the check on and an empty responder URL, the service rejects the input before any
		// OCSP request.
		objResponse = authenticate(service("true", ""), "revoked", objRevokedKeys, objRevokedCert);
		assertEquals(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue(), objResponse.getError(), objResponse.getMessage());
		assertTrue(objResponse.getMessage().contains("OCSP URL"), objResponse.getMessage());
	}

	private static String[] ocspPairs(String strCheck, String strURL)
	{
		// Placeholder and value pairs for TestSupport.useConfig; the trusted certificate is always
		// the one set in setUp.
		return new String[] {"@OCSPCHECK@", strCheck, "@OCSPURL@", strURL, "@TRUSTEDCERT@", strTrustedCert};
	}

	private static AuthenticationAndAuthorizationService service(String strCheck, String strURL) throws Exception
	{
		// Writes the configuration first and then returns a new service, so each test picks its
		// own OCSP setting.
		TestSupport.useConfig(DB, ocspPairs(strCheck, strURL));
		return new AuthenticationAndAuthorizationService();
	}

	/** Signs a fixed text into attached CMS signed data with the given key and certificate. */
	private static Response authenticate(AuthenticationAndAuthorizationService objService, String strCredentialId,
			KeyPair objKeys, X509Certificate objCert) throws Exception
	{
		// Signs "login of signer" with SHA256withRSA. The true flag in generate embeds the
		// content, and addCertificates puts the signer certificate inside the signed data.
		CMSSignedDataGenerator objGenerator = new CMSSignedDataGenerator();
		objGenerator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
				new JcaDigestCalculatorProviderBuilder().build())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(objKeys.getPrivate()), objCert));
		objGenerator.addCertificates(new JcaCertStore(List.of(objCert)));
		byte[] arrSigned = objGenerator.generate(new CMSProcessableByteArray(
				"login of signer".getBytes(StandardCharsets.UTF_8)), true).getEncoded();

		AuthenticationRequest objRequest = new AuthenticationRequest();
		objRequest.setRegistrationId("signer");
		objRequest.setCredentialName("SigningCert");
		objRequest.setRoleName("clerk");
		// The credential id takes the user slot and the Base64 CMS bytes take the password slot.
		objRequest.setAuthInfo(TestSupport.authInfo(strCredentialId, Base64.getEncoder().encodeToString(arrSigned)));
		return objService.authenticate(objRequest, new AuthenticationResponse());
	}

	private static KeyPair newKeys() throws Exception
	{
		KeyPairGenerator objGenerator = KeyPairGenerator.getInstance("RSA");
		objGenerator.initialize(2048);
		return objGenerator.generateKeyPair();
	}

	/** A certificate valid from yesterday for a year, self-signed when objIssuer is null. */
	private static X509Certificate certificate(X500Principal objSubject, KeyPair objKeys, X509Certificate objIssuer,
			PrivateKey objIssuerKey, long lSerial, boolean bCA) throws Exception
	{
		long lNow = System.currentTimeMillis();
		// The issuer name is the subject when objIssuer is null. Validity runs from one day before
		// now to 365 days after now.
		JcaX509v3CertificateBuilder objBuilder = new JcaX509v3CertificateBuilder(
				objIssuer == null ? objSubject : objIssuer.getSubjectX500Principal(), BigInteger.valueOf(lSerial),
				new Date(lNow - DAY), new Date(lNow + 365 * DAY), objSubject, objKeys.getPublic());
		// Critical basic constraints mark only the CA as able to issue certificates.
		objBuilder.addExtension(Extension.basicConstraints, true, new BasicConstraints(bCA));
		// Any certificate created with serial 0x1000 gets the OCSPSigning usage, whatever its
		// subject.
		if (lSerial == 0x1000)
			objBuilder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_OCSPSigning));
		return new JcaX509CertificateConverter().getCertificate(
				objBuilder.build(new JcaContentSignerBuilder("SHA256withRSA").build(objIssuerKey)));
	}

	private static void writePem(String strFile, Object objValue) throws Exception
	{
		// writeObject writes whichever PEM type fits objValue, a certificate or a private key.
		try (Writer objOut = new FileWriter(objDir.resolve(strFile).toFile(), StandardCharsets.US_ASCII);
				JcaPEMWriter objPem = new JcaPEMWriter(objOut))
		{
			objPem.writeObject(objValue);
		}
	}

	/**
	 * Waits for the responder's "ACCEPT" line, which it prints once it listens. No probe connection
	 * is made: openssl 3.0's responder spins on a connection that closes without a request.
	 */
	private static void waitForResponder() throws Exception
	{
		Path objLog = objDir.resolve("responder.log");
		// Checks up to 150 times, 100 ms apart, which is about 15 seconds. It stops early if the
		// process has already exited.
		for (int i = 0; i < 150 && objResponder.isAlive(); i++)
		{
			if (Files.exists(objLog) && Files.readString(objLog).contains("ACCEPT"))
				return;
			Thread.sleep(100);
		}
		// Reached when the process exited or never printed ACCEPT; the log contents go into the
		// exception.
		throw new IllegalStateException("openssl ocsp did not start: " + Files.readString(objLog));
	}

	private static void credentialRow(String strCredentialId, X509Certificate objCert) throws Exception
	{
		// credential_value holds the Base64 DER certificate that a login's signing certificate is
		// compared against.
		TestSupport.run(DB, "INSERT INTO ssf_credentials (registration_id, credential_name, credential_id, credential_value, "
				+ "credential_status) VALUES ('signer', 'SigningCert', ?, ?, 'active')", strCredentialId,
				Base64.getEncoder().encodeToString(objCert.getEncoded()));
	}

	private static long authFailures(String strCredentialId) throws Exception
	{
		// Cast through Number so any numeric type returned for the column converts to long.
		return ((Number) column(strCredentialId, "auth_failures")).longValue();
	}

	private static Object lastSuccessTime(String strCredentialId) throws Exception
	{
		return column(strCredentialId, "last_success_time");
	}

	private static Object column(String strCredentialId, String strColumn) throws Exception
	{
		// The column name is spliced into the SQL text, while the credential id is bound as a
		// parameter.
		return TestSupport.run(DB, "SELECT " + strColumn + " FROM ssf_credentials WHERE credential_id = ?", strCredentialId);
	}
}
