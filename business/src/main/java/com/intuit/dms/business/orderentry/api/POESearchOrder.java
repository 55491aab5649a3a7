/*
 * A search-order variant that stores purchase-order terms in the parent's fields. The outstanding
 * order id goes in the customer PO number, the pay-to name in the bill-to name, and the ship-from
 * name in the ship-to name.
 */
package com.intuit.dms.business.orderentry.api;

public class POESearchOrder extends OESearchOrder {
	private static final long serialVersionUID = 1L;

	public static final int AP = 0;
	public static final int VENDOR_SHIPMENT = 3;

	public POESearchOrder() {
		super();
	}
	
	public POESearchOrder(OESearchOrder mySearch) {
		super(mySearch);
	}
	
	
	
	/**
	 * Reads the same field as getCustomerPONumber, so setting either one changes both.
	 */
	public String getOutstandingOrderId(){
		return super.getCustomerPONumber();
	}
	
	public void setOutstandingOrderId(String outstandingOrderId){
		super.setCustomerPONumber(outstandingOrderId);
	}
	
	public String getPaytoName(){
		return super.getBilltoName();
	}
	
	
	public void setPaytoName(String paytoName){
		super.setBilltoName(paytoName);
	}
	
	public String getShipfromName(){
		return super.getShiptoName();
	}
	
	public void setShipfromName(String shipfromName){
		super.setShiptoName(shipfromName);
	}
}
