package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.AuthenticationInfo;
import com.tcs.formsignerpro.AuthenticationRequest;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.CredentialInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.SSFSession;
import com.tcs.formsignerpro.UserRegistrationInfo;
import com.tcs.formsignerpro.Utilities;
import com.tcs.formsignerpro.credentialmanagement.CredentialManagementService;
import com.tcs.formsignerpro.credentialmanagement.CredentialTypeImpl;
import com.tcs.formsignerpro.credentialmanagement.CustomLDAPCredential;
import com.tcs.formsignerpro.exceptions.InitializationException;
import com.tcs.formsignerpro.exceptions.UnsupportedCredentialType;
import com.tcs.formsignerpro.ssfconfig.AuthenticationSchemeSetting;
import com.tcs.formsignerpro.ssfconfig.ConfigReader;
import com.tcs.formsignerpro.ssfconfig.LDAPStoreSettings;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import com.tcs.formsignerpro.ssfconfig.StoreSetting;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.UserAndCredentialStoreService;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataStoreException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataUpdationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchActiveCredential;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchUserException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.StoreInstantiationException;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;
import javax.naming.ldap.Rdn;

/**
 * Abstract class defining all the generic methods and states for an
 * authentication scheme. A concrete authentication scheme should extend / implement
 * this class.
 */
public abstract class AuthenticationScheme
{
    /**
     * Credential name read by the two-argument fetch and status methods and by bindUserWithLDAP.
     * This class never assigns it, so a subclass sets it before calling any of them.
     */
    String strCredentialName;
    public AuthenticationScheme()
    {
    }
    /**
     * This method does the authentication and returns the value received.
     */    
    public abstract Response authenticate(AuthenticationRequest objRequest,
            AuthenticationResponse objResponse) throws UnsupportedCredentialType;

    /**
     * This method is for fetching a particular credential of user as
     * pass in the parameters
     *
     * @param strRegistrationId <code>String</code>
     * @param strCredentialId <code>String</code>
     *
     * @throws StoreInstantiationException, NoSuchUserException,
     * NoSuchEntryException
     *
     * @return objCredInfo <code>CredentialInfo</code>
     */
    protected CredentialInfo fetchCredentialFromStore(String strRegistrationId,
        String strCredentialId) throws StoreInstantiationException,
        NoSuchUserException, NoSuchEntryException
    {
        CredentialInfo objCredInfo = null;
        CredentialTypeImpl objCredTypeImpl = null;
        try
        {
            StoreAccessor objInternalStoreAccessor= null;

            // The credential type comes from the internal store first, because the credential
            // accessor needs it as the last argument of getCredentialInfo.
            objInternalStoreAccessor = AuthenticationAndAuthorizationService.getInternalStoreAccessor();

            objCredTypeImpl = objInternalStoreAccessor.
                    getCredentialNameInfo(strCredentialName);

            StoreAccessor objAccessor = CredentialManagementService.
                    getAccessor(this.strCredentialName);

            objCredInfo = objAccessor.getCredentialInfo(strRegistrationId,
                    this.strCredentialName, strCredentialId, objCredTypeImpl);
        }
        catch(NullPointerException ex)
        {
                // A null accessor or a null result anywhere in this chain ends up here and is
                // reported as a store instantiation failure.
                throw new StoreInstantiationException("Check if Database Is Up.",
                              ex);
        }
        catch(Exception ex)
        {
             // The original exception is not chained. Callers get a fresh exception with a fixed
             // message, and any other failure is wrapped as StoreInstantiationException.
             if(ex instanceof NoSuchUserException)
                 throw new NoSuchUserException("The user specified does not exist");
             else if(ex instanceof NoSuchEntryException)
                 throw new NoSuchEntryException("No such credential");
             else
                 throw new StoreInstantiationException(ex);
        }
        return objCredInfo;
    }

    /**
     * This methods is overloaded for fetch credentials from store
     * for the mentioned credential
     *
     * @param strRegistrationId <code>String</code>
     * @param strCredentialId <code>String</code>
     * @param strCredentialName <code>String</code>
     *
     * @throws StoreInstantiationException, NoSuchUserException,
     * NoSuchEntryException
     *
     * @return objCredInfo <code>CredentialInfo</code>
     */
    protected CredentialInfo fetchCredentialFromStore(String strRegistrationId,
            String strCredentialId, String strCredentialName) throws
            StoreInstantiationException, NoSuchUserException, NoSuchEntryException
    {
        CredentialTypeImpl objCredTypeImpl = null;
        try
        {
            StoreAccessor objInternalStoreAccessor = null;

            objInternalStoreAccessor = AuthenticationAndAuthorizationService.getInternalStoreAccessor();


            // This overload uses the strCredentialName parameter, which hides the field. The field
            // plays no part here.
            objCredTypeImpl =objInternalStoreAccessor.getCredentialNameInfo(strCredentialName);

            StoreAccessor objAccessor = CredentialManagementService.
                    getAccessor(strCredentialName);

            return objAccessor.getCredentialInfo(strRegistrationId, strCredentialName,
                    strCredentialId, objCredTypeImpl);
        }
        catch(NullPointerException ex)
        {
                throw new StoreInstantiationException("Check if database is up.",ex);
        }
        catch(Exception ex)
        {
             if(ex instanceof NoSuchUserException)
                 throw new NoSuchUserException("The user specified does not exist");
             else if(ex instanceof NoSuchEntryException)
                 throw new NoSuchEntryException("No such credential");
             else
                 throw new StoreInstantiationException(ex);
        }
    }

    /**
     * This method is for fetching the status for the particular
     * credential as pass in the parameters
     *
     * @param strRegistrationId <code>String</code>
     * @param strCredentialId <code>String</code>
     *
     * @throws StoreInstantiationException, NoSuchEntryException, NoSuchUserException
     *
     * @return status <code>String</code>
     */
    protected String fetchCredentialStatusFromStore(String strRegistrationId,
            String strCredentialId) throws StoreInstantiationException,
            NoSuchEntryException, NoSuchUserException
    {
        try
        {
            // Both buffers are out parameters filled by the accessor. The capacities are only
            // starting sizes. The reason text is read into sbReason but never returned.
            StringBuffer sbStatus = new StringBuffer(20);
            StringBuffer sbReason = new StringBuffer(100);

            StoreAccessor objAccessor = CredentialManagementService.
                    getAccessor(this.strCredentialName);

            objAccessor.getCredentialStatus(strRegistrationId,
                    this.strCredentialName, strCredentialId, sbStatus, sbReason);

            // Only the status text is returned. It is empty if the accessor appended nothing.
            return  sbStatus.toString();
        }
        catch(NullPointerException ex)
        {
                throw new StoreInstantiationException("Check if database is up.",
                        ex);
        }
        catch(Exception ex)
        {
             if(ex instanceof NoSuchUserException)
                 throw new NoSuchUserException("The user specified does not exist");
             else if(ex instanceof NoSuchEntryException)
                 throw new NoSuchEntryException("No such credential");
             else
                 throw new StoreInstantiationException(ex);
        }
    }

    /**
     * This method is overloaded for fetch status of the credential
     * for the mentioned credential name
     *
     * @param strRegistrationId <code>String</code>
     * @param strCredentialId <code>String</code>
     * @param strCredentialName <code>String</code>
     *
     * @throws StoreInstantiationException, NoSuchEntryException,
     * NoSuchUserException
     *
     * @return status <code>String</code>
     */
    protected String fetchCredentialStatusFromStore(String strRegistrationId,
        String strCredentialId, String strCredentialName) throws
            StoreInstantiationException, NoSuchEntryException, NoSuchUserException
    {
        try
        {
            StringBuffer sbStatus = new StringBuffer(20);
            StringBuffer sbReason = new StringBuffer(100);

            // Uses the parameter, not the field, unlike the two-argument overload.
            StoreAccessor objAccessor = CredentialManagementService.
                    getAccessor(strCredentialName);

            objAccessor.getCredentialStatus(strRegistrationId, strCredentialName,
                strCredentialId, sbStatus, sbReason);

            return  sbStatus.toString();
        }
        catch(NullPointerException ex)
        {
            throw new StoreInstantiationException("Check if database is up.", ex);
        }
        catch(Exception ex)
        {
             if(ex instanceof NoSuchUserException)
                 throw new NoSuchUserException("The user specified does not exist");
             else if(ex instanceof NoSuchEntryException)
                 throw new NoSuchEntryException("No such credential");
             else
                 throw new StoreInstantiationException(ex);
        }
    }

    /**
     * This method is for making the session object
     * @param objURInfo <code>UserRegistrationInfo</code>
     * @return  objSSFSession <code>SSFSession</code>
     */
    protected SSFSession createSessionObj(UserRegistrationInfo objURInfo)
    {
        SSFSession objSSFSession = new SSFSession();
        objSSFSession.setRegistrationId(objURInfo.getRegistrationId());
        // Id is "SSF" followed by a random non-negative 128-bit number in hex. Leading zeros are
        // not padded, so the length varies up to 35 characters; a value of 255 gives "SSFff".
        objSSFSession.setSSFSessionId(new StringBuffer("SSF").
                append(new BigInteger(128, new SecureRandom()).toString(16)).toString());
        // getAllowedRoles must not return null. An empty array gives an empty role list.
        String[] arrRoles = objURInfo.getAllowedRoles();
        ArrayList arrList = new ArrayList(arrRoles.length);

        for(int i = 0; i < arrRoles.length; i++)
            arrList.add(arrRoles[i]);

        objSSFSession.setListOfRoles(arrList);
        // Creation and expiry are read from the same Calendar, so they are exactly 20 minutes
        // apart. Calendar.add carries into larger fields, so 23:50 expires at 00:10 the next day.
        Calendar objCal = GregorianCalendar.getInstance();
        objSSFSession.setTsOfCreation(objCal.getTime());
        // session expires 20 minutes after creation
        objCal.add(Calendar.MINUTE, 20);
        objSSFSession.setTsOfExpiry(objCal.getTime());
        objSSFSession.setStatus(true);

        return objSSFSession;
    }

    /**
     * Hook for storing a session in a session store; does nothing
     * by default.
     *
     * @param objSSFSession <code>SSFSession</code>
     *
     * @throws DataStoreException
     */
    protected void storeSSFSession(SSFSession objSSFSession)throws DataStoreException
    {

    }

    public static AuthenticationScheme getInstance(
            AuthenticationSchemeSetting objSetting)
    {
        return null;
    }

    /**
     * This method returns the UserRegistrationInfo object for the
     * user with the given registrationId
     *
     * @param strRegistrationId
     *        This would be used for fetching the information
     *        of the user. This is a mandatory field.
     *
     * @throws StoreInstantiationException
     */
    protected UserRegistrationInfo fetchUserInformation(String strRegistrationId)
            throws StoreInstantiationException
    {
        // Every failure, including an unknown registration id, reaches the caller as
        // StoreInstantiationException.
        try
        {
            StoreAccessor objUserStoreAccessor =
                AuthenticationAndAuthorizationService.getUserStoreAccessor();
            return objUserStoreAccessor.getUserInfo(strRegistrationId);
        }
        catch(DataFetchException ex)
        {
            throw new StoreInstantiationException(ex);
        }
        catch(NullPointerException ex)
        {
            throw new StoreInstantiationException("Check if database is up.", ex);
        }
        catch(Exception ex)
        {
            throw new StoreInstantiationException(ex);
        }
    }
    
    /**
     * This methods for setting status as expired of a 
     * particular credential in the credential store
     * 
     * @param strRegistrationId <code>String</code>
     * @param strCredentialId <code>String</code>
     * @param strCredentialName <code>String</code>
     * 
     * @return <code>int</code>
     */
    protected int MarkCredentialAsExpired(String strRegistrationId, 
            String strCredentialId, String strCredentialName)
    {
        // Never throws. The outcome is reported only as an SSFErrors code.
        try
        {    
            StoreAccessor objAccessor = CredentialManagementService.
                getAccessor(strCredentialName);
    
            // Writes the status "expired" with a fixed reason text. MarkCredentialAsInactive
            // writes "suspended" the same way.
            objAccessor.setCredentialStatus(strRegistrationId, strCredentialName, 
                strCredentialId, "expired", "Credential Expired");
    
            return SSFErrors.SUCCESS;
        }
        catch(Exception ex)
        {
            // Anything other than a missing entry or an unsupported type, including an unknown
            // user, maps to DATA_UPDATE_ERROR.
            if(ex instanceof NoSuchEntryException)
                return SSFErrors.CREDENTIAL_NOT_FOUND;
            else if(ex instanceof UnsupportedCredentialType)
                return SSFErrors.UNSUPPORTED_CREDENTIAL_TYPE;
            else
                return SSFErrors.DATA_UPDATE_ERROR;
        }
    }
    
    /**
     * This method returns the ids of all credentials of the given name
     * for the user, or null if there are none
     */
    protected String[] getCredentialIds(String strRegistrationId, 
            String strCredentialName) throws StoreInstantiationException,
            NoSuchUserException,NoSuchActiveCredential
    {
        // Stays null when the user has no credentials of this name, so callers check for null
        // rather than for an empty array.
        String[] arrOfType = null;
        
        try
        {
                StoreAccessor objUserStoreAccessor =
                        AuthenticationAndAuthorizationService.getUserStoreAccessor();

                // A null array from the store throws NullPointerException in the loop, which is
                // mapped to StoreInstantiationException below.
                CredentialInfo[] arrCredInfo = objUserStoreAccessor.getAllCredentialsForUser(strRegistrationId,strCredentialName);

                List objCredIdList = new ArrayList();
                
                for(int i =0; i< arrCredInfo.length;i++)
                    objCredIdList.add(arrCredInfo[i].getCredentialId());
                
                    if(objCredIdList.size() > 0)
                    {
                        arrOfType = new String[objCredIdList.size()];
                        objCredIdList.toArray(arrOfType);
                    }
        }
        catch(NullPointerException ex)
        {
            throw new StoreInstantiationException("Check if database is up.",ex);
        }
        catch(Exception ex)
        {
            if(ex instanceof NoSuchUserException)
                throw new NoSuchUserException("The user specified does not exist");
            else if(ex instanceof NoSuchActiveCredential)
                throw new NoSuchActiveCredential();
            else
                throw new StoreInstantiationException(ex);
        }
        
        return arrOfType;
    }
    
    
     /**
     * This methods for setting status as suspended of a 
     * particular credential in the credential store
     * 
     * @param strRegistrationId <code>String</code>
     * @param strCredentialId <code>String</code>
     * @param strCredentialName <code>String</code>
     * 
     * @return <code>int</code>
     */
    protected int MarkCredentialAsInactive(String strRegistrationId, 
            String strCredentialId, String strCredentialName)
    {
        try
        {
            StoreAccessor objCredStoreAccessor = CredentialManagementService.
                getAccessor(strCredentialName);
            objCredStoreAccessor.setCredentialStatus(strRegistrationId,
                strCredentialName, strCredentialId, "suspended",
                "Credential Suspended");
            return SSFErrors.SUCCESS;
        }
        catch(Exception ex)
        {
            if(ex instanceof NoSuchEntryException)
                return SSFErrors.CREDENTIAL_NOT_FOUND;
            else if(ex instanceof UnsupportedCredentialType)
                return SSFErrors.UNSUPPORTED_CREDENTIAL_TYPE;
            else
                return SSFErrors.DATA_UPDATE_ERROR;
        }
    }
    
    /**
     * This method records the time of a successful authentication
     * 
     * @param strRegistrationId <code>String</code>
     * @param strCredentialName <code>String</code>
     * @param strCredentialId <code>String</code>
     * @param strAuthMode <code>String</code>
     * 
     * @return <code>int</code>
     */
    protected int AddCredentialAuthSuccessTime(String strRegistrationId, 
            String strCredentialName, String strCredentialId, 
            String strAuthMode)
    {
        try
        {    
            StoreAccessor objCredStoreAccessor = CredentialManagementService.
                getAccessor(strCredentialName);
    
            // The timestamp is taken here, after the accessor lookup, and passed to the store as
            // is.
            Date objCurrentTime = Utilities.getCurrentTime();
            
            objCredStoreAccessor.setCredentialSuccessLoginTime(
                    strRegistrationId, strCredentialName, strCredentialId,
                    strAuthMode, objCurrentTime);

            // Only the four checked exceptions below become codes. Runtime exceptions such as
            // NullPointerException propagate to the caller.
            return SSFErrors.SUCCESS;
       }
       catch(DataUpdationException ex)
       {
            return SSFErrors.DATA_UPDATE_ERROR;
       }
       catch(NoSuchUserException ex)
       {
            return SSFErrors.USER_DOES_NOT_EXIST;
       }
       catch(ParseException ex)
       {
            return SSFErrors.DATA_UPDATE_ERROR;
       }
       catch(UnsupportedCredentialType ex)
       {
           return SSFErrors.UNSUPPORTED_CREDENTIAL_TYPE;
       }
    }
    
    /**
     * This method records the time of a failed authentication
     * 
     * @param strRegistrationId <code>String</code>
     * @param strCredentialName <code>String</code>
     * @param strCredentialId <code>String</code>
     * @param strAuthMode <code>String</code>
     * 
     * @return <code>int</code>
     */
    protected int AddCredentialAuthFailureTime(String strRegistrationId, 
            String strCredentialName, String strCredentialId,
            String strAuthMode)
    {
        try
        {    
           StoreAccessor objCredStoreAccessor =
               CredentialManagementService.getAccessor(strCredentialName);
    
            // Same pattern as AddCredentialAuthSuccessTime, with the failure timestamp.
            Date objCurrentTime = Utilities.getCurrentTime();
    
            objCredStoreAccessor.setCredentialFailureLoginTime(strRegistrationId,
                strCredentialName, strCredentialId, strAuthMode, objCurrentTime);

            return SSFErrors.SUCCESS;
       }
       catch(DataUpdationException ex)
       {
            return SSFErrors.DATA_UPDATE_ERROR;
       }
       catch(NoSuchUserException ex)
       {
            return SSFErrors.USER_DOES_NOT_EXIST;
       }
       catch(ParseException ex)
       {
           return SSFErrors.DATA_UPDATE_ERROR;
       }
       catch(UnsupportedCredentialType ex)
       {
           return SSFErrors.UNSUPPORTED_CREDENTIAL_TYPE;
       }
    }
    
    /**
     * This method is for fetching the failure authentication attempts.
     * 
     * @param strRegistrationId <code>String</code>
     * @param strCredentialName <code>String</code>
     * @param strCredentialId <code>String</code>
     * @param strAuthMode <code>String</code>
     * 
     * @throws StoreInstantiationException, NoSuchUserException, UnsupportedCredentialType
     * 
     * @return iGetFailureAttempts <code>long</code>
     */
    protected long fetchAuthFailureAttempts(String strRegistrationId, 
            String strCredentialName, String strCredentialId, 
            String strAuthMode) throws StoreInstantiationException, 
            NoSuchUserException, UnsupportedCredentialType
    {
            try
            {
                StoreAccessor objCredStoreAccessor =
                    CredentialManagementService.getAccessor(strCredentialName);

                long iGetFailureAttempts = objCredStoreAccessor.
                    getAuthenticationFailures(strRegistrationId, strCredentialName,
                    strCredentialId, strAuthMode);

                return iGetFailureAttempts;
            }
            catch(NullPointerException ex)
            {
                throw new StoreInstantiationException("Check if database is up.",ex);
            }
            catch(Exception ex)
            {
                // The cause is dropped. UnsupportedCredentialType is rethrown with no message, and
                // any other failure is wrapped.
                if(ex instanceof NoSuchUserException)
                    throw new NoSuchUserException("The user specified does not exist");
                else if(ex instanceof UnsupportedCredentialType)
                    throw new UnsupportedCredentialType();
                else
                    throw new StoreInstantiationException(ex);
            }
    }
    
    /**
     * This method is for setting the failure authentication attempts.
     * 
     * @param strRegistrationId <code>String</code>
     * @param strCredentialName <code>String</code>
     * @param strCredentialId <code>String</code>
     * @param strAuthMode <code>String</code>
     * @param lAttempts <code>long</code>
     * 
     * @return <code>int</code>
     */
    protected int UpdateAuthFailureAttempts(String strRegistrationId,
            String strCredentialName, String strCredentialId,
            String strAuthMode, long lAttempts)
    {
        try
        {
            StoreAccessor objCredStoreAccessor =
                CredentialManagementService.getAccessor(strCredentialName);
    
            // lAttempts goes to the store unchanged. This method does no arithmetic on it.
            objCredStoreAccessor.setAuthFailureValue(strRegistrationId,
                strCredentialName, strCredentialId,strAuthMode, lAttempts);

            return SSFErrors.SUCCESS;
        }
        catch(DataUpdationException ex)
        {
            return SSFErrors.DATA_UPDATE_ERROR;
        }
        catch(NoSuchUserException ex)
        {
            return SSFErrors.USER_DOES_NOT_EXIST;
        }
        catch(UnsupportedCredentialType ex)
        {
            return SSFErrors.UNSUPPORTED_CREDENTIAL_TYPE;
        }    
    }
    
    /**
     * This method is for fetching the authentication information from
     * the credential store.
     * 
     * @param strRegistrationId <code>String</code>
     * @param strCredentialName <code>String</code>
     * @param strCredentialId <code>String</code>
     * @param strAuthMode <code>String</code>
     * 
     * @throws DataFetchException, NoSuchUserException, NoSuchEntryException, 
     * UnsupportedCredentialType
     * 
     * @return objAuthInfo <code>AuthenticationInfo</code>
     */
    protected AuthenticationInfo getAuthenticationInfo(String strRegistrationId, 
            String strCredentialName, String strCredentialId, String strAuthMode) 
            throws DataFetchException, NoSuchUserException, 
            NoSuchEntryException, UnsupportedCredentialType
    {
        AuthenticationInfo objAuthInfo = null;
        try
        {
             StoreAccessor objCredStoreAccessor =
                 CredentialManagementService.getAccessor(strCredentialName);

            objAuthInfo = objCredStoreAccessor.getAuthenticationInfo(
                strRegistrationId, strCredentialName, strCredentialId, strAuthMode);
            
            return objAuthInfo;
        }
        catch(Exception ex)
        {
            // All four rethrown exceptions are new and carry no message or cause. A
            // NullPointerException becomes DataFetchException.
            if(ex instanceof NoSuchUserException)
                throw new NoSuchUserException();
            else if(ex instanceof NoSuchEntryException)
                throw new NoSuchEntryException();
            else if(ex instanceof UnsupportedCredentialType)
                throw new UnsupportedCredentialType();
            else
                throw new DataFetchException();
        }
    }
    
    /**
     * This method is for setting the authentication information in the 
     * credential store
     * 
     * @param strRegistrationId <code>String</code>
     * @param strCredentialName <code>String</code>
     * @param strCredentialId <code>String</code>
     * @param strAuthMode <code>String</code>
     * @param objAuthInfo <code>AuthenticationInfo</code>
     * 
     * @throws DataStoreException, NoSuchUserException, UnsupportedCredentialType
     */
    protected void setAuthenticationInfo(String strRegistrationId,
            String strCredentialName, String strCredentialId, String strAuthMode,
            AuthenticationInfo objAuthInfo) throws DataStoreException, 
            NoSuchUserException, UnsupportedCredentialType
    {
        try
        {
            StoreAccessor objCredStoreAccessor =
                    CredentialManagementService.getAccessor(strCredentialName);
            
            objCredStoreAccessor.setAuthenticationInfo(strRegistrationId, 
                    strCredentialName,strCredentialId, strAuthMode, objAuthInfo);
        }
        catch(Exception ex)
        {
            // Any failure other than an unknown user or an unsupported type, a
            // NullPointerException included, becomes DataStoreException without a cause.
            if(ex instanceof NoSuchUserException)
                throw new NoSuchUserException("The user specified does not exist");
            else if(ex instanceof UnsupportedCredentialType)
                throw new UnsupportedCredentialType();
            else
                throw new DataStoreException();
        }
    }
    
    /**
     * This method returns the store setting with the given friendly name,
     * or null if there is none
     * 
     * @param strStoreFriendlyName 
     * @return objStoreSetting
     * @throws com.tcs.formsignerpro.exceptions.InitializationException
     */
    protected static StoreSetting getStoreSettings(String strStoreFriendlyName,
            SSFConfig objSSFConfig) throws InitializationException
    {
        List objStoresList = null;
        StoreSetting objStoreSetting = null;
        boolean bStoreExists = false;

        try
        {
            objStoresList = objSSFConfig.getUserAndCredentialStoreConfig().
                getStoreAccessInfo();

            // A null store list or a null friendly name throws inside this try block and surfaces
            // as InitializationException.
            int iListSize = objStoresList.size();
            
            for(int i = 0; i < iListSize; i++)
            {
                objStoreSetting = (StoreSetting) objStoresList.get(i);
                // The match is exact and case-sensitive. If two stores share a friendly name, the
                // first in list order wins.
                if(strStoreFriendlyName.equals(objStoreSetting.
                        getStoreFriendlyName()))
                {
                    bStoreExists = true;
                    break;
                }
            }

            // Without this reset, a failed search would return the last store in the list rather
            // than null.
            if(!bStoreExists)
                objStoreSetting = null;

            return objStoreSetting;
        }
        catch(Exception e)
        {
            throw new InitializationException(e);
        }
    }
    
    /**
     * This method validate the credential of the user with the LDAP store
     * @param objCI <code>CredentialInfo</code>
     * @param objConvertedCred <code>CustomLDAPCredential</code>
     * @param strRegistrationId <code>String</code>
     * @return bBind <code>boolean</code>
     */
    protected boolean bindUserWithLDAP(CredentialInfo objCI, 
            CustomLDAPCredential objConvertedCred, String strRegistrationId)
    {
        boolean bBind = false;   
        SSFConfig objSSFConfig = null;
        LDAPStoreSettings objLDAPStoreSettings = null;
        try
        {
            // The configuration is read again on every bind, from the file or from the XML string
            // depending on SSFConfig.
            if(SSFConfig.isConfigAsFile())
                objSSFConfig = ConfigReader.readConfig(SSFConfig.getConfigFileLocation());
            else
                objSSFConfig = ConfigReader.readConfigFromXMLString(SSFConfig.getConfigString());


             String strStoreFriendlyName = UserAndCredentialStoreService.getStoreFriendlyName(
                 this.strCredentialName);
             // If the store is not an LDAP store, the cast fails. If no store matches, the next
             // line dereferences null. Both cases go to the generic Exception handler below, which
             // reports a failed bind.
             objLDAPStoreSettings = (LDAPStoreSettings) getStoreSettings(strStoreFriendlyName,objSSFConfig);
                
            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY, objLDAPStoreSettings.getInitialContextFactory());
            
            // AuthenticationScheme may not always be specified
            String strAuthenticationScheme = objLDAPStoreSettings.getAuthenticationScheme();
            if (strAuthenticationScheme != null)
            {
                env.put(Context.SECURITY_AUTHENTICATION, strAuthenticationScheme);
            }
            env.put(Context.PROVIDER_URL, objLDAPStoreSettings.getProviderURL());
                
            // Bind DN is rdn attribute, "=", escaped registration id, ",", start node. For
            // example, "uid", "a,b" and "ou=people,o=org" give "uid=a\,b,ou=people,o=org".
            // Escaping keeps commas or plus signs in the id inside the value. A null rdn attribute
            // becomes the text "null".
            String strBindDN = new StringBuffer(String.valueOf(objLDAPStoreSettings.getrdn())).append("=").
                    append(Rdn.escapeValue(strRegistrationId)).append(",").append(objLDAPStoreSettings.getRelativeStartNode()).toString();
                
            // The credential value must be a String. Any other type throws ClassCastException
            // here.
            String strPass = (String) objConvertedCred.getCredentialValue();
            if (strPass == null || strPass.length() == 0)
            {
                // an empty password would result in an unauthenticated bind
                System.out.println("\nWrong password...");
            }
            else
            {
                // Setup authentication for the binding to the LDAP server
                env.put(Context.SECURITY_PRINCIPAL,strBindDN);
                env.put(Context.SECURITY_CREDENTIALS,strPass);      

                // Constructing the context performs the bind. Reaching the next line means the
                // server accepted the DN and password; the context is then closed.
                InitialDirContext objContext = new InitialDirContext(env);
                bBind = true;  
                objContext.close();
            }
            
        }
        catch(NamingException e)
        {
            // Any NamingException, an unreachable server included, is treated as a failed bind, so
            // the result is false.
            System.out.println("\nWrong password...");
        }
        catch(Exception e)
        {
            System.err.println("%%%% Error Creating LDAP Connection %%%%");
            e.printStackTrace();
        }
        System.out.println(new StringBuffer("bBind : ").append(bBind).toString());
        
        return bBind;
    } 
    
    /**
     * This method fetch the authentication level of the auth scheme
     * @param strSchemeName <code>String</code>
     * @return <code>int</code>
     */
    protected int getAuthLevel(String strSchemeName)
    {
        // Stays 0 when no scheme with this name is configured.
        int authLevel = 0;
        int iSize = 0;
	String strFetchedAuthSchemeName = null;
	List lstAuthSchemes = null;
        StoreAccessor objStoreAccessor = null;
        
        try
        {
            objStoreAccessor = AuthenticationAndAuthorizationService.getInternalStoreAccessor();
            
	    lstAuthSchemes = objStoreAccessor.getAllAuthenticationSchemes();
            // A null list leaves iSize at 0, so the loop is skipped and 0 is returned.
            if (lstAuthSchemes != null)
	    {
	        iSize = lstAuthSchemes.size();
            }
            for (int i = 0 ; i < iSize ; i++)
            {
                AuthenticationSchemeSetting objAuthSchemeSetting = 
                    (AuthenticationSchemeSetting) lstAuthSchemes.get(i);
		strFetchedAuthSchemeName = objAuthSchemeSetting.getSchemeName();

		// A scheme with a null name throws NullPointerException here. That exception is not caught
		// in this method.
		if(strFetchedAuthSchemeName.equals(strSchemeName))
                {
                    authLevel = objAuthSchemeSetting.getRank();
                    // The first scheme in list order with a matching name decides the rank.
                    return  authLevel;
                }
            }    
            return  authLevel;
        }
        catch(DataFetchException ex)
        {
            // The error code comes back through the same int as a rank. Callers can only tell them
            // apart by the value of SSFErrors.DATA_FETCH_ERROR.
            return SSFErrors.DATA_FETCH_ERROR;
        }
    }
}
