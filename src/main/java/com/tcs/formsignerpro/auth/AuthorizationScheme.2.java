package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.log.LoggerClient;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataDeletionException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataStoreException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchGroupException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchObjectException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchOperationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchRoleException;
import java.util.List;

/**
 * Maps authorization requests onto the shared store accessor and turns every outcome into a
 * Response with an error code and message, so store exceptions are not thrown to callers.
 * Exceptions not caught below still propagate.
 */
public class AuthorizationScheme
{
	/**
	 * Both fields are static and shared by every instance. They must be assigned before any method
	 * runs, since each method dereferences them without a null check.
	 */
	static LoggerClient objLogger;
	static StoreAccessor objInternalStoreAccessor;

	/**
	 * Grants an operation on an object to a role. Returns SUCCESS only after the store call
	 * completes without throwing.
	 */
	public Response assignObjOprToRole(String strRoleName,
			String strObjectName, String strOperationName) {

		Response objResponse = new Response();

		try {

			// Only null and the empty string are rejected, so a whitespace-only name passes to the
			// store. The checks run in order role, object, operation, and only the first failure
			// is reported. The field label appended to the message tells the caller which input
			// failed.
			if (strRoleName == null || "".equalsIgnoreCase(strRoleName) ) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Role Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Role Name ");
				return objResponse;
			}

			if (strObjectName == null || "".equalsIgnoreCase(strObjectName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Object Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Object Name ");
				return objResponse;
			}

			if (strOperationName == null || "".equalsIgnoreCase(strOperationName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Operation Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Operation Name ");
				return objResponse;
			}

			// Existence of the role, object and operation is left to the store, which signals each
			// with its own exception below.
			objInternalStoreAccessor.assignObjOprToRole(strRoleName,
					strObjectName, strOperationName);
			objLogger.writeToLog(SSFErrors
					.getMessage(SSFErrors.OBJECT_AND_OPERATION_ADDED_FOR_ROLE),3);
			objResponse.setError(SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OBJECT_AND_OPERATION_ADDED_FOR_ROLE));
			return objResponse;

		} catch (NoSuchRoleException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.ROLE_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchObjectException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchOperationException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchEntryException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
			return objResponse;
		} catch (DataStoreException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR));
			return objResponse;
		} catch (DataFetchException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}

	}

	/**
	 * Removes an operation on an object from a role. It uses the same input checks and check order
	 * as the assign method.
	 */
	public Response deAssignObjOprToRole(String strRoleName,
			String strObjectName, String strOperationName) {

		Response objResponse = new Response();
		try {

			if (strRoleName == null || "".equalsIgnoreCase(strRoleName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Role Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Role Name ");
				return objResponse;

			}

			if (strObjectName == null || "".equalsIgnoreCase(strObjectName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Object Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Object Name ");
				return objResponse;
			}

			if (strOperationName == null || "".equalsIgnoreCase(strOperationName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Operation Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Operation Name ");
				return objResponse;
			}

			objInternalStoreAccessor.deAssignObjOprToRole(strRoleName,
					strObjectName, strOperationName);
			objLogger.writeToLog(SSFErrors
					.getMessage(SSFErrors.OBJECT_AND_OPERATION_DELETED_FOR_ROLE),3);
			objResponse.setError(SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OBJECT_AND_OPERATION_DELETED_FOR_ROLE));
			return objResponse;

		} catch (DataDeletionException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.DATA_DELETE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_DELETE_ERROR));
			return objResponse;
		} catch (NoSuchRoleException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.ROLE_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchEntryException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue())
					+ objExp.getMessage());
			return objResponse;
		}

		catch (NoSuchObjectException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchOperationException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;
		}

	}

	/**
	 * Fills objObjectsList with the objects granted to the role. The list is an output parameter,
	 * and the Response carries only the status.
	 */
	public Response getObjectsSupportedByRole(String strRoleName,
			List objObjectsList) {
		Response objResponse = new Response();

		List objTempObjectsList = null;
		try {

			if (strRoleName == null || "".equalsIgnoreCase(strRoleName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Role Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Role Name ");
				return objResponse;
			}

			// The output list is checked only after the role name, so a call with both inputs bad
			// reports the role name.
			if (objObjectsList == null) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT),5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ "output object list");
				return objResponse;
			}

			// A missing role reaches the caller as ROLE_DOES_NOT_EXIST through the catch below,
			// not as an empty result.
			objTempObjectsList = objInternalStoreAccessor
					.getObjectsForRole(strRoleName);

			// A null or empty list from the store is reported as NO_OBJECTS_FOUND rather than
			// success, so a role with no objects never yields SUCCESS. The caller's list is left
			// unchanged.
			if (objTempObjectsList == null || objTempObjectsList.size() == 0) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.NO_OBJECTS_FOUND),5);
				objResponse.setError(SSFErrors.NO_OBJECTS_FOUND.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.NO_OBJECTS_FOUND));
				return objResponse;
			}

			// Appends after whatever the caller's list already holds. Given [a] and a store result
			// of [b, c], the list becomes [a, b, c].
			int iSize = objTempObjectsList.size();
			for (int i = 0; i < iSize; i++) {
				objObjectsList.add(objTempObjectsList.get(i));
			}
			objLogger.writeToLog(SSFErrors
					.getMessage(SSFErrors.OBJECTS_FETCHED_SUCCESSFULLY),3);
			objResponse.setError(SSFErrors.SUCCESS.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECTS_FETCHED_SUCCESSFULLY));
			return objResponse;

		} catch (NoSuchRoleException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.ROLE_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST));
			return objResponse;
		} catch (DataFetchException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}

	}

	/**
	 * Fills objOperationList with the operations the store lists for the object. It has the same
	 * output-list, empty-result and append behaviour as getObjectsSupportedByRole.
	 */
	public Response getOperationsSupportedByObject(String strObjectName,
			List objOperationList) {

		Response objResponse = new Response();
		List objTempOprList = null;

		try {

			if (strObjectName == null || "".equalsIgnoreCase(strObjectName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Object Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Object Name ");
				return objResponse;

			}

			if (objOperationList == null) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT),5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ " output operation list ");
				return objResponse;
			}
			
			// An empty or null result becomes NO_OPERATIONS_FOUND. A missing object becomes
			// OBJECT_DOES_NOT_EXIST.
			objTempOprList = objInternalStoreAccessor
					.getOperationsForObject(strObjectName);

			if (objTempOprList == null || objTempOprList.size() == 0) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.NO_OPERATIONS_FOUND),5);
				objResponse.setError(SSFErrors.NO_OPERATIONS_FOUND.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.NO_OPERATIONS_FOUND));
				return objResponse;
			}

			int iSize = objTempOprList.size();
			for (int i = 0; i < iSize; i++) {
				objOperationList.add(objTempOprList.get(i));
			}
			objLogger.writeToLog(SSFErrors
					.getMessage(SSFErrors.OPERATIONS_FETCHED_SUCCESSFULLY),3);
			objResponse.setError(SSFErrors.SUCCESS.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATIONS_FETCHED_SUCCESSFULLY));
			return objResponse;

		} catch (NoSuchObjectException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} catch (DataFetchException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}

	}

	/**
	 * Group counterpart of assignObjOprToRole. It uses the same checks and error mapping, except
	 * that an unknown group maps to GROUP_DOES_NOT_EXIST.
	 */
	public Response assignObjOprToGroup(String strGroupName,
			String strObjectName, String strOperationName) {

		Response objResponse = new Response();

		try {

			if (strGroupName == null || "".equalsIgnoreCase(strGroupName) ) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Group Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Group Name ");
				return objResponse;
			}

			if (strObjectName == null || "".equalsIgnoreCase(strObjectName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Object Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Object Name ");
				return objResponse;
			}

			if (strOperationName == null || "".equalsIgnoreCase(strOperationName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) +" Operation Name ",5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+" Operation Name ");
				return objResponse;
			}

			// The store checks that the group, object and operation exist and that the operation
			// belongs to the object. Each failure arrives as a distinct exception.
			objInternalStoreAccessor.assignObjOprToGroup(strGroupName,
					strObjectName, strOperationName);
			objLogger.writeToLog(SSFErrors
					.getMessage(SSFErrors.OBJECT_AND_OPERATION_ADDED_FOR_GROUP),3);
			objResponse.setError(SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OBJECT_AND_OPERATION_ADDED_FOR_GROUP));
			return objResponse;

		} catch (NoSuchGroupException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchObjectException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchOperationException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchEntryException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
			return objResponse;
		} catch (DataStoreException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR));
			return objResponse;
		} catch (DataFetchException objExp) {
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}

	}
}
