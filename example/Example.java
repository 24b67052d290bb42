/*
 * Runs a fixed sequence of the library's authorization and authentication calls and prints the
 * code and message of each returned Response. The config location is set first. One object is then
 * added before seed rows are loaded over a separate JDBC connection. The remaining scheme calls
 * build operations, a group, and role and group mappings, which the two authorize calls then test.
 * The service part authenticates with the right password, a wrong one and a SAML request, then
 * reads grid cells, credential details and locked credentials.
 */
import com.tcs.formsignerpro.AuthenticationInfo;
import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.AuthorizationRequest;
import com.tcs.formsignerpro.AuthorizationResponse;
import com.tcs.formsignerpro.CredentialInfo;
import com.tcs.formsignerpro.GroupInfo;
import com.tcs.formsignerpro.ObjectInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.auth.AuthenticationAndAuthorizationService;
import com.tcs.formsignerpro.auth.AuthorizationScheme;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The library's example: administration and authorization through AuthorizationScheme, then
 * authentication, grid cells, credential details and authorization through the service, all on the
 * H2 store of example/config.xml. Run from the repository root after the build:
 * java -cp "target/classes:target/lib/*" example/Example.java
 */
@SuppressWarnings("unchecked")
public class Example
{
	/**
	 * A constant SAML 2.0 AuthnRequest, passed only to the third authenticate call. Its ID, issue
	 * instant and issuer never change, so every run sends the same request.
	 */
	private static final String SAML_REQUEST = "<samlp:AuthnRequest xmlns:samlp=\"urn:oasis:names:tc:SAML:2.0:protocol\""
			+ " xmlns:saml=\"urn:oasis:names:tc:SAML:2.0:assertion\" ID=\"_example-request-1\" Version=\"2.0\""
			+ " IssueInstant=\"2026-01-01T00:00:00Z\"><saml:Issuer>https://app.example.com</saml:Issuer></samlp:AuthnRequest>";

	public static void main(String[] args) throws Exception
	{
		// The path is relative, so it resolves against the working directory. It is set before any
		// scheme or service object is constructed.
		SSFConfig.setConfigFileLocation("example/config.xml");

		System.out.println("== AuthorizationScheme");
		AuthorizationScheme objScheme = new AuthorizationScheme();
		ObjectInfo objLedger = new ObjectInfo();
		objLedger.setObjectName("Ledger");
		// the first store call creates the tables; the seed rows go in after it
		print("addObject Ledger", objScheme.addObject(objLedger));
		seed("example/seed.sql");
		print("addOperation read", objScheme.addOperation("read"));
		print("addOperation sign", objScheme.addOperation("sign"));
		print("addOperationForObject Ledger read", objScheme.addOperationForObject("Ledger", "read"));
		print("addOperationForObject Ledger sign", objScheme.addOperationForObject("Ledger", "sign"));
		GroupInfo objGroup = new GroupInfo();
		objGroup.setGroupName("Finance");
		print("addGroup Finance", objScheme.addGroup(objGroup));
		print("assignUserToGroup alice Finance", objScheme.assignUserToGroup("alice", "Finance"));
		print("assignObjOprToRole clerk Ledger read", objScheme.assignObjOprToRole("clerk", "Ledger", "read"));
		print("assignObjOprToGroup Finance Ledger read", objScheme.assignObjOprToGroup("Finance", "Ledger", "read"));
		// The label reads the ten arguments as a day of 0 for any day, then 00:00:00 to 23:59:59.
		// This policy is added for the role clerk only, not for the group Finance.
		print("addRoleAuthzPolicy clerk Ledger read, any day 00:00:00-23:59:59",
				objScheme.addRoleAuthzPolicy("clerk", "Ledger", "read", 0, 0, 0, 0, 23, 59, 59));
		// Both requests carry alice, clerk, Finance and Ledger. Only read was mapped to the role
		// and group above, while sign was only added as an operation of Ledger, so these two calls
		// compare a mapped and an unmapped operation.
		print("authorize alice read Ledger", objScheme.authorize(request("read"), new AuthorizationResponse()));
		print("authorize alice sign Ledger", objScheme.authorize(request("sign"), new AuthorizationResponse()));

		System.out.println("== AuthenticationAndAuthorizationService");
		AuthenticationAndAuthorizationService objService = new AuthenticationAndAuthorizationService();
		authenticate(objService, "alice-secret", null);
		authenticate(objService, "wrong-secret", null);
		authenticate(objService, "alice-secret", SAML_REQUEST);

		// The cells are written into a caller-supplied buffer rather than returned.
		StringBuffer sbCells = new StringBuffer();
		print("generateCellsForAuthentication", objService.generateCellsForAuthentication("alice", "GridCredential",
				"alice-grid", sbCells));
		System.out.println("  generated cells: " + sbCells);
		// A new buffer keeps the fetched text apart from the generated text printed above.
		sbCells = new StringBuffer();
		print("fetchCellsForAuthentication", objService.fetchCellsForAuthentication("alice", "GridCredential",
				"alice-grid", sbCells));
		System.out.println("  fetched cells:   " + sbCells);

		AuthenticationInfo objAuthInfo = new AuthenticationInfo();
		print("fetchUserAuthenticationDetails alice Password", objService.fetchUserAuthenticationDetails("alice",
				"Password", "alice-pw", objAuthInfo));
		System.out.println("  failures " + objAuthInfo.getNoOfAuthFailures() + ", last success "
				+ objAuthInfo.getLastSuccessAuthTime() + ", last failure " + objAuthInfo.getLastFailureAuthTime());
		// This is a raw List. Each element is cast to CredentialInfo below, so any other element
		// type would throw ClassCastException.
		List arrLocked = new ArrayList();
		print("getAllLockedCredentials bob", objService.getAllLockedCredentials("bob", arrLocked));
		for (int i = 0; i < arrLocked.size(); i++)
		{
			CredentialInfo objInfo = (CredentialInfo) arrLocked.get(i);
			System.out.println("  locked: " + objInfo.getCredentialName() + " " + objInfo.getCredentialId());
		}
		// This is the same read request as the scheme's first authorize call, now sent through the
		// service.
		print("authorize alice read Ledger", objService.authorize(request("read"), new AuthorizationResponse()));
	}

	/**
	 * Gives every step one output line of the form step, code, message. A null Response would
	 * throw NullPointerException here.
	 */
	private static void print(String strStep, Response objResponse)
	{
		System.out.println(strStep + ": " + objResponse.getError() + " " + objResponse.getMessage());
	}

	private static AuthorizationRequest request(String strOperation)
	{
		AuthorizationRequest objRequest = new AuthorizationRequest();
		objRequest.setRegistrationId("alice");
		objRequest.setRoleName("clerk");
		objRequest.setGroupName("Finance");
		objRequest.setObjectName("Ledger");
		objRequest.setOperationName(strOperation);
		return objRequest;
	}

	/**
	 * Builds a Password request for alice with credential id alice-pw. Hashtable rejects null
	 * values, so strPassword must not be null. A null strSAMLRequest sets no token and skips
	 * printing the assertion.
	 */
	private static void authenticate(AuthenticationAndAuthorizationService objService, String strPassword,
			String strSAMLRequest)
	{
		AuthenticationRequest objRequest = new AuthenticationRequest();
		objRequest.setRegistrationId("alice");
		objRequest.setCredentialName("Password");
		objRequest.setRoleName("clerk");
		Hashtable hAuthInfo = new Hashtable();
		hAuthInfo.put("Credentialid", "alice-pw");
		hAuthInfo.put("CredentialValue", strPassword);
		objRequest.setAuthInfo(hAuthInfo);
		objRequest.setSAMLRequestToken(strSAMLRequest);
		AuthenticationResponse objAuthResponse = new AuthenticationResponse();
		Response objResponse = objService.authenticate(objRequest, objAuthResponse);
		print("authenticate alice " + strPassword + (strSAMLRequest == null ? "" : " with a SAML request"), objResponse);
		System.out.println("  auth level " + objAuthResponse.getAuthLevel());
		if (strSAMLRequest != null)
			System.out.println("  assertion: " + objAuthResponse.getSAMLAssertionToken());
	}

	/** Runs the statements of a seed file with plain JDBC on the store of config.xml. */
	private static void seed(String strFile) throws Exception
	{
		StringBuffer sbSql = new StringBuffer();
		// Drops only whole lines whose trimmed text starts with --. A -- after SQL on the same
		// line stays in the text.
		for (String strLine : Files.readAllLines(Path.of(strFile)))
		{
			if (!strLine.trim().startsWith("--"))
				sbSql.append(strLine).append('\n');
		}
		// Try-with-resources closes the statement and connection even if a statement throws, and
		// the exception then propagates out of main.
		try (Connection objConn = DriverManager.getConnection("jdbc:h2:mem:security", "sa", "");
				Statement objStmt = objConn.createStatement())
		{
			// The split cuts at every semicolon, so seed statements must not contain one inside a
			// literal. Blank pieces, such as the one after the final semicolon, are skipped.
			for (String strSql : sbSql.toString().split(";"))
			{
				if (strSql.trim().length() > 0)
					objStmt.execute(strSql);
			}
		}
	}
}
