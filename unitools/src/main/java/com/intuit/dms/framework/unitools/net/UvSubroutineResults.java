/*
 * Carries the outcome of a subroutine call: its name, the returned parameter values, an optional
 * warning, and flags for left-over order locks, completion and requests for more data. A result
 * can be built from an encoded reply decoded with UVDataStreamDecoder, from the UvSubroutine that
 * was called, or from explicit values. Several accessors turn missing values into empty strings or
 * arrays, so callers need not test those for null.
 */
package com.intuit.dms.framework.unitools.net;

import java.io.Serializable;
import java.util.ArrayList;

public class UvSubroutineResults implements Serializable {
	private static final long serialVersionUID = 2593856191212407831L;
	
	private String subroutineName;
	private String[] paramaters;
	private String warningMessage;
	private boolean leftOrderLocks;
	/**
	 * A result counts as finished unless a caller marks it otherwise with setComplete(false).
	 */
	private boolean complete = true; //By default we are complete
	private boolean requestingMoreData = false;
	private String additionalRequest = "";
	
	public UvSubroutineResults() {
		subroutineName = "undefined";
	}
	
	public UvSubroutineResults(String encodedData, String warningMessage) {
		setData(encodedData);
		// Only the name and parameters come from encodedData. The flags keep their field defaults.
		this.warningMessage = warningMessage;
	}
	
	public UvSubroutineResults(UvSubroutine subroutine, String warningMessage) {
		this.subroutineName = subroutine.getSubroutineName();
		// Shares the subroutine's own parameter array, so the result and the call see the same
		// values.
		this.paramaters = subroutine.getParamaters();
		this.warningMessage = warningMessage;
		
	}
	
	public UvSubroutineResults(String subroutineName, String warningMessage, String...params) {
		this.subroutineName = subroutineName;
		this.warningMessage = warningMessage;
		this.paramaters = params;
	}
	
    public String getWarningMessage() {
    	if (warningMessage == null)
    		return "";
    	
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
    	this.warningMessage = warningMessage;
    }
    
    public boolean hasWarning() {
    	if (warningMessage == null)
    		return false;
    	
    	if ((warningMessage != null) && (warningMessage.equals(""))) {
    		return false;
    	}
    	
    	return true;
    }
    
    public String getParameter(int index) {
    	String result = "";
    	
    	// An out-of-range index and a null entry both yield an empty string, so getParameter(5) on
    	// two parameters returns "".
    	if ((paramaters != null) && (index>=0) && (index<paramaters.length)) {
    		result = paramaters[index];
    		
    		if (result == null)
    			result = "";
    	}
    	
    	return result;
    }

	public String[] getParamaters() {
		return (paramaters==null)?new String[0]:paramaters;
	}

	public void setParamaters(String[] paramaters) {
		this.paramaters = paramaters;
	}

	public String getSubroutineName() {
		return subroutineName;
	}

	public void setSubroutineName(String subroutineName) {
		this.subroutineName = subroutineName;
	}
	
	public void setLeftOrderLocks(boolean leftLocks) {
		this.leftOrderLocks = leftLocks;
	}
	
	public boolean leftOrderLocks() {
		return leftOrderLocks;
	}

	private void setData(String encodedData) {
		// The reply must decode to at least two fields. For fields ["NAME", x, "a", "b"], the name
		// becomes NAME and paramaters becomes {"a", "b"}.
		ArrayList<String> data = UVDataStreamDecoder.decode(encodedData);

		//First parameter is the subroutine name 
		//Second parameter is skipped
		//All remaining parameters are subroutine arguments
		
		this.subroutineName = data.get(0);
		int size = data.size();
		this.paramaters = new String[size-2];
		
		if (size>2) {
			for(int i=2; i<size; i++) {
				this.paramaters[i-2] = data.get(i); 
			}
		}
	}
	
	public String toDebugString() {
		StringBuffer buf = new StringBuffer();

		buf.append(subroutineName);

		// A warning replaces the parameter list in the debug text. Without one, the text reads
		// like NAME a,b.
		if ((warningMessage!=null) && (!warningMessage.equals(""))) {
			buf.append(", Warning Message: " + warningMessage);
		}else if (paramaters!=null) {
			for(int i=0; i<paramaters.length; i++) {
				if (i==0)
					buf.append(" "+paramaters[i]);
				else
					buf.append(","+paramaters[i]);
			}	
		}
		
		return buf.toString();
	}

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

	public boolean isRequestingMoreData() {
		return requestingMoreData;
	}

	public void setRequestingMoreData(boolean requestingMoreData) {
		this.requestingMoreData = requestingMoreData;
	}

	public String getAdditionalRequest() {
		return additionalRequest;
	}

	public void setAdditionalRequest(String request) {
		this.additionalRequest = request;
	}
}
