/*
 * Mutable holder for the outcome of an order operation. It carries the order-generation data, the
 * payment, the signature attachment outcome and an error message, each set and read through plain
 * accessors.
 */
package com.intuit.dms.business.orderentry.api;

import com.intuit.dms.framework.domainobjects.orderentry.OrderGen;
import com.intuit.dms.framework.domainobjects.orderentry.Payment;

public class OrderServiceResults {
	public OrderServiceResults() {
	}
	
	public void setOrderGen(OrderGen _orderGen){
		orderGen = _orderGen;
	}
	public OrderGen getOrderGen(){
		return orderGen;
	}
	
	public void setPayment(Payment _payment){
		payment = _payment;
	}
	public Payment getPayment(){
		return payment;
	}
	
	public void setSignatureResults(SignatureAttachResults _signatureResults){
		signatureResults = _signatureResults;
	}
	public SignatureAttachResults getSignatureResults(){
		return signatureResults;
	}
	public void setErrorMessage(String _error_message){
		error_message = _error_message;
	}
	public String getErrorMessage(){
		return error_message;
	}
	
	
	/**
	 * Starts as an empty string, not null, while the object fields stay null until they are set.
	 */
	protected String error_message = "";
	protected OrderGen orderGen;
	protected Payment payment;
	protected SignatureAttachResults signatureResults;
}
