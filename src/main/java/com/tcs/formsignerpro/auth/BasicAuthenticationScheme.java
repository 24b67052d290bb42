/*
 * Verifies a password-style credential for one configured credential name and reports the outcome
 * as a Response with an error code and message. authenticate checks the request's credential name
 * and the shape of its Hashtable, then hands off to performAuthentication. That method runs
 * ordered checks against the user and credential stores: user status and role, lockout policy with
 * optional auto-unlock, a salted SHA-1 hash comparison, then credential status and expiry. On
 * success it resets the failure counter and can add a SAML assertion to the
 * AuthenticationResponse; on a mismatch it records the failure time and increments the counter.
 * Settings such as the auth mode, the user and role check flags and the unlock delay are read from
 * AuthenticationAndAuthorizationService on every call.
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
import com.tcs.formsignerpro.credentialmanagement.CredentialManagementService;
import com.tcs.formsignerpro.credentialmanagement.CredentialTypeImpl;
import com.tcs.formsignerpro.credentialmanagement.PasswordCredential;
import com.tcs.formsignerpro.exceptions.MethodNotImplementedException;
import com.tcs.formsignerpro.exceptions.UnsupportedCredentialType;
import com.tcs.formsignerpro.ssfconfig.AuthenticationSchemeSetting;
import com.tcs.formsignerpro.ssfconfig.PasswordPolicy;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataStoreException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.InvalidInputException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchUserException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.StoreInstantiationException;
import com.tcs.saml.common.SAMLImpl;

import java.security.MessageDigest;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.util.encoders.Base64;

/**
 * 
 * BasicAuthenticationScheme is responsible for the user's  basic authentication.
 * The authenticate method in this class is responsible for verifying the user 
 * supplied credentials for corresponding user. This class extends Authentication Scheme
 * to override its authenticate method.
 */
public class BasicAuthenticationScheme extends AuthenticationScheme
{
	/**
	 * Sets nothing here; the inherited credential name is assigned only by the setting-based
	 * constructor below, which getInstance uses.
	 */
	public BasicAuthenticationScheme()
	{
		
	}
	
	/**
	 * Binds this scheme to the single credential name taken from configuration; authenticate
	 * refuses every request that names any other credential.
	 */
	public BasicAuthenticationScheme(AuthenticationSchemeSetting objSetting)
	{
		this.strCredentialName = objSetting.getCredentialName();
	}
	
	/**
	 * Initiates the user authentication using Basic authentication scheme.
	 * @param  objRequest  An authentication request object in the form of <code>AuthenticationRequest</code>.
	 * @param  objAuthResp An authentication response object in the form of <code>AuthenticationResponse</code>.
	 * @return the result or an error message in the form of <code>Response</code>.
	 */
	public Response authenticate(AuthenticationRequest objRequest, AuthenticationResponse objAuthResp) throws UnsupportedCredentialType
	{
		
		AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Authenticating user using ").append(this.getClass().getName()).toString(), 3);
		
		//Check for the correct credential type. 
		String credentialName = objRequest.getCredentialName();
		// The match is exact and case-sensitive, and a mismatch throws instead of returning a
		// Response, so callers must handle UnsupportedCredentialType. For example, a configured
		// "Password" against a requested "password" throws.
		if(credentialName.equals(strCredentialName) == false)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The ").append(getClass().getName()).append(" does not support the supplied Credential Type i.e., ").append(objRequest.getCredentialName()).toString(), 5);
			throw new UnsupportedCredentialType(new StringBuffer("The ").append(getClass().getName()).append(" does not support the supplied Credential Type i.e., ").append(objRequest.getCredentialName()).toString());
		}
		
		String authParameter = null;
		Response objResponse = new Response();
		// Only a Hashtable is accepted as authentication info; any other type, and null
		// (instanceof is false for null), goes to the else branch with INPUT_PARAMETERS_INCORRECT.
		if(objRequest.getAuthInfo() instanceof Hashtable)
		{
			Hashtable hCredential = (Hashtable) objRequest.getAuthInfo();
			// performAuthentication reads this key again through its own "CredentialValue"
			// literal, so both places must change together.
			authParameter = "CredentialValue";
			
			//Checking for the Hashtable.	
			boolean bKeysPresent = hCredential.containsKey("Credentialid") && hCredential.containsKey(authParameter);
			// Both keys must be present before the contents are inspected further.
			if(!bKeysPresent)
			{
				AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid parameters supplied by the user.",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage("Invalid parameters supplied by the user.");
				return objResponse;
			}
			
			// Together with the presence check above, this loop requires the table to hold exactly
			// the two expected keys. For example, {Credentialid, CredentialValue, Remember} is
			// rejected when the loop reaches "Remember". Every key is cast to String.
			for(Enumeration e = hCredential.keys(); e.hasMoreElements();)
			{
				String strKey = (String) e.nextElement();
				if (strKey.equals("Credentialid") || strKey.equals(authParameter))
				{
					continue;
				}
				else
				{
					AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid input supplied by the user in authentication information.", 5);
					objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
					objResponse.setMessage("Invalid input supplied by the user in authentication information.");
					return objResponse;	
				}
			}
			
			// Both values are cast to String, so a table holding any other value type throws
			// ClassCastException from authenticate itself.
			String strCredentialId = (String) hCredential.get("Credentialid");
			String strCredentialValue = (String) hCredential.get(authParameter);
			
			// Checking for null or empty inputs.
			if(strCredentialId == null || "".equals(strCredentialId))
			{
				AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Credential Id  supplied by the user",5);
				objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_ID_SUPPLIED.longValue());
				objResponse.setMessage("Null or Empty Credential id supplied by the user.");
				return objResponse;
			}
			
			// An empty value gets its own error code, distinct from the one for an empty id, so
			// callers can tell the two cases apart.
			if(strCredentialValue == null || "".equals(strCredentialValue))
			{
				AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Credential Value supplied by the user",5);
				objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE.longValue());
				objResponse.setMessage("Null or Empty Credential value supplied by the user.");
				return objResponse;
			}
			
			// This is the only path that reaches the store lookups; every earlier exit returns a
			// response carrying an input error.
			objResponse = performAuthentication(objRequest,objAuthResp,hCredential);
			  
		}
		else
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog("Incorrect parameter type supplied by the user for authentication information.", 5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
			objResponse.setMessage("Incorrect parameter type supplied by the user for authentication information.");
			return objResponse;
		}
		
		return objResponse;
	}
	
	/**
	* Performs the user authentication.
	* @param 	objAuthReq  An authentication request object in the form of <code>AuthenticationRequest</code>.
	* @param 	objAuthResp An authentication response object in the form of <code>AuthenticationResponse</code>.
	* @param 	hCredential credential details supplied by the user (credential id and credential value).
	* @return   the result or an error message in the form of<code>Response</code>.
	*/
	 private Response performAuthentication(AuthenticationRequest objAuthReq, AuthenticationResponse objAuthResp, Hashtable hCredential)
	{
		 // Each failing check fills this response and returns at once, so every later step can
		 // assume all earlier checks passed.
		 Response objResponse = new Response();
		 CredentialTypeImpl objCredTypeImpl = null;
		 String strCredentialDestination = null;
		 // The auth mode, registration id and credential id are passed into every store read and
		 // write below, so all of them address the same authentication record.
		 String strAuthMode = AuthenticationAndAuthorizationService.getAuthMode();
		 String strRegistrationId = objAuthReq.getRegistrationId();
		 String strCredentialId = (String) hCredential.get("Credentialid");
		 String strSAMLRequestToken = null;
		 String strSAMLAssertionToken = null;
		 int authLevel = 0;
		 String authSchemeName = AuthenticationAndAuthorizationService.getAuthenticationSchemeName();
		 SAMLImpl objSAMLImpl = null;
		 
		 try
		 {
			UserRegistrationInfo objUserRegInfo = null;
		 	AuthenticationInfo objAuthInfo = null;
		 	String strUserStatus = null;
		 	String strCredentialStatus = null;
		 	String strSuppliedRole = null;
		 	String saUserRoles[] = null;
		 	String strUserRole = null;
		 	boolean bRoleExists = false;
		 	int iLen = 0;
		 
		 	// Check if the user exist or not.
		 	if(AuthenticationAndAuthorizationService.getCheckUser() == true)
		 	{
		 		objUserRegInfo = fetchUserInformation(strRegistrationId);
		 	
		 		if(objUserRegInfo == null)
		 		{
		 			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Error in fetching the details of the user - ").append(strRegistrationId).append(". Null output returned.").toString(),5);
		 			objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.longValue());
		 			objResponse.setMessage(new StringBuffer("User - '").append(strRegistrationId).append("' does not exist").toString());
		 			AuthenticationAndAuthorizationService.getLogger().writeToLog(objResponse.getMessage(),5); 
		 			return objResponse;
		 		}
		 
		 		// Check the user status to determine whether it is deleted or inactive.
		 	
		 		strUserStatus = objUserRegInfo.getStatus();
		 	
		 		// A null status is treated as an empty string, which is neither "deleted" nor
		 		// "inactive", so the user passes both checks.
		 		if(strUserStatus == null)
		 		{
		 			strUserStatus = "";
		 		}
		 	
		 		if(strUserStatus.equals("deleted"))
		 		{
		 			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The user ").append(strRegistrationId).append(" has been deleted.").toString(),5);
		 			objResponse.setError(SSFErrors.USER_ALREADY_DELETED.longValue());
		 			objResponse.setMessage(new StringBuffer("User - ").append(strRegistrationId).append(" already deleted.").toString());
		 			return objResponse;
		 		}
		 	
		 		if(strUserStatus.equals("inactive"))
		 		{
		 			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The user ").append(strRegistrationId).append(" is inactive.").toString(),5);
		 			objResponse.setError(SSFErrors.USER_ALREADY_DEACTIVATED.longValue());
		 			objResponse.setMessage(new StringBuffer("User - ").append(strRegistrationId).append(" is not an active user.").toString());
		 			return objResponse;
		 		}
		 
		 		// Check for the supplied role name
		 		if(AuthenticationAndAuthorizationService.getCheckRole() == true)
		 		{
		 			strSuppliedRole = objAuthReq.getRoleName();
		 		
		 			// A whitespace-only role is rejected through trim, but the comparison below
		 			// uses the untrimmed value. For example, " admin" does not match "admin".
		 			if((strSuppliedRole == null) || ("".equals(strSuppliedRole.trim())))
		 			{
		 				AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Input Supplied for Role Name ", 5);
		 				objResponse.setError(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED.longValue());
		 				objResponse.setMessage("Null or Empty Input Supplied for Role Name");
		 				return objResponse;
		 			}
		 		
		 			saUserRoles = objUserRegInfo.getAllowedRoles();
		 		
		 			// A null role list leaves iLen at 0, so the loop is skipped and the role is
		 			// reported as not supported.
		 			if(saUserRoles != null)
		 			{
		 				iLen = saUserRoles.length;
		 			}
		 		
		 			// The search stops at the first allowed role that equals the supplied one.
		 			for(int i=0;i<iLen;i++)
		 			{
		 				strUserRole = saUserRoles[i];
		 			
		 				if(strUserRole.equals(strSuppliedRole))
		 				{
		 					bRoleExists = true;
		 				}
		 				
		 				if(bRoleExists)
		 				{
		 					break;
		 				}				
		 			}
		 		
		 			if(bRoleExists == false)
		 			{
		 				AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The user ").append(strRegistrationId).append(" does not support the given role - ").append(strSuppliedRole).toString(),5);
		 				objResponse.setError(SSFErrors.ROLE_NOT_SUPPORTED.longValue());
		 				objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.ROLE_NOT_SUPPORTED.intValue()))).append(" - ").append(strSuppliedRole).toString());
		 				return objResponse;
		 			}
		 		}// end of role check
		 	}// end of true for user check
		 
		 
		 	// This record holds the failure counter, the last failure time and the credential
		 	// status used below; without it the method stops with DATA_FETCH_ERROR.
		 	objAuthInfo = getAuthenticationInfo(strRegistrationId,strCredentialName, strCredentialId, strAuthMode);
		 	if(objAuthInfo == null)
		 	{
		 		AuthenticationAndAuthorizationService.getLogger().writeToLog("Error in fetching the authentication details of the user. Null output returned.",5);
		 		objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
		 		objResponse.setMessage(new StringBuffer("Error in fetching the authentication details of the user - ").append(strRegistrationId).toString());
		 		return objResponse;
		 	}
		 
		 
		 	CredentialInfo objCI = null;
		 
		 	AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Fetching the ").append(strCredentialName).append(" - ").append(strCredentialId).append(" from the store.").toString(),3);
		 	// The stored credential value and its remaining life come from a separate lookup, not
		 	// from the authentication record.
		 	objCI = fetchCredentialFromStore(strRegistrationId,strCredentialId);
		 
		 	if(objCI == null)
		 	{
		 		AuthenticationAndAuthorizationService.getLogger().writeToLog("Error in fetching the credentials of the user. Null output returned.",5);
		 		objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
		 		objResponse.setMessage(new StringBuffer("Error in fetching the credentials of the user - ").append(strRegistrationId).toString());
		 		return objResponse;
		 	}
		 
		 	// The credential type's implementation decides the destination, and that destination
		 	// picks the hashing salt below.
		 	objCredTypeImpl = CredentialManagementService.getImplementation(strCredentialName);
		 	strCredentialDestination = objCredTypeImpl.getCredentialDestination();
		 	AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Credential destination for ").append(strCredentialName).append(" - ").append(strCredentialDestination).toString(),3);
		 
		 	PasswordCredential  objConvertedCred=null;
		 
		 	/* For interim credentials, the Registration Id is replaced with the Credential Id
		 	 * and the supplied credential value will be hashed using it as salt.  
		 	 */
		 	 if(strCredentialDestination.equalsIgnoreCase("Interim"))
			 {
		 		objConvertedCred = new PasswordCredential(convertToFormStoredInDatabase(strCredentialId,(String) hCredential.get("CredentialValue")));
			 }
		 	 else  // For registered users, the hashing is done using the registration Id 
		 	 {
		 		objConvertedCred = new PasswordCredential(convertToFormStoredInDatabase(strRegistrationId, (String) hCredential.get("CredentialValue")));				 
		 	 }
		 
		 	// Check the login attempts against the policy
		 	PasswordPolicy objPolicy = null;
		 	// The policy is looked up by credential name and cast to PasswordPolicy before its
		 	// attempt limit is read.
		 	objPolicy = (PasswordPolicy) CredentialManagementService.getPolicy(strCredentialName);
		 	long lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
		 
		 	// Only negative limits are rejected. A limit of 0 is accepted, but then any failure
		 	// count of zero or more enters the lockout branch.
		 	if(lMaxLoginAttempts < 0)
		 	{
		 		AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid policy value for login attempts",5);
		 		objResponse.setError(SSFErrors.POLICY_LOGIN_ATTEMPT_VALUE_INCORRECT.longValue());
		 		objResponse.setMessage("Invalid policy value for login attempts");
		 		return objResponse;
		 	}
		 
		 	long lNoOfAuthFailures = objAuthInfo.getNoOfAuthFailures();
		 
		 	// With a maximum of 3, a count of 3 means the account is locked, while a count of 2
		 	// lets authentication proceed. Lockout is checked before the password is compared, so
		 	// a correct password is still refused while the account is locked.
		 	if(lMaxLoginAttempts <= lNoOfAuthFailures)
		 	{
		 		// Check if policy to auto unlock the account is set.
		 		boolean bAccountAutoUnlocked = false;
		 		boolean bUnLockAccount = AuthenticationAndAuthorizationService.getAutoUnlockAccount();
		 
		 		if(bUnLockAccount == true)
		 		{
		 			Calendar objLastFailureAuthCal = Calendar.getInstance();
		 			// The unlock deadline is counted from the last failed attempt, not from the
		 			// current request.
		 			objLastFailureAuthCal.setTime(objAuthInfo.getLastFailureAuthTime());
		 			String strTimeToUnlock = AuthenticationAndAuthorizationService.getTimeToUnlock();
		 
		 			// The number before the first unit letter is added, with letters tried in D,
		 			// H, M, S order: "2D" adds two days and "12H" adds twelve hours. A value with
		 			// none of these letters adds nothing, so the account unlocks as soon as the
		 			// last failure lies in the past.
		 			if(strTimeToUnlock.contains("D"))
		 			{
		 				objLastFailureAuthCal.add(Calendar.DAY_OF_YEAR,Integer.parseInt(strTimeToUnlock.substring(0,strTimeToUnlock.indexOf("D"))));
		 			}
		 			else if(strTimeToUnlock.contains("H"))
		 			{
		 				objLastFailureAuthCal.add(Calendar.HOUR_OF_DAY,Integer.parseInt(strTimeToUnlock.substring(0,strTimeToUnlock.indexOf("H"))));
		 			}
		 			else if(strTimeToUnlock.contains("M"))
		 			{
		 				objLastFailureAuthCal.add(Calendar.MINUTE, Integer.parseInt(strTimeToUnlock.substring(0,strTimeToUnlock.indexOf("M"))));				
		 			}
		 			else if(strTimeToUnlock.contains("S"))
		 			{
		 				objLastFailureAuthCal.add(Calendar.SECOND, Integer.parseInt(strTimeToUnlock.substring(0,strTimeToUnlock.indexOf("S"))));
		 			}
		 
		 			Calendar objCurrentCal = Calendar.getInstance();
		 
		 			// For example, a last failure at 10:00 with "30M" gives 10:30. A request at
		 			// 10:31 unlocks the account, while one at 10:29 stays locked.
		 			if(objLastFailureAuthCal.before(objCurrentCal))
		 			{
		 				AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Credential ").append(strCredentialName).append("-").append(strCredentialId).append(" for - ").append(strRegistrationId).append(" can be auto unlocked.").toString(),3);
		 				// The stored counter is reset before the password is compared, so a wrong
		 				// password right after an unlock records a count of 1.
		 				UpdateAuthFailureAttempts(strRegistrationId,strCredentialName,strCredentialId,strAuthMode,0);
		 				// The local copy is kept in step with the store because the failure branch
		 				// increments this variable, not the stored value.
		 				lNoOfAuthFailures = 0;
		 				bAccountAutoUnlocked = true;
		 				AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Credential ").append(strCredentialName).append("-").append(strCredentialId).append(" for - ").append(strRegistrationId).append(" has been auto unlocked.").toString(),3);
		 			}
		 			else
		 			{
		 				AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Credential ").append(strCredentialName).append("-").append(strCredentialId).append(" for - ").append(strRegistrationId).append(" cannot be auto unlocked.").toString(),5);
		 				bAccountAutoUnlocked = false;
		 			}
		 		}// end of unlockaccount setting check
		 
		 		// This is reached both when auto-unlock is disabled and when the unlock time has
		 		// not yet passed.
		 		if(bAccountAutoUnlocked == false)
		 		{
		 			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Login attempts for ").append(strCredentialName).append("-").append(strCredentialId).append(" for - ").append(strRegistrationId).append(" has exceeded the maximum settings.").toString(),5);
		 			objResponse.setError(SSFErrors.LOGIN_ATTEMPTS_MORE_THAN_POLICY.longValue());
		 			objResponse.setMessage("Authentication attempts has exceeded the policy settings.");
		 			return objResponse;
		 		}
		 	}// end of the check to compare the no of auth failure
		 
		 	// Checking the credential status.
		 	strCredentialStatus = objAuthInfo.getCredentialStatus();
		 
		 	// A null status becomes an empty string, which matches none of the status branches
		 	// below.
		 	if(strCredentialStatus == null)
		 	{
		 		strCredentialStatus = "";
		 	}
			
			// The hash is compared before the status, so status-specific errors are reported only
			// for a matching value. A wrong value always increments the counter, whatever the
			// status.
			if(objCI.getCredential().equals(objConvertedCred)==true){
					
				// Only an active credential can succeed; a matching value under any other status
				// returns that status's error without updating the stored record.
				if(strCredentialStatus.equals("active")==true){	
					//Checking whether the credential has expired.
					if(objCI.getLifeOfCredential() <= 0)
					 {
						// A life of 0 or less marks the credential as expired in the store and
						// fails, even though the status still read "active".
						MarkCredentialAsExpired(strRegistrationId,strCredentialId,strCredentialName);
					 	AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The credential for the user ").append(strRegistrationId).append(" has expired.").toString(),5);
						objResponse.setError(SSFErrors.CREDENTIAL_STATUS_EXPIRED.longValue());
					 	objResponse.setMessage("User credential expired.");
					 	return objResponse;
					 }
					 
					AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Authentication Success for ").append(strRegistrationId).toString(),3);
					
					//Get the authLevel from the authentication scheme name.
					authLevel = getAuthLevel(authSchemeName);
					// Only levels from 0 to 99 are accepted; anything outside that range is
					// reported as a fetch error.
					if(authLevel < 0 || authLevel > 99){
						AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Failed to fetch rank for ").append(authSchemeName).toString(),5);
						objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
					    objResponse.setMessage("Error in fetching the rank for the authentication scheme.");
					    return objResponse;	
					}
					
					objResponse.setError(SSFErrors.SUCCESS.longValue());
					objResponse.setMessage("Authentication Success");
					
					// A level of 0 is reported to the caller as -1, while the log line below still
					// shows 0.
					if(authLevel>0)
						objAuthResp.setAuthLevel(authLevel);
					else
						objAuthResp.setAuthLevel(-1);
					
					AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The Authentication level for ").append(authSchemeName).append(" is ").append(authLevel).toString(),3);
					// This is null when the role check is off.
					objAuthResp.setRole(strSuppliedRole);
					objAuthResp.setErrorCode(SSFErrors.SUCCESS.longValue());
					objAuthResp.setMessage("Authentication Success");
					// The remaining life of the credential is passed on as the number of days left
					// before expiry.
					objAuthResp.setDaysToExpiry(objCI.getLifeOfCredential());
						
					// On success the counter is reset and the success time is set; the last
					// failure time is left as it was.
					Date dtAuthSuccessTime = Utilities.getCurrentTime();
					
					objAuthInfo.setRegistrationId(strRegistrationId);
					objAuthInfo.setCredentialName(strCredentialName);
					objAuthInfo.setCredentialId(strCredentialId);
					objAuthInfo.setLastSuccessAuthTime(dtAuthSuccessTime);
					objAuthInfo.setNoOfAuthFailures(0);
					// The success record is written before any SAML assertion is generated, so it
					// persists even if assertion generation fails after this point.
					setAuthenticationInfo(strRegistrationId,strCredentialName,strCredentialId,strAuthMode, objAuthInfo);
				
					// An assertion is produced only when the request carries a non-empty SAML
					// request token.
					if((objAuthReq.getSAMLRequestToken()!=null) && (!"".equals(objAuthReq.getSAMLRequestToken()))){
						strSAMLRequestToken = objAuthReq.getSAMLRequestToken();
						objSAMLImpl = new SAMLImpl();
						strSAMLAssertionToken = objSAMLImpl.generateAssertion(objUserRegInfo,objAuthInfo,objAuthResp,strSAMLRequestToken); 
						// A null or empty assertion turns a matching credential into
						// AUTHENTICATION_FAILURE, even though success has already been stored.
						if(strSAMLAssertionToken == null || "".equals(strSAMLAssertionToken)){
							AuthenticationAndAuthorizationService.getLogger().writeToLog("Error in generating the SAML assertion",5);
							objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
							objResponse.setMessage("Error in generating the SAML assertion");
							return objResponse;
						}
					
						objAuthResp.setSAMLAssertionToken(strSAMLAssertionToken);	
					}	
									 
				}else if(strCredentialStatus.equals("onetime")){
				 	// A "onetime" status stops authentication with a reset error, even when the
				 	// supplied value matches.
				 	AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The credential for the user ").append(strRegistrationId).append(" has been reset and needs to be regenerated.").toString(),5);
					objResponse.setError(SSFErrors.CREDENTIAL_RESET_BY_ADMIN.longValue());
				 	objResponse.setMessage("User credential reset.");
				 	return objResponse;
			
				}else if(strCredentialStatus.equals("revoked")){
				 	// A "revoked" status is reported as a revoked credential.
				 	AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The Credential for the user ").append(strRegistrationId).append(" has been deleted.").toString(),5);
					objResponse.setError(SSFErrors.CREDENTIAL_STATUS_REVOKED.longValue());
				 	objResponse.setMessage("User Credential revoked.");
				 	return objResponse;
				}else if(strCredentialStatus.equals("suspended")){
				 	// A "suspended" status is reported as a suspended credential.
				 	AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The credential for the user ").append(strRegistrationId).append(" has been suspended.").toString(),5);
					objResponse.setError(SSFErrors.CREDENTIAL_STATUS_SUSPENDED.longValue());
				 	objResponse.setMessage("User credential inactive.");
				 	return objResponse;		
				}else if(strCredentialStatus.equals("expired")){
				 	// This branch covers a status already stored as expired, as opposed to the
				 	// life-based expiry check in the active branch.
				 	AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The credential for the user ").append(strRegistrationId).append(" has expired").toString(),5);
					objResponse.setError(SSFErrors.CREDENTIAL_STATUS_EXPIRED.longValue());
				 	objResponse.setMessage("User credential expired.");
				 	return objResponse;
				}
			}else{
				
				// Wrong value: the response carries AUTHENTICATION_FAILURE, and the failure is
				// recorded after the optional SAML step.
				AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Authentication Failure for ").append(strRegistrationId).toString(),5);
		 		objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
		 		objResponse.setMessage("Authentication Failure");
		 		
		 		String strSAMLReqToken =new String();
				// The failure message is set on objAuthResp before that object is passed to
				// generateAssertion.
				if((objAuthReq.getSAMLRequestToken()!=null) && (!"".equals(objAuthReq.getSAMLRequestToken()))){
					strSAMLReqToken = objAuthReq.getSAMLRequestToken();
					objAuthResp.setMessage("Authentication Failure");
					objSAMLImpl = new SAMLImpl();
					strSAMLAssertionToken = objSAMLImpl.generateAssertion(objUserRegInfo,objAuthInfo,objAuthResp,strSAMLReqToken); 
					// Returning here skips the failure-count update below, so a failed assertion
					// leaves the stored counter unchanged.
					if(strSAMLAssertionToken == null || "".equals(strSAMLAssertionToken)){
						AuthenticationAndAuthorizationService.getLogger().writeToLog("Error in generating the SAML assertion",5);
						objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
						objResponse.setMessage("Error in generating the SAML assertion");
						return objResponse;
					}
					
					objAuthResp.setSAMLAssertionToken(strSAMLAssertionToken);	
				}

		 		Date dtAuthFailureTime = Utilities.getCurrentTime();

		 		objAuthInfo.setRegistrationId(strRegistrationId);
		 		objAuthInfo.setCredentialName(strCredentialName);
		 		objAuthInfo.setCredentialId(strCredentialId);
		 		objAuthInfo.setLastFailureAuthTime(dtAuthFailureTime);
		 		// The increment starts from the local count, which is 0 after an auto-unlock, so
		 		// the stored value becomes 1 in that case.
		 		objAuthInfo.setNoOfAuthFailures(lNoOfAuthFailures + 1); 
		 		setAuthenticationInfo(strRegistrationId,strCredentialName,strCredentialId,strAuthMode, objAuthInfo);
				
			}
								
		}catch(NoSuchUserException e){
				// This handler, like several below, does not return itself; it falls through to
				// the shared return at the end of the method.
				AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The user ").append(strRegistrationId).append(" does not exist").toString(),5);
			 	objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.longValue());
		 
			 	objResponse.setMessage("The user specified does not exist.");
		}catch(NoSuchEntryException e){
			// A missing entry for this credential name and id pair is reported as
			// CREDENTIAL_NOT_FOUND.
			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The credential ").append(strCredentialName).append(" - ").append(strCredentialId).append(" is not supported by the user").toString(), 5);
			objResponse.setError(SSFErrors.CREDENTIAL_NOT_FOUND.longValue());
			objResponse.setMessage(new StringBuffer("The credential ").append(strCredentialName).append("-").append(strCredentialId).append(" is not supported by the user - ").append(strRegistrationId).toString());
			return objResponse;
		}catch(UnsupportedCredentialType ex){
			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Credential type ").append(strCredentialName).append(" not supported for user ").append(strRegistrationId).toString(), 5);
			objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
			objResponse.setMessage(new StringBuffer("Credential type ").append(strCredentialName).append(" not supported for user ").append(strRegistrationId).toString());
			return objResponse;
		}catch(DataFetchException e){
			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Unable to fetch the authentication details of the user - ").append(strRegistrationId).toString(),5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(new StringBuffer("Unable to fetch the authentication details of the user - ").append(strRegistrationId).toString());
		}catch(DataStoreException ex){
			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Unable to update the authentication details of the user - ").append(strRegistrationId).toString(),5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(new StringBuffer("Unable to update the authentication details of the user - ").append(strRegistrationId).toString());
		}catch(ParseException ex){
			AuthenticationAndAuthorizationService.getLogger().writeToLog("Error in updating the authentication details of the user. ParseException",5);
			objResponse.setError(SSFErrors.DATA_UPDATE_ERROR.longValue());
			objResponse.setMessage("Error in updating the authentication details of the user.");
		}catch(ClassCastException ex){
			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The authentication information supplied by the user ").append(strRegistrationId).append(" is invalid.").toString(),5);
			objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
			objResponse.setMessage("Invalid authentication information supplied by the user.");
		}catch(MethodNotImplementedException ex){
			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The authentication information supplied by the user ").append(strRegistrationId).append(" could not be validated.").toString(),5);
			objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
			objResponse.setMessage(new StringBuffer("The authentication information supplied by the user ").append(strRegistrationId).append(" could not be validated.").toString());
		}catch(InvalidInputException ex){
			AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The authentication information supplied by the user ").append(strRegistrationId).append(" is not valid.").toString(),5);
			objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
			objResponse.setMessage(new StringBuffer("The authentication information supplied by the user ").append(strRegistrationId).append(" is not valid.").toString());				
		}catch(StoreInstantiationException e){
			// Store setup failures are both printed as a stack trace and logged before the
			// response is returned.
			e.printStackTrace();
			AuthenticationAndAuthorizationService.getLogger().writeToLog("Unable to access the store. Check the store settings.", 5);
			objResponse.setError(SSFErrors.STORE_ACCESS_ERROR.longValue());
			objResponse.setMessage("Unable to access the store. Check the store settings.");
			return objResponse;
		}
		// This is the shared exit for the success path, the wrong-value path and the handlers that
		// do not return themselves.
		return objResponse;
	 }
	    
	/**
	 * Returns an instance of BasicAuthenticationScheme.
	 * @param  objSetting Configuration parameters for this AuthenticationScheme.
	 * @return AuthenticationScheme An instance of BasicAuthenticationScheme.
	 */	    
	public static AuthenticationScheme getInstance(AuthenticationSchemeSetting objSetting)
	{
		// Factory used to build a scheme bound to a configured credential name.
		return new BasicAuthenticationScheme(objSetting);
	}
	
	/**
	 * Hashes the salt bytes followed by the password bytes with SHA-1 and returns the digest as
	 * Base64. getBytes uses the JVM's default charset, so characters outside ASCII hash according
	 * to that setting. Any exception leaves the result null.
	 */
	private String convertToFormStoredInDatabase(String strRegistrationId,String strPasswordIn){
		 String strByteString=null;
		 try{
			 MessageDigest objMd = MessageDigest.getInstance("SHA1");
			 
			 byte[] salt=strRegistrationId.getBytes();  
			 byte[] bytePassword=strPasswordIn.getBytes();
			 
			 // The buffer is laid out as salt then password with no separator, so salt "U1" with
			 // password "pw" hashes exactly like salt "U" with password "1pw".
			 byte[] byteSaltedPassword = new byte[salt.length+bytePassword.length];
		     System.arraycopy(salt, 0, byteSaltedPassword, 0, salt.length);
		     System.arraycopy(bytePassword, 0, byteSaltedPassword, salt.length, bytePassword.length);
			 
			 
		     byte[] bytHashedPwd=objMd.digest(byteSaltedPassword);
			 // The 20-byte SHA-1 digest encodes to a 28-character Base64 string ending in one '='
			 // padding character.
			 strByteString = new String(Base64.encode(bytHashedPwd));
		 }catch(Exception e){
		 }
		 
		 return strByteString;
	}
}
