/*
 * Immutable value holding a subject and a creation reason, both set only in the constructor, and
 * Serializable with a fixed serialVersionUID.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

import java.io.Serializable;

/**
 * One message posted to a session's inbox, as SessionRegistry.postMessage describes it.
 */
public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String subject;
    private final String creationReason;

    /**
     * Null arguments are stored and returned unchanged.
     */
    public Message(String subject, String creationReason) {
        this.subject = subject;
        this.creationReason = creationReason;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getCreationReason() {
        return this.creationReason;
    }
}
