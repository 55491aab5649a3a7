/*
 * Names a backend subroutine whose output slot comes before its two inputs, giving three
 * parameters.
 */
package com.intuit.dms.business.orderentry.api;

public class OEGetLDIDList
{
    public static final String SUBROUTINE_NAME = "OE.GET.LDID.LIST";
    
    private OEGetLDIDList() { }
  
    public static final int NUM_PARAMETERS = Parameters.values().length;

    public enum Parameters
    {
        OUT_LDID_LIST,
        IN_ORDER_ID,
        IN_GEN
    }
}
