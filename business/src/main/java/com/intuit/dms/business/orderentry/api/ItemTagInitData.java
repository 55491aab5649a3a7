/*
 * Names a backend subroutine and lists its parameter slots in order, two inputs followed by seven
 * outputs.
 */
package com.intuit.dms.business.orderentry.api;

/**
 * Initialize Item Tag Data Structure
 * 
 *
 */
public class ItemTagInitData {
  public static final String SUBROUTINE_NAME = "OE.ITEM.TAG.INIT.DATA.GBL";

  private ItemTagInitData() { }
  
  /**
   * Follows the enum size, nine here, so adding or removing a constant changes it.
   */
  public static final int NUM_PARAMETERS = Parameters.values().length;

  public enum Parameters {
    IN_OID,
    IN_LDID,
    OUT_LABEL_PER,
    OUT_TAGS,
    OUT_PROD_DESC,
    OUT_ORDER_QTY,
    OUT_UOM,
    OUT_GLOBAL_GROUPS,
    OUT_ERROR_MESSAGE,
  }
}
