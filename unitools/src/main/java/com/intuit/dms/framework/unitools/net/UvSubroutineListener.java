package com.intuit.dms.framework.unitools.net;

import java.io.Serializable;

/**
 * Serializable because UvSubroutine, which is serializable, holds one in a field.
 */
public interface UvSubroutineListener extends Serializable {
	
	/**
	 * Returns the reply from the listener.
	 */
	String onMessage(String arg);
}
