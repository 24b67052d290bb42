/*
 * Authenticates the database account ssftest through AuthenticationAndAuthorizationService with a
 * JDBCCredential, passing the password as the auth info. One test checks that the right password
 * succeeds and reports auth level 20, while the other checks that a wrong password, and a
 * configuration whose table placeholder is emptied, both fail with level 0.
 */
package com.tcs.formsignerpro.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.TestSupport;
import org.junit.jupiter.api.Test;

/**
 * JDBC authentication through the service against the MariaDB account that .ci/run creates:
 * ssftest / ssftest-pw, a mysql_native_password user allowed to read mysql.user.
 */
class JDBCAuthenticationTest
{
	private static final String DB = "jdbcauth";

	private static Response authenticate(String strPassword, AuthenticationResponse objAuthResponse)
			throws Exception
	{
		AuthenticationRequest objRequest = new AuthenticationRequest();
		objRequest.setRegistrationId("ssftest");
		objRequest.setCredentialName("JDBCCredential");
		objRequest.setAuthInfo(TestSupport.authInfo("ssftest", strPassword));
		// A new service instance is built for each call.
		return new AuthenticationAndAuthorizationService().authenticate(objRequest, objAuthResponse);
	}

	@Test
	void rightPasswordAuthenticatesWithTheSchemeRank() throws Exception
	{
		TestSupport.useConfig(DB);
		AuthenticationResponse objAuthResponse = new AuthenticationResponse();
		Response objResponse = authenticate("ssftest-pw", objAuthResponse);
		assertEquals(SSFErrors.SUCCESS.longValue(), objResponse.getError(), objResponse.getMessage());
		// The successful call fills the AuthenticationResponse with both the level and a SUCCESS
		// error code.
		assertEquals(20, objAuthResponse.getAuthLevel());
		assertEquals(SSFErrors.SUCCESS.longValue(), objAuthResponse.getErrorCode());
	}

	@Test
	void wrongPasswordAndMissingTableFail() throws Exception
	{
		TestSupport.useConfig(DB);
		AuthenticationResponse objAuthResponse = new AuthenticationResponse();
		Response objResponse = authenticate("not-the-password", objAuthResponse);
		assertEquals(SSFErrors.AUTHENTICATION_FAILURE.longValue(), objResponse.getError(), objResponse.getMessage());
		// A failed login leaves the auth level at 0.
		assertEquals(0, objAuthResponse.getAuthLevel());

		// Substituting an empty string for @JDBCTABLE@ leaves the scheme with no table name, which
		// it rejects as null input before checking the password.
		TestSupport.useConfig(DB, "@JDBCTABLE@", "");
		objAuthResponse = new AuthenticationResponse();
		objResponse = authenticate("ssftest-pw", objAuthResponse);
		assertEquals(SSFErrors.NULL_INPUT_SUPPLIED.longValue(), objResponse.getError(), objResponse.getMessage());
		assertEquals("Null or Empty Table Name supplied by the user.", objResponse.getMessage());
		assertEquals(0, objAuthResponse.getAuthLevel());
	}
}
