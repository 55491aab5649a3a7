package com.intuit.dms.application.solarsessionmanagement.api;

/**
 * The different types of login methods supported by the system
 * 
 */
public enum LoginType {
	LDAP, IDP
}
