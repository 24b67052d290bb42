package com.tcs.formsignerpro.auth;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.log.LoggerClient;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataStoreException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchObjectException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchOperationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchRoleException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NotMappedToObjectOperationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.ObjectNotMappedToOperationException;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Maintains time-of-day authorization policies for a role on an object and its operation.
 * Validation failures and the listed store exceptions become a returned Response with an error
 * code and message instead of being thrown.
 */
public class AuthorizationScheme {

	/**
	 * Both fields are static, so every instance shares them. They are dereferenced without a null
	 * check, so they must be assigned before any method here is called.
	 */
	static LoggerClient objLogger;
	static StoreAccessor objInternalStoreAccessor;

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
		// A fresh Response is built on every call. Each early return carries only the first check
		// that failed, so a caller with several bad inputs sees one error at a time.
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
		// Both calendars start from the current moment and keep today's date. Only hour, minute
		// and second are overwritten, so the comparison further down is between two times on the
		// same day.
		Calendar calObj1 = Calendar.getInstance();
		Calendar calObj2 = Calendar.getInstance();
		calObj1.set(Calendar.HOUR_OF_DAY, iStarttimeHour);
		calObj1.set(Calendar.MINUTE, iStarttimeMinute);
		calObj1.set(Calendar.SECOND, iStarttimeSecond);
		calObj2.set(Calendar.HOUR_OF_DAY, iEndtimeHour);
		calObj2.set(Calendar.MINUTE, iEndtimeMinute);
		calObj2.set(Calendar.SECOND, iEndtimeSecond);
		// HH gives the two-digit 24-hour clock. For example, 9, 5 and 0 format as "09:05:00" and
		// 23, 59 and 59 as "23:59:59", so the store always receives eight-character strings.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		String strStarttime = null;
		String strEndtime = null;
		// The time range checks above run outside this block and before the index and name checks.
		// An out-of-range hour is therefore reported ahead of a bad policy index or an empty role
		// name.
		try {
			// The SPECIFIC checks of the parameters are as follows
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
			// The GENERIC checks are performed as follows 
			// ie, for Role (Is Role Name null or empty) 
			if (strRoleName == null || "".equalsIgnoreCase(strRoleName)) {
				objLogger
						.writeToLog(new StringBuffer(String.valueOf(SSFErrors
								.getMessage(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED
										.intValue()))).append(" Role Name ")
								.toString(), 5);
				objResponse.setError(SSFErrors.EMPTY_ROLE_NAME_SUPPLIED
						.intValue());
				// Unlike the log entry, the returned message has no " Role Name " suffix.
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
				// The object and operation checks return a fixed message instead of the text
				// looked up from the error code, while the log still uses the looked-up text.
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
			if (!calObj1.before(calObj2)) {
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
			// Formatting happens only after every range and ordering check has passed, so the
			// strings always describe a valid window.
			strStarttime = dateFormat.format(calObj1.getTime());
			strEndtime = dateFormat.format(calObj2.getTime());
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
			// The store receives the times as formatted strings, not Calendar objects. The day of
			// week and the names are passed exactly as supplied.
			objInternalStoreAccessor.updateRoleAuthzPolicy(policyindex,
					strRoleName, strObjectName, strOperationName, dayofweek,
					strStarttime, strEndtime);

			// The success entry is written only when the store call returns without throwing.
			objLogger
					.writeToLog(
							SSFErrors
									.getMessage(SSFErrors.TIME_OF_DAY_OBJECT_AND_OPERATION_UPDATED_FOR_ROLE),
							3);

			// SUCCESS is set only on this path. Every other return leaves a failure code in the
			// Response.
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

		// The index is the only input this method checks. Role, object and operation errors can
		// still arise from the store and are mapped below.
		Response objResponse = new Response();
		// The index check sits inside the try, but it throws nothing. Only the store call can
		// reach the catch clauses.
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
			// The policy is removed by index alone, so no role, object, operation or time values
			// are needed.
			objInternalStoreAccessor.deleteRoleAuthzPolicy(policyindex);

			// Logged only after the store call returns without throwing.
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
}
