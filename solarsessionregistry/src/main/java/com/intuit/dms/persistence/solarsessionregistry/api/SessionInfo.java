/*
 * Records the state of one registered session: its token and client, start and last-access times,
 * the latest ping figures, runtime version strings and posted stack traces. The constructor stamps
 * start and last access with one moment; logAccessed then moves last access forward and merges
 * whichever client-reported values were supplied. JAXB binds the fields in propOrder sequence.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SessionInfoType", namespace = "http://www.eclipseinc.com/persistence/sessionregistry", propOrder = {
    "sessionToken",
    "clientInfo",
    "sessionStart",
    "lastAccessed",
    "stackTraces",
    "pingTime",
    "pingSuccessRate",
    "vmVersion",
    "bootstrapVersion",
    "secureState",
})
@XmlAccessorType(XmlAccessType.FIELD)
public class SessionInfo implements Serializable{
    private static final long serialVersionUID = 1L;

    @XmlElement
    protected SessionToken sessionToken;

    @XmlElement
    protected Date sessionStart;

    @XmlElement
    protected Date lastAccessed;

    // Starts empty rather than null, so readers get "" until traces are posted; setStackTraces
    // stores whatever it is given, null included.
    @XmlElement
    protected String stackTraces = "";

    @XmlElement
    protected ClientInfo clientInfo;

    @XmlElement
    protected String pingTime;

    @XmlElement
    protected String pingSuccessRate;

    @XmlElement
    protected String vmVersion = null;

    @XmlElement
    protected String bootstrapVersion;

    @XmlElement
    protected String secureState;

    // Static, so JAXB field access and serialization both leave it out.
    public static String CACHE_KEY = "SessionInfo";

    // Gives JAXB its no-arg constructor but leaves token and client null, so getUserId, toString
    // and getLongString throw NullPointerException until setSessionToken is called.
    public SessionInfo() {
        this(null, null);
    }

    public SessionInfo(SessionToken sessionToken, ClientInfo clientInfo) {
        this.sessionToken = sessionToken;
        this.clientInfo = clientInfo;
        this.sessionStart = new Date();
        // Both times share one Date at first; logAccessed and setLastAccessed replace the
        // reference rather than mutate it.
        this.lastAccessed = this.sessionStart;
        this.pingTime = "-1";
        this.pingSuccessRate = "N/A";
        this.vmVersion = null;
        this.bootstrapVersion = null;
        this.secureState = null;
    }

    public void logAccessed() {
        this.lastAccessed = new Date();
    }

    // Null arguments keep earlier values. For example logAccessed("", "90", null, "B2", null)
    // changes only lastAccessed and bootstrapVersion, because the empty ping time also skips the
    // rate.
    public void logAccessed(String pingTime, String pingSuccessRate, String vmVersion, String bootstrapVersion, String secureState) {
        this.lastAccessed = new Date();
        // Time and rate move together, gated on the time alone, so a null rate beside a real time
        // overwrites the stored rate with null.
        if ((pingTime != null) && (!pingTime.isEmpty())) {
            this.pingTime = pingTime;
            this.pingSuccessRate = pingSuccessRate;
        }
        if (vmVersion != null) {
            this.vmVersion = vmVersion;
        }
        if (bootstrapVersion != null) {
            this.bootstrapVersion = bootstrapVersion;
        }
        if (secureState != null) {
            this.secureState = secureState;
        }
    }

    public Date getLastAccessed() {
        return this.lastAccessed;
    }

    public String getBootstrapVersion() {
        return this.bootstrapVersion;
    }

    public String getSecureState() {
        return this.secureState;
    }

    public Date getSessionStart() {
        return this.sessionStart;
    }

    public SessionToken getSessionToken() {
        return this.sessionToken;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getUserId() {
        return this.sessionToken.getUserId();
    }

    public String getPingTime() {
        return this.pingTime;
    }

    public String getPingSuccessRate() {
        return this.pingSuccessRate;
    }

    public String getVmVersion() {
        return vmVersion;
    }

    // With ping time "42" and rate "95" this gives ", ping: 42ms (95%)"; the defaults print "-1ms
    // (N/A%)".
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("UserId:" + getUserId() + ", Start time: " + getSessionStart());
        buf.append(", Last Accessed: " + this.lastAccessed);
        buf.append(", ping: ").append(this.pingTime).append("ms (").append(this.pingSuccessRate).append("%)");
        buf.append(", VM: ").append(this.vmVersion).append(", Bootstrap: ").append(this.bootstrapVersion);
        buf.append(", SecState: ").append(this.secureState);
        return buf.toString();
    }

    public String getStackTraces() {
        return this.stackTraces;
    }

    public void setStackTraces(String stackTrace) {
        this.stackTraces = stackTrace;
    }

    public void setSessionToken(SessionToken sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setSessionStart(Date sessionStart) {
        this.sessionStart = sessionStart;
    }

    public void setLastAccessed(Date lastAccessed) {
        this.lastAccessed = lastAccessed;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    // Appends the token's toString, USERID:uuid, to the summary.
    public String getLongString() {
        StringBuilder buf = new StringBuilder(toString());
        buf.append(" Token: " + getSessionToken());
        return buf.toString();
    }
}
