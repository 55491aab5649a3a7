package com.intuit.dms.business.orderentry.api;

import com.intuit.dms.framework.domainobjects.lineitem.LineItem;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;

import javax.ejb.Local;

/**
 * Manage interactions with stateful backEnd
 * 
 *
 */
@Local
public interface ItemTagManager {
  /**
   * Gets the line item (already any tags) associated with the order/ldid/labelPer
   * @param sessionToken for backend
   * @param orderId of the id 
   * @param ledgerDetailId for the ldid
   * @param labelPer for the labelPer
   * @return line Item
   */
  public LineItem getLineItem(SessionToken sessionToken, String orderId, String ledgerDetailId, String labelPer);

  /**
   * Sets the current line item state for the order/ldid/labelPer
   * @param sessionToken for backend
   * @param orderId of the id 
   * @param ledgerDetailId for the ldid
   * @param labelPer for the labelPer
   * @param lineItem that is current 
   */
  public void setLineItem(SessionToken sessionToken,
                     String orderId,
                     String ledgerDetailId,
                     String labelPer, 
                     LineItem lineItem);
  
  /**
   * Used to test if the EJB is up.
   * @return true if EJB is up and can process business method invocations.
   */
  public boolean ping();
  
}
