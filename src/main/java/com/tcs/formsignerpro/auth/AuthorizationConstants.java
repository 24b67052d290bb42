/*
 * Label and message fragments for the authorization service, most padded with a space at each end
 * so they can be joined between other words of a message without extra separators.
 */
package com.tcs.formsignerpro.auth;

/**
 * The class defines the common constants/messages to be used by the
 * Authorization Service.
 */
public interface AuthorizationConstants
{

    // Constants to be used by classes in the package com.tcs.formsignerpro.auth
    // and other classes as well.    
    public static final String OBJECT_ID                = " Object Id ";
    public static final String OBJECT_NAME              = " Object Name ";
    public static final String OBJECT_ATTR              = " Object Attribute "; 
    public static final String OPERATION_ID             = " Operation Id ";
    public static final String OPERATION_NAME           = " Operation Name ";
    public static final String ROLE_NAME                = " Role Name ";
    public static final String GROUP_ID                 = " Group Id ";
    public static final String GROUP_NAME               = " Group Name ";
    public static final String ATTR_NAME                = " Attribute Name ";
    public static final String ATTR_VALUE               = " Attribute Value ";
    public static final String OBJECT_INFO              = " Object Info ";
    public static final String OPERATION_INFO           = " Operation Info ";
    public static final String GROUP_INFO               = " Group Info ";
    public static final String REGISTRATION_ID          = " Registration Id ";
    /**
     * ATTR_INFO and ATTR_STATUS have a leading space but no trailing one, so any text appended
     * after them needs its own separator.
     */
    public static final String ATTR_INFO                = " Attribute Info";
    public static final String ATTR_STATUS              = " Attribute Status";
    /**
     * Carries no padding at all, unlike its neighbours, so callers joining it to other text must
     * supply spaces on both sides.
     */
    public static final String USER_ATTR                = "User Attibute";
    public static final String DAY_OF_THE_WEEK          = " Day of the week ";
    public static final String START_TIME               = " Start Time ";
    public static final String END_TIME                 = " End Time ";
    public static final String TIME_OF_DAY_OBJECT_OPERATION = " Time of the Day for Object Operation ";
    /**
     * Unlike the surrounding labels, this value is a complete sentence ending in a period, so it
     * stands as a message on its own rather than as a field name.
     */
    public static final String ROLE_NOT_AUTHORIZED_FOR_OBJECT_OPERATION_ON_THIS_DAY = " Role is not Authorized for this Operation on this Day. ";
    public static final String TIME_OF_DAY_OBJECT_OPERATION_TO_ROLE_INDEX = " Role Authorization Policy Index ";
    public static final String TIME_OF_DAY_OBJECT_OPERATION_TO_GROUP_INDEX = " Group Authorization Policy Index ";
    /**
     * The hour, minute and second labels split the start and end times into separate components,
     * each with its own padded label.
     */
    public static final String START_TIME_HOUR          = " Start Time Hours ";
    public static final String START_TIME_MINUTE        = " Start Time Minutes ";
    public static final String START_TIME_SECOND        = " Start Time Seconds ";
    public static final String END_TIME_HOUR            = " End Time Hours ";
    public static final String END_TIME_MINUTE          = " End Time Minutes ";
    public static final String END_TIME_SECOND          = " End Time Seconds ";
    /**
     * The value is a phrase that starts mid-sentence rather than a field label, so it only reads
     * correctly when joined after earlier message text.
     */
    public static final String START_TIME_IS_GREATER_OR_EQUAL_THAN_END_TIME    = " Start Time so that it is Less than End Time ";
    /**
     * Generic unit labels with no start or end qualifier.
     */
    public static final String TIME                     = " Time ";
    public static final String HOURS                    = " Hours ";
    public static final String MINUTES                  = " Minutes ";
    public static final String SECONDS                  = " Seconds ";    
}
