package com.intuit.dms.application.eclipselogonservice.api.idp;

import java.io.Serializable;

/**
 * The token an identity provider issued to the client, handed to ClientSessionService.loginIdp.
 */
public class IdpToken implements Serializable {

	private static final long serialVersionUID = 1L;

	private String token;

	public IdpToken() {
	}

	public IdpToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
