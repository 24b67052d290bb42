package com.tcs.formsignerpro;

import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import com.tcs.formsignerpro.userandcredentialstore.UserAndCredentialStoreService;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Base64;
import java.util.Hashtable;

/**
 * Shared set-up of the tests: the configuration of src/test/resources/test-config.xml with its
 * placeholders filled, and seed rows written with plain JDBC into the H2 store the library creates.
 */
public final class TestSupport
{
	private static final String[] DEFAULTS = { "@RANK@", "10", "@CHECKROLE@", "true", "@AUTOUNLOCK@",
			"true", "@TIMETOUNLOCK@", "1D", "@MAXATTEMPTS@", "3", "@PWDEST@", "Registered", "@OCSPURL@", "",
			"@TRUSTEDCERT@", "", "@LDAPURL@", "ldap://127.0.0.1:1", "@RDN@", "uid", "@JDBCTABLE@",
			"mysql.user", "@INACTIVATION@", "Never", "@OCSPCHECK@", "false", "@AUTHMODE@",
			"Credentialid" };

	private TestSupport()
	{
	}

	/**
	 * Returns the test configuration over the in-memory H2 database strDb. arrPairs holds
	 * placeholder and value pairs, e.g. "@RANK@", "0"; other placeholders take their defaults.
	 */
	public static String config(String strDb, String... arrPairs) throws Exception
	{
		String strXml;
		try (InputStream objIn = TestSupport.class.getResourceAsStream("/test-config.xml"))
		{
			strXml = new String(objIn.readAllBytes(), StandardCharsets.UTF_8);
		}
		strXml = strXml.replace("@DB@", strDb);
		for (int i = 0; i + 1 < arrPairs.length; i += 2)
			strXml = strXml.replace(arrPairs[i], arrPairs[i + 1]);
		for (int i = 0; i + 1 < DEFAULTS.length; i += 2)
			strXml = strXml.replace(DEFAULTS[i], DEFAULTS[i + 1]);
		return strXml;
	}

	/** Sets the test configuration as the library's XML-string configuration. */
	public static void useConfig(String strDb, String... arrPairs) throws Exception
	{
		SSFConfig.setConfigString(config(strDb, arrPairs));
	}

	/**
	 * Runs statements on the H2 database strDb of the current configuration, after a first store
	 * call has made the library create its tables.
	 */
	public static void sql(String strDb, String... arrStatements) throws Exception
	{
		new UserAndCredentialStoreService().getInternalDBAccessor().checkIfGroupExists("");
		for (String strSql : arrStatements)
			run(strDb, strSql);
	}

	/**
	 * Runs one statement on the H2 database strDb with arrValues as its parameters. Returns the
	 * first column of the first row of a query, or null for any other statement.
	 */
	public static Object run(String strDb, String strSql, Object... arrValues) throws Exception
	{
		try (Connection objConn = DriverManager.getConnection("jdbc:h2:mem:" + strDb, "sa", "");
				PreparedStatement objStmt = objConn.prepareStatement(strSql))
		{
			for (int i = 0; i < arrValues.length; i++)
				objStmt.setObject(i + 1, arrValues[i]);
			if (!objStmt.execute())
				return null;
			try (ResultSet objRs = objStmt.getResultSet())
			{
				objRs.next();
				return objRs.getObject(1);
			}
		}
	}

	/** The stored form of a password: Base64(SHA-1(salt + password)). */
	public static String storedPassword(String strSalt, String strPassword) throws Exception
	{
		MessageDigest objDigest = MessageDigest.getInstance("SHA-1");
		return Base64.getEncoder().encodeToString(
				objDigest.digest((strSalt + strPassword).getBytes(StandardCharsets.UTF_8)));
	}

	/** The authentication information table of a request. */
	public static Hashtable authInfo(String strCredentialId, String strCredentialValue)
	{
		Hashtable hInfo = new Hashtable();
		hInfo.put("Credentialid", strCredentialId);
		hInfo.put("CredentialValue", strCredentialValue);
		return hInfo;
	}
}
