package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Root of the configuration (element SSFConfig). The static members name the source of the
 * configuration: a file or an XML string, whichever was set last.
 */
@XmlRootElement(name = "SSFConfig")
@XmlAccessorType(XmlAccessType.FIELD)
public class SSFConfig
{
	// Source of the configuration; static, so JAXB does not bind them
	private static boolean bConfigAsFile = true;
	private static String strConfigFileLocation = null;
	private static String strConfigString = null;

	private AuthenticationAndAuthorizationConfig authenticationAndAuthorizationConfig;
	private CryptographicServicesConfig cryptographicServicesConfig;
	private UserAndCredentialStoreConfig userAndCredentialStoreConfig;
	private CredentialManagementConfig credentialManagementConfig;

	/**
	 * Reads the configuration from this file from now on.
	 * @param strLocation path of the configuration file
	 */
	public static void setConfigFileLocation(String strLocation)
	{
		strConfigFileLocation = strLocation;
		bConfigAsFile = true;
	}

	/**
	 * Reads the configuration from this XML text from now on.
	 * @param strXML the configuration as an XML string
	 */
	public static void setConfigString(String strXML)
	{
		strConfigString = strXML;
		bConfigAsFile = false;
	}

	/**
	 * @return true when the configuration is read from the file, false when from the XML string
	 */
	public static boolean isConfigAsFile()
	{
		return bConfigAsFile;
	}

	/**
	 * @return path of the configuration file
	 */
	public static String getConfigFileLocation()
	{
		return strConfigFileLocation;
	}

	/**
	 * @return the configuration XML string
	 */
	public static String getConfigString()
	{
		return strConfigString;
	}

	/**
	 * @return logger, scheme and authorization settings
	 */
	public AuthenticationAndAuthorizationConfig getAuthenticationAndAuthorizationConfig()
	{
		return authenticationAndAuthorizationConfig;
	}

	/**
	 * @return OCSP settings holder; null when not configured
	 */
	public CryptographicServicesConfig getCryptographicServicesConfig()
	{
		return cryptographicServicesConfig;
	}

	/**
	 * @return the stores and which store serves what
	 */
	public UserAndCredentialStoreConfig getUserAndCredentialStoreConfig()
	{
		return userAndCredentialStoreConfig;
	}

	/**
	 * @return the credential types and their policies
	 */
	public CredentialManagementConfig getCredentialManagementConfig()
	{
		return credentialManagementConfig;
	}
}
