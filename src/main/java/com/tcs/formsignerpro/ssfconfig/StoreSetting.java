package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Base of the store settings: the friendly name of the store.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class StoreSetting
{
	private String storeFriendlyName;

	/**
	 * @return friendly name of the store
	 */
	public String getStoreFriendlyName()
	{
		return storeFriendlyName;
	}
}
