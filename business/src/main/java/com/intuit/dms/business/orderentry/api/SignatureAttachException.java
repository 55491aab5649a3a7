package com.intuit.dms.business.orderentry.api;

/**
 * 
 * can throw one of these if there is an error in processing document
 * signature attachments
 * 
 *
 */
public class SignatureAttachException extends Exception {

	private static final long serialVersionUID = 1L;

	public SignatureAttachException() {
		super();
	}
	
	public SignatureAttachException(String msg) {
		super(msg);
	}
	
	/**
	 * With only a cause, the detail message becomes the cause's toString().
	 */
	public SignatureAttachException(Throwable t) {
		super(t);
	}
	
	public SignatureAttachException(String msg, Throwable t) {
		super(msg, t);
	}

}
