package com.intuit.dms.framework.domainobjects.orderentry;

import java.io.Serializable;

/**
 * Holds one payment against an order, with its amount, order totals, currency and per-method terms
 * text. The payment type is a plain int; the *_PAYMENT constants give its known codes, and nothing
 * here validates it.
 */
public class Payment implements Serializable
{
	/**
	 * Default
	 */
	public Payment( )
	{
		this( "", "" );
	}
	
	/**
	 * Overloaded Constructor
	 * @param order_id String
	 * @param gid String
	 */
	public Payment( String order_id, String gid )
	{
		// The defaults are connection ID -1, amount 0.0 and payment type 0, which matches no
		// *_PAYMENT constant.
		this( order_id, gid, false, -1,  0, 0.0 );
	}
	
	/**
	 * Overloaded Constructor
	 * @param order_id String
	 * @param gid String
	 * @param connection_id int
	 */
	public Payment( String order_id, String gid, int connection_id )
	{
		this( order_id, gid, false, connection_id,  0, 0.0 );
	}

	/**
	 * Overloaded Constructor
	 * @param order_id String
	 * @param gid String
	 * @param connection_id int
	 * @param payment_type int
	 * @param payment_amount double
	 */
	public Payment( String order_id, String gid, int connection_id, int payment_type, double payment_amount )
	{
		this( order_id, gid, false, connection_id, payment_type, payment_amount );
	}

	/**
	 * Overloaded Constructor
	 * @param order_id String
	 * @param gid String
	 * @param payment_type int
	 * @param payment_amount double
	 */
	public Payment( String order_id, String gid, int payment_type, double payment_amount )
	{
		this( order_id, gid, false, -1, payment_type, payment_amount );
	}

	/**
	 * Overloaded Constructor
	 * @param order_id
	 * @param gid
	 * @param new_order
	 * @param connection_id
	 * @param payment_type
	 * @param payment_amount
	 */
	public Payment( String order_id, String gid, boolean new_order, int connection_id, int payment_type, double payment_amount )
	{
		// Iniatialize the object with passed in payment information
		this.order_id = order_id;
		this.gid = gid;
		// Only the six-argument constructor can make new_order true. Every other constructor
		// passes false, and there is no setter.
		this.new_order = new_order;
		this.payment_type = payment_type;
		this.payment_amount = payment_amount;
		this.setConnectionID( connection_id );
	}

	/**
	 * int connection_id
	 * @param int connection_id
	 */
	public void setConnectionID( int connection_id )
	{
		this.connection_id = connection_id;
	}

	/**
	 * int payment_type
	 * @param int payment_type
	 */
	public void setPaymentType( int payment_type )
	{
		this.payment_type = payment_type;
	}

	/**
	 * double payment_amount;
	 * @param double payment_amount
	 */
	public void setPaymentAmount( double payment_amount )
	{
		this.payment_amount = payment_amount;
	}
	
	/**
	 * double order_total
	 * @param double order_total
	 */
	public void setOrderTotal( double order_total )
	{
		this.order_total = order_total;
	}

	/**
	 * double amount_due
	 * @param double amount_due
	 */
	public void setAmountDue( double amount_due )
	{
		this.amount_due = amount_due;
	}
	
	/**
	 * double currency_rate
	 * @param double currency_rate
	 */
	public void setCurrencyRate( double currency_rate )
	{
		this.currency_rate = currency_rate;
	}
	
	/**
	 * String currency
	 * @param String currency
	 */
	public void setCurrency( String currency )
	{
		this.currency = currency;
	}
	
	/**
	 * Sets the string representing a special message concerning the currency terms.
	 * @param String terms
	 */
	public void setTerms( String terms )
	{
		this.terms = terms;
	}
	
	/**
	 * Sets the string representing a special message concerning the a credit warning message
	 * @param String message
	 */
	public void setCreditWarningMessage( String message )
	{
		this.credit_message = message;
	}
	
	/**
	 * Sets the discount amount
	 * @param double amount
	 */
	public void setDiscountAmount( double amount )
	{
		this.discount_amount = amount;
	}
	
	/**
	 * Sets the total payment amount that has already been made
	 * @param double amount
	 */
	public void setPaymentsMade( double amount )
	{
		this.payments_made = amount;
	}
	
	/**
	 * Sets the string representing a special message concerning the cash terms.
	 * @param String terms
	 */
	public void setCashTerms( String terms )
	{
		// The *_TERMS constants index method_terms. Each terms getter returns null until its
		// setter is called, unlike most other text fields, which start as "".
		this.method_terms[CASH_TERMS] = terms;
	}
	
	/**
	 * Sets the string representing a special message concerning the check terms.
	 * @param String terms
	 */
	public void setCheckTerms( String terms )
	{
		this.method_terms[CHECK_TERMS] = terms;
	}
	
	/**
	 * Sets the string representing a special message concerning the credit card terms.
	 * @param String terms
	 */
	public void setCreditCardTerms( String terms )
	{
		this.method_terms[CREDIT_TERMS] = terms;
	}
	
	/**
	 * Sets the string representing a special message concerning the giftcard terms.
	 * @param String terms
	 */
	public void setGiftCardTerms( String terms )
	{
		this.method_terms[GIFTCARD_TERMS] = terms;
	}
	
	/**
	 * Sets the string representing a check number 
	 * @param number
	 */
	public void setCheckNumber( String number )
	{
		this.check_number = number;
	}
	
	/**
	 * Sets the string representing a gift card number 
	 * @param number
	 */
	public void setGiftCardNumber( String number )
	{
		this.giftcard_number = number;
	}
	
	/**
	 * Sets the flag for signature capture
	 * @param has_sig_cap
	 */
	public void setSignatureCapture( boolean has_sig_cap ) {
		this.signatureCapture = has_sig_cap;
	}
	
	/**
	 * Sets the name (from credit card) of the order-ee
	 * @param orderedBy
	 */
	public void setOrderedBy( String orderedBy ) {
		this.orderedBy = orderedBy;
	}
	
	/**
	 * Sets the auth number for auth payments.
	 * @param auth_number
	 */
	public void setCreditCardAuthNumber( String auth_number )
	{
		this.cc_auth_number = auth_number;
	}


	/**
	 * String order_id
	 * @return String
	 */
	public String getOrderID()
	{
		return order_id;
	}

	/**
	 * String gid
	 * @return String
	 */
	public String getGid()
	{
		return gid;
	}

	/**
	 * boolean new_order
	 * @return boolean
	 */
	public boolean getNewOrder()
	{
		return new_order;
	}

	/**
	 * int connection_id
	 * @return int
	 */
	public int getConnectionID()
	{
		return connection_id;
	}

	/**
	 * int payment_type
	 * @return int
	 */
	public int getPaymentType()
	{
		return payment_type;
	}

	/**
	 * double payment_amount;
	 * @return double
	 */
	public double getPaymentAmount()
	{
		return payment_amount;
	}

	/**
	 * double amount_due
	 * @return double
	 */
	public double getAmountDue()
	{
		return amount_due;
	}

	/**
	 * double order_total
	 * @return double
	 */
	public double getOrderTotal()
	{
		return order_total;
	}
	
	/**
	 * double currency_rate
	 * @return double
	 */
	public double getCurrencyRate()
	{
		return currency_rate;
	}
	
	/**
	 * String currency
	 * @return String
	 */
	public String getCurrency()
	{
		return currency;
	}
	
	/**
	 * Gets the string representing a special message concerning the currency terms.
	 * @return String
	 */
	public String getTerms()
	{
		return terms;
	}
	
	/**
	 * Gets the string representing a special message concerning a credit card warning
	 * @return String
	 */
	public String getCreditWarningMessage()
	{
		return credit_message;
	}
	
	/**
	 * Gets the discount set on a particular order
	 * @return double
	 */
	public double getDiscountAmount()
	{
		return discount_amount;
	}
	
	/**
	 * Gets the total payment amount that has already been made on an order
	 * @return double
	 */
	public double getPaymentsMade()
	{
		return payments_made;
	}
	
	/**
	 * Gets the string representing a special message concerning the cash terms.
	 * @return String
	 */
	public String getCashTerms()
	{
		return this.method_terms[CASH_TERMS];
	}
	
	/**
	 * Gets the string representing a special message concerning the check terms.
	 * @return String
	 */
	public String getCheckTerms()
	{
		return this.method_terms[CHECK_TERMS];
	}
	
	/**
	 * Gets the string representing a special message concerning the credit card terms.
	 * @return String
	 */
	public String getCreditCardTerms()
	{
		return this.method_terms[CREDIT_TERMS];
	}
	
	/**
	 * Gets the string representing a special message concerning the giftcard terms.
	 * @return String
	 */
	public String getGiftCardTerms()
	{
		return this.method_terms[GIFTCARD_TERMS];
	}

	/**
	 * Gets the string representing a check number 
	 * @return String
	 */
	public String getCheckNumber()
	{
		return this.check_number;
	}
	
	/**
	 * Gets the string representing a gift card number 
	 * @return String
	 */
	public String getGiftCardNumber()
	{
		return this.giftcard_number; 
	}
	
	/**
	 * Gets transaction data
	 * @return String
	 */
	public String getTransactionData() { // currently hardcoded empty
		return "";
	}
	
	/**
	 * Gets the flag for signature capture
	 * @return boolean
	 */
	public boolean hasSignatureCapture() {
		return this.signatureCapture;
	}
	
	/**
	 * Gets the name (from credit card) of the order-ee
	 * @return String
	 */
	public String getOrderedBy() {
		return this.orderedBy;
	}
	
	/**
	 * Gets the paybycredit location
	 * @return String
	 */
	public String getPaymentLocation( ) {
		return this.payment_location;
	}
	
	/**
	 * Sets the paybycredit location
	 * @param String
	 */
	public void setPaymentLocation( String payment_location) {
		this.payment_location = payment_location;
	}

	/**
	 * Gets the string representing a auth number for auth payments.
	 * @return String
	 */
	public String getCreditCardAuthNumber()
	{
		return this.cc_auth_number;
	}

	/**
	 * This is kept fixed so earlier serialized payments still deserialize.
	 */
	private static final long serialVersionUID = 5632548932788637193L;

	private String order_id;
	private String gid;
	/**
	 * Most text fields start as "". orderedBy, cc_auth_number and payment_location start as null,
	 * and order_id and gid hold whatever the constructor received.
	 */
	private String currency = "";
	private double currency_rate;
	private String terms = "";
	private String credit_message = "";
	private double discount_amount;
	private double payments_made;
	private String check_number = "";
	private String giftcard_number = "";
	/**
	 * Length 4 covers indices CASH_TERMS through GIFTCARD_TERMS. A new terms constant needs a
	 * larger array, or its setter throws ArrayIndexOutOfBoundsException.
	 */
	private String[] method_terms = new String[4];
	private boolean new_order;
	/**
	 * Every constructor overwrites this through setConnectionID. -1 is also what the constructors
	 * without a connection ID pass.
	 */
	private int connection_id = -1;
	private int payment_type;
	private double payment_amount;
	/**
	 * amount_due, order_total, payments_made and discount_amount are each set separately. Nothing
	 * here derives one from the others.
	 */
	private double amount_due;
	private double order_total;
	private boolean signatureCapture;
	private String orderedBy;
	private String cc_auth_number;
	private String payment_location;

	public final static int CASH_TERMS = 0;
	public final static int CHECK_TERMS = 1;
	public final static int CREDIT_TERMS = 2;
	public final static int GIFTCARD_TERMS = 3;

	/**
	 * Payment type codes start at 1, so the 0 left by constructors without a type matches no
	 * method.
	 */
	public final static int CASH_PAYMENT = 1;
	public final static int CHECK_PAYMENT = 2;
	public final static int CREDIT_PAYMENT = 3;
	public final static int GIFTCARD_PAYMENT = 4;
}
