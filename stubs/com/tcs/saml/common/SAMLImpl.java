/*
 * Stand-in for outside code: the SAML library this project calls is not part of it. This small
 * class takes its place so that the project builds and runs. It answers a SAML 2.0 AuthnRequest
 * with a SAML 2.0 Response built with the JDK's XML API.
 */
package com.tcs.saml.common;

import com.tcs.formsignerpro.AuthenticationInfo;
import com.tcs.formsignerpro.AuthenticationResponse;
import com.tcs.formsignerpro.SSFErrors;
import com.tcs.formsignerpro.UserRegistrationInfo;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a SAML 2.0 Response answering a SAML 2.0 AuthnRequest.
 */
public class SAMLImpl
{
	private static final String PROTOCOL_NS = "urn:oasis:names:tc:SAML:2.0:protocol";
	private static final String ASSERTION_NS = "urn:oasis:names:tc:SAML:2.0:assertion";
	private static final String ISSUER = "urn:com:tcs:saml:common:SAMLImpl";

	/**
	 * SAMLImpl Constructor
	 */
	public SAMLImpl()
	{
	}

	/**
	 * Answers the AuthnRequest in strSAMLRequestToken. On success the Response carries an
	 * Assertion naming the registration id; otherwise it carries the status AuthnFailed with the
	 * response's message.
	 *
	 * @param	objUserInfo the user's registration info, may be null
	 * @param	objAuthInfo the authentication info of the credential
	 * @param	objAuthResponse the authentication result
	 * @param	strSAMLRequestToken the AuthnRequest XML
	 * @return	the Response XML, or null if the request cannot be read or the Response built
	 */
	public String generateAssertion(UserRegistrationInfo objUserInfo, AuthenticationInfo objAuthInfo, AuthenticationResponse objAuthResponse, String strSAMLRequestToken)
	{
		try
		{
			DocumentBuilderFactory objFactory = DocumentBuilderFactory.newInstance();
			objFactory.setNamespaceAware(true);
			objFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			DocumentBuilder objBuilder = objFactory.newDocumentBuilder();
			// Reports parse errors as exceptions only, without printing them.
			objBuilder.setErrorHandler(new DefaultHandler());

			Element objRequest = objBuilder.parse(new InputSource(new StringReader(strSAMLRequestToken))).getDocumentElement();
			if (!PROTOCOL_NS.equals(objRequest.getNamespaceURI()) || !"AuthnRequest".equals(objRequest.getLocalName()))
			{
				return null;
			}
			String strRequestId = objRequest.getAttribute("ID");
			String strNow = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();

			Document objDoc = objBuilder.newDocument();
			Element objResponse = objDoc.createElementNS(PROTOCOL_NS, "samlp:Response");
			objResponse.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:saml", ASSERTION_NS);
			objResponse.setAttribute("ID", "_" + UUID.randomUUID().toString().replace("-", ""));
			objResponse.setAttribute("Version", "2.0");
			objResponse.setAttribute("IssueInstant", strNow);
			objResponse.setAttribute("InResponseTo", strRequestId);
			objDoc.appendChild(objResponse);
			appendElement(objResponse, ASSERTION_NS, "saml:Issuer", ISSUER);

			Element objStatus = appendElement(objResponse, PROTOCOL_NS, "samlp:Status", null);
			Element objStatusCode = appendElement(objStatus, PROTOCOL_NS, "samlp:StatusCode", null);

			// The failure path of the caller sets only the message "Authentication Failure" and
			// leaves the error code untouched, so the message is checked as well.
			if (objAuthResponse.getErrorCode() == SSFErrors.SUCCESS.longValue() && !"Authentication Failure".equals(objAuthResponse.getMessage()))
			{
				objStatusCode.setAttribute("Value", "urn:oasis:names:tc:SAML:2.0:status:Success");

				String strRegistrationId = null;
				if (objAuthInfo != null)
				{
					strRegistrationId = objAuthInfo.getRegistrationId();
				}
				if (strRegistrationId == null && objUserInfo != null)
				{
					strRegistrationId = objUserInfo.getRegistrationId();
				}
				String strAuthnInstant = strNow;
				if (objAuthInfo != null && objAuthInfo.getLastSuccessAuthTime() != null)
				{
					strAuthnInstant = objAuthInfo.getLastSuccessAuthTime().toInstant().truncatedTo(ChronoUnit.SECONDS).toString();
				}

				Element objAssertion = appendElement(objResponse, ASSERTION_NS, "saml:Assertion", null);
				objAssertion.setAttribute("ID", "_" + UUID.randomUUID().toString().replace("-", ""));
				objAssertion.setAttribute("Version", "2.0");
				objAssertion.setAttribute("IssueInstant", strNow);
				appendElement(objAssertion, ASSERTION_NS, "saml:Issuer", ISSUER);
				Element objSubject = appendElement(objAssertion, ASSERTION_NS, "saml:Subject", null);
				appendElement(objSubject, ASSERTION_NS, "saml:NameID", strRegistrationId);
				Element objAuthnStatement = appendElement(objAssertion, ASSERTION_NS, "saml:AuthnStatement", null);
				objAuthnStatement.setAttribute("AuthnInstant", strAuthnInstant);
				Element objAuthnContext = appendElement(objAuthnStatement, ASSERTION_NS, "saml:AuthnContext", null);
				appendElement(objAuthnContext, ASSERTION_NS, "saml:AuthnContextClassRef", "urn:oasis:names:tc:SAML:2.0:ac:classes:Password");
			}
			else
			{
				objStatusCode.setAttribute("Value", "urn:oasis:names:tc:SAML:2.0:status:Responder");
				Element objSubCode = appendElement(objStatusCode, PROTOCOL_NS, "samlp:StatusCode", null);
				objSubCode.setAttribute("Value", "urn:oasis:names:tc:SAML:2.0:status:AuthnFailed");
				appendElement(objStatus, PROTOCOL_NS, "samlp:StatusMessage", objAuthResponse.getMessage());
			}

			TransformerFactory objTransformerFactory = TransformerFactory.newInstance();
			objTransformerFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			StringWriter objWriter = new StringWriter();
			objTransformerFactory.newTransformer().transform(new DOMSource(objDoc), new StreamResult(objWriter));
			return objWriter.toString();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	// Appends a child element in the given namespace, with the text if it is not null.
	private Element appendElement(Element objParent, String strNamespace, String strName, String strText)
	{
		Element objChild = objParent.getOwnerDocument().createElementNS(strNamespace, strName);
		if (strText != null)
		{
			objChild.setTextContent(strText);
		}
		objParent.appendChild(objChild);
		return objChild;
	}
}
