package com.intuit.dms.application.solarsessionmanagement.api;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlType;

/**
 * Client specific data from the server for the purpose of establishing an OAuth login session.
 * 
 */
@XmlType(name = "IdpLoginState", namespace = "http://www.eclipseinc.com/application/solarsessionmanagement", propOrder = {
		"isOauthEnabled", "idpVendor", "issuerUri", "clientId", "callbackUri" })
public class IdpLoginState implements Serializable, LoginState {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Flag indicating if OAuth is enabled or not
	 */
	private boolean isOauthEnabled;
	/**
	 * IDP vendor
	 */
	private String idpVendor;
	/**
	 * Client identifier
	 */
	private String clientId;
	/**
	 * IDP vendor issuer uri
	 */
	private URI issuerUri;
	/**
	 * Client callback uri
	 */
	private URI callbackUri;
	
	
	public boolean isOauthEnabled() {
		return isOauthEnabled;
	}

	public void setOauthEnabled(boolean isOauthEnabled) {
		this.isOauthEnabled = isOauthEnabled;
	}

	public String getIdpVendor() {
		return idpVendor;
	}

	public void setIdpVendor(String idpVendor) {
		this.idpVendor = idpVendor;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public URI getIssuerUri() {
		return issuerUri;
	}

	public void setIssuerUri(URI issuerUri) {
		this.issuerUri = issuerUri;
	}

	public URI getCallbackUri() {
		return callbackUri;
	}

	public void setCallbackUri(URI callbackUri) {
		this.callbackUri = callbackUri;
	}

	@Override
	public LoginType getLoginType() {
		return LoginType.IDP;
	}

}
