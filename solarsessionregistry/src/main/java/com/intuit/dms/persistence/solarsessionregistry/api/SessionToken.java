/*
 * Identifies one session by an upper-cased user id plus a uuid string, and carries the session
 * type. Equality, hashing and ordering use only user id and uuid, so tokens that differ only in
 * type are the same key. New tokens get a random uuid; JAXB and serialization fill fields
 * directly, and setters store values as given.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionTokenType", namespace = "http://www.eclipseinc.com/persistence/sessionregistry", propOrder = {
    "userId",
    "uuid",
    "sessionType"
})
public class SessionToken implements Serializable, Comparable<SessionToken> {
    private static final long serialVersionUID = 1L;

    // Shared token with a constant uuid; a deserialized copy still equals it because equality
    // compares the strings.
    public static final SessionToken PHANTOM_SESSION = new SessionToken("PHANTOM", "phantom-session", SessionType.Phantom);

    /**
     * The user id for which the session token was created.
     */
    @XmlElement
    protected String userId;
    @XmlElement
    protected String uuid;
    @XmlElement
    protected SessionType sessionType;

    // Yields user "NULL-USER", a random uuid and type Phantom; JAXB then overwrites these fields.
    public SessionToken() {
        this("null-user", SessionType.Phantom);
    }

    public SessionToken(String userId, SessionType sessionType) {
        this(userId, getRandomUUID().toString(), sessionType);
    }

    /**
     * Base constructor.
     * @param userId
     * @param uuid
     */
    public SessionToken(String userId, String uuid, SessionType sessionType) {
        // Upper-casing makes "abc" and "ABC" give equal tokens; a null userId throws
        // NullPointerException here.
        this.userId = userId.toUpperCase();
        this.uuid = uuid;
        this.sessionType = sessionType;
    }

    public String toString() {
        return this.userId + ":" + this.uuid;
    }

    // Hashes the same user:uuid pair that equals compares, keeping hash and equality consistent.
    public int hashCode() {
        return (this.userId + ":" + this.uuid).hashCode();
    }

    public boolean equals(Object src) {
        if (src instanceof SessionToken) {
            SessionToken srcToken = (SessionToken)src;
            return (srcToken.userId.equals(this.userId)) && (srcToken.uuid.equals(this.uuid));
        }
        return false;
    }

    @Override
    public int compareTo(SessionToken o) {
        int result = this.userId.compareTo(o.userId);
        if (result == 0) {
            result = this.uuid.compareTo(o.uuid);
        }
        return result;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUuid() {
        return this.uuid;
    }

    // Solar tokens prefix the uuid, e.g. "1f2e" gives "J:1f2e"; other types return it unchanged,
    // and a null type throws here.
    public String getLicenseId() {
        if (this.sessionType.equals(SessionType.Solar)) {
            return "J:" + this.uuid;
        }
        return this.uuid;
    }

    public SessionType getSessionType() {
        return this.sessionType;
    }

    // Name-based UUID derived from 16 random bytes.
    private static UUID getRandomUUID() {
    	byte[] bytes = new byte[16];
    	SecureRandom rand = new SecureRandom();
    	rand.nextBytes(bytes);
    	// nameUUIDFromBytes hashes the bytes with MD5 into a version 3 UUID, so uniqueness rests
    	// on the SecureRandom input.
    	return UUID.nameUUIDFromBytes(bytes);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }
}
