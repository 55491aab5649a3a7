/*
 * Looks up a product's units of measure by abbreviation and finds the largest unit whose quantity
 * divides a given count evenly. Each method walks product.getUnitsOfMeasure() in list order, and
 * the lookups stop at the first matching abbreviation, so duplicate abbreviations resolve to the
 * earliest entry.
 */
package com.intuit.dms.framework.domainobjects.product;

import java.io.Serializable;

/**
 * Helper class for general product info.
 * 
 *
 */
public class ProductHelper implements Serializable
{


  private static final long serialVersionUID = 5114950049317043661L;

  private ProductHelper()
  {

  }
  
  public static int getUomQuantity(Product product, String abbreviation)
  {
    UnitOfMeasure uom = getUOM(product, abbreviation);
    if (uom == null)
    {
      // A missing unit reads as quantity 0, the same result as a unit defined with quantity 0.
      return 0;
    }
    return uom.getQuantity();
  }

  public static UnitOfMeasure getUOM(Product product, String abbreviation)
  {
    for (UnitOfMeasure uom : product.getUnitsOfMeasure())
    {
      // The argument is the receiver here, so a null abbreviation throws, while a unit whose own
      // abbreviation is null simply fails to match.
      if (abbreviation.equals(uom.getAbbreviation()))
      {
        return uom;
      }
    }
    return null;
  }


  public static boolean isUomDefined(Product product, String abbreviation)
  {
    for (UnitOfMeasure uom : product.getUnitsOfMeasure())
    {
      if (abbreviation.equals(uom.getAbbreviation()))
      {
        return true;
      }
    }
    return false;
  }

  
  public static UnitOfMeasure findLargestDivisableUOM(Product product, int quantityToConvert)
  {
    return findLargestDivisableUOM(product, quantityToConvert, null);
  }
  
  
  public static UnitOfMeasure findLargestDivisableUOM(Product product, int quantityToConvert, UnitOfMeasure largestUOMAllowed)
  {
    // A cap whose abbreviation is not defined on this product is dropped, and the search then runs
    // with no cap.
    if (largestUOMAllowed != null  &&  !isUomDefined(product, largestUOMAllowed.getAbbreviation()))
    {
      largestUOMAllowed = null;
    }
    
    UnitOfMeasure largestUOM = null;
    for (UnitOfMeasure uom : product.getUnitsOfMeasure())
    {
      // Zero quantities are skipped before the modulo to avoid division by zero. Example:
      // converting 24 with units 1, 6 and 12 and a cap of 6 excludes 12 and returns 6.
      if (  (largestUOMAllowed == null  ||  uom.getQuantity() <= largestUOMAllowed.getQuantity())
          &&
            uom.getQuantity() != 0
          &&
            (quantityToConvert%uom.getQuantity() == 0)
          )
      {
        if (largestUOM == null)
        {
          largestUOM = uom;
        }
        else
        {
          // Strict greater-than keeps the first of equal-sized units; null comes back if none
          // divide, e.g. 7 with units 2 and 4.
          if (uom.getQuantity() > largestUOM.getQuantity())
          {
            largestUOM = uom;
          }
        }
      }
    }
    
    return largestUOM;
  }
  
}
