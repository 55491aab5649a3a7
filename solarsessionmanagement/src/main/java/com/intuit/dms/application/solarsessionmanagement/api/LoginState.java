package com.intuit.dms.application.solarsessionmanagement.api;

/**
 * Client specific data from the server for the purpose of establishing a login session.
 * 
 */
public interface LoginState {
	
	public LoginType getLoginType();
	
}
