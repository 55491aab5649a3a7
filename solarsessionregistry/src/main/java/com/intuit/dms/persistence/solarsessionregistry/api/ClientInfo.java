/*
 * Holds the network identity of a client (IP address, machine name and workstation id) as plain
 * strings, passed to startSession and kept in SessionInfo. JAXB binds it through its fields in
 * propOrder sequence, so the accessors play no part in marshalling.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each propOrder entry must name an existing field, so renaming a field means renaming its entry
 * here or JAXB rejects the class.
 */
@XmlType(name = "ClientInfoType", namespace = "http://www.eclipseinc.com/persistence/sessionregistry", propOrder = {
    "ipAddress",
    "machineName",
    "workstationId",
})
@XmlAccessorType(XmlAccessType.FIELD)
public class ClientInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @XmlElement
    private String ipAddress;
    @XmlElement
    private String machineName;
    @XmlElement
    private String workstationId;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(final String machineName) {
        this.machineName = machineName;
    }

    public String getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(final String workstationId) {
        this.workstationId = workstationId;
    }
}
