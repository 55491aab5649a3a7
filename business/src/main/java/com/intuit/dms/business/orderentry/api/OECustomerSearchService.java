/*
 * Remote EJB contract that is also published as an RPC/literal SOAP web service; both calls return
 * a String and report failure as an OECustomerSearchException carrying a fault bean.
 */
package com.intuit.dms.business.orderentry.api;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@Remote
@WebService(name = "OECustomerSearchService", targetNamespace = "http://www.eclipseinc.com/business/orderentry")
 @SOAPBinding(style = SOAPBinding.Style.RPC, use = SOAPBinding.Use.LITERAL)
public interface OECustomerSearchService extends java.rmi.Remote{

	 @WebMethod public String selectCustomer(String searchCriteria, int orderId, String batchId)throws OECustomerSearchException;
	 @WebMethod public String selectOrderData(String orderId, String batchId)throws OECustomerSearchException;


}
