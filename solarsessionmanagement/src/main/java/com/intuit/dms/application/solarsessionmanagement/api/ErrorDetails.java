package com.intuit.dms.application.solarsessionmanagement.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * This class defines the different error details that can be thrown by session manager.
 * 
 * It is used in the SessionManagementException class to provide various error depending on the cause of the
 * exception.
 * 
 * 
 */
@XmlType(name = "ErrorDetailsType", namespace = "http://www.eclipseinc.com/application/solarsessionmanagement", propOrder = {
        "message", "causeMessage", "errorType" })
@XmlAccessorType(XmlAccessType.FIELD)
public class ErrorDetails implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@XmlEnum(String.class)
	public enum ErrorType {
		APPLICATION_ERROR, NO_AVAILABLE_LICENSES, INVALID_USER_CREDENTIALS, INVALID_SESSION
	};

	public ErrorDetails() {
		this("", "", ErrorType.APPLICATION_ERROR);
	}

	public ErrorDetails(String message, String causeMessage, ErrorType errorType) {
		super();
		this.message = message;
		this.causeMessage = causeMessage;
		this.errorType = errorType;
	}

	/**
	 * The message that best describes the error details (used for user display)
	 */
	@XmlElement
	private String message;
	/**
	 * The message detailing the cause of the error (typically of the throw inner exceptions)
	 */
	@XmlElement
	private String causeMessage;
	/**
	 * The type of the error which caused this error detail to be set.
	 */
	@XmlElement
	private ErrorType errorType;

	public String getCauseMessage() {
		return causeMessage;
	}

	public void setCauseMessage(String causeMessage) {
		this.causeMessage = causeMessage;
	}

	public ErrorType getErrorType() {
		return errorType;
	}

	public void setErrorType(ErrorType errorType) {
		this.errorType = errorType;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
