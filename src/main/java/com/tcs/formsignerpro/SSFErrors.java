package com.tcs.formsignerpro;

import java.io.InputStream;
import java.util.Properties;

/**
 * Error and result codes returned in {@link Response}. SUCCESS is 0; every other code is a
 * distinct number of 100 or more. The messages live in SSFErrors.properties beside this class
 * (key = code number) and are loaded by the constructor.
 */
public class SSFErrors
{
	/** Success. */
	public static final Integer SUCCESS = Integer.valueOf(0);
	/** Attribute added successfully. */
	public static final Integer ATTRIBUTE_ADDED_SUCCESSFULLY = Integer.valueOf(100);
	/** Attribute deleted successfully. */
	public static final Integer ATTRIBUTE_DELETED_SUCCESSFULLY = Integer.valueOf(101);
	/** Attribute fetched successfully. */
	public static final Integer ATTRIBUTE_FETCHED_SUCCESSFULLY = Integer.valueOf(102);
	/** Attribute updated successfully. */
	public static final Integer ATTRIBUTE_UPDATED_SUCCESSFULLY = Integer.valueOf(103);
	/** Authentication failure. */
	public static final Integer AUTHENTICATION_FAILURE = Integer.valueOf(104);
	/** Authorization failure. */
	public static final Integer AUTHORIZATION_FAILURE = Integer.valueOf(105);
	/** Authorization success. */
	public static final Integer AUTHORIZATION_SUCCESS = Integer.valueOf(106);
	/** The group has child groups. */
	public static final Integer CHILD_GROUP_FOUND = Integer.valueOf(107);
	/** The object has child objects. */
	public static final Integer CHILD_OBJECT_FOUND = Integer.valueOf(108);
	/** Credential not found. */
	public static final Integer CREDENTIAL_NOT_FOUND = Integer.valueOf(109);
	/** The credential has been reset by the administrator. */
	public static final Integer CREDENTIAL_RESET_BY_ADMIN = Integer.valueOf(110);
	/** The credential has expired. */
	public static final Integer CREDENTIAL_STATUS_EXPIRED = Integer.valueOf(111);
	/** The credential has been revoked. */
	public static final Integer CREDENTIAL_STATUS_REVOKED = Integer.valueOf(112);
	/** The credential has been suspended. */
	public static final Integer CREDENTIAL_STATUS_SUSPENDED = Integer.valueOf(113);
	/** Error in deleting data from the store. */
	public static final Integer DATA_DELETE_ERROR = Integer.valueOf(114);
	/** Error in fetching data from the store. */
	public static final Integer DATA_FETCH_ERROR = Integer.valueOf(115);
	/** Error in storing data in the store. */
	public static final Integer DATA_STORE_ERROR = Integer.valueOf(116);
	/** Error in updating data in the store. */
	public static final Integer DATA_UPDATE_ERROR = Integer.valueOf(117);
	/** Empty credential id supplied. */
	public static final Integer EMPTY_CREDENTIAL_ID_SUPPLIED = Integer.valueOf(118);
	/** Empty credential name supplied. */
	public static final Integer EMPTY_CREDENTIAL_NAME_SUPPLIED = Integer.valueOf(119);
	/** Empty role name supplied. */
	public static final Integer EMPTY_ROLE_NAME_SUPPLIED = Integer.valueOf(120);
	/** Empty user name supplied. */
	public static final Integer EMPTY_USER_NAME_SUPPLIED = Integer.valueOf(121);
	/** The parent group would create a cycle. */
	public static final Integer ERROR_CYCLIC_PARENT_GROUP = Integer.valueOf(122);
	/** The parent object would create a cycle. */
	public static final Integer ERROR_CYCLIC_PARENT_OBJECT = Integer.valueOf(123);
	/** Groups fetched successfully. */
	public static final Integer GROUPS_FETCHED_SUCCESSFULLY = Integer.valueOf(124);
	/** Group added successfully. */
	public static final Integer GROUP_ADDED_SUCCESSFULLY = Integer.valueOf(125);
	/** Group assigned to the user. */
	public static final Integer GROUP_ASSIGNED_TO_USER = Integer.valueOf(126);
	/** Group deleted successfully. */
	public static final Integer GROUP_DELETED_SUCCESSFULLY = Integer.valueOf(127);
	/** Group does not exist. */
	public static final Integer GROUP_DOES_NOT_EXIST = Integer.valueOf(128);
	/** The group is not mapped to the object and operation. */
	public static final Integer GROUP_NO_MAPPED_TO_OBJECT_OPERATION = Integer.valueOf(129);
	/** Group updated successfully. */
	public static final Integer GROUP_UPDATED_SUCCESSFULLY = Integer.valueOf(130);
	/** Input parameters are incorrect. */
	public static final Integer INPUT_PARAMETERS_INCORRECT = Integer.valueOf(131);
	/** Invalid credential value. */
	public static final Integer INVALID_CREDENTIAL_VALUE = Integer.valueOf(132);
	/** Login attempts exceed the number allowed by the policy. */
	public static final Integer LOGIN_ATTEMPTS_MORE_THAN_POLICY = Integer.valueOf(133);
	/** No attribute found. */
	public static final Integer NO_ATTRIBUTE_FOUND = Integer.valueOf(134);
	/** No child group found. */
	public static final Integer NO_CHILD_GROUP_FOUND = Integer.valueOf(135);
	/** No child object found. */
	public static final Integer NO_CHILD_OBJECT_FOUND = Integer.valueOf(136);
	/** No groups found. */
	public static final Integer NO_GROUPS_FOUND = Integer.valueOf(137);
	/** No matching entries found. */
	public static final Integer NO_MATCHING_ENTRIES_FOUND = Integer.valueOf(138);
	/** No objects found. */
	public static final Integer NO_OBJECTS_FOUND = Integer.valueOf(139);
	/** No objects and operations found. */
	public static final Integer NO_OBJECTS_OPERATIONS_FOUND = Integer.valueOf(140);
	/** No operations found. */
	public static final Integer NO_OPERATIONS_FOUND = Integer.valueOf(141);
	/** No parent group found. */
	public static final Integer NO_PARENT_GROUP_FOUND = Integer.valueOf(142);
	/** No parent object found. */
	public static final Integer NO_PARENT_OBJECT_FOUND = Integer.valueOf(143);
	/** No records found. */
	public static final Integer NO_RECORDS_FOUND = Integer.valueOf(144);
	/** No roles found. */
	public static final Integer NO_ROLES_FOUND = Integer.valueOf(145);
	/** No users found. */
	public static final Integer NO_USERS_FOUND = Integer.valueOf(146);
	/** Null input supplied. */
	public static final Integer NULL_INPUT_SUPPLIED = Integer.valueOf(147);
	/** Objects fetched successfully. */
	public static final Integer OBJECTS_FETCHED_SUCCESSFULLY = Integer.valueOf(148);
	/** Objects and operations fetched successfully. */
	public static final Integer OBJECTS_OPERATIONS_FETCHED_SUCCESSFULLY = Integer.valueOf(149);
	/** Object added successfully. */
	public static final Integer OBJECT_ADDED_SUCCESSFULLY = Integer.valueOf(150);
	/** Object and operation added for the group. */
	public static final Integer OBJECT_AND_OPERATION_ADDED_FOR_GROUP = Integer.valueOf(151);
	/** Object and operation added for the role. */
	public static final Integer OBJECT_AND_OPERATION_ADDED_FOR_ROLE = Integer.valueOf(152);
	/** Object and operation deleted for the group. */
	public static final Integer OBJECT_AND_OPERATION_DELETED_FOR_GROUP = Integer.valueOf(153);
	/** Object and operation deleted for the role. */
	public static final Integer OBJECT_AND_OPERATION_DELETED_FOR_ROLE = Integer.valueOf(154);
	/** Object deleted successfully. */
	public static final Integer OBJECT_DELETED_SUCCESSFULLY = Integer.valueOf(155);
	/** Object does not exist. */
	public static final Integer OBJECT_DOES_NOT_EXIST = Integer.valueOf(156);
	/** Object updated successfully. */
	public static final Integer OBJECT_UPDATED_SUCCESSFULLY = Integer.valueOf(157);
	/** Operations fetched successfully. */
	public static final Integer OPERATIONS_FETCHED_SUCCESSFULLY = Integer.valueOf(158);
	/** Operation added successfully. */
	public static final Integer OPERATION_ADDED_SUCCESSFULLY = Integer.valueOf(159);
	/** Operation deleted successfully. */
	public static final Integer OPERATION_DELETED_SUCCESSFULLY = Integer.valueOf(160);
	/** Operation does not exist. */
	public static final Integer OPERATION_DOES_NOT_EXIST = Integer.valueOf(161);
	/** The operation is not supported by the object. */
	public static final Integer OPERATION_NOT_SUPPORTED_BY_OBJECT = Integer.valueOf(162);
	/** Operation updated successfully. */
	public static final Integer OPERATION_UPDATED_SUCCESSFULLY = Integer.valueOf(163);
	/** The login attempt value of the policy is incorrect. */
	public static final Integer POLICY_LOGIN_ATTEMPT_VALUE_INCORRECT = Integer.valueOf(164);
	/** The role is deactivated. */
	public static final Integer ROLE_ALREADY_DEACTIVATED = Integer.valueOf(165);
	/** Role does not exist. */
	public static final Integer ROLE_DOES_NOT_EXIST = Integer.valueOf(166);
	/** Role not supported. */
	public static final Integer ROLE_NOT_SUPPORTED = Integer.valueOf(167);
	/** The role is not mapped to the object and operation. */
	public static final Integer ROLE_NO_MAPPED_TO_OBJECT_OPERATION = Integer.valueOf(168);
	/** Error in accessing the store. */
	public static final Integer STORE_ACCESS_ERROR = Integer.valueOf(169);
	/** Time of day policy added for the group. */
	public static final Integer TIME_OF_DAY_OBJECT_AND_OPERATION_ADDED_FOR_GROUP = Integer.valueOf(170);
	/** Time of day policy added for the role. */
	public static final Integer TIME_OF_DAY_OBJECT_AND_OPERATION_ADDED_FOR_ROLE = Integer.valueOf(171);
	/** Time of day policy deleted for the role. */
	public static final Integer TIME_OF_DAY_OBJECT_AND_OPERATION_DELETED_FOR_ROLE = Integer.valueOf(172);
	/** Time of day policy updated for the role. */
	public static final Integer TIME_OF_DAY_OBJECT_AND_OPERATION_UPDATED_FOR_ROLE = Integer.valueOf(173);
	/** Time of day policy deleted for the group. */
	public static final Integer TIME_OF_DAY_OBJECT_OPERATION_TO_GROUP_DELETED = Integer.valueOf(174);
	/** Time of day policy updated for the group. */
	public static final Integer TIME_OF_DAY_OBJECT_OPERATION_TO_GROUP_UPDATED = Integer.valueOf(175);
	/** Unsupported credential type. */
	public static final Integer UNSUPPORTED_CREDENTIAL_TYPE = Integer.valueOf(176);
	/** Users fetched successfully. */
	public static final Integer USERS_FETCHED_SUCCESSFULLY = Integer.valueOf(177);
	/** The user is deactivated. */
	public static final Integer USER_ALREADY_DEACTIVATED = Integer.valueOf(178);
	/** The user is deleted. */
	public static final Integer USER_ALREADY_DELETED = Integer.valueOf(179);
	/** User removed from the group. */
	public static final Integer USER_DEASSIGNED_FROM_GROUP = Integer.valueOf(180);
	/** User does not exist. */
	public static final Integer USER_DOES_NOT_EXIST = Integer.valueOf(181);
	/** Verification success. */
	public static final Integer VERIFICATION_SUCCESS = Integer.valueOf(182);
	private static Properties objMessages = null;

	/**
	 * Loads the messages of the codes into the static table, once.
	 */
	public SSFErrors()
	{
		loadMessages();
	}

	private static synchronized void loadMessages()
	{
		if (objMessages != null)
			return;
		try (InputStream objStream = SSFErrors.class.getResourceAsStream("SSFErrors.properties"))
		{
			if (objStream == null)
				return;
			Properties objProps = new Properties();
			objProps.load(objStream);
			objMessages = objProps;
		}
		catch (Exception e)
		{
			// The messages stay unloaded and getMessage returns the generic text.
		}
	}

	/**
	 * Returns the message of a code, or a generic text if the code is unknown or the messages
	 * have not been loaded by {@link #SSFErrors()}.
	 *
	 * @param iCode the error code
	 * @return the message of the code
	 */
	public static String getMessage(int iCode)
	{
		Properties objProps = objMessages;
		String strMessage = null;
		if (objProps != null)
			strMessage = objProps.getProperty(String.valueOf(iCode));
		if (strMessage == null)
			strMessage = "Error code " + iCode;
		return strMessage;
	}
}
