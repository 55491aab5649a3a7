/*
 * Declares the local contract of the session registry: starting and stopping sessions, reading and
 * counting them by user and SessionType, recording client access, and posting messages and stack
 * traces. Most per-session calls take a SessionToken, and the only two methods that return one are
 * startSession and decodeToken.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

import java.util.Collection;
import java.util.List;

/**
 * Local view of the registry. Beyond the remote view, it exposes the inbox, session listings and
 * accessSession with client telemetry.
 */
public interface SessionRegistry {
    /**
     * Same path as RemoteSessionRegistry.JNDI_NAME except for the interface suffix, which selects
     * this view.
     */
    public static final String LOCAL_JNDI_NAME = "java:global/solar-server/solar-session-registry/SessionRegistry!com.intuit.dms.persistence.solarsessionregistry.api.SessionRegistry";

    public SessionToken startSession(String userId, SessionType sessionType, ClientInfo clientInfo) throws SessionRegistryException;

    /**
     * Declares no checked exception, unlike startSession, so callers need no
     * SessionRegistryException handling here.
     */
    public void stopSession(SessionToken sessionToken);

    public SessionInfo getSessionInfo(SessionToken sessionToken) throws SessionRegistryException;

    public MessageInbox getMessageInbox(SessionToken sessionToken) throws SessionRegistryException;

    public List<SessionInfo> findUserSessions(String userId, SessionType sessionType) throws SessionRegistryException;

    public List<SessionInfo> getAllSessions(SessionType sessionType) throws SessionRegistryException;

    public int getSessionCount(SessionType sessionType) throws SessionRegistryException;

    /**
     * Builds a SessionToken from separate string parts plus the type, for callers that hold only
     * those strings.
     */
    public SessionToken decodeToken(String userId, String uuid, String licenseId, SessionType sessionType) throws SessionRegistryException;

    /**
     * Overloads the count above by narrowing it to one user.
     */
    public int getSessionCount(String userId, SessionType sessionType) throws SessionRegistryException;

    public boolean sessionExists(SessionToken sessionToken);

    public boolean accessSession(SessionToken sessionToken);

    /**
     * The extra parameters share their names and order with SessionInfo.logAccessed.
     */
    public boolean accessSession(SessionToken sessionToken, String pingTime, String pingSuccessRate, String vmVersion, String bootstrapVersion, String secureState);

    public void postMessage(SessionToken sessionToken, String subject, String creationReason) throws SessionRegistryException;

    /**
     * Targets sessions by token strings with one shared SessionType, rather than by SessionToken
     * objects like the single-session form.
     */
    public void postMessage(Collection<String> sessionTokens, SessionType sessionType, String subject, String creationReason) throws SessionRegistryException;

    public void postMessageToAll(SessionType sessionType, String subject, String creationReason) throws SessionRegistryException;

    public void postStackTraces(SessionToken sessionToken, String stackTraces);

    /**
     * Returns a String, the same type postStackTraces accepts.
     */
    public String removeStackTraces(SessionToken sessionToken);
}
