package com.tcs.formsignerpro.userandcredentialstore;

import com.tcs.formsignerpro.AttributeInfo;
import com.tcs.formsignerpro.AuthenticationInfo;
import com.tcs.formsignerpro.CredentialInfo;
import com.tcs.formsignerpro.GroupInfo;
import com.tcs.formsignerpro.ObjectInfo;
import com.tcs.formsignerpro.Role;
import com.tcs.formsignerpro.UserRegistrationInfo;
import com.tcs.formsignerpro.credentialmanagement.CredentialTypeImpl;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.*;

import java.util.Date;
import java.util.List;

/**
 * Access to one store. The same interface serves the user store, the internal store
 * (authorization data, certificate chains) and the credential stores.
 */
public interface StoreAccessor
{
	// objects / operations (internal store)

	/** Adds an object, without a parent. */
	void addObject(ObjectInfo objObjectInfo) throws DataStoreException, DataFetchException;

	/** Appends the children (ObjectInfo) of an object to the list: all descendants, leaf first, or only the direct children. */
	void getChildrenOfObject(String strObjectName, boolean bFetchSubChild, List objOutChildList) throws NoSuchObjectException, DataFetchException;

	/** Deletes one object with its operations, attributes, permissions and policies; not its children. */
	void deleteObject(String strObjectName) throws NoSuchObjectException, DataDeletionException;

	/** Returns all objects (ObjectInfo). */
	List getAllObjects() throws DataFetchException;

	/** Adds an operation. */
	void addOperation(String strOperationName) throws DataStoreException, DataFetchException;

	/** Deletes an operation with its links to objects, permissions and policies. */
	void deleteOperation(String strOperationName) throws NoSuchOperationException, DataDeletionException;

	/** Declares that the object supports the operation. */
	void addOperationForObject(String strObjectName, String strOperationName) throws DataStoreException, NoSuchOperationException, NoSuchObjectException;

	/** Removes an operation from the operations an object supports. */
	void deleteOperationForObject(String strObjectName, String strOperationName) throws NoSuchOperationException, NoSuchObjectException, DataDeletionException;

	/** Returns the names of all operations. */
	List getAllOperations() throws DataFetchException;

	/** Returns the names of the operations an object supports. */
	List getOperationsForObject(String strObjectName) throws NoSuchObjectException, DataFetchException;

	/** Renames an object (field "Name") or sets its parent (field "ParentObject") to the object named in objNewInfo. */
	void updateObjectInfo(String strObjectName, ObjectInfo objNewInfo, String strField) throws NoSuchObjectException, CyclicParentException, DataUpdationException;

	/** Renames an operation. */
	void updateOperationInfo(String strOldOperationName, String strNewOperationName) throws NoSuchOperationException, DataUpdationException;

	/** Appends the ancestors (ObjectInfo) of an object to the list, nearest first. */
	void getParentObjectsForObject(String strObjectName, List objOutParentList) throws NoSuchObjectException, DataFetchException;

	// object attributes

	/** Adds an attribute to an object. */
	void addObjectAttributes(String strObjectName, String strAttributeName, String strAttributeValue) throws DataStoreException, NoSuchObjectException;

	/** Sets the value of an attribute of an object. */
	void updateObjectAttribute(String strObjectName, AttributeInfo objAttrInfo) throws DataUpdationException, NoSuchObjectException, NoSuchEntryException;

	/** Deletes an attribute of an object. */
	void deleteObjectAttribute(String strObjectName, String strAttributeName) throws DataDeletionException, NoSuchObjectException, NoSuchEntryException;

	/** Returns the value of an attribute of an object. */
	String getObjectAttributeValue(String strObjectName, String strAttributeName) throws DataFetchException, NoSuchObjectException, NoSuchEntryException;

	/** Returns the attributes (AttributeInfo with name and value) of an object. */
	List getAllAttributesOfObjects(String strObjectName) throws DataFetchException, NoSuchObjectException, NoSuchEntryException;

	// roles

	/** Allows a role the operation on the object. */
	void assignObjOprToRole(String strRoleName, String strObjectName, String strOperationName) throws NoSuchRoleException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException;

	/** Withdraws the operation on the object from a role, with its policies. */
	void deAssignObjOprToRole(String strRoleName, String strObjectName, String strOperationName) throws DataDeletionException, NoSuchRoleException, NoSuchEntryException, NoSuchObjectException, NoSuchOperationException;

	/** Returns the objects (ObjectInfo) a role may use. */
	List getObjectsForRole(String strRoleName) throws NoSuchRoleException, DataFetchException;

	/** Returns the object and operation pairs (String[] {object, operation}) of a role. */
	List getObjOprForRole(String strRoleName) throws NoSuchRoleException, DataFetchException;

	/** Returns a role, or null if there is none of that name. */
	Role getRoleInfo(String strRoleName) throws DataFetchException;

	/** Returns true if the role may perform the operation on the object on that day (Calendar day 1..7) and time ("H:M:S"). */
	boolean roleAuthorization(String strRoleName, String strObjectName, String strOperationName, int iDayOfWeek, String strTime) throws NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, NotAuthorizedForThisDayException, RoleNotMappedToObjectOperationException, DataFetchException;

	/** Adds a time-of-day policy (day 0 = any, 1..7 = Sunday..Saturday; "HH:mm:ss") to a role permission. */
	void addRoleAuthzPolicy(String strRoleName, String strObjectName, String strOperationName, int iDayOfWeek, String strStartTime, String strEndTime) throws NoSuchRoleException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException, NotMappedToObjectOperationException;

	/** Replaces the role policy with the given index. */
	void updateRoleAuthzPolicy(int iPolicyIndex, String strRoleName, String strObjectName, String strOperationName, int iDayOfWeek, String strStartTime, String strEndTime) throws NoSuchRoleException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException, NotMappedToObjectOperationException, ObjectNotMappedToOperationException;

	/** Deletes the role policy with the given index. */
	void deleteRoleAuthzPolicy(int iPolicyIndex) throws NoSuchRoleException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException;

	/** Returns the policies (String[] {index, day, start, end}) of a role permission. */
	List getAllRoleAuthzPolicy(String strRoleName, String strObjectName, String strOperationName) throws NoSuchRoleException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException, NotMappedToObjectOperationException;

	// groups (internal store)

	/** Adds a group, without a parent. */
	void addGroup(GroupInfo objGroupInfo) throws CyclicParentException, DataStoreException;

	/** Renames a group (field "Name") or sets its parent (field "ParentGroup") to the group named in objNewInfo. */
	void updateGroupInfo(String strGroupName, GroupInfo objNewInfo, String strField) throws NoSuchGroupException, CyclicParentException, DataUpdationException;

	/** Returns the id of the group, or -1 if there is none of that name. */
	long checkIfGroupExists(String strGroupName) throws DataFetchException;

	/** Appends all groups (GroupInfo) to the list. */
	void getAllGroups(List objOutGroupList) throws DataFetchException;

	/** Appends the children (GroupInfo) of a group to the list: all descendants, leaf first, or only the direct children. */
	void getChildrenOfGroup(String strGroupName, boolean bFetchSubChild, List objOutChildList) throws NoSuchGroupException, DataFetchException;

	/** Deletes one group with its attributes, permissions, policies and memberships; not its children. */
	void deleteGroup(String strGroupName) throws NoSuchGroupException, DataDeletionException;

	/** Appends the ancestors (GroupInfo) of a group to the list, nearest first. */
	void getParentGroupsForGroup(String strGroupName, List objOutParentList) throws NoSuchGroupException, DataFetchException;

	/** Returns the objects (ObjectInfo) a group may use. */
	List getObjectsForGroup(String strGroupName) throws NoSuchGroupException, DataFetchException;

	/** Returns the object and operation pairs (String[] {object, operation}) of a group. */
	List getObjOprForGroup(String strGroupName) throws NoSuchGroupException, DataFetchException;

	/** Allows a group the operation on the object. */
	void assignObjOprToGroup(String strGroupName, String strObjectName, String strOperationName) throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException;

	/** Withdraws the operation on the object from a group, with its policies. */
	void deAssignObjOprToGroup(String strGroupName, String strObjectName, String strOperationName) throws DataDeletionException, NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException;

	/** Returns true if the group may perform the operation on the object on that day (Calendar day 1..7) and time ("H:M:S"). */
	boolean groupAuthorization(String strGroupName, String strObjectName, String strOperationName, int iDayOfWeek, String strTime) throws NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, GroupNotAuthorizedForThisDayException, NotMappedToObjectOperationException, DataFetchException;

	/** Adds a time-of-day policy (day 0 = any, 1..7 = Sunday..Saturday; "HH:mm:ss") to a group permission. */
	void addGroupAuthzPolicy(String strGroupName, String strObjectName, String strOperationName, int iDayOfWeek, String strStartTime, String strEndTime) throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException, NotMappedToObjectOperationException;

	/** Replaces the group policy with the given index. */
	void updateGroupAuthzPolicy(int iPolicyIndex, String strGroupName, String strObjectName, String strOperationName, int iDayOfWeek, String strStartTime, String strEndTime) throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException, NotMappedToObjectOperationException, ObjectNotMappedToOperationException;

	/** Deletes the group policy with the given index. */
	void deleteGroupAuthzPolicy(int iPolicyIndex) throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException;

	/** Returns the policies (String[] {index, day, start, end}) of a group permission. */
	List getAllGroupAuthzPolicy(String strGroupName, String strObjectName, String strOperationName) throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException, NotMappedToObjectOperationException;

	// group attributes / auth attributes

	/** Adds an attribute (name, value, status, user attribute) to a group. */
	void addGroupAttributes(String strGroupName, AttributeInfo objAttrInfo) throws DataStoreException, NoSuchGroupException;

	/** Changes the non-null fields of a group attribute; adds the attribute if it is missing and a user attribute is given. */
	void updateGroupAttribute(String strGroupName, AttributeInfo objAttrInfo) throws DataUpdationException, NoSuchGroupException, NoSuchEntryException;

	/** Deletes an attribute of a group. */
	void deleteGroupAttribute(String strGroupName, String strAttributeName) throws DataDeletionException, NoSuchGroupException, NoSuchEntryException;

	/** Returns an attribute of a group. */
	AttributeInfo getGroupAttributeValue(String strGroupName, String strAttributeName) throws DataFetchException, NoSuchGroupException, NoSuchEntryException;

	/** Returns the attributes (AttributeInfo) of a group. */
	List getAllAttributesOfGroups(String strGroupName) throws DataFetchException, NoSuchGroupException, NoSuchEntryException;

	/** Makes the group attribute with that user attribute the attribute rule of the group's permission on the object and operation. */
	void assignAuthAttrToGroup(String strGroupName, String strObjectName, String strOperationName, String strUserAttr) throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException;

	/** Removes the attribute rule of the group's permission on the object and operation. */
	void deAssignAuthAttrToGroup(String strGroupName, String strObjectName, String strOperationName) throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException;

	/** Fills objOutAttrInfo with the attribute rule of the group's permission; leaves attrIndex 0 if there is none. */
	void getAuthAttrOfGroup(String strGroupName, String strObjectName, String strOperationName, AttributeInfo objOutAttrInfo) throws NoSuchGroupException, NoSuchObjectException, NoSuchOperationException, NoSuchEntryException, DataStoreException, DataFetchException;

	// users (user store)

	/** Returns true if the user exists. */
	boolean checkIfUserExists(String strRegistrationId) throws DataFetchException;

	/** Returns the registration details of a user, or null if there is none. */
	UserRegistrationInfo getUserInfo(String strRegistrationId) throws NoSuchUserException, DataFetchException;

	/** Returns the groups (GroupInfo) of a user. */
	List getGroupsOfUser(String strRegistrationId) throws DataFetchException;

	/** Returns the registration ids of the members of a group. */
	List getUsersForGroup(String strGroupName) throws DataFetchException;

	/** Makes the user a member of the group. */
	void assignGroupToUser(String strRegistrationId, String strGroupName, long lGroupId) throws DataStoreException, DataFetchException;

	/** Removes the user from the group. */
	void deAssignGroupToUser(String strRegistrationId, String strGroupName, long lGroupId) throws NoSuchEntryException, DataFetchException;

	// credentials

	/** Returns true if one of the roles may use the credential name. */
	boolean checkIfCredentialIsAllowed(String strRegistrationId, String strCredentialName, String[] arrRoles) throws DataFetchException;

	/** Returns true if the user has a credential of that name and id. */
	boolean checkIfCredentialIdisValid(String strRegistrationId, String strCredentialName, String strCredentialId) throws DataFetchException;

	/** Saves the grid cells handed out for the credential. */
	void saveAuthCells(String strRegistrationId, String strCredentialName, String strCredentialId, String strAuthCells) throws NoSuchEntryException, DataStoreException;

	/** Returns the grid cells saved for the credential. */
	String fetchAuthCells(String strRegistrationId, String strCredentialName, String strCredentialId) throws NoSuchEntryException, DataFetchException;

	/** Returns the authentication details of the credential, keyed by id ("Credentialid") or by name ("Credentialname"), or null if there is none. */
	AuthenticationInfo getAuthenticationInfo(String strRegistrationId, String strCredentialName, String strCredentialId, String strAuthMode) throws DataFetchException;

	/** Returns the credentials (name and id) of a user. */
	CredentialInfo[] getAllCredentialTypesForUser(String strRegistrationId) throws DataFetchException;

	/** Returns the configured credential type of that name, or null. */
	CredentialTypeImpl getCredentialNameInfo(String strCredentialName);

	/** Returns the credential, built by the adaptor class of the credential type, and its days of life left. */
	CredentialInfo getCredentialInfo(String strRegistrationId, String strCredentialName, String strCredentialId, CredentialTypeImpl objCredTypeImpl) throws NoSuchEntryException, DataFetchException;

	/** Appends the status and the reason of the credential to the buffers. */
	void getCredentialStatus(String strRegistrationId, String strCredentialName, String strCredentialId, StringBuffer sbStatus, StringBuffer sbReason) throws NoSuchEntryException, DataFetchException;

	/** Sets the status and the reason of the credential. */
	void setCredentialStatus(String strRegistrationId, String strCredentialName, String strCredentialId, String strStatus, String strReason) throws NoSuchEntryException, DataUpdationException;

	/** Records the time of a successful authentication. */
	void setCredentialSuccessLoginTime(String strRegistrationId, String strCredentialName, String strCredentialId, String strAuthMode, Date dtTime) throws DataUpdationException, NoSuchUserException;

	/** Records the time of a failed authentication. */
	void setCredentialFailureLoginTime(String strRegistrationId, String strCredentialName, String strCredentialId, String strAuthMode, Date dtTime) throws DataUpdationException, NoSuchUserException;

	/** Returns the number of failed authentications. */
	long getAuthenticationFailures(String strRegistrationId, String strCredentialName, String strCredentialId, String strAuthMode) throws NoSuchEntryException, DataFetchException;

	/** Sets the number of failed authentications. */
	void setAuthFailureValue(String strRegistrationId, String strCredentialName, String strCredentialId, String strAuthMode, long lCount) throws DataUpdationException, NoSuchUserException;

	/** Stores the last success and failure times and the failure count. */
	void setAuthenticationInfo(String strRegistrationId, String strCredentialName, String strCredentialId, String strAuthMode, AuthenticationInfo objAuthInfo) throws DataUpdationException, NoSuchUserException;

	/** Returns the configured authentication scheme settings (AuthenticationSchemeSetting). */
	List getAllAuthenticationSchemes() throws DataFetchException;

	/** Returns the credentials (name and id) of that name of a user. */
	CredentialInfo[] getAllCredentialsForUser(String strRegistrationId, String strCredentialName) throws NoSuchActiveCredential, DataFetchException;

	// certificate chains

	/** Returns the number of the active certificate chain. */
	int getActiveChainNumber() throws DataFetchException, NoSuchEntryException;

	/** Returns the certificates (base64 DER) of a chain. */
	List getChainCertificates(int iChainNo) throws DataFetchException, NoSuchEntryException;
}
