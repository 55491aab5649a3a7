/*
 * Serializable carrier of one message string, set by constructor or setter; the no-argument
 * constructor leaves the message null so bean-style tools can create and fill it.
 */
package com.intuit.dms.business.orderentry.api;

import java.io.Serializable;

/**
 * Fault detail of OECustomerSearchException.
 */
public class SearchExceptionBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String message;

	public SearchExceptionBean() {
	}

	public SearchExceptionBean(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
