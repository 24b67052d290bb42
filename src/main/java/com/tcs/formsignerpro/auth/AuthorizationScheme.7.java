package com.tcs.formsignerpro.auth;
import com.tcs.formsignerpro.AttributeInfo;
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
import com.tcs.formsignerpro.userandcredentialstore.exceptions.NoSuchObjectException;
import java.util.List;

/**
 * Every method validates its inputs before touching the store, so invalid input never reaches it.
 * Store exceptions are turned into an SSFErrors code and message on the returned Response rather
 * than rethrown. Failures are logged at level 5 and successes at level 3.
 */
public class AuthorizationScheme
{
	/**
	 * Shared by all instances and dereferenced on every path. It must be assigned before any
	 * method runs; a null here surfaces as a NullPointerException, which no catch block below
	 * handles.
	 */
	static LoggerClient objLogger;

	/**
	 * Shared by all instances like objLogger and must be set first. Only the checked store
	 * exceptions named in each method are caught, so runtime exceptions from it propagate to the
	 * caller.
	 */
	static StoreAccessor objInternalStoreAccessor;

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
		Response objResponse = new Response();
		try
		{
			// Checks run in the order object, attribute, value, and the first failure returns, so
			// the message names only that one field. A name of only spaces passes, because there
			// is no trim; updateParentObject does trim.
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

			// Reached only when all three strings are non-null and non-empty.
			objInternalStoreAccessor.addObjectAttributes(strObjectName,
					strAttributeName, strAttributeValue);
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),
					3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.ATTRIBUTE_ADDED_SUCCESSFULLY));
		} catch (DataStoreException ex)
		{
			// The exception text is appended after the SSFErrors message, so the caller sees both.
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
			// The store takes the attribute name and its new value bundled in one AttributeInfo
			// rather than as separate strings.
			AttributeInfo objAttrinfo = new AttributeInfo();
			objAttrinfo.setAttributeName(strAttributeName);
			objAttrinfo.setAttributeValue(strNewAttributeValue);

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
			// A missing entry is reported with its own code, distinct from a missing object.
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
			// Reached only when both names are non-empty; the value is not needed to delete.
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
			// Checked before getAttributeName() is called, which would otherwise throw on a null
			// argument.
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

			String strTempValue = objInternalStoreAccessor
					.getObjectAttributeValue(strObjectName, objAttrInfo
							.getAttributeName());
			// A null return is a separate case from NoSuchEntryException. It is reported as
			// NO_ATTRIBUTE_FOUND, while the exception maps to NO_MATCHING_ENTRIES_FOUND.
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
			// This is the only write to the caller's object, so every error path leaves its
			// previous value in place.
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
		List objTemp = null;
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
			objTemp = objInternalStoreAccessor
					.getAllAttributesOfObjects(strObjectName);
			// A null or empty result is treated as a failure, NO_ATTRIBUTE_FOUND, not as a success
			// with zero attributes.
			if (objTemp == null || objTemp.size() == 0)
			{
				objLogger.writeToLog(SSFErrors
						.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND),
						5);
				objResponse.setError(SSFErrors.NO_ATTRIBUTE_FOUND.intValue());
				objResponse.setMessage(SSFErrors
						.getMessage(SSFErrors.NO_ATTRIBUTE_FOUND));
				return objResponse;

			}
			int iSize = objTemp.size();
			// Entries are appended without clearing the list first. If it already holds 2 entries
			// and the store returns 3, it ends with 5. Because copying starts only after the
			// emptiness check, a failed call leaves the list unchanged.
			for (int i = 0; i < iSize; i++)
			{
				objOutAttributeList.add(objTemp.get(i));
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
		Response objResponse = new Response();
		try
		{
			// Unlike the attribute methods, the names are trimmed before the empty check, so a
			// name of only spaces is rejected here.
			if (strObjectName == null || strObjectName.trim().equals(""))
			{
				objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ", 5);
				objResponse.setError(SSFErrors.INPUT_PARAMETERS_INCORRECT.longValue());
				objResponse.setMessage(SSFErrors.getMessage(SSFErrors.INPUT_PARAMETERS_INCORRECT.intValue())
						+ " Object Name ");
				return objResponse;

			}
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
			// The new parent's name is carried in the objectName field of ObjectInfo, and the
			// literal "ParentObject" is passed alongside it to the store.
			ObjectInfo objObjectInfo = new ObjectInfo();
			objObjectInfo.setObjectName(strParentObjectName);
			objInternalStoreAccessor.updateObjectInfo(strObjectName,
					objObjectInfo, "ParentObject");
			objLogger.writeToLog(SSFErrors.getMessage(SSFErrors.SUCCESS),
					3);
			objResponse.setError(SSFErrors.SUCCESS.longValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_UPDATED_SUCCESSFULLY));

		} catch (NoSuchObjectException e)
		{
			// In this method the response message holds only the SSFErrors text; the exception
			// details go to the log alone.
			objLogger.writeToLog(e.toString(), 5);
			objResponse.setError(SSFErrors.OBJECT_DOES_NOT_EXIST.intValue());
			objResponse.setMessage(SSFErrors
					.getMessage(SSFErrors.OBJECT_DOES_NOT_EXIST));
		} catch (CyclicParentException ex)
		{
			// A CyclicParentException from the store is reported as ERROR_CYCLIC_PARENT_OBJECT.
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

}
