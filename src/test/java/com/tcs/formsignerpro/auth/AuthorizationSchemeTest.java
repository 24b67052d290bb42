/*
 * Exercises AuthorizationScheme's administration calls and authorize against a fresh in-memory H2
 * database per test, named after the test method. start() sets the configuration, builds the
 * scheme and seeds four users and two roles. Most tests then create objects, operations, groups
 * and grants through the scheme itself and read them back. fetched() runs a list-filling call,
 * asserts success and maps ObjectInfo and GroupInfo to their names, so whole lists compare with
 * List.of. permit() builds the grant that authorize() checks by default: role clerk in group
 * Finance reading Ledger.
 */
package com.tcs.formsignerpro.auth;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.tcs.formsignerpro.AttributeInfo;
import com.tcs.formsignerpro.AuthorizationRequest;
import com.tcs.formsignerpro.AuthorizationResponse;
import com.tcs.formsignerpro.GroupInfo;
import com.tcs.formsignerpro.ObjectInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.TestSupport;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;
import org.junit.jupiter.api.io.TempDir;

/**
 * The administration jobs and authorize of AuthorizationScheme (J10 to J16), each test on its own
 * in-memory H2 store, started from the XML-string configuration as a caller would.
 */
class AuthorizationSchemeTest
{
	private String strDb;

	private AuthorizationScheme objScheme;

	@BeforeEach
	void start(TestInfo objInfo) throws Exception
	{
		// For example authz_objectsAndOperations; a separate database per test means no cleanup is
		// needed between tests.
		strDb = "authz_" + objInfo.getTestMethod().get().getName();
		TestSupport.useConfig(strDb);
		// Built after useConfig so it reads this test's database name.
		objScheme = new AuthorizationScheme();
		// Seed users: alice is active with role clerk and application_info department=finance, bob
		// is active with clerk and auditor, carol is inactive, and erin is active with no roles;
		// clerk is an active role and auditor an inactive one.
		String strUser = "INSERT INTO ssf_users (registration_id, user_status, allowed_roles, application_info) VALUES ";
		TestSupport.sql(strDb, strUser + "('alice', 'active', 'clerk', 'department=finance')",
				strUser + "('bob', 'active', 'clerk,auditor', NULL)", strUser + "('carol', 'inactive', 'clerk', NULL)",
				strUser + "('erin', 'active', NULL, NULL)",
				"INSERT INTO ssf_roles (role_name, role_status) VALUES ('clerk', 'active'), ('auditor', 'inactive')");
	}

	private static void assertCode(Integer iExpected, Response objResponse)
	{
		// getError returns a long, so the Integer constant is widened; the response message
		// becomes the failure text.
		assertEquals(iExpected.longValue(), objResponse.getError(), objResponse.getMessage());
	}

	private static void assertSuccess(Response objResponse)
	{
		assertCode(SSFErrors.SUCCESS, objResponse);
	}

	private static ObjectInfo object(String strName)
	{
		ObjectInfo objInfo = new ObjectInfo();
		objInfo.setObjectName(strName);
		return objInfo;
	}

	private static GroupInfo group(String strName)
	{
		GroupInfo objInfo = new GroupInfo();
		objInfo.setGroupName(strName);
		return objInfo;
	}

	private static AttributeInfo attribute(String strName, String strValue)
	{
		AttributeInfo objAttr = new AttributeInfo();
		objAttr.setAttributeName(strName);
		objAttr.setAttributeValue(strValue);
		return objAttr;
	}

	/** Runs a call that fills a list, checks that it succeeds and returns the list with object and group names. */
	private static List fetched(Function<List, Response> objCall)
	{
		// A fresh list is passed, so its content after the call comes only from that call.
		List arrList = new ArrayList();
		assertSuccess(objCall.apply(arrList));
		return names(arrList);
	}

	private static List names(List arrList)
	{
		List arrNames = new ArrayList();
		// Items that are neither ObjectInfo nor GroupInfo pass through unchanged, so operation and
		// user names stay strings, and String[] pairs and AttributeInfo stay as they are for
		// callers to cast.
		for (Object objItem : arrList)
			arrNames.add(objItem instanceof ObjectInfo ? ((ObjectInfo) objItem).getObjectName()
					: objItem instanceof GroupInfo ? ((GroupInfo) objItem).getGroupName() : objItem);
		return arrNames;
	}

	/** Object Ledger with operation read, granted to role clerk and group Finance; alice and bob are in Finance. */
	private void permit()
	{
		// The pairing must come before the role grant: assignObjOprToRole on an operation the
		// object does not support returns OPERATION_NOT_SUPPORTED_BY_OBJECT, as notFoundErrorCodes
		// checks.
		assertSuccess(objScheme.addObject(object("Ledger")));
		assertSuccess(objScheme.addOperation("read"));
		assertSuccess(objScheme.addOperationForObject("Ledger", "read"));
		assertSuccess(objScheme.assignObjOprToRole("clerk", "Ledger", "read"));
		assertSuccess(objScheme.addGroup(group("Finance")));
		assertSuccess(objScheme.assignObjOprToGroup("Finance", "Ledger", "read"));
		assertSuccess(objScheme.assignUserToGroup("alice", "Finance"));
		assertSuccess(objScheme.assignUserToGroup("bob", "Finance"));
	}

	private Response authorize(String strUser, String strRole, String strGroup, String strObject, String strOperation)
	{
		AuthorizationRequest objRequest = new AuthorizationRequest();
		objRequest.setRegistrationId(strUser);
		objRequest.setRoleName(strRole);
		objRequest.setGroupName(strGroup);
		objRequest.setObjectName(strObject);
		objRequest.setOperationName(strOperation);
		// A new response object is passed on each call; only the returned Response is inspected.
		return objScheme.authorize(objRequest, new AuthorizationResponse());
	}

	private Response authorize(String strUser)
	{
		// The request that permit() grants in full.
		return authorize(strUser, "clerk", "Finance", "Ledger", "read");
	}

	@Test
	void authorizePermitsAGrantedRequest()
	{
		permit();
		assertCode(SSFErrors.AUTHORIZATION_SUCCESS, authorize("alice"));
	}

	@Test
	void objectsAndOperations()
	{
		assertSuccess(objScheme.addObject(object("Ledger")));
		assertSuccess(objScheme.addObject(object("Page")));
		assertSuccess(objScheme.addObject(object("Line")));
		// Page is renamed Sheet before being placed under Ledger, giving the chain Ledger, Sheet,
		// Line.
		assertSuccess(objScheme.updateObjectName("Page", "Sheet"));
		assertSuccess(objScheme.updateParentObject("Sheet", "Ledger"));
		assertSuccess(objScheme.assignParentObject("Line", "Sheet"));
		// The expected order is by name, not by creation order (Ledger, Page, Line).
		assertEquals(List.of("Ledger", "Line", "Sheet"), fetched(arrOut -> objScheme.getAllObjects(arrOut)));
		// Parents are listed nearest first: Sheet, then its parent Ledger.
		assertEquals(List.of("Sheet", "Ledger"), fetched(arrOut -> objScheme.getParentOfObject("Line", arrOut)));
		// With false only direct children are listed; with true the grandchild Line is included as
		// well and listed first.
		assertEquals(List.of("Sheet"), fetched(arrOut -> objScheme.getChildrenOfObject("Ledger", false, arrOut)));
		assertEquals(List.of("Line", "Sheet"), fetched(arrOut -> objScheme.getChildrenOfObject("Ledger", true, arrOut)));

		assertSuccess(objScheme.addOperation("read"));
		assertSuccess(objScheme.addOperation("write"));
		assertSuccess(objScheme.updateOperationName("write", "sign"));
		assertEquals(List.of("read", "sign"), fetched(arrOut -> objScheme.getAllOperations(arrOut)));
		assertSuccess(objScheme.addOperationForObject("Ledger", "read"));
		assertSuccess(objScheme.addOperationForObject("Ledger", "sign"));
		assertSuccess(objScheme.deleteOperationOfObject("Ledger", "read"));
		assertEquals(List.of("sign"), fetched(arrOut -> objScheme.getOperationsSupportedByObject("Ledger", arrOut)));
		// Deleting sign also removes its pairing with Ledger, which has no other operation left by
		// then, so the object reports none.
		assertSuccess(objScheme.deleteOperation("sign"));
		assertCode(SSFErrors.NO_OPERATIONS_FOUND, objScheme.getOperationsSupportedByObject("Ledger", new ArrayList()));
		// Line has no children, so false is enough to delete it.
		assertSuccess(objScheme.deleteObject("Line", false));
		assertEquals(List.of("Ledger", "Sheet"), fetched(arrOut -> objScheme.getAllObjects(arrOut)));
	}

	@Test
	void objectAttributes()
	{
		// Carries only the name in; getObjectAttribueValue fills in the value.
		AttributeInfo objAttr = attribute("owner", null);
		assertSuccess(objScheme.addObject(object("Ledger")));
		assertSuccess(objScheme.addObjectAttribute("Ledger", "owner", "alice"));
		assertSuccess(objScheme.addObjectAttribute("Ledger", "size", "10"));
		// owner is updated in place from alice to bob; size is deleted later, so one attribute
		// remains.
		assertSuccess(objScheme.updateObjectAttribute("Ledger", "owner", "bob"));
		assertSuccess(objScheme.getObjectAttribueValue("Ledger", objAttr));
		assertEquals("bob", objAttr.getAttributeValue());
		assertSuccess(objScheme.deleteObjectAttribute("Ledger", "size"));
		List arrList = fetched(arrOut -> objScheme.getAllAttributesOfObject("Ledger", arrOut));
		assertEquals(1, arrList.size());
		assertEquals("owner", ((AttributeInfo) arrList.get(0)).getAttributeName());
		assertEquals("bob", ((AttributeInfo) arrList.get(0)).getAttributeValue());
	}

	@Test
	void groupsAndMembership()
	{
		assertSuccess(objScheme.addGroup(group("Finance")));
		assertSuccess(objScheme.addGroup(group("Audit")));
		assertSuccess(objScheme.addGroup(group("Team")));
		assertSuccess(objScheme.updateGroupName("Audit", "Audits"));
		assertSuccess(objScheme.updateParentGroup("Audits", "Finance"));
		assertSuccess(objScheme.assignParentGroup("Team", "Audits"));
		assertEquals(List.of("Audits", "Finance", "Team"), fetched(arrOut -> objScheme.getAllGroups(arrOut)));
		assertEquals(List.of("Audits", "Finance"), fetched(arrOut -> objScheme.getParentOfGroup("Team", arrOut)));
		assertEquals(List.of("Audits"), fetched(arrOut -> objScheme.getChildrenOfGroup("Finance", false, arrOut)));
		assertEquals(List.of("Team", "Audits"), fetched(arrOut -> objScheme.getChildrenOfGroup("Finance", true, arrOut)));

		assertSuccess(objScheme.assignUserToGroup("alice", "Finance"));
		assertSuccess(objScheme.assignUserToGroup("bob", "Finance"));
		assertSuccess(objScheme.assignUserToGroup("alice", "Team"));
		assertEquals(List.of("alice", "bob"), fetched(arrOut -> objScheme.getUsersOfGroup("Finance", arrOut)));
		assertEquals(List.of("Finance", "Team"), fetched(arrOut -> objScheme.getGroupsOfUser("alice", arrOut)));
		assertSuccess(objScheme.deAssignUserFromGroup("bob", "Finance"));
		assertEquals(List.of("alice"), fetched(arrOut -> objScheme.getUsersOfGroup("Finance", arrOut)));
		assertSuccess(objScheme.deleteGroup("Team", false));
		assertEquals(List.of("Finance"), fetched(arrOut -> objScheme.getGroupsOfUser("alice", arrOut)));
	}

	@Test
	void groupAttributes()
	{
		AttributeInfo objAttr = attribute("level", "3");
		// Status is set explicitly here; the attribute added by addUserAttribute is expected to
		// read active without one.
		objAttr.setStatus("active");
		assertSuccess(objScheme.addGroup(group("Finance")));
		assertSuccess(objScheme.addGroupAttribute("Finance", objAttr));
		// The fourth argument is stored as the attribute's user attribute and read back through
		// getUserAttr.
		assertSuccess(objScheme.addUserAttribute("Finance", "owner", "alice", "RegistrationId"));
		assertSuccess(objScheme.addGroupAttribute("Finance", attribute("size", "10")));
		assertSuccess(objScheme.updateGroupAttributeValue("Finance", "level", "4"));
		// Value and status are updated separately; the fetch below sees both changes.
		assertSuccess(objScheme.updateGroupAttributeStatus("Finance", "level", "inactive"));
		AttributeInfo objFetched = attribute("level", null);
		assertSuccess(objScheme.getGroupAttribue("Finance", objFetched));
		assertEquals("4", objFetched.getAttributeValue());
		assertEquals("inactive", objFetched.getStatus());
		assertSuccess(objScheme.deleteGroupAttribute("Finance", "size"));
		List arrList = fetched(arrOut -> objScheme.getAllGroupAttributes("Finance", arrOut));
		// level and owner remain, with owner expected second.
		assertEquals(2, arrList.size());
		AttributeInfo objOwner = (AttributeInfo) arrList.get(1);
		assertEquals("owner", objOwner.getAttributeName());
		assertEquals("alice", objOwner.getAttributeValue());
		assertEquals("RegistrationId", objOwner.getUserAttr());
		assertEquals("active", objOwner.getStatus());
	}

	@Test
	void permissionsOfRolesAndGroups()
	{
		permit();
		assertSuccess(objScheme.addOperation("sign"));
		assertSuccess(objScheme.addOperationForObject("Ledger", "sign"));
		assertSuccess(objScheme.assignObjOprToRole("clerk", "Ledger", "sign"));
		// Ledger is listed once although clerk holds two operations on it.
		assertEquals(List.of("Ledger"), fetched(arrOut -> objScheme.getObjectsSupportedByRole("clerk", arrOut)));
		List arrList = fetched(arrOut -> objScheme.getObjectsOperationsForRole("clerk", arrOut));
		assertEquals(2, arrList.size());
		// Each entry is a String[] of object and operation; read was granted first, so sign is at
		// index 1.
		assertArrayEquals(new String[] {"Ledger", "sign"}, (String[]) arrList.get(1));
		assertSuccess(objScheme.deAssignObjOprToRole("clerk", "Ledger", "sign"));
		assertEquals(1, fetched(arrOut -> objScheme.getObjectsOperationsForRole("clerk", arrOut)).size());

		assertEquals(List.of("Ledger"), fetched(arrOut -> objScheme.getObjectsSupportedByGroup("Finance", arrOut)));
		assertArrayEquals(new String[] {"Ledger", "read"},
				(String[]) fetched(arrOut -> objScheme.getObjectsOperationsForGroup("Finance", arrOut)).get(0));
		assertSuccess(objScheme.addUserAttribute("Finance", "owner", "alice", "RegistrationId"));
		// Links the read permission on Ledger to Finance's attribute whose user attribute is
		// RegistrationId, here owner = alice.
		assertSuccess(objScheme.assignAuthAttrToGroup("Finance", "Ledger", "read", "RegistrationId"));
		AttributeInfo objRule = new AttributeInfo();
		assertSuccess(objScheme.getAuthAttrOfGroup("Finance", "Ledger", "read", objRule));
		assertEquals("owner", objRule.getAttributeName());
		assertEquals("alice", objRule.getAttributeValue());
		assertSuccess(objScheme.deAssignAuthAttrToGroup("Finance", "Ledger", "read"));
		// Removing the rule leaves the permission itself in place until deAssignObjOprToGroup.
		assertCode(SSFErrors.NO_ATTRIBUTE_FOUND, objScheme.getAuthAttrOfGroup("Finance", "Ledger", "read", new AttributeInfo()));
		assertSuccess(objScheme.deAssignObjOprToGroup("Finance", "Ledger", "read"));
		// With Finance's only grant gone, the list lookup answers NO_OBJECTS_OPERATIONS_FOUND.
		assertCode(SSFErrors.NO_OBJECTS_OPERATIONS_FOUND, objScheme.getObjectsOperationsForGroup("Finance", new ArrayList()));
	}

	@Test
	void timeOfDayPolicies()
	{
		permit();
		// The arguments after the operation are day, start hour, minute and second, then end hour,
		// minute and second: here day 2 from 09:00:00 to 17:30:00.
		assertSuccess(objScheme.addRoleAuthzPolicy("clerk", "Ledger", "read", 2, 9, 0, 0, 17, 30, 0));
		// Each row is a String[] of index, day, start and end; the index identifies the policy for
		// update and delete.
		String[] arrPolicy = (String[]) fetched(arrOut -> objScheme.getAllRoleAuthzPolicy("clerk", "Ledger", "read", arrOut)).get(0);
		assertArrayEquals(new String[] {"2", "09:00:00", "17:30:00"}, new String[] {arrPolicy[1], arrPolicy[2], arrPolicy[3]});
		int iIndex = Integer.parseInt(arrPolicy[0]);
		// Updating keeps the index; the row now reads day 0 from 08:05:00 to 12:00:00.
		assertSuccess(objScheme.updateRoleAuthzPolicy(iIndex, "clerk", "Ledger", "read", 0, 8, 5, 0, 12, 0, 0));
		assertArrayEquals(new String[] {arrPolicy[0], "0", "08:05:00", "12:00:00"},
				(String[]) fetched(arrOut -> objScheme.getAllRoleAuthzPolicy("clerk", "Ledger", "read", arrOut)).get(0));
		assertSuccess(objScheme.deleteRoleAuthzPolicy(iIndex));
		assertCode(SSFErrors.NO_RECORDS_FOUND, objScheme.getAllRoleAuthzPolicy("clerk", "Ledger", "read", new ArrayList()));

		// Distinct values in every field, day 7 from 01:02:03 to 04:05:06, show each time part
		// lands in its own place.
		assertSuccess(objScheme.addGroupAuthzPolicy("Finance", "Ledger", "read", 7, 1, 2, 3, 4, 5, 6));
		arrPolicy = (String[]) fetched(arrOut -> objScheme.getAllGroupAuthzPolicy("Finance", "Ledger", "read", arrOut)).get(0);
		assertArrayEquals(new String[] {"7", "01:02:03", "04:05:06"}, new String[] {arrPolicy[1], arrPolicy[2], arrPolicy[3]});
		iIndex = Integer.parseInt(arrPolicy[0]);
		assertSuccess(objScheme.updateGroupAuthzPolicy(iIndex, "Finance", "Ledger", "read", 1, 10, 0, 0, 11, 0, 0));
		assertArrayEquals(new String[] {arrPolicy[0], "1", "10:00:00", "11:00:00"},
				(String[]) fetched(arrOut -> objScheme.getAllGroupAuthzPolicy("Finance", "Ledger", "read", arrOut)).get(0));
		assertSuccess(objScheme.deleteGroupAuthzPolicy(iIndex));
		assertCode(SSFErrors.NO_RECORDS_FOUND, objScheme.getAllGroupAuthzPolicy("Finance", "Ledger", "read", new ArrayList()));
	}

	@Test
	void deletingWithAndWithoutChildren()
	{
		assertSuccess(objScheme.addObject(object("Root")));
		assertSuccess(objScheme.addObject(object("Mid")));
		assertSuccess(objScheme.addObject(object("Leaf")));
		assertSuccess(objScheme.addObject(object("Other")));
		assertSuccess(objScheme.updateParentObject("Mid", "Root"));
		assertSuccess(objScheme.updateParentObject("Leaf", "Mid"));
		// Root has descendants, so deleting it without them is refused and all four objects
		// remain.
		assertCode(SSFErrors.CHILD_OBJECT_FOUND, objScheme.deleteObject("Root", false));
		assertEquals(4, fetched(arrOut -> objScheme.getAllObjects(arrOut)).size());
		// With true the whole chain Root, Mid, Leaf goes and only Other stays.
		assertSuccess(objScheme.deleteObject("Root", true));
		assertEquals(List.of("Other"), fetched(arrOut -> objScheme.getAllObjects(arrOut)));

		assertSuccess(objScheme.addGroup(group("Root")));
		assertSuccess(objScheme.addGroup(group("Mid")));
		assertSuccess(objScheme.addGroup(group("Leaf")));
		assertSuccess(objScheme.addGroup(group("Other")));
		assertSuccess(objScheme.updateParentGroup("Mid", "Root"));
		assertSuccess(objScheme.updateParentGroup("Leaf", "Mid"));
		assertSuccess(objScheme.assignUserToGroup("alice", "Leaf"));
		assertCode(SSFErrors.CHILD_GROUP_FOUND, objScheme.deleteGroup("Root", false));
		// Deleting the group chain also drops alice's membership in Leaf, so she has no groups
		// left.
		assertSuccess(objScheme.deleteGroup("Root", true));
		assertEquals(List.of("Other"), fetched(arrOut -> objScheme.getAllGroups(arrOut)));
		assertCode(SSFErrors.NO_GROUPS_FOUND, objScheme.getGroupsOfUser("alice", new ArrayList()));
	}

	@Test
	void groupRenameAndDeleteReachMembershipsInASeparateUserStore() throws Exception
	{
		// users in MainStore (strDb), groups in a second H2 database
		SSFConfig.setConfigString(TestSupport.config(strDb)
				.replace("<internalDBStore>MainStore", "<internalDBStore>InternalStore")
				.replace("<ldapStore>", "<jdbcStore><storeFriendlyName>InternalStore</storeFriendlyName><connectionURL>jdbc:h2:mem:"
						+ strDb + "_internal;DB_CLOSE_DELAY=-1</connectionURL><userName>sa</userName></jdbcStore><ldapStore>"));
		// The configuration set above names a second store, InternalStore, as the internal
		// database and adds a jdbcStore for it before the ldapStore element, on a separate H2
		// database that DB_CLOSE_DELAY=-1 keeps open between connections; the users stay in the
		// test's own database.
		objScheme = new AuthorizationScheme();
		assertSuccess(objScheme.addGroup(group("Alpha")));
		assertSuccess(objScheme.assignUserToGroup("alice", "Alpha"));
		// The rename must also reach the membership kept against the users, so both lookups below
		// see Beta.
		assertSuccess(objScheme.updateGroupName("Alpha", "Beta"));
		assertEquals(List.of("alice"), fetched(arrOut -> objScheme.getUsersOfGroup("Beta", arrOut)));
		assertEquals(List.of("Beta"), fetched(arrOut -> objScheme.getGroupsOfUser("alice", arrOut)));
		// Deleting Beta removes alice's membership as well, leaving her with no groups.
		assertSuccess(objScheme.deleteGroup("Beta", false));
		assertCode(SSFErrors.NO_GROUPS_FOUND, objScheme.getGroupsOfUser("alice", new ArrayList()));
	}

	@Test
	void cyclicParentRefused()
	{
		// Each name is created both as an object and as a group, since the two hierarchies are
		// checked separately.
		for (String strName : new String[] {"A", "B", "C"})
		{
			assertSuccess(objScheme.addObject(object(strName)));
			assertSuccess(objScheme.addGroup(group(strName)));
		}
		assertSuccess(objScheme.updateParentObject("B", "A"));
		assertSuccess(objScheme.updateParentObject("C", "B"));
		// With A above B above C, making C the parent of A would close a loop.
		assertCode(SSFErrors.ERROR_CYCLIC_PARENT_OBJECT, objScheme.updateParentObject("A", "C"));
		// Making an object its own parent is refused too.
		assertCode(SSFErrors.ERROR_CYCLIC_PARENT_OBJECT, objScheme.assignParentObject("A", "A"));
		assertSuccess(objScheme.updateParentGroup("B", "A"));
		assertSuccess(objScheme.updateParentGroup("C", "B"));
		assertCode(SSFErrors.ERROR_CYCLIC_PARENT_GROUP, objScheme.updateParentGroup("A", "C"));
		assertCode(SSFErrors.ERROR_CYCLIC_PARENT_GROUP, objScheme.assignParentGroup("B", "B"));
		// The refused calls left A without a parent in both hierarchies.
		assertCode(SSFErrors.NO_PARENT_OBJECT_FOUND, objScheme.getParentOfObject("A", new ArrayList()));
		assertCode(SSFErrors.NO_PARENT_GROUP_FOUND, objScheme.getParentOfGroup("A", new ArrayList()));
	}

	@Test
	void policyDayAndTimeWindow()
	{
		// Day and hour are read once and every window below is built from them; DAY_OF_WEEK runs
		// from 1 (Sunday) to 7 (Saturday).
		Calendar objNow = Calendar.getInstance();
		int iHour = objNow.get(Calendar.HOUR_OF_DAY);
		int iToday = objNow.get(Calendar.DAY_OF_WEEK);
		Response[] arrResponses = new Response[4];
		permit();
		// a policy for another day only
		assertSuccess(objScheme.addRoleAuthzPolicy("clerk", "Ledger", "read", iToday % 7 + 1, 0, 0, 0, 23, 59, 59));
		// Only a policy for the next day exists, iToday % 7 + 1, which wraps 7 to 1: Saturday 7
		// gives Sunday 1 and Tuesday 3 gives Wednesday 4. The responses are asserted only after
		// the clock check below.
		arrResponses[0] = authorize("alice");
		// any day (0), in a window around now
		assertSuccess(objScheme.addRoleAuthzPolicy("clerk", "Ledger", "read", 0, Math.max(0, iHour - 1), 0, 0,
				Math.min(23, iHour + 1), 59, 59));
		// An any-day window from the hour before to the hour after now, clamped to 0 and 23, lets
		// the role through.
		arrResponses[1] = authorize("alice");
		// today, in windows that leave out now: one ending before this hour, one starting after it
		if (iHour > 0)
			assertSuccess(objScheme.addGroupAuthzPolicy("Finance", "Ledger", "read", iToday, 0, 0, 0, iHour - 1, 59, 59));
		// At hour 0 only the later window is added and at hour 23 only the earlier one; either way
		// now lies outside every Finance window for today, so the group check refuses even though
		// the role passes.
		if (iHour < 23)
			assertSuccess(objScheme.addGroupAuthzPolicy("Finance", "Ledger", "read", iToday, iHour + 1, 0, 0, 23, 59, 59));
		arrResponses[2] = authorize("alice");
		// A Finance window around now, today, lets the request through.
		assertSuccess(objScheme.addGroupAuthzPolicy("Finance", "Ledger", "read", iToday, Math.max(0, iHour - 1), 0, 0,
				Math.min(23, iHour + 1), 59, 59));
		arrResponses[3] = authorize("alice");
		// the windows hold for the hour and day read above: skip the checks if either has passed since
		Calendar objLater = Calendar.getInstance();
		// assumeTrue aborts the test as skipped rather than failed, so a change of hour or day
		// while the test ran does not break it.
		assumeTrue(objLater.get(Calendar.HOUR_OF_DAY) == iHour && objLater.get(Calendar.DAY_OF_WEEK) == iToday);
		assertCode(SSFErrors.AUTHORIZATION_FAILURE, arrResponses[0]);
		assertCode(SSFErrors.AUTHORIZATION_SUCCESS, arrResponses[1]);
		assertCode(SSFErrors.AUTHORIZATION_FAILURE, arrResponses[2]);
		assertCode(SSFErrors.AUTHORIZATION_SUCCESS, arrResponses[3]);
	}

	@Test
	void attributeRuleOnRegistrationIdAndApplicationProperty()
	{
		permit();
		// Finance gets the rule owner = alice on the user attribute RegistrationId, so only
		// alice's request matches.
		assertSuccess(objScheme.addUserAttribute("Finance", "owner", "alice", "RegistrationId"));
		assertSuccess(objScheme.assignAuthAttrToGroup("Finance", "Ledger", "read", "RegistrationId"));
		assertCode(SSFErrors.AUTHORIZATION_SUCCESS, authorize("alice"));
		assertCode(SSFErrors.AUTHORIZATION_FAILURE, authorize("bob"));
		// the rule is found whatever the case of the group name in the request
		assertCode(SSFErrors.AUTHORIZATION_FAILURE, authorize("bob", "clerk", "FINANCE", "Ledger", "read"));
		// With the attribute inactive the rule no longer applies, and bob passes.
		assertSuccess(objScheme.updateGroupAttributeStatus("Finance", "owner", "inactive"));
		assertCode(SSFErrors.AUTHORIZATION_SUCCESS, authorize("bob"));

		// A second rule on the application property department: alice's application_info holds
		// department=finance while the attribute value is FINANCE, and she is expected to pass;
		// bob has no application_info and is refused.
		assertSuccess(objScheme.addUserAttribute("Finance", "dept", "FINANCE", "department"));
		assertSuccess(objScheme.assignAuthAttrToGroup("Finance", "Ledger", "read", "department"));
		assertCode(SSFErrors.AUTHORIZATION_SUCCESS, authorize("alice"));
		assertCode(SSFErrors.AUTHORIZATION_FAILURE, authorize("bob"));
	}

	@Test
	void authorizeRefusesWhatIsNotGranted()
	{
		permit();
		assertSuccess(objScheme.addObject(object("Vault")));
		assertSuccess(objScheme.addOperationForObject("Vault", "read"));
		assertSuccess(objScheme.addGroup(group("Audit")));
		assertSuccess(objScheme.addOperation("sign"));
		// Vault supports read, but no role holds it yet.
		assertCode(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION, authorize("alice", "clerk", "Finance", "Vault", "read"));
		assertSuccess(objScheme.assignObjOprToRole("clerk", "Vault", "read"));
		// Once clerk holds it, Finance still lacks it.
		assertCode(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION, authorize("alice", "clerk", "Finance", "Vault", "read"));
		// Audit exists but alice is not a member of it; the code expected is GROUP_DOES_NOT_EXIST.
		assertCode(SSFErrors.GROUP_DOES_NOT_EXIST, authorize("alice", "clerk", "Audit", "Ledger", "read"));
		// auditor is not among alice's roles.
		assertCode(SSFErrors.ROLE_DOES_NOT_EXIST, authorize("alice", "auditor", "Finance", "Ledger", "read"));
		// bob holds auditor, but that role is inactive.
		assertCode(SSFErrors.ROLE_ALREADY_DEACTIVATED, authorize("bob", "auditor", "Finance", "Ledger", "read"));
		// carol is inactive, erin has no roles, and dave was never seeded.
		assertCode(SSFErrors.USER_ALREADY_DEACTIVATED, authorize("carol"));
		assertCode(SSFErrors.NO_ROLES_FOUND, authorize("erin"));
		assertCode(SSFErrors.USER_DOES_NOT_EXIST, authorize("dave"));
		// Safe and copy were never created; sign exists but is not paired with Ledger.
		assertCode(SSFErrors.OBJECT_DOES_NOT_EXIST, authorize("alice", "clerk", "Finance", "Safe", "read"));
		assertCode(SSFErrors.OPERATION_DOES_NOT_EXIST, authorize("alice", "clerk", "Finance", "Ledger", "copy"));
		assertCode(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT, authorize("alice", "clerk", "Finance", "Ledger", "sign"));
	}

	@Test
	void notFoundErrorCodes()
	{
		// Before permit() the store holds no objects, operations or groups.
		assertCode(SSFErrors.NO_OBJECTS_FOUND, objScheme.getAllObjects(new ArrayList()));
		assertCode(SSFErrors.NO_OPERATIONS_FOUND, objScheme.getAllOperations(new ArrayList()));
		assertCode(SSFErrors.NO_GROUPS_FOUND, objScheme.getAllGroups(new ArrayList()));
		permit();
		assertCode(SSFErrors.OBJECT_DOES_NOT_EXIST, objScheme.deleteObject("Safe", true));
		assertCode(SSFErrors.OPERATION_DOES_NOT_EXIST, objScheme.deleteOperation("copy"));
		assertCode(SSFErrors.OPERATION_DOES_NOT_EXIST, objScheme.assignObjOprToGroup("Finance", "Ledger", "copy"));
		assertCode(SSFErrors.GROUP_DOES_NOT_EXIST, objScheme.deleteGroup("Audit", true));
		assertCode(SSFErrors.GROUP_DOES_NOT_EXIST, objScheme.addGroupAttribute("Audit", attribute("size", "1")));
		assertCode(SSFErrors.ROLE_DOES_NOT_EXIST, objScheme.assignObjOprToRole("boss", "Ledger", "read"));
		assertCode(SSFErrors.USER_DOES_NOT_EXIST, objScheme.assignUserToGroup("dave", "Finance"));
		assertCode(SSFErrors.NO_CHILD_OBJECT_FOUND, objScheme.getChildrenOfObject("Ledger", true, new ArrayList()));
		assertCode(SSFErrors.NO_CHILD_GROUP_FOUND, objScheme.getChildrenOfGroup("Finance", true, new ArrayList()));
		// addedGroup creates Empty on the spot and returns its name; the later calls reuse that
		// group.
		assertCode(SSFErrors.NO_USERS_FOUND, objScheme.getUsersOfGroup(addedGroup("Empty"), new ArrayList()));
		assertCode(SSFErrors.NO_OBJECTS_FOUND, objScheme.getObjectsSupportedByGroup("Empty", new ArrayList()));
		assertCode(SSFErrors.NO_ATTRIBUTE_FOUND, objScheme.getAllAttributesOfObject("Ledger", new ArrayList()));
		assertCode(SSFErrors.NO_ATTRIBUTE_FOUND, objScheme.getAllGroupAttributes("Finance", new ArrayList()));
		assertCode(SSFErrors.NO_MATCHING_ENTRIES_FOUND, objScheme.getObjectAttribueValue("Ledger", attribute("size", null)));
		assertCode(SSFErrors.NO_MATCHING_ENTRIES_FOUND, objScheme.updateGroupAttributeValue("Finance", "size", "2"));
		assertCode(SSFErrors.NO_MATCHING_ENTRIES_FOUND, objScheme.deAssignUserFromGroup("alice", "Empty"));
		// auditor never received the grant.
		assertCode(SSFErrors.NO_MATCHING_ENTRIES_FOUND, objScheme.deAssignObjOprToRole("auditor", "Ledger", "read"));
		// No policy has index 999.
		assertCode(SSFErrors.NO_MATCHING_ENTRIES_FOUND, objScheme.deleteRoleAuthzPolicy(999));
		assertCode(SSFErrors.NO_MATCHING_ENTRIES_FOUND, objScheme.updateGroupAuthzPolicy(999, "Finance", "Ledger", "read", 1, 1, 0, 0, 2, 0, 0));
		assertCode(SSFErrors.NO_RECORDS_FOUND, objScheme.getAllRoleAuthzPolicy("clerk", "Ledger", "read", new ArrayList()));
		// A policy needs the role or group to hold the permission first, and neither auditor nor
		// Empty has it.
		assertCode(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION, objScheme.addRoleAuthzPolicy("auditor", "Ledger", "read", 1, 1, 0, 0, 2, 0, 0));
		assertCode(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION, objScheme.addGroupAuthzPolicy("Empty", "Ledger", "read", 1, 1, 0, 0, 2, 0, 0));
		assertSuccess(objScheme.addOperation("sign"));
		// sign exists now, but Ledger does not support it.
		assertCode(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT, objScheme.assignObjOprToRole("clerk", "Ledger", "sign"));
	}

	private String addedGroup(String strName)
	{
		// Fails the test if the group cannot be added.
		assertSuccess(objScheme.addGroup(group(strName)));
		return strName;
	}

	@Test
	void startsFromAFileConfiguration(@TempDir Path objDir) throws Exception
	{
		Path objFile = objDir.resolve("config.xml");
		// The file names a database of its own, strDb_file, so the insert is looked for there and
		// not in the seeded database.
		Files.writeString(objFile, TestSupport.config(strDb + "_file"));
		SSFConfig.setConfigFileLocation(objFile.toString());
		objScheme = new AuthorizationScheme();
		assertSuccess(objScheme.addObject(object("Ledger")));
		// The row is read with plain JDBC to show the scheme wrote to the database named in the
		// file.
		assertEquals("Ledger", TestSupport.run(strDb + "_file", "SELECT object_name FROM ssf_objects"));
	}
}
