/*
 * Serves every StoreAccessor request from relational tables over JDBC: objects with their
 * operations and attributes, roles and groups with permissions and time-of-day policies, group
 * attributes linked to permissions, user group memberships, credential records and certificate
 * chains. Each public method resolves names to ids through small look-up helpers, runs its
 * statements through query or update, and turns SQLException into the store exception its
 * signature declares, with text built by msg. Open connections live in a static table keyed by URL
 * and user, so all accessors in the JVM share them. Role and group permissions run through one
 * code path, parameterised by the Owner descriptors ROLE and GROUP. Group renames and deletions
 * also write the membership table of the user store.
 */
package com.tcs.formsignerpro.userandcredentialstore;

import com.tcs.formsignerpro.ApplicationInfo;
import com.tcs.formsignerpro.AttributeInfo;
import com.tcs.formsignerpro.AuthenticationInfo;
import com.tcs.formsignerpro.CredentialInfo;
import com.tcs.formsignerpro.GroupInfo;
import com.tcs.formsignerpro.ObjectInfo;
import com.tcs.formsignerpro.Role;
import com.tcs.formsignerpro.UserRegistrationInfo;
import com.tcs.formsignerpro.credentialmanagement.Credential;
import com.tcs.formsignerpro.credentialmanagement.CredentialManagementService;
import com.tcs.formsignerpro.credentialmanagement.CredentialTypeImpl;
import com.tcs.formsignerpro.ssfconfig.JDBCStoreSettings;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

/**
 * StoreAccessor over JDBC. The connection is opened on first use; the first connection of the
 * JVM to a URL runs schema.sql. Every statement is a PreparedStatement with the values as
 * parameters. Tables and columns are described in schema.sql.
 */
public class JDBCStoreAccessor implements StoreAccessor
{
	// URLs whose schema has been run in this JVM
	private static Hashtable hInitializedURLs = new Hashtable();

	// Credential life in days reported for a credential without an expiry date
	private static final long NO_EXPIRY_DAYS = 36500;

	/**
	 * Milliseconds in one day (86400000); getCredentialInfo divides the time left before expiry by
	 * it to get whole days.
	 */
	private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

	// URL and user -> open connection, shared by the accessors of that URL and user
	private static Hashtable hConnections = new Hashtable();

	/**
	 * Read on every getConnection call for URL, driver, user and password; URL and user also form
	 * the key of the shared connection.
	 */
	private JDBCStoreSettings objSettings;
	/**
	 * Read only by getAllAuthenticationSchemes, which throws DataFetchException when it or its
	 * authentication section is null.
	 */
	private SSFConfig objConfig;

	/**
	 * Creates an accessor; no connection is opened yet.
	 * @param objSettings connection settings of the store
	 * @param objConfig the loaded configuration (authentication schemes)
	 */
	public JDBCStoreAccessor(JDBCStoreSettings objSettings, SSFConfig objConfig)
	{
		// Nothing is checked here; a null settings object fails only when getConnection first
		// reads it.
		this.objSettings = objSettings;
		this.objConfig = objConfig;
	}

	/************************************************************************************
	 * JDBC helpers
	 *************************************************************************************/

	/**
	 * Returns the open connection to the store, opening it on first use. Accessors of the same
	 * URL and user share one connection.
	 */
	private Connection getConnection() throws SQLException
	{
		String strURL = objSettings.getConnectionURL();
		// A null user becomes "" for both the key and the login. The password is not part of the
		// key, so accessors with the same URL and user share whichever connection was opened
		// first.
		String strUser = objSettings.getUserName() == null ? "" : objSettings.getUserName();
		String strKey = strURL + "\n" + strUser;
		// Holding the table's lock across check, open and put means concurrent first calls open
		// one connection, not several; hInitializedURLs is read and written only inside this
		// block.
		synchronized (hConnections)
		{
			Connection objConnection = (Connection) hConnections.get(strKey);
			// A cached connection found closed is replaced by a new one, which then takes its
			// place in the table.
			if (objConnection == null || objConnection.isClosed())
			{
				// Loading the driver class lets it register with DriverManager; with no driver
				// configured, DriverManager must find a driver for the URL on its own.
				if (objSettings.getConnectionDriver() != null)
				{
					try
					{
						Class.forName(objSettings.getConnectionDriver());
					}
					catch (ClassNotFoundException e)
					{
						// Reported as SQLException so each caller's SQL handler turns it into that
						// caller's store exception.
						throw new SQLException("JDBC driver not found: " + objSettings.getConnectionDriver(), e);
					}
				}
				String strPassword = objSettings.getPassword() == null ? "" : objSettings.getPassword();
				objConnection = DriverManager.getConnection(strURL, strUser, strPassword);
				// Keyed by URL alone, so the schema runs once per URL in this JVM under whichever
				// user connects first. If runSchema throws, neither the URL nor the connection is
				// recorded, and the next call tries again.
				if (!hInitializedURLs.containsKey(strURL))
				{
					runSchema(objConnection);
					hInitializedURLs.put(strURL, Boolean.TRUE);
				}
				hConnections.put(strKey, objConnection);
			}
			return objConnection;
		}
	}

	/**
	 * Executes schema.sql, looked up beside this class in its package, statement by statement on
	 * the given connection.
	 */
	private static void runSchema(Connection objConn) throws SQLException
	{
		StringBuffer sbSchema = new StringBuffer();
		InputStream objIn = JDBCStoreAccessor.class.getResourceAsStream("schema.sql");
		if (objIn == null)
			throw new SQLException("schema.sql not found");
		try
		{
			BufferedReader objReader = new BufferedReader(new InputStreamReader(objIn, StandardCharsets.UTF_8));
			String strLine;
			while ((strLine = objReader.readLine()) != null)
			{
				// Only lines whose trimmed text starts with "--" are dropped; a comment after code
				// on the same line stays in the statement text.
				if (!strLine.trim().startsWith("--"))
					sbSchema.append(strLine).append('\n');
			}
			objReader.close();
		}
		catch (IOException e)
		{
			throw new SQLException("Unable to read schema.sql", e);
		}
		// Splitting on every ';' means no statement may hold a ';' of its own, in a literal or
		// elsewhere; the empty piece after the last ';' is skipped below.
		String[] arrStatements = sbSchema.toString().split(";");
		for (int i = 0; i < arrStatements.length; i++)
		{
			if (arrStatements[i].trim().length() == 0)
				continue;
			// Each statement is prepared and run alone and closed even when it fails; a failure
			// ends the run with the earlier statements already applied.
			PreparedStatement objStmt = objConn.prepareStatement(arrStatements[i]);
			try
			{
				objStmt.execute();
			}
			finally
			{
				objStmt.close();
			}
		}
	}

	/**
	 * Binds values to the 1-based placeholders in array order, so the array must list them in the
	 * order the ? marks appear in the SQL.
	 */
	private static void bind(PreparedStatement objStmt, Object[] arrParams) throws SQLException
	{
		for (int i = 0; i < arrParams.length; i++)
		{
			// A null is sent as SQL NULL typed VARCHAR; a plain java.util.Date becomes a Timestamp
			// of the same milliseconds, keeping the time of day; Timestamps and all other values
			// go through setObject as they are.
			if (arrParams[i] == null)
				objStmt.setNull(i + 1, Types.VARCHAR);
			else if (arrParams[i] instanceof Date && !(arrParams[i] instanceof Timestamp))
				objStmt.setTimestamp(i + 1, new Timestamp(((Date) arrParams[i]).getTime()));
			else
				objStmt.setObject(i + 1, arrParams[i]);
		}
	}

	/**
	 * Runs a query and returns its rows, each an Object[] of the column values.
	 */
	private List query(String strSql, Object[] arrParams) throws SQLException
	{
		List arrRows = new ArrayList();
		PreparedStatement objStmt = getConnection().prepareStatement(strSql);
		try
		{
			bind(objStmt, arrParams);
			ResultSet objRS = objStmt.executeQuery();
			// Every row is copied into an Object[] of the full column count, so callers index
			// columns from 0 in SELECT order.
			int iColumns = objRS.getMetaData().getColumnCount();
			while (objRS.next())
			{
				Object[] arrRow = new Object[iColumns];
				for (int i = 0; i < iColumns; i++)
					arrRow[i] = objRS.getObject(i + 1);
				arrRows.add(arrRow);
			}
			// If reading fails, the finally still closes the statement, and JDBC closes a
			// statement's result set along with it.
			objRS.close();
		}
		finally
		{
			objStmt.close();
		}
		return arrRows;
	}

	/**
	 * Runs an insert, update or delete and returns the number of rows changed.
	 */
	private int update(String strSql, Object[] arrParams) throws SQLException
	{
		// No commit or rollback is issued here; each call is one statement on the shared
		// connection.
		PreparedStatement objStmt = getConnection().prepareStatement(strSql);
		try
		{
			bind(objStmt, arrParams);
			return objStmt.executeUpdate();
		}
		finally
		{
			objStmt.close();
		}
	}

	/**
	 * Returns the first column of the first row as an int, or -1 if there is no row.
	 */
	private int queryInt(String strSql, Object[] arrParams) throws SQLException
	{
		List arrRows = query(strSql, arrParams);
		// -1 is the not-found value every find* helper relies on, so stored ids other than -1 are
		// needed for look-ups to be told apart from misses. The first column must be numeric, as
		// it is cast to Number.
		if (arrRows.size() == 0 || ((Object[]) arrRows.get(0))[0] == null)
			return -1;
		// With several rows the first returned wins; in getActiveChainNumber the ORDER BY makes
		// that the lowest chain number.
		return ((Number) ((Object[]) arrRows.get(0))[0]).intValue();
	}

	/**
	 * Runs update() in the user store, which holds the memberships (ssf_user_groups) that
	 * assignGroupToUser writes; with one store configured, that is this store.
	 */
	private void updateUserStore(String strSql, Object[] arrParams) throws SQLException
	{
		// Resolves the user store through a new UserAndCredentialStoreService(false) on every call
		// and casts its accessor to this class, so the user store must be a JDBC store; the
		// statement runs on that store's connection. A missing store is rethrown as SQLException
		// so callers' SQL handlers report it.
		try
		{
			((JDBCStoreAccessor) new UserAndCredentialStoreService(false).getUserInfoStoreAccessor()).update(strSql, arrParams);
		}
		catch (StoreNotFoundException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
	}

	private boolean exists(String strSql, Object[] arrParams) throws SQLException
	{
		// True when the query returns at least one row; which column is selected does not matter.
		return query(strSql, arrParams).size() > 0;
	}

	/**
	 * Runs update() and reports an SQL failure as DataStoreException.
	 */
	private int store(String strSql, Object[] arrParams) throws DataStoreException
	{
		// Used for the final write of a method; look-ups done before it are wrapped separately by
		// the callers, usually as DataFetchException.
		try
		{
			return update(strSql, arrParams);
		}
		catch (SQLException e)
		{
			throw new DataStoreException(msg(e.getMessage()));
		}
	}

	/** Text appended by callers to their own message. */
	private static String msg(String strText)
	{
		// E.g. msg("Object 'x' does not exist") gives " (Object 'x' does not exist)"; SQL error
		// texts are wrapped the same way before they become exception messages.
		return " (" + strText + ")";
	}

	/************************************************************************************
	 * Look-ups by name
	 *************************************************************************************/

	private int findObjectId(String strObjectName) throws SQLException
	{
		// Compares with =, unlike the LOWER() matches used for roles; -1 when no row exists.
		return queryInt("SELECT object_id FROM ssf_objects WHERE object_name = ?", new Object[] {strObjectName});
	}

	private int findOperationId(String strOperationName) throws SQLException
	{
		return queryInt("SELECT operation_id FROM ssf_operations WHERE operation_name = ?", new Object[] {strOperationName});
	}

	private int findGroupId(String strGroupName) throws SQLException
	{
		return queryInt("SELECT group_id FROM ssf_groups WHERE group_name = ?", new Object[] {strGroupName});
	}

	/** Id of a group matched ignoring case, as authorize matches the user's groups; -1 if none. */
	private int findGroupIdIgnoringCase(String strGroupName) throws SQLException
	{
		// With several group names that differ only in case, the row the database returns first is
		// used, as the query has no ORDER BY.
		return queryInt("SELECT group_id FROM ssf_groups WHERE LOWER(group_name) = LOWER(?)", new Object[] {strGroupName});
	}

	private int objectId(String strObjectName) throws SQLException, NoSuchObjectException
	{
		// Throwing form of findObjectId: -1 becomes NoSuchObjectException, so a returned id always
		// names a stored row; operationId and groupId below follow the same pattern.
		int iId = findObjectId(strObjectName);
		if (iId == -1)
			throw new NoSuchObjectException(msg("Object '" + strObjectName + "' does not exist"));
		return iId;
	}

	private int operationId(String strOperationName) throws SQLException, NoSuchOperationException
	{
		int iId = findOperationId(strOperationName);
		if (iId == -1)
			throw new NoSuchOperationException(msg("Operation '" + strOperationName + "' does not exist"));
		return iId;
	}

	private int groupId(String strGroupName) throws SQLException, NoSuchGroupException
	{
		int iId = findGroupId(strGroupName);
		if (iId == -1)
			throw new NoSuchGroupException(msg("Group '" + strGroupName + "' does not exist"));
		return iId;
	}

	/**
	 * Returns the stored spelling of a role name; roles are matched ignoring case.
	 */
	private String roleName(String strRoleName) throws SQLException, NoSuchRoleException
	{
		// Returns the spelling held in ssf_roles, e.g. "Admin" stored and "ADMIN" asked gives
		// "Admin"; with several rows differing only in case, the first returned is used.
		List arrRows = query("SELECT role_name FROM ssf_roles WHERE LOWER(role_name) = LOWER(?)", new Object[] {strRoleName});
		if (arrRows.size() == 0)
			throw new NoSuchRoleException(msg("Role '" + strRoleName + "' does not exist"));
		return (String) ((Object[]) arrRows.get(0))[0];
	}

	private boolean isOperationOfObject(int iObjectId, int iOperationId) throws SQLException
	{
		// An object supports an operation only through a row in ssf_object_operations; permissions
		// and policies can be added only for such pairs.
		return exists("SELECT object_id FROM ssf_object_operations WHERE object_id = ? AND operation_id = ?",
				new Object[] {Integer.valueOf(iObjectId), Integer.valueOf(iOperationId)});
	}

	private static String notSupported(String strObjectName, String strOperationName)
	{
		// E.g. " (Operation 'sign' is not supported by object 'form')".
		return msg("Operation '" + strOperationName + "' is not supported by object '" + strObjectName + "'");
	}

	/************************************************************************************
	 * Trees of objects and groups
	 *************************************************************************************/

	private Object newNode(boolean bObjects, String strName)
	{
		// Only the name is set; every other field of the new ObjectInfo or GroupInfo keeps its
		// default.
		if (bObjects)
		{
			ObjectInfo objInfo = new ObjectInfo();
			objInfo.setObjectName(strName);
			return objInfo;
		}
		GroupInfo objInfo = new GroupInfo();
		objInfo.setGroupName(strName);
		return objInfo;
	}

	/**
	 * Appends the children of a node; with bRecursive all descendants, each after its own
	 * descendants (leaf first).
	 */
	private void appendChildren(boolean bObjects, int iParentId, boolean bRecursive, List objOutList) throws SQLException
	{
		// Siblings come in ascending id order; rows with parent_id equal to the given id are the
		// direct children.
		String strSql = bObjects ? "SELECT object_id, object_name FROM ssf_objects WHERE parent_id = ? ORDER BY object_id"
				: "SELECT group_id, group_name FROM ssf_groups WHERE parent_id = ? ORDER BY group_id";
		List arrRows = query(strSql, new Object[] {Integer.valueOf(iParentId)});
		for (int i = 0; i < arrRows.size(); i++)
		{
			Object[] arrRow = (Object[]) arrRows.get(i);
			// Recursing before adding the child gives leaf-first order: for A over B over C,
			// children of A with bRecursive appends C then B, and without it only B; A itself is
			// never added.
			if (bRecursive)
				appendChildren(bObjects, ((Number) arrRow[0]).intValue(), true, objOutList);
			objOutList.add(newNode(bObjects, (String) arrRow[1]));
		}
	}

	/**
	 * Appends the ancestors of a node, nearest first.
	 */
	private void appendParents(boolean bObjects, int iId, List objOutList) throws SQLException
	{
		// For C under B under A, the parents of C are appended as B then A.
		List arrAncestors = ancestors(bObjects, iId);
		for (int i = 0; i < arrAncestors.size(); i++)
			objOutList.add(newNode(bObjects, (String) ((Object[]) arrAncestors.get(i))[1]));
	}

	/**
	 * Returns the ancestors of a node, nearest first, each an Object[] {id, name}.
	 */
	private List ancestors(boolean bObjects, int iId) throws SQLException
	{
		// Self-join returning the parent row of one node; a top-level node yields no row.
		String strSql = bObjects ? "SELECT p.object_id, p.object_name FROM ssf_objects c, ssf_objects p WHERE c.object_id = ? AND p.object_id = c.parent_id"
				: "SELECT p.group_id, p.group_name FROM ssf_groups c, ssf_groups p WHERE c.group_id = ? AND p.group_id = c.parent_id";
		List arrAncestors = new ArrayList();
		List arrRows = query(strSql, new Object[] {Integer.valueOf(iId)});
		// Climbs one parent per query until a node has none; the loop ends only because
		// updateObjectInfo and updateGroupInfo refuse parent changes that isCyclic reports as
		// cycles.
		while (arrRows.size() > 0)
		{
			Object[] arrRow = (Object[]) arrRows.get(0);
			arrAncestors.add(arrRow);
			// arrRow[0] is the parent's id as the driver returned it, bound straight back as the
			// next parameter.
			arrRows = query(strSql, new Object[] {arrRow[0]});
		}
		return arrAncestors;
	}

	/**
	 * Returns true if making iParentId the parent of iId would close a cycle.
	 */
	private boolean isCyclic(boolean bObjects, int iId, int iParentId) throws SQLException
	{
		// A node as its own parent is the shortest cycle.
		if (iId == iParentId)
			return true;
		// A cycle forms when the node is already an ancestor of the proposed parent: with A over B
		// over C, making C the parent of A finds A among C's ancestors and returns true, while
		// making A the parent of C does not.
		List arrAncestors = ancestors(bObjects, iParentId);
		for (int i = 0; i < arrAncestors.size(); i++)
		{
			if (((Number) ((Object[]) arrAncestors.get(i))[0]).intValue() == iId)
				return true;
		}
		return false;
	}

	private void deleteRows(String[] arrTables, String strColumn, int iId) throws SQLException
	{
		// Table and column names are concatenated into the SQL, so callers pass only fixed names;
		// tables are cleared in the given order, each DELETE on its own, and a failure part way
		// leaves earlier tables already cleared.
		for (int i = 0; i < arrTables.length; i++)
			update("DELETE FROM " + arrTables[i] + " WHERE " + strColumn + " = ?", new Object[] {Integer.valueOf(iId)});
	}

	/************************************************************************************
	 * Time-of-day policies
	 *************************************************************************************/

	/**
	 * Parses "H:M:S" (padded or not) into seconds of the day.
	 */
	private static int toSeconds(String strTime)
	{
		String[] arrParts = strTime.trim().split(":");
		int iSeconds = 0;
		// Always three places, shifting by 60 before each part: "9:30" gives 9, then 570, then
		// 34200; a missing part counts as 0 so "9" gives 32400, and parts past the third are
		// ignored. A non-numeric part throws NumberFormatException, which no caller here catches.
		for (int i = 0; i < 3; i++)
		{
			iSeconds *= 60;
			if (i < arrParts.length)
				iSeconds += Integer.parseInt(arrParts[i].trim());
		}
		return iSeconds;
	}

	/**
	 * Returns true if one of the policies (rows of day, start, end) covers the day and time.
	 * Day 0 of a policy means any day; the window includes both ends.
	 */
	private static boolean isCovered(List arrPolicies, int iDayOfWeek, String strTime)
	{
		// Policy times go through toSeconds as well, so "09:00" and "9:00:00" compare equal.
		int iTime = toSeconds(strTime);
		for (int i = 0; i < arrPolicies.size(); i++)
		{
			Object[] arrRow = (Object[]) arrPolicies.get(i);
			int iDay = ((Number) arrRow[0]).intValue();
			// Example: a row (2, "09:00:00", "17:00:00") covers day 2 at "17:00:00" but not at
			// "17:00:01", and never day 3; day 0 would cover that window on every day. A window
			// whose start is after its end covers no time. Start and end must be strings, as they
			// are cast to String.
			if ((iDay == 0 || iDay == iDayOfWeek) && toSeconds((String) arrRow[1]) <= iTime
					&& iTime <= toSeconds((String) arrRow[2]))
				return true;
		}
		return false;
	}

	private static List toPolicyList(List arrRows)
	{
		List arrPolicies = new ArrayList();
		for (int i = 0; i < arrRows.size(); i++)
		{
			Object[] arrRow = (Object[]) arrRows.get(i);
			// Rows of policy_index, day_of_week, start_time and end_time become String[4]; the two
			// numbers pass through String.valueOf, e.g. {7, 1, "09:00", "17:00"} gives {"7", "1",
			// "09:00", "17:00"}.
			arrPolicies.add(new String[] {String.valueOf(arrRow[0]), String.valueOf(arrRow[1]), (String) arrRow[2], (String) arrRow[3]});
		}
		return arrPolicies;
	}

	private static List toPairList(List arrRows)
	{
		List arrPairs = new ArrayList();
		for (int i = 0; i < arrRows.size(); i++)
		{
			Object[] arrRow = (Object[]) arrRows.get(i);
			// Pairs of object name and operation name, in the column order objOprOf selects.
			arrPairs.add(new String[] {(String) arrRow[0], (String) arrRow[1]});
		}
		return arrPairs;
	}

	private List toNodeList(boolean bObjects, List arrRows)
	{
		List arrNodes = new ArrayList();
		for (int i = 0; i < arrRows.size(); i++)
			arrNodes.add(newNode(bObjects, (String) ((Object[]) arrRows.get(i))[0]));
		return arrNodes;
	}

	private static List toStringList(List arrRows)
	{
		List arrNames = new ArrayList();
		for (int i = 0; i < arrRows.size(); i++)
			arrNames.add(((Object[]) arrRows.get(i))[0]);
		return arrNames;
	}

	/************************************************************************************
	 * Permissions and time-of-day policies of roles and groups
	 *************************************************************************************/

	/**
	 * Holder of permissions and time-of-day policies: a role, keyed by its stored name and
	 * matched ignoring case, or a group, keyed by its id. Holds fixed table and column names only.
	 */
	private static final class Owner
	{
		private final String strKind;
		private final String strPermissionTable;
		private final String strPolicyTable;
		/**
		 * Owner column in both tables: role_name holding the stored spelling for roles, group_id
		 * for groups.
		 */
		private final String strColumn;
		/**
		 * True for roles, whose names are compared through LOWER on both sides.
		 */
		private final boolean bIgnoreCase;

		private Owner(String strKind, String strPermissionTable, String strPolicyTable, String strColumn, boolean bIgnoreCase)
		{
			this.strKind = strKind;
			this.strPermissionTable = strPermissionTable;
			this.strPolicyTable = strPolicyTable;
			this.strColumn = strColumn;
			this.bIgnoreCase = bIgnoreCase;
		}

		/** Condition matching the owner column, after strPrefix (a table alias or ""), to a parameter. */
		private String match(String strPrefix)
		{
			// E.g. match("p.") gives "LOWER(p.role_name) = LOWER(?)" for ROLE and "p.group_id = ?"
			// for GROUP; either way it takes one parameter, the owner key.
			return bIgnoreCase ? "LOWER(" + strPrefix + strColumn + ") = LOWER(?)" : strPrefix + strColumn + " = ?";
		}

		/** Condition matching a permission key {owner key, object id, operation id}. */
		private String permissionMatch()
		{
			// The three placeholders take owner key, object id and operation id in that order, the
			// same order as the arrays from permissionKey, so those arrays bind as they are.
			return match("") + " AND object_id = ? AND operation_id = ?";
		}

		/** Message "Role 'name' text" or "Group 'name' text". */
		private String says(String strOwnerName, String strText)
		{
			// E.g. says("Admin", "already holds this permission") gives " (Role 'Admin' already
			// holds this permission)".
			return msg(strKind + " '" + strOwnerName + "' " + strText);
		}

		private String mayNotPerform(String strOwnerName, String strObjectName, String strOperationName)
		{
			return says(strOwnerName, "may not perform '" + strOperationName + "' on '" + strObjectName + "'");
		}

		private String noPolicy(int iPolicyIndex)
		{
			// E.g. GROUP.noPolicy(5) gives " (No group policy with index 5)".
			return msg("No " + strKind.toLowerCase() + " policy with index " + iPolicyIndex);
		}

		private String notCovered(String strOwnerName, int iDayOfWeek, String strTime)
		{
			return msg("No policy of " + strKind.toLowerCase() + " '" + strOwnerName + "' covers day " + iDayOfWeek + " at " + strTime);
		}
	}

	/**
	 * Role permissions and policies are keyed by role name, compared ignoring case.
	 */
	private static final Owner ROLE = new Owner("Role", "ssf_role_permissions", "ssf_role_policies", "role_name", true);

	/**
	 * Group permissions and policies are keyed by group id, compared exactly.
	 */
	private static final Owner GROUP = new Owner("Group", "ssf_group_permissions", "ssf_group_policies", "group_id", false);

	/** Key of a role's permissions: its stored name. */
	private Object roleKey(String strRoleName) throws NoSuchRoleException, DataFetchException
	{
		try
		{
			// An unknown role raises NoSuchRoleException; an SQL failure during the look-up
			// becomes DataFetchException.
			return roleName(strRoleName);
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	/** Key of a group's permissions: its id. */
	private Object groupKey(String strGroupName) throws NoSuchGroupException, DataFetchException
	{
		try
		{
			// Boxed as Integer so it binds alongside the object and operation ids in the
			// permission key.
			return Integer.valueOf(groupId(strGroupName));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	/**
	 * Returns the key {owner key, object id, operation id} of a permission.
	 */
	private Object[] permissionKey(Object objOwnerKey, String strObjectName, String strOperationName)
			throws SQLException, NoSuchObjectException, NoSuchOperationException
	{
		// The object is resolved before the operation, so when both are missing
		// NoSuchObjectException is thrown. Ids are boxed as Integer, which isSupported relies on
		// when it casts them back.
		return new Object[] {objOwnerKey, Integer.valueOf(objectId(strObjectName)), Integer.valueOf(operationId(strOperationName))};
	}

	private boolean isSupported(Object[] arrKey) throws SQLException
	{
		// Entries 1 and 2 of the key are the object and operation ids.
		return isOperationOfObject(((Integer) arrKey[1]).intValue(), ((Integer) arrKey[2]).intValue());
	}

	/**
	 * Returns the key of a permission whose object supports the operation (else NoSuchEntryException).
	 */
	private Object[] supportedPermissionKey(Object objOwnerKey, String strObjectName, String strOperationName)
			throws SQLException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException
	{
		Object[] arrKey = permissionKey(objOwnerKey, strObjectName, strOperationName);
		if (!isSupported(arrKey))
			throw new NoSuchEntryException(notSupported(strObjectName, strOperationName));
		return arrKey;
	}

	private boolean hasPermission(Owner objOwner, Object[] arrKey) throws SQLException
	{
		// Binds the whole key array against permissionMatch's three placeholders.
		return exists("SELECT " + objOwner.strColumn + " FROM " + objOwner.strPermissionTable + " WHERE "
				+ objOwner.permissionMatch(), arrKey);
	}

	/**
	 * Returns the key of a permission whose object supports the operation (else
	 * NoSuchEntryException) and which the owner holds (else NotMappedToObjectOperationException).
	 */
	private Object[] heldPermission(Owner objOwner, Object objOwnerKey, String strOwnerName, String strObjectName,
			String strOperationName) throws SQLException, NoSuchObjectException, NoSuchOperationException,
			NoSuchEntryException, NotMappedToObjectOperationException
	{
		// Checks run in a fixed order, unknown object or operation, then unsupported pair, then
		// permission not held, so the exception names the first condition that failed.
		Object[] arrKey = supportedPermissionKey(objOwnerKey, strObjectName, strOperationName);
		if (!hasPermission(objOwner, arrKey))
			throw new NotMappedToObjectOperationException(objOwner.says(strOwnerName, "does not hold this permission"));
		return arrKey;
	}

	private void assignPermission(Owner objOwner, Object objOwnerKey, String strOwnerName, String strObjectName,
			String strOperationName) throws NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			DataStoreException, DataFetchException
	{
		Object[] arrKey;
		try
		{
			arrKey = supportedPermissionKey(objOwnerKey, strObjectName, strOperationName);
			// A duplicate is refused before inserting; this DataStoreException is not an
			// SQLException, so it passes the catch below unchanged.
			if (hasPermission(objOwner, arrKey))
				throw new DataStoreException(objOwner.says(strOwnerName, "already holds this permission"));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		// The key array binds directly to the owner column, object_id and operation_id; a failing
		// insert surfaces as DataStoreException through store.
		store("INSERT INTO " + objOwner.strPermissionTable + " (" + objOwner.strColumn + ", object_id, operation_id)"
				+ " VALUES (?, ?, ?)", arrKey);
	}

	/**
	 * Deletes a permission and its time-of-day policies.
	 */
	private void deletePermission(Owner objOwner, Object objOwnerKey, String strOwnerName, String strObjectName,
			String strOperationName) throws SQLException, NoSuchObjectException, NoSuchOperationException,
			NoSuchEntryException
	{
		Object[] arrKey = permissionKey(objOwnerKey, strObjectName, strOperationName);
		// Deleting first and testing the count means a permission never held raises
		// NoSuchEntryException and leaves the policy table untouched; unlike assignPermission,
		// whether the object supports the operation is not checked.
		if (update("DELETE FROM " + objOwner.strPermissionTable + " WHERE " + objOwner.permissionMatch(), arrKey) == 0)
			throw new NoSuchEntryException(objOwner.says(strOwnerName, "does not hold this permission"));
		// The time-of-day policies of the removed permission go with it, so none stays behind for
		// a permission that no longer exists.
		update("DELETE FROM " + objOwner.strPolicyTable + " WHERE " + objOwner.permissionMatch(), arrKey);
	}

	private List objectsOf(Owner objOwner, Object objOwnerKey) throws DataFetchException
	{
		try
		{
			// DISTINCT because an owner can hold several operations on one object, each its own
			// permission row; names come back sorted.
			return toNodeList(true, query("SELECT DISTINCT o.object_name FROM ssf_objects o, " + objOwner.strPermissionTable + " p"
					+ " WHERE " + objOwner.match("p.") + " AND o.object_id = p.object_id ORDER BY o.object_name",
					new Object[] {objOwnerKey}));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	private List objOprOf(Owner objOwner, Object objOwnerKey) throws DataFetchException
	{
		try
		{
			// One pair per permission row, sorted by object name and then operation name.
			return toPairList(query("SELECT o.object_name, x.operation_name FROM " + objOwner.strPermissionTable + " p, ssf_objects o,"
					+ " ssf_operations x WHERE " + objOwner.match("p.") + " AND o.object_id = p.object_id"
					+ " AND x.operation_id = p.operation_id ORDER BY o.object_name, x.operation_name", new Object[] {objOwnerKey}));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	/**
	 * Returns the time-of-day policies (rows of day, start, end) of a permission, or null if the
	 * owner does not hold it. The object must support the operation (else NoSuchEntryException).
	 */
	private List authzPolicies(Owner objOwner, Object objOwnerKey, String strObjectName, String strOperationName)
			throws SQLException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException
	{
		// An unsupported pair is an error, but a permission not held returns null, so the
		// authorization checks can tell "not mapped" (null) from "held without time limits" (empty
		// list).
		Object[] arrKey = supportedPermissionKey(objOwnerKey, strObjectName, strOperationName);
		if (!hasPermission(objOwner, arrKey))
			return null;
		return query("SELECT day_of_week, start_time, end_time FROM " + objOwner.strPolicyTable + " WHERE "
				+ objOwner.permissionMatch(), arrKey);
	}

	private void addAuthzPolicy(Owner objOwner, Object objOwnerKey, String strOwnerName, String strObjectName,
			String strOperationName, int iDayOfWeek, String strStartTime, String strEndTime) throws NoSuchObjectException,
			NoSuchOperationException, NoSuchEntryException, NotMappedToObjectOperationException, DataStoreException,
			DataFetchException
	{
		Object[] arrKey;
		try
		{
			// The permission must be supported and held before a policy can be attached; look-up
			// failures become DataFetchException, a failed insert DataStoreException.
			arrKey = heldPermission(objOwner, objOwnerKey, strOwnerName, strObjectName, strOperationName);
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		// policy_index is not among the inserted columns, so its value comes from the database;
		// that index is what the update and delete methods take.
		store("INSERT INTO " + objOwner.strPolicyTable + " (" + objOwner.strColumn + ", object_id, operation_id, day_of_week,"
				+ " start_time, end_time) VALUES (?, ?, ?, ?, ?, ?)",
				new Object[] {arrKey[0], arrKey[1], arrKey[2], Integer.valueOf(iDayOfWeek), strStartTime, strEndTime});
	}

	private void updateAuthzPolicy(Owner objOwner, int iPolicyIndex, Object objOwnerKey, String strOwnerName,
			String strObjectName, String strOperationName, int iDayOfWeek, String strStartTime, String strEndTime)
			throws NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, NotMappedToObjectOperationException,
			ObjectNotMappedToOperationException, DataStoreException, DataFetchException
	{
		Object[] arrKey;
		try
		{
			arrKey = permissionKey(objOwnerKey, strObjectName, strOperationName);
			// Here an unsupported pair raises ObjectNotMappedToOperationException, where the other
			// policy paths raise NoSuchEntryException.
			if (!isSupported(arrKey))
				throw new ObjectNotMappedToOperationException(notSupported(strObjectName, strOperationName));
			if (!hasPermission(objOwner, arrKey))
				throw new NotMappedToObjectOperationException(objOwner.says(strOwnerName, "does not hold this permission"));
			// The index is only checked to exist in this owner kind's policy table, not to belong
			// to this permission; the update below rewrites every key column, so the row ends up
			// attached to this permission whatever it belonged to before.
			if (!exists("SELECT policy_index FROM " + objOwner.strPolicyTable + " WHERE policy_index = ?",
					new Object[] {Integer.valueOf(iPolicyIndex)}))
				throw new NoSuchEntryException(objOwner.noPolicy(iPolicyIndex));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		// All six data columns are rewritten from the arguments, so the caller must pass the full
		// new policy, not only the changed parts.
		store("UPDATE " + objOwner.strPolicyTable + " SET " + objOwner.strColumn + " = ?, object_id = ?, operation_id = ?,"
				+ " day_of_week = ?, start_time = ?, end_time = ? WHERE policy_index = ?",
				new Object[] {arrKey[0], arrKey[1], arrKey[2], Integer.valueOf(iDayOfWeek), strStartTime, strEndTime,
						Integer.valueOf(iPolicyIndex)});
	}

	private void deleteAuthzPolicy(Owner objOwner, int iPolicyIndex) throws NoSuchEntryException, DataStoreException
	{
		// Deleted by index alone; the row count from store tells whether the index existed.
		if (store("DELETE FROM " + objOwner.strPolicyTable + " WHERE policy_index = ?", new Object[] {Integer.valueOf(iPolicyIndex)}) == 0)
			throw new NoSuchEntryException(objOwner.noPolicy(iPolicyIndex));
	}

	private List getAuthzPolicies(Owner objOwner, Object objOwnerKey, String strOwnerName, String strObjectName,
			String strOperationName) throws NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			NotMappedToObjectOperationException, DataFetchException
	{
		try
		{
			Object[] arrKey = heldPermission(objOwner, objOwnerKey, strOwnerName, strObjectName, strOperationName);
			// Rows come back as String[4] sorted by policy_index, see toPolicyList; an empty list
			// means the permission is held without time limits.
			return toPolicyList(query("SELECT policy_index, day_of_week, start_time, end_time FROM " + objOwner.strPolicyTable
					+ " WHERE " + objOwner.permissionMatch() + " ORDER BY policy_index", arrKey));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	/************************************************************************************
	 * Objects and operations
	 *************************************************************************************/

	public void addObject(ObjectInfo objObjectInfo) throws DataStoreException, DataFetchException
	{
		String strName = objObjectInfo.getObjectName();
		try
		{
			// A taken name is refused before inserting; a failing look-up becomes
			// DataFetchException and a failing insert DataStoreException via store.
			if (findObjectId(strName) != -1)
				throw new DataStoreException(msg("Object '" + strName + "' already exists"));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		// Only object_name is written; parent_id is left to the column's default.
		store("INSERT INTO ssf_objects (object_name) VALUES (?)", new Object[] {strName});
	}

	public void getChildrenOfObject(String strObjectName, boolean bFetchSubChild, List objOutChildList)
			throws NoSuchObjectException, DataFetchException
	{
		try
		{
			// Results are appended after whatever the caller's list already holds; see
			// appendChildren for their order.
			appendChildren(true, objectId(strObjectName), bFetchSubChild, objOutChildList);
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void deleteObject(String strObjectName) throws NoSuchObjectException, DataDeletionException
	{
		try
		{
			// Rows that refer to the object by object_id go first and its own row in ssf_objects
			// last.
			deleteRows(new String[] {"ssf_object_operations", "ssf_object_attributes", "ssf_role_permissions",
					"ssf_group_permissions", "ssf_role_policies", "ssf_group_policies", "ssf_objects"},
					"object_id", objectId(strObjectName));
		}
		catch (SQLException e)
		{
			throw new DataDeletionException(msg(e.getMessage()));
		}
	}

	public List getAllObjects() throws DataFetchException
	{
		try
		{
			// Sorted by name; each entry is an ObjectInfo holding only its name.
			return toNodeList(true, query("SELECT object_name FROM ssf_objects ORDER BY object_name", new Object[0]));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void addOperation(String strOperationName) throws DataStoreException, DataFetchException
	{
		try
		{
			// Same pattern as addObject: a taken name is refused, look-up failures become
			// DataFetchException.
			if (findOperationId(strOperationName) != -1)
				throw new DataStoreException(msg("Operation '" + strOperationName + "' already exists"));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		store("INSERT INTO ssf_operations (operation_name) VALUES (?)", new Object[] {strOperationName});
	}

	public void deleteOperation(String strOperationName) throws NoSuchOperationException, DataDeletionException
	{
		try
		{
			// Mirrors deleteObject: every table keyed by operation_id is cleared, ssf_operations
			// last.
			deleteRows(new String[] {"ssf_object_operations", "ssf_role_permissions", "ssf_group_permissions",
					"ssf_role_policies", "ssf_group_policies", "ssf_operations"},
					"operation_id", operationId(strOperationName));
		}
		catch (SQLException e)
		{
			throw new DataDeletionException(msg(e.getMessage()));
		}
	}

	public void addOperationForObject(String strObjectName, String strOperationName)
			throws DataStoreException, NoSuchOperationException, NoSuchObjectException
	{
		try
		{
			// In this method every SQL failure, look-ups included, is reported as
			// DataStoreException.
			int iObjectId = objectId(strObjectName);
			int iOperationId = operationId(strOperationName);
			if (isOperationOfObject(iObjectId, iOperationId))
				throw new DataStoreException(msg("Operation '" + strOperationName + "' is already supported by object '"
						+ strObjectName + "'"));
			update("INSERT INTO ssf_object_operations (object_id, operation_id) VALUES (?, ?)",
					new Object[] {Integer.valueOf(iObjectId), Integer.valueOf(iOperationId)});
		}
		catch (SQLException e)
		{
			throw new DataStoreException(msg(e.getMessage()));
		}
	}

	public void deleteOperationForObject(String strObjectName, String strOperationName)
			throws NoSuchOperationException, NoSuchObjectException, DataDeletionException
	{
		try
		{
			int iObjectId = objectId(strObjectName);
			int iOperationId = operationId(strOperationName);
			// A zero count means the pair was not linked; that DataDeletionException is not an
			// SQLException, so it passes the catch unchanged. Permissions and policies already
			// granted for the pair are not removed here.
			if (update("DELETE FROM ssf_object_operations WHERE object_id = ? AND operation_id = ?",
					new Object[] {Integer.valueOf(iObjectId), Integer.valueOf(iOperationId)}) == 0)
				throw new DataDeletionException(notSupported(strObjectName, strOperationName));
		}
		catch (SQLException e)
		{
			throw new DataDeletionException(msg(e.getMessage()));
		}
	}

	public List getAllOperations() throws DataFetchException
	{
		try
		{
			return toStringList(query("SELECT operation_name FROM ssf_operations ORDER BY operation_name", new Object[0]));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public List getOperationsForObject(String strObjectName) throws NoSuchObjectException, DataFetchException
	{
		try
		{
			// objectId runs while the parameter array is built, so an unknown object throws before
			// the query; an object with no operations gives an empty list.
			return toStringList(query("SELECT o.operation_name FROM ssf_operations o, ssf_object_operations x"
					+ " WHERE x.object_id = ? AND o.operation_id = x.operation_id ORDER BY o.operation_name",
					new Object[] {Integer.valueOf(objectId(strObjectName))}));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void updateObjectInfo(String strObjectName, ObjectInfo objNewInfo, String strField)
			throws NoSuchObjectException, CyclicParentException, DataUpdationException
	{
		try
		{
			int iId = objectId(strObjectName);
			String strNewName = objNewInfo.getObjectName();
			// strField is matched ignoring case; for "Name" objNewInfo carries the new name, for
			// "ParentObject" its object name is the parent to set.
			if ("Name".equalsIgnoreCase(strField))
			{
				// Any object already using the name refuses the rename, the object itself
				// included, so renaming to the current name fails.
				if (findObjectId(strNewName) != -1)
					throw new DataUpdationException(msg("Object '" + strNewName + "' already exists"));
				update("UPDATE ssf_objects SET object_name = ? WHERE object_id = ?", new Object[] {strNewName, Integer.valueOf(iId)});
			}
			else if ("ParentObject".equalsIgnoreCase(strField))
			{
				// The new parent must exist and must not be the object or one of its descendants;
				// refusing cycles here keeps ancestors() finite.
				int iParentId = objectId(strNewName);
				if (isCyclic(true, iId, iParentId))
					throw new CyclicParentException(msg("Object '" + strNewName + "' is '" + strObjectName
							+ "' or one of its descendants"));
				update("UPDATE ssf_objects SET parent_id = ? WHERE object_id = ?",
						new Object[] {Integer.valueOf(iParentId), Integer.valueOf(iId)});
			}
			else
			{
				// Any other field value is refused; no field here clears a parent.
				throw new DataUpdationException(msg("Unknown field '" + strField + "'"));
			}
		}
		catch (SQLException e)
		{
			throw new DataUpdationException(msg(e.getMessage()));
		}
	}

	public void updateOperationInfo(String strOldOperationName, String strNewOperationName)
			throws NoSuchOperationException, DataUpdationException
	{
		try
		{
			int iId = operationId(strOldOperationName);
			// Same rule as object names: a taken name, the old one included, is refused.
			if (findOperationId(strNewOperationName) != -1)
				throw new DataUpdationException(msg("Operation '" + strNewOperationName + "' already exists"));
			update("UPDATE ssf_operations SET operation_name = ? WHERE operation_id = ?",
					new Object[] {strNewOperationName, Integer.valueOf(iId)});
		}
		catch (SQLException e)
		{
			throw new DataUpdationException(msg(e.getMessage()));
		}
	}

	public void getParentObjectsForObject(String strObjectName, List objOutParentList)
			throws NoSuchObjectException, DataFetchException
	{
		try
		{
			// Ancestors are appended nearest first to the caller's list.
			appendParents(true, objectId(strObjectName), objOutParentList);
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	/************************************************************************************
	 * Object attributes
	 *************************************************************************************/

	public void addObjectAttributes(String strObjectName, String strAttributeName, String strAttributeValue)
			throws DataStoreException, NoSuchObjectException
	{
		try
		{
			int iId = objectId(strObjectName);
			// Attribute names are unique per object; every SQL failure here becomes
			// DataStoreException.
			if (exists("SELECT attr_name FROM ssf_object_attributes WHERE object_id = ? AND attr_name = ?",
					new Object[] {Integer.valueOf(iId), strAttributeName}))
				throw new DataStoreException(msg("Attribute '" + strAttributeName + "' already exists"));
			update("INSERT INTO ssf_object_attributes (object_id, attr_name, attr_value) VALUES (?, ?, ?)",
					new Object[] {Integer.valueOf(iId), strAttributeName, strAttributeValue});
		}
		catch (SQLException e)
		{
			throw new DataStoreException(msg(e.getMessage()));
		}
	}

	public void updateObjectAttribute(String strObjectName, AttributeInfo objAttrInfo)
			throws DataUpdationException, NoSuchObjectException, NoSuchEntryException
	{
		try
		{
			// Only the value changes, found by object id and attribute name; objectId runs while
			// the array is built, so an unknown object throws NoSuchObjectException before the
			// update, and a zero count means no such attribute.
			if (update("UPDATE ssf_object_attributes SET attr_value = ? WHERE object_id = ? AND attr_name = ?",
					new Object[] {objAttrInfo.getAttributeValue(), Integer.valueOf(objectId(strObjectName)),
							objAttrInfo.getAttributeName()}) == 0)
				throw new NoSuchEntryException(msg("Attribute '" + objAttrInfo.getAttributeName() + "' does not exist"));
		}
		catch (SQLException e)
		{
			throw new DataUpdationException(msg(e.getMessage()));
		}
	}

	public void deleteObjectAttribute(String strObjectName, String strAttributeName)
			throws DataDeletionException, NoSuchObjectException, NoSuchEntryException
	{
		try
		{
			// A zero count means the attribute was not there; the NoSuchEntryException passes the
			// SQLException catch unchanged.
			if (update("DELETE FROM ssf_object_attributes WHERE object_id = ? AND attr_name = ?",
					new Object[] {Integer.valueOf(objectId(strObjectName)), strAttributeName}) == 0)
				throw new NoSuchEntryException(msg("Attribute '" + strAttributeName + "' does not exist"));
		}
		catch (SQLException e)
		{
			throw new DataDeletionException(msg(e.getMessage()));
		}
	}

	public String getObjectAttributeValue(String strObjectName, String strAttributeName)
			throws DataFetchException, NoSuchObjectException, NoSuchEntryException
	{
		try
		{
			List arrRows = query("SELECT attr_value FROM ssf_object_attributes WHERE object_id = ? AND attr_name = ?",
					new Object[] {Integer.valueOf(objectId(strObjectName)), strAttributeName});
			// A stored NULL value is returned as null, while a missing row raises
			// NoSuchEntryException.
			if (arrRows.size() == 0)
				throw new NoSuchEntryException(msg("Attribute '" + strAttributeName + "' does not exist"));
			return (String) ((Object[]) arrRows.get(0))[0];
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public List getAllAttributesOfObjects(String strObjectName)
			throws DataFetchException, NoSuchObjectException, NoSuchEntryException
	{
		try
		{
			// Sorted by name; an object without attributes gives an empty list, not
			// NoSuchEntryException.
			List arrRows = query("SELECT attr_name, attr_value FROM ssf_object_attributes WHERE object_id = ? ORDER BY attr_name",
					new Object[] {Integer.valueOf(objectId(strObjectName))});
			List arrAttributes = new ArrayList();
			for (int i = 0; i < arrRows.size(); i++)
			{
				Object[] arrRow = (Object[]) arrRows.get(i);
				AttributeInfo objAttrInfo = new AttributeInfo();
				objAttrInfo.setAttributeName((String) arrRow[0]);
				objAttrInfo.setAttributeValue((String) arrRow[1]);
				arrAttributes.add(objAttrInfo);
			}
			return arrAttributes;
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	/************************************************************************************
	 * Roles
	 *************************************************************************************/

	public void assignObjOprToRole(String strRoleName, String strObjectName, String strOperationName)
			throws NoSuchRoleException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			DataStoreException, DataFetchException
	{
		// roleKey resolves the role first, so an unknown role fails before object and operation
		// are checked.
		assignPermission(ROLE, roleKey(strRoleName), strRoleName, strObjectName, strOperationName);
	}

	public void deAssignObjOprToRole(String strRoleName, String strObjectName, String strOperationName)
			throws DataDeletionException, NoSuchRoleException, NoSuchEntryException, NoSuchObjectException,
			NoSuchOperationException
	{
		try
		{
			// The stored spelling from roleName becomes the key of the delete.
			deletePermission(ROLE, roleName(strRoleName), strRoleName, strObjectName, strOperationName);
		}
		catch (SQLException e)
		{
			throw new DataDeletionException(msg(e.getMessage()));
		}
	}

	public List getObjectsForRole(String strRoleName) throws NoSuchRoleException, DataFetchException
	{
		// Objects are those on which the role holds at least one operation.
		return objectsOf(ROLE, roleKey(strRoleName));
	}

	public List getObjOprForRole(String strRoleName) throws NoSuchRoleException, DataFetchException
	{
		return objOprOf(ROLE, roleKey(strRoleName));
	}

	public Role getRoleInfo(String strRoleName) throws DataFetchException
	{
		try
		{
			// Returns null, not an exception, for an unknown role.
			List arrRows = query("SELECT role_name, role_status FROM ssf_roles WHERE LOWER(role_name) = LOWER(?)",
					new Object[] {strRoleName});
			if (arrRows.size() == 0)
				return null;
			Object[] arrRow = (Object[]) arrRows.get(0);
			Role objRole = new Role();
			objRole.setRoleName((String) arrRow[0]);
			// Any status other than "active" ignoring case, NULL included, gives an inactive role.
			objRole.setRoleStatus("active".equalsIgnoreCase((String) arrRow[1]));
			return objRole;
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public boolean roleAuthorization(String strRoleName, String strObjectName, String strOperationName, int iDayOfWeek,
			String strTime) throws NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			NotAuthorizedForThisDayException, RoleNotMappedToObjectOperationException, DataFetchException
	{
		try
		{
			// The name is used as given, not through roleKey, since ROLE compares it ignoring
			// case; a name with no permission rows, such as an unknown role, is reported as not
			// mapped rather than as NoSuchRoleException.
			List arrPolicies = authzPolicies(ROLE, strRoleName, strObjectName, strOperationName);
			if (arrPolicies == null)
				throw new RoleNotMappedToObjectOperationException(ROLE.mayNotPerform(strRoleName, strObjectName, strOperationName));
			// No policies means no time limit; otherwise one covering policy suffices, e.g. a sole
			// day-1 09:00-17:00 policy refuses day 2 at any time. The method never returns false:
			// every refusal is an exception.
			if (arrPolicies.size() > 0 && !isCovered(arrPolicies, iDayOfWeek, strTime))
				throw new NotAuthorizedForThisDayException(ROLE.notCovered(strRoleName, iDayOfWeek, strTime));
			return true;
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void addRoleAuthzPolicy(String strRoleName, String strObjectName, String strOperationName, int iDayOfWeek,
			String strStartTime, String strEndTime) throws NoSuchRoleException, NoSuchObjectException,
			NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException,
			NotMappedToObjectOperationException
	{
		// Role resolution comes first; see addAuthzPolicy for the remaining checks.
		addAuthzPolicy(ROLE, roleKey(strRoleName), strRoleName, strObjectName, strOperationName, iDayOfWeek, strStartTime,
				strEndTime);
	}

	public void updateRoleAuthzPolicy(int iPolicyIndex, String strRoleName, String strObjectName,
			String strOperationName, int iDayOfWeek, String strStartTime, String strEndTime)
			throws NoSuchRoleException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			DataStoreException, DataFetchException, NotMappedToObjectOperationException,
			ObjectNotMappedToOperationException
	{
		// See updateAuthzPolicy: the indexed policy is rewritten onto this role's permission.
		updateAuthzPolicy(ROLE, iPolicyIndex, roleKey(strRoleName), strRoleName, strObjectName, strOperationName, iDayOfWeek,
				strStartTime, strEndTime);
	}

	public void deleteRoleAuthzPolicy(int iPolicyIndex) throws NoSuchRoleException, NoSuchObjectException,
			NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException
	{
		// Only the index is used; no role is checked.
		deleteAuthzPolicy(ROLE, iPolicyIndex);
	}

	public List getAllRoleAuthzPolicy(String strRoleName, String strObjectName, String strOperationName)
			throws NoSuchRoleException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			DataStoreException, DataFetchException, NotMappedToObjectOperationException
	{
		// Policies come back as String[4] rows, see toPolicyList.
		return getAuthzPolicies(ROLE, roleKey(strRoleName), strRoleName, strObjectName, strOperationName);
	}

	/************************************************************************************
	 * Groups
	 *************************************************************************************/

	public void addGroup(GroupInfo objGroupInfo) throws CyclicParentException, DataStoreException
	{
		String strName = objGroupInfo.getGroupName();
		try
		{
			// Group names are compared exactly, so "Sales" and "sales" can both be added; look-up
			// and insert errors both become DataStoreException.
			if (findGroupId(strName) != -1)
				throw new DataStoreException(msg("Group '" + strName + "' already exists"));
			// Only the name is written; parent_id is left to the column's default.
			update("INSERT INTO ssf_groups (group_name) VALUES (?)", new Object[] {strName});
		}
		catch (SQLException e)
		{
			throw new DataStoreException(msg(e.getMessage()));
		}
	}

	public void updateGroupInfo(String strGroupName, GroupInfo objNewInfo, String strField)
			throws NoSuchGroupException, CyclicParentException, DataUpdationException
	{
		try
		{
			int iId = groupId(strGroupName);
			String strNewName = objNewInfo.getGroupName();
			if ("Name".equalsIgnoreCase(strField))
			{
				if (findGroupId(strNewName) != -1)
					throw new DataUpdationException(msg("Group '" + strNewName + "' already exists"));
				update("UPDATE ssf_groups SET group_name = ? WHERE group_id = ?", new Object[] {strNewName, Integer.valueOf(iId)});
				// Memberships keep a copy of the group name, which getUsersForGroup and
				// getGroupsOfUser read, so a rename rewrites it in the user store too, through a
				// separate statement that may run on another connection.
				updateUserStore("UPDATE ssf_user_groups SET group_name = ? WHERE group_id = ?", new Object[] {strNewName, Integer.valueOf(iId)});
			}
			else if ("ParentGroup".equalsIgnoreCase(strField))
			{
				// objNewInfo's group name is the parent to set; it must exist and must not be the
				// group or one of its descendants.
				int iParentId = groupId(strNewName);
				if (isCyclic(false, iId, iParentId))
					throw new CyclicParentException(msg("Group '" + strNewName + "' is '" + strGroupName
							+ "' or one of its descendants"));
				update("UPDATE ssf_groups SET parent_id = ? WHERE group_id = ?",
						new Object[] {Integer.valueOf(iParentId), Integer.valueOf(iId)});
			}
			else
			{
				throw new DataUpdationException(msg("Unknown field '" + strField + "'"));
			}
		}
		catch (SQLException e)
		{
			throw new DataUpdationException(msg(e.getMessage()));
		}
	}

	public long checkIfGroupExists(String strGroupName) throws DataFetchException
	{
		try
		{
			// Returns the group id, or -1 when the exact name is not found, widened to long.
			return findGroupId(strGroupName);
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void getAllGroups(List objOutGroupList) throws DataFetchException
	{
		try
		{
			// Nodes are added to the caller's list, sorted by name, each holding only the name.
			objOutGroupList.addAll(toNodeList(false, query("SELECT group_name FROM ssf_groups ORDER BY group_name", new Object[0])));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void getChildrenOfGroup(String strGroupName, boolean bFetchSubChild, List objOutChildList)
			throws NoSuchGroupException, DataFetchException
	{
		try
		{
			// Results are appended after whatever the caller's list already holds; see
			// appendChildren for order.
			appendChildren(false, groupId(strGroupName), bFetchSubChild, objOutChildList);
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void deleteGroup(String strGroupName) throws NoSuchGroupException, DataDeletionException
	{
		try
		{
			int iId = groupId(strGroupName);
			// Memberships are removed from the user store before the group's own tables, all by
			// group id; child groups are not touched.
			updateUserStore("DELETE FROM ssf_user_groups WHERE group_id = ?", new Object[] {Integer.valueOf(iId)});
			// ssf_groups is listed last so rows that refer to the group are removed before it.
			deleteRows(new String[] {"ssf_group_attributes", "ssf_group_permissions", "ssf_group_policies", "ssf_groups"},
					"group_id", iId);
		}
		catch (SQLException e)
		{
			throw new DataDeletionException(msg(e.getMessage()));
		}
	}

	public void getParentGroupsForGroup(String strGroupName, List objOutParentList)
			throws NoSuchGroupException, DataFetchException
	{
		try
		{
			// Ancestors are appended nearest first to the caller's list.
			appendParents(false, groupId(strGroupName), objOutParentList);
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public List getObjectsForGroup(String strGroupName) throws NoSuchGroupException, DataFetchException
	{
		// Objects are those on which the group holds at least one operation.
		return objectsOf(GROUP, groupKey(strGroupName));
	}

	public List getObjOprForGroup(String strGroupName) throws NoSuchGroupException, DataFetchException
	{
		return objOprOf(GROUP, groupKey(strGroupName));
	}

	public void assignObjOprToGroup(String strGroupName, String strObjectName, String strOperationName)
			throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			DataStoreException, DataFetchException
	{
		// Exact group lookup first; see assignPermission for the remaining checks.
		assignPermission(GROUP, groupKey(strGroupName), strGroupName, strObjectName, strOperationName);
	}

	public void deAssignObjOprToGroup(String strGroupName, String strObjectName, String strOperationName)
			throws DataDeletionException, NoSuchGroupException, NoSuchObjectException, NoSuchOperationException,
			NoSuchEntryException
	{
		try
		{
			// The exact group id becomes the key of the delete; see deletePermission.
			deletePermission(GROUP, Integer.valueOf(groupId(strGroupName)), strGroupName, strObjectName, strOperationName);
		}
		catch (SQLException e)
		{
			throw new DataDeletionException(msg(e.getMessage()));
		}
	}

	public boolean groupAuthorization(String strGroupName, String strObjectName, String strOperationName,
			int iDayOfWeek, String strTime) throws NoSuchObjectException, NoSuchOperationException,
			NoSuchEntryException, GroupNotAuthorizedForThisDayException, NotMappedToObjectOperationException,
			DataFetchException
	{
		try
		{
			// The group is found ignoring case, unlike the exact look-ups of the other group
			// methods; an unknown name yields -1, whose look-ups match no permission unless rows
			// keyed -1 exist, so it ends as NotMappedToObjectOperationException.
			Integer objGroupId = Integer.valueOf(findGroupIdIgnoringCase(strGroupName));
			List arrPolicies = authzPolicies(GROUP, objGroupId, strObjectName, strOperationName);
			if (arrPolicies == null)
				throw new NotMappedToObjectOperationException(GROUP.mayNotPerform(strGroupName, strObjectName, strOperationName));
			// Same rule as roleAuthorization: no policies means unrestricted, otherwise one
			// covering policy is needed; refusals are exceptions, never false.
			if (arrPolicies.size() > 0 && !isCovered(arrPolicies, iDayOfWeek, strTime))
				throw new GroupNotAuthorizedForThisDayException(GROUP.notCovered(strGroupName, iDayOfWeek, strTime));
			return true;
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void addGroupAuthzPolicy(String strGroupName, String strObjectName, String strOperationName,
			int iDayOfWeek, String strStartTime, String strEndTime) throws NoSuchGroupException,
			NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException,
			DataFetchException, NotMappedToObjectOperationException
	{
		// Exact group lookup first; see addAuthzPolicy for the remaining checks.
		addAuthzPolicy(GROUP, groupKey(strGroupName), strGroupName, strObjectName, strOperationName, iDayOfWeek,
				strStartTime, strEndTime);
	}

	public void updateGroupAuthzPolicy(int iPolicyIndex, String strGroupName, String strObjectName,
			String strOperationName, int iDayOfWeek, String strStartTime, String strEndTime)
			throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			DataStoreException, DataFetchException, NotMappedToObjectOperationException,
			ObjectNotMappedToOperationException
	{
		// See updateAuthzPolicy: the indexed policy is rewritten onto this group's permission.
		updateAuthzPolicy(GROUP, iPolicyIndex, groupKey(strGroupName), strGroupName, strObjectName, strOperationName,
				iDayOfWeek, strStartTime, strEndTime);
	}

	public void deleteGroupAuthzPolicy(int iPolicyIndex) throws NoSuchGroupException, NoSuchObjectException,
			NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException
	{
		// Only the index is used; no group is checked.
		deleteAuthzPolicy(GROUP, iPolicyIndex);
	}

	public List getAllGroupAuthzPolicy(String strGroupName, String strObjectName, String strOperationName)
			throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			DataStoreException, DataFetchException, NotMappedToObjectOperationException
	{
		// Policies come back as String[4] rows, see toPolicyList.
		return getAuthzPolicies(GROUP, groupKey(strGroupName), strGroupName, strObjectName, strOperationName);
	}

	/************************************************************************************
	 * Group attributes and attribute rules
	 *************************************************************************************/

	private static AttributeInfo toAttributeInfo(Object[] arrRow)
	{
		// Reads columns in the order of GROUP_ATTRIBUTE_COLUMNS: index, name, value, status, user
		// attribute; attr_index must be non-null, as it is cast to Number.
		AttributeInfo objAttrInfo = new AttributeInfo();
		objAttrInfo.setAttrIndex(((Number) arrRow[0]).longValue());
		objAttrInfo.setAttributeName((String) arrRow[1]);
		objAttrInfo.setAttributeValue((String) arrRow[2]);
		objAttrInfo.setStatus((String) arrRow[3]);
		objAttrInfo.setUserAttr((String) arrRow[4]);
		return objAttrInfo;
	}

	/**
	 * Shared column list so every row reaches toAttributeInfo in the same order; callers append
	 * their WHERE clause.
	 */
	private static final String GROUP_ATTRIBUTE_COLUMNS = "SELECT attr_index, attr_name, attr_value, attr_status, user_attr FROM ssf_group_attributes";

	private void insertGroupAttribute(int iGroupId, AttributeInfo objAttrInfo) throws SQLException
	{
		// A null status is stored as "active"; attr_index is not among the inserted columns, so
		// the database supplies it.
		update("INSERT INTO ssf_group_attributes (group_id, attr_name, attr_value, attr_status, user_attr) VALUES (?, ?, ?, ?, ?)",
				new Object[] {Integer.valueOf(iGroupId), objAttrInfo.getAttributeName(), objAttrInfo.getAttributeValue(),
						objAttrInfo.getStatus() == null ? "active" : objAttrInfo.getStatus(), objAttrInfo.getUserAttr()});
	}

	public void addGroupAttributes(String strGroupName, AttributeInfo objAttrInfo) throws DataStoreException, NoSuchGroupException
	{
		try
		{
			int iGroupId = groupId(strGroupName);
			// Attribute names are unique per group; every SQL failure here becomes
			// DataStoreException.
			if (exists("SELECT attr_index FROM ssf_group_attributes WHERE group_id = ? AND attr_name = ?",
					new Object[] {Integer.valueOf(iGroupId), objAttrInfo.getAttributeName()}))
				throw new DataStoreException(msg("Attribute '" + objAttrInfo.getAttributeName() + "' already exists"));
			insertGroupAttribute(iGroupId, objAttrInfo);
		}
		catch (SQLException e)
		{
			throw new DataStoreException(msg(e.getMessage()));
		}
	}

	public void updateGroupAttribute(String strGroupName, AttributeInfo objAttrInfo)
			throws DataUpdationException, NoSuchGroupException, NoSuchEntryException
	{
		try
		{
			int iGroupId = groupId(strGroupName);
			List arrRows = query(GROUP_ATTRIBUTE_COLUMNS + " WHERE group_id = ? AND attr_name = ?",
					new Object[] {Integer.valueOf(iGroupId), objAttrInfo.getAttributeName()});
			// Looked up by exact group id and attribute name.
			if (arrRows.size() == 0)
			{
				// an attribute given with its user attribute is added when missing
				if (objAttrInfo.getUserAttr() == null)
					throw new NoSuchEntryException(msg("Attribute '" + objAttrInfo.getAttributeName() + "' does not exist"));
				insertGroupAttribute(iGroupId, objAttrInfo);
				return;
			}
			// Only the first matching row is changed, addressed by its attr_index.
			AttributeInfo objOld = toAttributeInfo((Object[]) arrRows.get(0));
			// Fields left null in objAttrInfo keep their stored values, so status "inactive" with
			// null value and user attribute changes only the status; the attribute name itself is
			// never changed.
			update("UPDATE ssf_group_attributes SET attr_value = ?, attr_status = ?, user_attr = ? WHERE attr_index = ?",
					new Object[] {objAttrInfo.getAttributeValue() == null ? objOld.getAttributeValue() : objAttrInfo.getAttributeValue(),
							objAttrInfo.getStatus() == null ? objOld.getStatus() : objAttrInfo.getStatus(),
							objAttrInfo.getUserAttr() == null ? objOld.getUserAttr() : objAttrInfo.getUserAttr(),
							Long.valueOf(objOld.getAttrIndex())});
		}
		catch (SQLException e)
		{
			throw new DataUpdationException(msg(e.getMessage()));
		}
	}

	public void deleteGroupAttribute(String strGroupName, String strAttributeName)
			throws DataDeletionException, NoSuchGroupException, NoSuchEntryException
	{
		try
		{
			int iIndex = queryInt("SELECT attr_index FROM ssf_group_attributes WHERE group_id = ? AND attr_name = ?",
					new Object[] {Integer.valueOf(groupId(strGroupName)), strAttributeName});
			if (iIndex == -1)
				throw new NoSuchEntryException(msg("Attribute '" + strAttributeName + "' does not exist"));
			// Links from group permissions are cleared first so no permission keeps an attr_index
			// whose row is gone; getAuthAttrOfGroup would otherwise find nothing for it.
			update("UPDATE ssf_group_permissions SET attr_index = NULL WHERE attr_index = ?", new Object[] {Integer.valueOf(iIndex)});
			update("DELETE FROM ssf_group_attributes WHERE attr_index = ?", new Object[] {Integer.valueOf(iIndex)});
		}
		catch (SQLException e)
		{
			throw new DataDeletionException(msg(e.getMessage()));
		}
	}

	public AttributeInfo getGroupAttributeValue(String strGroupName, String strAttributeName)
			throws DataFetchException, NoSuchGroupException, NoSuchEntryException
	{
		try
		{
			// Returns index, name, value, status and user attribute of the first matching row.
			List arrRows = query(GROUP_ATTRIBUTE_COLUMNS + " WHERE group_id = ? AND attr_name = ?",
					new Object[] {Integer.valueOf(groupId(strGroupName)), strAttributeName});
			if (arrRows.size() == 0)
				throw new NoSuchEntryException(msg("Attribute '" + strAttributeName + "' does not exist"));
			return toAttributeInfo((Object[]) arrRows.get(0));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public List getAllAttributesOfGroups(String strGroupName)
			throws DataFetchException, NoSuchGroupException, NoSuchEntryException
	{
		try
		{
			// Sorted by name; a group without attributes gives an empty list.
			List arrRows = query(GROUP_ATTRIBUTE_COLUMNS + " WHERE group_id = ? ORDER BY attr_name",
					new Object[] {Integer.valueOf(groupId(strGroupName))});
			List arrAttributes = new ArrayList();
			for (int i = 0; i < arrRows.size(); i++)
				arrAttributes.add(toAttributeInfo((Object[]) arrRows.get(i)));
			return arrAttributes;
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	/**
	 * Returns {group id, object id, operation id} of an existing group permission; the group is
	 * matched ignoring case, as groupAuthorization matches it.
	 */
	private Object[] groupPermission(String strGroupName, String strObjectName, String strOperationName)
			throws SQLException, NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException
	{
		// findGroupIdIgnoringCase does not throw, so an unknown name is turned into
		// NoSuchGroupException here.
		int iId = findGroupIdIgnoringCase(strGroupName);
		if (iId == -1)
			throw new NoSuchGroupException(msg("Group '" + strGroupName + "' does not exist"));
		Object[] arrKey = permissionKey(Integer.valueOf(iId), strObjectName, strOperationName);
		// Only that the group holds the permission is checked; support of the operation by the
		// object is not re-checked.
		if (!hasPermission(GROUP, arrKey))
			throw new NoSuchEntryException(GROUP.mayNotPerform(strGroupName, strObjectName, strOperationName));
		return arrKey;
	}

	public void assignAuthAttrToGroup(String strGroupName, String strObjectName, String strOperationName, String strUserAttr)
			throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			DataStoreException, DataFetchException
	{
		Object[] arrKey;
		int iIndex;
		try
		{
			arrKey = groupPermission(strGroupName, strObjectName, strOperationName);
			// Picks the group attribute mapped to the user attribute; with several, the ORDER BY
			// takes the lowest index, e.g. indexes 4 and 7 both mapped to "dept" link 4.
			iIndex = queryInt("SELECT attr_index FROM ssf_group_attributes WHERE group_id = ? AND user_attr = ? ORDER BY attr_index",
					new Object[] {arrKey[0], strUserAttr});
			if (iIndex == -1)
				throw new NoSuchEntryException(msg("Group '" + strGroupName + "' has no attribute for user attribute '"
						+ strUserAttr + "'"));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		// Replaces any attribute already linked; a permission holds at most one attr_index.
		store("UPDATE ssf_group_permissions SET attr_index = ? WHERE group_id = ? AND object_id = ? AND operation_id = ?",
				new Object[] {Integer.valueOf(iIndex), arrKey[0], arrKey[1], arrKey[2]});
	}

	public void deAssignAuthAttrToGroup(String strGroupName, String strObjectName, String strOperationName)
			throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			DataStoreException, DataFetchException
	{
		Object[] arrKey;
		try
		{
			arrKey = groupPermission(strGroupName, strObjectName, strOperationName);
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		// The row count is not checked, so clearing a permission with no linked attribute still
		// succeeds.
		store("UPDATE ssf_group_permissions SET attr_index = NULL WHERE group_id = ? AND object_id = ? AND operation_id = ?", arrKey);
	}

	public void getAuthAttrOfGroup(String strGroupName, String strObjectName, String strOperationName, AttributeInfo objOutAttrInfo)
			throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException,
			DataStoreException, DataFetchException
	{
		try
		{
			Object[] arrKey = groupPermission(strGroupName, strObjectName, strOperationName);
			// The subquery gives the linked attr_index; when none is linked it is NULL, no row
			// matches, and the method returns with objOutAttrInfo as the caller passed it.
			List arrRows = query(GROUP_ATTRIBUTE_COLUMNS + " WHERE attr_index = (SELECT attr_index FROM ssf_group_permissions"
					+ " WHERE group_id = ? AND object_id = ? AND operation_id = ?)", arrKey);
			if (arrRows.size() == 0)
				return;
			AttributeInfo objAttrInfo = toAttributeInfo((Object[]) arrRows.get(0));
			// Copied field by field, since the result reaches the caller only through this
			// parameter.
			objOutAttrInfo.setAttrIndex(objAttrInfo.getAttrIndex());
			objOutAttrInfo.setAttributeName(objAttrInfo.getAttributeName());
			objOutAttrInfo.setAttributeValue(objAttrInfo.getAttributeValue());
			objOutAttrInfo.setStatus(objAttrInfo.getStatus());
			objOutAttrInfo.setUserAttr(objAttrInfo.getUserAttr());
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	/************************************************************************************
	 * Users
	 *************************************************************************************/

	public boolean checkIfUserExists(String strRegistrationId) throws DataFetchException
	{
		try
		{
			// Only ssf_users is consulted; credential rows alone do not make a user exist.
			return exists("SELECT registration_id FROM ssf_users WHERE registration_id = ?", new Object[] {strRegistrationId});
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public UserRegistrationInfo getUserInfo(String strRegistrationId) throws NoSuchUserException, DataFetchException
	{
		try
		{
			List arrRows = query("SELECT registration_id, user_status, allowed_roles, application_info FROM ssf_users"
					+ " WHERE registration_id = ?", new Object[] {strRegistrationId});
			// Returns null, not NoSuchUserException, for an unknown user.
			if (arrRows.size() == 0)
				return null;
			Object[] arrRow = (Object[]) arrRows.get(0);
			UserRegistrationInfo objInfo = new UserRegistrationInfo();
			objInfo.setRegistrationId((String) arrRow[0]);
			objInfo.setStatus((String) arrRow[1]);
			String strRoles = (String) arrRow[2];
			// allowed_roles is comma-separated: NULL gives a null array, a blank string an empty
			// array, and "admin, user" gives {"admin", "user"} after trimming each entry.
			String[] arrRoles = strRoles == null ? null : new String[0];
			if (strRoles != null && strRoles.trim().length() > 0)
			{
				arrRoles = strRoles.split(",");
				for (int i = 0; i < arrRoles.length; i++)
					arrRoles[i] = arrRoles[i].trim();
			}
			objInfo.setAllowedRoles(arrRoles);
			Properties objProperties = new Properties();
			// application_info holds text in java.util.Properties format; NULL gives empty
			// properties, and a read failure becomes DataFetchException.
			if (arrRow[3] != null)
				objProperties.load(new StringReader((String) arrRow[3]));
			ApplicationInfo objAppInfo = new ApplicationInfo();
			objAppInfo.setApplicationInfo(objProperties);
			objInfo.setApplicationSpecificInfo(objAppInfo);
			return objInfo;
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		catch (IOException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public List getGroupsOfUser(String strRegistrationId) throws DataFetchException
	{
		try
		{
			// Reads this store's ssf_user_groups, not the user store's, returning GroupInfo nodes
			// with the copied group names, sorted.
			return toNodeList(false, query("SELECT group_name FROM ssf_user_groups WHERE registration_id = ? ORDER BY group_name",
					new Object[] {strRegistrationId}));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public List getUsersForGroup(String strGroupName) throws DataFetchException
	{
		try
		{
			// Matches the group name copied into each membership, exactly.
			return toStringList(query("SELECT registration_id FROM ssf_user_groups WHERE group_name = ? ORDER BY registration_id",
					new Object[] {strGroupName}));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void assignGroupToUser(String strRegistrationId, String strGroupName, long lGroupId)
			throws DataStoreException, DataFetchException
	{
		// Both id and name come from the caller and both are stored; duplicates are detected by id
		// alone.
		Object[] arrParams = new Object[] {strRegistrationId, Long.valueOf(lGroupId), strGroupName};
		try
		{
			if (exists("SELECT group_id FROM ssf_user_groups WHERE registration_id = ? AND group_id = ?",
					new Object[] {strRegistrationId, Long.valueOf(lGroupId)}))
				throw new DataStoreException(msg("User '" + strRegistrationId + "' is already in group '" + strGroupName + "'"));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		// The parameters follow the column order registration_id, group_id, group_name.
		store("INSERT INTO ssf_user_groups (registration_id, group_id, group_name) VALUES (?, ?, ?)", arrParams);
	}

	public void deAssignGroupToUser(String strRegistrationId, String strGroupName, long lGroupId)
			throws NoSuchEntryException, DataFetchException
	{
		try
		{
			// Removed by registration id and group id; strGroupName appears only in the message.
			if (update("DELETE FROM ssf_user_groups WHERE registration_id = ? AND group_id = ?",
					new Object[] {strRegistrationId, Long.valueOf(lGroupId)}) == 0)
				throw new NoSuchEntryException(msg("User '" + strRegistrationId + "' is not in group '" + strGroupName + "'"));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	/************************************************************************************
	 * Credentials
	 *************************************************************************************/

	/**
	 * Key of a credential row: by id ("Credentialid", the default) or by name only
	 * ("Credentialname").
	 */
	private static boolean isKeyedById(String strAuthMode)
	{
		// Anything other than "Credentialname" ignoring case, null included, selects keying by id.
		return !"Credentialname".equalsIgnoreCase(strAuthMode);
	}

	private static String credentialKey(String strAuthMode)
	{
		// E.g. "Credentialid" gives " WHERE registration_id = ? AND credential_name = ? AND
		// credential_id = ?" and "Credentialname" the same without the last condition, so in name
		// mode one UPDATE reaches every credential of that name for the user.
		return " WHERE registration_id = ? AND credential_name = ?" + (isKeyedById(strAuthMode) ? " AND credential_id = ?" : "");
	}

	private static Object[] credentialParams(Object[] arrValues, String strRegistrationId, String strCredentialName,
			String strCredentialId, String strAuthMode)
	{
		List arrParams = new ArrayList();
		// SET values go first, then the WHERE values, matching the placeholder order of "UPDATE
		// ... SET x = ? WHERE ...": values {5} for "u1", "PWD", "c1" give {5, "u1", "PWD", "c1"}
		// by id and {5, "u1", "PWD"} by name.
		for (int i = 0; i < arrValues.length; i++)
			arrParams.add(arrValues[i]);
		arrParams.add(strRegistrationId);
		arrParams.add(strCredentialName);
		if (isKeyedById(strAuthMode))
			arrParams.add(strCredentialId);
		return arrParams.toArray();
	}

	private List queryCredential(String strColumns, String strRegistrationId, String strCredentialName,
			String strCredentialId, String strAuthMode) throws SQLException
	{
		// ORDER BY credential_id makes the first row the lowest id, the one callers read in name
		// mode.
		return query("SELECT " + strColumns + " FROM ssf_credentials" + credentialKey(strAuthMode) + " ORDER BY credential_id",
				credentialParams(new Object[0], strRegistrationId, strCredentialName, strCredentialId, strAuthMode));
	}

	private int updateCredential(String strSet, Object[] arrValues, String strRegistrationId, String strCredentialName,
			String strCredentialId, String strAuthMode) throws SQLException
	{
		// The SET text is concatenated, so callers pass only fixed column lists with one ? per
		// value in arrValues.
		return update("UPDATE ssf_credentials SET " + strSet + credentialKey(strAuthMode),
				credentialParams(arrValues, strRegistrationId, strCredentialName, strCredentialId, strAuthMode));
	}

	/**
	 * Reports a credential row that an update did not find: NoSuchUserException if the user has
	 * no credential at all, else DataUpdationException.
	 */
	private void credentialNotFound(String strRegistrationId, String strCredentialName, String strCredentialId)
			throws SQLException, NoSuchUserException, DataUpdationException
	{
		// Always throws: a user with no credential rows at all gets NoSuchUserException, otherwise
		// the missing row is a DataUpdationException.
		if (!exists("SELECT registration_id FROM ssf_credentials WHERE registration_id = ?", new Object[] {strRegistrationId}))
			throw new NoSuchUserException(msg("User '" + strRegistrationId + "' has no credentials"));
		throw new DataUpdationException(msg(noCredential(strRegistrationId, strCredentialName, strCredentialId)));
	}

	private static String noCredential(String strRegistrationId, String strCredentialName, String strCredentialId)
	{
		// E.g. "User 'u1' has no credential PWD - c1"; callers wrap it with msg.
		return "User '" + strRegistrationId + "' has no credential " + strCredentialName + " - " + strCredentialId;
	}

	private void updateAuthData(String strSet, Object[] arrValues, String strRegistrationId, String strCredentialName,
			String strCredentialId, String strAuthMode) throws DataUpdationException, NoSuchUserException
	{
		try
		{
			// Both exceptions from credentialNotFound pass the SQLException catch unchanged; only
			// SQL failures, including those of its check, become DataUpdationException here.
			if (updateCredential(strSet, arrValues, strRegistrationId, strCredentialName, strCredentialId, strAuthMode) == 0)
				credentialNotFound(strRegistrationId, strCredentialName, strCredentialId);
		}
		catch (SQLException e)
		{
			throw new DataUpdationException(msg(e.getMessage()));
		}
	}

	private static CredentialInfo[] toCredentialInfos(List arrRows)
	{
		// Expects rows of credential name then credential id, in that column order.
		CredentialInfo[] arrInfos = new CredentialInfo[arrRows.size()];
		for (int i = 0; i < arrInfos.length; i++)
		{
			Object[] arrRow = (Object[]) arrRows.get(i);
			arrInfos[i] = new CredentialInfo();
			arrInfos[i].setCredentialName((String) arrRow[0]);
			arrInfos[i].setCredentialId((String) arrRow[1]);
		}
		return arrInfos;
	}

	public boolean checkIfCredentialIsAllowed(String strRegistrationId, String strCredentialName, String[] arrRoles)
			throws DataFetchException
	{
		try
		{
			// True at the first role linked to the credential in ssf_role_credentials, roles
			// compared ignoring case and credential names exactly; a null or empty role array
			// gives false, and the registration id takes no part in the query.
			for (int i = 0; arrRoles != null && i < arrRoles.length; i++)
			{
				if (exists("SELECT role_name FROM ssf_role_credentials WHERE LOWER(role_name) = LOWER(?) AND credential_name = ?",
						new Object[] {arrRoles[i], strCredentialName}))
					return true;
			}
			return false;
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public boolean checkIfCredentialIdisValid(String strRegistrationId, String strCredentialName, String strCredentialId)
			throws DataFetchException
	{
		try
		{
			// Forces keying by id whatever the scheme's mode, so only that exact credential id
			// counts.
			return queryCredential("credential_id", strRegistrationId, strCredentialName, strCredentialId, "Credentialid").size() > 0;
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void saveAuthCells(String strRegistrationId, String strCredentialName, String strCredentialId, String strAuthCells)
			throws NoSuchEntryException, DataStoreException
	{
		try
		{
			// Keyed by id; a zero count means no such credential, reported as
			// NoSuchEntryException.
			if (updateCredential("auth_cells = ?", new Object[] {strAuthCells}, strRegistrationId, strCredentialName,
					strCredentialId, "Credentialid") == 0)
				throw new NoSuchEntryException(msg(noCredential(strRegistrationId, strCredentialName, strCredentialId)));
		}
		catch (SQLException e)
		{
			throw new DataStoreException(msg(e.getMessage()));
		}
	}

	public String fetchAuthCells(String strRegistrationId, String strCredentialName, String strCredentialId)
			throws NoSuchEntryException, DataFetchException
	{
		try
		{
			// Returns the stored auth_cells text, null when none was ever saved.
			List arrRows = queryCredential("auth_cells", strRegistrationId, strCredentialName, strCredentialId, "Credentialid");
			if (arrRows.size() == 0)
				throw new NoSuchEntryException(msg(noCredential(strRegistrationId, strCredentialName, strCredentialId)));
			return (String) ((Object[]) arrRows.get(0))[0];
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public AuthenticationInfo getAuthenticationInfo(String strRegistrationId, String strCredentialName,
			String strCredentialId, String strAuthMode) throws DataFetchException
	{
		try
		{
			List arrRows = queryCredential("credential_id, last_success_time, last_failure_time, auth_failures, credential_status",
					strRegistrationId, strCredentialName, strCredentialId, strAuthMode);
			// Returns null, not an exception, when no row matches.
			if (arrRows.size() == 0)
				return null;
			Object[] arrRow = (Object[]) arrRows.get(0);
			AuthenticationInfo objAuthInfo = new AuthenticationInfo();
			objAuthInfo.setRegistrationId(strRegistrationId);
			objAuthInfo.setCredentialName(strCredentialName);
			// The id comes from the row, so in name mode the caller learns which credential, the
			// lowest id, was read.
			objAuthInfo.setCredentialId((String) arrRow[0]);
			objAuthInfo.setLastSuccessAuthTime((Date) arrRow[1]);
			objAuthInfo.setLastFailureAuthTime((Date) arrRow[2]);
			// auth_failures must be non-null, as it is cast to Number.
			objAuthInfo.setNoOfAuthFailures(((Number) arrRow[3]).longValue());
			objAuthInfo.setCredentialStatus((String) arrRow[4]);
			return objAuthInfo;
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public CredentialInfo[] getAllCredentialTypesForUser(String strRegistrationId) throws DataFetchException
	{
		try
		{
			return toCredentialInfos(query("SELECT credential_name, credential_id FROM ssf_credentials WHERE registration_id = ?"
					+ " ORDER BY credential_name, credential_id", new Object[] {strRegistrationId}));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public CredentialTypeImpl getCredentialNameInfo(String strCredentialName)
	{
		try
		{
			// Any failure of the lookup, checked or unchecked, gives null instead of an exception.
			return CredentialManagementService.getImplementation(strCredentialName);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public CredentialInfo getCredentialInfo(String strRegistrationId, String strCredentialName, String strCredentialId,
			CredentialTypeImpl objCredTypeImpl) throws NoSuchEntryException, DataFetchException
	{
		List arrRows;
		try
		{
			// Keyed by id; objCredTypeImpl must not be null, as its adaptor class name decides how
			// credential_value becomes a Credential.
			arrRows = queryCredential("credential_value, expiry_date", strRegistrationId, strCredentialName, strCredentialId,
					"Credentialid");
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		if (arrRows.size() == 0)
			throw new NoSuchEntryException(msg(noCredential(strRegistrationId, strCredentialName, strCredentialId)));
		Object[] arrRow = (Object[]) arrRows.get(0);
		CredentialInfo objCredInfo = new CredentialInfo();
		objCredInfo.setCredentialName(strCredentialName);
		objCredInfo.setCredentialId(strCredentialId);
		String strAdaptor = objCredTypeImpl.getCredentialType().getAdaptorclassname();
		try
		{
			// The adaptor class needs a public constructor taking one String, which receives
			// credential_value as stored.
			objCredInfo.setCredential((Credential) Class.forName(strAdaptor).getConstructor(String.class).newInstance(arrRow[0]));
		}
		catch (InvocationTargetException e)
		{
			// InvocationTargetException must be caught before its superclass
			// ReflectiveOperationException; the message carries the constructor's own exception.
			throw new DataFetchException(msg("Unable to build the credential with " + strAdaptor + ": " + e.getCause()));
		}
		catch (ReflectiveOperationException e)
		{
			throw new DataFetchException(msg("Unable to build the credential with " + strAdaptor + ": " + e));
		}
		// With no expiry date the life stays NO_EXPIRY_DAYS.
		long lLife = NO_EXPIRY_DAYS;
		if (arrRow[1] != null)
		{
			// Example with expiry 36 hours away: lLeft is 129600000, and (129600000 + 86399999) /
			// 86400000 = 2 days. Expired 10 hours ago gives -36000000 / 86400000 = 0, and 36 hours
			// ago gives -1, as integer division truncates toward zero.
			long lLeft = ((Date) arrRow[1]).getTime() - System.currentTimeMillis();
			// a part of a day still left counts as a day; none left gives 0 or less
			lLife = lLeft > 0 ? (lLeft + MILLIS_PER_DAY - 1) / MILLIS_PER_DAY : lLeft / MILLIS_PER_DAY;
		}
		objCredInfo.setLifeOfCredential(lLife);
		return objCredInfo;
	}

	public void getCredentialStatus(String strRegistrationId, String strCredentialName, String strCredentialId,
			StringBuffer sbStatus, StringBuffer sbReason) throws NoSuchEntryException, DataFetchException
	{
		try
		{
			List arrRows = queryCredential("credential_status, status_reason", strRegistrationId, strCredentialName,
					strCredentialId, "Credentialid");
			if (arrRows.size() == 0)
				throw new NoSuchEntryException(msg(noCredential(strRegistrationId, strCredentialName, strCredentialId)));
			Object[] arrRow = (Object[]) arrRows.get(0);
			// Values are appended to the caller's buffers after any text they already hold; a NULL
			// reason leaves sbReason unchanged.
			sbStatus.append((String) arrRow[0]);
			if (arrRow[1] != null)
				sbReason.append((String) arrRow[1]);
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void setCredentialStatus(String strRegistrationId, String strCredentialName, String strCredentialId,
			String strStatus, String strReason) throws NoSuchEntryException, DataUpdationException
	{
		try
		{
			// Keyed by id; a zero count means no such credential.
			if (updateCredential("credential_status = ?, status_reason = ?", new Object[] {strStatus, strReason},
					strRegistrationId, strCredentialName, strCredentialId, "Credentialid") == 0)
				throw new NoSuchEntryException(msg(noCredential(strRegistrationId, strCredentialName, strCredentialId)));
		}
		catch (SQLException e)
		{
			throw new DataUpdationException(msg(e.getMessage()));
		}
	}

	public void setCredentialSuccessLoginTime(String strRegistrationId, String strCredentialName, String strCredentialId,
			String strAuthMode, Date dtTime) throws DataUpdationException, NoSuchUserException
	{
		// bind stores the Date as a Timestamp, keeping the time of day; strAuthMode decides
		// whether one credential id or every credential of that name is updated.
		updateAuthData("last_success_time = ?", new Object[] {dtTime}, strRegistrationId, strCredentialName,
				strCredentialId, strAuthMode);
	}

	public void setCredentialFailureLoginTime(String strRegistrationId, String strCredentialName, String strCredentialId,
			String strAuthMode, Date dtTime) throws DataUpdationException, NoSuchUserException
	{
		// Same as the success time, on last_failure_time.
		updateAuthData("last_failure_time = ?", new Object[] {dtTime}, strRegistrationId, strCredentialName,
				strCredentialId, strAuthMode);
	}

	public long getAuthenticationFailures(String strRegistrationId, String strCredentialName, String strCredentialId,
			String strAuthMode) throws NoSuchEntryException, DataFetchException
	{
		try
		{
			// In name mode this reads the count of the lowest credential id of that name.
			List arrRows = queryCredential("auth_failures", strRegistrationId, strCredentialName, strCredentialId, strAuthMode);
			if (arrRows.size() == 0)
				throw new NoSuchEntryException(msg(noCredential(strRegistrationId, strCredentialName, strCredentialId)));
			// auth_failures must be non-null, as it is cast to Number.
			return ((Number) ((Object[]) arrRows.get(0))[0]).longValue();
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
	}

	public void setAuthFailureValue(String strRegistrationId, String strCredentialName, String strCredentialId,
			String strAuthMode, long lCount) throws DataUpdationException, NoSuchUserException
	{
		// Writes the count as given, e.g. 0 to reset; nothing here adds to the stored value.
		updateAuthData("auth_failures = ?", new Object[] {Long.valueOf(lCount)}, strRegistrationId, strCredentialName,
				strCredentialId, strAuthMode);
	}

	public void setAuthenticationInfo(String strRegistrationId, String strCredentialName, String strCredentialId,
			String strAuthMode, AuthenticationInfo objAuthInfo) throws DataUpdationException, NoSuchUserException
	{
		// Writes the three fields in one statement; a null time in objAuthInfo is stored as NULL.
		updateAuthData("last_success_time = ?, last_failure_time = ?, auth_failures = ?",
				new Object[] {objAuthInfo.getLastSuccessAuthTime(), objAuthInfo.getLastFailureAuthTime(),
						Long.valueOf(objAuthInfo.getNoOfAuthFailures())},
				strRegistrationId, strCredentialName, strCredentialId, strAuthMode);
	}

	public List getAllAuthenticationSchemes() throws DataFetchException
	{
		// Comes from the loaded configuration, not the database; the list returned is the
		// configuration's own object, so changes to it are seen by every holder of that
		// configuration.
		if (objConfig == null || objConfig.getAuthenticationAndAuthorizationConfig() == null)
			throw new DataFetchException(msg("No authentication schemes configured"));
		return objConfig.getAuthenticationAndAuthorizationConfig().getAuthenticationSchemeSetting();
	}

	public CredentialInfo[] getAllCredentialsForUser(String strRegistrationId, String strCredentialName)
			throws NoSuchActiveCredential, DataFetchException
	{
		List arrRows;
		try
		{
			// Rows of any status count; only a user with no credential of that name gets
			// NoSuchActiveCredential.
			arrRows = query("SELECT credential_name, credential_id FROM ssf_credentials WHERE registration_id = ?"
					+ " AND credential_name = ? ORDER BY credential_id", new Object[] {strRegistrationId, strCredentialName});
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		if (arrRows.size() == 0)
			throw new NoSuchActiveCredential(msg("User '" + strRegistrationId + "' has no credential " + strCredentialName));
		return toCredentialInfos(arrRows);
	}

	/************************************************************************************
	 * Certificate chains
	 *************************************************************************************/

	public int getActiveChainNumber() throws DataFetchException, NoSuchEntryException
	{
		int iChainNo;
		try
		{
			// The lowest chain number with status exactly "active"; other rows of that chain are
			// ignored here.
			iChainNo = queryInt("SELECT chain_no FROM ssf_cert_chains WHERE chain_status = ? ORDER BY chain_no",
					new Object[] {"active"});
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		// queryInt's -1 means no row matched, so no chain is active.
		if (iChainNo == -1)
			throw new NoSuchEntryException(msg("No active certificate chain"));
		return iChainNo;
	}

	public List getChainCertificates(int iChainNo) throws DataFetchException, NoSuchEntryException
	{
		List arrCertificates;
		try
		{
			// One row per certificate of the chain; with no ORDER BY they come in the order the
			// database returns them.
			arrCertificates = toStringList(query("SELECT certificate FROM ssf_cert_chains WHERE chain_no = ?",
					new Object[] {Integer.valueOf(iChainNo)}));
		}
		catch (SQLException e)
		{
			throw new DataFetchException(msg(e.getMessage()));
		}
		if (arrCertificates.size() == 0)
			throw new NoSuchEntryException(msg("No certificate chain " + iChainNo));
		return arrCertificates;
	}
}
