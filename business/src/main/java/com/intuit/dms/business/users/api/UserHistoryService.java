/*
 * Exposes order history lookup as a remote EJB and as an RPC-style SOAP operation. It takes a
 * SessionToken and an order id and returns the history as a string.
 */
package com.intuit.dms.business.users.api;

import com.eclipseinc.framework.webserviceutilities.WebServiceException;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="UserHistoryService", targetNamespace="http://www.vendor.example/order-entry/UserHistoryService")
@javax.jws.soap.SOAPBinding(style = javax.jws.soap.SOAPBinding.Style.RPC)
public interface UserHistoryService {
	
	@WebMethod
	public String getOrderHistory(SessionToken token, String orderId) throws WebServiceException;

}
