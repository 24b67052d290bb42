package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.CredentialInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.Utilities;
import com.tcs.formsignerpro.credentialmanagement.CredentialTypeImpl;
import com.tcs.formsignerpro.credentialmanagement.CryptoChallengeCredential;
import com.tcs.formsignerpro.credentialmanagement.X509CertCredential;
import com.tcs.formsignerpro.exceptions.CredentialUpdationException;
import com.tcs.formsignerpro.exceptions.UnsupportedCredentialType;
import com.tcs.formsignerpro.ssfconfig.AuthenticationSchemeSetting;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.UserAndCredentialStoreService;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchActiveCredential;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchUserException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.StoreInstantiationException;

import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Authenticates a user holding a crypto-challenge credential. The stored value of the credential
 * id the user supplies is checked against the user's signing certificate, and then the status,
 * expiry and inactivation policy of that credential are applied.
 */
public class CryptoChallengeAuthenticationScheme extends AuthenticationScheme
{
	/**
	 * empty constructor
	 */
	public CryptoChallengeAuthenticationScheme()
	{}
	
	/**
	 * Creates an object of the given type
	 * @param objSetting
	 */
	public CryptoChallengeAuthenticationScheme(AuthenticationSchemeSetting objSetting)
	{
		// authenticate compares every request's credential name with this value.
		strCredentialName = objSetting.getCredentialName();
	}

	/**
	* Obtains an instance of the CryptoChallengeAuthenticationScheme class
	* @param objSetting (AuthenticationSchemeSetting)
	* @return AuthenticationScheme (Object)
	*/
	public static AuthenticationScheme getInstance(
			AuthenticationSchemeSetting objSetting)
	{
		// Every call builds a new scheme; instances are not shared.
		return new CryptoChallengeAuthenticationScheme(objSetting);
	}
	
	/**
	 * Performs the Authentication of the User
	 * @param objAuthReq
	 * @param objAuthResp
	 * @return
	 * Response Object containing the result of Authentication
	 */
	public Response authenticate(AuthenticationRequest objAuthReq,
			AuthenticationResponse objAuthResp) throws UnsupportedCredentialType {
		// Only requests for the credential name this scheme was configured with are accepted; any
		// other name is thrown back to the caller rather than answered with an error response.
		if(!objAuthReq.getCredentialName().equals(strCredentialName))
			throw new UnsupportedCredentialType("The "+getClass().getName()+
					" does not support the presented Credential Type i.e.,"+
					objAuthReq.getCredentialName());
		Response objResponse = new Response();// The response of the authentication.
		StringBuffer sbPolicy = null;
		// Auth info of any type other than Hashtable falls through to the generic
		// INPUT_PARAMETERS_INCORRECT response below.
		if(objAuthReq.getAuthInfo() instanceof Hashtable)
		{
			Hashtable hCredential = (Hashtable)objAuthReq.getAuthInfo();
			Enumeration e ; //For getting the Enumeration for Check for the Empty Values
			// Both keys must be present; a missing key is reported as incorrect input, not as an
			// empty id or value.
			if(hCredential.containsKey("Credentialid") && hCredential.containsKey("CredentialValue"))
			{
				String strKey; //For getting the Key values from the hashtable.
				/*To check that no key in the supplied information is empty,
				* and that both the credential Id and the Credential Value are supplied by the User.
				* if even one of them is empty then an error response is returned*/
				e = hCredential.keys();
				// Any key that is an empty string rejects the whole request, even if both required
				// entries are filled.
				while( e.hasMoreElements() ) 
				{
					  strKey = (String)e.nextElement();
					  				  
					  if("".equals(strKey))
					  {
						  AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid input supplied by user",
								 															5);
						  objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT);	
						  objResponse.setMessage("Invalid parameters supplied by user.");
						  return objResponse;
					  }
				}
				//checking for the Null values
				if("".equals((String)hCredential.get("Credentialid")) ||((String)hCredential.get("Credentialid")) == null)
				{	
					AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty credential Id  supplied by user",
																				5);
					objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_ID_SUPPLIED);
					objResponse.setMessage("Null or Empty Credential id supplied by user.");
					return objResponse;
				}
				// Each check returns on its own, so an empty id is reported before the value is
				// looked at.
				if("".equals((String)hCredential.get("CredentialValue"))||((String)hCredential.get("CredentialValue")) == null)
				{
					AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty credential value supplied by user",
							5);
					objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE);
					objResponse.setMessage("Null or Empty Credential value supplied by user.");
					return objResponse;
				}
				
				objResponse = performAuthentication(objAuthReq, objAuthResp, hCredential);
				return objResponse;
			}
			else
			{
				AuthenticationAndAuthorizationService.getLogger().writeToLog(
											"Invalid parameters supplied by user.", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT);	
				objResponse.setMessage("Invalid parameters supplied by user.");
				return objResponse;
			}
		}
		AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid credential value supplied by user",
				5);
		objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT);
		objResponse.setMessage("Invalid parameters supplied by user.");
		return objResponse;
	}//end authenticate method()
	
	
	/**
	 * Runs the store lookups in a fixed order: signing certificate ids, the supplied credential's
	 * status, the signing certificate's status, both CredentialInfo objects, then verification.
	 * The first failing step decides the error returned.
	 */
	private Response performAuthentication(AuthenticationRequest objAuthReq,
			AuthenticationResponse objAuthResp, Hashtable hCredential)
	{
		Response objResponse = new Response();// The response of the authentication.
		String strStatus = null;// To get the Status of the Credential Id.
		String strStatusForCert = null;//To get the Status of the Certificate.
		StringBuffer sbPolicy = null;
		CredentialInfo objCI,objCInfo;/* The Credential Information object for the
		* Signing Certificate and the Credential Information object for the
		* credential specified by the user.*/
		String strCredentialId = (String)hCredential.get("Credentialid");
		//To get the Ids of the Signing Certificate first.
		String arrIds[] = null;
		// The first id returned is taken as the user's signing certificate in every later step.
		try
		{
			//To get the credential Id of the Signing Certificate for this user.
			arrIds = getCredentialIds(objAuthReq.getRegistrationId(),"SigningCert");
		}
		catch(NoSuchUserException e)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog("The user "+objAuthReq.getRegistrationId()+
					" does not exist",5);
			objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST);
			objResponse.setMessage("The user specified does not exist");
			return objResponse;
		}
		catch(NoSuchActiveCredential e)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog("Credential of this type not allowed for this user - "+
					objAuthReq.getRegistrationId() , 5);
			objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE.intValue());
			objResponse.setMessage("Credential of this type not allowed for this user");
			return objResponse;
					
		}
		catch(StoreInstantiationException e)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog(e.toString(), 5);
			// getCredentialIds failures that wrap a NullPointerException are reported as a missing
			// signing credential; every other store failure is reported as the service being
			// unavailable.
			if(e.getCause() instanceof NullPointerException)
			{
				AuthenticationAndAuthorizationService.getLogger().writeToLog("No such credential for user.",
						                                                     5);
				objResponse.setError(SSFErrors.CREDENTIAL_NOT_FOUND);
				objResponse.setMessage("Signing credential not found for user.");
				return objResponse;
			}
			objResponse.setError(SSFErrors.STORE_ACCESS_ERROR);
			objResponse.setMessage("The service is currently unavailable.");
			return objResponse; 
		}
		
		/* To get the Credential Status for the credential specified by the user.*/
		
		try
		{
			/*To get the status for the Credential Id specified by the user for
			 * the respective user*/
			strStatus = fetchCredentialStatusFromStore(objAuthReq.getRegistrationId(),strCredentialId);
			
		}
		catch(NoSuchUserException e)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog("The user "+objAuthReq.getRegistrationId()+
														" does not exist",5);
			objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST);
			objResponse.setMessage("The user specified does not exist");
			return objResponse;
		}
		catch(NoSuchEntryException e)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog(e.toString(),5);
			objResponse.setError(SSFErrors.CREDENTIAL_NOT_FOUND);
			objResponse.setMessage("Invalid Input for Credential Id.");
			return objResponse;
			
		}
		catch(StoreInstantiationException e)
		{
		AuthenticationAndAuthorizationService.getLogger().writeToLog(e.toString(),5);
		objResponse.setError(SSFErrors.STORE_ACCESS_ERROR);
		objResponse.setMessage("The service is currently unavailable.");	
		return objResponse;
		}

		/*To get the status of the Signing Certificate for the CryptoUser*/
		try
		{
		/*This method fetches the Status of the Signing Certificate*/
			strStatusForCert = fetchAuthCredStatusForCrypto(objAuthReq.getRegistrationId(), 
												arrIds[0], "SigningCert");
			objCI=null;
			objCInfo=null;
		}
		
		catch(NoSuchUserException e)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog("The user "+objAuthReq.getRegistrationId()+
						" does not exist",5);
			objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST);
			objResponse.setMessage("The user specified does not exist");
			return objResponse;
		}
		catch(NoSuchEntryException e)
		{			
			AuthenticationAndAuthorizationService.getLogger().writeToLog(e.toString(),5);
			objResponse.setError(SSFErrors.CREDENTIAL_NOT_FOUND);
			objResponse.setMessage("Signing certificate not found for user - "+objAuthReq.getRegistrationId());
			return objResponse;
		}
		catch(StoreInstantiationException e)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog(e.toString(),5);
			objResponse.setError(SSFErrors.STORE_ACCESS_ERROR);
			objResponse.setMessage("The service is currently unavailable.");
			return objResponse;
		}
		
		
		/*To get the Credential Information Object for the User.*/
		try
		{
			/*Getting the Signing Certificate for the crypto user*/
			objCI = fetchSigningCredForCryptoUser(objAuthReq.getRegistrationId(), 
									arrIds[0], "SigningCert");
			/*Getting the credential specified by the crypto user*/
			objCInfo = fetchCredentialFromStore(objAuthReq.getRegistrationId(), strCredentialId);
		}
		
		catch(NoSuchUserException e)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog("The user "+objAuthReq.getRegistrationId()+
										" does not exist",5);
			objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST);
			objResponse.setMessage("The user specified does not exist");
			return objResponse;
		}
		catch(NoSuchEntryException e)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog(e.toString(),5);
			objResponse.setError(SSFErrors.CREDENTIAL_NOT_FOUND);
			objResponse.setMessage("Invalid input for credential id.");
			return objResponse;
		}
		catch(StoreInstantiationException e)
		{
			AuthenticationAndAuthorizationService.getLogger().writeToLog(e.toString(),5);
			objResponse.setError(SSFErrors.STORE_ACCESS_ERROR);
			objResponse.setMessage("The service is currently unavailable.");
			return objResponse;
		}
		
		/*To check if the signing Certificate is Expired or Not.*/
		if(objCI.getLifeOfCredential()<=0)
		{
			/*To mark the Signing Certificate as Expired*/
			MarkCredentialAsExpired(objAuthReq.getRegistrationId(),arrIds[0], "SigningCert");
			AuthenticationAndAuthorizationService.getLogger().writeToLog( "The Credential for the User "+
					objAuthReq.getRegistrationId() +" has expired", 5);
			objResponse.setError(SSFErrors.CREDENTIAL_STATUS_EXPIRED);
			objResponse.setMessage("User Credential expired.");
			return objResponse;
		}
		
		try
		{

			// The signing certificate and the stored credential value are added to the request's
			// own auth-info table under "X509Certificate" and "Hash Value", so the caller's
			// Hashtable holds these two extra entries afterwards.
			String strStoredData = (String)objCInfo.getCredential().getCredentialValue();//For the CredentialInfo object.
			X509CertCredential objCertCredential = (X509CertCredential)objCI.getCredential();
			X509Certificate objCertInRequest = objCertCredential.getCertificate();
			hCredential.put("X509Certificate",objCertInRequest);
			hCredential.put("Hash Value",strStoredData);
			/*Verifying the Signing Certificate*/
			objResponse = Utilities.verifyPKCS7Credential(hCredential);
			/*Verification of Signing Certificate Successful*/
			if(objResponse.getError() == SSFErrors.VERIFICATION_SUCCESS.intValue())
			{
				/*Checking if Signing Certificate is Active or not*/
	
				if(!strStatusForCert.equals("active"))
				{
					AuthenticationAndAuthorizationService.getLogger().writeToLog(
										"The signer certificate is not valid",5);
					objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE);
					objResponse.setMessage("Certificate for the user is not valid");
					return objResponse;
				}
				
			}
			else
			{
				/*Obtaining the Policy Status*/
				sbPolicy = new StringBuffer();
				// A failed verification deactivates the user's credential only under the "On First
				// Attempt" policy; under any other policy the credential stays usable for another
				// try.
				CryptoChallengeCredential.getPolicyStatus(strCredentialName,sbPolicy);
				String strPolicyStatus = sbPolicy.toString();
				if(strPolicyStatus.equals("On First Attempt"))
				{
					MarkCredentialAsInactive(objAuthReq.getRegistrationId(),(String)hCredential.get("Credentialid"),strCredentialName);
					AuthenticationAndAuthorizationService.getLogger().writeToLog( "The credential for the user "+
							objAuthReq.getRegistrationId() +" has been inactivated - " + strPolicyStatus, 5);
				}
				
				// The verification message is logged before the generic failure message replaces
				// it, so the log keeps the specific reason while the user sees only the generic
				// one.
				AuthenticationAndAuthorizationService.getLogger().writeToLog(objResponse.getMessage(), 5);
				objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE);
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.AUTHENTICATION_FAILURE));
				return objResponse;
			}
			
			
			/*Credential specified by the user is Active*/
			if(strStatus.equals("active"))
			{
				
				/*To check if the Credential is expired or not.*/
				if(objCInfo.getLifeOfCredential()<=0)
				{	
					MarkCredentialAsExpired(objAuthReq.getRegistrationId(),strCredentialId,strCredentialName);
					AuthenticationAndAuthorizationService.getLogger().writeToLog( "The credential for the user "+
							objAuthReq.getRegistrationId() +" has expired", 5);
					objResponse.setError(SSFErrors.CREDENTIAL_STATUS_EXPIRED);
					objResponse.setMessage("User credential expired.");
					return objResponse;
				}
				
				/*Setting the objResponse if the Signing Certificate and the Credential are both Active*/
				objResponse.setError(SSFErrors.SUCCESS);
				objResponse.setMessage("Authentication Success");
				// The days to expiry come from the signing certificate, not from the user's
				// credential.
				objAuthResp.setDaysToExpiry(objCI.getLifeOfCredential());
				// The policy is looked up again after success. Both "On Successful Authentication"
				// and "On First Attempt" deactivate the credential, so it can be used only once.
				// The response is already SUCCESS here, but a CredentialUpdationException from the
				// lookup or the marking replaces it with AUTHENTICATION_FAILURE.
				sbPolicy = new StringBuffer();
				CryptoChallengeCredential.getPolicyStatus(strCredentialName,sbPolicy);
				String strPolicyStatus = sbPolicy.toString();
				/*Marking the Credential as Inactive*/
				if(strPolicyStatus.equals("On Successful Authentication") || strPolicyStatus.equals("On First Attempt"))
				{
					MarkCredentialAsInactive(objAuthReq.getRegistrationId(),(String)hCredential.get("Credentialid"), strCredentialName);
					AuthenticationAndAuthorizationService.getLogger().writeToLog( "The credential for the user "+
							objAuthReq.getRegistrationId() +" has been inactivated - " + strPolicyStatus, 5);
				}
			}
			else 
			/*user Credential ID is not Active, So We are returning the error code according to the status.*/
			{
				// A status outside these four values leaves the response exactly as
				// verifyPKCS7Credential returned it.
				if(strStatus.equals("onetime"))
				{
					AuthenticationAndAuthorizationService.getLogger().writeToLog("The credential for the user "+
							objAuthReq.getRegistrationId() +
							" has been reset and needs to be regenerated.", 5);
					objResponse.setError(SSFErrors.CREDENTIAL_RESET_BY_ADMIN);
					objResponse.setMessage("User credential reset.");
				}
				else if(strStatus.equals("revoked"))
				{
					AuthenticationAndAuthorizationService.getLogger().writeToLog("The credential for the user "+
							 objAuthReq.getRegistrationId()+" has been deleted.", 5);
					objResponse.setError(SSFErrors.CREDENTIAL_STATUS_REVOKED);
					objResponse.setMessage("User credential revoked.");
				}
				else if(strStatus.equals("suspended"))
				{
					AuthenticationAndAuthorizationService.getLogger().writeToLog("The credential for the user "+
							objAuthReq.getRegistrationId()+" has been suspended.", 5);
					objResponse.setError(SSFErrors.CREDENTIAL_STATUS_SUSPENDED);
					objResponse.setMessage("User credential inactive.");
				}
				else if(strStatus.equals("expired"))
				{
					AuthenticationAndAuthorizationService.getLogger().writeToLog("The credential for the user "+
							objAuthReq.getRegistrationId()+ " has expired", 5);
					objResponse.setError(SSFErrors.CREDENTIAL_STATUS_EXPIRED);
					objResponse.setMessage("User credential expired.");
				}
			}
		}
		/*the stored credential or the supplied information has an unexpected type*/
		catch(ClassCastException ex)
		{
				AuthenticationAndAuthorizationService.getLogger().writeToLog(
												"The authentication information supplied by the user "+
												objAuthReq.getRegistrationId()+ " is invalid.", 5);
				objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE);
				objResponse.setMessage("Invalid authentication information supplied.");
		}
		catch(CredentialUpdationException ex)
		{
			
				// This also covers a failure while marking a credential inactive or expired, and
				// it overrides any result set earlier, including SUCCESS.
				AuthenticationAndAuthorizationService.getLogger().writeToLog(
												"The authentication information supplied by the user "+
												objAuthReq.getRegistrationId()+" could not be validated" +
														" by the service.", 5);
				objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE);
				objResponse.setMessage("Error getting Policy information");
		}
		return objResponse;
	}
	
	
	/* To get the CredentialInfo Object for the Signing Credential of the Crypto User*/
	CredentialInfo fetchSigningCredForCryptoUser(String strRegistrationId, String strCredentialId,
            String strCredentialName) throws StoreInstantiationException,NoSuchUserException, NoSuchEntryException
	{
		UserAndCredentialStoreService objUCSService = null;
		CredentialTypeImpl objCredTypeImpl = null;
		try 
		{
			objUCSService = new UserAndCredentialStoreService(false);
			StoreAccessor objUserStoreAccessor = objUCSService.getUserInfoStoreAccessor();
			if (AuthenticationAndAuthorizationService.getCheckUser() && !objUserStoreAccessor.checkIfUserExists(strRegistrationId)) 
				throw new NoSuchUserException();
			
			// The credential id must belong to this user under the given credential name; the
			// user-existence check above only runs when getCheckUser() is on.
			if(!objUserStoreAccessor.checkIfCredentialIdisValid(strRegistrationId, strCredentialName, strCredentialId))
				throw new NoSuchEntryException();
			StoreAccessor objInternalStoreAccessor = objUCSService.getInternalDBAccessor();
			// The credential type info from the internal database is needed by the credential
			// store accessor to build the CredentialInfo.
			objCredTypeImpl = objInternalStoreAccessor.getCredentialNameInfo(strCredentialName);
			StoreAccessor objAccessor = objUCSService.getCredentialStoreAccessor(strCredentialName);
		
			return objAccessor.getCredentialInfo(strRegistrationId, strCredentialName, strCredentialId, objCredTypeImpl);
		} 
		
		catch (NullPointerException ex) 
		{
			// A NullPointerException anywhere in the lookup is wrapped with itself as the cause.
			throw new StoreInstantiationException(ex);
		} 
			
		catch (Exception ex) 
		{
			// The two checked lookup failures are rethrown as new exceptions with fixed messages;
			// every other failure is wrapped as a store error.
			if(ex instanceof NoSuchUserException)
				throw new NoSuchUserException("The user specified does not exist");
			else if(ex instanceof NoSuchEntryException)
				throw new NoSuchEntryException("No such credential");
			else
				throw new StoreInstantiationException(ex);
		}        
	}
	
	/*To get the Status of the given Credential of the Crypto User*/
	String fetchAuthCredStatusForCrypto(String strRegistrationId,String strCredentialId,String strCredentialName)
                                        throws NoSuchEntryException,StoreInstantiationException,NoSuchUserException 
	{

		UserAndCredentialStoreService objUCSService = null;
		try
		{
			// getCredentialStatus fills these buffers; only the status is returned, and the reason
			// is dropped. The sizes are only initial capacities.
			StringBuffer status = new StringBuffer(50);//For getting the status of the Credential.
			StringBuffer reason = new StringBuffer(200);
			objUCSService = new UserAndCredentialStoreService(false);
			StoreAccessor objUserStoreAccessor = objUCSService.getUserInfoStoreAccessor();
			if (AuthenticationAndAuthorizationService.getCheckUser() && !objUserStoreAccessor.checkIfUserExists(strRegistrationId))
				throw new NoSuchUserException();
			objUserStoreAccessor.getCredentialStatus(strRegistrationId, strCredentialName, strCredentialId, status,reason);
			return status.toString();
		}
		catch(NullPointerException ex)
		{
			// A NullPointerException here is treated as the database being unreachable.
			throw new StoreInstantiationException("Check if Database Is Up.",ex);
		}
		catch(NoSuchUserException ex)
		{
			// These catches must stay ahead of catch(Exception), since Java rejects a subclass
			// catch placed after its superclass.
			throw new NoSuchUserException("The user specified does not exist");
		}
		catch(NoSuchEntryException ex)
		{
			throw new NoSuchEntryException(ex.getMessage());
		}
		catch(Exception ex)
		{
			throw new StoreInstantiationException(ex);
		}
	  
	}

}
