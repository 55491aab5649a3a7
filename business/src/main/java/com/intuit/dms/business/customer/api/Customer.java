/*
 * Serializable holder of a customer's id and display name, both plain strings set and read through
 * bean accessors; nothing is checked, so either value may stay null.
 */
package com.intuit.dms.business.customer.api;

import java.io.Serializable;

/**
 * The customer shown in a bill-to or ship-to search result.
 */
public class Customer implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String id;
    protected String displayName;

    public Customer()
    {
        super();
    }

    public String getId() 
    {
        return this.id;
    }

    public void setId(String value) 
    {
        this.id = value;
    }

    public String getDisplayName() 
    {
        return this.displayName;
    }

    public void setDisplayName(String value) 
    {
        this.displayName = value;
    }
}
