/**
 * Declares the module, lets its readers also read the two required modules, exports six packages,
 * and opens the net package for reflection.
 */
module eclipse.framework.UniTools
{
	requires transitive java.xml.bind;
	requires transitive eclipse.framework.Logging;
	
	exports com.intuit.dms.framework.unitools.charset;
	exports com.intuit.dms.framework.unitools.edynarray;
	exports com.intuit.dms.framework.unitools.logging;
	exports com.intuit.dms.framework.unitools.net;
	exports com.intuit.dms.framework.unitools.security;
	exports com.intuit.dms.framework.unitools.xmladapters;
	
	// Opening allows reflective access to non-public members of the net package at run time, which
	// exporting alone does not give.
	opens com.intuit.dms.framework.unitools.net;
}
