/*
 * Result holder that pairs a CustomerCredit with an error message; CreditActions names the credit
 * data sets a caller can request through the service's varargs lookup.
 */
package com.intuit.dms.business.customer.api;

import com.intuit.dms.framework.domainobjects.customer.CustomerCredit;

public class CustomerCreditServiceResults {

   
	
	public enum CreditActions {
        CREDIT_AMOUNTS, CHECK_TYPES, CREDIT_TYPE;       
    }

    public CustomerCredit getCustomerCredit() {
		return customerCredit;
	}

	public void setCustomerCredit(CustomerCredit customerCredit) {
		this.customerCredit = customerCredit;
	}
	public String getErrorMessage() {
		return error_message;
	}

	public void setErrorMessage(String error_message) {
		this.error_message = error_message;
	}
	/**
	 * Starts as an empty string, not null, so a result that records no error reads as "" until a
	 * setter changes it.
	 */
	private String error_message = "";
    private CustomerCredit customerCredit;
}
