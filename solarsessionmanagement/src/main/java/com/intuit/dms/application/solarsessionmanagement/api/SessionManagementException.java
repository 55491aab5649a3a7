package com.intuit.dms.application.solarsessionmanagement.api;

import java.util.Arrays;

import javax.xml.ws.WebFault;

/**
 * Fault raised by the session management service, carrying {@link ErrorDetails} as fault info.
 */
@WebFault(name = "SessionManagementFaultDetail", targetNamespace = "http://www.vendor.example/application/solarsessionmanagement")
public class SessionManagementException extends Exception {

    /**
     * serial version uid.
     */
    private static final long serialVersionUID = 1L;

    /**
     * holds error details.
     * 
     */
    private ErrorDetails errorDetails;

    public SessionManagementException(final String message) {
        super(message);
        // With no cause, the second field is empty and the type defaults to an application error.
        this.errorDetails = new ErrorDetails(message, "", ErrorDetails.ErrorType.APPLICATION_ERROR);
    }

    public SessionManagementException(String message, Throwable throwable) {
        this(message, throwable, ErrorDetails.ErrorType.APPLICATION_ERROR);
    }

    public SessionManagementException(String message, Throwable throwable, ErrorDetails.ErrorType errorType) {
        super(message, throwable);
        // A null cause gives an empty second field instead of calling getMessage on null.
        this.errorDetails = new ErrorDetails(message, (throwable == null ? "" : throwable.getMessage()), errorType);
    }

    /**
     * Constructs SessionManagementException with the specified detail message and ErrorDetails.
     * 
     * @param message
     *            the detail message.
     * @param details
     *            the DMS application error details.
     */
    public SessionManagementException(String message, ErrorDetails details) {
        super(message);
        // Stored as given, so a null here makes getFaultInfo return null.
        this.errorDetails = details;
    }

    /**
     * Constructs SessionManagementException with the specified detail message, ErrorDetails and Throwable.
     * 
     * @param message
     *            the detail message.
     * @param details
     *            the DMS application error details.
     * @param throwable
     *            the exception.
     */
    public SessionManagementException(String message, ErrorDetails details, Throwable throwable) {
        super(message, throwable);
        this.errorDetails = details;
    }

    /**
     * Return the faultInfo field. This field has the additional fault information.
     * 
     */
    public ErrorDetails getFaultInfo() {
        return errorDetails;
    }

    /**
     * Cuts the stack trace one frame below the outermost application frame.
     */
    public void pruneStackTrace() {
        StackTraceElement[] stackTraceElements = getStackTrace();
        int index = -1;
        // Walk from the last (outermost) frame toward the throw site, so the match is the
        // outermost frame with either prefix; null entries are skipped.
        for (int i = stackTraceElements.length; --i >= 0;) {
            StackTraceElement element = stackTraceElements[i];
            if (element == null) {
                continue;
            } else if (element.getClassName().startsWith("com.intuit.")) {
                index = i;
                break;
            } else if (element.getClassName().startsWith("com.eclipseinc.")) {
                index = i;
                break;
            }
        }
        // Trim only when a prefixed frame was found and at least one frame would be dropped. For
        // example, length 10 with a match at 6 keeps frames 0 to 7.
        if (index >= 0 && index + 2 < stackTraceElements.length) {
            StackTraceElement[] newtrace = Arrays.copyOf(stackTraceElements, index + 2);
            setStackTrace(newtrace);
        }
    }
}
