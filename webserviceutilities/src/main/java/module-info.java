/**
 * Holds the checked exception that the web service interfaces of the order entry module declare.
 */
module eclipse.framework.WebServiceUtilities {
	exports com.eclipseinc.framework.webserviceutilities;
}
