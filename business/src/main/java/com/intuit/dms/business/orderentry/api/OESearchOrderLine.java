/*
 * Serializable summary of one order line, holding the quantity ordered, description, ship date and
 * status as text.
 */
package com.intuit.dms.business.orderentry.api;

import java.io.Serializable;

public class OESearchOrderLine implements Serializable
{
    private static final long serialVersionUID = 4553608710186978825L;

    /**
     * Defaults all four fields to "", so a new line has no null values.
     */
    public OESearchOrderLine()
	{
		super();
		qtyOrdered = "";
		itemDescription = "";
		itemShipDate = "";
		itemStatus = "";
	}

    public String getItemDescription() {
		return itemDescription;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public String getItemShipDate() {
		return itemShipDate;
	}

	public void setItemShipDate(String itemShipDate) {
		this.itemShipDate = itemShipDate;
	}

    public String getItemStatus()
    {
            return this.itemStatus;
    }

    public void setItemStatus(String value)
    {
            this.itemStatus = value;
    }
    
    /**
     * The quantity is a String, so the caller handles any parsing or formatting.
     */
    public String getQtyOrdered() 
    {
        return this.qtyOrdered;
    }

    public void setQtyOrdered(String qtyOrdered) 
    {
        this.qtyOrdered = qtyOrdered;
    }

    protected String qtyOrdered;
    protected String itemDescription;
    protected String itemShipDate;
    protected String itemStatus;


}
