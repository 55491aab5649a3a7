/*
 * Holds the results of a batch of subroutine calls, plus a connection id and a completion flag, in
 * a form JAXB can bind to XML. Each result is marshalled to bytes through
 * UvSubroutineResultsAdapter. The query methods scan the results in array order and treat a null
 * array as empty.
 */
package com.intuit.dms.framework.unitools.net;

import com.intuit.dms.framework.unitools.xmladapters.UvSubroutineResultsAdapter;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * With field access, the propOrder entries must match the field names exactly, and they fix the
 * order of the XML elements.
 */
@XmlType(name="UvSubroutineResultsArrayType", namespace="http://www.dms-vendor.example/framework/unitools",
		propOrder={
		"connectionId",
		"complete",
		"uvSubroutineResults"
})
@XmlAccessorType (XmlAccessType.FIELD)
public class UvSubroutineResultsArray implements Serializable{
	private static final long serialVersionUID = -4824213268630422006L;

	// The adapter converts each UvSubroutineResults element to and from its encoded byte form.
	@XmlJavaTypeAdapter(UvSubroutineResultsAdapter.class)
	private UvSubroutineResults[] uvSubroutineResults;
	
	// Defaults to an empty string rather than null, so readers get "" until it is set.
	private String connectionId = "";
	
	// Defaults to true, so a new instance counts as complete unless cleared.
	private boolean complete = true;
	
	public UvSubroutineResultsArray() {
		
	}
	
	public UvSubroutineResultsArray(UvSubroutineResults[] uvSubroutineResults) {
		this.uvSubroutineResults = uvSubroutineResults;
	}
	
	public void setUvSubroutineResults(UvSubroutineResults[] uvSubroutineResults) {
		this.uvSubroutineResults = uvSubroutineResults;
	}
	
	public UvSubroutineResults[] getUvSubroutineResults() {
		return this.uvSubroutineResults;
	}
	
	/**
	 * @return the complete
	 */
	public boolean isComplete() {
		return complete;
	}

	/**
	 * @param complete the complete to set
	 */
	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	/**
	 * @return the connectionId
	 */
	public String getConnectionId() {
		return connectionId;
	}

	/**
	 * @param connectionId the connectionId to set
	 */
	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	// True as soon as any result reports left order locks. Every element must be non-null, because
	// each one is dereferenced.
	public boolean leftOrderLocks() {
		if (uvSubroutineResults == null) return false;

		for (UvSubroutineResults r : uvSubroutineResults)
			if (r.leftOrderLocks()) return true;
		return false;
	}
	
	// Returns the index of the first result requesting more data, or -1 if there is none or the
	// array is null. For example, flags [false, true, true] give 1.
	public int getSubroutineRequestingCommunication() {
		if (uvSubroutineResults == null) return -1;

		for (int i = 0; i < uvSubroutineResults.length; i++) {
			if (uvSubroutineResults[i].isRequestingMoreData()) {
				return i;
			}
		}

		return -1;
	}
	
	// Uses the same first-match scan as getSubroutineRequestingCommunication, so the request
	// returned belongs to the index that method reports. Returns "" when nothing is requested.
	public String getAdditionalDataRequest() {
		if (uvSubroutineResults == null) return "";

		for (int i = 0; i < uvSubroutineResults.length; i++) {
			if (uvSubroutineResults[i].isRequestingMoreData()) {
				return uvSubroutineResults[i].getAdditionalRequest();
			}
		}

		return "";
	}
}
