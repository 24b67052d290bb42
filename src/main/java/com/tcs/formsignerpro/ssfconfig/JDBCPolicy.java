package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Policy of a JDBC credential: where the password hash is read and how it is computed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class JDBCPolicy
{
	private String passwordColumn;
	private String tableName;
	private String passwordTransformationClass;

	/**
	 * @return the column holding the password hash
	 */
	public String getPasswordColumn()
	{
		return passwordColumn;
	}

	/**
	 * @return the table holding the users
	 */
	public String getTableName()
	{
		return tableName;
	}

	/**
	 * @return class with a static convertToHex(String)
	 */
	public String getPasswordTransformationClass()
	{
		return passwordTransformationClass;
	}
}
