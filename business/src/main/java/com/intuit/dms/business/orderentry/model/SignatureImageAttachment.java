package com.intuit.dms.business.orderentry.model;

/**
 * Data for one signature image. String fields default to empty strings, useBarcode to false and
 * imageBytes to null.
 */
public class SignatureImageAttachment {

	private String invoiceId = "";
	private String filename = "";
	private boolean useBarcode = false;
	private String barcodeInfo = "";
	private String documentProfile = "";
	private String description = "";
	private String deviceSerialNumber = "";
	private String deviceInfo = "";
	private String terminalId = "";
	private byte[] imageBytes = null;
	
	public SignatureImageAttachment() {
		//nothing to do
	}

	/**
	 * Returns 0 while no image is set or after setImageBytes(null), so callers can size the image
	 * without a null check.
	 */
	public int getNumBytes() {
		if (imageBytes != null) {
			return imageBytes.length;
		}
		return 0;
	}
	
	/**
	 * @return the barcodeInfo
	 */
	public final String getBarcodeInfo() {
		return barcodeInfo;
	}

	/**
	 * @param barcodeInfo the barcodeInfo to set
	 */
	public final void setBarcodeInfo(String barcodeInfo) {
		this.barcodeInfo = barcodeInfo;
	}

	/**
	 * @return the description
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public final void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the deviceSerialNumber
	 */
	public final String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	/**
	 * @param deviceSerialNumber the deviceSerialNumber to set
	 */
	public final void setDeviceSerialNumber(String deviceSerialNumber) {
		this.deviceSerialNumber = deviceSerialNumber;
	}

	/**
	 * @return the deviceInfo
	 */
	public final String getDeviceInfo() {
		return deviceInfo;
	}

	/**
	 * @param info the deviceInfo to set
	 */
	public final void setDeviceInfo(String info) {
		this.deviceInfo = info;
	}

	/**
	 * @return the documentProfile
	 */
	public final String getDocumentProfile() {
		return documentProfile;
	}

	/**
	 * @param documentProfile the documentProfile to set
	 */
	public final void setDocumentProfile(String documentProfile) {
		this.documentProfile = documentProfile;
	}

	/**
	 * @return the filename
	 */
	public final String getFilename() {
		return filename;
	}

	/**
	 * @param filename the filename to set
	 */
	public final void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * @return the imageBytes
	 */
	public final byte[] getImageBytes() {
		// Returns the stored array itself. Changes made by the caller show up in this object.
		return imageBytes;
	}

	/**
	 * @param imageBytes the imageBytes to set
	 */
	public final void setImageBytes(byte[] imageBytes) {
		// Keeps the caller's array reference without copying it. Later writes to that array change
		// the attachment.
		this.imageBytes = imageBytes;
	}

	/**
	 * @return the invoiceId
	 */
	public final String getInvoiceId() {
		return invoiceId;
	}

	/**
	 * @param invoiceId the invoiceId to set
	 */
	public final void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	/**
	 * @return the terminalId
	 */
	public final String getTerminalId() {
		return terminalId;
	}

	/**
	 * @param terminalId the terminalId to set
	 */
	public final void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	/**
	 * @return the useBarcode
	 */
	public final boolean isUseBarcode() {
		return useBarcode;
	}

	/**
	 * @param useBarcode the useBarcode to set
	 */
	public final void setUseBarcode(boolean useBarcode) {
		this.useBarcode = useBarcode;
	}
}
