package com.intuit.dms.framework.domainobjects.product;

import java.io.Serializable;

/**
 * A unit a product is sold in, such as "ea" for 1 or "cs" for 24.
 */
public class UnitOfMeasure implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String abbreviation;
  private int quantity;

  public UnitOfMeasure()
  {

  }

  public UnitOfMeasure(String abbreviation, int quantity)
  {
    this.abbreviation = abbreviation;
    this.quantity = quantity;
  }

  public String getAbbreviation()
  {
    return abbreviation;
  }

  public int getQuantity()
  {
    return quantity;
  }
}
