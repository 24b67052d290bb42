package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Logger, check-user flag, authentication scheme settings and the authorization setting.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthenticationAndAuthorizationConfig
{
	private LoggerSettings loggerSettings;
	private boolean checkUser;
	@XmlElement(type = AuthenticationSchemeSetting.class)
	private List authenticationSchemeSetting = new ArrayList();
	private AuthorizationSchemeSetting authorizationSchemeSetting;

	/**
	 * @return the logger settings
	 */
	public LoggerSettings getLoggerSettings()
	{
		return loggerSettings;
	}

	/**
	 * @return true when users must exist in the user store
	 */
	public boolean isCheckUser()
	{
		return checkUser;
	}

	/**
	 * @return the AuthenticationSchemeSetting list, one per scheme; never null
	 */
	public List getAuthenticationSchemeSetting()
	{
		return authenticationSchemeSetting;
	}

	/**
	 * @return the authorization setting
	 */
	public AuthorizationSchemeSetting getAuthorizationSchemeSetting()
	{
		return authorizationSchemeSetting;
	}
}
