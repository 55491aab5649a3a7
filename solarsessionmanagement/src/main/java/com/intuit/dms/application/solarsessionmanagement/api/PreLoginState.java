/*
 * Holds the login states that a preLogin call returns. JAXB writes the list as bytes through
 * PreLoginStateAdapter. Callers either iterate over every state or fetch one by its LoginType.
 */
package com.intuit.dms.application.solarsessionmanagement.api;

import com.intuit.dms.application.solarsessionmanagement.adapters.PreLoginStateAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A shared class to hold the response from a prelogin() call.
 * 
 */
@XmlType(name = "PreLoginState", namespace = "http://www.eclipseinc.com/application/solarsessionmanagement", propOrder = "loginStates")
@XmlAccessorType(XmlAccessType.FIELD)
public class PreLoginState implements Iterable<LoginState>, Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "LoginStates")
	@XmlJavaTypeAdapter(PreLoginStateAdapter.class)
	private ArrayList<LoginState> loginStates = null;

	public PreLoginState() {
		loginStates = new ArrayList<LoginState>();
	}

	public PreLoginState(ArrayList<LoginState> states) {
		// Keeps the caller's list without copying it. A null list makes getLoginState and iterator
		// throw NullPointerException.
		loginStates = states;
	}

	/**
	 * Scans in list order and returns the first state whose type matches. If the list holds only
	 * an LDAP state, asking for IDP returns null.
	 */
	public LoginState getLoginState(LoginType type) {

		for (LoginState state : loginStates) {
			if (state.getLoginType() == type) {
				return state;
			}
		}

		return null;
	}

	@Override
	public Iterator<LoginState> iterator() {
		// The iterator comes from the backing list, so calling remove on it changes this object.
		return loginStates.iterator();
	}

}
