/*
 * Describes one named subroutine call: its parameter values, a declared parameter count, an
 * optional usage id and an optional listener. Names in a fixed blacklist are rejected with
 * IllegalArgumentException, both by the constructor and by setSubroutineName. The class is
 * Serializable, so a call can be carried inside HostCallData.
 */
package com.intuit.dms.framework.unitools.net;

import java.io.Serializable;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

public class UvSubroutine implements Serializable {
	private static final long serialVersionUID = -249824456964864550L;

	/**
	 * Maps each forbidden routine name to the reason shown in the exception. The map cannot be
	 * modified once built.
	 */
	private static final Map<String, String> blacklistRoutines;
	
	static {
		Hashtable<String, String> blacklist = new Hashtable<String, String>();
		
		blacklist.put("PH.EXE", "Unable to configure requried UV common from this context.  Use JAVA.PH.EXE");
		
		blacklistRoutines = Collections.unmodifiableMap(blacklist);

	}
	
	private String subroutineName;
	private int numParams;
	private String[] paramaters;
	private String usageId;
	private UvSubroutineListener uvSubroutineListener;

	public UvSubroutine(String subroutineName, 
						   int numParams, 
						   String... params) {
		
		this.subroutineName = subroutineName;
		// numParams is stored as given and is not checked against params.length.
		this.numParams = numParams;
		setParamaters(params);
		
		// The check runs after the fields are set, but the exception discards the half-built
		// object.
		if (blacklistRoutines.containsKey(subroutineName))
			throw new IllegalArgumentException("Cannot call "+subroutineName+" - "+blacklistRoutines.get(subroutineName));
	}

	/**
	 * Leaves paramaters null, so getParamaters returns an empty array.
	 */
	public UvSubroutine() {
		this.subroutineName = "";
		this.numParams = 0;
	}
	
	public String toDebugString() {
		StringBuffer buf = new StringBuffer();

		buf.append(subroutineName);

		if (paramaters!=null) {
			for(int i=0; i<paramaters.length; i++) {
				if (i==0)
					buf.append(" "+paramaters[i]);
				else
					buf.append(","+paramaters[i]);
			}	
		}

		return buf.toString();
	}
	
	public String[] getParamaters() {
		if (paramaters!=null) {
			// Returns the internal array itself, so changes made by the caller show up in this
			// call.
			return paramaters;
		}		
		
		return new String[0];
	}

	public void setParamaters(String[] params) {
		// A null array keeps any existing parameters. Otherwise the array is copied element by
		// element, so later changes to the caller's array do not reach this object.
		if (params == null)
			return;
		
		paramaters = new String[params.length];

		if (params!=null) {
			for(int i=0; i<params.length; i++) {
				paramaters[i] = params[i];
			}			
		}
		
	}

	public int getNumParams() {
		return this.numParams;
	}
	
	public void setNumParams(int num) {
		this.numParams = num;
	}


	public String getSubroutineName() {
		return subroutineName;
	}

	public void setSubroutineName(String subroutineName) {
		if (blacklistRoutines.containsKey(subroutineName))
			throw new IllegalArgumentException("Cannot call "+subroutineName+" - "+blacklistRoutines.get(subroutineName));
		this.subroutineName = subroutineName;
	}
	
	public void installUvSubroutineListener(UvSubroutineListener uvSubroutineListener) {
		this.uvSubroutineListener = uvSubroutineListener;
	}
	
	public UvSubroutineListener getUvSubroutineListener() {
		return uvSubroutineListener;
	}
	
	
	public boolean hasUvsubroutineListener() {
		if (uvSubroutineListener == null)
			return false;
		
		return true;
	}

    public String getUsageId() {
        return usageId;
    }

    public void setUsageId(String usageId) {
        this.usageId = usageId;
    }
}
