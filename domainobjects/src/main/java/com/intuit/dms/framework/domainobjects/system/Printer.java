/*
 * Holds one printer setup for a document: form, document id and type, printer id, copies, pages,
 * style and report title. Fields start as empty strings and zeros. The enum setter turns a
 * document kind into a one-letter code stored in the same field the string setter writes, and
 * getDocumentType returns that code rather than the enum.
 */
package com.intuit.dms.framework.domainobjects.system;

import java.io.Serializable;

/**
 * Printer - class used for holding printer
 * configurations.
 * 
 *
 */
public class Printer implements Serializable
{
  
  public enum DocumentTypes
  {
    Sales_Bid,
    Sales_Acknowledgement,
    Sales_PickTicket,
    Sales_ShipTicket,
    Sales_Invoice;
    
  }


  private static final long serialVersionUID = 8105668241023960016L;

  public String getDocumentID()
  {
    return doc_id;
  }
  
  public void setDocumentID(String doc_id)
  {
    this.doc_id = doc_id;
  }
  
  public String getDocumentType()
  {
    return doc_type;
  }
  
  public void setDocumentType(DocumentTypes doc_type)
  {
    // Switching on a null enum throws NullPointerException; the default branch cannot be reached
    // by the five current constants and would leave the stored type unchanged.
    switch(doc_type)
    {
      case Sales_Bid:
      {
        setDocumentType("B");
        break;
      }
      case Sales_Acknowledgement: 
      {
        setDocumentType("A");
        break;
      }
      case Sales_PickTicket:
      {
        setDocumentType("T");
        break;
      }
      case Sales_ShipTicket: 
      {
        setDocumentType("O");
        break;
      }
      case Sales_Invoice: 
      {
        setDocumentType("I");
        break;
      }
      default:
        break;
    }
  }
  
  /**
   * Stores the string as given with no check, so a value outside the five codes can be set here.
   */
  public void setDocumentType(String doc_type)
  {
    this.doc_type = doc_type;
  }
  
  public String getForm()
  {
    return form;
  }
  
  public void setForm(String form)
  {
    this.form = form;
  }
  
  public String getPrinterID()
  {
    return printer_id;
  }
  
  public void setPrinterID(String printer_id)
  {
    this.printer_id = printer_id;
  }
  
  public int getNumberCopies()
  {
    return number_copies;
  }
  
  public void setNumberCopies(int number_copies)
  {
    this.number_copies = number_copies;
  }
  
  public int getNumberPages()
  {
    return number_pages;
  }
  
  public void setNumberPages(int number_pages)
  {
    this.number_pages = number_pages;
  }
  
  public String getPrintStyle()
  {
    return print_style;
  }
  
  public void setPrintStyle(String print_style)
  {
    this.print_style = print_style;
  }
  
  public String getReportTitle()
  {
    return report_title;
  }
  
  public void setReportTitle(String report_title)
  {
    this.report_title = report_title;
  }
  
  /**
   * Empty-string and zero defaults keep the getters from returning null until a setter is passed
   * null.
   */
  private String form                 = "";
  private String doc_id               = "";
  private String printer_id           = "";
  private String doc_type             = "";
  private int    number_copies        = 0;
  private int    number_pages         = 0;
  private String report_title         = "";
  private String print_style          = "";
  
}
