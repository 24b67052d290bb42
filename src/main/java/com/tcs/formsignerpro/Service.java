package com.tcs.formsignerpro;

/**
 * Base class of the services.
 */
public abstract class Service
{
	/**
	 * @return the name of the service, used as the logger name: the simple class name
	 */
	public String getServiceName()
	{
		return getClass().getSimpleName();
	}
}
