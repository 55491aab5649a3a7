/*
 * Holds license counts and works out which licenses are free. The eclipse count is one pool shared
 * by Eterm and Solar, and its in-use figure is the Eterm use plus the Solar use. Solar also has
 * its own cap, so Solar availability depends on both limits. getSolarLicenseFree uses
 * appServerCount to choose whether local Solar use or total Solar use counts against the Solar
 * cap.
 */
package com.intuit.dms.application.solarsessionmanagement.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * License information.
 * <p>
 * 
 * Contains application license information.
 * See the methods on this class for a description of how the bits contained
 * within it should be interpreted to correctly reflect the current license state.
 * 
 */
@XmlType(name = "LicenseInfoType", namespace = "http://www.eclipseinc.com/application/solarsessionmanagement", propOrder = { "eclipseLicenseCount",
		"solarLicenseCount", "solarLicenseInuse", "solarLocalLicenseInuse", "etermLicenseInuse", "appServerCount" })
@XmlAccessorType(XmlAccessType.FIELD)
public class LicenseInfo {

	@XmlElement
	private int eclipseLicenseCount = 0;
	@XmlElement
	private int solarLicenseCount = 0;
	@XmlElement
	private int etermLicenseInuse = 0;
	@XmlElement
	private int solarLicenseInuse = 0;
	@XmlElement
	private int solarLocalLicenseInuse = 0;
	@XmlElement
	private int appServerCount = 0;

	public LicenseInfo() {
		// do nothing
	}

	// Both limits must have room. For example, with a pool of 10, Eterm use 6 and Solar use 3, the
	// pool has room. With a Solar cap of 4, 3 is below 4, so the result is true. At a cap of 3 it
	// is false.
	public boolean solarLicenseAvailable() {

		if (eclipseLicenseAvailable() && solarLicenseInuse < solarLicenseCount) {
			return true;
		}

		return false;
	}

	public boolean eclipseLicenseAvailable() {
		// The test is a strict less-than, so a pool of 10 with 10 in use reports no license
		// available.
		if (etermLicenseInuse + solarLicenseInuse < eclipseLicenseCount) {
			return true;
		}

		return false;
	}

	@Override
	public String toString() {

		// appServerCount is left out of this string.
		StringBuffer sb = new StringBuffer();

		sb.append("eclipseLicenseCount:" + eclipseLicenseCount);
		sb.append(", solarLicenseCount:" + solarLicenseCount);
		sb.append(", etermLicenseInuse:" + etermLicenseInuse);
		sb.append(", solarLicenseInuse:" + solarLicenseInuse);
		sb.append(", solarLocalLicenseInuse:" + solarLocalLicenseInuse);

		return sb.toString();
	}

	public void setEclipseLicenseCount(int eclipseLicenseCount) {
		this.eclipseLicenseCount = eclipseLicenseCount;
	}
	
	public void setEtermLicenseInuse(int etermLicenseInuse) {
		this.etermLicenseInuse = etermLicenseInuse;
	}
	
	public void setSolarLicenseCount(int solarLicenseCount) {
		this.solarLicenseCount = solarLicenseCount;
	}

	public void setSolarLicenseInuse(int solarLicenseInuse) {
		this.solarLicenseInuse = solarLicenseInuse;
	}

	public int getEclipseLicenseCount() {
		return eclipseLicenseCount;
	}

	public int getEtermLicenseInuse() {
		return etermLicenseInuse;
	}
	
	public int getEclipseLicenseInuse() {
		return etermLicenseInuse + solarLicenseInuse;
	}

	public int getSolarLicenseCount() {
		return solarLicenseCount;
	}

	public int getSolarLicenseInuse() {
		return solarLicenseInuse;
	}

	public int getSolarLocalLicenseInuse() {
		return solarLocalLicenseInuse;
	}

	public void setSolarLocalLicenseInuse(int solarLocalLicenseInuse) {
		this.solarLocalLicenseInuse = solarLocalLicenseInuse;
	}

	public int getEclipseLicenseFree() {
		// Nothing clamps this, so it is negative when use exceeds the count. For example, a count
		// of 5 with 6 in use gives -1.
		return this.eclipseLicenseCount - this.getEclipseLicenseInuse();
	}
		
	public void setAppServerCount(int appServerCount) {
		this.appServerCount = appServerCount;
	}
	
	public int getAppServerCount() {
		return appServerCount;
	}
	
	/**
	 * Returns the # of Eclipse licenses available for Solar.
	 * 
	 * @return
	 */
	public int getSolarLicenseFree() {

		int eclipseLicenseFree;
		int solarLicenseFree;

		eclipseLicenseFree = this.getEclipseLicenseFree();

		// With at most one app server, count only the local users;
		// otherwise count all Solar users in use
		if (appServerCount <= 1) {
			// With 0 or 1 app servers, only local Solar use is subtracted. For example, a cap of 5
			// with local use 2 gives 3.
			solarLicenseFree = this.solarLicenseCount - this.solarLocalLicenseInuse;
		} else {
			solarLicenseFree = this.solarLicenseCount - this.solarLicenseInuse;
		}

		// Licenses needed by other apps take precedence over solar
		if (eclipseLicenseFree >= solarLicenseFree) {
			return solarLicenseFree;
		} else {
			return eclipseLicenseFree;
		}
	}

	// Builds a new instance and copies each field by hand rather than calling super.clone. Any new
	// field must also be copied here.
	@Override
	public LicenseInfo clone() {
		LicenseInfo ret = new LicenseInfo();
		ret.eclipseLicenseCount = eclipseLicenseCount;
		ret.etermLicenseInuse = etermLicenseInuse;
		ret.solarLicenseCount = solarLicenseCount;
		ret.solarLicenseInuse = solarLicenseInuse;
		ret.solarLocalLicenseInuse = solarLocalLicenseInuse;
		ret.appServerCount = appServerCount;
		return ret;
	}
}
