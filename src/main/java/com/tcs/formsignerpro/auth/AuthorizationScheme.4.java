package com.tcs.formsignerpro.auth;
import com.tcs.formsignerpro.GroupInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.log.LoggerClient;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.CyclicParentException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataDeletionException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataStoreException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataUpdationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchGroupException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchUserException;
import java.util.ArrayList;
import java.util.List;

/**
 * Group-handling operations: deleting groups, listing groups, assigning and
 * de-assigning users to groups, and renaming groups or changing their parent.
 * Log levels passed to the logger: 3 for information, 5 for errors.
 */
public class AuthorizationScheme {
	/** Sets the given group's parent. */
	public Response updateParentGroup(String strGroupName, String strParentGroupName) {
		// A null or blank name in either argument is rejected before the store is touched. Store
		// exceptions are turned into error codes in the returned Response rather than thrown.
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

			if (strParentGroupName == null || strParentGroupName.trim().equals("")) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Group Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
					+ " Group Name ");
				return objResponse;
			}

			// The GroupInfo is only a carrier. Its group-name field holds the parent's name, and
			// the "ParentGroup" selector decides which attribute of strGroupName the store
			// changes.
			GroupInfo objGroupInfo = new GroupInfo();
			objGroupInfo.setGroupName(strParentGroupName);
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
			objResponse.setError(SSFErrors.DATA_UPDATE_ERROR.longValue());
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_UPDATE_ERROR));
			return objResponse;
		}
	}

	/** Renames a group. */
	public Response updateGroupName(String strGroupName, String strNewGroupName) {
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

			// This is the same store call as in updateParentGroup, with the "Name" selector, so
			// the new name travels in the group-name field.
			GroupInfo objGroupInfo = new GroupInfo();
			objGroupInfo.setGroupName(strNewGroupName);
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
			// Unlike the other handlers, this one appends the store's exception message to the
			// standard text.
			objResponse.setMessage(SSFErrors.getMessage(SSFErrors.DATA_UPDATE_ERROR.intValue())
					+ objDataUpdationException.getMessage());
			return objResponse;
		}
	}

	/** De-assigns the given user from the given group. */
	public Response deAssignUserFromGroup(String strRegistrationId, String strGroupName) {
		Response objResponse = new Response();
		long lGroupId = 0L;
		try {
			// The group name is validated before the registration id; if both are blank, only the
			// group-name error is returned.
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

			// The user is checked before the group, so when both are missing the response reports
			// USER_DOES_NOT_EXIST.
			if (!objUserStoreAccessor.checkIfUserExists(strRegistrationId)) {
				throw new NoSuchUserException();
			}
			lGroupId = objInternalStoreAccessor.checkIfGroupExists(strGroupName);
			// Only a negative id means the group is missing, so zero passes as a valid id.
			if (0L > lGroupId) {
				throw new NoSuchGroupException();
			}
			// Both the group name and the id resolved from the internal store are passed to the
			// user store.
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

			// As in deAssignUserFromGroup, the user is checked first, so a missing user is
			// reported even when the group is missing too.
			if (!objUserStoreAccessor.checkIfUserExists(strRegistrationId)) {
				throw new NoSuchUserException();
			}
			lGroupId = objInternalStoreAccessor.checkIfGroupExists(strGroupName);
			if (0L > lGroupId) {
				throw new NoSuchGroupException();
			}
			// The id handed over here comes from the internal store's lookup, never from the
			// caller.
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
		// The caller supplies and owns the output list, and a null list is rejected before the
		// store is queried.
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
			// The store fills the caller's list in place, and the outcome is read back from that
			// same list.
			objInternalStoreAccessor.getAllGroups(objGroupList);
			// An empty result is reported as NO_GROUPS_FOUND rather than success, even though the
			// store raised no exception.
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

			// Children are fetched in both modes. With bcheckChild false, the list only decides
			// whether deletion may proceed.
			List objChildList = new ArrayList();
			objInternalStoreAccessor.getChildrenOfGroup(strGroupName, true, objChildList);
			// Without bcheckChild, a group with any child is left untouched and CHILD_GROUP_FOUND
			// is returned. This outcome is logged at information level, not as an error.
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
				int iNoOfChild = objChildList.size();
				// Children are deleted before the parent, one call each. Nothing is rolled back:
				// if a deletion throws, the groups already deleted in this loop stay deleted and
				// the parent group remains.
				for (int iCount = 0; iCount < iNoOfChild; iCount++) {
					// The store must fill the child list with GroupInfo objects. Anything else
					// fails this cast with a ClassCastException, which none of the handlers below
					// catch.
					GroupInfo objChildGroup = (GroupInfo) objChildList.get(iCount);
					objInternalStoreAccessor.deleteGroup(objChildGroup.getGroupName());
				}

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

	/**
	 * These statics are shared by every instance and must be assigned before any method runs. The
	 * methods dereference them without null checks.
	 */
	static LoggerClient objLogger;
	/**
	 * The user store answers user existence and holds user-to-group assignments. The internal
	 * store owns the group records, ids and hierarchy.
	 */
	static StoreAccessor objUserStoreAccessor;
	static StoreAccessor objInternalStoreAccessor;
}
