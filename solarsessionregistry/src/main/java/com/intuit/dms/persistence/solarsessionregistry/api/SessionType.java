/*
 * Session kinds carried in tokens; JAXB writes each as its constant's name.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum(String.class)
public enum SessionType {
    Solar, Mobile, Web, Phantom
}
