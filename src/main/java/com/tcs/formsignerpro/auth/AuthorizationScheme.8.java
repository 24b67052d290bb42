package com.tcs.formsignerpro.auth;
import com.tcs.formsignerpro.AttributeInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.log.LoggerClient;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataStoreException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchGroupException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchObjectException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchOperationException;
import java.util.List;

/**
 * Every method reports its outcome through the returned Response's error code and message instead
 * of throwing for the handled store exceptions. Both static fields must be set before any call,
 * since they are used without a null check.
 */
public class AuthorizationScheme{
   /**
    * Shared by all instances. Failures are written at level 5 and successes at level 3, except
    * where noted.
    */
   static LoggerClient objLogger;

   /**
    * Shared by all instances. Every store call in this class goes through this accessor.
    */
   static StoreAccessor objInternalStoreAccessor;
   
   /**
    * Will be used to find the parents of an object.
    * @param strObjectName String object whose parent is to be found
    * @param objParentList List that will store the parents of the object
    * @Response Response , if operation is successful,
    * parent object information will be available in the <b>List</b>.
    */
   public Response getParentOfObject(String strObjectName,List objParentList){
	   Response objResponse = new Response();
	try{		
		// A blank name fails before the store is touched. Comparing against "" with
		// equalsIgnoreCase behaves exactly like equals. A name of only whitespace passes this
		// check.
		if(null == strObjectName || "".equalsIgnoreCase(strObjectName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ");			
			return objResponse;
		}
                
		// Without a list there is nowhere to put the parents, so the call is refused before any
		// store access.
		if(null == objParentList) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT),5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" output Parent list");			
			return objResponse;
		}
		// The store fills the caller's list in place. This method does not clear the list first,
		// so the size test below sees whatever the list holds after the call.
		objInternalStoreAccessor.getParentObjectsForObject(strObjectName, objParentList);
                // An empty list after a successful store call counts as NO_PARENT_OBJECT_FOUND,
                // not SUCCESS. Callers must check the error code before reading the list.
                if((null!=objParentList)&& (objParentList.size()>0)){
                objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),3);
		objResponse.setError(SSFErrors.SUCCESS.intValue());
		objResponse.setMessage("Parent Object fetched successfully");
                }else{
                    objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_PARENT_OBJECT_FOUND),5);
		objResponse.setError(SSFErrors.NO_PARENT_OBJECT_FOUND.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_PARENT_OBJECT_FOUND));
                }
				
	}catch(NoSuchObjectException excObjNotFound){
		objLogger.writeToLog(excObjNotFound.toString(),5);
		objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST) );
	}catch(DataFetchException excDataFetch){
		objLogger.writeToLog(excDataFetch.toString(),5);
		objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
	}
	return objResponse;
   }
   
   /**
    * Will be used to find the names and operations supported on the children of an object.
    * @param strObjectName String object whose children is to be found.
    * @param bFetchSubChild boolean flag to indicate either children should be fetched recursively or not.
    * @param ObjChildList List that will store the children of the object
    * @Response Response , if operation is successful,
    * child object information will be available in the <b>List</b>.
    */
   public Response getChildrenOfObject(String strObjectName,boolean bFetchSubChild,List ObjChildList){
	   Response objResponse = new Response(); 
	   
	try{	
		
		// This check trims, so a name of only spaces is rejected here. The other methods in this
		// class compare the untrimmed name with "", so they let such a name through to the store.
		if(null == strObjectName || "".equals(strObjectName.trim())){
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ");			
			return objResponse;
		}
		// The output list is required because results come back through it and not through the
		// Response.
		if(null == ObjChildList)
		{
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT),5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" output child Object list."); 			
			return objResponse;
		}
		
		// bFetchSubChild is passed straight to the store, which decides how deep the children go.
		objInternalStoreAccessor.getChildrenOfObject(strObjectName,bFetchSubChild,ObjChildList);

		// No children is reported as NO_CHILD_OBJECT_FOUND rather than SUCCESS with an empty list.
		// With bFetchSubChild false or true, the same rule holds.
		if(null==ObjChildList || 0==ObjChildList.size()){
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_CHILD_OBJECT_FOUND),5);
			objResponse.setError(SSFErrors.NO_CHILD_OBJECT_FOUND.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_CHILD_OBJECT_FOUND));
			return objResponse;
		}else{
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage("Child Object fetched successfully");
		}
		
		
		
	}catch(NoSuchObjectException excObjNotFound){
		objLogger.writeToLog(excObjNotFound.toString(),5);
		objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
	}catch(DataFetchException excDataFetch){
		objLogger.writeToLog(excDataFetch.toString(),5);
		objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
	}
	
	return objResponse;
   }
   
   /**
    * Will be used to assign the parent to an object .
    * @param strObjectName String object to which the parent is to be assigned.
    * @param strParentObject String parent object name.
    */
   
   public Response assignParentObject(String strObjectName,String strParentObject){
	     // This method adds no checks of its own. Validation and error mapping are whatever
	     // updateParentObject does with the same two names.
	     return updateParentObject(strObjectName,strParentObject);
             
   }
   
   /**
    * Will be used to assign the Authorization attribute to a group 
    * @param strObjectName String Object Name to which the Auth attribute is to be assigned.    
    * @param strOperationName String operation Name
    * @param strGroupName group name against which Auth attribute is to be assigned
    * @param strUserAttr User Attribute
    * @Response Response , If Operation Successfull, User Attribute <b>Success</b> else appropriate error.    
    */
   public Response assignAuthAttrToGroup(String strGroupName,String strObjectName,String strOperationName,String strUserAttr){

	   Response objResponse = new Response();
	   try{				
		
		// The checks run in order: group, object, operation, then attribute. When several inputs
		// are blank, only the first one is named in the error.
		if(null == strGroupName || "".equalsIgnoreCase(strGroupName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Group Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Group Name ");			
			return objResponse;
		}		
		if(null == strObjectName || "".equalsIgnoreCase(strObjectName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ");			
			return objResponse;
		}
		if(null == strOperationName || "".equalsIgnoreCase(strOperationName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Operation Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Operation Name ");			
			return objResponse;
		}
                // The attribute value must be non-blank, just like the three names above it.
                if(null == strUserAttr || "".equalsIgnoreCase(strUserAttr)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+"User Attibute",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+"User Attibute");			
			return objResponse;
		}
		
		objInternalStoreAccessor.assignAuthAttrToGroup(strGroupName, strObjectName, strOperationName,strUserAttr);
		// The log and the message say ATTRIBUTE_ADDED_SUCCESSFULLY, but the error code is plain
		// SUCCESS. Callers should test the code, not the message text.
		objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.ATTRIBUTE_ADDED_SUCCESSFULLY),3);
		objResponse.setError(SSFErrors.SUCCESS.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ATTRIBUTE_ADDED_SUCCESSFULLY));
		
		
	}catch(NoSuchGroupException excNoSuchGroup){
		objLogger.writeToLog(excNoSuchGroup.toString(),5);
		objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
	}catch(NoSuchObjectException excObjNotFound){
		objLogger.writeToLog(excObjNotFound.toString(),5);
		objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
	}catch(NoSuchOperationException excNoSuchOperation){
		objLogger.writeToLog(excNoSuchOperation.toString(),5);
		objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
	}catch(NoSuchEntryException excNoEntryObject){
		objLogger.writeToLog(excNoEntryObject.toString(),5);
		objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue())+excNoEntryObject.getMessage());
	}catch(DataStoreException excDataStore){
		objLogger.writeToLog(excDataStore.toString(),5);
		objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_STORE_ERROR));
	}catch(DataFetchException excDataFetch){
		objLogger.writeToLog(excDataFetch.toString(),5);
		objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
	}
	return objResponse;
   }
   
   /**
    * Will be used to remove the Authorization attribute from a group 
    * @param strObjectName String Object Name from which the Auth attribute is to be removed.    
    * @param strOperationName String operation Name
    * @param strGroupName group name from which Auth attribute is to be removed
    * @Response Response , If Operation Successfull, User Attribute removed <b>Success</b> else appropriate error.    
    */
   public Response deAssignAuthAttrToGroup(String strGroupName,String strObjectName,String strOperationName){
		
	   Response objResponse = new Response();
	   try{	
		
		if(null == strGroupName || "".equalsIgnoreCase(strGroupName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Group Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Group Name ");			
			return objResponse;
		}		
		
		if(null == strObjectName || "".equalsIgnoreCase(strObjectName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ");			
			return objResponse;
		}
		
		if(null == strOperationName || "".equalsIgnoreCase(strOperationName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Operation Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Operation Name ");			
			return objResponse;
		}
		
		
		
		// Unlike assignAuthAttrToGroup, no attribute value is needed to remove one. Only the
		// group, object and operation must be non-blank.
		objInternalStoreAccessor.deAssignAuthAttrToGroup(strGroupName, strObjectName, strOperationName);
		objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.ATTRIBUTE_DELETED_SUCCESSFULLY),3);
		objResponse.setError(SSFErrors.SUCCESS.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ATTRIBUTE_DELETED_SUCCESSFULLY));
		
	}catch(NoSuchGroupException excNoSuchGroup){
		objLogger.writeToLog(excNoSuchGroup.toString(),5);
		objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
	}catch(NoSuchObjectException excObjNotFound){
		objLogger.writeToLog(excObjNotFound.toString(),5);
		objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
	}catch(NoSuchOperationException excNoSuchOperation){
		objLogger.writeToLog(excNoSuchOperation.toString(),5);
		objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
	}catch(NoSuchEntryException excNoEntryObject){
		objLogger.writeToLog(excNoEntryObject.toString(),5);
		objResponse.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
	}catch(DataStoreException excDataStore){
		objLogger.writeToLog(excDataStore.toString(),5);
		objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_STORE_ERROR));
	}catch(DataFetchException excDataFetch){
		objLogger.writeToLog(excDataFetch.toString(),5);
		objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
	}
	return objResponse;
	}
   
   /**
    * Will be used to fetch the Authorization attribute of a group 
    * @param strObjectName String Object Name for which the Auth attribute is to be fetched.    
    * @param strOperationName operation for which auth attribute is to be fetched
    * @param strGroupName group name against which Auth attribute is to be fetched
    * @param objOutAttrInfo output holder for the attribute information
    * @Response Response , If Operation Successfull, fetch User Attribute <b>Success</b> else appropriate error.    
    */
   public Response getAuthAttrOfGroup(String strGroupName,String strObjectName,String strOperationName,AttributeInfo objOutAttrInfo){
		
	   Response objResponse = new Response();
	   try{		
		
		if(null == strGroupName || "".equalsIgnoreCase(strGroupName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Group Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Group Name ");			
			return objResponse;
		}		
		
		if(null == strObjectName || "".equalsIgnoreCase(strObjectName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ");			
			return objResponse;
		}
		
		if(null == strOperationName || "".equalsIgnoreCase(strOperationName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Operation Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Operation Name ");			
			return objResponse;
		}
		
		// The caller supplies the holder and the store writes into it. A null holder is refused
		// before the store is called, so no fetch happens.
		if(null == objOutAttrInfo)
		{
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Attribute Info",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Attribute Info");			
			return objResponse;
		}		
		objInternalStoreAccessor.getAuthAttrOfGroup(strGroupName, strObjectName, strOperationName,objOutAttrInfo);
		
                 // An attribute index of 0 is read as "no attribute found", even when the store
                 // returned without throwing. The store must therefore never give a real attribute
                 // index 0. The result lands in the caller's objOutAttrInfo, not in the Response.
                 if((null!=objOutAttrInfo)&&(0!=objOutAttrInfo.getAttrIndex())){
                        objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.ATTRIBUTE_FETCHED_SUCCESSFULLY),3);
                     objResponse.setError(SSFErrors.SUCCESS.intValue());
                     objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ATTRIBUTE_FETCHED_SUCCESSFULLY));
                }
                else{
                    // This not-found case is logged at level 3, while the not-found cases in
                    // getParentOfObject and getChildrenOfObject use level 5.
                    objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND),3);
                    objResponse.setError(SSFErrors.NO_ATTRIBUTE_FOUND.intValue());
                    objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND));
                    return objResponse;
                }
		
	}catch(NoSuchGroupException excNoSuchGroup){
		objLogger.writeToLog(excNoSuchGroup.toString(),5);
		objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
	}catch(NoSuchObjectException excObjNotFound){
		objLogger.writeToLog(excObjNotFound.toString(),5);
		objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
	}catch(NoSuchOperationException excNoSuchOperation){
		objLogger.writeToLog(excNoSuchOperation.toString(),5);
		objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
	}catch(NoSuchEntryException excNoEntryObject){
		objLogger.writeToLog(excNoEntryObject.toString(),5);
		objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
		// The store's exception message is appended to the standard text so the caller can see
		// which entry was missing.
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue())+excNoEntryObject.getMessage());
	}catch(DataStoreException excDataStore){
		objLogger.writeToLog(excDataStore.toString(),5);
		objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_STORE_ERROR));
	}catch(DataFetchException excDataFetch){
		objLogger.writeToLog(excDataFetch.toString(),5);
		objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
		objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
	}
	return objResponse;
	}
}
