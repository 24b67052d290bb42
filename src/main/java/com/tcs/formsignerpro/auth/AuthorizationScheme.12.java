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
 * Sits in front of StoreAccessor for authorization policies. Each public method validates its
 * inputs and turns every checked store exception into an error code and message on the returned
 * Response. None of those exceptions reach the caller.
 */
public class AuthorizationScheme {

	/**
	 * Shared by every instance and never assigned in this class. Every method dereferences it, so
	 * it must be set before any call or a NullPointerException follows.
	 */
	static LoggerClient objLogger;
	/**
	 * Static like the logger, so all instances reach the same store. It must be set before any
	 * method runs.
	 */
	static StoreAccessor objInternalStoreAccessor;

	/**
	 * Copies every policy matching the role, object and operation into objOutList. The names are
	 * validated in order: role, then object, then operation. Each failure returns at once with its
	 * own code.
	 */
	public Response getAllRoleAuthzPolicy(String strRoleName,
			String strObjectName, String strOperationName, List objOutList) {
		List objTemp = null;
		Response objResponse = new Response();
		try {
			// Only the exact empty string is refused. A name made of spaces passes through to the
			// store.
			if (strRoleName != null && !"".equalsIgnoreCase(strRoleName)) {
				if (strObjectName != null && !"".equalsIgnoreCase(strObjectName)) {
					if (strOperationName!= null &&!"".equalsIgnoreCase(strOperationName) ) {
						// The null output list is caught only after all three names pass. A call
						// with an empty role and a null list therefore reports the role.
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
						objTemp = objInternalStoreAccessor
								.getAllRoleAuthzPolicy(strRoleName,
										strObjectName, strOperationName);
						// A null result and an empty result from the store are both reported as
						// NO_RECORDS_FOUND, and objOutList is left untouched.
						if (objTemp != null && objTemp.size() != 0) {
							int iSize = objTemp.size();
							// Results are appended, not copied over, so entries already in the
							// caller's list are kept ahead of the fetched policies.
							for (int i = 0; i < iSize; i++) {
								objOutList.add(objTemp.get(i));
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
				// A missing role name uses its own error code, EMPTY_ROLE_NAME_SUPPLIED. The
				// object and operation names use NULL_INPUT_SUPPLIED.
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
	 * Stores a time-of-day policy for a group on one object and operation. Validation order: all
	 * six time fields, then group, object and operation names, then dayofweek, then start before
	 * end. Only a request passing all of these reaches the store.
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
		// Calendar.getInstance() starts from the current date and time, and only hour, minute and
		// second are overwritten below. Both calendars therefore share the date and are compared
		// only by time of day.
		Calendar calObj1 = Calendar.getInstance();
		Calendar calObj2 = Calendar.getInstance();
		calObj1.set(Calendar.HOUR_OF_DAY, iStarttimeHour);
		calObj1.set(Calendar.MINUTE, iStarttimeMinute);
		calObj1.set(Calendar.SECOND, iStarttimeSecond);
		calObj2.set(Calendar.HOUR_OF_DAY, iEndtimeHour);
		calObj2.set(Calendar.MINUTE, iEndtimeMinute);
		calObj2.set(Calendar.SECOND, iEndtimeSecond);
		// The pattern gives 24-hour, zero-padded text: hour 9, minute 5, second 0 is stored as
		// "09:05:00".
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		String strStarttime = null;
		String strEndtime = null;
		try {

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
			
			// Only the range 0 to 7 inclusive is checked. What each value means is left to the
			// store accessor.
			if (dayofweek < 0 || dayofweek > 7) {
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Day of the week ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()) + " Day of the week ");
				return objResponse;
			}

			// Both calendars carry today's date, so the start must fall strictly earlier on the
			// same day. A window that crosses midnight, such as 22:00:00 to 02:00:00, is rejected
			// here.
			if (calObj1.before(calObj2)) {
				strStarttime = dateFormat.format(calObj1.getTime());
				strEndtime = dateFormat.format(calObj2.getTime());
				if (strStarttime != null && !"".equalsIgnoreCase(strStarttime)) {
					if (strEndtime != null && !"".equalsIgnoreCase(strEndtime)) {
						// The times are handed over as "HH:mm:ss" strings, not as Calendar values.
						objInternalStoreAccessor.addGroupAuthzPolicy(	strGroupName, 
																		strObjectName,
																		strOperationName, 
																		dayofweek, 
																		strStarttime,
																		strEndtime);
						objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_AND_OPERATION_ADDED_FOR_GROUP), 3);
						// The success code goes on the Response, while the log and message use the
						// more specific TIME_OF_DAY_OBJECT_AND_OPERATION_ADDED_FOR_GROUP text.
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
			// Reached when start equals or follows end.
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

}
