/*
 * Serializable node of a customer search result: one bill-to Customer, the ship-to customers under
 * it, and a flag that tells whether the bill-to also serves as a ship-to.
 */
package com.intuit.dms.business.customer.api;

import java.io.Serializable;
import java.util.ArrayList;

public class OESearchBilltoCustomer implements Serializable
{
    private static final long serialVersionUID = -4569534089315278413L;

    protected ArrayList<OESearchShiptoCustomer> shiptoList;
    protected boolean isAlsoShipto;
    protected Customer customer;

    /**
     * Starts with an empty list, a false flag and a new Customer, so the getters and toString meet
     * no null unless a setter passes one in.
     */
    public OESearchBilltoCustomer()
    {
        super();
        this.shiptoList = new ArrayList<>();
        this.isAlsoShipto = false;
        this.customer = new Customer();
    }    

    public Customer getCustomer() 
    {
        return this.customer;
    }

    public void setCustomer(Customer value) 
    {
        this.customer = value;
    }

    public boolean isAlsoShipto() 
    {
        return this.isAlsoShipto;
    }

    public void setAlsoShipto(boolean value) 
    {
        this.isAlsoShipto = value;
    }

    /**
     * Returns the held list itself, so any adds or removes by the caller change this object.
     */
    public ArrayList<OESearchShiptoCustomer> getShiptoList() 
    {
        return this.shiptoList;
    }

    public void setShiptoList(ArrayList<OESearchShiptoCustomer> value) 
    {
        this.shiptoList = value;
    }

    @Override
    public String toString() 
    {
        // Uses the customer's display name, so the customer must not be null when this runs.
        return this.getCustomer().getDisplayName();
    }
}
