/**
 * Exports the registry API package and opens it for reflection, which JAXB field binding uses.
 */
module eclipse.persistence.SolarSessionRegistryAPI {

    requires java.base;
    requires jakarta.ejb.api;
    requires java.naming;
    requires transitive java.xml.bind;

    exports com.intuit.dms.persistence.solarsessionregistry.api;

    opens com.intuit.dms.persistence.solarsessionregistry.api;
}
