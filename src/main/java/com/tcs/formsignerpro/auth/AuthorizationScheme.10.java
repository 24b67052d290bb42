package com.tcs.formsignerpro.auth;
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
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchRoleException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NotMappedToObjectOperationException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Both static fields are shared by every instance and are dereferenced without a null check. If
 * either is unset, the resulting NullPointerException is not caught by any handler here and
 * reaches the caller.
 */
public class AuthorizationScheme {
    static LoggerClient objLogger;
    static StoreAccessor objInternalStoreAccessor;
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

		Response objResponse = new Response ();
		List objTempObjOprList = null;

		try {
			// Only null and the empty string are refused, so a name made of spaces gets through to
			// the store.
			if ((strGroupName == null) || ("".equalsIgnoreCase (strGroupName))) {
				// Failures are written at log level 5 and successes at level 3 throughout this
				// class.
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ", 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Group Name ");
				return objResponse;
			}
			// This check runs after the group name check, so a call with both arguments bad
			// reports the group name.
			if (objObjOprList == null) {
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT), 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + "output object list");
				return objResponse;
			}
			// Entries are appended to the caller's list, which is never cleared. Anything already
			// in it stays ahead of the fetched pairs. The list is only touched once every check
			// has passed.
			objTempObjOprList = this.objInternalStoreAccessor.getObjOprForGroup (strGroupName);
			// A null or empty result is reported as NO_OBJECTS_OPERATIONS_FOUND rather than as
			// success. Callers cannot treat an empty list as a normal outcome.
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
		Response objResponse = new Response();

		// The time fields are checked before the names, outside the try block. A bad hour is
		// therefore reported even when the role name is also null.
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
		// Calendar.getInstance() starts from the current date and time, and only the hour, minute,
		// second and millisecond are overwritten. Both calendars therefore share today's date, and
		// the comparison below is effectively a time-of-day comparison. A window that crosses
		// midnight, such as 22:00:00 to 02:00:00, is rejected.
		Calendar calObj1 = Calendar.getInstance();
		Calendar calObj2 = Calendar.getInstance();

		calObj1.set(Calendar.HOUR_OF_DAY, iStarttimeHour);
		calObj1.set(Calendar.MINUTE, iStarttimeMinute);
		calObj1.set(Calendar.SECOND, iStarttimeSecond);
		// compare whole seconds only, so that equal times are not accepted
		calObj1.set(Calendar.MILLISECOND, 0);

		calObj2.set(Calendar.HOUR_OF_DAY, iEndtimeHour);
		calObj2.set(Calendar.MINUTE, iEndtimeMinute);
		calObj2.set(Calendar.SECOND, iEndtimeSecond);
		calObj2.set(Calendar.MILLISECOND, 0);

		String strStarttime = null;
		String strEndtime = null;

		// HH is the zero-padded 24-hour field, so hour 7, minute 5, second 0 formats as
		// "07:05:00". The store receives these fixed eight-character strings, not the integers.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

		try {
			// A missing role name is reported with EMPTY_ROLE_NAME_SUPPLIED. A missing object or
			// operation name uses NULL_INPUT_SUPPLIED with a literal message, so callers see
			// different codes depending on which name is missing.
			if ((strRoleName == null) || ("".equalsIgnoreCase (strRoleName))) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED.intValue ()) + " Role Name ", 5);
				objResponse.setError (SSFErrors.EMPTY_ROLE_NAME_SUPPLIED.intValue());
				objResponse.setMessage (SSFErrors.getMessage(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED));
				return objResponse;
			}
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
			// Eight values, 0 through 7 inclusive, are accepted and passed to the store as given.
			if (dayofweek < 0 || dayofweek > 7) {
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Day of the week ", 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Day of the week ");
				return objResponse;
			}
			// before() is strict, so a start equal to the end is rejected along with a start after
			// it. For example, 09:00:00 to 17:30:00 passes, while 17:30:00 to 17:30:00 fails.
			if (!(calObj1.before(calObj2))) {
				objLogger.writeToLog (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time so that it is Less than End Time ", 5);
				objResponse.setError (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage (SSFErrors.getMessage (SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue ()) + " Start Time so that it is Less than End Time ");
				return objResponse;
			}
			// Formatting happens only after the ordering check, so only windows that passed that
			// check are ever formatted.
			strStarttime = dateFormat.format(calObj1.getTime());
			strEndtime = dateFormat.format(calObj2.getTime());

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

			// The store call is the only step that can raise the checked exceptions caught below.
			// Each exception type is translated into its own error code and message.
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
			objResponse.setError(SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION.longValue ());
			objResponse.setMessage (SSFErrors.getMessage (SSFErrors.ROLE_NO_MAPPED_TO_OBJECT_OPERATION));
			return objResponse;
		}
	}
}
