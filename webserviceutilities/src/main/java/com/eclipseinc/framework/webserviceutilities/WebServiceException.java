package com.eclipseinc.framework.webserviceutilities;

/**
 * Checked failure of a web service call, declared by the service interfaces.
 */
public class WebServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public WebServiceException(String message) {
		super(message);
	}

	public WebServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
