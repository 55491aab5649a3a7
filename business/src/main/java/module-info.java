/**
 * Declares the module for the customer and order-entry API types. It requires the EJB, resource,
 * JAX-WS, JWS and RMI APIs plus three sibling modules, and exports four packages.
 */
module eclipse.business.OrderEntryAPI {
	requires jakarta.ejb.api;
	requires java.xml.ws;
	requires eclipse.framework.DomainObjects;
	requires eclipse.framework.WebServiceUtilities;
	requires eclipse.persistence.SolarSessionRegistryAPI;
	requires jakarta.resource.api;
	requires java.jws;
	requires java.rmi;

	exports com.intuit.dms.business.customer.api;
	exports com.intuit.dms.business.orderentry.api;
	exports com.intuit.dms.business.orderentry.model;
	exports com.intuit.dms.business.users.api;
	
	// Opening these packages as well as exporting them grants reflective access to non-public
	// members at run time, which exports alone does not give.
	opens com.intuit.dms.business.customer.api;
	opens com.intuit.dms.business.orderentry.api;
	opens com.intuit.dms.business.orderentry.model;
	opens com.intuit.dms.business.users.api;
}
