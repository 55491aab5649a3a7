/*
 * Serializable summary of one order for search results. It holds the id, customer PO, ship date,
 * ship and price branches, status, bill-to and ship-to names, an int type code and the order's
 * line summaries. An instance starts with defaults or as a copy of another summary, and its fields
 * are then set one by one.
 */
package com.intuit.dms.business.orderentry.api;

import java.io.Serializable;
import java.util.ArrayList;

public class OESearchOrder implements Serializable
{
    private static final long serialVersionUID = 6006060023249637180L;

    /**
     * Order type codes stored in orderType; setOrderType accepts any int without checking it
     * against these codes.
     */
    public static final int AR = 0;
	public static final int BID = 2;
	public static final int WILL_CALL = 3;
	public static final int OPEN = 4;
	public static final int RECENT = 5;
	public static final int JOB_BID = 6;
	
	
	/**
	 * Defaults each string to "", the type to OPEN (4) and the lines to an empty list, so a new
	 * summary has no null fields.
	 */
	public OESearchOrder(){
		super();
		orderType = OPEN;
		orderID = "";
		shipdate = "";
		branch = "";
		status = "";
		customerPONumber = "";
		priceBranch = "";
		shiptoName = "";
		billtoName="";
		lineItemList = new ArrayList<>();
	}

	/**
	 * Copy constructor; because this() runs first, a null source yields a default summary instead
	 * of an exception.
	 */
	public OESearchOrder(OESearchOrder oeSearch) {
		this();
		
		if (oeSearch != null)
		{
			this.orderID = oeSearch.orderID;
			this.customerPONumber = oeSearch.customerPONumber;
			this.shipdate = oeSearch.shipdate;
			this.branch = oeSearch.branch;
			this.status = oeSearch.status;
			this.orderType = oeSearch.orderType;
			this.shiptoName = oeSearch.shiptoName;
			this.billtoName = oeSearch.billtoName;
			this.priceBranch = oeSearch.priceBranch;
			// A new list holds the same line objects. Adding or removing lines on either summary
			// leaves the other unchanged, but an edit to a shared line shows in both. A null
			// source list leaves the copy's list empty.
			this.lineItemList = new ArrayList<>();
	      	  if (oeSearch.lineItemList != null){
					for(OESearchOrderLine oLine : oeSearch.lineItemList){

						lineItemList.add(oLine);
					}
				
				}
		}
	}

	/**
	 * Reads the field named branch; setShipBranch writes it.
	 */
	public String getShipBranch() {
		return branch;
	}

	public void setShipBranch(String branch) {
		this.branch = branch;
	}

	public String getCustomerPONumber() {
		return customerPONumber;
	}

	public void setCustomerPONumber(String customerPONumber) {
		this.customerPONumber = customerPONumber;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getShipdate() {
		return shipdate;
	}

	public void setShipdate(String shipdate) {
		this.shipdate = shipdate;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	@Override
	public String toString(){
		return orderID;
	}

	public String getStatus(){
		return this.status;
	}
	
	public void setStatus(String status){
		this.status = status;
	}
	
    /**
     * Returns the held list itself, not a copy.
     */
    public ArrayList<OESearchOrderLine> getLineItemList()
    {
            return this.lineItemList;
    }
    public void setLineItemList(ArrayList<OESearchOrderLine> lineItemList)
    {
            this.lineItemList = lineItemList;
    }

	public String getBilltoName() {
		return billtoName;
	}

	public void setBilltoName(String billtoName) {
		this.billtoName = billtoName;
	}

	public String getShiptoName() {
		return shiptoName;
	}

	public void setShiptoName(String shiptoName) {
		this.shiptoName = shiptoName;
	}

	public String getPriceBranch() {
		return priceBranch;
	}

	public void setPriceBranch(String priceBranch) {
		this.priceBranch = priceBranch;
	}



    protected String orderID;
    protected String customerPONumber;
    protected String shipdate;
    protected String branch;
    protected String status;
    protected int orderType;
    protected String shiptoName;
    protected String billtoName;
    protected String priceBranch;
    protected ArrayList<OESearchOrderLine> lineItemList;
    

	
}
