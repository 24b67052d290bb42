package com.tcs.formsignerpro.auth;
import com.tcs.formsignerpro.AttributeInfo;
import com.tcs.formsignerpro.Response;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.log.LoggerClient;
import com.tcs.formsignerpro.userandcredentialstore.StoreAccessor;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataDeletionException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataFetchException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.DataUpdationException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchEntryException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchGroupException;
import java.util.List;

/**
 * Stateless apart from the two static collaborators below, so every instance shares the same
 * logger and store. Every public method reports its outcome only through the returned Response.
 * Store failures arrive as checked exceptions and become error codes, while unchecked exceptions
 * still propagate to the caller.
 */
public class AuthorizationScheme {

	/**
	 * Must be assigned before any method runs. Every validation failure, success and catch path
	 * calls it, so a null logger turns any call into a NullPointerException.
	 */
	static LoggerClient objLogger;
	/**
	 * Must also be non-null before a call gets past validation. It is the only path to the group
	 * attribute data.
	 */
	static StoreAccessor objInternalStoreAccessor;
	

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

		// Created before the try so the validation branches, the success path and every catch
		// block fill and return this one object.
		Response objResponse = new Response();

		try {

			// An empty string is rejected like null, but whitespace-only values pass. Checks run
			// in order and stop at the first failure, so only one parameter is ever named in the
			// message.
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
			
			// The user attribute is checked before the value. If both are missing, the response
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
			AttributeInfo objAttrinfo = new AttributeInfo();
			objAttrinfo.setAttributeName(strAttributeName);
			objAttrinfo.setAttributeValue(strAttributeValue);
			objAttrinfo.setUserAttr(strUserAttr);
			// Adding goes through the same store update call as the status change. This object
			// carries name, value and user attribute but no status.
			objInternalStoreAccessor.updateGroupAttribute(strGroupName,
					objAttrinfo);

			objLogger.writeToLog(
					SSFErrors.getMessage(SSFErrors.SUCCESS), 3);

			// The error field holds the generic success code, while the message gives the
			// operation-specific success text. Callers should test the code, not the message.
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse
					.setMessage(SSFErrors
							.getMessage(SSFErrors.ATTRIBUTE_ADDED_SUCCESSFULLY));

			return objResponse;

		} catch (DataUpdationException e) {
			// The exception message is appended directly to the mapped error text, so the two run
			// together in the returned message.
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
			// The comparison is exact and case-sensitive. Only lowercase "active" or "inactive" is
			// stored, so "Active" or " active" is rejected here.
			if(!strStatus.equals("inactive") && !strStatus.equals("active")){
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
				// Only name and status are set, so the value is not part of this update. Adding an
				// attribute sets a value but no status.
				AttributeInfo objAttrinfo = new AttributeInfo();
				objAttrinfo.setAttributeName(strAttributeName);
				objAttrinfo.setStatus(strStatus);
				objInternalStoreAccessor.updateGroupAttribute(strGroupName,
						objAttrinfo);
				objLogger.writeToLog(
						SSFErrors.getMessage(SSFErrors.SUCCESS), 3);

				// The code and message set here are what the caller receives. Logging after this
				// point does not change the result.
				objResponse.setError(SSFErrors.SUCCESS.longValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.ATTRIBUTE_UPDATED_SUCCESSFULLY));
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT
								.intValue())
						+ " Attribute Status", 5);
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
				// Reached only when both names are non-empty. The store call either completes or
				// throws one of the three caught exceptions, each mapped to its own code.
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
			// This object is both input and output. The caller supplies the name, and on success
			// the value and status are written back into it.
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
			// Only the name is read from the caller's object. Any value or status it already holds
			// is ignored by the lookup and overwritten on success.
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
			// The store returns its own AttributeInfo, and only two of its fields are copied out.
			// The caller's attribute name and user attribute field are left as they were.
			AttributeInfo objTempInfo = objInternalStoreAccessor
					.getGroupAttributeValue(strGroupName, objAttrInfo
							.getAttributeName());

			// A null result from the store is reported as NO_ATTRIBUTE_FOUND. A thrown
			// NoSuchEntryException maps to NO_MATCHING_ENTRIES_FOUND instead, so the two "not
			// found" cases carry different codes. On this path the caller's object is left
			// unchanged.
			if (objTempInfo == null) {
				objLogger
						.writeToLog(SSFErrors
								.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND),
								5);
				// The int code is widened to long by the setter call, giving the same numeric
				// value as the longValue() form used elsewhere.
				objResponse.setError(SSFErrors.NO_ATTRIBUTE_FOUND
						.intValue());
				objResponse
						.setMessage(SSFErrors
								.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND));
				return objResponse;
			}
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

		// Declared outside the try but only used inside it.
		List objTemp = null;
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
			// The caller owns and supplies the output list. Results are appended to it rather than
			// returned.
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
			objTemp = objInternalStoreAccessor
					.getAllAttributesOfGroups(strGroupName);

			// A null and an empty store result are treated alike: NO_ATTRIBUTE_FOUND is returned
			// and the output list is not touched.
			if (objTemp != null && objTemp.size() != 0) {
				int iSize = objTemp.size();
				// Entries are appended after whatever the list already holds. Nothing is cleared
				// or de-duplicated, so passing the same list to two calls yields each attribute
				// twice. For example, 3 stored attributes and 2 prior entries leave 5.
				for (int i = 0; i < iSize; i++) {
					// The raw List accepts whatever element type the store returns, and nothing
					// here checks it.
					objOutAttributeList.add(objTemp.get(i));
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

}
