/**
 * Exports every domain object package to other modules. It also opens all of them except
 * annotations and universe to the web service utilities module and JAXB, so those two modules can
 * reflectively reach non-public members.
 */
module eclipse.framework.DomainObjects {
	exports com.intuit.dms.framework.domainobjects.annotations;
	exports com.intuit.dms.framework.domainobjects.customer;
	exports com.intuit.dms.framework.domainobjects.lineitem;
	exports com.intuit.dms.framework.domainobjects.orderentry;
	exports com.intuit.dms.framework.domainobjects.product;
	exports com.intuit.dms.framework.domainobjects.system;
	exports com.intuit.dms.framework.domainobjects.universe;
	exports com.intuit.dms.framework.domainobjects.users;
	// These opens are qualified: only the named modules get deep reflective access, and all other
	// modules see just the public exports.
	opens  com.intuit.dms.framework.domainobjects.customer to eclipse.framework.WebServiceUtilities, java.xml.bind;
	opens  com.intuit.dms.framework.domainobjects.lineitem to eclipse.framework.WebServiceUtilities, java.xml.bind;
	opens  com.intuit.dms.framework.domainobjects.orderentry to eclipse.framework.WebServiceUtilities, java.xml.bind;
	opens  com.intuit.dms.framework.domainobjects.product to eclipse.framework.WebServiceUtilities, java.xml.bind;
	opens  com.intuit.dms.framework.domainobjects.system to eclipse.framework.WebServiceUtilities, java.xml.bind;
	opens  com.intuit.dms.framework.domainobjects.users to eclipse.framework.WebServiceUtilities, java.xml.bind;
	requires java.persistence;
	requires eclipse.framework.UniTools;
	// java.base is always read implicitly, so this line adds nothing.
	requires java.base;
}
