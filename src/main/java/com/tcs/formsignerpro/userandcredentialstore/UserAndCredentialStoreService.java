package com.tcs.formsignerpro.userandcredentialstore;

import com.tcs.formsignerpro.ssfconfig.ConfigReader;
import com.tcs.formsignerpro.ssfconfig.CredentialStoreMapping;
import com.tcs.formsignerpro.ssfconfig.JDBCStoreSettings;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import com.tcs.formsignerpro.ssfconfig.StoreSetting;
import com.tcs.formsignerpro.ssfconfig.UserAndCredentialStoreConfig;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.StoreNotFoundException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.List;

/**
 * Hands out the store accessors named by the configuration: the user store, the internal store
 * and the store of each credential name. The accessors (one per JDBC store setting) are static
 * and shared by all instances.
 */
public class UserAndCredentialStoreService
{
	// friendly name -> JDBCStoreAccessor
	private static Hashtable hAccessors = new Hashtable();
	private static SSFConfig objConfig = null;

	/**
	 * Reads the configuration and builds one accessor per JDBC store.
	 * @throws StoreNotFoundException the configuration cannot be read
	 */
	public UserAndCredentialStoreService() throws StoreNotFoundException
	{
		buildAccessors();
	}

	/**
	 * With false, reuses the accessors already built and builds them only if there are none;
	 * with true, builds them anew as the no-argument constructor does.
	 * @param bInit true to read the configuration again
	 * @throws StoreNotFoundException the configuration cannot be read
	 */
	public UserAndCredentialStoreService(boolean bInit) throws StoreNotFoundException
	{
		synchronized (UserAndCredentialStoreService.class)
		{
			if (bInit || objConfig == null)
				buildAccessors();
		}
	}

	private static synchronized void buildAccessors() throws StoreNotFoundException
	{
		SSFConfig objNewConfig;
		try
		{
			objNewConfig = ConfigReader.readConfig();
		}
		catch (Exception e)
		{
			throw new StoreNotFoundException("Unable to read the store configuration", e);
		}
		if (objNewConfig == null || objNewConfig.getUserAndCredentialStoreConfig() == null)
			throw new StoreNotFoundException("No stores configured");
		Hashtable hNewAccessors = new Hashtable();
		List arrStores = objNewConfig.getUserAndCredentialStoreConfig().getStoreAccessInfo();
		for (int i = 0; i < arrStores.size(); i++)
		{
			StoreSetting objSetting = (StoreSetting) arrStores.get(i);
			if (objSetting instanceof JDBCStoreSettings)
				hNewAccessors.put(objSetting.getStoreFriendlyName(),
						new JDBCStoreAccessor((JDBCStoreSettings) objSetting, objNewConfig));
		}
		hAccessors = hNewAccessors;
		objConfig = objNewConfig;
	}

	private static StoreAccessor getAccessor(String strFriendlyName, String strRole) throws StoreNotFoundException
	{
		StoreAccessor objAccessor = strFriendlyName == null ? null : (StoreAccessor) hAccessors.get(strFriendlyName);
		if (objAccessor == null)
			throw new StoreNotFoundException("No JDBC store '" + strFriendlyName + "' configured for " + strRole);
		return objAccessor;
	}

	/**
	 * @return the accessor of the user store
	 * @throws StoreNotFoundException no JDBC store of the configured name
	 */
	public StoreAccessor getUserInfoStoreAccessor() throws StoreNotFoundException
	{
		return getAccessor(objConfig.getUserAndCredentialStoreConfig().getUserInfoStore(), "the users");
	}

	/**
	 * @return the accessor of the internal store
	 * @throws StoreNotFoundException no JDBC store of the configured name
	 */
	public StoreAccessor getInternalDBAccessor() throws StoreNotFoundException
	{
		return getAccessor(objConfig.getUserAndCredentialStoreConfig().getInternalDBStore(), "the internal data");
	}

	/**
	 * @param strCredentialName the credential name
	 * @return the accessor of the store configured for the credential name
	 * @throws StoreNotFoundException no JDBC store configured for the credential name
	 */
	public StoreAccessor getCredentialStoreAccessor(String strCredentialName) throws StoreNotFoundException
	{
		return getAccessor(getStoreFriendlyName(strCredentialName), "credential " + strCredentialName);
	}

	/**
	 * @param strCredentialName the credential name
	 * @return the friendly name of the store configured for the credential name, or null
	 */
	public static String getStoreFriendlyName(String strCredentialName)
	{
		try
		{
			SSFConfig objCurrentConfig = objConfig;
			if (objCurrentConfig == null)
				objCurrentConfig = ConfigReader.readConfig();
			UserAndCredentialStoreConfig objStoreConfig = objCurrentConfig.getUserAndCredentialStoreConfig();
			List arrMappings = objStoreConfig.getCredentialStore();
			for (int i = 0; i < arrMappings.size(); i++)
			{
				CredentialStoreMapping objMapping = (CredentialStoreMapping) arrMappings.get(i);
				if (objMapping.getCredentialName() != null && objMapping.getCredentialName().equals(strCredentialName))
					return objMapping.getStoreFriendlyName();
			}
		}
		catch (Exception e)
		{
			// no configuration: no store
		}
		return null;
	}

	/**
	 * @param objThrowable any throwable
	 * @return its stack trace as text
	 */
	public static String getStackTrace(Throwable objThrowable)
	{
		StringWriter objWriter = new StringWriter();
		objThrowable.printStackTrace(new PrintWriter(objWriter));
		return objWriter.toString();
	}
}
