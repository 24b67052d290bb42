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
import java.util.List;

/**
 * Translates store lookups and the store's exceptions into Response error codes and messages, so
 * callers read the outcome from the Response.
 */
public class AuthorizationScheme {

	/**
	 * Both static fields must be assigned before getAllGroupAuthzPolicy runs. Each path uses
	 * objLogger, and a null field throws NullPointerException there.
	 */
	static LoggerClient objLogger;
	static StoreAccessor objInternalStoreAccessor;

		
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
		
		List objTemp=null;

		Response objResponse = new Response();
		// Checks run in a fixed order (group, object, operation, output list), and the first
		// failure returns, so a call reports only one input error.
		try {
			// Only null and the empty string are rejected here; a name made of spaces passes on to
			// the store.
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

			// Store exceptions are caught below, but an unchecked exception from this call or from
			// objOutList.add leaves the method.
			objTemp = objInternalStoreAccessor.getAllGroupAuthzPolicy(
					strGroupName, strObjectName, strOperationName);
			// A null and an empty store result are treated alike: NO_RECORDS_FOUND is returned and
			// objOutList is left untouched.
			if (objTemp == null || objTemp.size()==0) {
				objLogger.writeToLog(
						SSFErrors.getMessage(SSFErrors.NO_RECORDS_FOUND),
						5);
				objResponse.setError(SSFErrors.NO_RECORDS_FOUND.intValue());
				objResponse
						.setMessage("No policies exist for the supplied mappings.");
				return objResponse;
			} else {
				int iSize=objTemp.size();
				// Copies appends to the caller's list and never clears it, so a list already
				// holding 2 entries plus 3 fetched policies ends with 5.
				for(int i=0; i<iSize; i++){
					objOutList.add(objTemp.get(i));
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
