package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.credentialmanagement.CredentialManagementService;
import com.tcs.formsignerpro.exceptions.UnsupportedCredentialType;
import com.tcs.formsignerpro.ssfconfig.AuthenticationSchemeSetting;
import com.tcs.formsignerpro.ssfconfig.ConfigReader;
import com.tcs.formsignerpro.ssfconfig.JDBCPolicy;
import com.tcs.formsignerpro.ssfconfig.JDBCStoreSettings;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import com.tcs.formsignerpro.userandcredentialstore.UserAndCredentialStoreService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class performs authentication operation using JDBC Credentials.
 * <br>Call to getInstance() method of JDBCAuthenticationScheme should be made
 * to get an instance of JDBCAuthenticationScheme object.
 */
public class JDBCAuthenticationScheme extends AuthenticationScheme {

    /**
     * Default Constructor
     */
    public JDBCAuthenticationScheme() {
    }

    /**
     * Parameterized constructor
     *
     * @param objSetting instance of AuthenticationSchemeSetting
     */
    public JDBCAuthenticationScheme(AuthenticationSchemeSetting objSetting) {
	// Requests are accepted only if their credential name matches this value exactly, so each
	// instance serves one credential name.
	strCredentialName = objSetting.getCredentialName();
    }

    /**
     * Performs authentication for JDBC Credentials.
     * <pre>
     * -Authentication is successful only if,
     * --Credential type is same in supplied credential and the credential of instance of JDBCAuthenticationScheme.
     * --userCredential has Credential Id and Credential Value.
     * --Authentication of userCredential is successful.
     * </pre>
     *
     * @param objRequest AuthenticationRequest containing user information for performing authentication.
     * @param objAuthResp AuthenticationResponse which will get its attributes set.
     * @throws UnsupportedCredentialType if the credential type of the request is not the one of this scheme.
     * @return a Response to be sent back to client.
     */
    public Response authenticate(AuthenticationRequest objRequest, AuthenticationResponse objAuthResp) throws UnsupportedCredentialType {
	AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Authenticating user - ").append(objRequest.getRegistrationId()).append(" using ").append(this.getClass().getName()).toString(), 3);

	//Check if this object of JDBCAuthenticationScheme is instantiated for CredentialType specified in supplied AuthenticationRequest.
	if (!objRequest.getCredentialName().equals(strCredentialName)) {
	    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The ").append(this.getClass().getName()).append(" does not support the supplied Credential Type i.e., ").append(objRequest.getCredentialName()).toString(), 5);
	    throw new UnsupportedCredentialType(new StringBuffer("The ").append(this.getClass().getName()).append(" does not support the supplied Credential Type i.e., ").append(objRequest.getCredentialName()).toString());
	}

	//This Object of JDBCAuthenticationScheme is for handling authentication involving the same Credential Type as is specified in supplied AuthenticationRequest.
	Response objResponse = new Response();
	// A null auth info fails this instanceof test as well, so it gets the same
	// INPUT_PARAMETERS_INCORRECT response as a non-Hashtable value.
	if (objRequest.getAuthInfo() instanceof Hashtable) {
	    String strKey;
	    Hashtable hCredential = (Hashtable) objRequest.getAuthInfo();

	    // Key names are case-sensitive and must be spelt exactly "Credentialid" and
	    // "CredentialValue".
	    if (hCredential.containsKey("Credentialid") && hCredential.containsKey("CredentialValue")) {
		// Any key other than the two expected ones rejects the whole request, so the table must
		// hold exactly these two entries. A non-String key makes the cast throw
		// ClassCastException, which this method does not catch.
		for (Enumeration e = hCredential.keys(); e.hasMoreElements();) {
		    strKey = (String) e.nextElement();
		    if (!strKey.equals("Credentialid") && !strKey.equals("CredentialValue")) {
			AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid input supplied by the user in authentication information.", 5);
			//Indicate error using error values in Response and set error message.
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
			objResponse.setMessage("Invalid input supplied by the user in authentication information.");
			return objResponse;
		    }
		}

		// Fetch the credential id and credential value for authentication
		String strCredentialId;
		String strCredentialValue;
		strCredentialId = (String) hCredential.get("Credentialid");
		strCredentialValue = (String) hCredential.get("CredentialValue");

		// Hashtable cannot hold null values, so once both keys are present only the empty-string
		// tests can fail. The id is checked first, so an empty id is reported even when the value
		// is also empty.
		if ((strCredentialId != null) && (!"".equals(strCredentialId))) {
		    if ((strCredentialValue != null) && (!"".equals(strCredentialValue))) {
			// The Response built by performAuthentication replaces the local one and carries
			// either success or the specific failure.
			objResponse = this.performAuthentication(objRequest, objAuthResp, hCredential);
		    } else { //Null or Empty Credential Value supplied by the user.
			AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Credential Value supplied by the user", 5);
			//Indicate error using error values in Response and set error message.
			objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE.longValue());
			objResponse.setMessage("Null or Empty Credential value supplied by the user.");
		    }
		} else { //Null or Empty Credential Id supplied by the user.
		    AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Credential Id supplied by the user", 5);
		    //Indicate error using error values in Response and set error message.
		    objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_ID_SUPPLIED.longValue());
		    objResponse.setMessage("Null or Empty Credential Id supplied by the user.");
		}
	    } else { //Invalid parameters supplied by the user.
		AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid parameters supplied by the user.", 5);
		//Indicate error using error values in Response and set error message.
		objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
		objResponse.setMessage("Invalid parameters supplied by the user.");
	    }
	} else { //Incorrect parameter type supplied by the user.
	    AuthenticationAndAuthorizationService.getLogger().writeToLog("Incorrect parameter type supplied by the user for authentication information.", 5);
	    //Indicate error using error values in Response and set error message.
	    objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
	    objResponse.setMessage("Incorrect parameter type supplied by the user for authentication information.");
	}

	return objResponse;
    }

    /**
     * Performs Authentication of user for JDBC Credentials.
     * @param objAuthReq user information that will be used for Authentication.
     * @param objAuthResp An AuthenticationResponse containing authentication level and status of authentication.
     * @param hCredential Hashtable containing the credential information.
     * @return Response To be sent back to client.
     */
    private Response performAuthentication(AuthenticationRequest objAuthReq, AuthenticationResponse objAuthResp, Hashtable hCredential) {
	Response objResponse = new Response();
	String strException = "";
	SSFConfig objSSFConfig = null;
	JDBCStoreSettings objJDBCStoreSettings = null;
        int authLevel = 0;
        // The scheme name comes from the service rather than from this instance. It is used only
        // to look up the authentication level after a password match.
        String authSchemeName = AuthenticationAndAuthorizationService.getAuthenticationSchemeName();
	try {

	    String strRegistrationId = objAuthReq.getRegistrationId();
            String strCredentialName = objAuthReq.getCredentialName();
	    String strCredentialValue = (String) hCredential.get("CredentialValue");

	    // Read the SSF configuration
	    if (SSFConfig.isConfigAsFile()) {
		objSSFConfig = ConfigReader.readConfig(SSFConfig.getConfigFileLocation());
	    } else {
		objSSFConfig = ConfigReader.readConfigFromXMLString(SSFConfig.getConfigString());
	    }

	    String strStoreFriendlyName = UserAndCredentialStoreService.getStoreFriendlyName(strCredentialName);
	    // If the store for this credential is not a JDBC store, this cast throws
	    // ClassCastException. The generic catch reports it as AUTHENTICATION_FAILURE.
	    objJDBCStoreSettings = (JDBCStoreSettings) getStoreSettings(strStoreFriendlyName, objSSFConfig);

	    String strConnURL = objJDBCStoreSettings.getConnectionURL();
	    String strConnDriver = objJDBCStoreSettings.getConnectionDriver();

	    // Get the policies
	    JDBCPolicy objPolicy;
	    // The policy must be a JDBCPolicy; any other type fails the same way as the store cast
	    // above.
	    objPolicy = (JDBCPolicy) CredentialManagementService.getPolicy(strCredentialName);
	    String strPasswordColumn = objPolicy.getPasswordColumn();
	    String strTableName = objPolicy.getTableName();
	    String strPasswordTransformationClass = objPolicy.getPasswordTransformationClass();

	    String strQuery;
	    String strPasswordAsStoredInDB = "";
	    String strPasswordFetchedFromDB = "";

	    // Settings are checked in this order: password column, table, transformation class,
	    // connection URL, driver. Only the first missing one is reported, always as
	    // NULL_INPUT_SUPPLIED.
	    if ((strPasswordColumn != null) && (!"".equals(strPasswordColumn.trim()))) {
		if ((strTableName != null) && (!"".equals(strTableName.trim()))) {
		    if ((strPasswordTransformationClass != null) && (!"".equals(strPasswordTransformationClass.trim()))) {
			// Column and table names from the policy go into the SQL text unchanged; only the user
			// value is bound. For example, column "pwd" and table "users" give "select pwd from
			// users where user = ?".
			strQuery = new StringBuffer("select ").append(strPasswordColumn).append(" from ").append(strTableName).append(" where user = ?").toString();

			//Getting the method
			Class objTransformationClass = Class.forName(strPasswordTransformationClass);
			Class[] paramTypes = new Class[1];
			paramTypes[0] = Class.forName("java.lang.String");
			// The transformation class needs a public method convertToHex(String) that returns a
			// String.
			Method objConvertMethod = objTransformationClass.getMethod("convertToHex", paramTypes/*param array for the method arguments*/);
			// The Method object itself is passed as the invocation target, so convertToHex works
			// here only if it is static. An instance method makes invoke throw
			// IllegalArgumentException, which is reported as authentication failure.
			Object returnObj = objConvertMethod.invoke(objConvertMethod, strCredentialValue);
			// A non-String result fails this cast, and a null result fails at toUpperCase. Both
			// end in the generic catch as AUTHENTICATION_FAILURE.
			String returnValue = (String) (returnObj);
			AuthenticationAndAuthorizationService.getLogger().writeToLog("The password transformation method returned a value.", 3);

			// The expected stored form is "*" followed by the upper-cased result. For example, a
			// returned "a1b2" gives "*A1B2".
			strPasswordAsStoredInDB = new StringBuffer("*").append(returnValue.toUpperCase()).toString();

			// The URL and driver are validated only after the transformation has run, so a bad
			// transformation class is reported before a missing URL.
			if ((strConnURL != null) && (!"".equals(strConnURL))) {
			    if ((strConnDriver != null) && (!"".equals(strConnDriver))) {
				/*
				 Make JDBC connection and fetch the password from the database.
				 */
				Class.forName(strConnDriver);
				// The database login uses the user's own registration id and password. A wrong
				// password can therefore fail here with SQLException, which is reported as
				// AUTHENTICATION_FAILURE before any comparison. Closing the connection, also on a
				// failure, closes its statement and result set.
				try (Connection objConn = DriverManager.getConnection(strConnURL, strRegistrationId, strCredentialValue)) {
				PreparedStatement objStmt = objConn.prepareStatement(strQuery);
				// The registration id is trimmed for the lookup but not for the connection login
				// above.
				objStmt.setString(1, strRegistrationId.trim());
				ResultSet resultSet = objStmt.executeQuery();

				// With several matching rows the last one wins. With no rows the fetched value
				// stays "", which never equals the "*"-prefixed expected value.
				while (resultSet.next()) {
				    strPasswordFetchedFromDB = resultSet.getString(strPasswordColumn);
				    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Password fetched from DB ").append(this.getClass().getName()).toString(), 3);
				}
				resultSet.close();
				objStmt.close();
				}

				/*
				 * Compare the passwords
				 */
				if (strPasswordAsStoredInDB.equals(strPasswordFetchedFromDB)) {
				    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Authentication successful ").append(this.getClass().getName()).toString(), 3);
				    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Authentication Success for - ").append(strRegistrationId).append(" (").append(strConnURL).append(")").toString(), 3);

                                    objResponse.setError(SSFErrors.SUCCESS.longValue());
                                    objResponse.setMessage("Authentication Success.");

                                    //Find the authentication level corresponding to the shortname
                                    authLevel = getAuthLevel(authSchemeName);
                                   // The level must be within 0..99. Outside that range the result
                                   // is DATA_FETCH_ERROR even though the password matched, and
                                   // objAuthResp is left unchanged.
                                   if(authLevel < 0 || authLevel > 99)
                                    {
                                        AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Failed to fetch rank for ").append(authSchemeName).toString(), 5);
                                        objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
                                        objResponse.setMessage("Error in fetching the rank for the authentication scheme.");
                                        return objResponse;
                                    }
                                    // This overwrites the success set before the level lookup,
                                    // ending the message without a period.
                                    objResponse.setError(SSFErrors.SUCCESS.longValue());
                                    objResponse.setMessage("Authentication Success");


                                    // A level of 0 is recorded as -1 in the authentication
                                    // response.
                                    if (authLevel > 0) {
                                        objAuthResp.setAuthLevel(authLevel);
                                    } else {
					      objAuthResp.setAuthLevel(-1);
                                    }
					AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The Authentication level for ").append(authSchemeName).append(" is ").append(authLevel).toString(), 3);
				    // objAuthResp gets its error code and message only on this success path; every
				    // failure path reports through the returned Response alone.
				    objAuthResp.setErrorCode(SSFErrors.SUCCESS.longValue());
				    objAuthResp.setMessage("Authentication Success");
				} else { // Authentication failed
				    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Authentication failure ").append(this.getClass().getName()).toString(), 5);
				    objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
				    objResponse.setMessage("Authentication Failure.");
				}
			    } else { // Connection Driver not supplied
				AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Connection Driver supplied by the user", 5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
				objResponse.setMessage("Null or Empty Connection Driver supplied by the user.");
			    }
			} else { // Connection URL supplied is null
			    AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Connection URL supplied by the user", 5);
			    objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
			    objResponse.setMessage("Null or Empty Connection URL supplied by the user.");
			}
		    } else { // Password Transformation Class not supplied
			AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Password Transformation Class supplied by the user", 5);
			objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
			objResponse.setMessage("Null or Empty Password Transformation Class supplied by the user.");
		    }
		} else { // Table name not supplied
		    AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Table Name supplied by the user", 5);
		    objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
		    objResponse.setMessage("Null or Empty Table Name supplied by the user.");
		}
	    } else { // Password Column not supplied
		AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Password Column supplied by the user", 5);
		objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
		objResponse.setMessage("Null or Empty Password Column supplied by the user.");
	    }
	} catch (SecurityException securityException) {
	    // Every caught exception is logged with its stack trace and mapped to the same
	    // AUTHENTICATION_FAILURE. The specific handlers must stay ahead of the catch of Exception,
	    // or Java rejects them as unreachable.
	    strException = UserAndCredentialStoreService.getStackTrace(securityException);
	    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("SecurityException : ").append(strException).toString(), 5);
	    objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
	    objResponse.setMessage("Authentication Failure.");
	} catch (IllegalArgumentException illegalArgumentException) {
	    strException = UserAndCredentialStoreService.getStackTrace(illegalArgumentException);
	    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("IllegalArgumentException : ").append(strException).toString(), 5);
	    objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
	    objResponse.setMessage("Authentication Failure.");
	} catch (IllegalAccessException illegalAccessException) {
	    strException = UserAndCredentialStoreService.getStackTrace(illegalAccessException);
	    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("IllegalAccessException : ").append(strException).toString(), 5);
	    objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
	    objResponse.setMessage("Authentication Failure.");
	} catch (NoSuchMethodException noSuchMethodException) {
	    strException = UserAndCredentialStoreService.getStackTrace(noSuchMethodException);
	    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("NoSuchMethodException : ").append(strException).toString(), 5);
	    objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
	    objResponse.setMessage("Authentication Failure.");
	} catch (InvocationTargetException invocationTargetException) {
	    strException = UserAndCredentialStoreService.getStackTrace(invocationTargetException);
	    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("InvocationTargetException : ").append(strException).toString(), 5);
	    objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
            objResponse.setMessage("Authentication Failure.");
        } catch (ClassNotFoundException classNotFoundException) {
	    strException = UserAndCredentialStoreService.getStackTrace(classNotFoundException);
	    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("ClassNotFoundException : ").append(strException).toString(), 5);
	    objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
	    objResponse.setMessage("Authentication Failure.");
	} catch (SQLException sqlException) {
	    strException = UserAndCredentialStoreService.getStackTrace(sqlException);
	    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("SQLException : ").append(strException).toString(), 5);
	    objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
	    objResponse.setMessage("Authentication Failure.");
	} catch (Exception exception) {
	    strException = UserAndCredentialStoreService.getStackTrace(exception);
	    AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Exception : ").append(strException).toString(), 5);
	    objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
	    objResponse.setMessage("Authentication Failure.");
	}
	return objResponse;
    }

    /**
     * A factory method to create an object of JDBCAuthenticationScheme.
     * <br>One object per Credential supported per authentication scheme.
     * 
     * @param objSetting instance of AuthenticationSchemeSetting
     * @return JDBCAuthenticationScheme object
     */
    public static AuthenticationScheme getInstance(AuthenticationSchemeSetting objSetting) {
        // A new instance is created on every call; nothing is cached here.
	return new JDBCAuthenticationScheme(objSetting);
    }
}
