package com.tcs.formsignerpro.interfaces;

import com.tcs.formsignerpro.AuthenticationInfo;
import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.AuthorizationRequest;
import com.tcs.formsignerpro.AuthorizationResponse;
import com.tcs.formsignerpro.Response;

import java.util.List;

/**
 * Public API of the authentication and authorization service.
 */
public interface AuthenticationAndAuthorizationInterface
{
	/**
	 * Authenticates a user with the credential in the request.
	 *
	 * @param objAuthReq the request: user, credential name and credential data
	 * @param objAuthResponse receives the authentication level, role, expiry and SAML assertion
	 * @return the result
	 */
	Response authenticate(AuthenticationRequest objAuthReq, AuthenticationResponse objAuthResponse);

	/**
	 * Generates and saves the grid cells to challenge a grid credential with.
	 *
	 * @param strRegistrationId the registration id of the user
	 * @param strCredentialName the credential name
	 * @param strCredentialId the credential id
	 * @param sbAuthCells receives the cells
	 * @return the result
	 */
	Response generateCellsForAuthentication(String strRegistrationId, String strCredentialName,
			String strCredentialId, StringBuffer sbAuthCells);

	/**
	 * Fetches the saved grid cells of a grid credential.
	 *
	 * @param strRegistrationId the registration id of the user
	 * @param strCredentialName the credential name
	 * @param strCredentialId the credential id
	 * @param sbAuthCells receives the cells
	 * @return the result
	 */
	Response fetchCellsForAuthentication(String strRegistrationId, String strCredentialName,
			String strCredentialId, StringBuffer sbAuthCells);

	/**
	 * Authorizes a user for an operation on an object.
	 *
	 * @param objAuthzRequest the request: user, role, group, object and operation
	 * @param objAuthzResponse the response object
	 * @return the result
	 */
	Response authorize(AuthorizationRequest objAuthzRequest, AuthorizationResponse objAuthzResponse);

	/**
	 * Fetches the authentication details of one credential of a user.
	 *
	 * @param strRegistrationId the registration id of the user
	 * @param strCredentialName the credential name
	 * @param strCredentialId the credential id
	 * @param objAuthInfo receives the details
	 * @return the result
	 */
	Response fetchUserAuthenticationDetails(String strRegistrationId, String strCredentialName,
			String strCredentialId, AuthenticationInfo objAuthInfo);

	/**
	 * Lists the locked credentials of a user.
	 *
	 * @param strRegistrationId the registration id of the user
	 * @param lstCredInfo receives the CredentialInfo of each locked credential
	 * @return the result
	 */
	Response getAllLockedCredentials(String strRegistrationId, List lstCredInfo);
}
