/*
 * Declares the remote contract of the session registry. A caller starts a session for a user, type
 * and client to obtain a SessionToken, then passes that token back to query, touch, message or
 * stop the session, or to attach and later take stack traces.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

import java.util.Collection;

public interface RemoteSessionRegistry
{
	/**
	 * Global JNDI name under which callers look up an implementation of this interface, so it must
	 * match where that bean is bound.
	 */
	public static final String JNDI_NAME = "java:global/solar-server/solar-session-registry/SessionRegistry!com.intuit.dms.persistence.solarsessionregistry.api.RemoteSessionRegistry";
	
    public SessionToken startSession(String userId, SessionType sessionType, ClientInfo clientInfo) throws SessionRegistryException;

    public void stopSession(SessionToken sessionToken);

    public SessionInfo getSessionInfo(SessionToken sessionToken) throws SessionRegistryException;

    public int getSessionCount(String userId, SessionType sessionType) throws SessionRegistryException;

    public int getSessionCount(SessionType sessionType) throws SessionRegistryException;

    /**
     * Takes a token's parts as separate strings, matching what SessionToken exposes through
     * getUserId, getUuid and getLicenseId.
     */
    public SessionToken decodeToken(String userId, String uuid, String licenseId, SessionType sessionType) throws SessionRegistryException;

    public boolean sessionExists(SessionToken sessionToken);

    public boolean accessSession(SessionToken sessionToken);

    public void postMessage(SessionToken sessionToken, String subject, String creationReason) throws SessionRegistryException;

    public void postMessage(Collection<String> sessionTokens, SessionType sessionType, String subject, String creationReason) throws SessionRegistryException;

    public void postMessageToAll(SessionType sessionType, String subject, String creationReason) throws SessionRegistryException;

    public void postStackTraces(SessionToken sessionToken, String stackTraces);

    public String removeStackTraces(SessionToken sessionToken);
}
