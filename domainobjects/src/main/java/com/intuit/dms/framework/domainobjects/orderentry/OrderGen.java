package com.intuit.dms.framework.domainobjects.orderentry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Header of one order generation. The mode is derived from the first character of the order ID,
 * and a status given as a character is read in light of that mode.
 */
public class OrderGen implements Serializable {
	
	public static enum OrderMode { Sales, Purchase, Transfer, Unknown }
	public static enum OrderStatus { Bid, PickUpNow, CallWhenAvailable,
	         ShipWhenAvailable, ShipItemComplete, CallWhenComplete, 
	         ShipWhenComplete, DirectShipment, DirectPurchase, 
	         CallWhenSpecified, ShipWhenSpecified, ShipTicket, Payment, 
	         Invoice, Open, Shipped, Received, Cancel, Unknown }

	/**
	 * constructor of Class OrderGen
	 */
	public OrderGen() {
		// Empty IDs give mode Unknown and an empty invoice ID.
		this( "", "" );
	}
	
	/**
	 * constructor of Class OrderGen
	 * @param order_id order ID
	 * @param gen generation ID
	 */
	public OrderGen( String order_id, String gen ) {
		this( order_id, gen, "" );
	}
	
	/**
	 * constructor of Class OrderGen
	 * @param order_id order ID
	 * @param gen generation ID
	 * @param inv_id invoice ID
	 */
	public OrderGen( String order_id, String gen, String inv_id  ) {
		// The order ID must be set first, because it fixes the mode that setStatus(char) later
		// depends on. The status itself starts as Unknown.
		this.setOrderID( order_id );
		this.setGenerationID( gen );
		this.setInvoiceID( inv_id );
		setStatus( OrderStatus.Unknown );
		// Every constructor ends here, so addOrderError never meets a null list on a constructed
		// object.
		this.orderErrors = new ArrayList<String>();
	}
	
	/**
	 * Get order ID
	 * @return order ID
	 */
	public String getOrderID() {
		return orderID;
	}
	
	/**
	 * Set order ID
	 * @param order_id order ID
	 */
	public void setOrderID(String order_id) {
		// The mode is re-derived on every call. For example, "S1001" gives Sales, and "" gives
		// Unknown through the caught exception. A null order ID throws NullPointerException, which
		// is not caught.
		this.orderID = order_id;
		char mode;
		
		try {
			mode = order_id.charAt( 0 );
		} catch (StringIndexOutOfBoundsException se) {
			mode = ' ';
		}
		
		this.setMode( mode );
	}

	/**
	 * Get mode
	 * @return mode
	 */
	public OrderMode getMode() {
		return mode;
	}
	

	/**
	 * Set mode
	 * @param mode
	 */
	private void setMode(char mode) {
		
		// Only uppercase S, P and T are recognized. Any other character, including the blank used
		// for an empty ID, yields Unknown.
		switch ( mode ) {
			case 'S':
				this.mode = OrderMode.Sales;
				break;
			case 'P':
				this.mode = OrderMode.Purchase;
				break;
			case 'T':
				this.mode = OrderMode.Transfer;
				break;
			default:
				this.mode = OrderMode.Unknown;
				break;
		}
	}

	/**
	 * Get generation 
	 * @return generation 
	 */
	public String getGeneration() {
		return generation ;
	}
	
	/**
	 * Set generation 
	 * @param generation
	 */
	public void setGeneration( String generation ) {
		this.generation = generation;
	}
	
	/**
	 * Get generation ID
	 * @return generation ID
	 */
	public String getGenerationID() {
		return generationID;
	}
	
	/**
	 * Set generation ID
	 * @param generationID
	 */
	public void setGenerationID(String generationID) {
		this.generationID = generationID;
	}
	
	/**
	 * Get invoice ID
	 * @return invoice ID
	 */
	public String getInvoiceID() {
		return invoiceID;
	}


	/**
	 * Set invoice ID
	 * @param invoiceID
	 */
	public void setInvoiceID(String invoiceID) {
		this.invoiceID = invoiceID;
	}
	

	/**
	 * Get order's status
	 * @return order's status
	 */
	public OrderStatus getStatus() {
		return status;
	}
	

	/**
	 * Convert a char into order's status
	 * @param status
	 * @param mode
	 * @return order's status
	 */
	public static OrderStatus convertCharToStatus(char status, OrderMode mode ) {
		
		// Letters are case-sensitive, and anything unlisted returns Unknown. Only 'S' depends on
		// the mode: Sales gives ShipWhenSpecified, Transfer gives Shipped, and any other mode
		// gives Unknown. A null mode throws NullPointerException only for 'S'.
		switch ( status ) {
			case 'B':
				return OrderStatus.Bid;
			case 'P':
				return OrderStatus.PickUpNow;
			case 'L':
				return OrderStatus.CallWhenAvailable;
			case 'A':
				return OrderStatus.ShipWhenAvailable;
			case 'M':
				return OrderStatus.ShipItemComplete;
			case 'C':
				return OrderStatus.CallWhenComplete;
			case 'H':
				return OrderStatus.ShipWhenComplete;
			case 'D':
				return OrderStatus.DirectShipment;
			case 'Y':
				return OrderStatus.DirectPurchase;
			case 'W':
				return OrderStatus.CallWhenSpecified;
			case 'S':
				switch ( mode ) {
					case Sales:
						return OrderStatus.ShipWhenSpecified;
					case Transfer:
						return OrderStatus.Shipped;
					default:	
						return OrderStatus.Unknown;	                     						
				}
            case 'T':
            	return OrderStatus.ShipTicket;
			case '$':
				return OrderStatus.Payment;
			case 'I':	
				return OrderStatus.Invoice;
			case 'O':	
				return OrderStatus.Open;
			case 'R':
				return OrderStatus.Received;	
            case 'X':
            	return OrderStatus.Cancel;																
		}
		
		return OrderStatus.Unknown;
	}
	
	/**
	 * Get order status's description
	 * @param status order status
	 * @return String order status's description
	 */
	public static String getStatusDescprtion(OrderStatus status) {
		
		// A null status throws NullPointerException from the switch. Unknown has no case and falls
		// through to "Unknown". Cancel reads as "Canceled".
		switch ( status ) {
			case Bid:
				return "Bid";
			case PickUpNow:
				return "Pick Up Now";
			case CallWhenAvailable:
				return "Call When Available";
			case ShipWhenAvailable:
				return "Ship When Available";
			case ShipItemComplete:
				return "Ship Item Complete";
			case CallWhenComplete:
				return "Call When Complete";
			case ShipWhenComplete:
				return "Ship When Complete";
			case DirectShipment:
				return "Direct Shipment";
			case DirectPurchase:
				return "Direct Purchase";
			case CallWhenSpecified:
				return "Call When Specified";
			case ShipWhenSpecified:
				return "Ship When Specified";
            case ShipTicket:
            	return "Ship Ticket";
			case Payment:
				return "Payment";
			case Invoice:	
				return "Invoice";
			case Received:
				return "Received";
			case Shipped:
				return "Shipped";
			case Open:
				return "Open";								
            case Cancel:
            	return "Canceled";																
		}
		
		return "Unknown";
	}
	
	/**
	 * Set order status
	 * @param status char type status
	 */
	public void setStatus( char status ) {
		// This uses the mode at call time. Changing the order ID afterwards does not re-convert a
		// status already stored.
		setStatus(convertCharToStatus(status, getMode()));
	}
	
	/**
	 * Set order status
	 * @param status order status
	 */
	public void setStatus(OrderStatus status) {
		this.status = status;
	}
	
	/**
	 * Set print statuses
	 * @param stats a list of print statuses
	 */
	public void setPrintStatuses( List<String> stats ) {
		// Keeps the caller's list itself, so later changes to it show here. Null is stored as
		// given.
		this.printStatuses = stats;
	}
	
	/**
	 * Get print statuses
	 * @return a list of print statuses
	 */
	public List<String> getPrintStatuses() {
		return printStatuses;
	}
	
	/**
	 * Get ship branch
	 * @return ship branch
	 */
	public String getShipBranch() {
		return shipBranch;
	}


	/**
	 * Set ship branch
	 * @param branch
	 */
	public void setShipBranch(String branch) {
		this.shipBranch = branch;
	}
	

	/**
	 * Get pricing branch
	 * @return pricing branch
	 */
	public String getPriceBranch() {
		return priceBranch;
	}


	/**
	 * Set pricing branch
	 * @param branch
	 */
	public void setPriceBranch(String branch) {
		this.priceBranch = branch;
	}
	

	/**
	 * Get buying customer number
	 * @return buying customer number
	 */
	public String getBillToCustomer() {
		return billToCustomer;
	}
	
	
	/**
	 * Get buying customer's display name
	 * @return buying customer's display name
	 */
	public String getBillToCustomerDisplay() {
		return billToCustomerDisplay;
	}


	
	/**
	 * Set bill to customer and display name at same time.
	 * @param customer customer number
	 * @param customerDisplay the customer's display name
	 */
	public void setBillToCustomer( String customer, String customerDisplay ) {
		this.billToCustomer = customer;
		this.billToCustomerDisplay = customerDisplay;
	}
	
	
	/**
	 * Get selling customer number
	 * @return selling customer number
	 */
	public String getShipToCustomer() {
		return shipToCustomer;
	}
	
	/**
	 * Get selling customer's display name
	 * @return selling customer's display name
	 */
	public String getShipToCustomerDisplay() {
		return shipToCustomerDisplay;
	}

	/**
	 * Set ship to customer and display name at same time.
	 * @param customer number
	 * @param customerDisplay
	 */
	public void setShipToCustomer( String customer, String customerDisplay ) {
		this.shipToCustomer = customer;
		this.shipToCustomerDisplay = customerDisplay;
	}
	

	/**
	 * Get ordered by (Credit Card) name. 
	 * @return ordered by (Credit Card) name
	 */
	public String getOrderedBy() {
		return orderedBy;
	}
	

	/**
	 * Get ordered by (Credit Card) name display label. 
	 * @return ordered by (Credit Card) name display label.
	 */
	public String getOrderedByDisplay() {
		return orderedByDisplay;
	}
	
	
	/**
	 * Set ordered by (Credit Card) name and display label at same time.
	 * @param orderedBy last name and first name, seperated by space.
	 * @param orderedByDisplay label used to display CC Name
	 */
	public void setOrderedBy(String orderedBy, String orderedByDisplay) {
		this.orderedBy = orderedBy;
		this.orderedByDisplay = orderedByDisplay;
	}


	/**
	 * Get IS CCNAME (orderedBy) validated against payments table?
	 * @return IS CCNAME (orderedBy) validated against payments table?
	 */
	public boolean isOrderedByValidated() {
		return orderedByValidated;
	}
	

	/**
	 * Set ordered by CC Name is validated
	 */
	public void setOrderedByValidated(boolean orderedByValidated) {
		this.orderedByValidated = orderedByValidated;
	}
	
	
	/**
	 * Get ordered by CC Name is Required by user
	 * @return ordered by CC Name is required by user
	 */
	public boolean isOrderedByRequiredByCustomer() {
		return orderedByRequiredByCustomer;
	}
	

	/**
	 * Set ordered by CC Name is Required by user
	 */
	public void setOrderedByRequiredByCustomer(boolean orderedByRequiredByCustomer) {
		this.orderedByRequiredByCustomer = orderedByRequiredByCustomer;
	}
	
	
	/**
	 * Get true if signature is required by user
	 * @return true if signature is required by user
	 */
	public boolean isSignedByRequired() {
		return signedByRequired;
	}

	/**
	 * Set Signed by is Required by user
	 */
	public void setSignedByRequired(boolean signedByRequired) {
		this.signedByRequired = signedByRequired;
	}
	
	
	/**
	 * Get a list of order errors
	 * @return a list of order errors
	 */
	public List<String> getOrderErrors() {
		// Returns the internal list, so additions through it act the same as addOrderError.
		return orderErrors;
	}
	

	/**
	 * Add one order error
	 */
	public void addOrderError(String orderErr) {
		// Duplicates are kept, in insertion order.
		orderErrors.add( orderErr );
	}


	protected String orderID;	// Order ID
	/**
	 * No constructor sets generation, so it stays null until setGeneration is called. The
	 * constructors fill generationID instead.
	 */
	protected String generation; // generation as in 01,02,03...
	protected String generationID; // generation ID
	protected String invoiceID; // invoice ID
	protected OrderMode mode; // order mode
	protected OrderStatus status; // order status
	/**
	 * Starts empty, but setPrintStatuses can replace it with any list or with null.
	 */
	protected List<String> printStatuses = new ArrayList<String>(); // statuses
	protected String priceBranch, 
				   shipBranch;
	protected String billToCustomer, // buying customer
		   		   billToCustomerDisplay; // buying customer display name
	protected String shipToCustomer, // selling customer
				   shipToCustomerDisplay; // selling customer display name 
	protected String orderedBy, // ordered by just credit card name for now
				   orderedByDisplay; // ordered by (credit card name) display

	protected List<String> orderErrors; // order errors

	protected boolean orderedByValidated; // using CC Name as orderedBy is validated against payments table
	protected boolean orderedByRequiredByCustomer; // CC Name is Required by user
	protected boolean signedByRequired; // Signature is Required by user
	
	private static final long serialVersionUID = -2888625045689838485L;

}
