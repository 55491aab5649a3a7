/**
 * Needs desktop, JavaFX graphics and logging; exports the events, listeners and threading
 * packages.
 */
module eclipse.client.UiFramework {
	requires java.desktop;
	requires javafx.graphics;
	requires eclipse.framework.Logging;
	exports com.intuit.dms.client.uif.events;
	exports com.intuit.dms.client.uif.listeners;
	exports com.intuit.dms.client.uif.threading;
	exports com.intuit.dms.client.uif.threading.events;
}
