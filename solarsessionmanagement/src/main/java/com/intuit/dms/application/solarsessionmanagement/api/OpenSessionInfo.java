/*
 * Pairs a session registry SessionInfo with the identifiers of the orders that session has locked,
 * so both travel together in XML.
 */
package com.intuit.dms.application.solarsessionmanagement.api;

import com.intuit.dms.persistence.solarsessionregistry.api.SessionInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information about an open solar session and the orders it has locked.
 * 
 */
@XmlType(name = "OpenSessionInfoType", namespace = "http://www.eclipseinc.com/application/solarsessionmanagement")
@XmlAccessorType(XmlAccessType.FIELD)
public class OpenSessionInfo {

	@XmlElement
	private SessionInfo sessionInfo;
	@XmlElement
	private ArrayList<String> lockedOrders;

	public OpenSessionInfo() {
		// for serialization
	}

	/**
	 * Returns the internal list itself, which is null until setLockedOrders is called.
	 */
	public List<String> getLockedOrders() {
		return this.lockedOrders;
	}

	public void setLockedOrders(List<String> lockedOrders) {
		// Copies into a new ArrayList, so later changes to the caller's list do not show here. A
		// null argument throws NullPointerException.
		this.lockedOrders = new ArrayList<String>(lockedOrders);
	}

	public SessionInfo getSessionInfo() {
		return sessionInfo;
	}

	public void setSessionInfo(SessionInfo sessionInfo) {
		this.sessionInfo = sessionInfo;
	}
	
}
