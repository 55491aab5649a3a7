/*
 * Holds the outcome of a successful login: the session token, the message poll interval, the
 * subroutine retry count before a prompt, and the active session count. There are no setters, so
 * the values come only from the four-argument constructor or from JAXB field access. It is
 * Serializable, and InputStreamLoginSanitizer lists it and SessionToken among the classes it will
 * resolve.
 */
package com.intuit.dms.application.solarsessionmanagement.api;

import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Results for a successful login.
 * 
 */
@XmlType(name = "LoginResultsType", namespace = "http://www.eclipseinc.com/application/solarsessionmanagement")
@XmlAccessorType(XmlAccessType.FIELD)
public class LoginResults implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@XmlElement
	private SessionToken sessionToken;
	@XmlElement
	private int messagePollInterval;
	@XmlElement
	private int subrRetriesBeforePrompt;
	@XmlElement
	private int activeSessionCount; 

	public LoginResults (SessionToken sessionToken, int messagePollInterval, int subrRetriesBeforePrompt,
			  int activeSessionCount) {
		this.sessionToken = sessionToken;
		this.messagePollInterval = messagePollInterval;
		this.subrRetriesBeforePrompt = subrRetriesBeforePrompt;
		this.activeSessionCount = activeSessionCount;
	}
	
	/**
	 * Leaves the token null and the three ints zero. JAXB needs this constructor to create an
	 * instance before it fills the fields.
	 */
	public LoginResults() {
	}

	public SessionToken getSessionToken() {
		return sessionToken;
	}

	public int getActiveSessionCount() {
		return activeSessionCount;
	}

	public int getMessagePollInterval() {
		return messagePollInterval;
	}

	public int getSubrRetriesBeforePrompt() {
		return subrRetriesBeforePrompt;
	}
}
