package com.intuit.dms.application.solarsessionmanagement.api;

import javax.ejb.Remote;

/**
 * EJB remote view of the client session service.
 * 
 */
@Remote
public interface RemoteClientSessionService {
	public static final String JNDI_NAME = "ejb:solar-server/solar-session-management//ClientSessionServiceBean!com.intuit.dms.application.solarsessionmanagement.api.RemoteClientSessionService";

	/**
	 * Read the specified record key from the remote data source system control
	 * file.
	 * 
	 * @param recordKey
	 * @return
	 * @throws SessionManagementException
	 */
	public String insecureReadControlRecord(String recordKey) throws SessionManagementException;

}
