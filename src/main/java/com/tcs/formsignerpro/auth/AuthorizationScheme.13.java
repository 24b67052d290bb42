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
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NotMappedToObjectOperationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.ObjectNotMappedToOperationException;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Updates and deletes group time-of-day authorization policies, validating inputs
 * and reporting results through the shared logger and response objects.
 */
public class AuthorizationScheme {

    /**
     * used to write to log file
     */
    static LoggerClient objLogger;

    /**
     * used to communicate with the data store
     */
    static StoreAccessor objInternalStoreAccessor;

    /**
     * Validates the inputs in a fixed order and stops at the first failure: the six time fields,
     * then the policy index, then the group, object and operation names, then the day of week,
     * then start before end. It always returns a Response carrying an error code and message.
     * Validation failures and mapped store exceptions come back as a Response rather than being
     * thrown. Both static fields must be assigned before the first call, or the first log write
     * throws NullPointerException.
     */
    public  Response updateGroupAuthzPolicy(int policyindex, String strGroupName, String strObjectName, String strOperationName,
            int dayofweek, int iStarttimeHour, int iStarttimeMinute, int iStarttimeSecond, int iEndtimeHour, int iEndtimeMinute, int iEndtimeSecond) {

        Response objResponse = new Response();

        // These range checks run before the try block and before the index and name checks. A bad
        // time field is therefore reported even when other arguments are also wrong.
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

        // getInstance starts each calendar at the current moment in the default time zone. Only
        // hour, minute and second are overwritten below, so the date is kept and only the time of
        // day is compared.
        Calendar calObj1 = Calendar.getInstance();
        Calendar calObj2 = Calendar.getInstance();

        calObj1.set(Calendar.HOUR_OF_DAY, iStarttimeHour);
        calObj1.set(Calendar.MINUTE, iStarttimeMinute);
        calObj1.set(Calendar.SECOND, iStarttimeSecond);

        calObj2.set(Calendar.HOUR_OF_DAY, iEndtimeHour);
        calObj2.set(Calendar.MINUTE, iEndtimeMinute);
        calObj2.set(Calendar.SECOND, iEndtimeSecond);

        // HH is the 24-hour, zero-padded hour, so the store always receives eight-character
        // strings. For example, 9, 5 and 0 become "09:05:00", and 23, 59 and 59 become "23:59:59".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String strStarttime = null;
        String strEndtime = null;

        try {

            // Zero and negative indexes are rejected. Only positive values reach the store.
            if(policyindex <= 0) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Group Authorization Policy Index ").toString(), 5);
                objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
                objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Group Authorization Policy Index ").toString());
                return objResponse;
            }

            // Null is tested first because the comparison starts from the literal, so a null name
            // is never dereferenced. A name made only of spaces is not empty and passes. Group is
            // checked before object, and object before operation, so only the first missing name
            // is reported.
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

            // Accepts 0 through 7 inclusive, eight values in all, and passes the number to the
            // store unchanged.
            if((dayofweek < 0) || (dayofweek > 7) ) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Day of the week ").toString(), 5);
                objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
                objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Day of the week ").toString());
                return objResponse;
            }

            // Calendar.before is strict, so an equal start and end is rejected. A window that
            // wraps past midnight, such as 22:00:00 to 02:00:00, is also rejected, because both
            // calendars are set on the same current date.
            if(calObj1.before(calObj2) == false) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Start Time so that it is Less than End Time ").toString(), 5);
                objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
                objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Start Time so that it is Less than End Time ").toString());
                return objResponse;
            }

            strStarttime = dateFormat.format(calObj1.getTime());
            strEndtime = dateFormat.format(calObj2.getTime());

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

            // The store receives the formatted time strings, not the Calendar objects. Each store
            // exception it raises is mapped below to its own error code.
            objInternalStoreAccessor.updateGroupAuthzPolicy(policyindex, strGroupName, strObjectName,
                    strOperationName, dayofweek, strStarttime, strEndtime);

            // Success is logged at level 3, while every failure path uses level 5.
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
            objResponse.setError(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION.longValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.GROUP_NO_MAPPED_TO_OBJECT_OPERATION));
            return objResponse;
        }
        catch(ObjectNotMappedToOperationException e) {
            objLogger.writeToLog(e.toString(), 5);
            objResponse.setError(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT.longValue());
            objResponse.setMessage(SSFErrors.getMessage(SSFErrors.OPERATION_NOT_SUPPORTED_BY_OBJECT));
            return objResponse;
        }
    }

    /**
     * Removes one policy by index. The index is checked for positivity before the store is called.
     * The result is reported through the returned Response in the same way as the update.
     */
    public  Response deleteGroupAuthzPolicy(int policyindex) {

        Response objResponse = new Response();

        try {

            // Zero and negative indexes are rejected without touching the store.
            if(policyindex <= 0) {

                objLogger.writeToLog(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Group Authorization Policy Index ").toString(), 5);
                objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue());
                objResponse.setMessage(new StringBuffer(String.valueOf(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue()))).append(" Group Authorization Policy Index ").toString());
                return objResponse;
            }

            // Unlike the update, no mapping exceptions are caught here. Only the existence, entry,
            // store and fetch exceptions are translated into error codes.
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

}
