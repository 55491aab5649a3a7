/*
 * Serializable wrapper around a ship-to Customer. Equality and hash depend on the customer id, not
 * on object identity, so two wrappers built separately for the same customer match in lists and
 * hash sets.
 */
package com.intuit.dms.business.customer.api;

import java.io.Serializable;

public class OESearchShiptoCustomer implements Serializable
{
    private static final long serialVersionUID = -7522620883876624988L;

    protected Customer customer;

    public OESearchShiptoCustomer()
    {
        super();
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

    @Override
    public String toString() 
    {
        return this.getCustomer().getDisplayName();
    }

    /**
     * Returns true for the same object, when both customers are null, or when both are present and
     * their ids are equal as strings. Any object that is not an OESearchShiptoCustomer, including
     * null, gives false.
     */
    @Override  
    public boolean equals(Object that)  
    {  
        boolean result = false;  

        if (!(that instanceof OESearchShiptoCustomer) )  
        {  
           result = false;  
        }  
        else
        {  
            OESearchShiptoCustomer value = (OESearchShiptoCustomer)that;
 
            if (this == value)  
            {  
                result = true;  
            }  
            else if (( this.customer == null && value.customer == null )
            || (this.customer != null && value.customer != null
                && ("" + this.customer.getId()).equals(value.customer.getId())) )
            {  
                result = true;  
            }  
            else
            {  
                result = false;  
            }  

        }  

        return result;  
    }  
 
    /**
     * Starts from the fixed base 624988 and adds the id's hash only when the customer and its id
     * are both non-null, so equal ids give equal hashes; for id "A" the result is 624988 + 65 =
     * 625053.
     */
    @Override  
    public int hashCode()  
    {  
        String id;
        int hash = 624988;
 
        // The id is assigned inside the test, so getId runs once and its null case is checked
        // before hashCode is called on it.
        if (null != this.customer && null!=(id = this.customer.getId())) 
        {
            hash += id.hashCode();
        }

        return hash;  
   }      
}
