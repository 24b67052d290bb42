package com.tcs.formsignerpro.credentialmanagement;

import com.tcs.formsignerpro.exceptions.CredentialUpdationException;
import com.tcs.formsignerpro.ssfconfig.SignChallengePolicy;

/**
 * A crypto challenge credential: the stored challenge (or its hash) that the user signs.
 */
public class CryptoChallengeCredential extends Credential
{
	/**
	 * @param strChallenge the stored challenge value
	 */
	public CryptoChallengeCredential(String strChallenge)
	{
		super(strChallenge);
	}

	/**
	 * Appends the inactivation policy of the credential type: "On First Attempt",
	 * "On Successful Authentication" or "Never".
	 * @param strCredentialName the credential name
	 * @param sbPolicyOut receives the inactivation policy
	 * @throws CredentialUpdationException the type has no sign challenge policy with an inactivation policy
	 */
	public static void getPolicyStatus(String strCredentialName, StringBuffer sbPolicyOut)
			throws CredentialUpdationException
	{
		Object objPolicy = CredentialManagementService.getPolicy(strCredentialName);
		if (!(objPolicy instanceof SignChallengePolicy)
				|| ((SignChallengePolicy) objPolicy).getInactivationPolicy() == null)
		{
			throw new CredentialUpdationException("No inactivation policy for " + strCredentialName);
		}
		sbPolicyOut.append(((SignChallengePolicy) objPolicy).getInactivationPolicy());
	}
}
