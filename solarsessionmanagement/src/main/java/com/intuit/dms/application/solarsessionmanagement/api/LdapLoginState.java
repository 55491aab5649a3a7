/*
 * Carries LDAP pre-login data for one client: the Windows user and domain, the mapped Eclipse
 * user, two flags, and either login results or an error. It reports LoginType.LDAP, so
 * PreLoginState.getLoginState finds it by that type. The string fields start empty and the flags
 * start false, so a fresh instance reads as "no LDAP data" until the setters fill it in. It is
 * Serializable so PreLoginStateAdapter can write it into the byte stream.
 */
package com.intuit.dms.application.solarsessionmanagement.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Client specific data from the server for the purpose of establishing an LDAP login session.
 * 
 */
@XmlType(name = "LdapLoginState", namespace = "http://www.eclipseinc.com/application/solarsessionmanagement", propOrder = {
		"windowsUser", "windowsDomain", "eclipseUser", "ldapOnly", "allowDirectLogon", "results" })
public class LdapLoginState implements LoginState, Serializable {
	private static final long serialVersionUID = 1L;
	private String windowsUser = "";
	private String windowsDomain = "";
	private String eclipseUser = "";
	private boolean ldapOnly = false;
	private boolean allowDirectLogon = false;
	// Stays null unless setResults is called, so callers must check it before use.
	private LoginResults results = null;
	// Set through setLDAPError and read through getError, which have different names.
	private SessionManagementException error = null;

	public LdapLoginState() {
	}

	@Override
	public LoginType getLoginType() {
		return LoginType.LDAP;
	}

	public String getWindowsUser() {
		return windowsUser;
	}

	public void setWindowsUser(String windowsUser) {
		this.windowsUser = windowsUser;
	}

	public String getWindowsDomain() {
		return windowsDomain;
	}

	public void setWindowsDomain(String windowsDomain) {
		this.windowsDomain = windowsDomain;
	}

	public String getEclipseUser() {
		return eclipseUser;
	}

	public void setEclipseUser(String eclipseUser) {
		this.eclipseUser = eclipseUser;
	}

	public boolean isLdapOnly() {
		return ldapOnly;
	}

	public void setLdapOnly(boolean ldapOnly) {
		this.ldapOnly = ldapOnly;
	}

	public boolean isAllowDirectLogon() {
		return allowDirectLogon;
	}

	public void setAllowDirectLogon(boolean allowDirectLogon) {
		this.allowDirectLogon = allowDirectLogon;
	}

	public void setResults(LoginResults results) {
		this.results = results;
	}

	public LoginResults getResults() {
		return results;
	}

	public void setLDAPError(SessionManagementException error) {
		this.error = error;
	}

	public SessionManagementException getError() {
		return error;
	}

	public String getWindowsUserAndDomain() {
		return windowsDomain + "\\" + windowsUser;
	}
	
}
