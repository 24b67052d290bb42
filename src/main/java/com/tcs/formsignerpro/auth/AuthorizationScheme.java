package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.ObjectInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.log.LoggerClient;
import com.tcs.formsignerpro.ssfconfig.AuthenticationAndAuthorizationConfig;
import com.tcs.formsignerpro.ssfconfig.exceptions.ConfigFailureException;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataDeletionException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataStoreException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchObjectException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchOperationException;
import java.util.ArrayList;
import java.util.List;

/**
 * Thin layer over the internal store for objects and operations. Each public method turns the
 * store's checked exceptions into a Response with an error code and message instead of throwing.
 * Each outcome is logged, failures at level 5 and successes at level 3. Unchecked exceptions still
 * reach the caller.
 */
public class AuthorizationScheme {

	AuthenticationAndAuthorizationConfig objConfig;

	/**
	 * Static and reassigned by every constructor call, so all instances log through the logger
	 * built by the most recently constructed one.
	 */
	static LoggerClient objLogger;

	static StoreAccessor objUserStoreAccessor;

	/**
	 * Static and shared by every instance. Each method that reaches the store dereferences it, so
	 * it must be assigned before any such call.
	 */
	static StoreAccessor objInternalStoreAccessor;

	private boolean bCheckRoleAuthorization = true;

	private boolean bCheckGroupAuthorization = true;

	public AuthorizationScheme() throws ConfigFailureException {

		try {
			// Must run before the logger is built, because the logger settings are read from
			// objConfig.
			loadConfig();
			objLogger = new LoggerClient("Authorization Scheme ", objConfig
					.getLoggerSettings(),false);
		} catch (Exception e) {
			// If the first construction fails, no logger exists yet and the failure is only
			// rethrown. After an earlier successful construction, the static logger from that
			// instance records it.
			if (objLogger != null) {

				objLogger.writeToLog(e.toString(), 6);
			}
			// Every exception, unchecked ones included, reaches the caller as
			// ConfigFailureException.
			throw new ConfigFailureException(e);

		}
		new SSFErrors();
	}

	/**
	 * This method adds a new Object
	 * @param objObjectInfo
	 *            consists of name of the Object and its path(parent) object
	 * @return Response which may consist of
	 * 
	 * response code {"SUCCESS" with message {"OBJECT ADDED SUCCESSFULLY"},
	 * "INPUT_PARAMETERS_INCORRECT" with message {"INPUT_PARAMETERS_INCORRECT Object Info/Object Name"},
	 * "DATA_STORE_ERROR", "DATA_FETCH_ERROR"}
	 */
	public Response addObject(ObjectInfo objObjectInfo) {

		Response objResponse = new Response();
		
		String strObjectName = null;

		try {
			// These checks sit inside the try but throw nothing checked. They return before the
			// store is touched.
			if (objObjectInfo == null) {

				// Log the error message

				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Info ", 5);

				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ " Object Info ");
				return objResponse;

			}
			// Get Object Name

			strObjectName = objObjectInfo.getObjectName();
			// Only null and the empty string are rejected. A name made of spaces passes here,
			// while deleteObject trims before checking.
			if ((strObjectName == null) || ("".equalsIgnoreCase(strObjectName))) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ " Object Name ");
				return objResponse;

			}

			// Add the object

			objInternalStoreAccessor.addObject(objObjectInfo);
			objLogger.writeToLog(
					SSFErrors.getMessage(SSFErrors.OBJECT_ADDED_SUCCESSFULLY),
					3);
			objResponse
					.setError(SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors.getMessage(SSFErrors.OBJECT_ADDED_SUCCESSFULLY));
			return objResponse;

		} catch (DataStoreException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			// The store's own message is appended for DATA_STORE_ERROR but not for
			// DATA_FETCH_ERROR below.
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR.intValue())
					+ e.getMessage());
			return objResponse;
		} catch (DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;

		} 

	}

	/**
	 * This method deletes a Object/Resource
	 * @param strObjectName
	 *            name of the Object
	 * @param bcheckChild
	 *            if true, the child objects are deleted along with the object
	 * @return Response
	 * 
	 * response code {
	 * 
	 * 				for successful deletion "SUCCESS" 	
	 * 				else "CHILD_OBJECT_FOUND" if the object has children and bcheckChild is false
	 * 				"OBJECT_DOES_NOT_EXIST", "DATA_DELETE_ERROR", "DATA_FETCH_ERROR"}
	 */

	public Response deleteObject(String strObjectName, boolean bcheckChild) {

		Response objResponse = new Response();

		try {
			// Trimming means a name of only spaces is reported as INPUT_PARAMETERS_INCORRECT.
			if ((strObjectName == null) || ((strObjectName.trim()).equals(""))) {

				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ " Object Name ");
				return objResponse;

			}

			// The store fills this list rather than returning one. The lookup runs before the
			// branch, so both modes act on the same set of children. A NoSuchObjectException from
			// any store call below ends as OBJECT_DOES_NOT_EXIST.
			List objChildList = new ArrayList();
			objInternalStoreAccessor.getChildrenOfObject(strObjectName, true,
					objChildList);

			// True removes the children together with the object. False refuses to delete an
			// object that still has children.
			if (bcheckChild) {
				int iNoOfChild = objChildList.size();
				ObjectInfo objChildObject = null;
				// Children are removed first and the parent last. A DataDeletionException partway
				// through leaves the children already removed deleted, keeps the parent and the
				// remaining children, and reports DATA_DELETE_ERROR.
				for (int i = 0; i < iNoOfChild; i++) {
					objChildObject = (ObjectInfo) objChildList.get(i);
					objInternalStoreAccessor.deleteObject(objChildObject
							.getObjectName());
				}
				objInternalStoreAccessor.deleteObject(strObjectName);
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.OBJECT_DELETED_SUCCESSFULLY),
						3);
				objResponse
						.setError((SSFErrors.SUCCESS.longValue()));
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.OBJECT_DELETED_SUCCESSFULLY));
				return objResponse;

			} else {

				if (objChildList != null) {
					// With children present and cascading off, nothing is deleted. The response
					// carries CHILD_OBJECT_FOUND, which is logged at level 3 like a success.
					if (objChildList.size() > 0) {
						objLogger
								.writeToLog(
										SSFErrors
												.getMessage(SSFErrors.CHILD_OBJECT_FOUND),
										3);
						objResponse
								.setError(
										SSFErrors.CHILD_OBJECT_FOUND.longValue());
						objResponse
								.setMessage(SSFErrors
										.getMessage(SSFErrors.CHILD_OBJECT_FOUND));

					} else {
						objInternalStoreAccessor.deleteObject(strObjectName);
						objLogger
								.writeToLog(
										SSFErrors
												.getMessage(SSFErrors.OBJECT_DELETED_SUCCESSFULLY),
										3);
						objResponse
								.setError(
										SSFErrors.SUCCESS.longValue());
						objResponse
								.setMessage(SSFErrors
										.getMessage(SSFErrors.OBJECT_DELETED_SUCCESSFULLY));

					}
				}
			}
			return objResponse;
		} catch (NoSuchObjectException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;

		} catch (DataDeletionException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_DELETE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_DELETE_ERROR));
			return objResponse;
		} catch (DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);

			objResponse
					.setError(
							SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;

		} 

	}

	/**
	 * This method gets all the objects
	 * @param objObjectsList
	 *            output list to which the objects are added
	 * @return Response - 
	 *
	 *response code{
	 * "SUCCESS" with message {"OBJECTS FETCHED SUCCESSFULLY"}
	 * "NO_OBJECTS_FOUND" with message {"NO OBJECTS FOUND"}
	 * "DATA_FETCH_ERROR"}
	 */

	public Response getAllObjects(List objObjectsList) {

		Response objResponse = new Response();

		List objTemp = null;

		// Checked before the try because no store call has happened yet.
		if (objObjectsList == null) {

			objLogger.writeToLog(SSFErrors
					.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT),
					5);
			objResponse
					.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Output objects list");
			return objResponse;

		}

		try {
			objTemp = objInternalStoreAccessor.getAllObjects();
			// A null and an empty store result are both reported as NO_OBJECTS_FOUND, and the
			// caller's list is left as it was.
			if ((objTemp == null) || (objTemp.size() == 0)) {
				objLogger.writeToLog(
						SSFErrors.getMessage(SSFErrors.NO_OBJECTS_FOUND),
						5);
				objResponse
						.setError(
								SSFErrors.NO_OBJECTS_FOUND.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.NO_OBJECTS_FOUND));
				return objResponse;

			} else {
				int iSize = objTemp.size();
				// Entries are appended, so anything already in the caller's list stays ahead of
				// them. For example, a list holding 2 entries and a store holding 3 ends with 5.
				// The list changes only after the fetch has succeeded, so a DataFetchException
				// leaves it untouched.
				for (int i = 0; i < iSize; i++) {
					objObjectsList.add(objTemp.get(i));

				}
				objLogger
						.writeToLog(
								SSFErrors
										.getMessage(SSFErrors.OBJECTS_FETCHED_SUCCESSFULLY),
								3);
				objResponse
						.setError(
								SSFErrors.SUCCESS.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.OBJECTS_FETCHED_SUCCESSFULLY));
				return objResponse;

			}

		} catch (DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;

		} 
	}

	/**
	 * This method adds the operation
	 * @param strOperationName
	 * Name of the operation
	 * @return Response - may be
	 * 
	 * response code{ "SUCCESS" with message {"OPERATION ADDED SUCCESSFULLY"}
	 * "INPUT_PARAMETERS_INCORRECT" with message {"INPUT_PARAMETERS_INCORRECT Operation Name"}
	 * "DATA_STORE_ERROR", "DATA_FETCH_ERROR"}
	 */
	public Response addOperation(String strOperationName) {
		Response objResponse = new Response();

		try {
			// As in addObject, only null and the empty string are rejected. Names made of spaces
			// pass.
			if ((strOperationName == null)
					|| ("".equalsIgnoreCase(strOperationName))) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Operation Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ " Operation Name ");
				return objResponse;

			}
			objInternalStoreAccessor.addOperation(strOperationName);
			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.OPERATION_ADDED_SUCCESSFULLY),
							3);
			objResponse
					.setError(
							SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OPERATION_ADDED_SUCCESSFULLY));
			return objResponse;

		} catch (DataStoreException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR.intValue())
					+ e.getMessage());
			return objResponse;
		} catch (DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;

		} 

	}

	/**
	 * This method deletes an operation
	 * @param strOperationName
	 * Name of the operation
	 * @return Response - may be
	 * 
	 * response code{ "SUCCESS" with message {"OPERATION DELETED SUCCESSFULLY"}
	 * "INPUT_PARAMETERS_INCORRECT" with message {"INPUT_PARAMETERS_INCORRECT Operation Name"}
	 * "OPERATION_DOES_NOT_EXIST", "DATA_DELETE_ERROR"}
	 */

	public Response deleteOperation(String strOperationName) {
		Response objResponse = new Response();

		try {
			if ((strOperationName == null)
					|| ("".equalsIgnoreCase(strOperationName))) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Operation Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ " Operation Name ");
				return objResponse;

			}
			// Only a missing operation and a deletion failure are turned into error codes here.
			objInternalStoreAccessor.deleteOperation(strOperationName);
			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.OPERATION_DELETED_SUCCESSFULLY),
							3);
			objResponse
					.setError(
							SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OPERATION_DELETED_SUCCESSFULLY));
			return objResponse;

		} catch (NoSuchOperationException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;

		} catch (DataDeletionException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_DELETE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_DELETE_ERROR));
			return objResponse;
		} 
	}

	/**
	 * Method to delete operation of an object
	 * 
	 * @param strObjectName
	 *            Name of the resource
	 * @param strOperationName
	 *            Name of the Operation
	 * @return Response - may be
	 * 
	 * response code{ "SUCCESS" with message {"OPERATION_DELETED_SUCCESSFULLY"}
	 * "INPUT_PARAMETERS_INCORRECT" with message {"INPUT_PARAMETERS_INCORRECT Object Name/Operation Name"}
	 * "OPERATION_DOES_NOT_EXIST"
	 * "OBJECT_DOES_NOT_EXIST"
	 * "DATA_DELETE_ERROR"}
	 */

	public Response deleteOperationOfObject(String strObjectName,
			String strOperationName) {
		Response objResponse = new Response();

		try {
			// The object name is checked first, so when both names are invalid only "Object Name"
			// is reported.
			if ((strObjectName == null)
					|| ("".equalsIgnoreCase(strObjectName))) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ " Object Name ");
				return objResponse;

			}
			if ((strOperationName == null)
					|| ("".equalsIgnoreCase(strOperationName))) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Operation Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ " Operation Name ");
				return objResponse;

			}
			objInternalStoreAccessor.deleteOperationForObject(strObjectName,
					strOperationName);

			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.OPERATION_DELETED_SUCCESSFULLY),
							3);
			objResponse
					.setError(
							SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OPERATION_DELETED_SUCCESSFULLY));
			return objResponse;

		} catch (NoSuchOperationException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.OPERATION_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchObjectException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} catch (DataDeletionException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_DELETE_ERROR.longValue());
			// Unlike deleteObject and deleteOperation, this method appends the store's own message
			// to the DATA_DELETE_ERROR text.
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_DELETE_ERROR.intValue())
					+ e.getMessage());
			return objResponse;
		} 

	}

	/**
	 * This method gets all the operations
	 * @param objOperationList
	 *            output list to which the operations are added
	 * @return Response
	 * 
	 * response code{ "SUCCESS" with message {"OPERATIONS FETCHED SUCCESSFULLY"}
	 * "INPUT_PARAMETERS_INCORRECT" with message {"INPUT_PARAMETERS_INCORRECT Output operation list"}
	 * "NO_OPERATIONS_FOUND"
	 * "DATA_FETCH_ERROR" which indicates that problem is in the datastore}
	 */

	public Response getAllOperations(List objOperationList) {

		Response objResponse = new Response();

		List objTempList = null;

		if (objOperationList == null) {

			objLogger.writeToLog(SSFErrors
					.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT),
					5);
			objResponse
					.setError(
							SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Output operation list");
			return objResponse;

		}

		try {
			objTempList = objInternalStoreAccessor.getAllOperations();
			// A null and an empty store result both give NO_OPERATIONS_FOUND, and the caller's
			// list is left unchanged.
			if ((objTempList == null) || (objTempList.size() == 0)) {
				objLogger
						.writeToLog(
								SSFErrors
										.getMessage(SSFErrors.NO_OPERATIONS_FOUND),
								5);
				objResponse
						.setError(
								SSFErrors.NO_OPERATIONS_FOUND.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.NO_OPERATIONS_FOUND));
				return objResponse;

			} else {
				int iSize = objTempList.size();
				for (int i = 0; i < iSize; i++) {
					// Appends to the caller's list in store order, keeping existing entries. The
					// list is modified only after a successful fetch.
					objOperationList.add(objTempList.get(i));

				}
				objLogger
						.writeToLog(
								SSFErrors
										.getMessage(SSFErrors.OPERATIONS_FETCHED_SUCCESSFULLY),
								3);
				objResponse
						.setError(
								SSFErrors.SUCCESS.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.OPERATIONS_FETCHED_SUCCESSFULLY));
				return objResponse;

			}

		} catch (DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);

			objResponse
					.setError(
							SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;

		} 
	}

	/**
	 * Method to associate operation to an object.
	 * ErrorCodes   "INPUT_PARAMETERS_INCORRECT" with message "INPUT_PARAMETERS_INCORRECT Object Name/Operation Name"
	 *              "OPERATION_DOES_NOT_EXIST"
	 *              "OBJECT_DOES_NOT_EXIST"
	 *              "DATA_STORE_ERROR" with the store's error message appended
	 * @param strObjectName
	 * @param strOperationName
	 * @return Response
	 */

	public Response addOperationForObject(String strObjectName,
			String strOperationName) {
		Response objResponse = new Response();

		try {
			
			// The object name is validated before the operation name, so with both invalid only
			// "Object Name" is reported.
			if ((strObjectName == null)
					|| ("".equalsIgnoreCase(strObjectName))) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ " Object Name ");
				return objResponse;

			}
			if ((strOperationName == null)
					|| ("".equalsIgnoreCase(strOperationName))) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Operation Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
								+ " Operation Name ");
				return objResponse;

			}
			// A missing object or operation gets its own error code. Any other store failure
			// arrives as DATA_STORE_ERROR with the store's message appended.
			objInternalStoreAccessor.addOperationForObject(strObjectName,
					strOperationName);

			objLogger
					.writeToLog(
							SSFErrors.getMessage(SSFErrors.OPERATION_ADDED_SUCCESSFULLY),
							3);
			objResponse
					.setError(
							SSFErrors.SUCCESS.intValue());
			// The success message is the same one addOperation uses, so the two outcomes can't be
			// told apart by message text alone.
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OPERATION_ADDED_SUCCESSFULLY));
			return objResponse;

		} catch (DataStoreException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR.intValue())
					+ e.getMessage());
			return objResponse;
		} 

		catch (NoSuchOperationException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.OPERATION_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;

		} catch (NoSuchObjectException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} 

	}

}
