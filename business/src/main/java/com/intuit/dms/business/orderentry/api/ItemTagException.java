package com.intuit.dms.business.orderentry.api;

/**
 * Exception class for errors in the data
 * 
 *
 */
public class ItemTagException extends Exception {
    
	/**
	 * A fixed serial version keeps the serialized form compatible when this class changes.
	 */
	private static final long serialVersionUID = 1L;

	/** ctor.
     * @param message an informative message describing the exception
     */
    public ItemTagException(String message) {
      super(message);
    }

    /** ctor.
     * @param message an informative message describing the exception
     * @param cause nested cause of this exception
     */
    public ItemTagException(String message, Throwable cause) {
      super(message, cause);
    }

    /** ctor.
     * @param cause nested cause of this exception
     */
    public ItemTagException(Throwable cause) {
      super(cause);
    }
  }
