/**
 * Declares the session management module. It exports its API, adapters and identity-provider token
 * packages, opens the API package for reflection, and passes the session registry and UniTools
 * modules on to its readers.
 */
module eclipse.application.SolarSessionManagementAPI {
    exports com.intuit.dms.application.solarsessionmanagement.api;
    exports com.intuit.dms.application.solarsessionmanagement.adapters;
    exports com.intuit.dms.application.eclipselogonservice.api.idp;
    
    opens com.intuit.dms.application.solarsessionmanagement.api;
    
    requires transitive eclipse.persistence.SolarSessionRegistryAPI;
    requires transitive eclipse.framework.UniTools;
    requires jakarta.ejb.api;
    requires java.base;
    requires java.xml.ws;
    requires java.xml.bind;
    requires java.jws;
}
