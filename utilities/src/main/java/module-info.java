/**
 * Names the utilities module and exports its helper and performance packages.
 */
module eclipse.framework.Utilities {
    exports com.intuit.dms.framework.utilities.helpers;
    exports com.intuit.dms.framework.utilities.performance;
}
