package com.tcs.formsignerpro.auth;
import com.tcs.formsignerpro.GroupInfo;
import com.tcs.formsignerpro.ObjectInfo;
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
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchObjectException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchOperationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchUserException;
import java.util.List;

/**
 * Authorization operations on groups, objects and operations; every call
 * returns a Response carrying an error code and a message.
 */
public class AuthorizationScheme {

  //Define logger object that would be used to log messages to log file
  static LoggerClient objLogger;

  /**
   * Both accessors are static, so every instance shares them, and every method calls them with no
   * null check. They must be assigned before the first call, or a NullPointerException reaches the
   * caller, since only the store's checked exceptions are caught here. Membership and user
   * existence come from the user store; groups, objects and operations come from the internal
   * store.
   */
  static StoreAccessor objUserStoreAccessor;
  static StoreAccessor objInternalStoreAccessor;

  //Public API Methods

  public Response deAssignObjOprToGroup (String strGroupName, String strObjectName, String strOperationName) {
    // Every path returns this Response, and failures are reported only through its error code,
    // never thrown, so callers must check the code before trusting the result.
    Response objResponse = new Response ();
    try {
      // Checks run in parameter order, and only the first failing one is reported. All validation
      // happens before the store is touched, so bad input never causes a partial change.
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
      objLogger.writeToLog (nsee.toString (), 5);
      objResponse.setError (SSFErrors.NO_MATCHING_ENTRIES_FOUND.longValue ());
      // The store's exception message is appended so the caller sees which entry had no match.
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.NO_MATCHING_ENTRIES_FOUND.intValue ()) + nsee.getMessage ());
    }
    return objResponse;
  }

  /**
   * Results are appended to the caller's list, which must be non-null and modifiable. Existing
   * entries are kept, not cleared: a list already holding 2 entries, for a group with 3 objects,
   * ends with 5.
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

      objTempObjectsList = objInternalStoreAccessor.getObjectsForGroup (strGroupName);
      // A null or empty result is returned as the NO_OBJECTS_FOUND error code, not SUCCESS, and
      // the caller's list is left unchanged.
      if (objTempObjectsList == null || objTempObjectsList.size () == 0) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.NO_OBJECTS_FOUND), 5);
        objResponse.setError (SSFErrors.NO_OBJECTS_FOUND.intValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.NO_OBJECTS_FOUND));
      } else {
        // Copying starts only after the whole fetch has returned, so an exception from the store
        // leaves the output list untouched.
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
    return objResponse;
  }

  /**
   * Fills objGroupsList with the groups of the given registration id, under the same append rules
   * as getObjectsSupportedByGroup.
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

      // The user is looked up first so that an unknown registration id gives USER_DOES_NOT_EXIST
      // instead of looking like a user with no groups.
      if (!objUserStoreAccessor.checkIfUserExists (strRegistrationId))
        throw new NoSuchUserException ();

      objList = objUserStoreAccessor.getGroupsOfUser (strRegistrationId);

      // As with objects, no groups is an error code, NO_GROUPS_FOUND, and nothing is added to the
      // output list.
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
    } catch (NoSuchUserException nsge) {
      objLogger.writeToLog (nsge.toString (), 5);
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
   * Renames an object. Both names must be non-empty, and a CyclicParentException from the store is
   * reported as ERROR_CYCLIC_PARENT_OBJECT.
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

      if (strNewObjName == null || "".equalsIgnoreCase (strNewObjName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " new " + " Object Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " new " + " Object Name ");
        return objResponse;
      }

      ObjectInfo objNewObjectInfo = new ObjectInfo ();
      objNewObjectInfo.setObjectName (strNewObjName);
      // Only the name is set on the new ObjectInfo. The "Name" argument tells the store which
      // field to take from it.
      objInternalStoreAccessor.updateObjectInfo (strOldObjName,objNewObjectInfo,"Name");

      objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.OBJECT_UPDATED_SUCCESSFULLY), 3);
      objResponse.setError (SSFErrors.SUCCESS.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OBJECT_UPDATED_SUCCESSFULLY));
    } catch (NoSuchObjectException nsoe) {
      objLogger.writeToLog (nsoe.toString (), 5);
      objResponse.setError (SSFErrors.OBJECT_DOES_NOT_EXIST.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.OBJECT_DOES_NOT_EXIST));
    } catch (CyclicParentException cpe) {
      objLogger.writeToLog (cpe.toString (), 5);
      objResponse.setError (SSFErrors.ERROR_CYCLIC_PARENT_OBJECT.intValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.ERROR_CYCLIC_PARENT_OBJECT));
    } catch (DataUpdationException due) {
      objLogger.writeToLog (due.toString (), 5);
      objResponse.setError (SSFErrors.DATA_UPDATE_ERROR.longValue ());
      // The store's detail is appended to the update error text, the same way as for missing
      // entries.
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.DATA_UPDATE_ERROR.intValue ()) + due.getMessage ());
    }
    return objResponse;
  }

  public Response updateOperationName (String strOldOprName, String strNewOprName) {
    Response objResponse = new Response ();
    try {
      if (strOldOprName == null || "".equalsIgnoreCase (strOldOprName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Operation Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Operation Name ");
        return objResponse;
      }

      if (strNewOprName == null || "".equalsIgnoreCase (strNewOprName)) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Operation Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Operation Name ");
        return objResponse;
      }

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

  public Response addGroup (GroupInfo objGroupInfo) {
    Response objResponse = new Response ();
    try {
      if (objGroupInfo == null) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Info ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Info ");
        return objResponse;
      }
      // Unlike the other methods, the name is trimmed before the empty check, so a name of only
      // spaces is rejected here. Elsewhere such a name passes validation and reaches the store.
      if (objGroupInfo.getGroupName () == null || objGroupInfo.getGroupName ().trim ().equals ("")) {
        objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ", 5);
        objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue ());
        objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ");
        return objResponse;
      }
      objInternalStoreAccessor.addGroup (objGroupInfo);
      objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.SUCCESS), 3);
      objResponse.setError (SSFErrors.SUCCESS.longValue ());
      objResponse.setMessage (SSFErrors.getMessage (SSFErrors.GROUP_ADDED_SUCCESSFULLY));
    } catch (CyclicParentException cpe) {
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

}
