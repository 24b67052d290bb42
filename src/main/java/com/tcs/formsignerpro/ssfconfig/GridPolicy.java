package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Policy of a grid credential.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GridPolicy
{
	private long maximumAttemptsAllowed;
	private int noOfCells;

	/**
	 * @return failed attempts allowed before the credential locks
	 */
	public long getMaximumAttemptsAllowed()
	{
		return maximumAttemptsAllowed;
	}

	/**
	 * @return number of cells asked for at authentication
	 */
	public int getNoOfCells()
	{
		return noOfCells;
	}
}
