package com.intuit.dms.framework.domainobjects.customer;

import java.io.Serializable;

/**
 * CustomerCredit class encapsulates customer credit information.
 */
public class CustomerCredit implements Serializable {

	/**
	 * Default constructor.
	 */
	public CustomerCredit() {
	}
	
	/**
	 * Overloaded constructor that sets the customer_number.
	 * @param customer_number Customer number.
	 */
	public CustomerCredit(String  customer_number) {
		// Assign the data
		this.setCustomerNumber(customer_number);
	}
	
	/**
	 * Sets the customer_number.
	 * @param customer_number Customer number.
	 */
	public void setCustomerNumber(String customer_number) {
		this.customer_number = customer_number;
	}
	
	/**
	 * Sets the credit_limit.
	 * @param limit Credit limit.
	 */
	public void setCreditLimit(double limit) {
		credit_limit = limit;
	}
	
	/**
	 * Sets the credit_avail.
	 * @param credit Available credit.
	 */
	public void setCreditAvail(double credit) {
		credit_avail = credit;
	}
	
	/**
	 * Sets the 'personal_checks' and 'company_checks' field.
	 * @param company 'company_checks' is set to this value.
	 * @param personal 'personal_checks' is set to this value.
	 */
	public void setChecksAllowed(boolean company, boolean personal) {
		// The parameters come company first, personal second. Swapping them at a call site
		// silently swaps the two flags.
		setPersonalChecksAllowed(personal);
		setCompanyChecksAllowed(company);
	}
	
	/**
	 * Sets the personal_checks.
	 * @param allow Is personal checks allowed?
	 */
	public void setPersonalChecksAllowed(boolean allow) {
		personal_checks = allow;
	}
	
	/**
	 * Sets the company_checks.
	 * @param allow Is company checks allowed?
	 */
	public void setCompanyChecksAllowed(boolean allow) {
		company_checks = allow;
	}
	
	/**
	 * The COD flag is independent of the check flags and of the credit amounts. It defaults to
	 * false.
	 */
	public void setCODCustomer(boolean is_cod)
	{
		this.isCODCustomer = is_cod;
	}
	
	/**
	 * Gets the customer_number.
	 * @return String Customer number.
	 */
	public String getCustomerNumber() {
		return customer_number;
	}
	
	/**
	 * Gets the credit_limit.
	 * @return double Credit limit.
	 */
	public double getCreditLimit() {
		return credit_limit;
	}
	
	/**
	 * Gets credit_avail.
	 * @return Available credit.
	 */
	public double getCreditAvail() {
		return credit_avail;
	}
	
	/**
	 * Is personal checks allowed?
	 * @return boolean True if allowed; false otherwise.
	 */
	public boolean isAllowedPersonalChecks() {
		return personal_checks;
	}
	
	/**
	 * Is company checks allowed?
	 * @return boolean True if allowed; false otherwise.
	 */
	public boolean isAllowedCompanyChecks() {
		return company_checks;
	}
	
	public boolean isCODCustomer()
	{
		return this.isCODCustomer;
	}
	
	private String customer_number; // customer number.
	/**
	 * Both amounts default to 0.0 and are set separately. Nothing here keeps credit_avail within
	 * credit_limit.
	 */
	private double credit_limit; // credit limit.
	private double credit_avail; // available credit.
	private boolean personal_checks; // is personal checks allowed?
	private boolean company_checks; // is company checks allowed? 
	private boolean isCODCustomer; // is COD customer?
	
	/**
	 * This is kept fixed so instances serialized earlier still deserialize. Change it only when
	 * the serialized form must stop being compatible.
	 */
	private static final long serialVersionUID = 145270659239899324L;

}
