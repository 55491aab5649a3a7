/*
 * Looks up the local SessionRegistry through a new JNDI InitialContext and wraps a NamingException
 * in a plain Exception, keeping it as cause.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class SessionRegistryLocator {
    public SessionRegistryLocator() {
    }

    public static SessionRegistry getSessionRegistry() throws Exception {
        try {
            InitialContext ctx = new InitialContext();
            return (SessionRegistry)ctx.lookup(SessionRegistry.LOCAL_JNDI_NAME);
        } catch (NamingException err) {
            throw new Exception("Lookup failed", err);
        }
    }
}
