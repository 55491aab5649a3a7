package stubs.naming;

import com.intuit.dms.persistence.solarsessionregistry.api.ClientInfo;
import com.intuit.dms.persistence.solarsessionregistry.api.Message;
import com.intuit.dms.persistence.solarsessionregistry.api.MessageInbox;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionInfo;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionRegistry;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionRegistryException;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionType;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the server's session registry bean, kept in memory: it starts, finds and stops
 * sessions and posts messages to one session's inbox. The rest is unsupported.
 */
public class InMemorySessionRegistry implements SessionRegistry {
    private final Map<SessionToken, SessionInfo> sessions = new ConcurrentHashMap<>();
    private final Map<SessionToken, MessageInbox> inboxes = new ConcurrentHashMap<>();

    public SessionToken startSession(String userId, SessionType sessionType, ClientInfo clientInfo) {
        SessionToken token = new SessionToken(userId, sessionType);
        sessions.put(token, new SessionInfo(token, clientInfo));
        inboxes.put(token, new MessageInbox());
        return token;
    }

    public void stopSession(SessionToken sessionToken) {
        sessions.remove(sessionToken);
        inboxes.remove(sessionToken);
    }

    public SessionInfo getSessionInfo(SessionToken sessionToken) throws SessionRegistryException {
        return known(sessions.get(sessionToken), sessionToken);
    }

    public MessageInbox getMessageInbox(SessionToken sessionToken) throws SessionRegistryException {
        return known(inboxes.get(sessionToken), sessionToken);
    }

    public void postMessage(SessionToken sessionToken, String subject, String creationReason) throws SessionRegistryException {
        getMessageInbox(sessionToken).add(new Message(subject, creationReason));
    }

    public boolean sessionExists(SessionToken sessionToken) {
        return sessions.containsKey(sessionToken);
    }

    private static <T> T known(T value, SessionToken sessionToken) throws SessionRegistryException {
        if (value == null) {
            throw new SessionRegistryException("No session " + sessionToken);
        }
        return value;
    }

    public List<SessionInfo> findUserSessions(String userId, SessionType sessionType) {
        throw new UnsupportedOperationException();
    }

    public List<SessionInfo> getAllSessions(SessionType sessionType) {
        throw new UnsupportedOperationException();
    }

    public int getSessionCount(SessionType sessionType) {
        throw new UnsupportedOperationException();
    }

    public SessionToken decodeToken(String userId, String uuid, String licenseId, SessionType sessionType) {
        throw new UnsupportedOperationException();
    }

    public int getSessionCount(String userId, SessionType sessionType) {
        throw new UnsupportedOperationException();
    }

    public boolean accessSession(SessionToken sessionToken) {
        throw new UnsupportedOperationException();
    }

    public boolean accessSession(SessionToken sessionToken, String pingTime, String pingSuccessRate, String vmVersion, String bootstrapVersion, String secureState) {
        throw new UnsupportedOperationException();
    }

    public void postMessage(Collection<String> sessionTokens, SessionType sessionType, String subject, String creationReason) {
        throw new UnsupportedOperationException();
    }

    public void postMessageToAll(SessionType sessionType, String subject, String creationReason) {
        throw new UnsupportedOperationException();
    }

    public void postStackTraces(SessionToken sessionToken, String stackTraces) {
        throw new UnsupportedOperationException();
    }

    public String removeStackTraces(SessionToken sessionToken) {
        throw new UnsupportedOperationException();
    }
}
