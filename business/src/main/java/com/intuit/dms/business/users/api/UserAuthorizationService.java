/*
 * Local contract with one operation that maps an auth key string to a string result.
 */
package com.intuit.dms.business.users.api;

import com.eclipseinc.framework.webserviceutilities.WebServiceException;

import javax.ejb.Local;

@Local
public interface UserAuthorizationService {
	/*	
	 * User Auth
	 */
	
	public String getUserAuthKey(String authKey) throws WebServiceException;

}
