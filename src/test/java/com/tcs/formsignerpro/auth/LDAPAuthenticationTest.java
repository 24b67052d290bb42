/*
 * Starts an in-memory LDAP directory on a free local port with three users, points the LDAP URL
 * setting at it, and then calls AuthenticationAndAuthorizationService.authenticate with the
 * credential CustomLDAPCredential. An interceptor copies the DN of each simple bind into the
 * shared field strLastBindDN, and the tests read that field after each call. This shows which DN
 * the service built, or shows that no bind took place. setUp builds one server and one service for
 * all the tests. The empty-RDN test changes the configuration and puts it back in a finally block.
 */
package com.tcs.formsignerpro.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.TestSupport;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import java.net.InetAddress;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * LDAP authentication (J5) through the service, against UnboundID's in-memory directory server
 * listening on a free port of 127.0.0.1.
 */
class LDAPAuthenticationTest
{
	private static final String DB = "ldapauth";
	private static InMemoryDirectoryServer objServer;
	private static String strLDAPURL;
	/**
	 * Volatile because the interceptor writes it on the directory server's thread while the tests
	 * read it on the JUnit thread.
	 */
	private static volatile String strLastBindDN;
	private static AuthenticationAndAuthorizationService objService;

	@BeforeAll
	static void setUp() throws Exception
	{
		InMemoryDirectoryServerConfig objConfig = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		// Port 0 lets the listener pick any free port; the chosen port is only known after
		// startListening.
		objConfig.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("default",
				InetAddress.getByName("127.0.0.1"), 0, null));
		// One connection at a time: a login that leaves its connection open refuses the next one.
		objConfig.setMaxConnections(1);
		objConfig.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor()
		{
			@Override
			public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest objRequest)
			{
				// Only records the DN and leaves the request unchanged, so the server still checks
				// the password as usual.
				strLastBindDN = objRequest.getRequest().getBindDN();
			}
		});
		objServer = new InMemoryDirectoryServer(objConfig);
		// Parent entries must exist before the user entries below them can be added.
		objServer.add("dn: dc=example,dc=com", "objectClass: top", "objectClass: domain", "dc: example");
		objServer.add("dn: ou=people,dc=example,dc=com", "objectClass: top", "objectClass: organizationalUnit",
				"ou: people");
		addUser("jdoe", "jdoe-secret");
		addUser("asmith", "asmith-secret");
		addUser("smith\\,john", "smith-secret");
		objServer.startListening();
		strLDAPURL = "ldap://127.0.0.1:" + objServer.getListenPort();
		TestSupport.useConfig(DB, "@LDAPURL@", strLDAPURL);
		objService = new AuthenticationAndAuthorizationService();
	}

	private static void addUser(String strEscapedUid, String strPassword) throws Exception
	{
		// The uid arrives in DN-escaped form. For example, "smith\\,john" gives the DN
		// uid=smith\,john,ou=people,dc=example,dc=com and the uid attribute smith,john, while cn
		// and sn keep the backslash.
		objServer.add("dn: uid=" + strEscapedUid + ",ou=people,dc=example,dc=com", "objectClass: inetOrgPerson",
				"uid: " + strEscapedUid.replace("\\", ""), "cn: " + strEscapedUid, "sn: " + strEscapedUid,
				"userPassword: " + strPassword);
	}

	@AfterAll
	static void tearDown()
	{
		// Null when setUp failed before the server was built.
		if (objServer != null)
			objServer.shutDown(true);
	}

	private static Response authenticate(String strRegistrationId, String strPassword) throws Exception
	{
		AuthenticationRequest objRequest = new AuthenticationRequest();
		objRequest.setRegistrationId(strRegistrationId);
		objRequest.setCredentialName("CustomLDAPCredential");
		// The registration id doubles as the user whose password is checked.
		objRequest.setAuthInfo(TestSupport.authInfo(strRegistrationId, strPassword));
		return objService.authenticate(objRequest, new AuthenticationResponse());
	}

	@Test
	void rightPasswordBindsAsTheUser() throws Exception
	{
		Response objResponse = authenticate("jdoe", "jdoe-secret");
		assertEquals(SSFErrors.SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
		assertEquals("Authentication Success.", objResponse.getMessage());
		assertEquals("uid=jdoe,ou=people,dc=example,dc=com", strLastBindDN);
		// A second login can only succeed if the first one released its connection, because the
		// server allows one connection at a time.
		objResponse = authenticate("jdoe", "jdoe-secret");
		assertEquals(SSFErrors.SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
	}

	@Test
	void wrongPasswordFailsAndCommaInIdIsEscaped() throws Exception
	{
		Response objResponse = authenticate("asmith", "jdoe-secret");
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), objResponse.getError());
		assertEquals("Authentication Failure.", objResponse.getMessage());
		// The bind is still attempted with asmith's DN; only the password is wrong.
		assertEquals("uid=asmith,ou=people,dc=example,dc=com", strLastBindDN);

		// An unescaped comma would split the uid across two RDNs, so the service must send it as
		// \, in the bind DN.
		objResponse = authenticate("smith,john", "smith-secret");
		assertEquals(SSFErrors.SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
		assertEquals("uid=smith\\,john,ou=people,dc=example,dc=com", strLastBindDN);
	}

	@Test
	void emptyRdnIsRejectedBeforeAnyBind() throws Exception
	{
		// Cleared so that a null still present after the call proves this test made no bind.
		strLastBindDN = null;
		TestSupport.useConfig(DB, "@LDAPURL@", strLDAPURL, "@RDN@", "");
		try
		{
			Response objResponse = authenticate("jdoe", "jdoe-secret");
			assertEquals(SSFErrors.NULL_INPUT_SUPPLIED.longValue(), objResponse.getError());
			assertEquals("Null or Empty RDN supplied by the user.", objResponse.getMessage());
			assertEquals(null, strLastBindDN);
		}
		finally
		{
			// Restores the plain configuration so later tests, in any order, see the default RDN
			// again.
			TestSupport.useConfig(DB, "@LDAPURL@", strLDAPURL);
		}
	}
}
