package com.intuit.dms.framework.unitools.net;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order in the XML, and field access binds the private fields
 * directly.
 */
@XmlType(name="HostCallData",
        namespace = "http://www.eclipseinc.com/framework/unitools",
        propOrder={"reservedConnectionId","skipRetryAndClose","requestID","subroutineArray"})
@XmlAccessorType(XmlAccessType.FIELD)
public class HostCallData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String reservedConnectionId;
	private boolean skipRetryAndClose;
	private String requestID;
	private UvSubroutineArray subroutineArray = null;

	// Kept for JAXB, which needs a no-arg constructor. It leaves every field unset.
	@Deprecated
	public HostCallData() {}

	public HostCallData(String reservedConnectionId, boolean skipRetryAndClose, String requestID, UvSubroutine... subroutines) {
		this.reservedConnectionId = reservedConnectionId;
		this.skipRetryAndClose = skipRetryAndClose;
		this.requestID = requestID;
        // The subroutines array is held as given, not copied.
        subroutineArray = new UvSubroutineArray(subroutines);
	}

    public HostCallData(String reservedConnectionId, boolean skipRetryAndClose, String requestID, UvSubroutineArray subroutineArray) {
        this.reservedConnectionId = reservedConnectionId;
        this.skipRetryAndClose = skipRetryAndClose;
        this.requestID = requestID;
        this.subroutineArray = subroutineArray;
    }

    public String getReservedConnectionId() {
		return reservedConnectionId;
	}

	public boolean isSkipRetryAndClose() {
		return skipRetryAndClose;
	}

	// An empty ID is reported as null, so callers see a single "absent" value.
	public String getRequestID() {
		if ((requestID != null) && (!requestID.isEmpty()))
			return requestID;
		else
			return null;
	}

	// Needs a subroutine array. After the no-arg constructor none exists, whereas
	// getUvSubroutineArray creates an empty one.
	public UvSubroutine[] getSubroutines(){
		return subroutineArray.getUvSubroutines();
	}

    public UvSubroutineArray getUvSubroutineArray() {
        if (subroutineArray == null) {
            subroutineArray = new UvSubroutineArray();
        }
        return subroutineArray;
    }

	// This can only clear the reservation. Passing true leaves the ID unchanged.
	public void setReserved(boolean reserved){
		if(!reserved){ //reserved must be false
			reservedConnectionId = null; //this is treated as "not reserved" by isReserved() method
		}
	}


	// True exactly when getRequestID returns non-null.
	public boolean isCancellable() {
		// If false when the requestID is null
		if (requestID == null)
			return false;

		// If false when the requestID is an empty string
		if (requestID.isEmpty())
			return false;

		// Otherwise it is cancelable
		return true;
	}

	// Null, empty and "-1" all mean not reserved, and any other ID means reserved.
	public boolean isReserved() {
		//If false when reservedConnectionId is null
		if (reservedConnectionId == null)
			return false;

		//If false when reservedConnectionId is empty string
		if (reservedConnectionId.isEmpty())
			return false;

		//If false when reservedConnectionId is "-1"
		if ("-1".equals(reservedConnectionId))
			return false;

		return true; //true for everything else
	}

}
