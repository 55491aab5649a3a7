package com.intuit.dms.framework.domainobjects.product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product and the units of measure it is sold in.
 */
public class Product implements Serializable
{
  private static final long serialVersionUID = 1L;

  private List<UnitOfMeasure> unitsOfMeasure = new ArrayList<UnitOfMeasure>();

  public List<UnitOfMeasure> getUnitsOfMeasure()
  {
    return unitsOfMeasure;
  }

  public void setUnitsOfMeasure(List<UnitOfMeasure> unitsOfMeasure)
  {
    this.unitsOfMeasure = unitsOfMeasure;
  }
}
