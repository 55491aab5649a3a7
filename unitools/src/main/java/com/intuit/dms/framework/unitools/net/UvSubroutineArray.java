/*
 * JAXB-bound holder for an array of UvSubroutine. HostCallData uses it so that the calls are
 * written to and read from XML as one element list. Each element passes through
 * UvSubroutineAdapter during binding.
 */
package com.intuit.dms.framework.unitools.net;

import com.intuit.dms.framework.unitools.xmladapters.UvSubroutineAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlType(name="UvSubroutineArrayType",
        namespace="http://www.eclipseinc.com/framework/unitools",
        propOrder="uvSubroutines")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso(UvSubroutine.class)
public class UvSubroutineArray implements Serializable {
    private static final long serialVersionUID = -7092295061608436869L;

    @XmlJavaTypeAdapter(UvSubroutineAdapter.class)
    @XmlElement(name="uvSubroutines")
    private UvSubroutine[] uvSubroutines;

    /**
     * Keeps the caller's array itself, not a copy. The no-argument constructor leaves it null for
     * the XML binder to fill.
     */
    public UvSubroutineArray(UvSubroutine[] uvSubroutines) {
        this.uvSubroutines = uvSubroutines;
    }

    public UvSubroutineArray() {
    }

    public void setUvSubroutines(UvSubroutine[] uvSubroutines) {
        this.uvSubroutines = uvSubroutines;
    }

    public UvSubroutine[] getUvSubroutines() {
        return uvSubroutines;
    }
}
