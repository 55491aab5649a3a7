/*
 * Declares the remote contract for order entry. It is published both as a remote EJB and as an
 * RPC-style SOAP service. Through it, clients read and change order state, read customer credit
 * details, resolve a user auth key and fetch order-generation information. Every operation returns
 * a String or nothing, so results cross the boundary as text, and failures surface as
 * WebServiceException. The order operations take a SessionToken; the customer-credit and auth-key
 * operations do not.
 */
package com.intuit.dms.business.orderentry.api;

import com.eclipseinc.framework.webserviceutilities.WebServiceException;
import com.intuit.dms.business.customer.api.CustomerCreditServiceResults;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="OrderInformationServiceBean", targetNamespace="http://www.vendor.example/order-entry/OrderInformationServiceBean")
@javax.jws.soap.SOAPBinding(style = javax.jws.soap.SOAPBinding.Style.RPC)
public interface OrderInformationService {
	/**
	 * The lookup name names the application, the module and the bean, then, after the exclamation
	 * mark, the fully qualified interface it resolves to.
	 */
	public final static String REMOTE_JNDI_NAME = "ejb:solar-server/order-entry/OrderInformationServiceBean!com.intuit.dms.business.orderentry.api.OrderInformationService";
	
	/*
	 *  Application State Manipulation Operations
	 */
	
	@WebMethod
	public String getUnpaidOrders(SessionToken token, String customerId) throws WebServiceException;
	
	@WebMethod
	public String getPaymentTerms(SessionToken token, String customerId) throws WebServiceException;
	
	@WebMethod
	public String getOrderInfo(SessionToken token, String orderId) throws WebServiceException;
	
	public String getAmountDueWithNewTerms(SessionToken token, String orderId, String terms) throws WebServiceException;
	
	@WebMethod
	public String lockOrder(SessionToken token, String orderId, int numberOfPayments) throws WebServiceException;

	/**
	 * Takes the same order id and payment count as lockOrder but returns nothing, so a failed
	 * unlock shows only as the exception.
	 */
	@WebMethod
	public void unlockOrder(SessionToken token, String orderId, int numberOfPayments) throws WebServiceException;
	
	@WebMethod
	public String printTicket(SessionToken token, String orderId, String ticketType) throws WebServiceException;
	
	@WebMethod
	public String applyPayment(SessionToken token, String orderId, int paymentNumber, String paymentType, String paymentRequest) throws WebServiceException;
	
	
	/*
	 *  Customer Information Operations
	 */
	@WebMethod
	public String getCustomerCreditType(String customerId) throws WebServiceException;
	
	@WebMethod
	public String getCustomerCreditAmounts(String customerId) throws WebServiceException;
	
	@WebMethod
	public String getCustomerChecksAccepted(String customerId) throws WebServiceException;
	
	@WebMethod
	public String getCustomerAllCreditInfo(String customerId) throws WebServiceException;
	
	/**
	 * The parts varargs selects which CreditActions to include; callers may pass any number,
	 * including none.
	 */
	@WebMethod
	public String getCustomerCreditInformation(String customerId, CustomerCreditServiceResults.CreditActions... parts) throws WebServiceException;
	
	
	/*	
	 * User Auth
	 */
	
	@WebMethod
	public String getUserAuthKey(String authKey) throws WebServiceException;


	/*	
	 * Order Generation
	 */
	@WebMethod
	String getOrderGenInformation(SessionToken token, String ogid) throws WebServiceException;
}
