/**
 * Only the logging package is exported; log4j core backs the configuration factory.
 */
module eclipse.framework.Logging {
	exports com.intuit.dms.framework.logging;
	requires org.apache.logging.log4j.core;
	requires com.fasterxml.jackson.dataformat.xml; // needed at run time by the XML layout of the log file
	requires java.desktop;
	requires java.base;
	
}
