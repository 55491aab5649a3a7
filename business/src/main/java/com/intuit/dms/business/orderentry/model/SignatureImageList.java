package com.intuit.dms.business.orderentry.model;

import java.util.ArrayList;

public class SignatureImageList {

	private ArrayList<SignatureImageAttachment> signatureList = new ArrayList<SignatureImageAttachment>();
	
	public SignatureImageList() {
		//nothing to do
	}

	/**
	 * @return the signatureList
	 */
	public ArrayList<SignatureImageAttachment> getSignatureList() {
		// Returns the live list, so adding or removing entries changes this object.
		return signatureList;
	}

	/**
	 * @param signatureList the signatureList to set
	 */
	public void setSignatureList(ArrayList<SignatureImageAttachment> signatureList) {
		// Stores the given list as is. After setSignatureList(null), getSignatureList returns
		// null.
		this.signatureList = signatureList;
	}

}
