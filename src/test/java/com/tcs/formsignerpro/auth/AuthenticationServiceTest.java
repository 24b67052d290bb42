/*
 * Checks AuthenticationAndAuthorizationService end to end against one H2 database that every test
 * in the class shares under the name DB. seed() rebuilds the user, role and credential rows before
 * each test. start() then sets the configuration and builds a new service, so each test controls
 * the settings the service reads when it is constructed. The authenticate helpers always send the
 * Password credential with id pwd1 and compare the result as an SSFErrors code, while details()
 * reads counters and timestamps back through fetchUserAuthenticationDetails. Some checks read
 * columns directly through TestSupport.run to see what the service stored.
 */
package com.tcs.formsignerpro.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tcs.formsignerpro.AuthenticationInfo;
import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.AuthorizationRequest;
import com.tcs.formsignerpro.AuthorizationResponse;
import com.tcs.formsignerpro.CredentialInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.TestSupport;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Authentication, grid cells, credential details and authorization through
 * AuthenticationAndAuthorizationService, on the H2 store the library creates. Seed: alice (roles
 * clerk, manager) with Password "pwd1" = "secret" and GridCredential "grid1"; bob (role auditor,
 * which allows no credential) with the same credentials.
 */
class AuthenticationServiceTest
{
	/**
	 * Every test uses this one in-memory database, so rows left by one test stay visible to the
	 * next; the DELETE statements in seed() and authorizesThroughService() are what give each test
	 * its known starting rows.
	 */
	private static final String DB = "authservicetest";
	/**
	 * Namespaces for the namespace-aware lookups in the parsed SAML answer: StatusCode sits in the
	 * protocol namespace, NameID and AuthnStatement in the assertion namespace.
	 */
	private static final String PROTOCOL_NS = "urn:oasis:names:tc:SAML:2.0:protocol";
	private static final String ASSERTION_NS = "urn:oasis:names:tc:SAML:2.0:assertion";

	/**
	 * Replaced by each start() call, so a test that restarts works against the settings set just
	 * before.
	 */
	private AuthenticationAndAuthorizationService objService;

	@BeforeEach
	void seed() throws Exception
	{
		// The configuration is set before sql() because sql() first makes a store call under the
		// current configuration, which creates the tables that the DELETE and INSERT statements
		// need.
		TestSupport.useConfig(DB);
		// Only clerk gets rows in ssf_roles and ssf_role_credentials; bob's auditor role has none,
		// which refusesCredentialNotAllowedForUser relies on.
		TestSupport.sql(DB, "DELETE FROM ssf_users", "DELETE FROM ssf_roles", "DELETE FROM ssf_role_credentials",
				"DELETE FROM ssf_credentials",
				"INSERT INTO ssf_users (registration_id, user_status, allowed_roles) VALUES ('alice', 'active', 'clerk,manager')",
				"INSERT INTO ssf_users (registration_id, user_status, allowed_roles) VALUES ('bob', 'active', 'auditor')",
				"INSERT INTO ssf_roles (role_name, role_status) VALUES ('clerk', 'active')",
				"INSERT INTO ssf_role_credentials VALUES ('clerk', 'Password')",
				"INSERT INTO ssf_role_credentials VALUES ('clerk', 'GridCredential')");
		// Stored passwords are salted with the registration id, so alice's and bob's rows differ
		// though both hold secret; the grid value is a plain literal.
		credential("alice", "Password", "pwd1", TestSupport.storedPassword("alice", "secret"));
		credential("alice", "GridCredential", "grid1", "grid");
		credential("bob", "Password", "pwd1", TestSupport.storedPassword("bob", "secret"));
		credential("bob", "GridCredential", "grid1", "grid");
	}

	private static void credential(String strUser, String strName, String strId, String strValue) throws Exception
	{
		// Only the four identifying columns are written; status, expiry and failure counters are
		// left to what the table gives them, and tests change them afterwards with UPDATE.
		TestSupport.run(DB, "INSERT INTO ssf_credentials (registration_id, credential_name, credential_id, credential_value)"
				+ " VALUES (?, ?, ?, ?)", strUser, strName, strId, strValue);
	}

	/** Sets the XML-string configuration with the given placeholders and starts the service on it. */
	private void start(String... arrPairs) throws Exception
	{
		// The configuration must be set before the service is built, because the constructor reads
		// it; changing it afterwards needs loadConfig(), as startsFromFileAndFromXmlString shows.
		TestSupport.useConfig(DB, arrPairs);
		objService = new AuthenticationAndAuthorizationService();
	}

	/**
	 * Returns the whole Response so callers can assert on its message, while objAuthResp receives
	 * the auth level, role, days to expiry or SAML token filled in by the service.
	 */
	private Response authenticate(String strUser, String strRole, String strPassword, AuthenticationResponse objAuthResp)
	{
		AuthenticationRequest objRequest = new AuthenticationRequest();
		objRequest.setRegistrationId(strUser);
		objRequest.setCredentialName("Password");
		objRequest.setRoleName(strRole);
		objRequest.setAuthInfo(TestSupport.authInfo("pwd1", strPassword));
		return objService.authenticate(objRequest, objAuthResp);
	}

	private long authenticate(String strUser, String strRole, String strPassword)
	{
		// Shorthand for tests that only need the error code and discard the filled
		// AuthenticationResponse.
		return authenticate(strUser, strRole, strPassword, new AuthenticationResponse()).getError();
	}

	private static String alicePasswordColumn(String strColumn) throws Exception
	{
		// String.valueOf turns a SQL NULL into the text null, so a missing value shows up as a
		// failed comparison rather than an exception.
		return String.valueOf(TestSupport.run(DB, "SELECT " + strColumn
				+ " FROM ssf_credentials WHERE registration_id = 'alice' AND credential_name = 'Password'"));
	}

	private AuthenticationInfo details(String strUser, String strName, String strId, long lExpectedCode)
	{
		AuthenticationInfo objInfo = new AuthenticationInfo();
		// The expected code is asserted here so each call site states whether the lookup should
		// succeed; the filled info is returned for further checks.
		assertEquals(lExpectedCode, objService.fetchUserAuthenticationDetails(strUser, strName, strId, objInfo).getError());
		return objInfo;
	}

	// J1: start from a configuration file; a light start on an XML string, and loadConfig rereading it.
	@Test
	void startsFromFileAndFromXmlString(@TempDir Path objDir) throws Exception
	{
		Path objFile = objDir.resolve("config.xml");
		// Rank 15 in the file comes back as auth level 15 below, showing the file location takes
		// effect over the string configuration set in seed().
		Files.write(objFile, TestSupport.config(DB, "@RANK@", "15").getBytes(StandardCharsets.UTF_8));
		SSFConfig.setConfigFileLocation(objFile.toString());
		objService = new AuthenticationAndAuthorizationService();
		AuthenticationResponse objAuthResp = new AuthenticationResponse();
		assertEquals(SSFErrors.SUCCESS.longValue(), authenticate("alice", "clerk", "secret", objAuthResp).getError());
		assertEquals(15, objAuthResp.getAuthLevel());

		// (false) reads only the configuration: here without the role check.
		TestSupport.useConfig(DB, "@CHECKROLE@", "false");
		objService = new AuthenticationAndAuthorizationService(false);
		assertEquals(SSFErrors.SUCCESS.longValue(), authenticate("alice", null, "secret"));
		TestSupport.useConfig(DB, "@CHECKROLE@", "true");
		// loadConfig rereads the configuration now set, switching the role check back on for the
		// existing service, so the same null role is refused.
		objService.loadConfig();
		assertEquals(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED.longValue(), authenticate("alice", null, "secret"));
	}

	// J2: the right password, then a wrong one that is counted.
	@Test
	void authenticatesPasswordAndCountsFailure() throws Exception
	{
		// Only alice's password gets an expiry, 228 hours ahead, set before the service starts.
		TestSupport.sql(DB, "UPDATE ssf_credentials SET expiry_date = DATEADD('HOUR', 228, LOCALTIMESTAMP)"
				+ " WHERE registration_id = 'alice' AND credential_name = 'Password'");
		start();
		AuthenticationResponse objAuthResp = new AuthenticationResponse();
		Response objResponse = authenticate("alice", "clerk", "secret", objAuthResp);
		assertEquals(SSFErrors.SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
		assertEquals(10, objAuthResp.getAuthLevel());
		assertEquals("clerk", objAuthResp.getRole());
		// 9.5 days left count as 10.
		assertEquals(10, objAuthResp.getDaysToExpiry());
		// A successful check records a last success time that the details lookup can read back.
		assertNotNull(details("alice", "Password", "pwd1", SSFErrors.SUCCESS.longValue()).getLastSuccessAuthTime());

		// A wrong password answers AUTHENTICATION_FAILURE and raises the stored failure count from
		// 0 to 1 with a failure time.
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), authenticate("alice", "clerk", "wrong"));
		AuthenticationInfo objInfo = details("alice", "Password", "pwd1", SSFErrors.SUCCESS.longValue());
		assertEquals(1, objInfo.getNoOfAuthFailures());
		assertNotNull(objInfo.getLastFailureAuthTime());

		// An unrecognised auth mode in the scheme setting leaves the default in force.
		start("@AUTHMODE@", "ByNickname");
		assertEquals(SSFErrors.SUCCESS.longValue(), authenticate("alice", "clerk", "secret"));
		// getAuthMode is static and is read after the restart with the unrecognised mode.
		assertEquals("Credentialid", AuthenticationAndAuthorizationService.getAuthMode());
	}

	private static Document parse(String strXml) throws Exception
	{
		DocumentBuilderFactory objFactory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed because the lookups use getElementsByTagNameNS; a parser
		// without it would not match the prefixed elements.
		objFactory.setNamespaceAware(true);
		return objFactory.newDocumentBuilder().parse(new InputSource(new StringReader(strXml)));
	}

	private static String statusCode(Document objDoc)
	{
		// Reads the Value attribute of the first StatusCode element in the protocol namespace.
		return ((org.w3c.dom.Element) objDoc.getElementsByTagNameNS(PROTOCOL_NS, "StatusCode").item(0)).getAttribute("Value");
	}

	// J3: a SAML request token is answered with an assertion; a wrong password still fails with the request.
	@Test
	void answersSamlRequestToken() throws Exception
	{
		start();
		AuthenticationRequest objRequest = new AuthenticationRequest();
		objRequest.setRegistrationId("alice");
		objRequest.setCredentialName("Password");
		objRequest.setRoleName("clerk");
		objRequest.setAuthInfo(TestSupport.authInfo("pwd1", "secret"));
		// The request ID _req42 is expected back as InResponseTo on the answer's root element.
		objRequest.setSAMLRequestToken("<samlp:AuthnRequest xmlns:samlp=\"" + PROTOCOL_NS
				+ "\" ID=\"_req42\" Version=\"2.0\" IssueInstant=\"2024-01-01T00:00:00Z\"/>");
		AuthenticationResponse objAuthResp = new AuthenticationResponse();
		assertEquals(SSFErrors.SUCCESS.longValue(), objService.authenticate(objRequest, objAuthResp).getError());
		Document objDoc = parse(objAuthResp.getSAMLAssertionToken());
		assertEquals("_req42", objDoc.getDocumentElement().getAttribute("InResponseTo"));
		assertEquals("urn:oasis:names:tc:SAML:2.0:status:Success", statusCode(objDoc));
		assertEquals("alice", objDoc.getElementsByTagNameNS(ASSERTION_NS, "NameID").item(0).getTextContent());
		assertEquals(1, objDoc.getElementsByTagNameNS(ASSERTION_NS, "AuthnStatement").getLength());

		// Only the password changes, so the same SAML request still fails when the credential
		// check fails.
		objRequest.setAuthInfo(TestSupport.authInfo("pwd1", "wrong"));
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(),
				objService.authenticate(objRequest, new AuthenticationResponse()).getError());
	}

	// J8: generated grid cells are saved and fetched back unchanged.
	@Test
	void generatesAndFetchesGridCells() throws Exception
	{
		start();
		StringBuffer sbGenerated = new StringBuffer();
		assertEquals(SSFErrors.SUCCESS.longValue(),
				objService.generateCellsForAuthentication("alice", "GridCredential", "grid1", sbGenerated).getError());
		// The generated cells come back as one comma-separated string, e.g. B3,F0,J7: three cells,
		// each a letter A to J followed by a digit.
		String[] arrCells = sbGenerated.toString().split(",");
		assertEquals(3, arrCells.length, sbGenerated.toString());
		Set setCells = new HashSet();
		for (int i = 0; i < arrCells.length; i++)
		{
			assertTrue(arrCells[i].matches("[A-J][0-9]"), arrCells[i]);
			setCells.add(arrCells[i]);
		}
		// The set drops duplicates, so a size of 3 shows the three cells differ.
		assertEquals(3, setCells.size());
		StringBuffer sbFetched = new StringBuffer();
		assertEquals(SSFErrors.SUCCESS.longValue(),
				objService.fetchCellsForAuthentication("alice", "GridCredential", "grid1", sbFetched).getError());
		// Fetching returns the same string, so the generated cells were stored against grid1
		// rather than generated again.
		assertEquals(sbGenerated.toString(), sbFetched.toString());
	}

	// J9 and the lockout rule: the policy's maximum of failures locks the credential until the
	// time to unlock has passed since the last failure.
	@Test
	void locksAtPolicyMaximumAndAutoUnlocks() throws Exception
	{
		// Details need a scheme serving the credential name, and none serves GridCredential.
		TestSupport.sql(DB, "DELETE FROM ssf_credentials WHERE credential_name = 'GridCredential'");
		// A maximum of 2 failures and a one-hour unlock time.
		start("@MAXATTEMPTS@", "2", "@TIMETOUNLOCK@", "1H");
		// The list is empty after the first call, so its size after the second call counts the
		// credentials that call reports.
		List arrLocked = new ArrayList();
		assertEquals(SSFErrors.SUCCESS.longValue(), objService.getAllLockedCredentials("alice", arrLocked).getError());
		assertTrue(arrLocked.isEmpty());

		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), authenticate("alice", "clerk", "wrong"));
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), authenticate("alice", "clerk", "wrong"));
		// After two failures the limit of 2 is reached, so even the right password is refused and
		// the count stays at 2.
		assertEquals(SSFErrors.LOGIN_ATTEMPTS_MORE_THAN_POLICY.longValue(), authenticate("alice", "clerk", "secret"));
		assertEquals(2, details("alice", "Password", "pwd1", SSFErrors.SUCCESS.longValue()).getNoOfAuthFailures());
		assertEquals(SSFErrors.SUCCESS.longValue(), objService.getAllLockedCredentials("alice", arrLocked).getError());
		assertEquals(1, arrLocked.size());
		assertEquals("Password", ((CredentialInfo) arrLocked.get(0)).getCredentialName());
		assertEquals("pwd1", ((CredentialInfo) arrLocked.get(0)).getCredentialId());

		// Moving the last failure three hours back puts it past the one-hour unlock time, so the
		// next right password succeeds and resets the count to 0.
		TestSupport.sql(DB, "UPDATE ssf_credentials SET last_failure_time = DATEADD('HOUR', -3, LOCALTIMESTAMP)"
				+ " WHERE registration_id = 'alice' AND credential_name = 'Password'");
		assertEquals(SSFErrors.SUCCESS.longValue(), authenticate("alice", "clerk", "secret"));
		assertEquals("0", alicePasswordColumn("auth_failures"));

		// Without auto-unlock the credential stays locked.
		start("@MAXATTEMPTS@", "1", "@AUTOUNLOCK@", "false");
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), authenticate("alice", "clerk", "wrong"));
		// This UPDATE has no WHERE, so every credential's failure time moves 30 days back, well
		// past 1D, yet the lock holds.
		TestSupport.sql(DB, "UPDATE ssf_credentials SET last_failure_time = DATEADD('DAY', -30, LOCALTIMESTAMP)");
		assertEquals(SSFErrors.LOGIN_ATTEMPTS_MORE_THAN_POLICY.longValue(), authenticate("alice", "clerk", "secret"));
	}

	// Each credential status, and an active credential past its expiry date being marked expired.
	@Test
	void appliesCredentialStatusAndExpiry() throws Exception
	{
		start();
		// Codes are turned into text by concatenation and parsed back below, so one table holds
		// each status with its expected code.
		String[][] arrCases = { { "onetime", "" + SSFErrors.CREDENTIAL_RESET_BY_ADMIN },
				{ "revoked", "" + SSFErrors.CREDENTIAL_STATUS_REVOKED },
				{ "suspended", "" + SSFErrors.CREDENTIAL_STATUS_SUSPENDED },
				{ "expired", "" + SSFErrors.CREDENTIAL_STATUS_EXPIRED } };
		for (int i = 0; i < arrCases.length; i++)
		{
			// With no WHERE every credential row gets the status, alice's password included; the
			// status name serves as the assertion message.
			TestSupport.run(DB, "UPDATE ssf_credentials SET credential_status = ?", arrCases[i][0]);
			assertEquals(Long.parseLong(arrCases[i][1]), authenticate("alice", "clerk", "secret"), arrCases[i][0]);
		}

		// An active credential one day past its expiry is refused as expired, and the service
		// writes expired into its status column.
		TestSupport.sql(DB, "UPDATE ssf_credentials SET credential_status = 'active',"
				+ " expiry_date = DATEADD('DAY', -1, LOCALTIMESTAMP)");
		assertEquals(SSFErrors.CREDENTIAL_STATUS_EXPIRED.longValue(), authenticate("alice", "clerk", "secret"));
		assertEquals("expired", alicePasswordColumn("credential_status"));
	}

	// The role check: a role is required, must be one of the user's, and is handed back.
	@Test
	void checksRole() throws Exception
	{
		start();
		// A role of one space counts as empty.
		assertEquals(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED.longValue(), authenticate("alice", " ", "secret"));
		// auditor is not among alice's allowed roles clerk,manager.
		assertEquals(SSFErrors.ROLE_NOT_SUPPORTED.longValue(), authenticate("alice", "auditor", "secret"));
		AuthenticationResponse objAuthResp = new AuthenticationResponse();
		assertEquals(SSFErrors.SUCCESS.longValue(), authenticate("alice", "manager", "secret", objAuthResp).getError());
		assertEquals("manager", objAuthResp.getRole());

		// With the role check off, a role outside alice's list is accepted and no role is handed
		// back.
		start("@CHECKROLE@", "false");
		objAuthResp = new AuthenticationResponse();
		assertEquals(SSFErrors.SUCCESS.longValue(), authenticate("alice", "auditor", "secret", objAuthResp).getError());
		assertNull(objAuthResp.getRole());
	}

	// An interim credential is salted with its credential id instead of the registration id.
	@Test
	void saltsInterimCredentialWithCredentialId() throws Exception
	{
		// Under the Interim setting the seeded value, salted with alice, fails; after it is
		// rewritten salted with pwd1, the same password succeeds.
		start("@PWDEST@", "Interim");
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), authenticate("alice", "clerk", "secret"));
		TestSupport.run(DB, "UPDATE ssf_credentials SET credential_value = ? WHERE registration_id = 'alice'",
				TestSupport.storedPassword("pwd1", "secret"));
		assertEquals(SSFErrors.SUCCESS.longValue(), authenticate("alice", "clerk", "secret"));
	}

	// A credential name that no scheme serves.
	@Test
	void rejectsCredentialNameWithoutScheme() throws Exception
	{
		start();
		AuthenticationRequest objRequest = new AuthenticationRequest();
		objRequest.setRegistrationId("alice");
		objRequest.setCredentialName("SafeWordCredential");
		objRequest.setRoleName("clerk");
		objRequest.setAuthInfo(TestSupport.authInfo("pwd1", "secret"));
		Response objResponse = objService.authenticate(objRequest, new AuthenticationResponse());
		// The failure code is the general one, so only the message names the unsupported
		// credential.
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), objResponse.getError());
		assertEquals("The credential name SafeWordCredential is not supported.", objResponse.getMessage());
		// The details lookup for the same credential name ends in DATA_FETCH_ERROR.
		details("alice", "SafeWordCredential", "pwd1", SSFErrors.DATA_FETCH_ERROR.longValue());
	}

	// The auth level is the scheme's rank; rank 0 gives -1 and a rank above 99 is refused.
	@Test
	void takesAuthLevelFromRank() throws Exception
	{
		start("@RANK@", "0");
		AuthenticationResponse objAuthResp = new AuthenticationResponse();
		assertEquals(SSFErrors.SUCCESS.longValue(), authenticate("alice", "clerk", "secret", objAuthResp).getError());
		// Rank 0 yields auth level -1 rather than 0.
		assertEquals(-1, objAuthResp.getAuthLevel());

		start("@RANK@", "100");
		// Rank 100 makes authentication answer DATA_FETCH_ERROR.
		assertEquals(SSFErrors.DATA_FETCH_ERROR.longValue(), authenticate("alice", "clerk", "secret"));
	}

	// A user whose roles do not allow the credential gets no details and no grid cells.
	@Test
	void refusesCredentialNotAllowedForUser() throws Exception
	{
		start();
		// bob's only role, auditor, has no ssf_role_credentials rows, so both lookups answer
		// INVALID_CREDENTIAL_VALUE and the cell buffer stays empty.
		details("bob", "Password", "pwd1", SSFErrors.INVALID_CREDENTIAL_VALUE.longValue());
		StringBuffer sbCells = new StringBuffer();
		assertEquals(SSFErrors.INVALID_CREDENTIAL_VALUE.longValue(),
				objService.generateCellsForAuthentication("bob", "GridCredential", "grid1", sbCells).getError());
		assertEquals("", sbCells.toString());
	}

	// J10 through the service: a role and group permission allow the operation; an unmapped one is refused.
	@Test
	void authorizesThroughService() throws Exception
	{
		start();
		// All authorization tables are cleared first so only these rows count: ledger supports
		// read and write, clerk and finance are both granted read only, and alice is in finance.
		TestSupport.sql(DB, "DELETE FROM ssf_objects", "DELETE FROM ssf_operations", "DELETE FROM ssf_object_operations",
				"DELETE FROM ssf_groups", "DELETE FROM ssf_user_groups", "DELETE FROM ssf_role_permissions",
				"DELETE FROM ssf_group_permissions",
				"INSERT INTO ssf_objects (object_id, object_name) VALUES (1, 'ledger')",
				"INSERT INTO ssf_operations (operation_id, operation_name) VALUES (1, 'read')",
				"INSERT INTO ssf_operations (operation_id, operation_name) VALUES (2, 'write')",
				"INSERT INTO ssf_object_operations VALUES (1, 1)", "INSERT INTO ssf_object_operations VALUES (1, 2)",
				"INSERT INTO ssf_groups (group_id, group_name) VALUES (1, 'finance')",
				"INSERT INTO ssf_user_groups VALUES ('alice', 1, 'finance')",
				"INSERT INTO ssf_role_permissions VALUES ('clerk', 1, 1)",
				"INSERT INTO ssf_group_permissions (group_id, object_id, operation_id) VALUES (1, 1, 1)");
		AuthorizationRequest objRequest = new AuthorizationRequest();
		objRequest.setRegistrationId("alice");
		objRequest.setRoleName("clerk");
		objRequest.setGroupName("finance");
		objRequest.setObjectName("ledger");
		objRequest.setOperationName("read");
		Response objResponse = objService.authorize(objRequest, new AuthorizationResponse());
		assertEquals(SSFErrors.AUTHORIZATION_SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
		objRequest.setOperationName("write");
		// write is supported by ledger but granted to no role, so the role check refuses it.
		assertEquals(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION.longValue(), objService.authorize(objRequest, new AuthorizationResponse()).getError());
	}
}
