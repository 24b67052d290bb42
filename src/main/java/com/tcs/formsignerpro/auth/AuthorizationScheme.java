/*
 * Runs authorization administration and the runtime authorize check through one class. Each public
 * method validates its arguments, makes one or a few store calls, and turns the checked store
 * exceptions it catches into an error code and message on a Response it returns, instead of
 * throwing. Objects, operations, groups, roles, attributes and time-of-day policies sit behind the
 * internal-store accessor, while user records and group memberships come from the user-store
 * accessor. Both accessors and the logger are static and are set during construction through
 * loadConfig, so construction must succeed before any other method is used. authorize uses two
 * configured flags to decide whether the role stage, the group stage or both run, and it reuses
 * getAuthAttrOfGroup for the per-group attribute rule.
 */
package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.ApplicationInfo;
import com.tcs.formsignerpro.AttributeInfo;
import com.tcs.formsignerpro.AuthorizationRequest;
import com.tcs.formsignerpro.AuthorizationResponse;
import com.tcs.formsignerpro.GroupInfo;
import com.tcs.formsignerpro.ObjectInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.Role;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.UserRegistrationInfo;
import com.tcs.formsignerpro.exceptions.InitializationException;
import com.tcs.formsignerpro.log.LoggerClient;
import com.tcs.formsignerpro.ssfconfig.AuthenticationAndAuthorizationConfig;
import com.tcs.formsignerpro.ssfconfig.AuthorizationSchemeSetting;
import com.tcs.formsignerpro.ssfconfig.ConfigReader;
import com.tcs.formsignerpro.ssfconfig.SSFConfig;
import com.tcs.formsignerpro.ssfconfig.exceptions.ConfigFailureException;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.UserAndCredentialStoreService;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.CyclicParentException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataDeletionException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataStoreException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataUpdationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.GroupNotAuthorizedForThisDayException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchGroupException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchObjectException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchOperationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchRoleException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchUserException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NotAuthorizedForThisDayException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NotMappedToObjectOperationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.ObjectNotMappedToOperationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.RoleNotMappedToObjectOperationException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

/**
 * Instances hold only the configuration section and the two authorization flags. The logger and
 * both store accessors are static, so constructing a second instance, or calling loadConfig again,
 * replaces them for every existing instance too. No method is synchronized, and each call builds
 * its own Response, so no result state is carried from one call to the next.
 */
public class AuthorizationScheme {

	/**
	 * Authentication and authorization section of the loaded configuration, set by loadConfig. The
	 * constructor reads its logger settings, and loadConfig reads its authorization scheme
	 * settings from it.
	 */
	AuthenticationAndAuthorizationConfig objConfig;

	/**
	 * Static logger shared by all instances. The constructor creates it only after loadConfig
	 * returns. The methods log at level 3 on success and level 5 on failure, and the constructor
	 * logs its own failure at level 6.
	 */
	static LoggerClient objLogger;

	/**
	 * Static user-store accessor set by loadConfig. It serves user existence checks, user records
	 * and user-to-group membership calls: getGroupsOfUser, getUsersForGroup, assignGroupToUser and
	 * deAssignGroupToUser.
	 */
	static StoreAccessor objUserStoreAccessor;

	/**
	 * Static internal-store accessor set by loadConfig. It holds objects, operations, groups,
	 * roles, their attributes and the time-of-day policies, and almost every public method calls
	 * it.
	 */
	static StoreAccessor objInternalStoreAccessor;

	/**
	 * When true, authorize requires a role name and runs the role stage. The initializer value is
	 * only a default, because loadConfig overwrites it with the configured setting.
	 */
	private boolean bCheckRoleAuthorization = true;

	/**
	 * When true, authorize requires a group name and runs the group stage, including the group
	 * attribute check. loadConfig overwrites this default with the configured setting.
	 */
	private boolean bCheckGroupAuthorization = true;

	/**
	 * Loads the configuration and store accessors, then builds the static logger. Any exception,
	 * including InitializationException from loadConfig, is rethrown as ConfigFailureException, so
	 * a caller either gets a usable instance or gets that exception.
	 */
	public AuthorizationScheme() throws ConfigFailureException {

		try {
			// Must come first because it sets objConfig, and the next statement reads that
			// object's logger settings.
			loadConfig();
			// Reached only when loadConfig returns normally. If loadConfig throws, this line is
			// skipped and the static logger keeps whatever an earlier construction left there,
			// which on the very first construction is null.
			objLogger = new LoggerClient("Authorization Scheme ", objConfig
					.getLoggerSettings(),false);
		} catch (Exception e) {
			// On a first construction the logger does not exist yet when loadConfig fails. The
			// null test keeps the failure path from dereferencing it, and the cause still travels
			// inside the thrown exception.
			if (objLogger != null) {

				objLogger.writeToLog(e.toString(), 6);
			}
			// Wraps every construction failure in one exception type, with the original exception
			// as its cause.
			throw new ConfigFailureException(e);

		}
		// Runs only after loading and logger creation have both succeeded. The new instance is not
		// stored anywhere, so only the effect of its constructor matters.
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

		// Adds an object from the given ObjectInfo after checking that the info and its name are
		// present. DataStoreException yields DATA_STORE_ERROR with the store's own message
		// appended. DataFetchException yields DATA_FETCH_ERROR with only the code's text.
		Response objResponse = new Response();
		
		String strObjectName = null;

		try {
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
			// "".equalsIgnoreCase is true only for the empty string, so a name made of spaces
			// passes this check and reaches the store. deleteObject trims first and would reject
			// such a name.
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
			// Reached only when the store call above returns without throwing. The caller's
			// ObjectInfo was handed to the store as it was, with no copy or change made here.
			objLogger.writeToLog(
					SSFErrors.getMessage(SSFErrors.OBJECT_ADDED_SUCCESSFULLY),
					3);
			objResponse
					.setError(SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors.getMessage(SSFErrors.OBJECT_ADDED_SUCCESSFULLY));
			return objResponse;

		} catch (DataStoreException e) {
			// The exception's toString, which includes its class name, goes to the log at level 5.
			// The caller only sees the code text plus the exception's message.
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR.intValue())
					+ e.getMessage());
			return objResponse;
		} catch (DataFetchException e) {
			// Unlike the DataStoreException branch, no exception text is appended here, so the
			// caller gets only the generic DATA_FETCH_ERROR text.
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

		// Deletes an object. The recursive child list is fetched before anything is deleted, and
		// bcheckChild chooses between deleting the whole subtree and refusing.
		// NoSuchObjectException maps to OBJECT_DOES_NOT_EXIST, DataDeletionException to
		// DATA_DELETE_ERROR and DataFetchException to DATA_FETCH_ERROR, none with the exception
		// text appended.
		Response objResponse = new Response();

		try {
			// The name is trimmed only for this test, so "  " is rejected, while a name such as "
			// A " goes to the store untrimmed.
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

			// A new local list that the store fills in place, so it always starts empty for this
			// call.
			List objChildList = new ArrayList();
			// The true flag asks for all descendants, not only direct children. The list is
			// fetched on both paths: it is the set to delete when cascading, and the emptiness
			// test for CHILD_OBJECT_FOUND otherwise.
			objInternalStoreAccessor.getChildrenOfObject(strObjectName, true,
					objChildList);

			// With bcheckChild true, every listed descendant is deleted even if the caller did not
			// know the object had children.
			if (bcheckChild) {
				int iNoOfChild = objChildList.size();
				ObjectInfo objChildObject = null;
				// Descendants are deleted one by one in the order the store listed them, and the
				// named object last. If the store returns B, C and D for A, four deletions run
				// with A last. A throw partway returns that exception's code, and the deletions
				// already done are not reversed here.
				for (int i = 0; i < iNoOfChild; i++) {
					objChildObject = (ObjectInfo) objChildList.get(i);
					// Each child is deleted by name alone, so the cast above relies on the store
					// filling the list with ObjectInfo entries.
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

				// On the non-cascading path any descendant blocks the delete. The call logs at
				// level 3 and returns CHILD_OBJECT_FOUND, leaving the object and its subtree in
				// place.
				if (objChildList != null) {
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
						// Only an object with an empty child list reaches this delete on the
						// non-cascading path.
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
			// Shared exit for the non-cascading path, whose two branches set the response without
			// returning themselves.
			return objResponse;
		} catch (NoSuchObjectException e) {
			// May come from the child lookup or from any delete call. In every case
			// OBJECT_DOES_NOT_EXIST is returned, without saying which name was missing.
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;

		} catch (DataDeletionException e) {
			// Raised by a delete call. On the cascading path, the deletions finished before this
			// one stay done.
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_DELETE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_DELETE_ERROR));
			return objResponse;
		} catch (DataFetchException e) {
			// Most likely from the child lookup, which runs before any delete. It stops the method
			// before anything is removed only when raised by that first call.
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

		// Appends every stored object to the end of the caller's list and reports the result. The
		// caller's list is never cleared, so a reused list keeps its old entries ahead of the new
		// ones.
		Response objResponse = new Response();

		List objTempObjectsList = null;

		// A null output list is rejected before any store access and outside the try block. The
		// response message carries the ' Output objects list' suffix that the log line leaves out.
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

		// Only the store call and the copy are inside the try, because only they can raise
		// DataFetchException.
		try {
			// The store returns its own list, which is copied element by element, so the caller's
			// list object stays the one the caller passed in.
			objTempObjectsList = objInternalStoreAccessor.getAllObjects();
			// Null and empty results are treated alike: both return NO_OBJECTS_FOUND, logged at
			// error level 5, and the caller's list is left untouched.
			if ((objTempObjectsList == null) || (objTempObjectsList.size() == 0)) {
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
				// Index-based copy that keeps the store's order. A store list of three objects
				// grows the caller's list by exactly three, and the elements themselves are the
				// same references.
				int iSize = objTempObjectsList.size();
				for (int i = 0; i < iSize; i++) {
					objObjectsList.add(objTempObjectsList.get(i));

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
		// Adds an operation by name alone; pairing it with objects happens separately through
		// addOperationForObject. Only null or exactly empty names are rejected, so "  " reaches
		// the store.
		Response objResponse = new Response();

		try {
			// Same exact-empty test as addObject, so a name of only spaces passes through.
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
			// The store alone decides whether the name can be added. A DataStoreException's
			// message is appended to DATA_STORE_ERROR's text, while a DataFetchException gives
			// only the code's text.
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
			// The caller sees the store's reason here because e.getMessage() is appended to the
			// message.
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR.intValue())
					+ e.getMessage());
			return objResponse;
		} catch (DataFetchException e) {
			// Declared by the store call, but reported without the exception's message.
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
		// Deletes an operation by name. NoSuchOperationException maps to OPERATION_DOES_NOT_EXIST
		// and DataDeletionException to DATA_DELETE_ERROR, and neither message carries the
		// exception text.
		Response objResponse = new Response();

		try {
			// Rejects null and exactly empty names only; blank names go to the store.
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
			// A single store call both finds and removes the operation, so the not-found case
			// arrives only as NoSuchOperationException.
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
			// Logged at level 5 and reported with only the code's own text.
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;

		} catch (DataDeletionException e) {
			// Unlike deleteOperationOfObject, the store's message is not appended here.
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
		// Detaches one operation from one object by calling deleteOperationForObject. The object
		// name is checked before the operation name, so when both are empty the response names the
		// object. A DataDeletionException's message is appended to DATA_DELETE_ERROR's text.
		Response objResponse = new Response();

		try {
			// Exact-empty test, the same rule as in addOperationForObject, so both sides accept
			// the same names.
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
			// Reached only when the object name passed, so at most one input error is reported per
			// call.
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
			// The store gets both names in one call, and the exception it raises decides the code:
			// a missing operation, a missing object or a deletion failure.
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
			// Checked before NoSuchObjectException, but the order of catch clauses matters only
			// when one exception type extends another.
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
			// Here the store's message is appended, unlike in deleteOperation, giving the caller
			// the store's reason.
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.DATA_DELETE_ERROR.longValue());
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

		// Mirrors getAllObjects for operations. A null output list is rejected outside the try,
		// then the store's list is copied onto the end of the caller's list. Null or empty results
		// return NO_OPERATIONS_FOUND and leave the list unchanged.
		Response objResponse = new Response();

		List objTempList = null;

		// Checked before any store access, so a null list never causes a fetch.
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
			// The store builds and returns a separate list, and the caller's list receives copies
			// of its references.
			objTempList = objInternalStoreAccessor.getAllOperations();
			// Empty and null give the same NO_OPERATIONS_FOUND code, logged at level 5 like other
			// failures.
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
				// Keeps the store's order. A result of three operations adds exactly three entries
				// after whatever the caller's list already held.
				int iSize = objTempList.size();
				for (int i = 0; i < iSize; i++) {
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
		// Links an operation to an object. Both names must be non-null and not exactly empty, and
		// the object is checked first. Missing object and missing operation have their own codes,
		// and a DataStoreException's message is appended to DATA_STORE_ERROR's text. On success
		// the response reuses OPERATION_ADDED_SUCCESSFULLY, the same text addOperation reports.
		Response objResponse = new Response();

		try {
			
			// Null and exact-empty test only, consistent with deleteOperationOfObject on the
			// removal side.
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
			// This method has no throws clause, so every checked exception this call declares must
			// be caught below. If the accessor method gains a checked exception, a matching catch
			// has to be added here.
			objInternalStoreAccessor.addOperationForObject(strObjectName,
					strOperationName);

			objLogger
					.writeToLog(
							SSFErrors.getMessage(SSFErrors.OPERATION_ADDED_SUCCESSFULLY),
							3);
			objResponse
					.setError(
							SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OPERATION_ADDED_SUCCESSFULLY));
			return objResponse;

		} catch (DataStoreException e) {
			// DATA_STORE_ERROR with the store's message appended, so the caller sees why the link
			// was refused.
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
			// The operation name was not found by the store; the object name may or may not exist.
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.OPERATION_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;

		} catch (NoSuchObjectException e) {
			// The object name was not found by the store.
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(
							SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} 

	}



	/**
	 * Grants a role one operation on one object. Role, object and operation names are checked in
	 * that order, and null or exactly empty names are rejected. Missing role, object or operation
	 * map to their DOES_NOT_EXIST codes, NoSuchEntryException to
	 * OPERATION_NOT_SUPPORTED_BY_OBJECT, DataStoreException to DATA_STORE_ERROR and
	 * DataFetchException to DATA_FETCH_ERROR.
	 */
	public Response assignObjOprToRole(String strRoleName,
			String strObjectName, String strOperationName) {

		Response objResponse = new Response();

		try {

			// The first failing check decides the message, so a call with all three names empty is
			// reported as a bad role name.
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

			// With no throws clause on this method, each checked exception the accessor declares
			// must be one of the six caught below.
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
			// ROLE_DOES_NOT_EXIST with only the code's text. Unlike authorize's role check, no
			// registration id is involved.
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
			// A missing entry is reported as the object not supporting the operation. The
			// de-assign methods report the same exception type as NO_MATCHING_ENTRIES_FOUND.
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
			return objResponse;
		} catch (DataStoreException objExp) {
			// No store message is appended here, unlike addOperationForObject's DATA_STORE_ERROR
			// branch.
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR));
			return objResponse;
		} catch (DataFetchException objExp) {
			// Declared by the store call; reported with the generic fetch text only.
			objLogger.writeToLog(objExp.toString(),5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}

	}

	/**
	 * Revokes a role's grant of one operation on one object, with the same three name checks in
	 * the same order as assignObjOprToRole. NoSuchEntryException becomes NO_MATCHING_ENTRIES_FOUND
	 * with the store's message appended.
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

			// One store call identifies the grant by role, object and operation together, and its
			// exceptions are mapped below.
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
			// DATA_DELETE_ERROR with only the code's text.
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
			// Only this catch in the method appends the exception's message, giving the store's
			// detail on what was not matched.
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
	 * Appends the objects linked to a role onto the caller's list. The role name is checked before
	 * the output list. An unknown role gives ROLE_DOES_NOT_EXIST and a null or empty store result
	 * gives NO_OBJECTS_FOUND, and in both cases the caller's list stays as it was.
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

			// Checked after the role name, so with both inputs bad the response names the role.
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

			// The store returns its own list. Copying below keeps the two list objects separate,
			// although they share element references.
			objTempObjectsList = objInternalStoreAccessor
					.getObjectsForRole(strRoleName);

			// Logged at level 5 although nothing failed in the store; callers tell it apart from
			// errors only by the code.
			if (objTempObjectsList == null || objTempObjectsList.size() == 0) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.NO_OBJECTS_FOUND),5);
				objResponse.setError(SSFErrors.NO_OBJECTS_FOUND.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.NO_OBJECTS_FOUND));
				return objResponse;
			}

			// Preserves the store's order and adds after any existing entries in the caller's
			// list.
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
	 * Appends the operations linked to an object onto the caller's list. An unknown object gives
	 * OBJECT_DOES_NOT_EXIST and a null or empty result gives NO_OPERATIONS_FOUND, both leaving the
	 * list unchanged.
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

			// A null list is reported after the object name check, with the ' output operation
			// list ' suffix.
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
			
			// The store returns a separate list, copied below in order.
			objTempOprList = objInternalStoreAccessor
					.getOperationsForObject(strObjectName);

			// No operations linked to the object and an object the store knows nothing about are
			// reported differently: the first here, the second by the NoSuchObjectException catch.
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
	 * Group counterpart of assignObjOprToRole. It checks group, object and operation names in that
	 * order, then asks the store to grant the group the operation on the object. A missing group
	 * maps to GROUP_DOES_NOT_EXIST, and the other exceptions map exactly as in the role method,
	 * NoSuchEntryException included.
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

			// Grants are stored per group. Attribute conditions on the same group, object and
			// operation are added separately through assignAuthAttrToGroup and read back by
			// authorize through getAuthAttrOfGroup.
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
			// Same mapping as the role version: a missing entry becomes
			// OPERATION_NOT_SUPPORTED_BY_OBJECT.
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

  /*
   * Authorization operations on groups, objects and operations; every call
   * returns a Response carrying an error code and a message.
   */

  //Define logger object that would be used to log messages to log file


  //Public API Methods

  public Response deAssignObjOprToGroup (String strGroupName, String strObjectName, String strOperationName) {
    // Revokes a group's grant of one operation on one object. Only the three validation failures
    // return early; the success path and every catch fall through to the single return at the end.
    Response objResponse = new Response ();
    try {
      if (strGroupName == null || "".equalsIgnoreCase (strGroupName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ");
        return objResponse;
      }

      if (strObjectName == null || "".equalsIgnoreCase (strObjectName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Object Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Object Name ");
        return objResponse;
      }

      if (strOperationName == null || "".equalsIgnoreCase (strOperationName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Operation Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Operation Name ");
        return objResponse;
      }

      // NoSuchEntryException from this call becomes NO_MATCHING_ENTRIES_FOUND with the store's
      // text appended, as in deAssignObjOprToRole.
      objInternalStoreAccessor.deAssignObjOprToGroup (strGroupName, strObjectName, strOperationName);

      objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.OBJECT_AND_OPERATION_DELETED_FOR_GROUP), 3);
      objResponse.setError (SSFErrors.SUCCESS.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OBJECT_AND_OPERATION_DELETED_FOR_GROUP));
    } catch (DataDeletionException dbe) {
      objLogger.writeToLog (dbe.toString (), 5);
      objResponse.setError (SSFErrors.DATA_DELETE_ERROR.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.DATA_DELETE_ERROR));
    } catch (NoSuchGroupException nsge) {
      objLogger.writeToLog (nsge.toString (), 5);
      objResponse.setError (SSFErrors.GROUP_DOES_NOT_EXIST.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.GROUP_DOES_NOT_EXIST));
    } catch (NoSuchObjectException nsoe) {
      objLogger.writeToLog (nsoe.toString (), 5);
      objResponse.setError (SSFErrors.OBJECT_DOES_NOT_EXIST.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OBJECT_DOES_NOT_EXIST));
    } catch (NoSuchOperationException nsoe) {
      objLogger.writeToLog (nsoe.toString (), 5);
      objResponse.setError (SSFErrors.OPERATION_DOES_NOT_EXIST.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OPERATION_DOES_NOT_EXIST));
    } catch (NoSuchEntryException nsee) {
      // The only catch here whose message carries the exception text.
      objLogger.writeToLog (nsee.toString (), 5);
      objResponse.setError (SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue ()) + nsee.getMessage ());
    }
    // Common exit for success and all five mapped exceptions.
    return objResponse;
  }

  /**
   * Appends the objects granted to a group onto the caller's list. Both the found and not-found
   * outcomes share the return at the end, and a missing group gives GROUP_DOES_NOT_EXIST.
   */
  public Response getObjectsSupportedByGroup (String strGroupName, List objObjectList) {
    Response objResponse = new Response ();
    List objTempObjectsList = null;
    try {
      if (strGroupName == null || "".equalsIgnoreCase (strGroupName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ");
        return objResponse;
      }

      if (objObjectList == null) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT), 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + "output object list");
        return objResponse;
      }

      // The store returns a separate list; null and empty both mean NO_OBJECTS_FOUND.
      objTempObjectsList = objInternalStoreAccessor.getObjectsForGroup (strGroupName);
      if (objTempObjectsList == null || objTempObjectsList.size () == 0) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.NO_OBJECTS_FOUND), 5);
        objResponse.setError (SSFErrors.NO_OBJECTS_FOUND.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.NO_OBJECTS_FOUND));
      } else {
        // Index copy in store order, appended after any existing entries.
        int iSize = objTempObjectsList.size();
        for (int i=0; i<iSize; i++) {
            objObjectList.add (objTempObjectsList.get (i));
        }
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.OBJECTS_FETCHED_SUCCESSFULLY), 3);
        objResponse.setError (SSFErrors.SUCCESS.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OBJECTS_FETCHED_SUCCESSFULLY));
      }
   }catch (NoSuchGroupException nsge) {
      objLogger.writeToLog (nsge.toString (), 5);
      objResponse.setError (SSFErrors.GROUP_DOES_NOT_EXIST.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.GROUP_DOES_NOT_EXIST));
    }  catch (DataFetchException dfe) {
      objLogger.writeToLog (dfe.toString (), 5);
      objResponse.setError (SSFErrors.DATA_FETCH_ERROR.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.DATA_FETCH_ERROR));
    }
    // Reached by the found path, the not-found path and both catches; only validation failures
    // return earlier.
    return objResponse;
  }

  /**
   * Lists a user's groups using only the user-store accessor. Existence is checked first, then
   * memberships are fetched and appended to the caller's list. The registration id must be
   * non-null and not exactly empty.
   */
  public Response getGroupsOfUser (String strRegistrationId, List objGroupsList) {
    Response objResponse = new Response ();
    List objList = null;
    try {
      if (strRegistrationId == null || "".equalsIgnoreCase (strRegistrationId)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Registration Id ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Registration Id ");
        return objResponse;
      }

      if (objGroupsList == null) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT), 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " output group list");
        return objResponse;
      }

      // A missing user is raised as NoSuchUserException here, so the catch below turns it into
      // USER_DOES_NOT_EXIST without any membership fetch.
      if (!objUserStoreAccessor.checkIfUserExists (strRegistrationId))
        throw new NoSuchUserException ();

      // authorize casts this same call's entries to GroupInfo. Here they are copied without a
      // cast, so the caller's list receives those objects unchanged.
      objList = objUserStoreAccessor.getGroupsOfUser (strRegistrationId);

      // A user with no groups gives NO_GROUPS_FOUND, logged at level 5, and the caller's list is
      // unchanged.
      if (objList == null || objList.size () == 0) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.NO_GROUPS_FOUND), 5);
        objResponse.setError (SSFErrors.NO_GROUPS_FOUND.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.NO_GROUPS_FOUND));
      } else {
        int iSize = objList.size ();
        for (int i=0; i<iSize; i++) {
          objGroupsList.add (objList.get (i));
        }
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.GROUPS_FETCHED_SUCCESSFULLY), 3);
        objResponse.setError (SSFErrors.SUCCESS.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.GROUPS_FETCHED_SUCCESSFULLY));
      }
    } catch (NoSuchUserException nsue) {
      objLogger.writeToLog (nsue.toString (), 5);
      objResponse.setError (SSFErrors.USER_DOES_NOT_EXIST.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.USER_DOES_NOT_EXIST));
    } catch (DataFetchException dfe) {
      objLogger.writeToLog (dfe.toString (), 5);
      objResponse.setError (SSFErrors.DATA_FETCH_ERROR.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.DATA_FETCH_ERROR));
    }
    return objResponse;
  }

  /**
   * Renames an object by sending the store a fresh ObjectInfo that carries only the new name, with
   * the selector "Name" telling updateObjectInfo which field to change. updateParentObject uses
   * the same call with "ParentObject". Blank names that are not exactly empty pass validation.
   */
  public Response updateObjectName (String strOldObjName, String strNewObjName) {
    Response objResponse = new Response ();
    try {
      if (strOldObjName == null || "".equalsIgnoreCase (strOldObjName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Object Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Object Name ");
        return objResponse;
      }

      // The log and message add " new " so the caller can tell a bad new name from a bad old one.
      if (strNewObjName == null || "".equalsIgnoreCase (strNewObjName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " new " + " Object Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " new " + " Object Name ");
        return objResponse;
      }

      // Only the name is set on this carrier; its other fields keep ObjectInfo's defaults.
      ObjectInfo objNewObjectInfo = new ObjectInfo ();
      objNewObjectInfo.setObjectName (strNewObjName);
      // The old name identifies the object to change, and the carrier plus the selector string
      // describe the change.
      objInternalStoreAccessor.updateObjectInfo (strOldObjName,objNewObjectInfo,"Name");

      objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.OBJECT_UPDATED_SUCCESSFULLY), 3);
      objResponse.setError (SSFErrors.SUCCESS.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OBJECT_UPDATED_SUCCESSFULLY));
    } catch (NoSuchObjectException nsoe) {
      objLogger.writeToLog (nsoe.toString (), 5);
      objResponse.setError (SSFErrors.OBJECT_DOES_NOT_EXIST.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OBJECT_DOES_NOT_EXIST));
    } catch (CyclicParentException cpe) {
      // Caught because the shared updateObjectInfo call declares it. A rename that raises it is
      // reported as ERROR_CYCLIC_PARENT_OBJECT, the same code a parent change gets.
      objLogger.writeToLog (cpe.toString (), 5);
      objResponse.setError (SSFErrors.ERROR_CYCLIC_PARENT_OBJECT.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.ERROR_CYCLIC_PARENT_OBJECT));
    } catch (DataUpdationException due) {
      objLogger.writeToLog (due.toString (), 5);
      objResponse.setError (SSFErrors.DATA_UPDATE_ERROR.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.DATA_UPDATE_ERROR.intValue ()) + due.getMessage ());
    }
    return objResponse;
  }

  /**
   * Renames an operation through a single store call taking the old and new names. Both names are
   * tested only against null and exact emptiness.
   */
  public Response updateOperationName (String strOldOprName, String strNewOprName) {
    Response objResponse = new Response ();
    try {
      if (strOldOprName == null || "".equalsIgnoreCase (strOldOprName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Operation Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Operation Name ");
        return objResponse;
      }

      // Logs and reports the same ' Operation Name ' suffix as the old-name check, so the message
      // alone does not say which of the two names was rejected.
      if (strNewOprName == null || "".equalsIgnoreCase (strNewOprName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Operation Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Operation Name ");
        return objResponse;
      }

      // The store raises NoSuchOperationException when the old name is unknown, mapped to
      // OPERATION_DOES_NOT_EXIST, and DataUpdationException for other failures, with its message
      // appended.
      objInternalStoreAccessor.updateOperationInfo (strOldOprName, strNewOprName);

      objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.OPERATION_UPDATED_SUCCESSFULLY), 3);
      objResponse.setError (SSFErrors.SUCCESS.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OPERATION_UPDATED_SUCCESSFULLY));
    } catch (NoSuchOperationException nsoe) {
      objLogger.writeToLog (nsoe.toString (), 5);
      objResponse.setError (SSFErrors.OPERATION_DOES_NOT_EXIST.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OPERATION_DOES_NOT_EXIST));
    } catch (DataUpdationException due) {
      objLogger.writeToLog (due.toString (), 5);
      objResponse.setError (SSFErrors.DATA_UPDATE_ERROR.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.DATA_UPDATE_ERROR.intValue ()) + due.getMessage ());
    }
    return objResponse;
  }

  /**
   * Adds a group from a GroupInfo whose name must not be empty after trimming. The store call can
   * raise CyclicParentException, mapped to ERROR_CYCLIC_PARENT_GROUP, or DataStoreException,
   * mapped to DATA_STORE_ERROR with the store's message appended.
   */
  public Response addGroup (GroupInfo objGroupInfo) {
    Response objResponse = new Response ();
    try {
      if (objGroupInfo == null) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Info ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Info ");
        return objResponse;
      }
      // Trimmed test, so a name of spaces is rejected here, unlike addObject.
      if (objGroupInfo.getGroupName () == null || objGroupInfo.getGroupName ().trim ().equals ("")) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ");
        return objResponse;
      }
      // The whole caller-supplied GroupInfo goes to the store unchanged, so any other fields set
      // on it are passed along as well.
      objInternalStoreAccessor.addGroup (objGroupInfo);
      // The log records the generic SUCCESS text, while the response carries
      // GROUP_ADDED_SUCCESSFULLY.
      objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.SUCCESS), 3);
      objResponse.setError (SSFErrors.SUCCESS.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.GROUP_ADDED_SUCCESSFULLY));
    } catch (CyclicParentException cpe) {
      // CyclicParentException arrives before any generic store error is considered and gets its
      // own code.
      objLogger.writeToLog (cpe.toString (), 5);
      objResponse.setError (SSFErrors.ERROR_CYCLIC_PARENT_GROUP.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.ERROR_CYCLIC_PARENT_GROUP));
    } catch (DataStoreException dse) {
      objLogger.writeToLog (dse.toString (), 5);
      objResponse.setError (SSFErrors.DATA_STORE_ERROR.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.DATA_STORE_ERROR.intValue ())+dse.getMessage ());
    }
    return objResponse;
  }

	/*
	 * Group-handling operations: deleting groups, listing groups, assigning and
	 * de-assigning users to groups, and renaming groups or changing their parent.
	 * Log levels passed to the logger: 3 for information, 5 for errors.
	 */

	/** Sets the given group's parent. */
	public Response updateParentGroup(String strGroupName, String strParentGroupName) {
		// Moves a group under another by sending updateGroupInfo a GroupInfo whose name field
		// holds the new parent's name, with the selector "ParentGroup". Both names are trimmed for
		// the emptiness tests only. The store call may raise CyclicParentException, which maps to
		// ERROR_CYCLIC_PARENT_GROUP.
		Response objResponse = new Response();
		try {
			// Trimmed test: "  " is rejected, while " Sales " goes to the store untrimmed.
			if (strGroupName == null || strGroupName.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Group Name ");
				return objResponse;
			}

			// Reuses the ' Group Name ' suffix of the first check, so the response alone does not
			// show whether the group or the parent was rejected.
			if (strParentGroupName == null || strParentGroupName.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Group Name ");
				return objResponse;
			}

			// In this carrier the group name field means the parent's name; the group being moved
			// is identified by the first argument.
			GroupInfo objGroupInfo = new GroupInfo();
			objGroupInfo.setGroupName(strParentGroupName);
			// The selector string makes updateGroupInfo change the parent link rather than the
			// name; updateGroupName sends "Name" instead.
			objInternalStoreAccessor.updateGroupInfo(strGroupName, objGroupInfo, "ParentGroup");
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS), 3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_UPDATED_SUCCESSFULLY));
			return objResponse;
		} catch (NoSuchGroupException objNoSuchGroupException) {
			objLogger.writeToLog(objNoSuchGroupException.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		} catch (CyclicParentException objCyclicParentException) {
			objLogger.writeToLog(objCyclicParentException.toString(), 5);
			objResponse.setError(SSFErrors.ERROR_CYCLIC_PARENT_GROUP.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ERROR_CYCLIC_PARENT_GROUP));
			return objResponse;
		} catch (DataUpdationException objDataUpdationException) {
			objLogger.writeToLog(objDataUpdationException.toString(), 5);
			// Unlike updateGroupName, the DataUpdationException's message is not appended here.
			objResponse.setError(SSFErrors.DATA_UPDATE_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_UPDATE_ERROR));
			return objResponse;
		}
	}

	/** Renames a group. */
	public Response updateGroupName(String strGroupName, String strNewGroupName) {
		// Renames a group through the same updateGroupInfo call with the selector "Name", the
		// carrier holding the new name. A DataUpdationException's own message is appended to
		// DATA_UPDATE_ERROR's text.
		Response objResponse = new Response();
		try {
			if (strGroupName == null || strGroupName.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Group Name ");
				return objResponse;
			}

			if (strNewGroupName == null || strNewGroupName.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Group Name ");
				return objResponse;
			}

			// The carrier holds only the new name; the group to rename is identified by
			// strGroupName.
			GroupInfo objGroupInfo = new GroupInfo();
			objGroupInfo.setGroupName(strNewGroupName);
			// The store may raise CyclicParentException even for a rename, because the call is
			// shared with the parent update; it maps to ERROR_CYCLIC_PARENT_GROUP.
			objInternalStoreAccessor.updateGroupInfo(strGroupName, objGroupInfo, "Name");
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.GROUP_UPDATED_SUCCESSFULLY), 3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_UPDATED_SUCCESSFULLY));
			return objResponse;
		} catch (NoSuchGroupException objNoSuchGroupException) {
			objLogger.writeToLog(objNoSuchGroupException.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		} catch (CyclicParentException objCyclicParentException) {
			objLogger.writeToLog(objCyclicParentException.toString(), 5);
			objResponse.setError(SSFErrors.ERROR_CYCLIC_PARENT_GROUP.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ERROR_CYCLIC_PARENT_GROUP));
			return objResponse;
		} catch (DataUpdationException objDataUpdationException) {
			objLogger.writeToLog(objDataUpdationException.toString(), 5);
			objResponse.setError(SSFErrors.DATA_UPDATE_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_UPDATE_ERROR.intValue())
					+ objDataUpdationException.getMessage());
			return objResponse;
		}
	}

	/** De-assigns the given user from the given group. */
	public Response deAssignUserFromGroup(String strRegistrationId, String strGroupName) {
		// Removes a user's membership in a group. It checks the group name before the registration
		// id, confirms the user in the user store and the group in the internal store, then passes
		// both the group name and its numeric id to the user store's deAssignGroupToUser.
		Response objResponse = new Response();
		// Placeholder until the group lookup below; any value below zero from that lookup stops
		// the method.
		long lGroupId = 0L;
		try {
			// The group is validated before the user although the user comes first in the
			// signature, so with both blank the response names the group.
			if (strGroupName == null || strGroupName.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Group Name ");
				return objResponse;
			}

			if (strRegistrationId == null || strRegistrationId.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Registration Id ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Registration Id ");
				return objResponse;
			}

			// The user is checked before the group lookup, so a call naming a missing user and a
			// missing group reports USER_DOES_NOT_EXIST.
			if (!objUserStoreAccessor.checkIfUserExists(strRegistrationId)) {
				throw new NoSuchUserException();
			}
			// checkIfGroupExists returns the group's id, where a negative value means absent and
			// zero counts as present. For example, -1 throws NoSuchGroupException below, while 0
			// or 7 go on to the de-assign call.
			lGroupId = objInternalStoreAccessor.checkIfGroupExists(strGroupName);
			if (0L > lGroupId) {
				throw new NoSuchGroupException();
			}
			// Both the name and the id fetched above are passed, so the user store receives the
			// internal store's id for that name.
			objUserStoreAccessor.deAssignGroupToUser(strRegistrationId, strGroupName, lGroupId);
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.USER_DEASSIGNED_FROM_GROUP),
					3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USER_DEASSIGNED_FROM_GROUP));
			return objResponse;
		} catch (NoSuchUserException objNoSuchUserException) {
			objLogger.writeToLog(objNoSuchUserException.toString(), 5);
			objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchGroupException objNoSuchGroupException) {
			objLogger.writeToLog(objNoSuchGroupException.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchEntryException objNoSuchEntryException) {
			objLogger.writeToLog(objNoSuchEntryException.toString(), 5);
			// NoSuchEntryException gives NO_MATCHING_ENTRIES_FOUND with only the code's text, not
			// the store's message.
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND));
			return objResponse;
		} catch (DataFetchException objDataFetchException) {
			objLogger.writeToLog(objDataFetchException.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
					+ objDataFetchException.getMessage());
			return objResponse;
		}
	}

	/** Assigns the given user to the given group. */
	public Response assignUserToGroup(String strRegistrationId, String strGroupName) {
		// Adds a user to a group with the same checks and id lookup as deAssignUserFromGroup, then
		// calls assignGroupToUser on the user store. DataStoreException maps to DATA_STORE_ERROR
		// without the store's message.
		Response objResponse = new Response();
		long lGroupId = 0L;
		try {
			if (strGroupName == null || strGroupName.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Group Name ");
				return objResponse;
			}

			if (strRegistrationId == null || strRegistrationId.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Registration Id ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Registration Id ");
				return objResponse;
			}

			// The user must exist in the user store before the group is looked up in the internal
			// store.
			if (!objUserStoreAccessor.checkIfUserExists(strRegistrationId)) {
				throw new NoSuchUserException();
			}
			// Negative means the group is absent; zero and positive ids are accepted and passed
			// on.
			lGroupId = objInternalStoreAccessor.checkIfGroupExists(strGroupName);
			if (0L > lGroupId) {
				throw new NoSuchGroupException();
			}
			// Membership is written to the user store, keyed by registration id, with the group's
			// name and its internal id.
			objUserStoreAccessor.assignGroupToUser(strRegistrationId, strGroupName, lGroupId);
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.GROUP_ASSIGNED_TO_USER),
					3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_ASSIGNED_TO_USER));
			return objResponse;
		} catch (NoSuchUserException objNoSuchUserException) {
			objLogger.writeToLog(objNoSuchUserException.toString(), 5);
			objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchGroupException objNoSuchGroupException) {
			objLogger.writeToLog(objNoSuchGroupException.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		} catch (DataStoreException objDataStoreException) {
			objLogger.writeToLog(objDataStoreException.toString(), 5);
			// Reported with only the generic store text.
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_STORE_ERROR));
			return objResponse;
		} catch (DataFetchException objDataFetchException) {
			objLogger.writeToLog(objDataFetchException.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}
	}

	/** Fills the given list with all groups. */
	public Response getAllGroups(List objGroupList) {
		// The store fills the caller's list directly instead of returning a list to copy, so the
		// emptiness test after the call counts whatever the list held beforehand. Pass an empty
		// list: one that already holds a group reports success even if the store adds nothing.
		Response objResponse = new Response();
		if (objGroupList == null) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT),
					5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
				+ " Output group list");
			return objResponse;
		}

		try {
			// Filled in place, so on success the caller's list itself holds the groups, appended
			// after any prior contents.
			objInternalStoreAccessor.getAllGroups(objGroupList);
			// The decision rests on the caller's list size after the store call, not on what the
			// store added.
			if (objGroupList == null || objGroupList.size() == 0) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_GROUPS_FOUND), 5);
				objResponse.setError(SSFErrors.NO_GROUPS_FOUND.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_GROUPS_FOUND));
			} else {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.GROUPS_FETCHED_SUCCESSFULLY),
						3);
				objResponse.setError(SSFErrors.SUCCESS.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUPS_FETCHED_SUCCESSFULLY));
			}
		} catch (DataFetchException objDataFetchException) {
			objLogger.writeToLog(objDataFetchException.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
		}
		return objResponse;
	}

	/** Deletes the given group; with bcheckChild set, also deletes all its child groups. */
	public Response deleteGroup(String strGroupName, boolean bcheckChild) {
		// Deletes a group, trimming the name for the emptiness test. All descendants are fetched
		// first through getChildrenOfGroup with the recursive flag. Without bcheckChild any
		// descendant blocks the delete with CHILD_GROUP_FOUND; with it, every listed group is
		// deleted before the named one.
		Response objResponse = new Response();
		try {
			if (strGroupName == null || strGroupName.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Group Name ");
				return objResponse;
			}

			// Fresh local list, so its size reflects only what the store returned for this group.
			List objChildList = new ArrayList();
			// Fetched on both paths, before any deletion, and raises NoSuchGroupException for the
			// catch below if the store does not know the group.
			objInternalStoreAccessor.getChildrenOfGroup(strGroupName, true, objChildList);
			// The non-cascading path refuses whenever any descendant exists, logging at level 3,
			// and deletes nothing.
			if (!bcheckChild) {
				if (objChildList != null && objChildList.size() > 0) {
					objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.CHILD_GROUP_FOUND),
							3);
					objResponse.setError(SSFErrors.CHILD_GROUP_FOUND.longValue());
					objResponse.setMessage(SSFErrors.getMessage(SSFErrors.CHILD_GROUP_FOUND));
					return objResponse;
				} else {
					objInternalStoreAccessor.deleteGroup(strGroupName);
					objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.GROUP_DELETED_SUCCESSFULLY),
							3);
					objResponse.setError(SSFErrors.SUCCESS.longValue());
					objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DELETED_SUCCESSFULLY));
					return objResponse;
				}
			} else {
				// Deletions run in the store's list order with the named group last. A failure
				// partway leaves the groups already deleted removed and returns that failure's
				// code.
				int iNoOfChild = objChildList.size();
				for (int iCount = 0; iCount < iNoOfChild; iCount++) {
					// The cast relies on the store filling the list with GroupInfo entries; each
					// is deleted by its name alone.
					GroupInfo objChildGroup = (GroupInfo) objChildList.get(iCount);
					objInternalStoreAccessor.deleteGroup(objChildGroup.getGroupName());
				}

				// Deleted last, after every descendant the store listed.
				objInternalStoreAccessor.deleteGroup(strGroupName);
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.GROUP_DELETED_SUCCESSFULLY),
						3);
				objResponse.setError(SSFErrors.SUCCESS.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DELETED_SUCCESSFULLY));
				return objResponse;
			}
		} catch (NoSuchGroupException objNoSuchGroupException) {
			objLogger.writeToLog(objNoSuchGroupException.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		} catch (DataDeletionException objDataDeletionException) {
			objLogger.writeToLog(objDataDeletionException.toString(), 5);
			objResponse.setError(SSFErrors.DATA_DELETE_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_DELETE_ERROR));
			return objResponse;
		} catch (DataFetchException objDataFetchException) {
			objLogger.writeToLog(objDataFetchException.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}
	}


	
	
	
	/******************* GETTING USERS OR PARENTS OR CHILDREN OF GROUP ******************/
	
	/**
	 * This method returns the user list in the required group.
	 * 
	 * @param strGroupName - Name of the group
	 * @param objUserNameList - List to contain the names of the users in the group
	 * @return - Response object returned.
	 */
	public Response getUsersOfGroup(String strGroupName, List objUserNameList) {
		// Lists a group's users. The group is confirmed through the internal store, then its users
		// are fetched from the user store by name and appended to the caller's list. The group
		// name is trimmed for the emptiness test only.
		Response objResponse = new Response();
		
		List objUsersList = null;
		
		try {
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
			
			// A negative id means the group does not exist, as in the membership methods. The id
			// itself is not used further, because getUsersForGroup takes the name.
			long lGroupId = objInternalStoreAccessor.checkIfGroupExists(strGroupName);
			if (lGroupId < 0) {
				// Group does not exist
				throw new NoSuchGroupException();
			}
				
			// The user store answers by group name, so the name must match between the two stores
			// for this to return anything.
			objUsersList = objUserStoreAccessor.getUsersForGroup(strGroupName);
			
			if (objUsersList == null || objUsersList.size() == 0) {
				// No users found
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_USERS_FOUND), 5);
				objResponse.setError(SSFErrors.NO_USERS_FOUND.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_USERS_FOUND));
				return objResponse;
			}
				
			// Copied in store order after any existing entries of the caller's list.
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
			// DATA_FETCH_ERROR's text carries the exception message, whichever of the two stores
			// raised it.
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue()) + e.getMessage());
			return objResponse;
		}
	}
	
	/******************* GETTING USERS OR PARENTS OR CHILDREN OF GROUP ******************/
	
	
	/**
	 * This method retrieves the configuration from the file or the XML string set in SSFConfig and 
	 * initializes the data members of this class
	 * 
	 * @throws InitializationException  Error while reading the configuration. 
	 * Check the configuration file as per instructions. 
	 */
	public void loadConfig() throws InitializationException {
		// Reads the configuration, takes both store accessors from a new
		// UserAndCredentialStoreService, and reads the two authorization flags. Every exception,
		// including the InitializationExceptions thrown in this method, leaves as an
		// InitializationException wrapping the original, so the store-specific text becomes the
		// cause's message.
		try {
			// SSFConfig chooses the source: a file at the configured location when isConfigAsFile
			// is true, otherwise the configured XML string.
			SSFConfig objConf = SSFConfig.isConfigAsFile() ? ConfigReader.readConfig(SSFConfig.getConfigFileLocation()) : ConfigReader.readConfigFromXMLString(SSFConfig.getConfigString());
			// Kept on the instance; the constructor reads its logger settings right after this
			// method returns.
			objConfig = objConf.getAuthenticationAndAuthorizationConfig();
			// A new service per load, so every call to loadConfig obtains accessors afresh.
			UserAndCredentialStoreService objUCS = new UserAndCredentialStoreService();
			if (objUCS == null) {		
				throw new InitializationException("Unable to access the store. " +
						"Check the store settings.");
			}
			// Assigned to the static field at once, so if a later step fails, the static fields
			// may already hold values from this attempt even though the call throws.
			objUserStoreAccessor = objUCS.getUserInfoStoreAccessor();
			if (objUserStoreAccessor == null) {
				throw new InitializationException("Unable to access the user store. " +
						"Check the store settings.");
			}
			
			// Same pattern for the internal store; both accessors must be non-null for loading to
			// succeed.
			objInternalStoreAccessor = objUCS.getInternalDBAccessor();
			
			if (objInternalStoreAccessor == null) {
				throw new InitializationException("Unable to access the internal store. " +
						"Check the store settings.");
			}
			
			// Drops the local reference to the service once both accessors are held; the accessors
			// stay reachable through the static fields.
			objUCS = null;
			// Source of the two flags that shape authorize.
			AuthorizationSchemeSetting objAuthzSchemeSetting = objConfig.getAuthorizationSchemeSetting();
			bCheckRoleAuthorization = objAuthzSchemeSetting.getCheckRoleAuthorization();
			bCheckGroupAuthorization = objAuthzSchemeSetting.getCheckGroupAuthorization();
			
		}
		catch(Exception e) {
			// Wraps everything, even the method's own InitializationExceptions, so callers always
			// receive one exception type with the cause inside.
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
		// Pure alias: all validation, logging and error codes come from updateParentGroup.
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
		// Lists a group's parent through the store, which fills the caller's list in place. The
		// success message is a literal string rather than an SSFErrors text.
		Response objResponse = new Response();
		
		try {
			// Exact-empty test, unlike the trimmed one in getChildrenOfGroup, so a blank name
			// reaches the store.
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
			
			// Filled in place; the emptiness test below therefore also counts entries the caller's
			// list held before the call.
			objInternalStoreAccessor.getParentGroupsForGroup(strGroupName,objParentList);
				
			// size() <= 0 means the same as size() == 0 for lists. As in getAllGroups, a list
			// passed in non-empty counts as success whatever the store added.
			if (objParentList == null || objParentList.size() <= 0) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_PARENT_GROUP_FOUND), 5);
				objResponse.setError(SSFErrors.NO_PARENT_GROUP_FOUND.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_PARENT_GROUP_FOUND));
				return objResponse;
			}
			
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS), 3);
			objResponse.setError(SSFErrors.SUCCESS.intValue());
			// Literal success text; every other outcome uses SSFErrors messages.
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
		// Lists a group's children into the caller's list in place. bFetchSubChild is passed
		// straight through to choose direct children or the whole subtree; deleteGroup uses the
		// same store call with true.
		Response objResponse = new Response();
		
		try {
			// Trimmed test, so blank names are rejected before the store is asked.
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
			
			// Filled in place; a non-empty list passed in makes the result look non-empty
			// regardless of what the store added.
			objInternalStoreAccessor.getChildrenOfGroup(strGroupName, bFetchSubChild, ObjChildList);
				
			// NO_CHILD_GROUP_FOUND is logged at level 5 though the store raised nothing.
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
		// Adds an attribute to a group after checking the group name, the carrier, and the
		// carrier's name and value, none of them trimmed. Status is optional: null is accepted and
		// passed on as is, while any other value must be exactly "active" or "inactive".
		Response objResponse = new Response();
		
		try {
			// Uses equals("") rather than a trim, so blank names pass.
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
			
			// Case-sensitive: "active" passes, "Active" or "ACTIVE" is rejected with the '
			// Attribute Status' suffix, and null skips the test.
			if (objAttrInfo.getStatus() != null && !objAttrInfo.getStatus().equals("inactive") && !objAttrInfo.getStatus().equals("active") ) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Status", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Attribute Status");
				return objResponse;
			}
			
			// The caller's AttributeInfo is passed unchanged, so any user-attribute or other
			// fields it holds reach the store as well.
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
			// NoSuchGroupException's message is appended to GROUP_DOES_NOT_EXIST's text, unlike
			// the group methods earlier that report only the code's text.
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
		// Changes an attribute's value by building a new AttributeInfo with only name and value
		// set and passing it to updateGroupAttribute. addUserAttribute and
		// updateGroupAttributeStatus call the same store method and differ only in which carrier
		// fields they fill, so the carrier's contents are what set the three requests apart.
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
			
			// Status and user attribute are left at AttributeInfo's defaults.
			AttributeInfo objAttrinfo = new AttributeInfo();
			objAttrinfo.setAttributeName(strAttributeName);
			objAttrinfo.setAttributeValue(strAttributeValue);
			
			// NoSuchEntryException from this call maps to NO_MATCHING_ENTRIES_FOUND with the
			// store's message appended.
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
			// The long code and the exception text together let the caller see which entry was not
			// matched.
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue()) + e.getMessage());
			return objResponse;
		}
	}
	
	/********************* UPDATE GROUP ATTRIBUTE VALUE END ********************/


	

	/**
	 * This API will add one attribute to a group.
	 * After adding the call returns to the calling application. The
	 * attribute information is wrapped into an AttributeInfo object and
	 * stored as a group attribute.
	 * 
	 * @param strGroupName -
	 *            Mandatory parameter containing the group name
	 * @param strAttributeName -
	 *            Mandatory parameter containing the attribute name
	 * @param strAttributeValue -
	 *            Mandatory parameter containing the attribute value
	 * @param strUserAttr -
	 *            Mandatory parameter containing the user attribute
	 * @return Response object with proper error code and message in case of
	 *         error otherwise it will have success code and message
	 */
	public Response addUserAttribute(String strGroupName,
			String strAttributeName, String strAttributeValue, String strUserAttr) {

		// Despite its name, this updates a group attribute. It sets name, value and user attribute
		// on a fresh AttributeInfo and calls updateGroupAttribute, which is why it handles
		// DataUpdationException and NoSuchEntryException. Checks run in the order group name,
		// attribute name, user attribute, value, which differs from the parameter order.
		Response objResponse = new Response();

		try {

			if (strGroupName == null || strGroupName.equals("")) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Group Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Group Name ");
				return objResponse;
			}

			if (strAttributeName == null || strAttributeName.equals("")) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Attribute Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Attribute Name ");
				return objResponse;
			}
			
			// The user attribute is checked before the value, so with both empty the response
			// names the user attribute.
			if (strUserAttr == null || strUserAttr.equals("")) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ "User Attibute", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ "User Attibute");
				return objResponse;
			}

			if (strAttributeValue == null || strAttributeValue.equals("")) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Attribute Value ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Attribute Value ");
				return objResponse;
			}
			// Carrier with name, value and user attribute; status stays at the default.
			AttributeInfo objAttrinfo = new AttributeInfo();
			objAttrinfo.setAttributeName(strAttributeName);
			objAttrinfo.setAttributeValue(strAttributeValue);
			objAttrinfo.setUserAttr(strUserAttr);
			// Same store call as updateGroupAttributeValue and updateGroupAttributeStatus. On
			// success the response reports ATTRIBUTE_ADDED_SUCCESSFULLY, although the store is
			// asked for an update.
			objInternalStoreAccessor.updateGroupAttribute(strGroupName,
					objAttrinfo);

			objLogger.writeToLog(
					SSFErrors.getMessage(SSFErrors.SUCCESS), 3);

			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.ATTRIBUTE_ADDED_SUCCESSFULLY));

			return objResponse;

		} catch (DataUpdationException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_UPDATE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_UPDATE_ERROR.intValue())
					+ e.getMessage());
			return objResponse;

		} catch (NoSuchGroupException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
			objResponse
					.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST
							.intValue())
							+ e.getMessage());
			return objResponse;

		} catch (NoSuchEntryException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND
					.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND
							.intValue())
					+ e.getMessage());
			return objResponse;
		}
	}

	/**
	 * This API is used to update the status of a group attribute. The status
	 * must be either "active" or "inactive". In case of a successful update
	 * SSF returns a success code and message, otherwise the Response carries
	 * the error code and message for the failure.
	 * 
	 * @param strGroupName -
	 *            Mandatory parameter containing the group name
	 * @param strAttributeName -
	 *            Mandatory parameter containing the name of the attribute
	 * @param strStatus -
	 *            Mandatory parameter containing the new status
	 * @return Object of Response containing the exit status of the update.
	 */
	public Response updateGroupAttributeStatus(String strGroupName, String strAttributeName,String strStatus) {

		// Sets an attribute's status alone: the carrier passed to updateGroupAttribute holds only
		// the name and status. An empty status and a status outside the two accepted words return
		// the same ' Attribute Status' error.
		Response objResponse = new Response();
		try {
			if (strGroupName == null || strGroupName.equals("")) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Group Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Group Name ");
				return objResponse;
			}
			if (strAttributeName == null || strAttributeName.equals("")) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Attribute Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Attribute Name ");
				return objResponse;
			}
			// Catches null and empty before the word test below, which assumes a non-null string.
			if (strStatus == null || strStatus.equals("")) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Attribute Status", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Attribute Status");
				return objResponse;
			}
			// Exact, case-sensitive match: "inactive" passes, while "Inactive" or "disabled" are
			// rejected, the same rule addGroupAttribute applies.
			if(!strStatus.equals("inactive") && !strStatus.equals("active")){
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Attribute Status", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Attribute Status");
				return objResponse;
			}
				// Value and user attribute are left at the defaults, so only the status changes in
				// the request.
				AttributeInfo objAttrinfo = new AttributeInfo();
				objAttrinfo.setAttributeName(strAttributeName);
				objAttrinfo.setStatus(strStatus);
				// NoSuchGroupException and NoSuchEntryException each carry the store's message
				// into the response.
				objInternalStoreAccessor.updateGroupAttribute(strGroupName,
						objAttrinfo);
				objLogger.writeToLog(
						SSFErrors.getMessage(SSFErrors.SUCCESS), 3);

				objResponse.setError(SSFErrors.SUCCESS.longValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.ATTRIBUTE_UPDATED_SUCCESSFULLY));
			return objResponse;
		} catch (DataUpdationException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_UPDATE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_UPDATE_ERROR.intValue())
					+ e.getMessage());
			return objResponse;

		} catch (NoSuchGroupException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
			objResponse
					.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST
							.intValue())
							+ e.getMessage());
			return objResponse;

		} catch (NoSuchEntryException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND
					.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND
							.intValue())
					+ e.getMessage());
			return objResponse;
		}
	}

	/**
	 * This API is used to delete a group attribute. To delete the group
	 * attribute, a call needs to be made with the name of the group and
	 * attribute name that needs to be deleted. In case of successful
	 * deletion SSF returns a valid error code and success message. In case of
	 * unsuccessful deletion of attribute will include a response for the
	 * failure.
	 * 
	 * @param strGroupName -
	 *            Mandatory parameter containing the group name
	 * @param strAttributeName -
	 *            Mandatory parameter containing the name of the attribute
	 *            information as a String
	 * @return Object of Response containing the exit status of the attribute
	 *         deletion.
	 */
	public Response deleteGroupAttribute(String strGroupName,
			String strAttributeName) {

		// Deletes one named attribute of a group. The store call sits in an else branch after the
		// last check, so it runs only when both names passed. NoSuchGroupException and
		// NoSuchEntryException map to GROUP_DOES_NOT_EXIST and NO_MATCHING_ENTRIES_FOUND, each
		// with the store's message appended.
		Response objResponse = new Response();
		try {
			if (strGroupName == null || strGroupName.equals("")) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Group Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Group Name ");
				return objResponse;
			}
			if (strAttributeName == null || strAttributeName.equals("")) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Attribute Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Attribute Name ");
				return objResponse;

			} else {
				// Identified by group name and attribute name only, so no value or status has to
				// match.
				objInternalStoreAccessor.deleteGroupAttribute(strGroupName,
						strAttributeName);
				objLogger.writeToLog(
						SSFErrors.getMessage(SSFErrors.SUCCESS),
						3);

				objResponse.setError(SSFErrors.SUCCESS.longValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.ATTRIBUTE_DELETED_SUCCESSFULLY));
				return objResponse;
			}
		} catch (DataDeletionException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_DELETE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_DELETE_ERROR.intValue())
					+ e.getMessage());
			return objResponse;

		} catch (NoSuchGroupException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
			objResponse
					.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST
							.intValue())
							+ e.getMessage());
			return objResponse;

		} catch (NoSuchEntryException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND
					.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND
							.intValue())
					+ e.getMessage());
			return objResponse;
		}
	}

	/**
	 * This API is used to get a group attribute of a group. In case any valid
	 * group attribute information is found, its value and status are set on
	 * the passed AttributeInfo. In case no matching information were found a
	 * valid error code is returned in the Response object.
	 * 
	 * @param strGroupName -
	 *            Mandatory parameter containing the group name
	 * @param objAttrInfo -
	 *            Object of AttributeInfo object with attribute name filled
	 * @return -Response object with error code and message.
	 */

	public Response getGroupAttribue(String strGroupName,
			AttributeInfo objAttrInfo) {

		// Uses the caller's AttributeInfo both ways: its attribute name selects what to fetch, and
		// on success its value and status are overwritten with the stored ones. When the store
		// returns null, the carrier is left as it was and NO_ATTRIBUTE_FOUND is returned.
		Response objResponse = new Response();

		try {
			if (strGroupName == null || strGroupName.equals("")) {

				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Group Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Group Name ");
				return objResponse;
			}
			if (objAttrInfo == null) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ "Attribute info", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ "Attribute info");
				return objResponse;
			}
			// Only the name is required; value and status on the incoming carrier are ignored and
			// later replaced.
			if (objAttrInfo.getAttributeName() == null
					|| objAttrInfo.getAttributeName().equals("")) {

				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Attribute Name ", 5);

				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Attribute Name ");
				return objResponse;

			}
			// The store returns a separate AttributeInfo, or null when there is nothing to return.
			AttributeInfo objTempInfo = objInternalStoreAccessor
					.getGroupAttributeValue(strGroupName, objAttrInfo
							.getAttributeName());

			// A null result is an ordinary not-found outcome, logged at level 5 but with no
			// exception.
			if (objTempInfo == null) {
				objLogger
						.writeToLog(SSFErrors
								.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND),
								5);
				objResponse.setError(SSFErrors.NO_ATTRIBUTE_FOUND
						.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND));
				return objResponse;
			}
			// Only value and status are copied back; the fetched info's other fields are not
			// transferred.
			objAttrInfo.setAttributeValue(objTempInfo.getAttributeValue());
			objAttrInfo.setStatus(objTempInfo.getStatus());
			objLogger.writeToLog(
					SSFErrors.getMessage(SSFErrors.SUCCESS), 3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.ATTRIBUTE_FETCHED_SUCCESSFULLY));
			return objResponse;

		} catch (DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
					+ e.getMessage());
			return objResponse;

		} catch (NoSuchGroupException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
			objResponse
					.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST
							.intValue())
							+ e.getMessage());
			return objResponse;

		} catch (NoSuchEntryException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND
					.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND
							.intValue())
					+ e.getMessage());
			return objResponse;
		}
	}

	/**
	 * This API is used to get all group attributes of a group. This API will
	 * fetch all the group attributes related to the group with name as
	 * strGroupName and add them to objOutAttributeList. In case no matching
	 * information were found a valid error code is returned in the Response
	 * object.
	 * 
	 * @param strGroupName -
	 *            Mandatory parameter containing the group name
	 * @param objOutAttributeList -
	 *            List to which all the attribute information will be added
	 * @return -Response object with error code and message.
	 */

	public Response getAllGroupAttributes(String strGroupName,
			List objOutAttributeList) {

		// Copies every attribute the store holds for a group onto the end of the caller's list.
		// The success test is written positively, with NO_ATTRIBUTE_FOUND in the else branch for a
		// null or empty result.
		List objTempAttributeList = null;
		Response objResponse = new Response();
		try {
			if (strGroupName == null || strGroupName.equals("")) {

				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Group Name ", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ " Group Name ");
				return objResponse;
			}
			if (objOutAttributeList == null) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ "output attribute list", 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
										.intValue())
								+ "output attribute list");
				return objResponse;
			}
			// The store returns its own list; the caller's list receives copies of the references.
			objTempAttributeList = objInternalStoreAccessor
					.getAllAttributesOfGroups(strGroupName);

			// Non-null and non-empty is the only success condition; both other cases fall to
			// NO_ATTRIBUTE_FOUND.
			if (objTempAttributeList != null && objTempAttributeList.size() != 0) {
				int iSize = objTempAttributeList.size();
				for (int i = 0; i < iSize; i++) {
					objOutAttributeList.add(objTempAttributeList.get(i));
				}
				objLogger.writeToLog(
						SSFErrors.getMessage(SSFErrors.SUCCESS), 3);
				objResponse.setError(SSFErrors.SUCCESS.longValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.ATTRIBUTE_FETCHED_SUCCESSFULLY));
				return objResponse;

			} else {
				objLogger
						.writeToLog(SSFErrors
								.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND),
								5);
				objResponse.setError(SSFErrors.NO_ATTRIBUTE_FOUND
						.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND));
				return objResponse;
			}

		} catch (DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
					+ e.getMessage());
			return objResponse;

		} catch (NoSuchGroupException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
			objResponse
					.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST
							.intValue())
							+ e.getMessage());
			return objResponse;

		} catch (NoSuchEntryException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND
					.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND
							.intValue())
					+ e.getMessage());
			return objResponse;
		}
	}




	/**
	 * This method adds new attribute information for a particular object. It
	 * returns an error response if the object does not exist
	 * 
	 * @param strObjectName
	 *            String representing name of the object
	 * @param strAttributeName
	 *            String representing name of the attribute
	 * @param strAttributeValue
	 *            String representing value of the attribute
	 */
	public Response addObjectAttribute(String strObjectName,
			String strAttributeName, String strAttributeValue)
	{
		// Adds a name-value attribute to an object, passing the strings directly rather than an
		// AttributeInfo, so no status is supplied for object attributes. Both catches and the
		// success path fall through to the single return at the end.
		Response objResponse = new Response();
		try
		{
			if (strObjectName == null || strObjectName.equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ");
				return objResponse;
			}
			if (strAttributeName == null || strAttributeName.equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Name ");
				return objResponse;
			}
			if (strAttributeValue == null || strAttributeValue.equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Value ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Value ");
				return objResponse;
			}

			// DataStoreException maps to DATA_STORE_ERROR and NoSuchObjectException to
			// OBJECT_DOES_NOT_EXIST, each with the store's message appended.
			objInternalStoreAccessor.addObjectAttributes(strObjectName,
					strAttributeName, strAttributeValue);
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),
					3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ATTRIBUTE_ADDED_SUCCESSFULLY));
		} catch (DataStoreException ex)
		{
			objLogger.writeToLog(ex.toString(), 5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR.intValue())
					+ ex.getMessage());

		} catch (NoSuchObjectException ex)
		{
			objLogger.writeToLog(ex.toString(), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue())
					+ ex.getMessage());
		}

		// Common exit; only the three validation failures return earlier.
		return objResponse;
	}

	/**
	 * This method updates an attribute of a particular object. It returns an
	 * error response if the object does not exist
	 * 
	 * @param strObjectName
	 *            String representing name of the object
	 * @param strAttributeName
	 *            String representing attribute name
	 * @param strNewAttributeValue
	 *            String representing new value of the attribute
	 */
	public Response updateObjectAttribute(String strObjectName,
			String strAttributeName, String strNewAttributeValue)
	{
		// Changes one object attribute's value; the store receives a new AttributeInfo with only
		// name and value set. NoSuchEntryException maps to NO_MATCHING_ENTRIES_FOUND and
		// NoSuchObjectException to OBJECT_DOES_NOT_EXIST, each carrying the exception text.
		Response objResponse = new Response();
		try
		{
			if (strObjectName == null || strObjectName.equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ");
				return objResponse;

			}
			if (strAttributeName == null || strAttributeName.equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Name ");
				return objResponse;

			}
			if (strNewAttributeValue == null || strNewAttributeValue.equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Value ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Value ");
				return objResponse;

			}
			// Fresh carrier, so nothing from earlier calls leaks into the request.
			AttributeInfo objAttrinfo = new AttributeInfo();
			objAttrinfo.setAttributeName(strAttributeName);
			objAttrinfo.setAttributeValue(strNewAttributeValue);

			// Unlike addObjectAttribute, which takes plain strings, this store method takes the
			// carrier.
			objInternalStoreAccessor.updateObjectAttribute(strObjectName,
					objAttrinfo);
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),
					3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ATTRIBUTE_UPDATED_SUCCESSFULLY));


		} catch (DataUpdationException e)
		{
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_UPDATE_ERROR.longValue());
			objResponse
					.setMessage(SSFErrors.getMessage(SSFErrors.DATA_UPDATE_ERROR.intValue())
							+ e.getMessage());

		} catch (NoSuchObjectException ex)
		{
			objLogger.writeToLog(ex.toString(), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue())
					+ ex.getMessage());
		} catch (NoSuchEntryException ex1)
		{
			objLogger.writeToLog(ex1.toString(), 5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue())
					+ ex1.getMessage());

		}
		return objResponse;

	}

	/**
	 * This method deletes an attribute of a particular object. It returns an
	 * error response if the object does not exist
	 * 
	 * @param strObjectName
	 *            String representing name of the object
	 * @param strAttributeName
	 *            String representing name of the attribute to be deleted
	 */
	public Response deleteObjectAttribute(String strObjectName,
			String strAttributeName)
	{
		// Deletes one attribute from an object, with names checked only against null and exact
		// emptiness. All outcomes share the single return at the end.
		Response objResponse = new Response();
		try
		{
			if (strObjectName == null || strObjectName.equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ");
				return objResponse;

			}
			if (strAttributeName == null || strAttributeName.equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Name ");
				return objResponse;

			}
			// The three possible exceptions each append their message to the mapped code's text.
			objInternalStoreAccessor.deleteObjectAttribute(strObjectName,
					strAttributeName);
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),
					3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ATTRIBUTE_DELETED_SUCCESSFULLY));

		} catch (DataDeletionException e)
		{
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_DELETE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_DELETE_ERROR.intValue())
					+ e.getMessage());
		} catch (NoSuchObjectException ex)
		{
			objLogger.writeToLog(ex.toString(), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue())
					+ ex.getMessage());
		} catch (NoSuchEntryException ex1)
		{
			objLogger.writeToLog(ex1.toString(), 5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue())
					+ ex1.getMessage());
		}
		return objResponse;
	}

	/**
	 * This method fetches the value of an attribute of a particular object and
	 * stores it in the given AttributeInfo. It returns an error response if the
	 * object does not exist
	 * 
	 * @param strObjectName
	 *            String representing name of the object
	 * @param objAttrInfo
	 *            object of AttributeInfo
	 */

	public Response getObjectAttribueValue(String strObjectName,
			AttributeInfo objAttrInfo)
	{
		// Fills the value of the caller's AttributeInfo from the store, using its attribute name
		// as the key. Unlike getGroupAttribue, the store returns a plain String, so the status
		// field is not touched. A null value means NO_ATTRIBUTE_FOUND and leaves the carrier
		// unchanged.
		Response objResponse = new Response();
		try
		{

			if (strObjectName == null || strObjectName.equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ");
				return objResponse;

			}
			if (objAttrInfo == null)
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ "Attribute info", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ "Attribute info");
				return objResponse;

			}
			if (objAttrInfo.getAttributeName() == null
					|| objAttrInfo.getAttributeName().equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Attribute Name ");
				return objResponse;

			}

			// Only the attribute name from the carrier is used as input.
			String strTempValue = objInternalStoreAccessor
					.getObjectAttributeValue(strObjectName, objAttrInfo
							.getAttributeName());
			// Null is the not-found signal here; an empty string would count as a found value.
			if (strTempValue == null)
			{
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND),
						5);
				objResponse.setError(SSFErrors.NO_ATTRIBUTE_FOUND.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND));
				return objResponse;

			}
			// The single write-back to the caller's carrier.
			objAttrInfo.setAttributeValue(strTempValue);
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),
					3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ATTRIBUTE_FETCHED_SUCCESSFULLY));

		} catch (DataFetchException e)
		{
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
					+ e.getMessage());
		} catch (NoSuchObjectException ex)
		{
			objLogger.writeToLog(ex.toString(), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue())
					+ ex.getMessage());
		} catch (NoSuchEntryException ex1)
		{
			objLogger.writeToLog(ex1.toString(), 5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue())
					+ ex1.getMessage());
		}

		return objResponse;

	}

	/**
	 * This method fetches information about all the attributes for a particular
	 * object
	 * 
	 * @param strObjectName -
	 *            String representing name of the object
	 * @param objOutAttributeList -
	 *            List that receives the attributes of the object
	 */
	public Response getAllAttributesOfObject(String strObjectName,
			List objOutAttributeList)
	{
		// Appends all of an object's attributes onto the caller's list. Null or empty results give
		// NO_ATTRIBUTE_FOUND and leave the list as it was.
		List objTempAttributeList = null;
		Response objResponse = new Response();
		try
		{
			if (strObjectName == null || strObjectName.equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ");
				return objResponse;

			}
			if (objOutAttributeList == null)
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ "output attribute list", 5);

				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ "output attribute list");
				return objResponse;

			}
			// The store returns a separate list that is copied below in order.
			objTempAttributeList = objInternalStoreAccessor
					.getAllAttributesOfObjects(strObjectName);
			if (objTempAttributeList == null || objTempAttributeList.size() == 0)
			{
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND),
						5);
				objResponse.setError(SSFErrors.NO_ATTRIBUTE_FOUND.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND));
				return objResponse;

			}
			// Appended after any entries the caller's list already held.
			int iSize = objTempAttributeList.size();
			for (int i = 0; i < iSize; i++)
			{
				objOutAttributeList.add(objTempAttributeList.get(i));
			}
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),
					3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ATTRIBUTE_FETCHED_SUCCESSFULLY));

		} catch (DataFetchException e)
		{
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR.intValue())
					+ e.getMessage());
		} catch (NoSuchObjectException ex)
		{
			objLogger.writeToLog(ex.toString(), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue())
					+ ex.getMessage());
		} catch (NoSuchEntryException ex1)
		{
			objLogger.writeToLog(ex1.toString(), 5);
			objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue())
					+ ex1.getMessage());
		}
		return objResponse;
	}

	/**
	 * This method updates information about the Parent Object
	 * 
	 * @param strObjectName -
	 *            String containing the name of the object
	 * @param strParentObjectName -
	 *            String containing the name of the new parent object
	 */
	public Response updateParentObject(String strObjectName,
			String strParentObjectName)
	{
		// Sets an object's parent through updateObjectInfo with the selector "ParentObject". The
		// carrier's name field holds the parent's name, not the object's. Names are trimmed for
		// the emptiness tests, and both failures use the ' Object Name ' suffix.
		Response objResponse = new Response();
		try
		{
			if (strObjectName == null || strObjectName.trim().equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ");
				return objResponse;

			}
			// Same suffix as the object check, so the response alone does not tell which of the
			// two names was rejected.
			if (strParentObjectName == null
					|| strParentObjectName.trim().equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ");
				return objResponse;

			}
			// In this carrier the object name means the new parent; the object being changed is
			// the first argument.
			ObjectInfo objObjectInfo = new ObjectInfo();
			objObjectInfo.setObjectName(strParentObjectName);
			// The selector picks the parent link. CyclicParentException from this call maps to
			// ERROR_CYCLIC_PARENT_OBJECT.
			objInternalStoreAccessor.updateObjectInfo(strObjectName,
					objObjectInfo, "ParentObject");
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),
					3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_UPDATED_SUCCESSFULLY));

		} catch (NoSuchObjectException e)
		{
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
		} catch (CyclicParentException ex)
		{
			objLogger.writeToLog(ex.toString(), 5);
			objResponse.setError(SSFErrors.ERROR_CYCLIC_PARENT_OBJECT.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ERROR_CYCLIC_PARENT_OBJECT));
		} catch (DataUpdationException ex1)
		{
			objLogger.writeToLog(ex1.toString(), 5);
			objResponse.setError(SSFErrors.DATA_UPDATE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_UPDATE_ERROR));
		}
		return objResponse;
	}



   /*
    * Shared by all instances. Every store call of the methods below, up to getAuthAttrOfGroup, goes
    * through this accessor.
    */
   
   /**
    * Will be used to find the parents of an object.
    * @param strObjectName String object whose parent is to be found
    * @param objParentList List that will store the parents of the object
    * @Response Response , if operation is successful,
    * parent object information will be available in the <b>List</b>.
    */
   public Response getParentOfObject(String strObjectName,List objParentList){
	   // Lists an object's parents. The store fills the caller's list in place, and the emptiness
	   // test afterwards chooses between a literal success message and NO_PARENT_OBJECT_FOUND. A
	   // list passed in non-empty reports success even if the store adds nothing.
	   Response objResponse = new Response();
	try{		
		// Exact-empty test, while getChildrenOfObject trims; a blank name reaches the store here.
		if(null == strObjectName || "".equalsIgnoreCase(strObjectName)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ");			
			return objResponse;
		}
                
		if(null == objParentList) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT),5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" output Parent list");			
			return objResponse;
		}
		// In-place fill of the caller's list.
		objInternalStoreAccessor.getParentObjectsForObject(strObjectName, objParentList);
                // Success is judged on the caller's list after the call, including any entries it
                // held before.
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
	   // Lists an object's children into the caller's list. bFetchSubChild is passed through to
	   // choose direct children or all descendants, and deleteObject uses the same store call with
	   // true. The name is trimmed for the emptiness test.
	   Response objResponse = new Response(); 
	   
	try{	
		
		// Trimmed test, so "  " is rejected before any store access.
		if(null == strObjectName || "".equals(strObjectName.trim())){
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Object Name ");			
			return objResponse;
		}
		if(null == ObjChildList)
		{
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT),5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" output child Object list."); 			
			return objResponse;
		}
		
		// Filled in place; the size test below counts the whole list.
		objInternalStoreAccessor.getChildrenOfObject(strObjectName,bFetchSubChild,ObjChildList);

		// A list that held entries before the call reports success here.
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
	     // Alias of updateParentObject; validation and error codes are the same.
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

	   // Attaches an attribute condition, naming a user attribute, to a group for one object and
	   // operation. authorize later reads the condition for the same group, object and operation
	   // through getAuthAttrOfGroup. All four strings must be non-null and not exactly empty,
	   // checked in parameter order.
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
                // The message suffix 'User Attibute' is joined to the code's text without a space.
                if(null == strUserAttr || "".equalsIgnoreCase(strUserAttr)) {
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+"User Attibute",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+"User Attibute");			
			return objResponse;
		}
		
		// All four values go to the store in one call, and its exceptions are mapped below.
		objInternalStoreAccessor.assignAuthAttrToGroup(strGroupName, strObjectName, strOperationName,strUserAttr);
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
		// Here NoSuchEntryException becomes NO_MATCHING_ENTRIES_FOUND with the store's message
		// appended.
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
		
	   // Removes the attribute condition for a group, object and operation; no user attribute is
	   // needed to identify it. All three names are checked against null and exact emptiness in
	   // order.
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
		
		
		
		// One call identifies the condition by the three names.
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
		// Here NoSuchEntryException becomes OPERATION_NOT_SUPPORTED_BY_OBJECT, the reverse of
		// assignAuthAttrToGroup, which reports it as NO_MATCHING_ENTRIES_FOUND.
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
		
	   // Fetches the attribute condition for a group, object and operation into the caller's
	   // AttributeInfo. The store signals a hit through the carrier's index: non-zero means found
	   // and gives success, and zero gives NO_ATTRIBUTE_FOUND. authorize calls this with a fresh
	   // carrier and applies the same index test itself, so the meaning of zero has to stay as it
	   // is.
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
		
		// The carrier is the only output channel, so a null one is rejected before the store is
		// asked.
		if(null == objOutAttrInfo)
		{
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Attribute Info",5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())+" Attribute Info");			
			return objResponse;
		}		
		// The store writes into the caller's carrier rather than returning a new object.
		objInternalStoreAccessor.getAuthAttrOfGroup(strGroupName, strObjectName, strOperationName,objOutAttrInfo);
		
                 // For example, an index of 12 gives SUCCESS with ATTRIBUTE_FETCHED_SUCCESSFULLY,
                 // while 0 gives NO_ATTRIBUTE_FOUND.
                 if((null!=objOutAttrInfo)&&(0!=objOutAttrInfo.getAttrIndex())){
                        objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.ATTRIBUTE_FETCHED_SUCCESSFULLY),3);
                     objResponse.setError(SSFErrors.SUCCESS.intValue());
                     objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ATTRIBUTE_FETCHED_SUCCESSFULLY));
                }
                else{
                    // Logged at level 3 rather than 5, unlike the other not-found outcomes in this
                    // class.
                    objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND),3);
                    objResponse.setError(SSFErrors.NO_ATTRIBUTE_FOUND.intValue());
                    objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND));
                    // The only return inside the try; the success branch and every catch fall
                    // through to the final return.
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
	// Every store exception has already been mapped by this point, so authorize never sees one
	// from this helper.
	return objResponse;
	}


		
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
		
		
		// Decides one request in stages and returns at the first failure: input checks, user
		// lookup and status, the role stage when bCheckRoleAuthorization is set, the group stage
		// when bCheckGroupAuthorization is set, then AUTHORIZATION_SUCCESS. With both flags off,
		// an existing user that is not marked inactive passes without any object or operation
		// check, because only the two flagged stages call the store's authorization checks. The
		// day and time evaluated are those of this call, taken from the default Calendar.
		String strRegistrationId = null;
		String strRoleName = null;
		String strGroupName = null;
		String strObjectName = null;
		String strOperationName = null;
		String strTime = null;
		// Each holds its stage's result only between the store call and the test right after it,
		// and is reset before use.
		boolean bRoleAuthz = false;
		boolean bGroupAuthz = false;
		boolean bAttributeAuth = false;
		
		// Fetched from the user store and kept for the status test and, in the group stage, for
		// the user's application-specific properties.
		UserRegistrationInfo objUserRegInfo = null;
			
		Response objResponse = new Response();
		
		// Both arguments must be non-null; otherwise the else branch at the end logs a literal
		// line and returns NULL_INPUT_SUPPLIED.
		if(objAuthzRequest != null && objAuthzResponse != null){
		
			strRegistrationId = objAuthzRequest.getRegistrationId();
			strRoleName = objAuthzRequest.getRoleName();
			strGroupName = objAuthzRequest.getGroupName();
			strObjectName = objAuthzRequest.getObjectName();
			strOperationName = objAuthzRequest.getOperationName();
		
			// The clock is read once, so the day and the time passed to both stages describe the
			// same instant.
			Calendar cal = Calendar.getInstance();
			// Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, and this value is passed
			// unchanged to roleAuthorization and groupAuthorization.
			int dayoftheweek = cal.get(Calendar.DAY_OF_WEEK);
			// The fields are joined without zero padding: at 9:05:07 the string is "9:5:7", and at
			// 14:30:00 it is "14:30:0". The policy methods store "HH:mm:ss" strings, such as
			// "09:05:07", instead.
			strTime = "" + cal.get(Calendar.HOUR_OF_DAY) + ":" + 
				cal.get(Calendar.MINUTE)+ ":" + cal.get(Calendar.SECOND);
			
			
			// Checks run in a fixed order and the first failure wins: registration id, role name
			// (only with role checks on), group name (only with group checks on), object,
			// operation, day, time.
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
				// strTime is always built by concatenation above, so this guard protects only
				// against future changes to that construction.
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Time ",5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Time ");
				return objResponse;
			}
			
			try{
				// Fetched before the existence test; a user is accepted only if the record is
				// non-null and checkIfUserExists also confirms the id.
				objUserRegInfo = objUserStoreAccessor.getUserInfo(strRegistrationId);
			
				// Both conditions share USER_DOES_NOT_EXIST, so the caller cannot tell which one
				// failed.
				if(objUserRegInfo == null || !objUserStoreAccessor.checkIfUserExists(strRegistrationId)){
					objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST),5);
					objResponse.setError(SSFErrors.USER_DOES_NOT_EXIST.intValue());
					objResponse.setMessage(SSFErrors.getMessage(SSFErrors.USER_DOES_NOT_EXIST));
					return objResponse;
			
				}else{
					// Compared case-insensitively, so "Inactive" also blocks. Any other status
					// lets the request continue.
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
						// The role stage is chained to the status test by else-if, but the group
						// stage below is a separate if, so it still runs after a successful role
						// stage or when role checks are off.
						String strRoles[] = objUserRegInfo.getAllowedRoles();
						if(strRoles == null){
							objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NO_ROLES_FOUND.intValue()) + " for the given user",5);
							objResponse.setError(SSFErrors.NO_ROLES_FOUND.longValue());
							objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_ROLES_FOUND.intValue()) + " for the given user");
							return objResponse;
						}
						// Matching ignores case and stops at the first hit, and the store is then
						// asked for the role by the requested name, not the array entry. If the
						// user's roles are ["Clerk", "Manager"] and the request says "manager",
						// the second entry matches and getRoleInfo("manager") is called.
						for(int iRoles = 0,iLength = strRoles.length;iRoles < iLength;iRoles++){
							if(strRoles[iRoles].equalsIgnoreCase(strRoleName)){
								bRoleExist = true;
								Role objRole = null;
								objRole = objInternalStoreAccessor.getRoleInfo(strRoleName);
								// A role the store cannot return, or whose status is false, is
								// reported as ROLE_ALREADY_DEACTIVATED before any object or
								// operation check.
								if(objRole == null || !objRole.getRoleStatus()){
									objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.ROLE_ALREADY_DEACTIVATED.intValue()) + " for the given user",5);
									objResponse.setError(SSFErrors.ROLE_ALREADY_DEACTIVATED.longValue());
									objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ROLE_ALREADY_DEACTIVATED));
									return objResponse;
								}
								break;
							}
						}
						// The request's role is not among the user's allowed roles; the message
						// adds the registration id.
						if(!bRoleExist){
							objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST.intValue())+ " for the user " + strRegistrationId ,5);
							objResponse.setError(SSFErrors.ROLE_DOES_NOT_EXIST.longValue());
							objResponse.setMessage(SSFErrors.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST.intValue())+ " for the user " + strRegistrationId);
							return objResponse;
						}
						
						//ROLE AUTHORIZATION STARTS
						bRoleAuthz = false;
						// Called with the role, object, operation, day and time. A false result
						// gives AUTHORIZATION_FAILURE, and the store's exceptions are mapped by
						// the catches at the end.
						bRoleAuthz = objInternalStoreAccessor.roleAuthorization(strRoleName,strObjectName,strOperationName,dayoftheweek,strTime);
						
						if(!bRoleAuthz){
							objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE),5);
							objResponse.setError(SSFErrors.AUTHORIZATION_FAILURE.intValue());
							objResponse.setMessage(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE));
							return objResponse;
						}
						
						//ROLE AUTHORIZATION ENDS	
					}//End if for roleauthorization
				
				// Runs whenever group checks are on, whether or not the role stage ran.
				if(bCheckGroupAuthorization){
				
					//GROUP AUTHORIZATION STARTS				
					List objGroupsList = null;
					// Memberships come from the user store, and the request's group must be one of
					// them.
					objGroupsList = objUserStoreAccessor.getGroupsOfUser(strRegistrationId);
				
					// A user with no groups fails here with NO_GROUPS_FOUND before the requested
					// group is even compared.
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
				
					// Case-insensitive match of the requested group against the user's group
					// names: with groups ["Sales", "Audit"], a request for "AUDIT" matches the
					// second. The request's own spelling is what goes to the store afterwards.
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
						// Reports GROUP_DOES_NOT_EXIST for the user, with the registration id
						// appended, even if the group exists in the store.
						objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST.intValue())+ " for the user " + strRegistrationId ,5);
						objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.longValue());
						objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST.intValue())+ " for the user " + strRegistrationId);
						return objResponse;
					}
				
					bGroupAuthz = false;
					// Group result for the same object, operation, day and time as the role stage.
					bGroupAuthz = objInternalStoreAccessor.groupAuthorization(strGroupName,strObjectName,strOperationName,dayoftheweek,strTime);
				
					if(!bGroupAuthz){
						objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE),5);
						objResponse.setError(SSFErrors.AUTHORIZATION_FAILURE.intValue());
						objResponse.setMessage(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_FAILURE));
						return objResponse;
					}
					//ATTRIBUTE AUTHORIZATION FOR THAT GROUP
					bAttributeAuth = false;
					// A fresh carrier that getAuthAttrOfGroup fills; its index then decides
					// whether an attribute condition applies.
					AttributeInfo objAttrInfo = new AttributeInfo();
					// objResponse is replaced by the helper's own Response. The helper catches and
					// logs its own exceptions, so they never reach authorize's catches, and every
					// path below overwrites the code it set.
					objResponse = getAuthAttrOfGroup(strGroupName,strObjectName,strOperationName,objAttrInfo);
					// A zero index means no condition for this group, object and operation, and
					// the request passes the group stage unchanged.
					if(0L != objAttrInfo.getAttrIndex())
					{
						// Only an active condition is enforced, compared case-insensitively. A
						// condition with any other status is skipped and the request succeeds.
						if(objAttrInfo.getStatus().equalsIgnoreCase("active"))
						{
							// The literal "RegistrationId" (any case) compares the condition's
							// value with the request's registration id.
							if(objAttrInfo.getUserAttr().equalsIgnoreCase("RegistrationId"))
							{
								// Case-sensitive equals: id "u100" matches value "u100" but not
								// "U100".
								if(strRegistrationId.equals(objAttrInfo.getAttributeValue()))
								{
									bAttributeAuth = true;
								}
							}
							else
							{
								// Any other user attribute names a key in the user's
								// application-specific Properties, read from the record fetched at
								// the start.
								ApplicationInfo objAppInfo = objUserRegInfo.getApplicationSpecificInfo();
								Properties objProp = objAppInfo.getApplicationInfo();
								// A missing key returns null and fails the check. For key
								// "Region", a user property Region=north and a condition value
								// "NORTH" match, because the comparison ignores case.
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
						
							// bAttributeAuth starts false, so every mismatch or missing property
							// ends here. The failure code is written onto the Response that
							// getAuthAttrOfGroup returned.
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
				// Reached by every path that passed all enabled stages. The success code replaces
				// whatever the attribute lookup set on the response.
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_SUCCESS),3);
				objResponse.setError(SSFErrors.AUTHORIZATION_SUCCESS.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.AUTHORIZATION_SUCCESS));
				return objResponse;
			}//end of User not Null
			}
			catch(DataFetchException ex){
				// Store failures from any stage land in these catches. Each logs the exception at
				// level 5 and returns a fixed code without the exception's message.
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
				// Only " " is appended here, not the store's message.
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
				// Both day-related exceptions become AUTHORIZATION_FAILURE, the same code as a
				// false result from either stage.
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
				// NotMappedToObjectOperationException gets the group code and
				// RoleNotMappedToObjectOperationException the role code. The role policy methods
				// below map NotMappedToObjectOperationException to the role code instead.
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
				// Reached when either argument is null; nothing is read from the request in that
				// case.
				objLogger.writeToLog("Received Request to Authorize null input ",5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED));
				return objResponse;
		}
	}//end of authorize


	/**
	 * This method gets objects and operations that are allowed to group.
	 * @param strGroupName is the name of the group whose objects and
	 * operations are fetched
	 * @param objObjOprList is the list of Object and Operation pairs that
	 * has to be returned
	 * @return Response is the structure which represents error
	 * code/success and message
	 */
	
	public Response getObjectsOperationsForGroup (String strGroupName, List objObjOprList) {

		// Appends the group's object and operation pairs onto the caller's list. Null or empty
		// results give NO_OBJECTS_OPERATIONS_FOUND, and an unknown group gives
		// GROUP_DOES_NOT_EXIST.
		Response objResponse = new Response ();
		List objTempObjOprList = null;

		try {
			if ((strGroupName == null) || ("".equalsIgnoreCase (strGroupName))) {
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ", 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ");
				return objResponse;
			}
			if (objObjOprList == null) {
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT), 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + "output object list");
				return objResponse;
			}
			// The field is static, so reaching it through this returns the same shared accessor as
			// everywhere else.
			objTempObjOprList = this.objInternalStoreAccessor.getObjOprForGroup (strGroupName);
			if ((objTempObjOprList == null) || (objTempObjOprList.size() == 0)) {
				objLogger.writeToLog (SSFErrors.getMessage(SSFErrors.NO_OBJECTS_OPERATIONS_FOUND), 5);
				objResponse.setError (SSFErrors.NO_OBJECTS_OPERATIONS_FOUND.intValue());
				objResponse.setMessage (SSFErrors.getMessage(SSFErrors.NO_OBJECTS_OPERATIONS_FOUND));
				return objResponse;
			}

			// Copied in store order after any existing entries of the caller's list.
			int iSize = objTempObjOprList.size();

			for (int i=0; i < iSize; i++) {
				objObjOprList.add(objTempObjOprList.get(i));
			}
			objLogger.writeToLog (SSFErrors.getMessage(SSFErrors.OBJECTS_OPERATIONS_FETCHED_SUCCESSFULLY), 3);
			objResponse.setError (SSFErrors.SUCCESS.intValue());
			objResponse.setMessage (SSFErrors.getMessage(SSFErrors.OBJECTS_OPERATIONS_FETCHED_SUCCESSFULLY));
			return objResponse;
		} catch (NoSuchGroupException NSGEx) {
			objLogger.writeToLog (NSGEx.toString(), 5);
			objResponse.setError (SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
			objResponse.setMessage (SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		} catch (DataFetchException DataFEx) {
			objLogger.writeToLog (DataFEx.toString(), 5);
			objResponse.setError (SSFErrors.DATA_FETCH_ERROR.intValue());
			objResponse.setMessage (SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}
	}

/**
	 * This method gets objects and operations that are allowed to role.
	 * @param strRoleName is the name of the role whose objects and
	 * operations are fetched
	 * @param objObjOprList is the list of Object and Operation pairs that
	 * has to be returned
	 * @return Response is the structure which represents error
	 * code/success and message
	 */
	public Response getObjectsOperationsForRole (String strRoleName, List objObjOprList) {

		// Role counterpart of getObjectsOperationsForGroup, with NoSuchRoleException mapped to
		// ROLE_DOES_NOT_EXIST.
		Response objResponse = new Response ();
		List objTempObjOprList = null;

		try {
			if ((strRoleName == null) || ("".equalsIgnoreCase (strRoleName))) {
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Role Name ", 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Role Name ");
				return objResponse;
			}
			if (objObjOprList == null) {
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT), 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + "output object list");
				return objResponse;
			}
			// Same shared accessor; the store returns a separate list that is copied below.
			objTempObjOprList = this.objInternalStoreAccessor.getObjOprForRole(strRoleName);
			if ((objTempObjOprList == null) || (objTempObjOprList.size() == 0)) {
				objLogger.writeToLog (SSFErrors.getMessage(SSFErrors.NO_OBJECTS_OPERATIONS_FOUND), 5);
				objResponse.setError (SSFErrors.NO_OBJECTS_OPERATIONS_FOUND.intValue());
				objResponse.setMessage (SSFErrors.getMessage(SSFErrors.NO_OBJECTS_OPERATIONS_FOUND));
				return objResponse;
			}

			int iSize = objTempObjOprList.size();
			
			for (int i=0; i < iSize; i++) {
				objObjOprList.add(objTempObjOprList.get(i));
			}
			objLogger.writeToLog (SSFErrors.getMessage(SSFErrors.OBJECTS_OPERATIONS_FETCHED_SUCCESSFULLY), 3);
			objResponse.setError (SSFErrors.SUCCESS.intValue());
			objResponse.setMessage (SSFErrors.getMessage(SSFErrors.OBJECTS_OPERATIONS_FETCHED_SUCCESSFULLY));
			return objResponse;
		} catch (NoSuchRoleException NSREx) {
			objLogger.writeToLog (NSREx.toString(), 5);
			objResponse.setError (SSFErrors.ROLE_DOES_NOT_EXIST.intValue());
			objResponse.setMessage (SSFErrors.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST));
			return objResponse;
		} catch (DataFetchException DataFEx) {
			objLogger.writeToLog (DataFEx.toString(), 5);
			objResponse.setError (SSFErrors.DATA_FETCH_ERROR.intValue());
			objResponse.setMessage (SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		}
	}

	/**
	 * This method adds authorization policy for the role
	 * @param strRoleName is the role for which the object
	 * operation has be added
	 * @param strObjectName is the object name
	 * @param strOperationName is the operation name
	 * @param dayofweek is the day of the week, from 0 to 7
	 * @param iStarttimeHour indicates the hour when object and operation
	 * can be accessible
	 * @param iStarttimeMinute indicates the minute when object and 
	 * operation can be accessible
	 * @param iStarttimeSecond indicates the second when object and
	 * operation can be accessible
	 * @param iEndtimeHour indicates the hour when object and operation 
	 * cannot be accessible
	 * @param iEndtimeMinute indicates the minute when object and operation
	 * cannot be accessible
	 * @param iEndtimeSecond indicates the second when object and operation 
	 * cannot be accessible
	 * @return Response is the structure which represents error
	 * code/success and message
	 */
	public Response addRoleAuthzPolicy(String strRoleName, String strObjectName, String strOperationName, int dayofweek, int iStarttimeHour, int iStarttimeMinute, int iStarttimeSecond, int iEndtimeHour, int iEndtimeMinute, int iEndtimeSecond){
		// Adds a time-of-day policy for a role. The six time parts are range-checked first,
		// outside the try; then names, day and start-before-end are checked, and the times go to
		// the store as zero-padded "HH:mm:ss" strings. Because the range checks come first, a call
		// with a bad hour and an empty role name reports the hour.
		Response objResponse = new Response();

		// Each part is held to its clock range, hours 0 to 23 and minutes and seconds 0 to 59, so
		// the Calendar set calls below never receive values that would roll into the next field.
		if (iStarttimeHour < 0 || iStarttimeHour > 23) {
			objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time Hours ", 5);
			objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time Hours ");
			return objResponse;
		}
		if (iStarttimeMinute < 0 || iStarttimeMinute > 59) {
			objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time Minutes ", 5);
			objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time Minutes ");
			return objResponse;
		}
		if (iStarttimeSecond < 0 || iStarttimeSecond > 59) {
			objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time Seconds ", 5);
			objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time Seconds ");
			return objResponse;
		}
		if (iEndtimeHour < 0 || iEndtimeHour > 23) {
			objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " End Time Hours ", 5);
			objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " End Time Hours ");
			return objResponse;
		}
		if (iEndtimeMinute < 0 || iEndtimeMinute > 59) {
			objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " End Time Minutes ", 5);
			objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " End Time Minutes ");
			return objResponse;
		}
		if (iEndtimeSecond < 0 || iEndtimeSecond > 59) {
			objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " End Time Seconds ", 5);
			objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " End Time Seconds ");
			return objResponse;
		}
		// Calendar.getInstance() starts from the current date and time, the second calendar is a copy
		// of the first, and only the hour, minute, second and millisecond are overwritten. Both
		// calendars therefore share today's date, and the comparison below is effectively a
		// time-of-day comparison. A window that crosses midnight, such as 22:00:00 to 02:00:00, is
		// rejected.
		Calendar calStartTime = Calendar.getInstance();
		Calendar calEndTime = (Calendar) calStartTime.clone();

		calStartTime.set(Calendar.HOUR_OF_DAY, iStarttimeHour);
		calStartTime.set(Calendar.MINUTE, iStarttimeMinute);
		calStartTime.set(Calendar.SECOND, iStarttimeSecond);
		// compare whole seconds only, so that equal times are not accepted
		calStartTime.set(Calendar.MILLISECOND, 0);

		calEndTime.set(Calendar.HOUR_OF_DAY, iEndtimeHour);
		calEndTime.set(Calendar.MINUTE, iEndtimeMinute);
		calEndTime.set(Calendar.SECOND, iEndtimeSecond);
		calEndTime.set(Calendar.MILLISECOND, 0);

		String strStarttime = null;
		String strEndtime = null;

		// A new formatter per call, so no formatter instance is shared between threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

		try {
			// An empty role name gets EMPTY_ROLE_NAME_SUPPLIED, while empty object or operation
			// names get NULL_INPUT_SUPPLIED with literal messages.
			if ((strRoleName == null) || ("".equalsIgnoreCase (strRoleName))) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED.intValue ()) + " Role Name ", 5);
				objResponse.setError (SSFErrors.EMPTY_ROLE_NAME_SUPPLIED.intValue());
				objResponse.setMessage (SSFErrors.getMessage(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED));
				return objResponse;
			}
			// Exact-empty test; blank object names reach the store.
			if ((strObjectName == null) || ("".equalsIgnoreCase (strObjectName))) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue ()) + " Object Name ", 5);
				objResponse.setError (SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage ("The object name supplied is null or empty");
				return objResponse;
			}
			if ((strOperationName == null) || ("".equalsIgnoreCase (strOperationName))) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue ()) + " Operation Name ", 5);
				objResponse.setError (SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage ("The operation name supplied is null or empty");
				return objResponse;
			}
			// Day values 0 through 7 are accepted, eight values in all, one more than the 1 to 7
			// that authorize takes from Calendar.
			if (dayofweek < 0 || dayofweek > 7) {
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Day of the week ", 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Day of the week ");
				return objResponse;
			}
			// Strictly before, so equal times are rejected: 09:00:00 to 17:30:00 passes, and
			// 17:30:00 to 17:30:00 fails.
			if (!(calStartTime.before(calEndTime))) {
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time so that it is Less than End Time ", 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time so that it is Less than End Time ");
				return objResponse;
			}
			// HH is the 24-hour field padded to two digits: hour 9, minute 5 and second 7 format
			// as "09:05:07".
			strStarttime = dateFormat.format(calStartTime.getTime());
			strEndtime = dateFormat.format(calEndTime.getTime());

			// The formatter always yields eight characters for a valid Calendar, so these two
			// checks fail only if formatting itself changes.
			if((strStarttime == null) || ("".equalsIgnoreCase(strStarttime))){
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time ", 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time ");
				return objResponse;
			}
			if((strEndtime == null) || ("".equalsIgnoreCase(strEndtime))){
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " End Time ", 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " End Time ");
				return objResponse;
			}

			// The store receives the day and the formatted times. Its exceptions are mapped below.
			this.objInternalStoreAccessor.addRoleAuthzPolicy(strRoleName,strObjectName, strOperationName, dayofweek, strStarttime, strEndtime);
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_AND_OPERATION_ADDED_FOR_ROLE), 3);
			objResponse.setError(SSFErrors.SUCCESS.intValue ());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_AND_OPERATION_ADDED_FOR_ROLE));
			return objResponse;
		} catch (NoSuchRoleException NSRoleEx) {
			objLogger.writeToLog(NSRoleEx.toString (), 5);
			objResponse.setError (SSFErrors.ROLE_DOES_NOT_EXIST.intValue ());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.ROLE_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchObjectException NSOEx) {
			objLogger.writeToLog(NSOEx.toString (), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue ());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchOperationException NSOEx) {
			objLogger.writeToLog(NSOEx.toString (), 5);
			objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue ());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchEntryException NSEEx) {
			objLogger.writeToLog(NSEEx.toString (), 5);
			// A missing entry here means OPERATION_NOT_SUPPORTED_BY_OBJECT, as in the grant
			// methods.
			objResponse.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT.longValue ());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
			return objResponse;
		} catch (DataStoreException DataEx) {
			objLogger.writeToLog(DataEx.toString (), 5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue ());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.DATA_STORE_ERROR));
			return objResponse;
		} catch (DataFetchException DataFEx) {
			objLogger.writeToLog(DataFEx.toString (), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue ());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		} catch (NotMappedToObjectOperationException NMOOPEx) {
			objLogger.writeToLog(NMOOPEx.toString (), 5);
			// NotMappedToObjectOperationException becomes the role code
			// ROLE_NO_MAPPED_TO_OBJECT_OPERATION, unlike authorize, which gives it the group code.
			objResponse.setError(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION.longValue ());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION));
			return objResponse;
		}
	}



	/**
	 * This method allows to update Time of the Day Policy for Role on the
	 * object and it's operation.
	 * <p>
	 * 
	 * @param policyindex
	 *            - The index of the policy to update, greater than 0
	 * @param strRoleName
	 * @param strObjectName
	 * @param strOperationName
	 * @param dayofweek
	 *            - The day of the week in the interval [0-7]
	 * @param iStarttimeHour
	 *            - The value of the start hour implying the hours in the
	 *            interval [0-23]
	 * @param iStarttimeMinute
	 *            - The value of the start minutes implying the minutes in the
	 *            interval [0-59]
	 * @param iStarttimeSecond
	 *            - The value of the start seconds implying the seconds in the
	 *            interval [0-59]
	 * @param iEndtimeHour
	 *            The value of the end hour implying the hours in the interval
	 *            [0-23]
	 * @param iEndtimeMinute
	 *            The value of the end minutes implying the minutes in the
	 *            interval [0-59]
	 * @param iEndtimeSecond
	 *            The value of the end seconds implying the seconds in the
	 *            interval [0-59]
	 * 
	 * @return <font color="gray">objResponse</font>-<font color="blue">Status
	 *         of the updation of the Time of the Day role permission policy for
	 *         the object and it's operation for the role</font>. Any error
	 *         encountered while processing the request is set as the
	 *         returned Response's Error.
	 * 
	 * @isInterface Description : Does the Updation of the Time Of the Day Policy
	 *             for the role for the object and it's operation based on the
	 *             Policy Index supplied
	 * @Algorithm: The algorithm will follow the following steps:<br>
	 * 									1. The start and end times are checked:
	 * 									hours in [0-23], minutes and seconds
	 * 									in [0-59].
	 * 									<p>
	 * 									2. The Policy Index must be greater
	 * 									than 0, the Role, Object and Operation
	 * 									Names must not be null or empty, the
	 * 									Day of the week must be in [0-7] and
	 * 									the Start Time must be less than the
	 * 									End Time. Failed checks are logged and
	 * 									returned as Response Error Codes.
	 * 									<p>
	 * 									3. The times are formatted as HH:mm:ss
	 * 									and the corresponding
	 * 									<class>StoreAccessor</class> method is
	 * 									invoked.
	 * 									<p>
	 * 									4. Any store exception is caught, logged
	 * 									and converted into the respective
	 * 									Response Error Code.
	 * 									<p>
	 * 									5. On success, the success is logged and
	 * 									the Response object with the
	 * 									corresponding success message is returned.
	 * 									<p>
	 */
	public Response updateRoleAuthzPolicy(int policyindex, String strRoleName,
			String strObjectName, String strOperationName, int dayofweek,
			int iStarttimeHour, int iStarttimeMinute, int iStarttimeSecond,
			int iEndtimeHour, int iEndtimeMinute, int iEndtimeSecond) {
		// Replaces the role policy identified by policyindex with new names, day and times. It
		// applies the same checks in the same order as addRoleAuthzPolicy, plus a positive-index
		// test inside the try. Messages are built with StringBuffer but read the same as the
		// string concatenation elsewhere.
		Response objResponse = new Response();
		// The SPECIFIC checks of the parameters are performed as follows 
		// ie, For Start Time Hours (Is It Less than 0)
		// ie, For the Start Time Hours (Is It Greater than 23) 
		if (iStarttimeHour < 0 || iStarttimeHour > 23) {
			objLogger
					.writeToLog(
							new StringBuffer(String.valueOf(
									SSFErrors
											.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
													.intValue())))
									.append(" Start Time Hours ").toString(),
							5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
					.intValue());
			objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors
					.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
							.intValue()))).append(" Start Time Hours ")
					.toString());
			return objResponse;
		}
		// The SPECIFIC checks of the parameters are as follows
		// ie, For Start Time Minutes (Is It Less than 0)
		// ie, For the Start Time Minutes (Is It Greater than 59) 
		if (iStarttimeMinute < 0 || iStarttimeMinute > 59) {
			objLogger
					.writeToLog(
							new StringBuffer(String.valueOf(
									SSFErrors
											.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
													.intValue())))
									.append(" Start Time Minutes ").toString(),
							5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
					.intValue());
			objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors
					.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
							.intValue()))).append(" Start Time Minutes ")
					.toString());
			return objResponse;
		}
		// The SPECIFIC checks of the parameters are as follows
		// ie, For Start Time Seconds (Is It Less than 0)
		// ie, For the Start Time Seconds (Is It Greater than 59) 
		if (iStarttimeSecond < 0 || iStarttimeSecond > 59) {
			objLogger
					.writeToLog(
							new StringBuffer(String.valueOf(
									SSFErrors
											.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
													.intValue())))
									.append(" Start Time Seconds ").toString(),
							5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
					.intValue());
			objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors
					.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
							.intValue()))).append(" Start Time Seconds ")
					.toString());
			return objResponse;
		}
		if (iEndtimeHour < 0 || iEndtimeHour > 23) {
			objLogger.writeToLog(
					new StringBuffer(String.valueOf(SSFErrors
							.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
									.intValue()))).append(" End Time Hours ")
							.toString(), 5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
					.intValue());
			objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors
					.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
							.intValue()))).append(" End Time Hours ")
					.toString());
			return objResponse;
		}
		if (iEndtimeMinute < 0 || iEndtimeMinute > 59) {
			objLogger
					.writeToLog(
							new StringBuffer(String.valueOf(
									SSFErrors
											.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
													.intValue())))
									.append(" End Time Minutes ").toString(),
							5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
					.intValue());
			objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors
					.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
							.intValue()))).append(" End Time Minutes ")
					.toString());
			return objResponse;
		}
		if (iEndtimeSecond < 0 || iEndtimeSecond > 59) {
			objLogger
					.writeToLog(
							new StringBuffer(String.valueOf(
									SSFErrors
											.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
													.intValue())))
									.append(" End Time Seconds ").toString(),
							5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
					.intValue());
			objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors
					.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
							.intValue()))).append(" End Time Seconds ")
					.toString());
			return objResponse;
		}
		// Both calendars start from the same current moment (the second is a copy of the first) and
		// keep today's date. Only hour, minute and second are overwritten (milliseconds zeroed), so
		// the comparison further down is between two times on the same day.
		Calendar calStartTime = Calendar.getInstance();
		// The end calendar is a copy of the start taken before either is changed, so both share
		// the date.
		Calendar calEndTime = (Calendar) calStartTime.clone();
		calStartTime.set(Calendar.HOUR_OF_DAY, iStarttimeHour);
		calStartTime.set(Calendar.MINUTE, iStarttimeMinute);
		calStartTime.set(Calendar.SECOND, iStarttimeSecond);
		calStartTime.set(Calendar.MILLISECOND, 0);
		calEndTime.set(Calendar.HOUR_OF_DAY, iEndtimeHour);
		calEndTime.set(Calendar.MINUTE, iEndtimeMinute);
		calEndTime.set(Calendar.SECOND, iEndtimeSecond);
		calEndTime.set(Calendar.MILLISECOND, 0);
		// New formatter per call, the same "HH:mm:ss" pattern the add methods use.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		String strStarttime = null;
		String strEndtime = null;
		try {
			// The SPECIFIC checks of the parameters are as follows
			// ie, For Policy Index (Is It Greater than 0) 
			if (policyindex <= 0) {
				// Zero and negative indexes are rejected, so 1 is the smallest accepted; whether
				// an index exists is reported by the store's exceptions.
				objLogger
						.writeToLog(
								new StringBuffer(String.valueOf(
										SSFErrors
												.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
														.intValue())))
										.append(" Role Authorization Policy Index ")
										.toString(), 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue());
				objResponse
						.setMessage(new StringBuffer(String.valueOf(
								SSFErrors
										.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
												.intValue())))
								.append(" Role Authorization Policy Index ")
								.toString());
				return objResponse;
			}
			// The GENERIC checks are performed as follows 
			// ie, for Role (Is Role Name null or empty) 
			if (strRoleName == null || "".equalsIgnoreCase(strRoleName)) {
				// An empty role name gets EMPTY_ROLE_NAME_SUPPLIED, while object and operation get
				// NULL_INPUT_SUPPLIED, matching addRoleAuthzPolicy.
				objLogger
						.writeToLog(new StringBuffer(String.valueOf(SSFErrors
								.getMessage(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED
										.intValue()))).append(" Role Name ")
								.toString(), 5);
				objResponse.setError(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED
						.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED));
				return objResponse;
			}
			// The GENERIC checks are performed as follows 
			// ie, for Object (Is Object Name null or empty) 
			if (strObjectName == null || "".equalsIgnoreCase(strObjectName)) {
				objLogger
						.writeToLog(new StringBuffer(String.valueOf(SSFErrors
								.getMessage(SSFErrors.NULL_INPUT_SUPPLIED
										.intValue()))).append(" Object Name ")
								.toString(), 5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage("The object name supplied is null or empty");
				return objResponse;
			}
			// The GENERIC checks are performed as follows 
			// ie, For Operation (Is Operation Name null or empty)
			if (strOperationName == null
					|| "".equalsIgnoreCase(strOperationName)) {
				objLogger
						.writeToLog(
								new StringBuffer(String.valueOf(
										SSFErrors
												.getMessage(SSFErrors.NULL_INPUT_SUPPLIED
														.intValue())))
										.append(" Operation Name ").toString(),
								5);
				objResponse
						.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse
						.setMessage("The operation name supplied is null or empty");
				return objResponse;
			}
			// The SPECIFIC checks of the parameters are as follows
			// ie, For Day of the week (Is It less than 0)
			// ie, For the Day of the week (Is It Greater than 7)
			if (dayofweek < 0 || dayofweek > 7) {
				objLogger
						.writeToLog(
								new StringBuffer(String.valueOf(
										SSFErrors
												.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
														.intValue())))
										.append(" Day of the week ").toString(),
								5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue());
				objResponse
						.setMessage(new StringBuffer(String.valueOf(
								SSFErrors
										.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
												.intValue())))
								.append(" Day of the week ").toString());
				return objResponse;
			}
			// The SPECIFIC checks of the parameters are as follows
			// ie, For Start Time (Is It less than End Time) 
			if (!calStartTime.before(calEndTime)) {
				objLogger
						.writeToLog(
								new StringBuffer(String.valueOf(
										SSFErrors
												.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
														.intValue())))
										.append(
												" Start Time so that it is Less than End Time ")
										.toString(), 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue());
				objResponse
						.setMessage(new StringBuffer(String.valueOf(
								SSFErrors
										.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
												.intValue())))
								.append(
										" Start Time so that it is Less than End Time ")
								.toString());
				return objResponse;
			}
			// Formatting after the ordering test means only a valid window is ever formatted.
			strStarttime = dateFormat.format(calStartTime.getTime());
			strEndtime = dateFormat.format(calEndTime.getTime());
			// The SPECIFIC checks of the parameters are as follows
			// ie, For Start Time (Is It Null)
			if (strStarttime == null || "".equalsIgnoreCase(strStarttime)) {
				objLogger
						.writeToLog(
								new StringBuffer(String.valueOf(
										SSFErrors
												.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
														.intValue())))
										.append(" Start Time ").toString(), 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue());
				objResponse
						.setMessage(new StringBuffer(String.valueOf(
								SSFErrors
										.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
												.intValue())))
								.append(" Start Time ").toString());
				return objResponse;
			}
			// The SPECIFIC checks of the parameters are as follows
			// ie, For End Time (Is It Null)
			if (strEndtime == null || "".equalsIgnoreCase(strEndtime)) {
				objLogger
						.writeToLog(
								new StringBuffer(String.valueOf(
										SSFErrors
												.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
														.intValue())))
										.append(" End Time ").toString(), 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue());
				objResponse
						.setMessage(new StringBuffer(String.valueOf(
								SSFErrors
										.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
												.intValue())))
								.append(" End Time ").toString());
				return objResponse;
			}
			// The index and all new values go in one call. Unlike the add method,
			// NoSuchEntryException maps to NO_MATCHING_ENTRIES_FOUND here, and
			// ObjectNotMappedToOperationException to OPERATION_NOT_SUPPORTED_BY_OBJECT.
			objInternalStoreAccessor.updateRoleAuthzPolicy(policyindex,
					strRoleName, strObjectName, strOperationName, dayofweek,
					strStarttime, strEndtime);

			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_AND_OPERATION_UPDATED_FOR_ROLE),
							3);

			objResponse.setError(SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_AND_OPERATION_UPDATED_FOR_ROLE));
			return objResponse;

		} catch (NoSuchRoleException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.ROLE_DOES_NOT_EXIST
							.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchObjectException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.OBJECT_DOES_NOT_EXIST
							.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;

		} catch (NoSuchOperationException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.OPERATION_DOES_NOT_EXIST
							.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchEntryException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			// A missing entry here means NO_MATCHING_ENTRIES_FOUND rather than the object-support
			// code used when adding.
			objResponse
					.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND
							.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND));
			return objResponse;
		} catch (DataStoreException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.DATA_STORE_ERROR
							.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR));
			return objResponse;

		} catch (DataFetchException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.DATA_FETCH_ERROR
							.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;

		} catch (NotMappedToObjectOperationException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION
							.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION));
			return objResponse;
		} catch (ObjectNotMappedToOperationException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			// Specific to updates: the object does not support the operation in the new values.
			objResponse
					.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT
							.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
			return objResponse;
		}

	}

	/**
	 * This method allows to delete Time of the Day Policy for Role on the
	 * object and it's operation.
	 * <p>
	 * 
	 * @param policyindex
	 *            - The index of the policy to delete, greater than 0
	 * @return <font color="gray">objResponse</font>-<font color="blue">Status
	 *         of the deletion of the Time of the Day role permission policy for
	 *         the object and it's operation for the role</font>. Any error
	 *         encountered while processing the request is set as the
	 *         returned Response's Error.
	 * 
	 * @isInterface Description : Does the Deletion of the Time of the Day
	 *              Policy for the role for the object and it's operation based
	 *              on the Policy Index supplied
	 * @Algorithm: The algorithm will follow the following steps:<br>
	 * 									1. The Policy Index must be greater
	 * 									than 0, otherwise the failure is logged
	 * 									and returned as a Response Error Code.
	 * 									<p>
	 * 									2. Invoke the corresponding
	 * 									<class>StoreAccessor</class> method
	 * 									with the Policy Index.
	 * 									<p>
	 * 									3. Any store exception is caught, logged
	 * 									and converted into the respective
	 * 									Response Error Code.
	 * 									<p>
	 * 									4. On success, the success is logged and
	 * 									the Response object with the
	 * 									corresponding success message is returned.
	 * 									<p>
	 */
	public Response deleteRoleAuthzPolicy(int policyindex) {

		// Deletes a role policy by index alone. After the positive-index test, the store call's
		// exceptions map as in updateRoleAuthzPolicy, with no mapping exceptions caught.
		Response objResponse = new Response();
		try {

			// The SPECIFIC checks of the parameters are performed as follows
			// ie, For Policy Index (Is It Greater than 0) 
			if (policyindex <= 0) {
				objLogger
						.writeToLog(
								new StringBuffer(String.valueOf(
										SSFErrors
												.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
														.intValue())))
										.append(" Role Authorization Policy Index ")
										.toString(), 5);
				objResponse
						.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue());
				objResponse
						.setMessage(new StringBuffer(String.valueOf(
								SSFErrors
										.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
												.intValue())))
								.append(" Role Authorization Policy Index ")
								.toString());
				return objResponse;
			}
			// Only the index identifies the policy, so no role, object or operation is checked
			// here.
			objInternalStoreAccessor.deleteRoleAuthzPolicy(policyindex);

			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_AND_OPERATION_DELETED_FOR_ROLE),
							3);

			objResponse.setError(SSFErrors.SUCCESS.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_AND_OPERATION_DELETED_FOR_ROLE));
			return objResponse;
		} catch (NoSuchRoleException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.ROLE_DOES_NOT_EXIST
							.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchObjectException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.OBJECT_DOES_NOT_EXIST
							.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;

		} catch (NoSuchOperationException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.OPERATION_DOES_NOT_EXIST
							.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchEntryException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND
							.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND));
			return objResponse;
		} catch (DataStoreException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.DATA_STORE_ERROR
							.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR));
			return objResponse;

		} catch (DataFetchException e) {
			objLogger
					.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.DATA_FETCH_ERROR
							.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;

		}

	}


	/*
	 * Shared by every instance and assigned by the constructor. Every method dereferences it.
	 */

	public Response getAllRoleAuthzPolicy(String strRoleName,
			String strObjectName, String strOperationName, List objOutList) {
		// Lists a role's policies for one object and operation. The checks are nested ifs whose
		// else branches sit at the bottom, so they read inside out: role outermost, then object,
		// operation and output list. Results are copied onto the end of the caller's list, and a
		// null or empty result gives NO_RECORDS_FOUND.
		List objTempPolicyList = null;
		Response objResponse = new Response();
		try {
			// Evaluation order is role, then object, then operation, then the output list, and the
			// first failure decides the response.
			if (strRoleName != null && !"".equalsIgnoreCase(strRoleName)) {
				if (strObjectName != null && !"".equalsIgnoreCase(strObjectName)) {
					if (strOperationName!= null &&!"".equalsIgnoreCase(strOperationName) ) {
						// The output list is checked last, after all three names pass.
						if (objOutList == null) {
							objLogger
									.writeToLog(
											SSFErrors
													.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue())
													+ "output list", 5);
							objResponse
									.setError(SSFErrors.NULL_INPUT_SUPPLIED
											.longValue());
							objResponse
									.setMessage("NULL value supplied for the output List");
							return objResponse;
						}
						// The store returns a separate list, copied below in order.
						objTempPolicyList = objInternalStoreAccessor
								.getAllRoleAuthzPolicy(strRoleName,
										strObjectName, strOperationName);
						// Success carries a literal message rather than an SSFErrors text.
						if (objTempPolicyList != null && objTempPolicyList.size() != 0) {
							int iSize = objTempPolicyList.size();
							for (int i = 0; i < iSize; i++) {
								objOutList.add(objTempPolicyList.get(i));
							}
							objLogger.writeToLog(SSFErrors
									.getMessage(SSFErrors.SUCCESS), 3);
							objResponse.setError(SSFErrors.SUCCESS.longValue());
							objResponse
									.setMessage("Successfully fetched the list of role authorization policies for the supplied inputs.");
							return objResponse;
						} else {
							objLogger.writeToLog(SSFErrors
									.getMessage(SSFErrors.NO_RECORDS_FOUND), 5);
							objResponse
									.setError(SSFErrors.NO_RECORDS_FOUND.intValue());
							objResponse
									.setMessage("No policies exist for the supplied mappings.");
							return objResponse;
						}
					} else {
						objLogger
								.writeToLog(
										SSFErrors
												.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue())
												+ " Operation Name ", 5);
						objResponse
								.setError(SSFErrors.NULL_INPUT_SUPPLIED
										.intValue());
						objResponse
								.setMessage("The operation name supplied is null or empty");
						return objResponse;
					}
				} else {
					objLogger
							.writeToLog(
									SSFErrors
											.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue())
											+ " Object Name ", 5);
					objResponse
							.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
					objResponse
							.setMessage("The object name supplied is null or empty");
					return objResponse;
				}
			} else {

				objLogger
						.writeToLog(
								SSFErrors
										.getMessage(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED
												.intValue())
										+ " Role Name ", 5);
				objResponse
						.setError(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED));
				return objResponse;
			}
		} catch (NoSuchRoleException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.ROLE_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ROLE_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchObjectException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchOperationException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchEntryException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT
							.longValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
			return objResponse;
		} catch (DataStoreException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR));
			return objResponse;

		} catch (DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		} catch (NotMappedToObjectOperationException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION
					.longValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION));
			return objResponse;
		}
	}

	/**
	 * Group counterpart of addRoleAuthzPolicy, with the same time-part ranges and start-before-end
	 * rule, written as an else-if chain with nested success branches. An empty group name gets
	 * NULL_INPUT_SUPPLIED rather than an empty-name code. A failing formatted time reports
	 * NULL_INPUT_SUPPLIED, where the role version uses INPUT_PARAMETERS_INCORRECT.
	 */
	public Response addGroupAuthzPolicy(String strGroupName,
			String strObjectName, String strOperationName, int dayofweek,
			int iStarttimeHour, int iStarttimeMinute, int iStarttimeSecond,
			int iEndtimeHour, int iEndtimeMinute, int iEndtimeSecond) {
		Response objResponse = new Response();

		// Check to see if the input parameters for time are within the limits.
		if (iStarttimeHour < 0 || iStarttimeHour > 23) {
			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
											.intValue())
									+ " Start Time Hours ", 5);
			objResponse
					.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
									.intValue())
							+ " Start Time Hours ");
			return objResponse;
		} else if (iStarttimeMinute < 0 || iStarttimeMinute > 59) {
			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
											.intValue())
									+ " Start Time Minutes ", 5);
			objResponse
					.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
									.intValue())
							+ " Start Time Minutes ");
			return objResponse;
		} else if (iStarttimeSecond < 0 || iStarttimeSecond > 59) {
			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
											.intValue())
									+ " Start Time Seconds ", 5);
			objResponse
					.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
									.intValue())
							+ " Start Time Seconds ");
			return objResponse;
		} else if (iEndtimeHour < 0 || iEndtimeHour > 23) {
			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
											.intValue())
									+ " End Time Hours ", 5);
			objResponse
					.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
									.intValue())
							+ " End Time Hours ");
			return objResponse;
		} else if (iEndtimeMinute < 0 || iEndtimeMinute > 59) {
			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
											.intValue())
									+ " End Time Minutes ", 5);
			objResponse
					.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
									.intValue())
							+ " End Time Minutes ");
			return objResponse;
		} else if (iEndtimeSecond < 0 || iEndtimeSecond > 59) {
			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
											.intValue())
									+ " End Time Seconds ", 5);
			objResponse
					.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
									.intValue())
							+ " End Time Seconds ");
			return objResponse;
		}
		// Calendar.getInstance() starts from the current date and time, the second calendar is a copy
		// of the first, and only hour, minute and second are overwritten below (milliseconds
		// zeroed). Both calendars therefore share the date and are compared only by time of day.
		Calendar calStartTime = Calendar.getInstance();
		Calendar calEndTime = (Calendar) calStartTime.clone();
		calStartTime.set(Calendar.HOUR_OF_DAY, iStarttimeHour);
		calStartTime.set(Calendar.MINUTE, iStarttimeMinute);
		calStartTime.set(Calendar.SECOND, iStarttimeSecond);
		calStartTime.set(Calendar.MILLISECOND, 0);
		calEndTime.set(Calendar.HOUR_OF_DAY, iEndtimeHour);
		calEndTime.set(Calendar.MINUTE, iEndtimeMinute);
		calEndTime.set(Calendar.SECOND, iEndtimeSecond);
		calEndTime.set(Calendar.MILLISECOND, 0);
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		String strStarttime = null;
		String strEndtime = null;
		try {

			// The group, object and operation checks are inside the try, after the time ranges
			// have passed.
			if (strGroupName == null || "".equalsIgnoreCase(strGroupName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Group Name ", 5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage("Group name supplied is null or empty");
				return objResponse;
			}
			if (strObjectName == null || "".equalsIgnoreCase(strObjectName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Object Name ", 5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage("The object name supplied is null or empty");
				return objResponse;
			}
			if (strOperationName == null || "".equalsIgnoreCase(strOperationName)) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Operation Name ", 5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage("The operation name supplied is null or empty");
				return objResponse;
			}
			
			// Same 0 to 7 range as the role methods.
			if (dayofweek < 0 || dayofweek > 7) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Day of the week ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Day of the week ");
				return objResponse;
			}

			// The positive branch holds the store call, and falling out of it means start was not
			// before end, reported after the nested blocks. For example, 08:00:00 to 08:00:01
			// enters, and 08:00:01 to 08:00:00 falls through.
			if (calStartTime.before(calEndTime)) {
				strStarttime = dateFormat.format(calStartTime.getTime());
				strEndtime = dateFormat.format(calEndTime.getTime());
				// Nested success branches: the store is reached only when both formatted strings
				// are non-empty.
				if (strStarttime != null && !"".equalsIgnoreCase(strStarttime)) {
					if (strEndtime != null && !"".equalsIgnoreCase(strEndtime)) {
						// NoSuchEntryException from this call maps to
						// OPERATION_NOT_SUPPORTED_BY_OBJECT, and
						// NotMappedToObjectOperationException to
						// GROUP_NO_MAPPED_TO_OBJECT_OPERATION.
						objInternalStoreAccessor.addGroupAuthzPolicy(	strGroupName, 
																		strObjectName,
																		strOperationName, 
																		dayofweek, 
																		strStarttime,
																		strEndtime);
						objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_AND_OPERATION_ADDED_FOR_GROUP), 3);
						objResponse.setError(SSFErrors.SUCCESS.intValue());
						objResponse.setMessage(SSFErrors.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_AND_OPERATION_ADDED_FOR_GROUP));
						return objResponse;
					}
					objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " End Time ", 5);
					objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
					objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " End Time ");
					return objResponse;
				}
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Start Time ", 5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()) + " Start Time ");
				return objResponse;
			}
			// Reached only when start is not strictly before end; it sits after the if because
			// every path inside the if returns.
			objLogger.writeToLog(	SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
										+ " Start Time so that it is Less than End Time ",
									5);
			objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
										+ " Start Time so that it is Less than End Time ");
			return objResponse;
		} catch (NoSuchGroupException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchObjectException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchOperationException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchEntryException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse
					.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT
							.longValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
			return objResponse;
		} catch (DataStoreException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR));
			return objResponse;

		} catch (DataFetchException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		} catch (NotMappedToObjectOperationException e) {
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION
					.longValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION));
			return objResponse;
		}
	}

    /*
     * Updates and deletes group time-of-day authorization policies, validating inputs
     * and reporting results through the shared logger and response objects.
     */

    /*
     * used to write to log file
     */

    /*
     * used to communicate with the data store
     */

    public  Response updateGroupAuthzPolicy(int policyindex, String strGroupName, String strObjectName, String strOperationName,
            int dayofweek, int iStarttimeHour, int iStarttimeMinute, int iStarttimeSecond, int iEndtimeHour, int iEndtimeMinute, int iEndtimeSecond) {

        // Replaces the group policy at policyindex. Time parts are range-checked first, outside
        // the try. Inside come the positive index, the names as an else-if chain (group, object,
        // operation), the 0 to 7 day, start strictly before end, and the formatted strings. Store
        // exceptions map as in updateRoleAuthzPolicy, with group codes for a missing group and for
        // NotMappedToObjectOperationException.
        Response objResponse = new Response();

        // Range checks come before the index check, so a bad hour with index 0 reports the hour.
        if( (iStarttimeHour < 0) || (iStarttimeHour > 23) ) {

            objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Start Time Hours ").toString(), 5);
            objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
            objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Start Time Hours ").toString());
            return objResponse;
        }
        if( (iStarttimeMinute < 0) || (iStarttimeMinute > 59) ) {

            objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Start Time Minutes ").toString(), 5);
            objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
            objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Start Time Minutes ").toString());
            return objResponse;
        }
        if( (iStarttimeSecond < 0) || (iStarttimeSecond > 59) ) {

            objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Start Time Seconds ").toString(), 5);
            objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
            objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Start Time Seconds ").toString());
            return objResponse;
        }

        if( (iEndtimeHour < 0) || (iEndtimeHour > 23) ) {

            objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" End Time Hours ").toString(), 5);
            objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
            objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" End Time Hours ").toString());
            return objResponse;
        }
        if( (iEndtimeMinute < 0) || (iEndtimeMinute > 59) ) {

            objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" End Time Minutes ").toString(), 5);
            objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
            objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" End Time Minutes ").toString());
            return objResponse;
        }
        if( (iEndtimeSecond < 0) || (iEndtimeSecond > 59) ) {

            objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" End Time Seconds ").toString(), 5);
            objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
            objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" End Time Seconds ").toString());
            return objResponse;
        }

        // getInstance starts the first calendar at the current moment in the default time zone and
        // the second is a copy of it. Only hour, minute and second are overwritten below
        // (milliseconds zeroed), so the date is kept and only the time of day is compared.
        Calendar calStartTime = Calendar.getInstance();
        Calendar calEndTime = (Calendar) calStartTime.clone();

        calStartTime.set(Calendar.HOUR_OF_DAY, iStarttimeHour);
        calStartTime.set(Calendar.MINUTE, iStarttimeMinute);
        calStartTime.set(Calendar.SECOND, iStarttimeSecond);
        calStartTime.set(Calendar.MILLISECOND, 0);

        calEndTime.set(Calendar.HOUR_OF_DAY, iEndtimeHour);
        calEndTime.set(Calendar.MINUTE, iEndtimeMinute);
        calEndTime.set(Calendar.SECOND, iEndtimeSecond);
        calEndTime.set(Calendar.MILLISECOND, 0);

        // New formatter per call, with the same zero-padded 24-hour pattern as the other policy
        // methods.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String strStarttime = null;
        String strEndtime = null;

        try {

            // The index must be at least 1; its existence is left to the store call.
            if(policyindex <= 0) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Group Authorization Policy Index ").toString(), 5);
                objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
                objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Group Authorization Policy Index ").toString());
                return objResponse;
            }

            // Group, object and operation are checked in that order, each giving
            // NULL_INPUT_SUPPLIED with its own literal message.
            if((strGroupName == null) || ("".equalsIgnoreCase(strGroupName)) ) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()))).append(" Group Name ").toString(), 5);
                objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
                objResponse.setMessage(" Group name supplied is null or empty ");
                return objResponse;
            }
            else if((strObjectName == null)  || ("".equalsIgnoreCase(strObjectName)) ) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()))).append(" Object Name ").toString(), 5);
                objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
                objResponse.setMessage("The object name supplied is null or empty");
                return objResponse;
            }
            else if((strOperationName == null)  || ("".equalsIgnoreCase(strOperationName)) ) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()))).append(" Operation Name ").toString(), 5);
                objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
                objResponse.setMessage(" The operation name supplied is null or empty ");
                return objResponse;
            }

            if((dayofweek < 0) || (dayofweek > 7) ) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Day of the week ").toString(), 5);
                objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
                objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Day of the week ").toString());
                return objResponse;
            }

            // Comparing with == false is the same test as !before: equal times, or a later start
            // such as 12:00:00 to 11:59:59, are rejected.
            if(calStartTime.before(calEndTime) == false) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Start Time so that it is Less than End Time ").toString(), 5);
                objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
                objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Start Time so that it is Less than End Time ").toString());
                return objResponse;
            }

            // Formatted only after the ordering test passes.
            strStarttime = dateFormat.format(calStartTime.getTime());
            strEndtime = dateFormat.format(calEndTime.getTime());

            if((strStarttime == null)  || ("".equalsIgnoreCase(strStarttime)) ) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()))).append(" Start Time ").toString(), 5);
                objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
                objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()))).append(" Start Time ").toString());
                return objResponse;
            }
            else if((strEndtime == null)  || ("".equalsIgnoreCase(strEndtime)) ) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()))).append(" End Time ").toString(), 5);
                objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
                objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue()))).append(" End Time ").toString());
                return objResponse;
            }

            // One call carries the index and all new values.
            objInternalStoreAccessor.updateGroupAuthzPolicy(policyindex, strGroupName, strObjectName,
                    strOperationName, dayofweek, strStarttime, strEndtime);

            objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_OPERATION_TO_GROUP_UPDATED), 3);
            objResponse.setError(SSFErrors.SUCCESS.intValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_OPERATION_TO_GROUP_UPDATED));
            return objResponse;
        }
        catch(NoSuchGroupException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
            return objResponse;
        }
        catch(NoSuchObjectException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
            return objResponse;
        }
        catch(NoSuchOperationException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
            return objResponse;
        }
        catch(NoSuchEntryException e) {
            objLogger.writeToLog(e.toString(), 5);
            // A missing entry here means NO_MATCHING_ENTRIES_FOUND, as in updateRoleAuthzPolicy.
            objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND));
            return objResponse;
        }
        catch(DataStoreException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_STORE_ERROR));
            return objResponse;
        }
        catch(DataFetchException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_FETCH_ERROR));
            return objResponse;
        }
        catch(NotMappedToObjectOperationException e) {
            objLogger.writeToLog(e.toString(), 5);
            // NotMappedToObjectOperationException gets the group code here.
            objResponse.setError(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION.longValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION));
            return objResponse;
        }
        catch(ObjectNotMappedToOperationException e) {
            objLogger.writeToLog(e.toString(), 5);
            // The object does not support the operation in the new values.
            objResponse.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT.longValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
            return objResponse;
        }
    }

    /**
     * Deletes a group policy by index, rejecting zero and negatives before the store call. The
     * store's exceptions map to the group, object, operation, entry and data codes with no
     * exception text appended.
     */
    public  Response deleteGroupAuthzPolicy(int policyindex) {

        Response objResponse = new Response();

        try {

            // 1 is the smallest accepted index.
            if(policyindex <= 0) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Group Authorization Policy Index ").toString(), 5);
                objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
                objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Group Authorization Policy Index ").toString());
                return objResponse;
            }

            // Only the index identifies the policy; no names are checked.
            objInternalStoreAccessor.deleteGroupAuthzPolicy(policyindex);

            objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_OPERATION_TO_GROUP_DELETED), 3);
            objResponse.setError(SSFErrors.SUCCESS.intValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_OPERATION_TO_GROUP_DELETED));
            return objResponse;
        }
        catch(NoSuchGroupException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
            return objResponse;
        }
        catch(NoSuchObjectException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
            return objResponse;
        }
        catch(NoSuchOperationException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
            return objResponse;
        }
        catch(NoSuchEntryException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.NO_MATCHING_ENTRIES_FOUND));
            return objResponse;
        }
        catch(DataStoreException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_STORE_ERROR));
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
 	 * This method 	fetches back all the authorization policies associated with
 	 *  					the supplied group, object and operation. 
 	 *  					For eg: Group Manager can delete Claim
 	 * @param 		strGroupName name of the group
 	 * @param 		strObjectName name of the object
 	 * @param 		strOperationName name of the operation which need to be supported by 
	 * 							the object
 	 * @param 		objOutList 	List that receives the fetched authorization policies
	 * @return Response object which contains error number and message
 	 *
 	 */

	public Response getAllGroupAuthzPolicy(String strGroupName,
			String strObjectName, 
			String strOperationName,
			List objOutList) {
		
		// Lists a group's policies for one object and operation. Group, object, operation and
		// output list are checked in that order with flat early returns, unlike the nested role
		// version. NoSuchEntryException maps to OPERATION_NOT_SUPPORTED_BY_OBJECT and
		// NotMappedToObjectOperationException to GROUP_NO_MAPPED_TO_OBJECT_OPERATION.
		List objTempPolicyList=null;

		Response objResponse = new Response();
		try {
			if (strGroupName == null || "".equalsIgnoreCase(strGroupName)) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue())
						+ " Group Name ", 5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse
						.setMessage("Group name supplied is null or empty");
				return objResponse;
			}
			if (strObjectName == null || "".equalsIgnoreCase(strObjectName)) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue())
						+ " Object Name ", 5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse
						.setMessage("The object name supplied is null or empty");
				return objResponse;
			}

			if (strOperationName == null
					|| "".equalsIgnoreCase(strOperationName)) {
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue())
						+ " Operation Name ", 5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.intValue());
				objResponse
						.setMessage("The operation name supplied is null or empty");
				return objResponse;
			}

			// The output list is checked last, after all three names pass.
			if (objOutList == null) {
				objLogger
						.writeToLog(
								SSFErrors
										.getMessage(SSFErrors.NULL_INPUT_SUPPLIED.intValue())
										+ "output list",
								5);
				objResponse.setError(SSFErrors.NULL_INPUT_SUPPLIED.longValue());
				objResponse.setMessage(" NULL value supplied for the output List ");
				return objResponse;
			}

			// The store returns a separate list for the group, object and operation, copied below.
			objTempPolicyList = objInternalStoreAccessor.getAllGroupAuthzPolicy(
					strGroupName, strObjectName, strOperationName);
			// Null and empty both give NO_RECORDS_FOUND with a literal message, logged at level 5.
			if (objTempPolicyList == null || objTempPolicyList.size()==0) {
				objLogger.writeToLog(
						SSFErrors.getMessage(SSFErrors.NO_RECORDS_FOUND),
						5);
				objResponse.setError(SSFErrors.NO_RECORDS_FOUND.intValue());
				objResponse
						.setMessage("No policies exist for the supplied mappings.");
				return objResponse;
			} else {
				// Copied by index onto the end of the caller's list, so a list holding 2 entries
				// before a 3-policy result ends with 5.
				int iSize=objTempPolicyList.size();
				for(int i=0; i<iSize; i++){
					objOutList.add(objTempPolicyList.get(i));
				}
				
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),
						3);
				objResponse.setError(SSFErrors.SUCCESS.longValue());
				objResponse
						.setMessage("Successfully fetched the list of group authorization policies for the supplied inputs.");
				return objResponse;
			}
		} catch (NoSuchGroupException nsge) {
			objLogger.writeToLog(nsge.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.GROUP_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchObjectException nsoe) {
			objLogger.writeToLog(nsoe.toString(), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchOperationException nsoe) {
			objLogger.writeToLog(nsoe.toString(), 5);
			objResponse.setError(SSFErrors.OPERATION_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_DOES_NOT_EXIST));
			return objResponse;
		} catch (NoSuchEntryException nsee) {
			objLogger.writeToLog(nsee.toString(), 5);
			objResponse.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT
					.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
			return objResponse;
		} catch (DataStoreException dse) {
			objLogger.writeToLog(dse.toString(), 5);
			objResponse.setError(SSFErrors.DATA_STORE_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_STORE_ERROR));
			return objResponse;
		} catch (DataFetchException dfe) {
			objLogger.writeToLog(dfe.toString(), 5);
			objResponse.setError(SSFErrors.DATA_FETCH_ERROR.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.DATA_FETCH_ERROR));
			return objResponse;
		} catch (NotMappedToObjectOperationException nmtoope) {
			objLogger.writeToLog(nmtoope.toString(), 5);
			objResponse.setError(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION
					.longValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION));
			return objResponse;
		}

	}

}

//end of AuthorizationScheme
