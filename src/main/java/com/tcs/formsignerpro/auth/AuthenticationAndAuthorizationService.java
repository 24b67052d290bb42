/*
 * Routes authentication requests to pluggable schemes chosen by credential name. It also generates
 * and looks up grid cells, reads authentication details, lists locked credentials and hands
 * authorization to a scheme. A constructor must run first: loadConfig() reads the configuration
 * and builds two maps, credential name to scheme name and scheme name to a scheme instance made
 * through a static getInstance method. The constructor then sets up the static logger and store
 * accessors, which the request methods use without a null check. authenticate() copies the
 * matching scheme setting into static fields, which schemes read through the static getters while
 * the request runs. generateCellsForAuthentication() saves a comma-separated cell list that
 * fetchCellsForAuthentication() later returns.
 */
package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.AuthenticationInfo;
import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.AuthorizationRequest;
import com.tcs.formsignerpro.AuthorizationResponse;
import com.tcs.formsignerpro.Constants;
import com.tcs.formsignerpro.CredentialInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.Service;
import com.tcs.formsignerpro.UserRegistrationInfo;
import com.tcs.formsignerpro.credentialmanagement.CredentialManagementService;
import com.tcs.formsignerpro.credentialmanagement.CredentialTypeImpl;
import com.tcs.formsignerpro.exceptions.InitializationException;
import com.tcs.formsignerpro.exceptions.UnsupportedCredentialType;
import com.tcs.formsignerpro.interfaces.AuthenticationAndAuthorizationInterface;
import com.tcs.formsignerpro.log.LoggerClient;
import com.tcs.formsignerpro.ssfconfig.AuthenticationAndAuthorizationConfig;
import com.tcs.formsignerpro.ssfconfig.AuthenticationSchemeSetting;
import com.tcs.formsignerpro.ssfconfig.ChallengeQuesPolicy;
import com.tcs.formsignerpro.ssfconfig.ConfigReader;
import com.tcs.formsignerpro.ssfconfig.CryptographicServicesConfig;
import com.tcs.formsignerpro.ssfconfig.CustomLDAPPolicy;
import com.tcs.formsignerpro.ssfconfig.GridPolicy;
import com.tcs.formsignerpro.ssfconfig.OCSPSettings;
import com.tcs.formsignerpro.ssfconfig.PFXPolicy;
import com.tcs.formsignerpro.ssfconfig.PasswordPolicy;
import com.tcs.formsignerpro.ssfconfig.RandomNoOTPPolicy;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import com.tcs.formsignerpro.ssfconfig.SafeWordPolicy;
import com.tcs.formsignerpro.ssfconfig.SignChallengePolicy;
import com.tcs.formsignerpro.ssfconfig.X509CertificatePolicy;
import com.tcs.formsignerpro.ssfconfig.exceptions.ConfigFailureException;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.UserAndCredentialStoreService;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchActiveCredential;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchUserException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.StoreInstantiationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.StoreNotFoundException;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.List;

/**
 * Front door for authentication, grid-cell handling and authorization. Configuration, the logger
 * and the store accessors are static. Every constructor and every authenticate() call overwrites
 * them, and all instances and threads see the last value written. authenticate() calls run one at a
 * time, so each scheme reads the settings of its own request.
 */
public class AuthenticationAndAuthorizationService extends Service implements AuthenticationAndAuthorizationInterface
{
	// Config Settings
	AuthenticationAndAuthorizationConfig objConfig = null;
	/**
	 * Maps each configured credential name to its scheme name, filled by loadConfig() in list
	 * order, so when two settings share a credential name the later one wins. Lookups are exact
	 * and case-sensitive. Hashtable rejects null keys and values, so a setting with a null
	 * credential or scheme name makes loadConfig() fail.
	 */
	Hashtable hAuthSchemeCredentialMapping = new Hashtable(2);
	/**
	 * Maps each scheme name to the scheme instance returned by its getInstance method; settings
	 * that share a scheme name leave only the instance built for the last of them.
	 */
	Hashtable hAuthSchemes = new Hashtable(2);
	/**
	 * Shared logger, null until a constructor that builds it has run.
	 */
	static LoggerClient objLogger = null;
	/**
	 * Whether generateCellsForAuthentication() checks the user's existence, status and allowed
	 * credentials; loadConfig() sets it from the configuration.
	 */
	static boolean bCheckUser = true;
	/**
	 * This and the three fields below hold the values of the setting last applied by
	 * authenticate(); the initial values stand until the first request.
	 */
	static String strAuthMode = "Credentialid";
	static boolean bCheckRole = false;
	static boolean bAutoUnlockAccount = false;
	static String strTimeToUnlock = "1D";
	/**
	 * OCSP responder address and trusted certificate. loadConfig() changes them only when the
	 * configuration gives a non-null value, so an absent entry keeps the earlier value, which is
	 * empty at first.
	 */
	static String strOCSPURL = "";
	static String strTrustedCert = "";
	/**
	 * Replaced together by getStoreAccessors(). The user store answers existence and credential-id
	 * checks, and the internal store answers whether a credential is allowed for the user's roles.
	 */
	static StoreAccessor objUserStoreAccessor = null;
	static StoreAccessor objInternalStoreAccessor = null;
	/**
	 * Store service that hands out the per-credential accessors used to save and read grid cells
	 * and authentication details.
	 */
	static UserAndCredentialStoreService objUCSService;
	/**
	 * Scheme name for the credential of the current authenticate() request; null before any
	 * request and when the credential name has no mapping.
	 */
	static String strAuthenticationSchemeName;

	/**
	 * Builds a new store service and replaces the three static store references from it. If a
	 * StoreNotFoundException comes from either accessor getter, objUCSService has already been
	 * replaced while the accessors keep their old values. That error is logged and rethrown
	 * wrapped; other exceptions pass straight to the caller.
	 */
	private void getStoreAccessors() throws StoreNotFoundException
	{
		objLogger.writeToLog("Getting access to store", 3);
		try
		{
			objUCSService = new UserAndCredentialStoreService();
			objUserStoreAccessor = objUCSService.getUserInfoStoreAccessor();
			objInternalStoreAccessor = objUCSService.getInternalDBAccessor();
		}
		catch (StoreNotFoundException e)
		{
			objLogger.writeToLog(e.toString(), 6);
			objLogger
					.writeToLog(SSFErrors.getMessage(SSFErrors.STORE_ACCESS_ERROR), 6);
			throw new StoreNotFoundException("Failed to access database", e);
		}
	}

	/**
	 * For use by the schemes; both accessors are null until a constructor has run
	 * getStoreAccessors().
	 */
	protected static StoreAccessor getUserStoreAccessor()
	{
		return objUserStoreAccessor;
	}

	protected static StoreAccessor getInternalStoreAccessor()
	{
		return objInternalStoreAccessor;
	}

	/**
	 * The order matters: loadConfig() supplies the logger settings, and getStoreAccessors() writes
	 * to the logger. The CredentialManagementService and SSFErrors objects are built and not kept.
	 * Any failure, including a scheme that cannot be created, becomes a ConfigFailureException.
	 */
	public AuthenticationAndAuthorizationService() throws ConfigFailureException
	{
		try
		{
			loadConfig();
			objLogger = new LoggerClient(this.getServiceName(), objConfig.getLoggerSettings(), false);
			objLogger.writeToLog("AuthenticationAndAuthorizationService invoked.", 3);
			getStoreAccessors();
			new CredentialManagementService(false);
			new SSFErrors();
		}
		catch (Exception e)
		{
			// The logger may exist from an earlier instance even when this one failed before
			// creating its own; on a first failed construction the error goes unlogged.
			if (objLogger != null)
				objLogger.writeToLog(e.toString(), 6);
			throw new ConfigFailureException(e);
		}
	}

	/**
	 * With false, only the configuration and this instance's scheme maps are loaded. The logger,
	 * store accessors and other shared services keep whatever an earlier construction left, which
	 * is null if none ran.
	 */
	public AuthenticationAndAuthorizationService(boolean bAuthServiceInitialization)
			throws ConfigFailureException
	{
		try
		{

			loadConfig();
			if (bAuthServiceInitialization)
			{
				objLogger = new LoggerClient(this.getServiceName(), objConfig.getLoggerSettings(), false);
				objLogger.writeToLog("AuthenticationAndAuthorizationService invoked.", 3);
				getStoreAccessors();
				new CredentialManagementService(false);
				new SSFErrors();
			}
		}
		catch (Exception e)
		{
			if (objLogger != null)
				objLogger.writeToLog(e.toString(), 6);
			throw new ConfigFailureException(e);
		}
	}

	/**
	 * Reads the configuration from a file or an XML string, as SSFConfig selects, then refreshes
	 * the OCSP and check-user statics and registers every scheme setting. Entries are added to the
	 * two maps without clearing them, so calling this again keeps entries for credential names
	 * that have left the configuration. The first scheme that cannot be built stops the loop, and
	 * every failure reaches the caller as InitializationException.
	 */
	public void loadConfig() throws InitializationException
	{
		try
		{
			SSFConfig objConf;
			if (SSFConfig.isConfigAsFile())
			{
				objConf = ConfigReader.readConfig(SSFConfig.getConfigFileLocation());
			}
			else
			{
				objConf = ConfigReader.readConfigFromXMLString(SSFConfig.getConfigString());
			}
			if (objConf == null)
			{
				throw new InitializationException("Unable to read the config file.");
			}
			// If this returns null, the isCheckUser() call below throws, and the outer catch wraps
			// that failure.
			objConfig = objConf.getAuthenticationAndAuthorizationConfig();
			CryptographicServicesConfig objCryptoConfig = objConf.getCryptographicServicesConfig();

			// Missing crypto or OCSP sections are replaced by default objects, so the OCSP reads
			// below need no null checks.
			if (objCryptoConfig == null)
			{
				objCryptoConfig = new CryptographicServicesConfig();
			}
			OCSPSettings objOCSPSettings = objCryptoConfig.getOCSPSettings();
			if (objOCSPSettings == null)
			{
				objOCSPSettings = new OCSPSettings();
			}
			if (objOCSPSettings.getOCSPURL() != null)
				strOCSPURL = objOCSPSettings.getOCSPURL();
			if (objOCSPSettings.getTrustedCert() != null)
				strTrustedCert = objOCSPSettings.getTrustedCert();
			bCheckUser = objConfig.isCheckUser();
			setCheckUser(bCheckUser);
			List arrListOfSchemes = objConfig.getAuthenticationSchemeSetting();
			AuthenticationSchemeFactory objFactory = new AuthenticationSchemeFactory(arrListOfSchemes);
			// A null scheme list gives zero iterations. Loading then succeeds, but no credential
			// name has a scheme, so every authenticate() call ends in the not-supported branch.
			int iarrListOfSchemesSize = 0;
			if (arrListOfSchemes != null)
			{
				iarrListOfSchemesSize = arrListOfSchemes.size();
			}
			for (int i = 0; i < iarrListOfSchemesSize; i++)
			{
				AuthenticationSchemeSetting objSetting = (AuthenticationSchemeSetting) arrListOfSchemes
						.get(i);
				hAuthSchemeCredentialMapping.put(objSetting.getCredentialName(), objSetting
						.getSchemeName());
				try
				{
					// The factory, built from the same list, turns a scheme name into the scheme's
					// class.
					Class objClass = objFactory.getAuthenticationScheme(objSetting.getSchemeName());
					// Looks up a public static getInstance taking one AuthenticationSchemeSetting;
					// the full class name resolves to the imported AuthenticationSchemeSetting
					// type.
					Method objMethod = objClass.getMethod("getInstance",
							new Class[]
							{
								Class
										.forName("com.tcs.formsignerpro.ssfconfig.AuthenticationSchemeSetting")
							});
					// For a static method the receiver argument is ignored, so passing objMethod
					// has no effect. A missing method, a failing getInstance or a result that is
					// not an AuthenticationScheme lands in the catch below.
					AuthenticationScheme objScheme = (AuthenticationScheme) objMethod.invoke(objMethod,
							new Object[]
							{
								objSetting
							});
					hAuthSchemes.put(objSetting.getSchemeName(), objScheme);
				}
				catch (Exception ex)
				{
					// The scheme name goes into the message; the outer catch wraps this exception
					// once more.
					throw new InitializationException("Could not initialize scheme "
							+ objSetting.getSchemeName(), ex);
				}
			}
		}
		catch (Exception e)
		{
			throw new InitializationException(e);
		}
	}

	/************************************************************************************
	 * Authentication and Authorization Service implementation begins from here
	 *************************************************************************************/

	public Response authenticate(AuthenticationRequest objAuthReq, AuthenticationResponse objAuthResponse)
	{
		// Checks run in order and the first failure is returned: null request or response, blank
		// registration id, blank credential name; whitespace-only values count as blank. Then,
		// under the class lock, the credential name is mapped to a scheme, the matching setting is
		// copied into the statics and the scheme produces the response. An unmapped name leaves
		// objAuthScheme null, so the scheme call throws NullPointerException and the caller gets
		// AUTHENTICATION_FAILURE with a not-supported message. For example, a request for
		// "password" ends that way when only "Password" is configured, because the lookup is
		// case-sensitive.
		objLogger.writeToLog("Received request to authenticate an user", 3);
		AuthenticationScheme objAuthScheme = null;
		Response objResponse = new Response();
		String strCredentialName = null;

		if (objAuthReq == null || objAuthResponse == null)
		{
			objLogger.writeToLog("Received request to authenticate with null input ", 5);
			objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
			objResponse.setMessage("Null Input Supplied");
			return objResponse;
		}
		else if (objAuthReq.getRegistrationId() == null || "".equals(objAuthReq.getRegistrationId().trim()))
		{
			objLogger.writeToLog("Null or Empty Input Supplied for Registration Id ", 5);
			objResponse.setError(SSFErrors.EMPTY_USER_NAME_SUPPLIED.longValue());
			objResponse
					.setMessage("Null or Empty Input Supplied for Registration Id");
			return objResponse;
		}
		else if (objAuthReq.getCredentialName() == null || "".equals(objAuthReq.getCredentialName().trim()))
		{
			objLogger.writeToLog("Null or Empty Input Supplied for Credential Name ", 5);
			objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_NAME_SUPPLIED.longValue());
			objResponse
					.setMessage("Null or Empty Input Supplied for Credential Name");
			return objResponse;
		}
		else
		{
			try
			{
				// The static settings below hold until the scheme has read them: one request at a time.
				synchronized (AuthenticationAndAuthorizationService.class)
				{
				// Retrieving the authentication scheme to utilize its
				// authenticate() method.
				objAuthScheme = (AuthenticationScheme) hAuthSchemes.get((String) hAuthSchemeCredentialMapping
						.get(objAuthReq.getCredentialName()));
				// Published before the scheme runs so it can read getAuthenticationSchemeName();
				// an unmapped name stores null.
				setAuthenticationSchemeName((String) hAuthSchemeCredentialMapping.get(objAuthReq
						.getCredentialName()));
				int iLen = 0;
				String strFetchedcredentialName = null;
				strCredentialName = objAuthReq.getCredentialName();
				// The list is read from the configuration on every call rather than from the maps.
				List arrListOfSchemes = objConfig.getAuthenticationSchemeSetting();
				if (arrListOfSchemes != null)
				{
					iLen = arrListOfSchemes.size();
				}
				// Loop for fetching the details associated with the credential
				// type
				boolean bSet = false;
				// Only the first setting whose credential name matches exactly, case included, is
				// applied. It overwrites the static role, auth-mode, auto-unlock and unlock-time
				// values that the scheme reads through the static getters.
				for (int i = 0; i < iLen; i++)
				{
					AuthenticationSchemeSetting objSetting = (AuthenticationSchemeSetting) arrListOfSchemes
							.get(i);
					strFetchedcredentialName = objSetting.getCredentialName();
					// Exact match, like the Hashtable lookup above. When two settings share a
					// credential name, the map holds the later one's scheme while this loop
					// applies the earlier one's values. With no match, the statics keep the
					// previous request's values.
					if (strCredentialName.equals(strFetchedcredentialName))
					{
						bSet = true;
						bCheckRole = objSetting.getCheckForRole();
						setCheckRole(bCheckRole);
						String strAuthMode = objSetting.getAuthMode();
						// Only "Credentialid" or "Credentialname", ignoring case, are passed to
						// setAuthMode; a missing or other mode gives the default, "Credentialid".
						setAuthMode("Credentialid");
						if (strAuthMode != null && !"".equals(strAuthMode.trim()))
						{
							// An accepted value keeps its own case: a configured "CREDENTIALNAME"
							// is stored as "CREDENTIALNAME", while "Password" or a blank mode
							// leaves "Credentialid".
							if (strAuthMode.equalsIgnoreCase("Credentialid")
									|| strAuthMode.equalsIgnoreCase("Credentialname"))
							{
								setAuthMode(strAuthMode);
							}
						}
						// Writes the chosen mode to standard output on every matched request,
						// apart from the logger.
						System.out.println(getAuthMode());
						bAutoUnlockAccount = objSetting.getAutoUnlockAccount();
						setAutoUnlockAccount(bAutoUnlockAccount);
						// Stored exactly as the setting returns it, with no default applied here.
						strTimeToUnlock = objSetting.getTimeToUnlock();
						setTimeToUnlock(strTimeToUnlock);
					}
					if (bSet)
						break;
				}
				// The scheme's Response replaces the one created above. Leaving the block by an
				// exception releases the lock, and the three caught types are reported as
				// AUTHENTICATION_FAILURE.
				objResponse = objAuthScheme.authenticate(objAuthReq, objAuthResponse);
				}
			}
			// If the credential type requested for authentication is not
			// supported by the user.
			catch (UnsupportedCredentialType ex)
			{
				objLogger.writeToLog("Unsupported Credential Name - "
						+ objAuthReq.getCredentialName(), 5);
				objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
				objResponse.setMessage("Credential type "
						+ objAuthReq.getCredentialName() + " not supported for user "
						+ objAuthReq.getRegistrationId());
			}
			catch (ClassCastException ex)
			{
				// Any ClassCastException raised while the scheme runs is reported as wrong
				// authentication information from the user.
				objLogger.writeToLog("The user "
						+ objAuthReq.getRegistrationId()
						+ " has supplied incorrect authentication information.", 5);
				objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
				objResponse
						.setMessage("Incorrect authentication information supplied by the user.");
			}
			catch (NullPointerException ex)
			{
				// Reached for an unmapped credential name, and also for any NullPointerException
				// raised inside the scheme, which then gets the same not-supported message.
				objLogger
						.writeToLog("The credential name "
								+ objAuthReq.getCredentialName() + " is not supported.", 5);
				objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
				objResponse.setMessage("The credential name "
						+ objAuthReq.getCredentialName() + " is not supported.");
			}
			// Other runtime exceptions are not caught here and reach the caller.
			return objResponse;
		}

	}

	/**
	 * Produces grid-cell positions for a credential, returns them through sbAuthCells and saves
	 * them so fetchCellsForAuthentication() can return the same cells later. The credential's
	 * implementation and store accessor are resolved first. Then the inputs, the user (when the
	 * check-user setting is on) and the credential id are checked. Each failure maps to its own
	 * error code through the catches below, and nothing is saved unless every step passes.
	 */
	public Response generateCellsForAuthentication(String strRegistrationId, String strCredentialName,
			String strCredentialId, StringBuffer sbAuthCells)
	{
		StoreAccessor objCredStoreAccessor = null;
		Response objResponse = new Response();
		CredentialTypeImpl objImpl = null;
		Method objMethod = null;
		String strRandomNo = null;
		objLogger.writeToLog(
				"Received request to generate cell positions for authentication.", 3);
		try
		{
			try
			{
				// A null result and UnsupportedCredentialType both mean the name has no
				// implementation, and both give UNSUPPORTED_CREDENTIAL_TYPE.
				objImpl = CredentialManagementService.getImplementation(strCredentialName);
				if (objImpl == null)
				{
					objLogger.writeToLog("The credential name " + strCredentialName
							+ " supplied is not supported.", 5);
					objResponse.setError(SSFErrors.UNSUPPORTED_CREDENTIAL_TYPE.intValue());
					objResponse.setMessage("The credential name " + strCredentialName
							+ " supplied is not supported.");
					return objResponse;
				}

			}
			catch (UnsupportedCredentialType e)
			{
				objLogger.writeToLog("The credential name " + strCredentialName
						+ " supplied is not supported.", 5);
				objResponse.setError(SSFErrors.UNSUPPORTED_CREDENTIAL_TYPE.intValue());
				objResponse.setMessage("The credential name " + strCredentialName
						+ " supplied is not supported.");
				return objResponse;
			}

			// This accessor is used later only to save the generated cells.
			objCredStoreAccessor = objUCSService.getCredentialStoreAccessor(strCredentialName);

			// Checking the validity of the input parameters.
			if (strRegistrationId == null || "".equals(strRegistrationId.trim()))
			{
				objLogger.writeToLog(
						"Null or empty input supplied for Registration Id.", 5);
				objResponse.setError(SSFErrors.EMPTY_USER_NAME_SUPPLIED.longValue());
				objResponse.setMessage("Registration Id supplied is null or empty.");
				return objResponse;
			}
			else if (strCredentialName == null || "".equals(strCredentialName.trim()))
			{
				objLogger.writeToLog(
						"Null or empty input supplied for Credential Name.", 5);
				objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_NAME_SUPPLIED.longValue());
				objResponse
						.setMessage("Credential Name supplied is null or empty.");
				return objResponse;
			}
			else if (strCredentialId == null || "".equals(strCredentialId.trim()))
			{
				objLogger.writeToLog(
						"Null or empty input supplied for Credential Id.", 5);
				objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_ID_SUPPLIED.longValue());
				objResponse
						.setMessage("Credential Id supplied is null or empty.");
				return objResponse;
			}
			else if (sbAuthCells == null)
			{
				objLogger.writeToLog("Null input supplied for authentication cells.", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage("Null input supplied for authentication cells.");
				return objResponse;
			}

			// Performing check for the existence of the user
			UserRegistrationInfo objUserRegInfo = null;
			// With the check on, the request stops for a missing user, for an exact status of
			// "inactive" or "deleted", or for a credential that the internal store does not allow
			// for the user's roles. Any other status goes on. With the check off, none of these
			// are tested.
			if (getCheckUser())
			{
				objLogger
						.writeToLog("Checking user's existence.", 3);
				if (objUserStoreAccessor.checkIfUserExists(strRegistrationId))
				{
					objUserRegInfo = objUserStoreAccessor.getUserInfo(strRegistrationId);
					String[] saRoles = objUserRegInfo.getAllowedRoles();
					// Checking whether the user is inactive or not. If in
					// inactive status, it shall stop further processing.
					if (objUserRegInfo.getStatus().equals("inactive"))
					{
						objLogger.writeToLog("The user " + strRegistrationId + " is inactive.", 5);
						objResponse.setError(SSFErrors.USER_ALREADY_DEACTIVATED.longValue());
						objResponse.setMessage("The user " + strRegistrationId + " is inactive.");
						return objResponse;
					}
					// Checking whether the user is deleted or not. If deleted,
					// it shall stop further processing.
					else if (objUserRegInfo.getStatus().equals("deleted"))
					{
						objLogger.writeToLog("The user " + strRegistrationId + " has been deleted.", 5);
						objResponse.setError(SSFErrors.USER_ALREADY_DELETED.longValue());
						objResponse.setMessage("The user " + strRegistrationId + " is already deleted.");
						return objResponse;
					}
					else
					{
						if (!objInternalStoreAccessor.checkIfCredentialIsAllowed(strRegistrationId,
								strCredentialName, saRoles))
						{
							objLogger.writeToLog("The credential "
											+ strCredentialName
											+ " is not supported for the user "
											+ strRegistrationId + ".", 5);
							throw new NoSuchActiveCredential();
						}
					}
				}
				else
				{
					throw new NoSuchUserException();
				}
			}

			// Runs whether or not the user check is on: the credential id must belong to the user
			// for this credential name.
			if (!objUserStoreAccessor.checkIfCredentialIdisValid(strRegistrationId,
					strCredentialName, strCredentialId))
			{
				objLogger.writeToLog(
						strRegistrationId + " does not have a Credential"
						 + " with Name "
									+ strCredentialName + " and Id "
									+ strCredentialId + ".", 5);
				throw new NoSuchEntryException("No such credential");
			}

			objLogger.writeToLog("Received request to generate cell positions for "
							+ strCredentialName + " - " + strCredentialId + " for "
							+ strRegistrationId, 3);

			// Invoking the generateGridCellsForAuth() method of the
			// corresponding credential adaptor.
			Class objClass = Class.forName(objImpl.getCredentialType().getAdaptorclassname());
			objMethod = objClass.getMethod("generateGridCellsForAuth",
					new Class[]
					{
						Class.forName("java.lang.String")
					});
			strRandomNo = (String) objMethod.invoke(objMethod, new Object[]
			{
				strCredentialName
			});
			// A blank result reports DATA_STORE_ERROR, saves nothing and leaves sbAuthCells
			// unchanged.
			if (strRandomNo == null || "".equals(strRandomNo.trim()))
			{
				objLogger.writeToLog(
						"Error in generating the cells for authentication.", 5);
				objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
				objResponse.setMessage("Error in generating the cells for authentication.");
			}
			else
			{
				// Separating the cells by a comma
				int iStart = 0;
				int iEnd = 0;
				String strAuthCells = new String();
				// Every two characters form one cell. For "0312" the loop runs twice and builds
				// "03,12,", and the substring below drops the final comma to give "03,12". An odd
				// length drops the last character, so "03125" also gives "03,12". A one-character
				// result leaves the string empty; the substring below then throws
				// StringIndexOutOfBoundsException, and the general catch reports DATA_STORE_ERROR.
				for (int i = 0; i < strRandomNo.length() / 2; i++)
				{
					iStart = i * 2;
					iEnd = iStart + 2;
					strAuthCells += strRandomNo.substring(iStart, iEnd);
					strAuthCells += ",";
				}
				strAuthCells = strAuthCells.substring(0, strAuthCells.length() - 1);
				// Appends to whatever the caller's buffer already holds, and the whole buffer is
				// what gets saved: a buffer holding "x" before the call stores "x03,12".
				sbAuthCells.append(strAuthCells);
				objCredStoreAccessor.saveAuthCells(strRegistrationId, strCredentialName,
						strCredentialId, new String(sbAuthCells));
				objResponse.setError(SSFErrors.SUCCESS.intValue());
				objResponse.setMessage("Cells for grid authentication generated successfully.");
			}

		}
		 catch (StoreNotFoundException e)
			{
				objLogger.writeToLog("Unable to access the store. Check the store settings.", 5);
				objResponse.setError(SSFErrors.STORE_ACCESS_ERROR.longValue());
				objResponse.setMessage("Unable to access the store. Check the store settings.");
			}
		catch (NoSuchUserException e)
		{
			// Raised above when the user check is on and the user is absent.
			objLogger.writeToLog(
					SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST), 5);
			objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST));
		}

		catch (NoSuchActiveCredential e)
		{
			// Raised above when the internal store does not allow this credential for the user's
			// roles.
			objLogger.writeToLog("The credential "
					+ strCredentialName
					+ " is not supported for the user "
					+ strRegistrationId + ".", 5);
			objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE.intValue());
			objResponse.setMessage("The credential "
					+ strCredentialName
					+ " is not supported for the user "
					+ strRegistrationId + ".");
		}
		catch (NoSuchEntryException e)
		{
			// Raised above when the credential id does not belong to the user, or by a store
			// accessor.
			objLogger.writeToLog(
					"No credential exists in the store for the supplied inputs. " + e.toString(), 5);
			objResponse.setError(SSFErrors.CREDENTIAL_NOT_FOUND.intValue());
			objResponse.setMessage("No credential exists in the store for the supplied inputs.");
		}

		catch (NullPointerException e)
		{
			// A NullPointerException from a step outside the reflective call, such as a user
			// record with no status, is reported as DATA_STORE_ERROR, with the exception's message
			// when it has one.
			objLogger.writeToLog(
					"Unable to generate the cells for authentication. "
							+ SSFErrors.getMessage(SSFErrors.DATA_STORE_ERROR.intValue())
							+ " " + e.getMessage(), 5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.intValue());
			if (e.getMessage() != null)
			{
				objResponse.setMessage("Unable to generate the cells for authentication. "
						+ SSFErrors.getMessage(SSFErrors.DATA_STORE_ERROR.intValue())
						+ " " + e.getMessage());
			}
			else
			{
				objResponse.setMessage("Unable to generate the cells for authentication. "
						+ SSFErrors.getMessage(SSFErrors.DATA_STORE_ERROR.intValue()));
			}
		}
		 catch (DataFetchException e)
		{
			objLogger.writeToLog(
					"Unable to generate the cells for authentication. "
							+ SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
							+ " " + e.getMessage(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.intValue());
			if (e.getMessage() != null)
			{
				objResponse.setMessage("Unable to generate the cells for authentication. "
						+ SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
						+ " " + e.getMessage());
			}
			else
			{
				objResponse.setMessage("Unable to generate the cells for authentication. "
						+ SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue()));
			}

		}
		catch (Exception e)
		{
			// Everything else, including reflective failures, becomes DATA_STORE_ERROR; the
			// message is logged only after it has been set.
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.intValue());
			if (e.getMessage() != null)
				objResponse.setMessage("Unable to generate the cells for authentication. "
						+ e.getMessage());
			else
				objResponse.setMessage("Unable to generate the cells for authentication. ");
			objLogger.writeToLog(objResponse.getMessage(), 5);
		}
		return objResponse;
	}

	/**
	 * Returns, through sbAuthCells, the cell list that generateCellsForAuthentication() saved for
	 * this user and credential, unchanged, so it keeps its comma-separated form. Unlike
	 * generation, it makes no user, status or role checks. The accessor is obtained before the
	 * inputs are checked, so a store failure is reported as STORE_ACCESS_ERROR even when an input
	 * is blank.
	 */
	public Response fetchCellsForAuthentication(String strRegistrationId, String strCredentialName,
			String strCredentialId, StringBuffer sbAuthCells)
	{
		StoreAccessor objCredStoreAccessor = null;
		Response objResponse = new Response();
		objLogger.writeToLog(
				"Received request to fetch the cell positions for authentication.", 3);
		try
		{

			objCredStoreAccessor = objUCSService.getCredentialStoreAccessor(strCredentialName);
			// Checking the validity of the input parameters.
			if (strRegistrationId == null || "".equals(strRegistrationId.trim()))
			{
				objLogger.writeToLog(
						"Null or empty input supplied for Registration Id.", 5);
				objResponse.setError(SSFErrors.EMPTY_USER_NAME_SUPPLIED.longValue());
				objResponse
						.setMessage("Registration Id supplied is null or empty.");
				return objResponse;
			}
			else if (strCredentialName == null || "".equals(strCredentialName.trim()))
			{
				objLogger.writeToLog(
						"Null or empty input supplied for Credential Name.", 5);
				objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_NAME_SUPPLIED.longValue());
				objResponse
						.setMessage("Credential Name supplied is null or empty.");
				return objResponse;
			}
			else if (strCredentialId == null || "".equals(strCredentialId.trim()))
			{
				objLogger.writeToLog(
						"Null or empty input supplied for Credential Id.", 5);
				objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_ID_SUPPLIED.longValue());
				objResponse
						.setMessage("Credential Id supplied is null or empty.");
				return objResponse;
			}
			else if (sbAuthCells == null)
			{
				objLogger.writeToLog("Null input supplied for authentication cells.", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage("Null input supplied for authentication cells.");
				return objResponse;
			}

			objLogger.writeToLog("Received request to fetch cell positions for "
							+ strCredentialName + " - " + strCredentialId + " for "
							+ strRegistrationId, 3);

			String strAuthCells = objCredStoreAccessor.fetchAuthCells(strRegistrationId,
					strCredentialName, strCredentialId);
			// A blank stored value counts as a fetch failure and leaves the buffer untouched.
			if (strAuthCells == null || "".equals(strAuthCells.trim()))
			{
				objLogger.writeToLog("Error in fetching the cells for authentication.", 5);
				objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
				objResponse.setMessage("Error in fetching the cells for authentication.");
			}
			else
			{
				// Appended to any text already in the buffer.
				sbAuthCells.append(strAuthCells);
				objResponse.setError(SSFErrors.SUCCESS.intValue());
				objResponse.setMessage("Cells for grid authentication fetched successfully.");
			}
		}
		 catch (StoreNotFoundException e)
			{
				objLogger.writeToLog("Unable to access the store. Check the store settings.", 5);
			objResponse.setError(SSFErrors.STORE_ACCESS_ERROR.longValue());
				objResponse.setMessage("Unable to access the store. Check the store settings.");
			}
		catch (NoSuchEntryException e)
		{
			objLogger.writeToLog(
					"No credential exists in the store for the supplied inputs. " + e.toString(), 5);
			objResponse.setError(SSFErrors.CREDENTIAL_NOT_FOUND.intValue());
			objResponse.setMessage("No credential exists in the store for the supplied inputs.");
		}

		catch (NullPointerException e)
		{
			objLogger.writeToLog(
					"Unable to generate the cells for authentication. "
							+ SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
							+ " " + e.getMessage(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.intValue());
			if (e.getMessage() != null)
			{
				objResponse.setMessage("Unable to fetch the cells for authentication. "
						+ SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
						+ " " + e.getMessage());
			}
			else
			{
				objResponse.setMessage("Unable to fetch the cells for authentication. "
						+ SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue()));
			}
		}
		 catch (DataFetchException e)
		{
			objLogger.writeToLog(
					"Unable to fetch the cells for authentication. "
							+ SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
							+ " " + e.getMessage(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.intValue());
			if (e.getMessage() != null)
			{
				objResponse.setMessage("Unable to fetch the cells for authentication. "
						+ SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
						+ " " + e.getMessage());
			}
			else
			{
				objResponse.setMessage("Unable to fetch the cells for authentication. "
						+ SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue()));
			}

		}
		return objResponse;
	}

	/**
	 * Lets the schemes and this class write through the shared logger; null until a constructor
	 * builds it.
	 */
	public static LoggerClient getLogger()
	{
		return objLogger;
	}

	/**
	 * A new AuthorizationScheme is built for each call and does the work. Only a
	 * ConfigFailureException from building it becomes AUTHORIZATION_FAILURE here; unchecked
	 * exceptions reach the caller.
	 */
	public Response authorize(AuthorizationRequest objAuthzRequest, AuthorizationResponse objAuthzResponse)
	{
		try
		{
		AuthorizationScheme objAuthzScheme=new AuthorizationScheme();
		return objAuthzScheme.authorize(objAuthzRequest,objAuthzResponse);
	 }
		catch(ConfigFailureException e)
	{
			objLogger.writeToLog(
					"Authorization Failure : " + e.getMessage(), 5);
			Response objResponse = new Response();
			objResponse.setError(SSFErrors.AUTHORIZATION_FAILURE.longValue());
		objResponse.setMessage("Authorization Failure : " + e.getMessage());
		return objResponse;
	}
	}

	/**
	 * Read by generateCellsForAuthentication(); loadConfig() writes it from the configuration.
	 */
	public static boolean getCheckUser()
	{
		return AuthenticationAndAuthorizationService.bCheckUser;
	}

	public static void setCheckUser(boolean bCheckUser)
	{
		AuthenticationAndAuthorizationService.bCheckUser = bCheckUser;
	}

	/**
	 * "Credentialid" until the first authenticate() call, then the mode applied for the latest
	 * request.
	 */
	public static String getAuthMode()
	{
		return AuthenticationAndAuthorizationService.strAuthMode;
	}

	public static void setAuthMode(String strAuthMode)
	{
		AuthenticationAndAuthorizationService.strAuthMode = strAuthMode;
	}

	public static boolean getCheckRole()
	{
		return AuthenticationAndAuthorizationService.bCheckRole;
	}

	public static void setCheckRole(boolean bCheckRole)
	{
		AuthenticationAndAuthorizationService.bCheckRole = bCheckRole;
	}

	/**
	 * There is no setter for either OCSP value, so only loadConfig() changes them.
	 */
	public static String getOCSPURL()
	{
		return AuthenticationAndAuthorizationService.strOCSPURL;
	}

	public static String getOCSPTrustedCert()
	{
		return AuthenticationAndAuthorizationService.strTrustedCert;
	}

	public static String getAuthenticationSchemeName()
	{
		return AuthenticationAndAuthorizationService.strAuthenticationSchemeName;
	}

	/**
	 * Called by authenticate() with the mapped scheme name, which may be null.
	 */
	public static void setAuthenticationSchemeName(String strRealAuthenticationSchemeName)
	{
		AuthenticationAndAuthorizationService.strAuthenticationSchemeName = strRealAuthenticationSchemeName;
	}

	public static boolean getAutoUnlockAccount()
	{
		return AuthenticationAndAuthorizationService.bAutoUnlockAccount;
	}

	public static void setAutoUnlockAccount(boolean bAutoUnlockAccountparameter)
	{
		AuthenticationAndAuthorizationService.bAutoUnlockAccount = bAutoUnlockAccountparameter;
	}

	/**
	 * "1D" until an authenticate() call applies a setting's unlock time.
	 */
	public static String getTimeToUnlock()
	{
		return AuthenticationAndAuthorizationService.strTimeToUnlock;
	}

	public static void setTimeToUnlock(String strTimeToUnlockparameter)
	{
		AuthenticationAndAuthorizationService.strTimeToUnlock = strTimeToUnlockparameter;
	}

	/**
	 * Copies the last success time, last failure time and failure count for one credential into
	 * objAuthInfo. After the four input checks, it resolves the scheme for the credential name,
	 * loads the user through it, and checks that the credential is allowed for the user's roles
	 * and that the id belongs to the user. It then reads the details from the credential store,
	 * keyed by the configured auth mode. SUCCESS is set only when the details are found, which
	 * getAllLockedCredentials() relies on. Unlike authenticate(), it takes no lock and changes no
	 * shared setting.
	 */
	public Response fetchUserAuthenticationDetails(String strRegistrationId, String strCredentialName,
			String strCredentialId, AuthenticationInfo objAuthInfo)
	{
		objLogger.writeToLog(
				"Received request to authenticate an user", 3);
		Response objResponse = new Response();
		StoreAccessor objCredStoreAccessor = null;
		AuthenticationScheme objAuthScheme = null;
		UserRegistrationInfo objUserRegistrationInfo = null;

		// Checking the validity of the input parameters.
		if (strRegistrationId == null || "".equals(strRegistrationId.trim()))
		{
			objLogger.writeToLog(
					"Registration Id supplied is null or empty.", 5);
			objResponse.setError(SSFErrors.EMPTY_USER_NAME_SUPPLIED.longValue());
			objResponse.setMessage("Registration Id supplied is null or empty.");
			return objResponse;
		}
		else if (strCredentialName == null || "".equals(strCredentialName.trim()))
		{
			objLogger.writeToLog(
					"Credential Name supplied is null or empty.", 5);
			objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_NAME_SUPPLIED.longValue());
			objResponse
					.setMessage("Credential Name supplied is null or empty.");
			return objResponse;
		}
		else if (strCredentialId == null || "".equals(strCredentialId.trim()))
		{
			objLogger.writeToLog(
					"Credential Id supplied is null or empty.", 5);
			objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_ID_SUPPLIED.longValue());
			objResponse.setMessage("Credential Id supplied is null or empty.");
			return objResponse;
		}
		else if (objAuthInfo == null)
		{
			objLogger
					.writeToLog(
							"AuthenticationInfo object supplied is null.", 5);
			objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
			objResponse
					.setMessage("AuthenticationInfo object supplied is null.");
			return objResponse;
		}
		else
		{
			try
			{

				// An unmapped credential name leaves the scheme null; the next call then throws
				// NullPointerException, which the general catch reports as DATA_FETCH_ERROR.
				objAuthScheme = (AuthenticationScheme) hAuthSchemes.get((String) hAuthSchemeCredentialMapping
						.get(strCredentialName));

				// Fetching the user's information.
				objUserRegistrationInfo = objAuthScheme.fetchUserInformation(strRegistrationId);
				if (objUserRegistrationInfo == null)
				{
					objLogger.writeToLog("User does not exist - "
									+ strRegistrationId, 5);
					objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.longValue());
					objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST
							.intValue())
							+ " - " + strRegistrationId);
					return objResponse;
				}

				// Fetching all the roles assigned to the user
				String[] saRoles = objUserRegistrationInfo.getAllowedRoles();
				// Checking whether the credential type is supported by the user
				// or not.
				if (!objInternalStoreAccessor.checkIfCredentialIsAllowed(strRegistrationId,
						strCredentialName, saRoles))
				{
					throw new NoSuchActiveCredential();
				}

				// Checking whether a credential exist with the given credential
				// name and credential id or not.
				if (!objUserStoreAccessor.checkIfCredentialIdisValid(strRegistrationId,
						strCredentialName, strCredentialId))
				{
					throw new NoSuchEntryException();
				}

				// The mode comes straight from the first setting whose credential name matches
				// exactly, not from the shared value that authenticate() sets, so any non-blank
				// mode is passed on. A blank or missing mode gives DATA_FETCH_ERROR.
				List arrListOfSchemes = objConfig.getAuthenticationSchemeSetting();
				int iLen = 0;
				if (arrListOfSchemes != null)
				{
					iLen = arrListOfSchemes.size();
				}
				String strAuthMode = null;
				String strFetchedcredentialName = null;
				boolean bEntryFound = false;

				// Loop for fetching the authentication mode associated with the
				// credential type
				for (int i = 0; i < iLen; i++)
				{
					AuthenticationSchemeSetting objSetting = (AuthenticationSchemeSetting) arrListOfSchemes
							.get(i);
					strFetchedcredentialName = objSetting.getCredentialName();
					if (strCredentialName.equals(strFetchedcredentialName))
					{
						bEntryFound = true;
						strAuthMode = objSetting.getAuthMode();
					}
					if (bEntryFound)
						break;
				}
				if (strAuthMode != null && !"".equals(strAuthMode.trim()))
				{
					objCredStoreAccessor = objUCSService
							.getCredentialStoreAccessor(strCredentialName);

					AuthenticationInfo authInfo = null;
					// A null result means no details exist under this mode; it gives
					// NO_MATCHING_ENTRIES_FOUND and leaves objAuthInfo unchanged.
					authInfo = objCredStoreAccessor.getAuthenticationInfo(strRegistrationId,
							strCredentialName, strCredentialId, strAuthMode);
					if (authInfo == null)
					{
						objLogger.writeToLog("No authentication detail exists for the user - "
										+ strRegistrationId, 5);
						objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
						objResponse.setMessage("No authentication detail exists for the user - "
								+ strRegistrationId);
						return objResponse;
					}
					// Only these three fields are copied; the rest of the caller's object stays as
					// it was.
					objAuthInfo.setLastSuccessAuthTime(authInfo.getLastSuccessAuthTime());
					objAuthInfo.setLastFailureAuthTime(authInfo.getLastFailureAuthTime());
					objAuthInfo.setNoOfAuthFailures(authInfo.getNoOfAuthFailures());
					objResponse.setError(SSFErrors.SUCCESS.longValue());
					objResponse.setMessage("User authentication information fetched successfully.");
				}
				else
				{
					objLogger.writeToLog("Error in fetching the authentication information of the user - "
									+ strRegistrationId + "."
									+ " Unable to fetch the authentication mode.", 5);
					objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
					objResponse.setMessage("Error in fetching the authentication information of the user - "
							+ strRegistrationId);
					return objResponse;
				}
			}

			catch (NoSuchActiveCredential e)
			{
				// This branch and the StoreInstantiationException branch fall through to the final
				// return, while the other catches return at once; the result is the same response
				// either way.
				objLogger.writeToLog("Credential of this type - "
						+ strCredentialName
						+ " not allowed for the user - "
						+ strRegistrationId, 5);
				objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE.intValue());
				objResponse.setMessage("Credential of this type - "
						+ strCredentialName
						+ " not allowed for the user - "
						+ strRegistrationId);
			}
			catch (NoSuchEntryException e)
			{
				objLogger.writeToLog(
						"Invalid input for credential id. "
								+ "No credential exists in the store for the supplied credential id - "
								+ strCredentialId, 5);
				objResponse.setError(SSFErrors.CREDENTIAL_NOT_FOUND.longValue());
				objResponse.setMessage("Invalid input for credential id. "
						+ "No credential exists in the store for the supplied credential id - "
						+ strCredentialId);
				return objResponse;
			}
			catch (StoreInstantiationException e)
			{
				objLogger.writeToLog("Unable to access the store. Check the store settings.", 5);
				objResponse.setError(SSFErrors.STORE_ACCESS_ERROR.longValue());
				objResponse.setMessage("Unable to access the store. Check the store settings.");
			}
			catch (DataFetchException e)
			{
				objLogger.writeToLog("Unable to fetch the authentication information of the user - "
								+ strRegistrationId, 5);
				objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
				objResponse.setMessage("Unable to fetch the authentication information of the user - "
						+ strRegistrationId);
				return objResponse;

			}
			catch (Exception ex)
			{
				// Covers everything else, including the NullPointerException from an unmapped
				// credential name.
				objLogger.writeToLog(
						"Error in fetching the authentication information of the user - "
								+ strRegistrationId, 5);
				objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
				objResponse.setMessage("Error in fetching the authentication information of the user - "
						+ strRegistrationId);
				return objResponse;
			}
		}
		return objResponse;
	}

	/**
	 * Adds to lstCredInfo each credential of the user whose failure count has reached the maximum
	 * attempts allowed by its policy. The registration id is checked for null or empty without
	 * trimming, so an id of spaces goes on to the store. Whether the user's existence is checked
	 * follows CredentialManagementService's check-user setting, not this class's.
	 */
	public Response getAllLockedCredentials(String strRegistrationId, List lstCredInfo)
	{
		objLogger.writeToLog("Received request to fetch the list of all locked credentials supported by the user.",
				3);
		Response objResponse = new Response();
		CredentialInfo[] objTempCredInfo = null;

		// Checking the validity of the input parameters.
		if (strRegistrationId == null || "".equals(strRegistrationId))
		{
			objLogger.writeToLog(
					"Null or empty registration id supplied as input.", 5);
			objResponse.setError(SSFErrors.EMPTY_USER_NAME_SUPPLIED.intValue());
			objResponse.setMessage("Null or empty registration id supplied as input.");
		}
		else if (lstCredInfo == null)
		{
			objLogger
					.writeToLog(
							"Null output parameter supplied.", 5);
			objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
			objResponse
					.setMessage("Null output parameter supplied.");
		}

		else
		{
			try
			{
				objLogger.writeToLog(
								"Received Request to fetch list of all credential types  for "
										+ strRegistrationId, 3);

				if (CredentialManagementService.getCheckUser())
				{
					objLogger
							.writeToLog(
									"Checking for user's existence at the time of fetching the list of all locked credentials supported by the user.",
									3);
					if (!objUserStoreAccessor.checkIfUserExists(strRegistrationId))
					{
						throw new NoSuchUserException();
					}
				}

				objTempCredInfo = objUserStoreAccessor
						.getAllCredentialTypesForUser(strRegistrationId);

				// A null or empty credential array adds nothing and still reports success.
				if (objTempCredInfo != null && objTempCredInfo.length != 0)
				{
					int iSizeAllCreds = objTempCredInfo.length;
					for (int i = 0; i < iSizeAllCreds; i++)
					{
						// Policies are chosen by name. "Password" and "PFX" are case-sensitive
						// substring tests, tried in that order, so a name containing both uses the
						// password policy; the other names must match whole, ignoring case. A name
						// that matches none keeps this maximum of 0, so it is listed whenever its
						// failure count is zero or more.
						long lMaxLoginAttempts = 0;
						CredentialInfo objCI = objTempCredInfo[i];
						String strCredName = objCI.getCredentialName();
						String strCredId = objCI.getCredentialId();
						AuthenticationInfo objAuthInfo = new AuthenticationInfo();
						// Fetching the user's authentication details for a
						// particular credential type
						objResponse = fetchUserAuthenticationDetails(strRegistrationId, strCredName,
								strCredId, objAuthInfo);
						// The first credential whose details cannot be read ends the whole call
						// with that response; entries already added to lstCredInfo stay there.
						if (objResponse.getError() != SSFErrors.SUCCESS.longValue())
						{
							return objResponse;
						}

						// Fetching the policy associated with a particular
						// credential type
						if (strCredName.contains("Password"))
						{
							PasswordPolicy objPolicy = null;
							objPolicy = (PasswordPolicy) CredentialManagementService
									.getPolicy(strCredName);
							lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
						}
						else if (strCredName.contains("PFX"))
						{
							PFXPolicy objPolicy = null;
							objPolicy = (PFXPolicy) CredentialManagementService.getPolicy(strCredName);
							lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
						}
						else if (strCredName.equalsIgnoreCase("SigningCert"))
						{
							X509CertificatePolicy objPolicy = null;
							objPolicy = (X509CertificatePolicy) CredentialManagementService
									.getPolicy(strCredName);
							lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
						}
						else if (strCredName
								.equalsIgnoreCase("SignChallengeCredential"))
						{
							SignChallengePolicy objPolicy = null;
							objPolicy = (SignChallengePolicy) CredentialManagementService
									.getPolicy(strCredName);
							lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
						}
						else if (strCredName
								.equalsIgnoreCase("SafeWordCredential"))
						{
							SafeWordPolicy objPolicy = null;
							objPolicy = (SafeWordPolicy) CredentialManagementService
									.getPolicy(strCredName);
							lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
						}
						else if (strCredName.equalsIgnoreCase("GridCredential"))
						{
							GridPolicy objPolicy = null;
							objPolicy = (GridPolicy) CredentialManagementService.getPolicy(strCredName);
							lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
						}
						else if (strCredName.equalsIgnoreCase("RandomNoOTPCredential"))
						{
							RandomNoOTPPolicy objPolicy = null;
							objPolicy = (RandomNoOTPPolicy) CredentialManagementService
									.getPolicy(strCredName);
							lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
						}
						else if (strCredName
								.equalsIgnoreCase("ChallengeQuesCredential"))
						{
							ChallengeQuesPolicy objPolicy = null;
							objPolicy = (ChallengeQuesPolicy) CredentialManagementService
									.getPolicy(strCredName);
							lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
						}
						else if (strCredName
								.equalsIgnoreCase("CustomLDAPCredential"))
						{
							CustomLDAPPolicy objPolicy = null;
							objPolicy = (CustomLDAPPolicy) CredentialManagementService
									.getPolicy(strCredName);
							lMaxLoginAttempts = objPolicy.getMaximumAttemptsAllowed();
						}

						// A negative maximum from a policy stops the call with
						// POLICY_LOGIN_ATTEMPT_VALUE_INCORRECT, again keeping the entries added so
						// far.
						if (lMaxLoginAttempts < 0)
						{
							getLogger().writeToLog("Invalid policy value for login attempts", 5);
							objResponse.setError(SSFErrors.POLICY_LOGIN_ATTEMPT_VALUE_INCORRECT
									.longValue());
							objResponse.setMessage("Invalid policy value for login attempts");
							return objResponse;
						}

						long lNoOfAuthFailures = objAuthInfo.getNoOfAuthFailures();
						// Comparing the number of authentication failures with
						// the maximum attempts allowed as per the policy
						if (lMaxLoginAttempts <= lNoOfAuthFailures)
						{
							// Reaching the limit counts as locked: with a maximum of 3, a count of
							// 3 lists the credential and a count of 2 does not.
							lstCredInfo.add(objCI);
						}
					}
				}
				// Success overwrites the response left by the last
				// fetchUserAuthenticationDetails() call.
				objResponse.setError(Constants.SUCCESS);
				objResponse.setMessage("List of All Locked Credentials Fetched Successfully.");
				objLogger.writeToLog(objResponse.getMessage(), 3);
			}
			catch (NoSuchUserException e)
			{
				// Only a missing user and data-fetch failures are caught here; other exceptions
				// reach the caller.
				objLogger.writeToLog(
						"The user " + strRegistrationId + " does not exist.", 5);
				objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST));
			}
			catch (DataFetchException e)
			{
				objLogger.writeToLog("Error in fetching the list of all locked credentials for the user. "
								+ e.toString(), 5);
				objResponse.setError(SSFErrors.DATA_FETCH_ERROR.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
			}
		}
		return objResponse;
	}
}
