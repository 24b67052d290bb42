package com.tcs.formsignerpro;

/**
 * Shared constants.
 */
public class Constants
{
	/** The success code, equal to {@link SSFErrors#SUCCESS}. */
	public static final Integer SUCCESS = SSFErrors.SUCCESS;
}
