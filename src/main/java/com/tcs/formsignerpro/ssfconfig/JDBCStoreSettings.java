package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Settings of a JDBC store.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class JDBCStoreSettings extends StoreSetting
{
	private String connectionURL;
	private String connectionDriver;
	private String userName;
	private String password;

	/**
	 * @return the JDBC URL
	 */
	public String getConnectionURL()
	{
		return connectionURL;
	}

	/**
	 * @return class name of the JDBC driver
	 */
	public String getConnectionDriver()
	{
		return connectionDriver;
	}

	/**
	 * @return the database user
	 */
	public String getUserName()
	{
		return userName;
	}

	/**
	 * @return the database password
	 */
	public String getPassword()
	{
		return password;
	}
}
