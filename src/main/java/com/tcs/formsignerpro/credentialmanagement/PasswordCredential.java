package com.tcs.formsignerpro.credentialmanagement;

import com.tcs.formsignerpro.exceptions.MethodNotImplementedException;
import com.tcs.formsignerpro.userandcredentialstore.exceptions.InvalidInputException;

/**
 * A password in its stored form, Base64(SHA-1(salt + password)). Two password credentials are
 * equal when their stored forms are equal.
 */
public class PasswordCredential extends Credential
{
	/**
	 * @param strStoredForm the password in its stored form
	 * @throws MethodNotImplementedException declared for the callers' handlers; not thrown here
	 * @throws InvalidInputException declared for the callers' handlers; not thrown here
	 */
	public PasswordCredential(String strStoredForm) throws MethodNotImplementedException,
			InvalidInputException
	{
		super(strStoredForm);
	}

	/**
	 * @return true when the other object is a PasswordCredential with the same stored form
	 */
	public boolean equals(Object objOther)
	{
		if (!(objOther instanceof PasswordCredential))
		{
			return false;
		}
		Object objValue = getCredentialValue();
		Object objOtherValue = ((PasswordCredential) objOther).getCredentialValue();
		return objValue == null ? objOtherValue == null : objValue.equals(objOtherValue);
	}

	/**
	 * @return hash code of the stored form
	 */
	public int hashCode()
	{
		Object objValue = getCredentialValue();
		return objValue == null ? 0 : objValue.hashCode();
	}
}
