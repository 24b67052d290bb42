package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Which authorization checks are made.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthorizationSchemeSetting
{
	private boolean checkRoleAuthorization;
	private boolean checkGroupAuthorization;

	/**
	 * @return true when role authorization is checked
	 */
	public boolean getCheckRoleAuthorization()
	{
		return checkRoleAuthorization;
	}

	/**
	 * @return true when group authorization is checked
	 */
	public boolean getCheckGroupAuthorization()
	{
		return checkGroupAuthorization;
	}
}
