package com.intuit.dms.application.solarsessionmanagement.api;

import com.intuit.dms.application.eclipselogonservice.api.idp.IdpToken;
import com.intuit.dms.framework.unitools.net.HostCallData;
import com.intuit.dms.framework.unitools.net.UvSubroutineArray;
import com.intuit.dms.framework.unitools.net.UvSubroutineResultsArray;
import com.intuit.dms.persistence.solarsessionregistry.api.ClientInfo;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;

import javax.ejb.Local;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@Local
@WebService(name = "ClientSessionService", targetNamespace = "http://www.eclipseinc.com/application/solarsessionmanagement")
@SOAPBinding(style = SOAPBinding.Style.RPC)

public interface ClientSessionService {
	final String LOCAL_JNDI_NAME = "java:global/solar-server/solar-session-management/ClientSessionServiceBean!com.intuit.dms.application.solarsessionmanagement.api.ClientSessionService";

	/**
	 * Start a new session and return the LoginResults.
	 * <p>
	 * 
	 * NOTE: The returned SessionToken provides access to many application
	 * level resources and needs to be protected by clients!
	 * 
	 * @param userName
	 * @param password
	 * @param clientInfo
	 * @return
	 * @throws SessionManagementException
	 */
	public LoginResults login(String userName, String password, ClientInfo clientInfo)
			throws SessionManagementException;
	
	/**
	 * Start a new session and return the LoginResults given a valid IDP token.
	 * <p>
	 * 
	 * NOTE: The returned SessionToken provides access to many application
	 * level resources and needs to be protected by clients!
	 * 
	 * @param token
	 * @param clientInfo
	 * @return
	 * @throws SessionManagementException
	 */
	public LoginResults loginIdp(IdpToken token, ClientInfo clientInfo)
			throws SessionManagementException;

	/**
	 * Log out the user's old session and log them in again with the given
	 * password.<br>
	 * 
	 * NOTE: The returned SessionToken provides access to many application
	 * level resources and needs to be protected by clients!
	 * 
	 * @param previousSessionToken
	 * @param newPassword
	 * @return
	 * @throws SessionManagementException
	 */
	public LoginResults changeUser(SessionToken previousSessionToken, String newPassword)
			throws SessionManagementException;

	/**
	 * Read the specified record key from the remote data source system control
	 * file.
	 * <p>
	 * This routine is typically used to look up infrequently read control
	 * records.
	 * 
	 * @param recordKey
	 * @return
	 * @throws SessionManagementException
	 */
	public String insecureReadControlRecord(String recordKey) throws SessionManagementException;

	/**
	 * Log the user out and clear the back-end session.
	 * 
	 * @param sessionToken
	 * @param signoffMessage
	 */
	public void logOut(SessionToken sessionToken, String signoffMessage);

	/**
	 * Call a subroutine through Session Management. The routine is dispatched
	 * as-is and the results are returned.
	 * 
	 * @param sessionToken
	 * @param subroutines
	 * @return The subroutine's result set.
	 * @throws SessionManagementException
	 */
	public UvSubroutineResultsArray callSubroutines(SessionToken sessionToken, UvSubroutineArray subroutines)
			throws SessionManagementException;

	/**
	 * Call a subroutine
	 * 
	 * @param sessionToken
	 * @param parms
	 *            : additional parameters
	 * 
	 * @return The subroutine's result set.
	 */
	public UvSubroutineResultsArray callSubroutinesWithAddlData(SessionToken sessionToken, HostCallData parms)
			throws SessionManagementException;

	/**
	 * Call a subroutine with a reserved virtual connection to carry the call.
	 * in special cases, this allows desktop code to take context inside a Solar
	 * routine.
	 * 
	 * @param sessionToken
	 * @param reservationId
	 * @param subroutines
	 * @return
	 * @throws SessionManagementException
	 */
	public UvSubroutineResultsArray callSubroutinesWithReserved(SessionToken sessionToken, String reservationId,
			UvSubroutineArray subroutines) throws SessionManagementException;

	/**
	 * Used to continue a call started with a call to ReserveAndCallSubr
	 * <p>
	 * 
	 * FIXME: Warning - some native methods also exist on the remote machine
	 * which may be confused by use of this feature! Proceed carefully! (ie;
	 * GetSession, MailSend, ETISQLConnect, etc).
	 * 
	 * @param sessionToken
	 * @param reservationId
	 * @param callFocus
	 * @param subroutines
	 * @return
	 * @throws SessionManagementException
	 */
	public UvSubroutineResultsArray continueCallWithReserved(SessionToken sessionToken, String reservationId,
			String callFocus, UvSubroutineArray subroutines) throws SessionManagementException;

	/**
	 * Call a subroutine with a reserved virtual connection to carry the call.
	 * in special cases, this allows desktop code to take context inside a Solar
	 * routine.
	 * 
	 * @param sessionToken
	 * @param parms
	 *            : additional parameters
	 * @return
	 * @throws SessionManagementException
	 */
	public UvSubroutineResultsArray callSubroutinesWithReservedAddl(SessionToken sessionToken, HostCallData parms)
			throws SessionManagementException;

	/**
	 * Used to continue a call started with a call to ReserveAndCallSubr
	 * 
	 * FIXME: Warning - some native methods also exist on the remote machine
	 * which may be confused by use of this feature! Proceed carefully! (ie;
	 * GetSession, MailSend, ETISQLConnect, etc).
	 * 
	 * @param sessionToken
	 * @param parms
	 *            : additional parameters
	 * @param callFocus
	 * 
	 * @return
	 * @throws SessionManagementException
	 */
	public UvSubroutineResultsArray continueCallWithReservedAddl(SessionToken sessionToken, HostCallData parms,
			String callFocus) throws SessionManagementException;

	/**
	 * Reserve a virtual connection in the session manager and return its ID.
	 * <p>
	 * 
	 * NOTE: The returned identifier permits access to data in a user's account
	 * and needs to be protected by clients!
	 * 
	 * @param sessionToken
	 * @return
	 * @throws SessionManagementException
	 */
	public String reserveConnection(SessionToken sessionToken) throws SessionManagementException;

	/**
	 * Release a virtual connection. Returns true if no error occurred.
	 * 
	 * @param sessionToken
	 * @param reservationId
	 * @return
	 */
	public boolean releaseConnection(SessionToken sessionToken, String reservationId);

	/**
	 * Send a solar-only message, which will not be displayed to Eterm users.
	 * 
	 * @param fromUser
	 * @param toUser
	 * @param messageBody
	 * @throws SessionManagementException
	 */
	public void sendSolarOnlyMessage(String fromUser, String toUser, String messageBody)
			throws SessionManagementException;

	/**
	 * Get information on the license pool for Solar and Eclipse.
	 * 
	 * <ul>
	 * <li>Eclipse's license count amount: Number of licenses for Eterm and
	 * Solar</li>
	 * <li>Solar's license amount: Number of licenses for only Solar</li>
	 * <li>Eclipse's license in use: Total number of Eclipse licenses used</li>
	 * <li>Solar's license in use: Number of licenses used by Solar</li>
	 * </ul>
	 * 
	 * @return
	 * @throws SessionManagementException
	 */
	public LicenseInfo getLicenseInfo() throws SessionManagementException;

	/**
	 * Notify the server that you are going to want a stack trace sometime soon,
	 * usually after looking over the session list.
	 * 
	 * @param sessionToken
	 */
	public void requestStackTraces(SessionToken sessionToken);

	/**
	 * A client desktop uses this to upload a stack trace from another desktop
	 * which is currently awaiting a request to upload.
	 * 
	 * @param sessionToken
	 * @param allTraces
	 */
	public void postStackTraces(SessionToken sessionToken, String allTraces);

	/**
	 * Gets the most recently posted stack traces for the calling session.
	 * 
	 * @param sessionToken
	 * @return
	 */
	public String getPostedStackTraces(SessionToken sessionToken);

	/**
	 * Returns a list of sessions from the SessionRegistry for the given primary
	 * session.
	 * 
	 * @param sessionToken
	 * @return
	 * @throws SessionManagementException
	 */
	public OpenSessionInfo[] getOpenSessions(SessionToken sessionToken) throws SessionManagementException;

	/**
	 * Given a set of client logon credentials, return the login types, if any,
	 * that these credentials will allow.
	 * 
	 * In cases where LDAP login is allowed, the failed login count will be
	 * incremented and checked against the server account lockout policy.
	 * <p>
	 * 
	 * @param userName
	 * @param password
	 * @param clientInfo
	 * @param suppressErrors
	 * @return
	 * @throws SessionManagementException
	 */
	public PreLoginState preLogin(String userName, String password, ClientInfo clientInfo, boolean suppressErrors)
			throws SessionManagementException;

	/**
	 * Call the internal SessionRegistry test method "stressTest()" with a
	 * standard iteration count a few of times, and return the results as an
	 * array of longs.
	 * 
	 * @return
	 */
	public long[] stressTestSessionRegistry();
}
