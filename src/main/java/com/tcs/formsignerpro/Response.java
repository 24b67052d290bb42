package com.tcs.formsignerpro;

/**
 * Result of a service call: an SSFErrors code and a message.
 */
public class Response
{
	private long lError;
	private String strMessage;

	/**
	 * @return the SSFErrors code of the result
	 */
	public long getError()
	{
		return lError;
	}

	/**
	 * @param lError the SSFErrors code of the result
	 */
	public void setError(long lError)
	{
		this.lError = lError;
	}

	/**
	 * @return the message of the result
	 */
	public String getMessage()
	{
		return strMessage;
	}

	/**
	 * @param strMessage the message of the result
	 */
	public void setMessage(String strMessage)
	{
		this.strMessage = strMessage;
	}
}
