/*
 * Per-session queue of pending messages: add appends under the instance lock, and fetchMessages
 * drains the list under the same lock, so each message reaches at most one fetch.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageInbox implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String CACHE_KEY = "MessageInbox";
    private List<Message> messages = new ArrayList<Message>();

    public synchronized void add(Message message) {
        this.messages.add(message);
    }

    /**
     * Returns a fresh copy, so callers can change it without touching the inbox; an empty inbox
     * yields an empty list.
     */
    public synchronized List<Message> fetchMessages() {
        ArrayList<Message> result = new ArrayList<Message>();
        result.addAll(this.messages);
        this.messages.clear();
        return result;
    }

    public String toString() {
        return "Message Inbox - pending Messages: " + this.messages.size();
    }
}
