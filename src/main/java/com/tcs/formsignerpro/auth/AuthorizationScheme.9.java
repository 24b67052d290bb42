package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.ApplicationInfo;
import com.tcs.formsignerpro.AttributeInfo;
import com.tcs.formsignerpro.AuthorizationRequest;
import com.tcs.formsignerpro.AuthorizationResponse;
import com.tcs.formsignerpro.GroupInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.Role;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.UserRegistrationInfo;
import com.tcs.formsignerpro.log.LoggerClient;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.GroupNotAuthorizedForThisDayException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchObjectException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchOperationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchUserException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NotAuthorizedForThisDayException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NotMappedToObjectOperationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.RoleNotMappedToObjectOperationException;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

/**
 * Decides whether a registered user may perform an operation on an object. It applies the user's
 * status, then an optional role check, then an optional group check with an attribute rule, and
 * reports the outcome as an error code and message in a Response.
 */
public class AuthorizationScheme{
		
	/**
	 * These accessors and the logger are shared by every instance and must be set before authorize
	 * is called; even a null request writes to objLogger.
	 */
	static LoggerClient objLogger = null;
	static StoreAccessor objUserStoreAccessor = null;
	static StoreAccessor objInternalStoreAccessor = null;
	/**
	 * Both checks are on by default. Turning one off drops its name from the required inputs and
	 * skips its store lookups.
	 */
	private boolean bCheckRoleAuthorization = true;
	private boolean bCheckGroupAuthorization = true;
		
	/**
	 * This method takes both AuthorizationRequest object and AuthorizationResponse
	 * object.It checks if the registration id exists in the user store.
	 * If TRUE, it gets the Roles and Groups to which the user is mapped.
	 * If the Role specified in the input is included in the Roles List, then fetches
	 * the Role Information from the store and executes various policy checks.If 
	 * successful it goes ahead and starts Group Authorization.This method also checks 
	 * if the Group specified in the input is included in the Groups List, then fetches 
	 * the Group Information from the store and executes various policy checks. If 
	 * successful returns "AUTHORIZATION_SUCCESS" in the Response Object
	 * and a corresponding Response message.
	 * <br> If Authorization fails then "AUTHORIZATION_FAILURE" and a corresponding
	 * Response message is returned.
	 * 
	 * @param  objAuthzRequest the authorization request
	 * @param  objAuthzResponse the authorization response
	 * @return A Response object
	 */
	public Response authorize(AuthorizationRequest objAuthzRequest,AuthorizationResponse objAuthzResponse){
		
		
		String strRegistrationId = null;
		String strRoleName = null;
		String strGroupName = null;
		String strObjectName = null;
		String strOperationName = null;
		String strTime = null;
		boolean bRoleAuthz = false;
		boolean bGroupAuthz = false;
		boolean bAttributeAuth = false;
		
		UserRegistrationInfo objUserRegInfo = null;
			
		Response objResponse = new Response();
		
		if(objAuthzRequest != null && objAuthzResponse != null){
		
			strRegistrationId = objAuthzRequest.getRegistrationId();
			strRoleName = objAuthzRequest.getRoleName();
			strGroupName = objAuthzRequest.getGroupName();
			strObjectName = objAuthzRequest.getObjectName();
			strOperationName = objAuthzRequest.getOperationName();
		
			Calendar cal = Calendar.getInstance();
			// Calendar numbers the days from 1 (Sunday) to 7 (Saturday), and this value goes to
			// the store as is.
			int dayoftheweek = cal.get(Calendar.DAY_OF_WEEK);
			// Fields are not zero-padded, so 09:05:03 becomes "9:5:3"; the store's role and group
			// checks receive the time in this form.
			strTime = "" + cal.get(Calendar.HOUR_OF_DAY) + ":" + 
				cal.get(Calendar.MINUTE)+ ":" + cal.get(Calendar.SECOND);
			
			
			// Inputs are checked in this fixed order, and the first one that fails decides the
			// single error returned. Role and group names are required only while their check
			// flags are set.
			if(strRegistrationId == null || "".equals(strRegistrationId)){
					objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Registration Id ",5);
					objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
					objResponse.setMessage("Registration Id supplied is null or empty.");
					return objResponse;
			}
			else if(bCheckRoleAuthorization && (strRoleName == null || "".equals(strRoleName))){
					objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Role Name ",5);
					objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
					objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Role Name ");
					return objResponse;
			}
			else if(bCheckGroupAuthorization && (strGroupName == null || "".equals(strGroupName))){
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Group Name ",5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Group Name ");
			return objResponse;
			}
			else if(strObjectName == null || "".equals(strObjectName)){
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Object Name ",5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Object Name ");
				return objResponse;
			}
			else if(strOperationName == null || "".equals(strOperationName)){
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Operation Name ",5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Operation Name ");
				return objResponse;
			}
			else if(0 >= dayoftheweek || dayoftheweek >= 8){
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Day of the week ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Day of the week ");
				return objResponse;
			}
			else if(strTime == null || "".equals(strTime)){
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Time ",5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Time ");
				return objResponse;
			}
			
			try{
				objUserRegInfo = objUserStoreAccessor.getUserInfo(strRegistrationId);
			
				// The user must both resolve to registration info and pass checkIfUserExists;
				// failing either gives USER_DOES_NOT_EXIST.
				if(objUserRegInfo == null || !objUserStoreAccessor.checkIfUserExists(strRegistrationId)){
					objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST),5);
					objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.intValue());
					objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST));
					return objResponse;
			
				}else{
					// Only "inactive", matched ignoring case, blocks the user here; any other
					// status goes on to the role and group checks.
					if(objUserRegInfo.getStatus().equalsIgnoreCase("inactive")){
						//Check if the user is already DeActivated. If true throw 'USER_ALREADY_DEACTIVATED'
						objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.USER_ALREADY_DEACTIVATED),5);
						objResponse.setError(SSFErrors.USER_ALREADY_DEACTIVATED.intValue());
						objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USER_ALREADY_DEACTIVATED));
						return objResponse;
					}
					else if(bCheckRoleAuthorization){
						//Get All the Roles to which the given registration id is a part of
						boolean bRoleExist = false;
						String strRoles[] = objUserRegInfo.getAllowedRoles();
						// A null role array gives NO_ROLES_FOUND, while an empty array falls
						// through to ROLE_DOES_NOT_EXIST.
						if(strRoles == null){
							objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_ROLES_FOUND.intValue()) + " for the given user",5);
							objResponse.setError(SSFErrors.NO_ROLES_FOUND.longValue());
							objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_ROLES_FOUND.intValue()) + " for the given user");
							return objResponse;
						}
						// Roles match the request ignoring case, and only the first match is used.
						// The role is then fetched by the name from the request, not by the stored
						// spelling.
						for(int iRoles = 0,iLength = strRoles.length;iRoles < iLength;iRoles++){
							if(strRoles[iRoles].equalsIgnoreCase(strRoleName)){
								bRoleExist = true;
								Role objRole = null;
								objRole = objInternalStoreAccessor.getRoleInfo(strRoleName);
								// A role missing from the internal store is reported as
								// deactivated, the same as one whose status is false.
								if(objRole == null || !objRole.getRoleStatus()){
									objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.ROLE_ALREADY_DEACTIVATED.intValue()) + " for the given user",5);
									objResponse.setError(SSFErrors.ROLE_ALREADY_DEACTIVATED.longValue());
									objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ROLE_ALREADY_DEACTIVATED));
									return objResponse;
								}
								break;
							}
						}
						if(!bRoleExist){
							objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST.intValue())+ " for the user " + strRegistrationId ,5);
							objResponse.setError(SSFErrors.ROLE_DOES_NOT_EXIST.longValue());
							objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST.intValue())+ " for the user " + strRegistrationId);
							return objResponse;
						}
						
						//ROLE AUTHORIZATION STARTS
						bRoleAuthz = false;
						// The store applies the role's object, operation, day and time rules; a
						// false result or a mapping exception ends authorization here.
						bRoleAuthz = objInternalStoreAccessor.roleAuthorization(strRoleName,strObjectName,strOperationName,dayoftheweek,strTime);
						
						if(!bRoleAuthz){
							objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE),5);
							objResponse.setError(SSFErrors.AUTHORIZATION_FAILURE.intValue());
							objResponse.setMessage(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE));
							return objResponse;
						}
						
						//ROLE AUTHORIZATION ENDS	
					}//End if for roleauthorization
				
				// This check sits outside the status/role chain, so it runs whether or not role
				// authorization is enabled, but only after any enabled role check has passed.
				if(bCheckGroupAuthorization){
				
					//GROUP AUTHORIZATION STARTS				
					List objGroupsList = null;
					objGroupsList = objUserStoreAccessor.getGroupsOfUser(strRegistrationId);
				
					// A null or empty group list fails before the name match, with NO_GROUPS_FOUND
					// rather than GROUP_DOES_NOT_EXIST.
					if(objGroupsList == null || objGroupsList.size() == 0){
						objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_GROUPS_FOUND.intValue())+ " for the given user",5);
						objResponse.setError(SSFErrors.NO_GROUPS_FOUND.longValue());
						objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_GROUPS_FOUND.intValue())+ " for the given user");
						return objResponse;
					}
				
					GroupInfo objGroupInfo = null;
					int iListSize = objGroupsList.size();
					boolean bGroupExist = false;
					String strFetchedGroupName = null;
				
					// Each list element is cast to GroupInfo, and group names match ignoring case.
					for(int i = 0;i < iListSize;i++){
						objGroupInfo = (GroupInfo)objGroupsList.get(i);
						strFetchedGroupName = objGroupInfo.getGroupName();
						if(strGroupName.equalsIgnoreCase(strFetchedGroupName)){
							bGroupExist = true;
							break;
						}
					}
					//Check if GROUP EXISTS
					if(!bGroupExist){
						objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST.intValue())+ " for the user " + strRegistrationId ,5);
						objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
						objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST.intValue())+ " for the user " + strRegistrationId);
						return objResponse;
					}
				
					bGroupAuthz = false;
					bGroupAuthz = objInternalStoreAccessor.groupAuthorization(strGroupName,strObjectName,strOperationName,dayoftheweek,strTime);
				
					if(!bGroupAuthz){
						objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE),5);
						objResponse.setError(SSFErrors.AUTHORIZATION_FAILURE.intValue());
						objResponse.setMessage(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE));
						return objResponse;
					}
					//ATTRIBUTE AUTHORIZATION FOR THAT GROUP
					bAttributeAuth = false;
					AttributeInfo objAttrInfo = new AttributeInfo();
					// The Response returned by getAuthAttrOfGroup replaces the one built so far,
					// and every later failure or success code is set on that replacement.
					objResponse = getAuthAttrOfGroup(strGroupName,strObjectName,strOperationName,objAttrInfo);
					// An attribute index of 0 skips the attribute check, and so does any status
					// other than "active" (matched ignoring case); the group then passes on the
					// group rule alone.
					if(0L != objAttrInfo.getAttrIndex())
					{
						if(objAttrInfo.getStatus().equalsIgnoreCase("active"))
						{
							if(objAttrInfo.getUserAttr().equalsIgnoreCase("RegistrationId"))
							{
								// A rule on RegistrationId compares case-sensitively, while every
								// other user attribute below is compared ignoring case.
								if(strRegistrationId.equals(objAttrInfo.getAttributeValue()))
								{
									bAttributeAuth = true;
								}
							}
							else
							{
								// Any attribute name other than RegistrationId is looked up as a
								// property key in the user's application-specific info. A user
								// without that property fails the check.
								ApplicationInfo objAppInfo = objUserRegInfo.getApplicationSpecificInfo();
								Properties objProp = objAppInfo.getApplicationInfo();
								String strUserAttributeValue = objProp.getProperty(objAttrInfo.getUserAttr());
								if(strUserAttributeValue == null)
								{
									bAttributeAuth = false;
								}
								else if(strUserAttributeValue.equalsIgnoreCase(objAttrInfo.getAttributeValue()))
								{
									bAttributeAuth = true;
								}
							}
						
							if(!bAttributeAuth){
								objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE),5);
								objResponse.setError(SSFErrors.AUTHORIZATION_FAILURE.intValue());
								objResponse.setMessage(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE));
								return objResponse;
							}
						}
					
					}//GROUP ATTRIBUTE AUTHORIZATION CHECK ENDS
					//GROUP AUTHORIZATION ENDS
				}//End if for groupauthorization
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_SUCCESS),3);
				objResponse.setError(SSFErrors.AUTHORIZATION_SUCCESS.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_SUCCESS));
				return objResponse;
			}//end of User not Null
			}
			catch(DataFetchException ex){
				objLogger.writeToLog(ex.toString(),5);
				objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
				return objResponse;
			}
			catch(NoSuchOperationException ex){
				objLogger.writeToLog(ex.toString(),5);
				objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
				return objResponse;
			}
			catch(NoSuchObjectException ex){
				objLogger.writeToLog(ex.toString(),5);
				objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
				return objResponse;
			}
			catch(NoSuchEntryException ex){
				objLogger.writeToLog(ex.toString(),5);
				objResponse.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT.intValue()) + " ");
				return objResponse;
			}
			catch(NoSuchUserException ex){
				objLogger.writeToLog(ex.toString(),5);
				objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST));
				return objResponse;
			}
			catch(NotAuthorizedForThisDayException ex){
				objLogger.writeToLog(ex.toString(),5);
				objResponse.setError(SSFErrors.AUTHORIZATION_FAILURE.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE));
				return objResponse;
			}
			catch(GroupNotAuthorizedForThisDayException ex){
				objLogger.writeToLog(ex.toString(),5);
				objResponse.setError(SSFErrors.AUTHORIZATION_FAILURE.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE));
				return objResponse;
			}
			catch(NotMappedToObjectOperationException ex){
				objLogger.writeToLog(ex.toString(),5);
				objResponse.setError(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION));
				return objResponse;
			}
			catch(RoleNotMappedToObjectOperationException ex){
				objLogger.writeToLog(ex.toString(),5);
				objResponse.setError(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION));
				return objResponse;
			}
		}else{
				objLogger.writeToLog("Received Request to Authorize null input ",5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED));
				return objResponse;
		}
	}//end of authorize
}

//end of AuthorizationScheme
