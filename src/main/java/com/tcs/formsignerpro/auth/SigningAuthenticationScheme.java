/*
 * Authenticates a user from a PKCS7 signed value checked against the user's stored X.509
 * certificate credential. authenticate rejects requests for another credential name by throwing,
 * checks that the auth info is a Hashtable with non-blank Credentialid and CredentialValue
 * entries, then hands off to performAuthentication. That method loads the user and authentication
 * records through inherited store helpers and applies, in order, the status and role checks, the
 * login-attempt lockout with optional auto-unlock, signature verification, a certificate match, a
 * credential status check and an optional OCSP revocation check. Failures and successes are
 * written back through setAuthenticationInfo, and outcomes other than the wrong credential name
 * come back as a Response with an SSFErrors code and message.
 */
package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.AuthenticationInfo;
import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.CredentialInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.UserRegistrationInfo;
import com.tcs.formsignerpro.Utilities;
import com.tcs.formsignerpro.certchainutil.CertChainUtilities;
import com.tcs.formsignerpro.credentialmanagement.CredentialManagementService;
import com.tcs.formsignerpro.credentialmanagement.X509CertCredential;
import com.tcs.formsignerpro.exceptions.UnsupportedCredentialType;
import com.tcs.formsignerpro.ocspclientimpl.OCSPClientWrapper;
import com.tcs.formsignerpro.ssfconfig.AuthenticationSchemeSetting;
import com.tcs.formsignerpro.ssfconfig.X509CertificatePolicy;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataStoreException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchUserException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.StoreInstantiationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.StoreNotFoundException;

import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * strCredentialName and the helpers called below (fetchUserInformation, getAuthenticationInfo,
 * setAuthenticationInfo, fetchCredentialFromStore, UpdateAuthFailureAttempts,
 * MarkCredentialAsExpired) are not defined here, so they come from AuthenticationScheme; this
 * class only sets strCredentialName.
 */
public class SigningAuthenticationScheme extends AuthenticationScheme {

  /**
   * Leaves strCredentialName as the superclass sets it, and authenticate compares every request
   * against that value.
   */
  public SigningAuthenticationScheme() {
    super();
  }

  /**
   * SigningAuthenticationScheme Constructor
   * @param		objSetting the authentication scheme setting supplying the credential name
   */
  public SigningAuthenticationScheme(AuthenticationSchemeSetting objSetting) {
    super();
    // The configured name is the only credential name authenticate accepts; any other name in a
    // request causes UnsupportedCredentialType.
    strCredentialName = objSetting.getCredentialName();
  }

  /**
   * See AuthenticationScheme
   */
  public Response authenticate(AuthenticationRequest objRequest, AuthenticationResponse objAuthResp) throws UnsupportedCredentialType {
    // Level 3 is used in this class for progress messages and level 5 for failures.
    AuthenticationAndAuthorizationService.getLogger().writeToLog("Authenticating user using " + getClass().getName(), 3);

    // Check if supplied Credential type is not same as supported
    // by this Authentication scheme throw exception.
    if (!objRequest.getCredentialName().equals(this.strCredentialName)) {
      // equals is called on the request's name, so a request with a null credential name throws
      // NullPointerException here rather than UnsupportedCredentialType.
      AuthenticationAndAuthorizationService.getLogger().writeToLog("The " + getClass().getName() + " does not support the supplied Credential Type i.e., " + objRequest.getCredentialName(), 5);
      throw new UnsupportedCredentialType("The " + getClass().getName() + " does not support the supplied Credential Type i.e., " + objRequest.getCredentialName());
    }

    // Each early return below fills in this response's error code and message before returning it.
    Response objResponse = new Response();

    // Authentication Info Cast type validation Code Block
    // so, supplied user input does not match PKCS7 Auth Info
    if (!(objRequest.getAuthInfo() instanceof Hashtable)) {
      // Anything other than a Hashtable, including null, is rejected before any cast is made.
      AuthenticationAndAuthorizationService.getLogger().writeToLog("Incorrect parameter type supplied by the user for authentication information.", 5);

      objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
      objResponse.setMessage("Incorrect parameter type supplied by the user for authentication information.");
      return objResponse;
    } // End of Authentication Info Cast type validation Code Block

    // Check whether the AuthenticationInfo object contains
    // valid set of key and values pair
    Hashtable hCredential = (Hashtable) objRequest.getAuthInfo();

    // Both keys must be present, and their case must match exactly; if either is missing the else
    // branch returns INPUT_PARAMETERS_INCORRECT.
    if (hCredential.containsKey("Credentialid") && hCredential.containsKey("CredentialValue")) {

      // Check whether any key in the hash table is null or empty string
      // or spaces
      Enumeration e = hCredential.keys();

      // Every key is checked, not only the two required ones, so an extra key such as "  " makes
      // the whole request invalid.
      String strKey = null;

      while (e.hasMoreElements()) {
        // Keys are cast to String, so a key of another type throws ClassCastException, which
        // authenticate does not catch.
        strKey = (String) e.nextElement();

        if (strKey == null || "".equals(strKey.trim())) {
          AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid input supplied by the user for authentication information.", 5);
          objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
          objResponse.setMessage("Invalid input supplied by the user for authentication information.");
          return objResponse;
        }
      }

      // Check whether the credential id and value supplied by the user for
      // authentication are null, empty or spaces only
      String strCredentialId = (String) hCredential.get("Credentialid");
      // Both values are cast to String, so a value of another type throws ClassCastException from
      // authenticate.
      String strCredentialValue = (String) hCredential.get("CredentialValue");

      // Blank means null or whitespace only; for example "   " trims to "" and returns
      // EMPTY_CREDENTIAL_ID_SUPPLIED.
      if (strCredentialId == null || "".equals(strCredentialId.trim())) {
        AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or empty credential id  supplied by the user.", 5);
        objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_ID_SUPPLIED.longValue());
        objResponse.setMessage("Null or empty credential id supplied by the user.");
        return objResponse;
      }

      // The value is the PKCS7 signed data that performAuthentication later parses and verifies; a
      // blank value returns INVALID_CREDENTIAL_VALUE.
      if (strCredentialValue == null || "".equals(strCredentialValue.trim())) {
        AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or empty credential value supplied by the user.", 5);
        objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE.longValue());
        objResponse.setMessage("Null or empty credential value supplied by the user.");
        return objResponse;
      }
    }
    else {
      AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid parameters supplied by the user.", 5);
      objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
      objResponse.setMessage("Invalid parameters supplied by the user.");
      return objResponse;
    }

    // Now Perform the actual Authentication for the user
    objResponse = performAuthentication(objRequest, objAuthResp, hCredential);

    // The caller's Hashtable may now hold an extra X509Certificate entry, because
    // performAuthentication adds one to it.
    return objResponse;
  } // End of authenticate

  /**
   * Method for Authentication
   * Operations
   */
  private Response performAuthentication(AuthenticationRequest objAuthReq, AuthenticationResponse objAuthResp, Hashtable hCredential) {
    // Checks run in a fixed order, and each failure returns at once with its own code. Store
    // exceptions thrown by the inherited helpers are turned into codes by the catch blocks at the
    // end, and those blocks never change the stored failure count.
    X509CertificatePolicy objPolicy = null;
    Response objResponse = new Response();
    // The mode is passed to every read and write of authentication info below.
    String strAuthMode = AuthenticationAndAuthorizationService.getAuthMode();
    String strRegistrationId = objAuthReq.getRegistrationId();
    // The id was already checked as non-blank in authenticate.
    String strCredentialId = (String) hCredential.get("Credentialid");

    try {
      // Vars to store response from DB invoked methods
      UserRegistrationInfo objUserRegInfo = null;
      AuthenticationInfo objAuthInfo = null;

      String strUserStatus = null;
      String strCredentialStatus = null;
      String strSuppliedRole = null;
      String[] saUserRoles = null;
      String strUserRole = null;
      // bRoleExists starts false and iLen starts at 0, so a null roles array skips the loop and
      // the role is rejected.
      boolean bRoleExists = false;
      int iLen = 0;

      // A. Get userInformation from DataStore object
      objUserRegInfo = fetchUserInformation(strRegistrationId);

      // A null record and a thrown NoSuchUserException both give USER_DOES_NOT_EXIST, with
      // different messages.
      if (objUserRegInfo == null) {
        AuthenticationAndAuthorizationService.getLogger().writeToLog("Error in fetching the details of the user - " + strRegistrationId + ". Null output returned.", 5);

        objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.longValue());
        objResponse.setMessage("User - '" + strRegistrationId + "' does not exist");
        AuthenticationAndAuthorizationService.getLogger().writeToLog(objResponse.getMessage(), 5);
        return objResponse;
      }

      // CHECK FOR USER STATUS CODE BLOCK
      strUserStatus = objUserRegInfo.getStatus();

      // Replacing null with "" keeps the equals calls below from throwing; an empty status passes
      // both the deleted and the inactive checks.
      if (strUserStatus == null) {
        strUserStatus = "";
      }

      // User and role checks are enabled through configuration
      if (AuthenticationAndAuthorizationService.getCheckUser()) {
        //Check if user has "deleted" status
        if (strUserStatus.equals("deleted")) {
          // These status checks run only when user checking is on; with it off, deleted or
          // inactive users go on to the credential checks.
          AuthenticationAndAuthorizationService.getLogger().writeToLog("The user " + strRegistrationId + " has been deleted.", 5);
          objResponse.setError(SSFErrors.USER_ALREADY_DELETED.longValue());
          objResponse.setMessage("User - " + strRegistrationId + " already deleted.");
          return objResponse;
        }

        if (strUserStatus.equals("inactive")) {
          AuthenticationAndAuthorizationService.getLogger().writeToLog("The user " + strRegistrationId + " is inactive.", 5);
          objResponse.setError(SSFErrors.USER_ALREADY_DEACTIVATED.longValue());
          objResponse.setMessage("User - " + strRegistrationId + " is not an active user.");
          return objResponse;
        }

        // ----------------------------------------------------------
        // Check whether the role in the request is one of the
        // roles allowed for the user.
        // ----------------------------------------------------------
        if (AuthenticationAndAuthorizationService.getCheckRole()) {

          // Check for Null Role
          strSuppliedRole = objAuthReq.getRoleName();

          // The role check is nested in the user check, so it runs only when both settings are on;
          // a blank role is rejected before the allowed list is searched.
          if (strSuppliedRole == null || "".equals(strSuppliedRole.trim())) {
            AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Input Supplied for Role Name ", 5);
            objResponse.setError(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED.longValue());
            objResponse.setMessage("Null or Empty Input Supplied for Role Name");
            return objResponse;
          }

          // End of Check for Null Role

          saUserRoles = objUserRegInfo.getAllowedRoles();

          // iLen stays 0 for a null array, so no user roles means the supplied role is rejected.
          if (saUserRoles != null) {
            iLen = saUserRoles.length;
          }

          for (int i = 0; i < iLen; i++) {
            strUserRole = saUserRoles[i];

            // The match is exact and case-sensitive, so a supplied "Signer" does not match a
            // stored "signer".
            if (strUserRole.equals(strSuppliedRole)) {
              bRoleExists = true;
            }

            // Stops at the first match, since one match is enough.
            if (bRoleExists) {
              break;
            }
          } // End of for

          if (!bRoleExists) {
            AuthenticationAndAuthorizationService.getLogger().writeToLog("The user " + strRegistrationId + " does not support the given role - " + strSuppliedRole, 5);
            objResponse.setError(SSFErrors.ROLE_NOT_SUPPORTED.longValue());
            // The message is the standard ROLE_NOT_SUPPORTED text, then " - ", then the supplied
            // role name.
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ROLE_NOT_SUPPORTED.intValue()) + " - " + strSuppliedRole);
            return objResponse;
          }
        }
      }

      // END OF CHECK FOR USER STATUS CODE BLOCK

      // B. Get Authentication Information for the user
      objAuthInfo = getAuthenticationInfo(strRegistrationId, strCredentialName, strCredentialId, strAuthMode);

      // A null result is reported as DATA_FETCH_ERROR, the same code the DataFetchException catch
      // gives.
      if (objAuthInfo == null) {

        AuthenticationAndAuthorizationService.getLogger().writeToLog("Error in fetching the authentication details of the user. Null output returned.", 5);
        objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
        objResponse.setMessage("Error in fetching the authentication details of the user - " + strRegistrationId);
        return objResponse;
      }

      // Get the Credential Information for the user
      CredentialInfo objCI = null;
      AuthenticationAndAuthorizationService.getLogger().writeToLog("Fetching the " + strCredentialName + " - " + strCredentialId + " from the store.", 3);
      // The stored credential supplies both the reference certificate and the remaining life
      // checked further down.
      objCI = fetchCredentialFromStore(objAuthReq.getRegistrationId(), strCredentialId);

      // D- Check for number of login attempts using policy setting
      objPolicy = (X509CertificatePolicy) CredentialManagementService.getPolicy(strCredentialName);

      // The policy is looked up by credential name and cast; a policy of another type throws
      // ClassCastException, which becomes AUTHENTICATION_FAILURE in the catch below.
      long lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
      // Only a negative value is rejected. With a maximum of 0 the test below holds for any
      // failure count, so every attempt takes the lockout branch.
      if (0 > lMaxLoginAttempts) {
        AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid policy value for login attempts.", 5);
        objResponse.setError(SSFErrors.POLICY_LOGIN_ATTEMPT_VALUE_INCORRECT.longValue());
        objResponse.setMessage("Invalid policy value for login attempts.");
        return objResponse;
      }

      long lNoOfAuthFailures = objAuthInfo.getNoOfAuthFailures();

      // Example: with a maximum of 3, a stored count of 3 or more locks the credential, and a
      // count of 2 continues.
      if (lMaxLoginAttempts <= lNoOfAuthFailures) {
        // This stays false when auto-unlock is off, so the lock holds and the branch below
        // returns.
        boolean bAccountAutoUnlocked = false;

        boolean bUnLockAccount = AuthenticationAndAuthorizationService.getAutoUnlockAccount();
        if (bUnLockAccount)
        {
          Calendar objLastFailureAuthCal = Calendar.getInstance();
          // The unlock time is the last failure time plus the configured delay.
          objLastFailureAuthCal.setTime(objAuthInfo.getLastFailureAuthTime());

          // Unlock delay is a number followed by D, H, M or S
          String strTimeToUnlock = AuthenticationAndAuthorizationService.getTimeToUnlock();

          // Only the text before the unit letter is parsed, and D is tested before H, M and S. For
          // example, "30M" adds 30 minutes and "2D" adds two days. A value with none of these
          // letters adds nothing.
          if (strTimeToUnlock.contains("D")) {
            objLastFailureAuthCal.add(Calendar.DAY_OF_YEAR, Integer.parseInt(strTimeToUnlock.substring(0, strTimeToUnlock.indexOf("D"))));
          }
          else if (strTimeToUnlock.contains("H")) {
            objLastFailureAuthCal.add(Calendar.HOUR_OF_DAY, Integer.parseInt(strTimeToUnlock.substring(0, strTimeToUnlock.indexOf("H"))));
          }
          else if (strTimeToUnlock.contains("M")) {
            objLastFailureAuthCal.add(Calendar.MINUTE, Integer.parseInt(strTimeToUnlock.substring(0, strTimeToUnlock.indexOf("M"))));
          }
          else if (strTimeToUnlock.contains("S")) {
            objLastFailureAuthCal.add(Calendar.SECOND, Integer.parseInt(strTimeToUnlock.substring(0, strTimeToUnlock.indexOf("S"))));
          }
          // The current time is taken after the delay has been added, for the comparison below.
          Calendar objCurrentCal = Calendar.getInstance();

          // Example: last failure at 10:00 with "30M" gives 10:30, so an attempt at 10:31 resets
          // the count and one at 10:20 stays locked.
          if (objLastFailureAuthCal.before(objCurrentCal)) {
            long lAuthFailures = 0;
            AuthenticationAndAuthorizationService.getLogger().writeToLog("Credential " + strCredentialName + "-" + strCredentialId + " for - " + strRegistrationId + " can be auto unlocked.", 3);

            // Reset the Number of Failed Authentication attempts
            UpdateAuthFailureAttempts(strRegistrationId, strCredentialName, strCredentialId, strAuthMode, lAuthFailures);
            // The local count is reset too, so a failure later in this call stores 1 rather than
            // the old count plus one.
            lNoOfAuthFailures = lAuthFailures;

            bAccountAutoUnlocked = true;

            AuthenticationAndAuthorizationService.getLogger().writeToLog("Credential " + strCredentialName + "-" + strCredentialId + " for - " + strRegistrationId + " has been auto unlocked.", 3);
          }
          else {
            AuthenticationAndAuthorizationService.getLogger().writeToLog("Credential " + strCredentialName + "-" + strCredentialId + " for - " + strRegistrationId + " cannot be auto unlocked.", 5);
            bAccountAutoUnlocked = false;
          }
        }

        if (!bAccountAutoUnlocked) {

          // Reached when auto-unlock is off or its delay has not yet passed.
          AuthenticationAndAuthorizationService.getLogger().writeToLog("Login attempts for " + strCredentialName + "-" + strCredentialId + " for - " + strRegistrationId + " has exceeded the maximum settings.", 5);

          objResponse.setError(SSFErrors.LOGIN_ATTEMPTS_MORE_THAN_POLICY.longValue());
          objResponse.setMessage("Authentication attempts has exceeded the policy settings.");
          return objResponse;
        }
      }

      // END-OF CHECK FOR NUMBER OF LOGIN ATTEMPTS
      // CHECK FOR USER CREDENTIAL STATUS CODE BLOCK

      strCredentialStatus = objAuthInfo.getCredentialStatus();

      // A null status becomes "", which matches none of the status branches below.
      if (strCredentialStatus == null) {
        strCredentialStatus = "";
      }
      // The stored credential must be an X509CertCredential; any other type throws
      // ClassCastException, which becomes AUTHENTICATION_FAILURE.
      X509CertCredential objCertCredential = (X509CertCredential) objCI.getCredential();

      // Extract the signer certificate from the PKCS7 data
      X509Certificate objCertInRequest = Utilities.getCertificateFromSignedData((String) hCredential.get("CredentialValue"));
      // The extracted certificate is put into the same Hashtable that verifyPKCS7Credential
      // receives next.
      if (objCertInRequest != null) {
        hCredential.put("X509Certificate", objCertInRequest);
      }
      // Verify PKCS7 Signature
      objResponse = Utilities.verifyPKCS7Credential(hCredential);

      // Only VERIFICATION_SUCCESS passes. Any other code from the verifier is replaced with
      // AUTHENTICATION_FAILURE, so the verifier's own code never reaches the caller.
      if (SSFErrors.VERIFICATION_SUCCESS.longValue() != objResponse.getError()) {

        AuthenticationAndAuthorizationService.getLogger().writeToLog("The signature verification for " + objAuthReq.getRegistrationId() + " failed.", 5);

        objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
        objResponse.setMessage("Authentication Failure");

        Date dtAuthFailureTime = Utilities.getCurrentTime();

        objAuthInfo.setRegistrationId(strRegistrationId);
        objAuthInfo.setCredentialName(strCredentialName);
        objAuthInfo.setCredentialId(strCredentialId);
        objAuthInfo.setLastFailureAuthTime(dtAuthFailureTime);
        // The count grows from the local value, which is 0 if auto-unlock ran above.
        objAuthInfo.setNoOfAuthFailures(lNoOfAuthFailures + 1);

        // The new count is stored before returning so the lockout check sees it on the next call.
        setAuthenticationInfo(strRegistrationId, strCredentialName, strCredentialId, strAuthMode, objAuthInfo);

        return objResponse;
      }

      // The signer certificate must match the stored one by issuer and serial number
      if ((!objCertCredential.getCertificate().getIssuerX500Principal().equals(objCertInRequest.getIssuerX500Principal())) || (!objCertCredential.getCertificate().getSerialNumber().equals(objCertInRequest.getSerialNumber()))) {
        // A certificate re-issued by the same issuer with a new serial number fails here and
        // counts as a failed attempt.
        AuthenticationAndAuthorizationService.getLogger().writeToLog("The certificate used for signing by the user " + objAuthReq.getRegistrationId() + " is not the same as the one stored in the credential store.", 5);
        String strMessage = "Authentication Failed. The certificate used for signing by the user " + objAuthReq.getRegistrationId() + " is not the same as the one stored in the credential store.";

        objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
        objResponse.setMessage(strMessage);

        Date dtAuthFailureTime = Utilities.getCurrentTime();

        objAuthInfo.setRegistrationId(strRegistrationId);
        objAuthInfo.setCredentialName(strCredentialName);
        objAuthInfo.setCredentialId(strCredentialId);
        objAuthInfo.setLastFailureAuthTime(dtAuthFailureTime);
        objAuthInfo.setNoOfAuthFailures(lNoOfAuthFailures + 1);

        setAuthenticationInfo(strRegistrationId, strCredentialName, strCredentialId, strAuthMode, objAuthInfo);

        return objResponse;
      }

      // CREDENTIALs TYPES EXPIRED WITH REVOCATION STATUS CODE BLOCK
      //put a check on the length of life of credential

      if (strCredentialStatus.equals("active")) {
        // An active credential still needs a positive remaining life; at zero or below, the else
        // branch marks it expired in the store.
        if (objCI.getLifeOfCredential() > 0) {
          //Check whether the policy setting requires revocation checking
          //using OCSP

          if (objPolicy.isCheckRevocationUsingOCSP()) {
            // Revocation checking runs only when the credential's policy asks for it.
            OCSPClientWrapper objOCSPClientWrapper = new OCSPClientWrapper();

            AuthenticationAndAuthorizationService.getLogger().writeToLog("Validating the signer certificate using OCSP.", 3);

            String strOCSPURL = AuthenticationAndAuthorizationService.getOCSPURL();
            AuthenticationAndAuthorizationService.getLogger().writeToLog("Connecting to " + strOCSPURL, 3);

            // The URL is logged before it is checked, so a blank value appears in the log just
            // before this error.
            if (strOCSPURL == null || "".equals(strOCSPURL.trim())) {
              AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid OCSP URL supplied in the config file.", 5);
              objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
              objResponse.setMessage("OCSP URL supplied in the config file is invalid.");
              return objResponse;
            }

            String strTrustedCert = AuthenticationAndAuthorizationService.getOCSPTrustedCert();

            if (strTrustedCert == null || "".equals(strTrustedCert.trim())) {
              AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid OCSP trusted certificate entry supplied in the config file.", 5);
              objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
              objResponse.setMessage("OCSP trusted certificate entry supplied in the config file is invalid.");
              return objResponse;
            }

            // The chain number is read from static state in CertChainUtilities and used to find
            // the issuer certificate.
            int iChainNo = CertChainUtilities.getChainNumber();
            AuthenticationAndAuthorizationService.getLogger().writeToLog("Chain number in X509Certificate authentication : " + iChainNo, 3);

            try {
              String strIssuerDN = objCertInRequest.getIssuerX500Principal().getName();
              // The serial is a hex string from BigInteger.toString(16), for example "1a2b". The
              // same string is sent to the OCSP client and used as the lookup key in its result.
              String strSerialNo = objCertInRequest.getSerialNumber().toString(16);

              X509Certificate objX509IssuerCert = null;
              List lstCertsToBeOCSPValidated = null;
              Hashtable htRevocationDetails = null;

              CertChainUtilities objCertChainUtilities = new CertChainUtilities();
              // On success the issuer certificate is read through the static getX509Certificate,
              // so this call must come before that read.
              objResponse = objCertChainUtilities.getX509IssuerCertificate(iChainNo, strIssuerDN);

              // Any non-SUCCESS response from the chain lookup is returned unchanged and is not
              // counted as a failed attempt.
              if (SSFErrors.SUCCESS.longValue() != objResponse.getError()) {
                return objResponse;
              }

              new AuthenticationAndAuthorizationService();
              objX509IssuerCert = CertChainUtilities.getX509Certificate();

              if (objX509IssuerCert == null) {
                AuthenticationAndAuthorizationService.getLogger().writeToLog("Error in fetching the issuer certificate from the store for the signer.", 5);
                objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
                objResponse.setMessage("Error in fetching the issuer certificate from the store for the signer.");
                return objResponse;
              }

              lstCertsToBeOCSPValidated = new ArrayList();
              lstCertsToBeOCSPValidated.add(strSerialNo);

              htRevocationDetails = new Hashtable();
              // The empty Hashtable made above is replaced by the client's result.
              htRevocationDetails = objOCSPClientWrapper.validateCertificateForRevocation(strOCSPURL, strTrustedCert, objX509IssuerCert.getEncoded(), lstCertsToBeOCSPValidated);

              String strRevocationReason = null;

              // A result entry keyed by the serial marks the certificate revoked, and its value is
              // the reason. A serial absent from the result passes.
              if (htRevocationDetails.containsKey(strSerialNo)) {
                strRevocationReason = (String) htRevocationDetails.get(strSerialNo);
                if (strRevocationReason == null) {
                  strRevocationReason = "";
                }

                AuthenticationAndAuthorizationService.getLogger().writeToLog("Authentication failed. Certificate is revoked. " + strRevocationReason, 5);
                objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
                objResponse.setMessage("Authentication failed. Certificate is revoked. " + strRevocationReason);

                Date dtAuthFailureTime = Utilities.getCurrentTime();

                objAuthInfo.setRegistrationId(strRegistrationId);
                objAuthInfo.setCredentialName(strCredentialName);
                objAuthInfo.setCredentialId(strCredentialId);
                objAuthInfo.setLastFailureAuthTime(dtAuthFailureTime);
                objAuthInfo.setNoOfAuthFailures(lNoOfAuthFailures + 1);

                // Revocation counts as a failed attempt, just like a bad signature.
                setAuthenticationInfo(strRegistrationId, strCredentialName, strCredentialId, strAuthMode, objAuthInfo);
                return objResponse;
              }
            }
            catch (StoreNotFoundException e) {
              // Store errors during the issuer lookup each map to their own code and do not change
              // the failure count.
              AuthenticationAndAuthorizationService.getLogger().writeToLog("Unable to connect to the store.", 5);
              objResponse.setError(SSFErrors.STORE_ACCESS_ERROR.longValue());
              objResponse.setMessage("Unable to connect to the store.");
              return objResponse;
            }
            catch (NoSuchEntryException e) {
              AuthenticationAndAuthorizationService.getLogger().writeToLog("No active certificate chain found in the store.", 5);
              objResponse.setError(SSFErrors.CREDENTIAL_NOT_FOUND.longValue());
              objResponse.setMessage("No active certificate chain found in the store.");
              return objResponse;
            }
            catch (DataFetchException e) {
              AuthenticationAndAuthorizationService.getLogger().writeToLog("Unable to fetch certificate chains from the store.", 5);
              objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
              objResponse.setMessage("Unable to fetch certificate chains from the store.");
              return objResponse;
            }
            catch (Exception e) {
              // Any other error, including one raised by the OCSP client, fails authentication
              // without counting as a failed attempt.
              AuthenticationAndAuthorizationService.getLogger().writeToLog("Error in validating the certificate using OCSP. " + e.getMessage(), 5);
              objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
              objResponse.setMessage("Error in validating the certificate using OCSP. " + e.getMessage());
              return objResponse;
            }
          }
          else {
            // With OCSP off, an active credential with remaining life succeeds once the signature
            // and certificate match have passed.
            AuthenticationAndAuthorizationService.getLogger().writeToLog("OCSP validation not requested for the signer certificate.", 3);
          }

          AuthenticationAndAuthorizationService.getLogger().writeToLog("Authentication Success for " + objAuthReq.getRegistrationId(), 3);

          // Success resets the failure count to 0 and records the success time.
          objResponse.setError(SSFErrors.SUCCESS.longValue());
          objResponse.setMessage("Authentication Success");

          Date dtAuthSuccessTime = Utilities.getCurrentTime();

          objAuthInfo.setRegistrationId(strRegistrationId);
          objAuthInfo.setCredentialName(strCredentialName);
          objAuthInfo.setCredentialId(strCredentialId);
          objAuthInfo.setLastSuccessAuthTime(dtAuthSuccessTime);
          objAuthInfo.setNoOfAuthFailures(0);

          setAuthenticationInfo(strRegistrationId, strCredentialName, strCredentialId, strAuthMode, objAuthInfo);

          return objResponse;
        }
        else {
          // The expiry is written to the store, so later calls take the "expired" branch for this
          // credential.
          MarkCredentialAsExpired(objAuthReq.getRegistrationId(), (String) hCredential.get("Credentialid"), strCredentialName);

          AuthenticationAndAuthorizationService.getLogger().writeToLog("The credential for the user " + objAuthReq.getRegistrationId() + " has expired.", 5);
          objResponse.setError(SSFErrors.CREDENTIAL_STATUS_EXPIRED.longValue());
          objResponse.setMessage("User credential expired.");
          return objResponse;
        }
      }

      // Credential has been reset and must be regenerated
      else if (strCredentialStatus.equals("onetime")) {

        // The non-active status branches are reached only after the signature and certificate
        // match have passed, and none of them changes the failure count.
        AuthenticationAndAuthorizationService.getLogger().writeToLog("The credential for the user " + strRegistrationId + " has been reset and needs to be regenerated.", 5);
        objResponse.setError(SSFErrors.CREDENTIAL_RESET_BY_ADMIN.longValue());
        objResponse.setMessage("User credential reset.");
        return objResponse;
      }
      else if (strCredentialStatus.equals("revoked")) {

        AuthenticationAndAuthorizationService.getLogger().writeToLog("The Credential for the user " + strRegistrationId + " has been deleted.", 5);
        objResponse.setError(SSFErrors.CREDENTIAL_STATUS_REVOKED.longValue());
        objResponse.setMessage("User Credential revoked.");
        return objResponse;
      }
      else if (strCredentialStatus.equals("suspended")) {

        AuthenticationAndAuthorizationService.getLogger().writeToLog("The credential for the user " + strRegistrationId + " has been suspended.", 5);
        objResponse.setError(SSFErrors.CREDENTIAL_STATUS_SUSPENDED.longValue());
        objResponse.setMessage("User credential inactive.");
        return objResponse;
      }
      else if (strCredentialStatus.equals("expired")) {

        AuthenticationAndAuthorizationService.getLogger().writeToLog("The credential for the user " + strRegistrationId + " has expired", 5);
        objResponse.setError(SSFErrors.CREDENTIAL_STATUS_EXPIRED.longValue());
        objResponse.setMessage("User credential expired.");
        return objResponse;
      }
      // END OF CHECK FOR USER CREDENTIAL STATUS CODE BLOCK
    }
    catch (NoSuchUserException e) {

      // Thrown by the store helpers when the registration id is unknown.
      AuthenticationAndAuthorizationService.getLogger().writeToLog("The user " + objAuthReq.getRegistrationId() + " does not exist.", 5);
      objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.longValue());
      objResponse.setMessage("The user specified does not exist.");

      return objResponse;
    }
    catch (NoSuchEntryException e) {
      AuthenticationAndAuthorizationService.getLogger().writeToLog("The credential " + strCredentialName + " - " + strCredentialId + " is not supported by the user", 5);

      // When credential is not supported by user, this error will be thrown.
      objResponse.setError(SSFErrors.UNSUPPORTED_CREDENTIAL_TYPE.longValue());
      objResponse.setMessage("The credential " + strCredentialName + "-" + strCredentialId + " is not supported by the user - " + strRegistrationId);
      return objResponse;
    }
    catch (StoreInstantiationException e) {
      // The store could not be created; the message points to the store settings.
      AuthenticationAndAuthorizationService.getLogger().writeToLog("Unable to access the store. Check the store settings.", 5);
      objResponse.setError(SSFErrors.STORE_ACCESS_ERROR.longValue());
      objResponse.setMessage("Unable to access the store. Check the store settings.");

      return objResponse;
    }
    catch (DataFetchException e) {
      // There is no return here; the method reaches the final return with this response.
      AuthenticationAndAuthorizationService.getLogger().writeToLog("Unable to fetch the authentication details of the user - " + strRegistrationId, 5);
      objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
      objResponse.setMessage("Unable to fetch the authentication details of the user - " + strRegistrationId);
    }
    catch (ClassCastException ex) {
      // Catches the casts of the policy and the stored credential above, when either has an
      // unexpected type.
      AuthenticationAndAuthorizationService.getLogger().writeToLog("The authentication information supplied by the user " + strRegistrationId + " is invalid.", 5);
      objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
      objResponse.setMessage("Invalid authentication information supplied by the user.");
    }
    catch (DataStoreException ex) {
      // The stack trace is printed in addition to the log entry.
      ex.printStackTrace();
      AuthenticationAndAuthorizationService.getLogger().writeToLog("Unable to update the authentication details of the user - " + strRegistrationId, 5);
      objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
      objResponse.setMessage("Unable to update the authentication details of the user - " + strRegistrationId);
    }
    catch (ParseException ex) {
      // A ParseException from the store calls is reported as DATA_UPDATE_ERROR.
      AuthenticationAndAuthorizationService.getLogger().writeToLog("Error in updating the authentication details of the user. ParseException", 5);
      objResponse.setError(SSFErrors.DATA_UPDATE_ERROR.longValue());
      objResponse.setMessage("Error in updating the authentication details of the user.");
    }
    catch (UnsupportedCredentialType ex) {
      // Thrown by the store helpers for this credential type; it is reported as
      // AUTHENTICATION_FAILURE rather than re-thrown.
      AuthenticationAndAuthorizationService.getLogger().writeToLog("Credential type " + strCredentialName + " not supported for user " + strRegistrationId, 5);

      objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
      objResponse.setMessage("Credential type " + strCredentialName + " not supported for user " + strRegistrationId);
      return objResponse;
    }

    // Reached by the catch blocks that have no return of their own.
    return objResponse;
  } // End of performAuthentication

  /**
   * Factory that builds a scheme bound to the credential name in the given setting.
   */
  public static AuthenticationScheme getInstance(AuthenticationSchemeSetting objSetting) {
    return new SigningAuthenticationScheme(objSetting);
  } // End of getInstance
} // End of SigningAuthenticationScheme
