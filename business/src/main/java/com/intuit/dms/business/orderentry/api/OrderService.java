/*
 * Local-only business contract for the order operations. Several methods take or return domain
 * objects such as Payment, OrderGen and the OrderServiceResults holder instead of strings, and
 * those methods report failure through ResourceException. Argument order differs from the remote
 * interface in places: getAmountDueWithNewTerms takes terms before orderId, and printTicket puts a
 * preference string before orderId.
 */
package com.intuit.dms.business.orderentry.api;

import com.eclipseinc.framework.webserviceutilities.WebServiceException;
import com.intuit.dms.business.orderentry.model.SignatureImageList;
import com.intuit.dms.framework.domainobjects.orderentry.OrderGen;
import com.intuit.dms.framework.domainobjects.orderentry.Payment;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;

import javax.ejb.Local;
import javax.resource.ResourceException;

/**
 * Local means callers in the same application reach the bean directly, without remote
 * serialization of arguments.
 */
@Local
public interface OrderService {
	
	/**
	 * Nested enum with the two check kinds, PERSONAL and COMPANY, referenced as
	 * OrderService.CheckTypes.
	 */
	public enum CheckTypes { PERSONAL, COMPANY }
	
	/*
	 * Get a Customer's Unpaid Orders
	 */
	public String getUnpaidOrders(SessionToken token) throws WebServiceException;
	
	/*
	 * Get Payment Terms
	 */
	public String getPaymentTerms(SessionToken token, String terms) throws WebServiceException;
	
	/*
	 * Get Order Information
	 */
	public OrderServiceResults getOrderInfo(SessionToken token, Payment payment) throws ResourceException;
	
	/*
	 * Get Amount Due With New Terms
	 */
	public String getAmountDueWithNewTerms(SessionToken token, String terms, String orderId) throws WebServiceException;
	
	/*
	 * Lock Order
	 */
	public String lockOrder(SessionToken token, String orderId, int token_num) throws WebServiceException;
	
	/*
	 * Unlock Order
	 */
	public void unlockOrder(SessionToken token, String orderId, int token_num) throws WebServiceException;
	
	/*
	 * Print Ticket
	 */
	public String printTicket(SessionToken token, String authkey_preference, String orderId) throws WebServiceException;
	
	/*
	 * Apply Payment
	 */
	public OrderServiceResults applyPayment(SessionToken token, Payment payment, int type, String values, SignatureImageList images)
			throws ResourceException, SignatureAttachException;
	
	/*
	 * Get OrderGen Information 
	 */
	public OrderServiceResults getOrderGenInformation(SessionToken token, OrderGen orderGen) throws ResourceException;
}
