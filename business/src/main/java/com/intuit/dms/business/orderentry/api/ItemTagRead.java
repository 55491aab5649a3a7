/*
 * Names a backend subroutine and its parameter slots: two inputs, then four outputs.
 */
package com.intuit.dms.business.orderentry.api;

/**
 * Item Tag Read Data Structure
 * 
 *
 */
public class ItemTagRead {
  public static final String SUBROUTINE_NAME = "OE.ITEM.TAG.READ";

  private ItemTagRead() { }
  
  /**
   * Follows the enum size, six here.
   */
  public static final int NUM_PARAMETERS = Parameters.values().length;

  public enum Parameters {
    IN_ORDER_ID,
    IN_LDIDS,
    OUT_TAG_LDIDS,
    OUT_LABEL_PERS,
    OUT_TAGS,
    OUT_ERROR_MESSAGE,
  }
}
