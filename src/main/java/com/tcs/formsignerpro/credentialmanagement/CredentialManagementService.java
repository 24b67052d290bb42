package com.tcs.formsignerpro.credentialmanagement;

import com.tcs.formsignerpro.exceptions.UnsupportedCredentialType;
import com.tcs.formsignerpro.ssfconfig.ConfigReader;
import com.tcs.formsignerpro.ssfconfig.CredentialManagementConfig;
import com.tcs.formsignerpro.ssfconfig.CredentialType;
import com.tcs.formsignerpro.ssfconfig.exceptions.ConfigFailureException;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.UserAndCredentialStoreService;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.StoreNotFoundException;

import java.util.Hashtable;
import java.util.List;

/**
 * Credential types, their policies and the check-user flag of credential management, read from
 * the configuration into static state by the constructor.
 */
public class CredentialManagementService
{
	private static Hashtable hCredentialTypes = new Hashtable();
	private static boolean bCheckUser = true;

	/**
	 * Reads the credential management settings (ConfigReader.readConfig()) into static state.
	 * @param bFullInitialization callers pass false; the settings are loaded either way
	 * @throws ConfigFailureException the configuration cannot be read
	 */
	public CredentialManagementService(boolean bFullInitialization) throws ConfigFailureException
	{
		CredentialManagementConfig objConfig = ConfigReader.readConfig().getCredentialManagementConfig();
		if (objConfig == null)
		{
			throw new ConfigFailureException("No credential management settings configured.");
		}
		Hashtable hTypes = new Hashtable();
		List arrListTypes = objConfig.getCredentialType();
		for (int i = 0; i < arrListTypes.size(); i++)
		{
			CredentialType objType = (CredentialType) arrListTypes.get(i);
			hTypes.put(objType.getCredentialName(), new CredentialTypeImpl(objType));
		}
		hCredentialTypes = hTypes;
		bCheckUser = objConfig.isCheckUser();
	}

	/**
	 * @param strCredentialName the credential name
	 * @return the configured credential type of that name
	 * @throws UnsupportedCredentialType no credential type of that name is configured
	 */
	public static CredentialTypeImpl getImplementation(String strCredentialName)
			throws UnsupportedCredentialType
	{
		CredentialTypeImpl objImpl = null;
		if (strCredentialName != null)
		{
			objImpl = (CredentialTypeImpl) hCredentialTypes.get(strCredentialName);
		}
		if (objImpl == null)
		{
			throw new UnsupportedCredentialType("The credential name " + strCredentialName
					+ " is not supported.");
		}
		return objImpl;
	}

	/**
	 * @param strCredentialName the credential name
	 * @return the policy object of that credential type; null when no such type is configured
	 */
	public static Object getPolicy(String strCredentialName)
	{
		CredentialTypeImpl objImpl = null;
		if (strCredentialName != null)
		{
			objImpl = (CredentialTypeImpl) hCredentialTypes.get(strCredentialName);
		}
		return objImpl == null ? null : objImpl.getCredentialType().getPolicy();
	}

	/**
	 * @return the check-user flag of credential management
	 */
	public static boolean getCheckUser()
	{
		return bCheckUser;
	}

	/**
	 * @param strCredentialName the credential name
	 * @return the accessor of the credential store configured for that credential name
	 * @throws UnsupportedCredentialType no store is configured for that credential name
	 */
	public static StoreAccessor getAccessor(String strCredentialName) throws UnsupportedCredentialType
	{
		try
		{
			return new UserAndCredentialStoreService(false).getCredentialStoreAccessor(strCredentialName);
		}
		catch (StoreNotFoundException e)
		{
			throw new UnsupportedCredentialType(e.getMessage());
		}
	}
}
