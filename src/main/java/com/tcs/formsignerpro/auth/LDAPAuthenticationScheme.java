/*
 * Checks a user's password by binding to an LDAP directory through JNDI, after validating the
 * shape of the request. authenticate confirms the request names this scheme's credential, that its
 * auth info is a Hashtable holding exactly the id and value keys with non-empty values, and then
 * hands off to performAuthentication. That method reloads the configuration, finds the LDAP store
 * settings for this credential, builds a bind DN from the configured RDN attribute, the escaped
 * registration id and the start node, and attempts a bind. Failures come back as an error code and
 * message on a Response; only a credential-name mismatch throws.
 */
package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.exceptions.UnsupportedCredentialType;
import com.tcs.formsignerpro.ssfconfig.AuthenticationSchemeSetting;
import com.tcs.formsignerpro.ssfconfig.ConfigReader;
import com.tcs.formsignerpro.ssfconfig.LDAPStoreSettings;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import com.tcs.formsignerpro.userandcredentialstore.UserAndCredentialStoreService;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;
import javax.naming.ldap.Rdn;

public class LDAPAuthenticationScheme extends AuthenticationScheme
{
    public LDAPAuthenticationScheme()
    {
    }

    /**
     * Copies the setting's credential name into the inherited field that authenticate matches
     * requests against and performAuthentication uses to find the store.
     */
    public LDAPAuthenticationScheme(AuthenticationSchemeSetting objSetting)
    {
        strCredentialName = objSetting.getCredentialName();
    }

    public Response authenticate(AuthenticationRequest objRequest, AuthenticationResponse objAuthResp) throws UnsupportedCredentialType
    {
    	AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("Authenticating user - ").append(objRequest.getRegistrationId()).append(" using ").append(this.getClass().getName()).toString(),3);
    	
        // A mismatch is the only failure reported by throwing. Every other failure below is
        // returned as an error code on the Response.
        if(!objRequest.getCredentialName().equals(strCredentialName))
        {
        	AuthenticationAndAuthorizationService.getLogger().writeToLog(new StringBuffer("The ").append(this.getClass().getName()).append(" does not support the supplied Credential Type i.e., ").append(objRequest.getCredentialName()).toString(),5);
            throw new UnsupportedCredentialType(new StringBuffer("The ").append(this.getClass().getName()).append(" does not support the supplied Credential Type i.e., ").append(objRequest.getCredentialName()).toString());
        } else
        {
            Response objResponse = new Response();
            // A null auth info also fails this instanceof test, so it gets
            // INPUT_PARAMETERS_INCORRECT rather than a NullPointerException.
            if(objRequest.getAuthInfo() instanceof Hashtable)
            {
                Hashtable hCredential = (Hashtable)objRequest.getAuthInfo();
                // Key names are case-sensitive; note the lowercase "id" in "Credentialid".
                if(hCredential.containsKey("Credentialid") && hCredential.containsKey("CredentialValue"))
                {
                    // Only the credential id and value keys are allowed
                    String strKey;
                    // Returns at the first foreign key. For example, a table with both required
                    // keys plus "Extra" fails here. Each key is cast to String, so a non-String
                    // key raises ClassCastException out of authenticate.
                    for(Enumeration e = hCredential.keys(); e.hasMoreElements();)
                    {
                        strKey = (String)e.nextElement();
                        if(!strKey.equals("Credentialid") && !strKey.equals("CredentialValue"))
                        {
                        	AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid input supplied by the user in authentication information.",5);
                            objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
                            objResponse.setMessage("Invalid input supplied by the user in authentication information.");
                            return objResponse;
                        }
                    }

                    // A Hashtable cannot store null values, so after the containsKey checks these
                    // lookups are non-null; the empty string is the case the checks below actually
                    // catch. A non-String value raises ClassCastException.
                    String strCredentialId = (String)hCredential.get("Credentialid");
                    String strCredentialValue = (String)hCredential.get("CredentialValue");
                    // The id is tested before the value, so when both are empty only
                    // EMPTY_CREDENTIAL_ID_SUPPLIED is reported.
                    if(strCredentialId == null || "".equals(strCredentialId))
                    {
                    	AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Credential Id  supplied by the user",5);
                        objResponse.setError(SSFErrors.EMPTY_CREDENTIAL_ID_SUPPLIED.longValue());
                        objResponse.setMessage("Null or Empty Credential id supplied by the user.");
                    } else
                    if(strCredentialValue == null || "".equals(strCredentialValue))
                    {
                    	AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Credential Value supplied by the user",5);
                        objResponse.setError(SSFErrors.INVALID_CREDENTIAL_VALUE.longValue());
                        objResponse.setMessage("Null or Empty Credential value supplied by the user.");
                    } else
                    {
                        // The Response built here is discarded in favour of the one
                        // performAuthentication returns.
                        objResponse = performAuthentication(objRequest, objAuthResp, hCredential);
                    }
                } else
                {
                	AuthenticationAndAuthorizationService.getLogger().writeToLog("Invalid parameters supplied by the user.",5);
                    objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
                    objResponse.setMessage("Invalid parameters supplied by the user.");
                }
            } else
            {
            	AuthenticationAndAuthorizationService.getLogger().writeToLog("Incorrect parameter type supplied by the user for authentication information.",5);
                objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
                objResponse.setMessage("Incorrect parameter type supplied by the user for authentication information.");
            }
            return objResponse;
        }
    }

    private Response performAuthentication(AuthenticationRequest objAuthReq, AuthenticationResponse objAuthResp, Hashtable hCredential)
    {
        Response objResponse = new Response();
        String strException = "";
        SSFConfig objSSFConfig = null;
        LDAPStoreSettings objLDAPStoreSettings = null;
        try
        {
            // The bind uses the request's registration id, not the Credentialid entry, which
            // authenticate only checks for emptiness.
            String strRegistrationId = objAuthReq.getRegistrationId();
            // This value was already checked as non-null and non-empty in authenticate, which is
            // its only caller.
            String strCredentialValue = (String)hCredential.get("CredentialValue");
            // The configuration is read again on every call, from a file or from an XML string
            // depending on SSFConfig's static setting.
            if(SSFConfig.isConfigAsFile())
            {
                objSSFConfig = ConfigReader.readConfig(SSFConfig.getConfigFileLocation());
            } else
            {
                objSSFConfig = ConfigReader.readConfigFromXMLString(SSFConfig.getConfigString());
            }
            String strStoreFriendlyName = UserAndCredentialStoreService.getStoreFriendlyName(strCredentialName);
            // If the store settings are not LDAPStoreSettings, the cast throws ClassCastException,
            // and a null result fails on the next line. Both are caught by the generic handler and
            // reported as AUTHENTICATION_FAILURE.
            objLDAPStoreSettings = (LDAPStoreSettings)getStoreSettings(strStoreFriendlyName, objSSFConfig);
            String strInitialContextFactory = objLDAPStoreSettings.getInitialContextFactory();
            String strAuthenticationScheme = objLDAPStoreSettings.getAuthenticationScheme();
            String strProviderURL = objLDAPStoreSettings.getProviderURL();
            String strRDN = objLDAPStoreSettings.getrdn();
            String strRelativeStartNode = objLDAPStoreSettings.getRelativeStartNode();
            // The required settings are checked in this order, and the first missing one returns
            // NULL_INPUT_SUPPLIED. The authentication scheme setting is not required.
            if(strInitialContextFactory == null || "".equals(strInitialContextFactory))
            {
            	AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Initial Context Factory supplied by the user",5);
                objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
                objResponse.setMessage("Null or Empty Initial Context Factory supplied by the user.");
                return objResponse;
            }
            if(strProviderURL == null || "".equals(strProviderURL))
            {
            	AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Provider URL supplied by the user",5);
                objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
                objResponse.setMessage("Null or Empty Provider URL supplied by the user.");
                return objResponse;
            }
            if(strRDN == null || "".equals(strRDN))
            {
            	AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty RDN supplied by the user",5);
                objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
                objResponse.setMessage("Null or Empty RDN supplied by the user.");
                return objResponse;
            }
            if(strRelativeStartNode == null || "".equals(strRelativeStartNode))
            {
            	AuthenticationAndAuthorizationService.getLogger().writeToLog("Null or Empty Relative Start Node by the user",5);
                objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
                objResponse.setMessage("Null or Empty Relative Start Node supplied by the user.");
                return objResponse;
            }
            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY, strInitialContextFactory);
            // When no scheme is configured, SECURITY_AUTHENTICATION is not set, leaving the choice
            // to the provider's default.
            if(strAuthenticationScheme != null)
                env.put(Context.SECURITY_AUTHENTICATION, strAuthenticationScheme);
            env.put(Context.PROVIDER_URL, strProviderURL);
            // Escape the user id so it cannot alter the structure of the bind DN
            String strEscapedId = strRegistrationId == null ? null : Rdn.escapeValue(strRegistrationId);
            // Example: rdn "uid", registration id "a,b" and start node
            // "ou=people,dc=example,dc=com" give "uid=a\,b,ou=people,dc=example,dc=com". A null
            // registration id leaves strEscapedId null, which StringBuffer appends as the text
            // "null".
            String strBindDN = (new StringBuffer(String.valueOf(strRDN))).append("=").append(strEscapedId).append(",").append(strRelativeStartNode).toString();
            env.put(Context.SECURITY_PRINCIPAL, strBindDN);
            // The password is passed unchanged as the JNDI credentials.
            env.put(Context.SECURITY_CREDENTIALS, strCredentialValue);
            // Constructing the context performs the bind with the principal and credentials below,
            // so reaching the next line means the directory accepted them; a rejected bind raises
            // a NamingException handled below. The context is closed at once.
            new InitialDirContext(env).close();
            // On success the log records the registration id and the exact bind DN, which helps
            // when checking the RDN and start-node settings.
            AuthenticationAndAuthorizationService.getLogger().writeToLog((new StringBuffer("Authentication Success for - ")).append(strRegistrationId).append(" (").append(strBindDN).append(")").toString(),3);
            objResponse.setError(SSFErrors.SUCCESS.longValue());
            objResponse.setMessage("Authentication Success.");
        }
        catch(NamingException e)
        {
            // Any NamingException lands here, whether the directory rejected the bind or could not
            // be reached. All of these get the same AUTHENTICATION_FAILURE code, and only the
            // logged stack trace tells them apart.
            strException = UserAndCredentialStoreService.getStackTrace(e);
            AuthenticationAndAuthorizationService.getLogger().writeToLog((new StringBuffer("Authentication Failure. ")).append(strException).toString(),5);
            objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
            objResponse.setMessage("Authentication Failure.");
        }
        catch(Exception e)
        {
            // Other failures, such as an unreadable configuration or a wrong store settings type,
            // also report AUTHENTICATION_FAILURE with the same message. The caller cannot tell
            // them apart from a bad password except through the log.
            strException = UserAndCredentialStoreService.getStackTrace(e);
            AuthenticationAndAuthorizationService.getLogger().writeToLog((new StringBuffer("Exception : ")).append(strException).toString(),5);
            objResponse.setError(SSFErrors.AUTHENTICATION_FAILURE.longValue());
            objResponse.setMessage("Authentication Failure.");
        }
        return objResponse;
    }

    /**
     * Factory that returns a new scheme bound to the setting's credential name, so each call gets
     * its own instance.
     */
    public static AuthenticationScheme getInstance(AuthenticationSchemeSetting objSetting)
    {
        return new LDAPAuthenticationScheme(objSetting);
    }
}
