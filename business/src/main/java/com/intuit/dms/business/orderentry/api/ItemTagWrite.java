/*
 * Names a backend subroutine whose four parameter slots are all inputs, with no output or error
 * slot.
 */
package com.intuit.dms.business.orderentry.api;

/**
 * Item Tag Write Data Structure
 * 
 *
 */
public class ItemTagWrite {
  public static final String SUBROUTINE_NAME = "OE.ITEM.TAG.WRITE";

  private ItemTagWrite() { }
  
  public static final int NUM_PARAMETERS = Parameters.values().length;

  public enum Parameters {
    IN_ORDER_ID,
    IN_LEDGER_DETAIL_ID,
    IN_ITEM_TAGS_PER,
    IN_TAGS,
  }
}
