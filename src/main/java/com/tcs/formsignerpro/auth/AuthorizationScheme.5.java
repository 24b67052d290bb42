package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.AttributeInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.exceptions.InitializationException;
import com.tcs.formsignerpro.log.LoggerClient;
import com.tcs.formsignerpro.ssfconfig.AuthenticationAndAuthorizationConfig;
import com.tcs.formsignerpro.ssfconfig.AuthorizationSchemeSetting;
import com.tcs.formsignerpro.ssfconfig.ConfigReader;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.UserAndCredentialStoreService;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataStoreException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataUpdationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchGroupException;
import java.util.List;

public class AuthorizationScheme {
	
	AuthenticationAndAuthorizationConfig objConfig;
	
	/**
	 * Every public method logs before touching the store, even on bad input, so this static logger
	 * must be set before any method is called.
	 */
	static LoggerClient objLogger;
	
	/**
	 * The store accessors are static, so a loadConfig call on any instance replaces them for every
	 * instance. Until one loadConfig succeeds, every store call below fails with a
	 * NullPointerException.
	 */
	static StoreAccessor objUserStoreAccessor;
	static StoreAccessor objInternalStoreAccessor;
	
	/**
	 * Both flags default to true and are overwritten only by a successful loadConfig.
	 */
	private boolean bCheckRoleAuthorization = true;
	
	private boolean bCheckGroupAuthorization = true;
	
	/******************* GETTING USERS OR PARENTS OR CHILDREN OF GROUP ******************/
	
	/**
	 * This method returns the user list in the required group.
	 * 
	 * @param strGroupName - Name of the group
	 * @param objUserNameList - List to contain the names of the users in the group
	 * @return - Response object returned.
	 */
	public Response getUsersOfGroup(String strGroupName, List objUserNameList) {
		Response objResponse = new Response();
		
		List objUsersList = null;
		
		try {
			// Whitespace-only names are rejected because the name is trimmed before the empty
			// check.
			if (strGroupName == null || strGroupName.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +  " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +  " Group Name ");
				return objResponse;
			}
			
			if (objUserNameList == null) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT), 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +  " output user name list");
				return objResponse;
			}
			
			// Group existence is checked in the internal store, but the users are then fetched
			// from the user store by name. A negative id means the group is absent, and the catch
			// below reports it as GROUP_DOES_NOT_EXIST.
			long lGroupId = objInternalStoreAccessor.checkIfGroupExists(strGroupName);
			if (lGroupId < 0) {
				// Group does not exist
				throw new NoSuchGroupException();
			}
				
			objUsersList = objUserStoreAccessor.getUsersForGroup(strGroupName);
			
			// A null list from the store is treated the same as an empty one. Both return
			// NO_USERS_FOUND and leave the caller's list untouched.
			if (objUsersList == null || objUsersList.size() == 0) {
				// No users found
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_USERS_FOUND), 5);
				objResponse.setError(SSFErrors.NO_USERS_FOUND.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_USERS_FOUND));
				return objResponse;
			}
				
			// Users are appended to the caller's list and nothing is cleared first, so earlier
			// entries stay in front of the fetched names.
			int iSize = objUsersList.size();			
			for (int i = 0; i < iSize; i++) {
				objUserNameList.add(objUsersList.get(i));
			}
		
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.USERS_FETCHED_SUCCESSFULLY), 3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USERS_FETCHED_SUCCESSFULLY));
			return objResponse;
		}
		catch(NoSuchGroupException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		}
		catch(DataFetchException e) {
			// Unable to fetch the users
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue()) + e.getMessage());
			return objResponse;
		}
	}
	
	/******************* GETTING USERS OR PARENTS OR CHILDREN OF GROUP ******************/
	
	
	/**
	 * This method retrieves the configuration from the file and 
	 * initializes the data members of this class
	 * 
	 * @throws InitializationException  Error while reading the config file. 
	 * Check the configuration file as per instructions. 
	 */
	public void loadConfig() throws InitializationException {
		try {
			// The config is assigned before the stores are reached. If a later step fails,
			// objConfig already holds the new config while the accessors and flags keep their
			// earlier values.
			SSFConfig objConf = ConfigReader.readConfig(SSFConfig.getConfigFileLocation());
			objConfig = objConf.getAuthenticationAndAuthorizationConfig();
			UserAndCredentialStoreService objUCS = new UserAndCredentialStoreService();
			if (objUCS == null) {		
				throw new InitializationException("Unable to access the store. " +
						"Check the store settings.");
			}
			objUserStoreAccessor = objUCS.getUserInfoStoreAccessor();
			if (objUserStoreAccessor == null) {
				throw new InitializationException("Unable to access the user store. " +
						"Check the store settings.");
			}
			
			objInternalStoreAccessor = objUCS.getInternalDBAccessor();
			
			if (objInternalStoreAccessor == null) {
				throw new InitializationException("Unable to access the internal store. " +
						"Check the store settings.");
			}
			
			objUCS = null;
			AuthorizationSchemeSetting objAuthzSchemeSetting = objConfig.getAuthorizationSchemeSetting();
			// The flags are read only after both accessors were obtained. Any earlier failure
			// leaves them at their previous values, which start as true.
			bCheckRoleAuthorization = objAuthzSchemeSetting.getCheckRoleAuthorization();
			bCheckGroupAuthorization = objAuthzSchemeSetting.getCheckGroupAuthorization();
			
		}
		catch(Exception e) {
			throw new InitializationException(e);
		}
	}
	
	/***************************** ASSIGN GROUP START *******************************/
	/**
	 * This method moves a sub group under the specified parent group.
	 * This is one type of update on the group 
	 * @param strGroupName - Group that has to be updated
	 * @param strParentGroup - Parent group to which the specified group has to be moved
	 * @return - Response object which contains the status message depending 
	 * on whether the operation is successful or not.
	 */
	public Response assignParentGroup(String strGroupName, String strParentGroup) {
		// Assigning a parent is handled as an update of the group's parent.
		return updateParentGroup(strGroupName, strParentGroup);
	}
	/***************************** ASSIGN GROUP END *******************************/
	
	/**************************** GET PARENT OR CHILD OF GROUP START ***************************/
	/**
	 * This method returns the parents group of a group .
	 * @param strGroupName - Group name whose parent to be fetched
	 * @param objParentList - List to contain parent of group.
	 * @return - Response object which contains the status of the operation.
	 */
	public Response getParentOfGroup(String strGroupName, List objParentList) {
		Response objResponse = new Response();
		
		try {
			// Only a null or exactly empty name is rejected here. A whitespace-only name is not
			// trimmed and is passed on to the store.
			if (strGroupName == null || "".equalsIgnoreCase(strGroupName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +  " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Group Name ");
				return objResponse;
			}
			
			if (objParentList == null) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT), 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +  " output Parent list");
				return objResponse;
			}
			
			// The store fills the caller's list in place; this method does not copy the results.
			objInternalStoreAccessor.getParentGroupsForGroup(strGroupName,objParentList);
				
			// The size check counts whatever the caller's list already held. A caller passing a
			// non-empty list gets success even when the group has no parents, so pass an empty
			// list.
			if (objParentList == null || objParentList.size() <= 0) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_PARENT_GROUP_FOUND), 5);
				objResponse.setError(SSFErrors.NO_PARENT_GROUP_FOUND.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_PARENT_GROUP_FOUND));
				return objResponse;
			}
			
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS), 3);
			objResponse.setError(SSFErrors.SUCCESS.intValue());
			objResponse.setMessage("Parent group fetched successfully");
			return objResponse;
		}
		catch(NoSuchGroupException e){
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		}
		catch(DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}
	}
	
	/**
	 * This method retrieves/returns the children of a group.
	 * 
	 * @param strGroupName - Group for which children have to be retrieved.
	 * @param bFetchSubChild - If true, then all the children(immediate child and the 
	 * children of the child)  of the specified group will be fetched. If FALSE 
	 * only the immediate child will be fetched
	 * @param ObjChildList - list to contain children of a group
	 * @return - Response object which contains the status of the operation.
	 */
	public Response getChildrenOfGroup(String strGroupName, boolean bFetchSubChild, List ObjChildList) {
		Response objResponse = new Response();
		
		try {
			if (strGroupName == null || strGroupName.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +  " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +  " Group Name ");
				return objResponse;
			}
			
			if (ObjChildList == null) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT), 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +  " output child group list.");
				return objResponse;
			}
			
			// The store fills the caller's list directly. When bFetchSubChild is true, descendants
			// below the immediate children are included as well.
			objInternalStoreAccessor.getChildrenOfGroup(strGroupName, bFetchSubChild, ObjChildList);
				
			// As with parents, entries already in the caller's list count here. A group with no
			// children reports success if the list was not empty on entry.
			if (ObjChildList == null || ObjChildList.size() == 0) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_CHILD_GROUP_FOUND), 5);
				objResponse.setError(SSFErrors.NO_CHILD_GROUP_FOUND.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_CHILD_GROUP_FOUND));
				return objResponse;
			}
			
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS), 3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage("Child group fetched successfully");
			return objResponse;
		}
		catch(NoSuchGroupException e){
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		}
		catch(DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}
	}	
	/**************************** GET PARENT OR CHILD OF GROUP END ***************************/
	
	/********************* ADD GROUP ATTRIBUTE START ********************/
	/**
	 * This method add new attribute of a group.
	 *
	 * @param strGroupName Group name with which attribute name and value is associated.
	 * @param objAttrInfo instance of AttributeInfo class
	 * @return response instance 
	 */
	public Response addGroupAttribute(String strGroupName, AttributeInfo objAttrInfo) {
		Response objResponse = new Response();
		
		try {
			// The group name is not trimmed, so a whitespace-only name passes this check.
			if (strGroupName == null || strGroupName.equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Group Name ");
				return objResponse;
			}
			if (objAttrInfo == null) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Info", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Info");
				return objResponse;
			}
			if (objAttrInfo.getAttributeName() == null || objAttrInfo.getAttributeName().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Name ");
				return objResponse;
			}
			if (objAttrInfo.getAttributeValue() == null || objAttrInfo.getAttributeValue().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Value ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Value ");
				return objResponse;
			}
			
			// A null status is accepted. Otherwise it must be exactly "active" or "inactive",
			// compared case-sensitively.
			if (objAttrInfo.getStatus() != null && !objAttrInfo.getStatus().equals("inactive") && !objAttrInfo.getStatus().equals("active") ) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Status", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Status");
				return objResponse;
			}
			
			// The store decides whether the group exists and signals a missing one with
			// NoSuchGroupException. The name is not trimmed before this call.
			objInternalStoreAccessor.addGroupAttributes(strGroupName, objAttrInfo);
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS), 3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ATTRIBUTE_ADDED_SUCCESSFULLY));
			return objResponse;
		}
		catch(DataStoreException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_STORE_ERROR.intValue()) + e.getMessage());
			return objResponse;
		}
		catch(NoSuchGroupException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST.intValue()) + e.getMessage());
			return objResponse;
		}
	}
	/********************* ADD GROUP ATTRIBUTE END ********************/
	
	/********************* UPDATE GROUP ATTRIBUTE VALUE START ********************/
	
	/**
	 * This method updates attribute value.
	 *
	 * @param strGroupName Group name with which attribute name and value is associated.
	 * @param strAttributeName Name of the attribute that has to be updated.
	 * @param strAttributeValue This is value that is to be updated.
	 * @return response instance 
	 */
	public Response updateGroupAttributeValue(String strGroupName, String strAttributeName, String strAttributeValue) {
		Response objResponse = new Response();
		
		try {
				
			if (strGroupName == null || strGroupName.equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Group Name ");
				return objResponse;
			}
			
			if (strAttributeName == null || strAttributeName.equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Name ");
				return objResponse;
			}
			if (strAttributeValue == null || strAttributeValue.equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Value ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Value ");
				return objResponse;
			}
			
			// Only the name and value are set on this AttributeInfo; its status is left at
			// whatever AttributeInfo defaults to.
			AttributeInfo objAttrinfo = new AttributeInfo();
			objAttrinfo.setAttributeName(strAttributeName);
			objAttrinfo.setAttributeValue(strAttributeValue);
			
			objInternalStoreAccessor.updateGroupAttribute(strGroupName, objAttrinfo);
			
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS), 3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ATTRIBUTE_UPDATED_SUCCESSFULLY));
			return objResponse;
		}
		catch(DataUpdationException e){
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_UPDATE_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_UPDATE_ERROR.intValue()) + e.getMessage());
			return objResponse;
		}
		catch(NoSuchGroupException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST.intValue()) + e.getMessage());
			return objResponse;
		}
		catch(NoSuchEntryException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue()) + e.getMessage());
			return objResponse;
		}
	}
	
	/********************* UPDATE GROUP ATTRIBUTE VALUE END ********************/

}
