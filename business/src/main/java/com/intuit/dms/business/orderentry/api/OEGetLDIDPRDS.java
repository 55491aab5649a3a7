/*
 * Names a backend subroutine with two inputs followed by four list outputs, six parameters in all.
 */
package com.intuit.dms.business.orderentry.api;

public class OEGetLDIDPRDS
{
    public static final String SUBROUTINE_NAME = "OE.GET.LDID.PRDS";
    public static final int NUM_PARAMETERS = Parameters.values().length;
    
    public enum Parameters
    {
        IN_ORDER_ID,
        IN_GEN,
        OUT_LDID_LIST,
        OUT_PRD_LIST,
        OUT_QTY_LIST,
        OUT_UOM_LIST
    }
    
    private OEGetLDIDPRDS() { }
}
