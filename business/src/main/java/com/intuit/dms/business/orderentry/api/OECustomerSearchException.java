/*
 * Checked exception thrown by the customer search web service. JAX-WS maps it to a SOAP fault
 * named SearchException and takes the fault detail from the SearchExceptionBean that getFaultInfo
 * returns.
 */
package com.intuit.dms.business.orderentry.api;

import javax.xml.ws.WebFault;

@WebFault(name = "SearchException", targetNamespace = "http://www.eclipseinc.com/business/orderentry")
public class OECustomerSearchException extends Exception
 {
	private static final long serialVersionUID = 2713691581459266087L;
	
	protected SearchExceptionBean bean;
	public OECustomerSearchException(String msg, SearchExceptionBean bean){
		super(msg);		
		this.bean = bean;
	}

	public OECustomerSearchException(String message, SearchExceptionBean bean,
			Throwable cause) {
		super(message, cause);
		this.bean = bean;
	}
	
	
	public SearchExceptionBean getFaultInfo() {
		return bean;
	}

}
