/*
 * Carries only an error message from signature attachment, defaulting to an empty string.
 */
package com.intuit.dms.business.orderentry.api;

public class SignatureAttachResults {
	public void setErrorMessage(String _error_message){
		error_message = _error_message;
	}
	public String getErrorMessage(){
		return error_message;
	}
	
	protected String error_message = "";
}
