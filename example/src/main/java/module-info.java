/**
 * A short example that calls the modules as a caller would and prints what came back.
 */
module example {
	requires eclipse.application.SolarSessionManagementAPI;
	requires eclipse.framework.DomainObjects;
	requires java.naming;
}
