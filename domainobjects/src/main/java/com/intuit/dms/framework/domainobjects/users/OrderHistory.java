/*
 * Holds one order's history as plain strings: header fields set through setters and read back
 * unchanged through getters, plus lists of per-line product text and error messages filled through
 * add methods. No value is parsed or validated, so dates, quantities and numbers stay in whatever
 * text form the caller supplies. A caller normally builds it with an order id, sets the header
 * fields, then appends line data, and the per-line lists stay in the order of insertion.
 */
package com.intuit.dms.framework.domainobjects.users;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Container object for order history data.
 * 
 *
 */
public class OrderHistory implements Serializable
{

  /**
   * A fixed serialVersionUID lets Java serialization accept saved instances as long as this value
   * is unchanged, instead of relying on a computed one.
   */
  private static final long serialVersionUID = 7353700187490717562L;
  
  /**
   * Header fields are stored exactly as given, so null and empty strings are both kept as they
   * are.
   */
  protected String order_id;
  protected String generation_id;
  protected String invoice_number;
  protected String bill_to_name;
  protected String ship_to_name;
  protected String price_branch;
  protected String ship_branch;
  protected String ship_date;
  protected String po_number;
  protected String rel_number;
  protected String addressOne;
  protected String addressTwo;
  protected String zip;
  protected String fullAddress;
  
  /**
   * These two are read and written through setBillToID/getBillToID and setShipToID/getShipToID,
   * whose names differ from the fields.
   */
  protected String billToNumber;
  protected String shipToNumber;
  
  /**
   * Counts only calls to addLineItem. It is not tied to the sizes of the product lists.
   */
  protected int line_count;
  
  /**
   * Nothing here keeps the three product lists the same length or aligned by index.
   */
  protected ArrayList<String> productDescriptions;
  protected ArrayList<String> productOrderQtys;
  protected ArrayList<String> productShipQtys;
  
  /**
   * Grows only through addErrorMessage, keeping duplicates and insertion order.
   */
  protected ArrayList<String> errorMessages;
  
  
  /**
   * Leaves every field null, including the lists. The add methods need one of the other
   * constructors.
   */
  public OrderHistory()
  {
    
  }
  
  public OrderHistory(String order_id, String generation_id)
  {
    // The invoice number defaults to "".
    this(order_id, generation_id, "");
  }
  
  public OrderHistory(String order_id, String generation_id, String invoice_number)
  {
    // The setters run before the lists exist, so an override of any of them in a subclass would
    // see null lists.
    setOrderID(order_id);
    setGenerationID(generation_id);
    setInvoiceNumber(invoice_number);
    // The lists are created only in this constructor.
    productDescriptions = new ArrayList<String>();
    productOrderQtys = new ArrayList<String>();
    productShipQtys = new ArrayList<String>();
    errorMessages = new ArrayList<String>();
  }
  
  public void setOrderID(String order_id)
  {
    this.order_id = order_id;
  }
  
  public void setGenerationID(String generation_id)
  {
    this.generation_id = generation_id;
  }
  
  public void setInvoiceNumber(String invoice_number)
  {
    this.invoice_number = invoice_number;
  }
  
  public void setBillToID(String billToNumber)
  {
    this.billToNumber = billToNumber;
  }
  
  public void setShipToID(String shipToNumber)
  {
    this.shipToNumber = shipToNumber;
  }
  
  public void setBillToName(String name)
  {
    this.bill_to_name = name;
  }
  
  public void setShipToName(String name)
  {
    this.ship_to_name = name;
  }
  
  public void setPriceBranch(String price_branch)
  {
    this.price_branch = price_branch;
  }
  
  public void setShipBranch(String ship_branch)
  {
    this.ship_branch = ship_branch;
  }
  
  /**
   * Delegates to the two single setters, so a change to either one also changes this method.
   */
  public void setBranches(String price_branch, String ship_branch)
  {
    setPriceBranch(price_branch);
    setShipBranch(ship_branch);
  }
  
  public void setShipDate(String date)
  {
    this.ship_date = date;
  }
  
  public void setPONumber(String po_number)
  {
    this.po_number = po_number;
  }
  
  public void setReleaseNumber(String rel_number)
  {
    this.rel_number = rel_number;
  }
  
  public void setAddressOne(String address)
  {
    this.addressOne = address;
  }
  
  public void setAddressTwo(String address)
  {
    this.addressTwo = address;
  }
  
  public void setZipCode(String zip)
  {
    this.zip = zip;
  }
  
  public void setFullAddress(String address)
  {
    this.fullAddress = address;
  }
  
  public void addErrorMessage(String errorMessage)
  {
    this.errorMessages.add(errorMessage);
  }
  
  public void addLineItem()
  {
    // The count has no upper check and, being an int, wraps to a negative value after
    // Integer.MAX_VALUE calls.
    this.line_count++;
  }
  
  public int getLineItemCount()
  {
    return line_count;
  }
  
  public void addProductDescription(String description)
  {
    // Appends at the end; nulls and duplicates are accepted, since ArrayList allows both.
    this.productDescriptions.add(description);
  }
  
  public void addProductDescription(String description, int index)
  {
    // The index must be between 0 and the current size, or ArrayList throws
    // IndexOutOfBoundsException. Later entries shift up by one.
    this.productDescriptions.add(index, description);
  }
  
  public void addProductOrderQtys(String qty)
  {
    // Appends independently of the other product lists, so callers must add in step to keep
    // entries matched by position.
    this.productOrderQtys.add(qty);
  }
  
  public void addProductOrderQtys(String qty, int index)
  {
    // Same index rule as the indexed description method: 0 to the current size, shifting later
    // entries up.
    this.productOrderQtys.add(index, qty);
  }
  
  public void addProductShipQtys(String qty)
  {
    this.productShipQtys.add(qty);
  }
  
  public void addProductShipQtys(String qty, int index)
  {
    // Same index rule as the other indexed add methods; an index beyond the current size throws
    // IndexOutOfBoundsException.
    this.productShipQtys.add(index, qty);
  }
  
  public String getOrderID()
  {
    return order_id;
  }
  
  public String getGenerationID()
  {
    return generation_id;
  }
  
  public String getInvoiceNumber()
  {
    return invoice_number;
  }
  
  public String getBillToID()
  {
    // Returns the value stored by setBillToID, which may be null if it was never set.
    return billToNumber;
  }
  
  public String getShipToID()
  {
    return shipToNumber;
  }
  
  public String getBillToName()
  {
    return bill_to_name;
  }
  
  public String getShipToName()
  {
    return ship_to_name;
  }
  
  public String getPriceBranch()
  {
    return price_branch;
  }
  
  public String getShipBranch()
  {
    return ship_branch;
  }
  
  public String getShipDate()
  {
    return ship_date;
  }
  
  public String getPONumber()
  {
    return po_number;
  }
  
  public String getReleaseNumber()
  {
    return rel_number;
  }
  
  public String getAddressOne()
  {
    return addressOne;
  }
  
  public String getAddressTwo()
  {
    return addressTwo;
  }
  
  public String getZipCode()
  {
    return zip;
  }
  
  public String getFullAddress()
  {
    return fullAddress;
  }
  
  /**
   * Returns the live list, so changes made by the caller change this object.
   */
  public List<String> getProductDescriptions()
  {
    return productDescriptions;
  }
  
  public List<String> getProductOrderQtys()
  {
    // Like the description getter, this hands out the list itself, so caller edits change this
    // object.
    return productOrderQtys;
  }
  
  public List<String> getProductShipQtys()
  {
    return productShipQtys;
  }
  
  public List<String> getErrorMessages()
  {
    // Returns null when the object was built with the no-argument constructor, since only the
    // three-argument constructor creates the list.
    return errorMessages;
  }
  
}
