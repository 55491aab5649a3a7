/**
 * Stand-ins for what these modules reach outside themselves: the remote process behind
 * EclipseSocket and ErrorSCMConnection, and the application server's naming service.
 */
module stubs {
	requires eclipse.framework.UniTools;
	requires eclipse.persistence.SolarSessionRegistryAPI;
	requires java.naming;
	exports stubs.naming;
	exports stubs.remote;
	provides javax.naming.spi.InitialContextFactory with stubs.naming.StandInContextFactory;
}
