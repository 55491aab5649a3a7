/*
 * Declares the local credit-lookup contract. Each call takes a CustomerCredit and returns a
 * CustomerCreditServiceResults, which holds a CustomerCredit plus an error message, and each call
 * may throw ResourceException.
 */
package com.intuit.dms.business.customer.api;

import com.intuit.dms.framework.domainobjects.customer.CustomerCredit;

import javax.ejb.Local;
import javax.resource.ResourceException;

@Local
public interface CustomerCreditService {

	CustomerCreditServiceResults getCustomerCreditType(CustomerCredit cc) throws ResourceException;	

	CustomerCreditServiceResults getCustomerCreditAmounts(CustomerCredit cc) throws ResourceException;
	
	CustomerCreditServiceResults getCustomerChecksAccepted(CustomerCredit cc) throws ResourceException;
	
	CustomerCreditServiceResults getCustomerAllCreditInfo(CustomerCredit cc) throws ResourceException;
	
	//CreditActions[] enum defined in CustomerCreditServiceResults Class
	CustomerCreditServiceResults getCustomerCreditInformation(CustomerCredit cc, CustomerCreditServiceResults.CreditActions...creditActions) throws ResourceException;
		
	
	
}
