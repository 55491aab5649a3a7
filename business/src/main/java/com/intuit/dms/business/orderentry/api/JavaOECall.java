/*
 * Lists the parameter slots of a backend subroutine. The slots carry an order id, a generation
 * value, ledger record and ledger-detail data, and two outputs for what changed, followed by a
 * subroutine name and forty numbered subroutine parameter slots.
 */
package com.intuit.dms.business.orderentry.api;

/**
 * Parameter mappings for the JAVA.OE.CALL subroutine.
 * 
 *
 */
public class JavaOECall {
  public static final String SUBROUTINE_NAME = "JAVA.OE.CALL";

  private JavaOECall() { }
  
  public static final int NUM_PARAMETERS = Parameters.values().length;

  public enum Parameters {
    IN_ORDER_ID,
    IN_GEN,
    IN_PARAMETER_COUNT,
    IN_LED_REC,
    IN_WRITE_LED,
    IN_LDIDS,
    IN_LD_INFO,
    /**
     * The two output slots sit between inputs, so slot order follows the enum's declared order and
     * not any grouping of inputs and outputs.
     */
    OUT_LED_CHANGED,
    OUT_LDIDS_CHANGED,
    /**
     * Ten leading slots plus forty numbered ones make NUM_PARAMETERS 50, and the count changes
     * with any constant that is added or removed.
     */
    IN_SUBROUTINE_NAME,
    IN_SUBROUTINE_PARAM_1,
    IN_SUBROUTINE_PARAM_2,
    IN_SUBROUTINE_PARAM_3,
    IN_SUBROUTINE_PARAM_4,
    IN_SUBROUTINE_PARAM_5,
    IN_SUBROUTINE_PARAM_6,
    IN_SUBROUTINE_PARAM_7,
    IN_SUBROUTINE_PARAM_8,
    IN_SUBROUTINE_PARAM_9,
    IN_SUBROUTINE_PARAM_10,
    IN_SUBROUTINE_PARAM_11,
    IN_SUBROUTINE_PARAM_12,
    IN_SUBROUTINE_PARAM_13,
    IN_SUBROUTINE_PARAM_14,
    IN_SUBROUTINE_PARAM_15,
    IN_SUBROUTINE_PARAM_16,
    IN_SUBROUTINE_PARAM_17,
    IN_SUBROUTINE_PARAM_18,
    IN_SUBROUTINE_PARAM_19,
    IN_SUBROUTINE_PARAM_20,
    IN_SUBROUTINE_PARAM_21,
    IN_SUBROUTINE_PARAM_22,
    IN_SUBROUTINE_PARAM_23,
    IN_SUBROUTINE_PARAM_24,
    IN_SUBROUTINE_PARAM_25,
    IN_SUBROUTINE_PARAM_26,
    IN_SUBROUTINE_PARAM_27,
    IN_SUBROUTINE_PARAM_28,
    IN_SUBROUTINE_PARAM_29,
    IN_SUBROUTINE_PARAM_30,
    IN_SUBROUTINE_PARAM_31,
    IN_SUBROUTINE_PARAM_32,
    IN_SUBROUTINE_PARAM_33,
    IN_SUBROUTINE_PARAM_34,
    IN_SUBROUTINE_PARAM_35,
    IN_SUBROUTINE_PARAM_36,
    IN_SUBROUTINE_PARAM_37,
    IN_SUBROUTINE_PARAM_38,
    IN_SUBROUTINE_PARAM_39,
    IN_SUBROUTINE_PARAM_40
  }
}
