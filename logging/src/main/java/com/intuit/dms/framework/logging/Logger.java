/*
 * Wraps a log4j logger behind a small facade. The static factories look up a named log4j logger,
 * and each level method wraps its message in a LogMessage before passing it to log4j, along with
 * any throwable. The optional additional string travels inside the LogMessage, so it shows up in
 * the rendered text through the LogMessage's toString rather than as a separate log4j argument.
 */
package com.intuit.dms.framework.logging;

import org.apache.logging.log4j.LogManager;

public class Logger {

	/**
	 * Set once in the constructor; every method below delegates to it.
	 */
	private org.apache.logging.log4j.Logger log4j;
	
	public static Logger getLogger(String name) {
		return new Logger(name);
	}
	public static Logger getLogger(Class<?> clazz) {
		// Uses the fully qualified class name, so this and getLogger with that same name reach the
		// same log4j logger.
		return new Logger(clazz.getName());
	}
	
	private Logger(String name) {
		log4j = LogManager.getLogger(name);
	}
	
	/*********************************************************************************
	 * Wrapping up the rest of the API.
	 *********************************************************************************/

	public boolean isDebugEnabled() {
		return log4j.isDebugEnabled();
	}
	public boolean isInfoEnabled() {
		return log4j.isInfoEnabled();
	}
	
	public void debug(Object message) {
		log4j.debug(new LogMessage(message));
	}
	public void debug(Object message, Throwable t) {
		log4j.debug(new LogMessage(message), t);
	}
	public void debug(Object message, Throwable t, String additional) {
		log4j.debug(new LogMessage(message, additional), t);
	}
	
	public void info(Object message) {
		log4j.info(new LogMessage(message));
	}
	public void info(Object message, Throwable t) {
		log4j.info(new LogMessage(message), t);
	}
	public void info(Object message, Throwable t, String additional) {
		log4j.info(new LogMessage(message, additional), t);
	}
	
	public void warn(Object message) {
		log4j.warn(new LogMessage(message));
	}
	public void warn(Object message, Throwable t) {
		log4j.warn(new LogMessage(message), t);
	}
	public void warn(Object message, Throwable t, String additional) {
		log4j.warn(new LogMessage(message, additional), t);
	}
	
	public void error(Object message) {
		log4j.error(new LogMessage(message));
	}
	public void error(Object message, Throwable t) {
		log4j.error(new LogMessage(message), t);
	}
	public void error(Object message, Throwable t, String additional) {
		log4j.error(new LogMessage(message, additional), t);
	}
	
	public void fatal(Object message) {
		log4j.fatal(new LogMessage(message));
	}
	public void fatal(Object message, Throwable t) {
		log4j.fatal(new LogMessage(message), t);
	}
	public void fatal(Object message, Throwable t, String additional) {
		log4j.fatal(new LogMessage(message, additional), t);
	}
	
	/*********************************************************************************
	 * 	Simple internal class wrapping up the log message and any additional information
	 *********************************************************************************/
	public class LogMessage {
		Object message;
		String addlInfo;
		public LogMessage(Object message) {
			// The single-argument form stores an empty string, which toString still appends after
			// a space, so a message "x" renders as "x ".
			this(message, "");
		}
		public LogMessage(Object message, String addlInfo) {
			this.message = message;
			this.addlInfo = addlInfo;
		}
		public String getAddlInfo() {
			return addlInfo;
		}
		public Object getMessage() {
			return message;
		}
		public String toString() {
			String str = (message == null ? "" : message.toString());
			// Only a null addlInfo skips the suffix; a null message still renders as the empty
			// string, so null with "id" gives " id".
			if (addlInfo != null) {
				str += (" " + addlInfo);
			}
			return str;
		}
	}
	/**
	 * Returns log4j's root logger, whatever name this instance was created with.
	 */
	public org.apache.logging.log4j.Logger getRootLogger() {
		return LogManager.getRootLogger();
	}

}
