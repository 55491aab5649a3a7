/*
 * Checked exception for registry operations, built with no message, a message, or a message and
 * cause.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

public class SessionRegistryException extends Exception {
    public SessionRegistryException() {
    }

    public SessionRegistryException(String aMessage) {
        super(aMessage);
    }

    public SessionRegistryException(String aMessage,
                                    Throwable aCause) {
        super(aMessage, aCause);
    }
}
