/*
 * XML-bound result holding a single flag that tells whether open locks remain.
 */
package com.intuit.dms.framework.unitools.net;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(namespace="http://www.eclipseinc.com/framework/unitools")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservedReleaseStatus {

	/**
	 * With field access, this field is the marshalled element. The getter and setter only expose
	 * it to Java callers.
	 */
	@XmlElement
	private boolean hasOpenLocks;

	public boolean getHasOpenLocks() {
		return hasOpenLocks;
	}

	public void setHasOpenLocks(boolean hasLocks) {
		this.hasOpenLocks = hasLocks;
	}

}
