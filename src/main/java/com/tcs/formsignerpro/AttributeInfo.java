package com.tcs.formsignerpro;

/**
 * An attribute of an object or group, or the attribute rule of a group permission.
 */
public class AttributeInfo
{
	private String strAttributeName;
	private String strAttributeValue;
	private String strStatus;
	private String strUserAttr;
	private long lAttrIndex = 0;

	/**
	 * @return the attribute name
	 */
	public String getAttributeName()
	{
		return strAttributeName;
	}

	/**
	 * @param strAttributeName the attribute name
	 */
	public void setAttributeName(String strAttributeName)
	{
		this.strAttributeName = strAttributeName;
	}

	/**
	 * @return the attribute value
	 */
	public String getAttributeValue()
	{
		return strAttributeValue;
	}

	/**
	 * @param strAttributeValue the attribute value
	 */
	public void setAttributeValue(String strAttributeValue)
	{
		this.strAttributeValue = strAttributeValue;
	}

	/**
	 * @return the status: "active" or "inactive"
	 */
	public String getStatus()
	{
		return strStatus;
	}

	/**
	 * @param strStatus the status: "active" or "inactive"
	 */
	public void setStatus(String strStatus)
	{
		this.strStatus = strStatus;
	}

	/**
	 * @return the user attribute the rule compares with the value
	 */
	public String getUserAttr()
	{
		return strUserAttr;
	}

	/**
	 * @param strUserAttr the user attribute the rule compares with the value
	 */
	public void setUserAttr(String strUserAttr)
	{
		this.strUserAttr = strUserAttr;
	}

	/**
	 * @return the index of the rule; 0 means none
	 */
	public long getAttrIndex()
	{
		return lAttrIndex;
	}

	/**
	 * @param lAttrIndex the index of the rule; 0 means none
	 */
	public void setAttrIndex(long lAttrIndex)
	{
		this.lAttrIndex = lAttrIndex;
	}
}
