package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

/**
 * One credential type: name, adaptor (credential) class, destination and policy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CredentialType
{
	private String credentialName;
	private String adaptorclassname;
	private String credentialDestination;
	@XmlElements({
			@XmlElement(name = "passwordPolicy", type = PasswordPolicy.class),
			@XmlElement(name = "pfxPolicy", type = PFXPolicy.class),
			@XmlElement(name = "x509CertificatePolicy", type = X509CertificatePolicy.class),
			@XmlElement(name = "signChallengePolicy", type = SignChallengePolicy.class),
			@XmlElement(name = "safeWordPolicy", type = SafeWordPolicy.class),
			@XmlElement(name = "gridPolicy", type = GridPolicy.class),
			@XmlElement(name = "randomNoOTPPolicy", type = RandomNoOTPPolicy.class),
			@XmlElement(name = "challengeQuesPolicy", type = ChallengeQuesPolicy.class),
			@XmlElement(name = "customLDAPPolicy", type = CustomLDAPPolicy.class),
			@XmlElement(name = "jdbcPolicy", type = JDBCPolicy.class)
	})
	private Object policy;

	/**
	 * @return the credential name
	 */
	public String getCredentialName()
	{
		return credentialName;
	}

	/**
	 * @return fully qualified name of the credential class
	 */
	public String getAdaptorclassname()
	{
		return adaptorclassname;
	}

	/**
	 * @return "Registered" or "Interim"
	 */
	public String getCredentialDestination()
	{
		return credentialDestination;
	}

	/**
	 * @return the policy object, one of the ten policy classes
	 */
	public Object getPolicy()
	{
		return policy;
	}
}
