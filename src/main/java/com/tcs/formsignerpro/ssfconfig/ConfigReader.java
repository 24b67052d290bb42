package com.tcs.formsignerpro.ssfconfig;

import com.tcs.formsignerpro.ssfconfig.exceptions.ConfigFailureException;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.File;
import java.io.StringReader;

/**
 * Reads the configuration (root element SSFConfig) with JAXB.
 */
public class ConfigReader
{
	private static JAXBContext objContext = null;

	private static synchronized JAXBContext getContext() throws JAXBException
	{
		if (objContext == null)
		{
			objContext = JAXBContext.newInstance(SSFConfig.class);
		}
		return objContext;
	}

	/**
	 * Reads the configuration file.
	 * @param strPath path of the configuration file
	 * @return the configuration
	 * @throws ConfigFailureException the file is missing or cannot be read
	 */
	public static SSFConfig readConfig(String strPath) throws ConfigFailureException
	{
		if (strPath == null)
		{
			throw new ConfigFailureException("No configuration file location set.");
		}
		try
		{
			return (SSFConfig) getContext().createUnmarshaller().unmarshal(new File(strPath));
		}
		catch (Exception e)
		{
			throw new ConfigFailureException(e);
		}
	}

	/**
	 * Reads the configuration from an XML string.
	 * @param strXML the configuration XML
	 * @return the configuration
	 * @throws ConfigFailureException the string is missing or cannot be read
	 */
	public static SSFConfig readConfigFromXMLString(String strXML) throws ConfigFailureException
	{
		if (strXML == null)
		{
			throw new ConfigFailureException("No configuration string set.");
		}
		try
		{
			return (SSFConfig) getContext().createUnmarshaller().unmarshal(new StringReader(strXML));
		}
		catch (Exception e)
		{
			throw new ConfigFailureException(e);
		}
	}

	/**
	 * Reads the configuration from the source that SSFConfig names (file or XML string).
	 * @return the configuration
	 * @throws ConfigFailureException the configuration cannot be read
	 */
	public static SSFConfig readConfig() throws ConfigFailureException
	{
		if (SSFConfig.isConfigAsFile())
		{
			return readConfig(SSFConfig.getConfigFileLocation());
		}
		return readConfigFromXMLString(SSFConfig.getConfigString());
	}
}
