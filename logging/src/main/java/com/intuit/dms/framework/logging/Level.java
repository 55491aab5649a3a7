/*
 * Converts each constant to and from the log4j level with the same name.
 */
package com.intuit.dms.framework.logging;

public enum Level {
	OFF,
	FATAL,
	ERROR,
	WARN,
	INFO, 
	DEBUG,
	TRACE,
	ALL;
	public org.apache.logging.log4j.Level toLevel() {
		return org.apache.logging.log4j.Level.toLevel(name());
	}
	public static Level forLevel(org.apache.logging.log4j.Level apacheLevel) {
		Level ret = java.util.Arrays.stream(values()).filter(level -> level.name().equals(apacheLevel.name())).findFirst().orElse(null);
		// No match prints a stack trace rather than throwing and falls back to ERROR.
		if (ret == null) {
			new IllegalArgumentException("Unrecognized log level: " + apacheLevel).printStackTrace();
			ret = ERROR; 
		}
		return ret;
	}
}
