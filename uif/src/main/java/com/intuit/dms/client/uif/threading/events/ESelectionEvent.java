/*
 * Selection event that holds no data; its constructor does nothing.
 */
package com.intuit.dms.client.uif.threading.events;

public class ESelectionEvent {

	public ESelectionEvent() {

	}

}
