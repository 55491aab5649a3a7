/*
 * Serializable top of a customer search result: a list of bill-to customers, each of which holds
 * its own ship-tos.
 */
package com.intuit.dms.business.orderentry.api;

import com.intuit.dms.business.customer.api.OESearchBilltoCustomer;

import java.io.Serializable;
import java.util.ArrayList;

public class OECustomerSearchResult implements Serializable
{
    private static final long serialVersionUID = 5656333766454975668L;

    protected ArrayList<OESearchBilltoCustomer> customerList;

    public OECustomerSearchResult()
    {
        super();
        this.customerList = new ArrayList<>();
    }

    /**
     * Returns the held list itself; the constructor makes it empty, never null, and it stays so
     * until setCustomerList replaces it.
     */
    public ArrayList<OESearchBilltoCustomer> getCustomerList() 
    {
        return this.customerList;
    }

    public void setCustomerList(ArrayList<OESearchBilltoCustomer> value) 
    {
        this.customerList = value;
    }
}
