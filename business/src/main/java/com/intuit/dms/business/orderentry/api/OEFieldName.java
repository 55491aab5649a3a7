/*
 * Catalogue of order-entry fields, each with a display name and a numeric id, plus linear lookups
 * that turn either one back into a constant. Names are unique but ids are not, so lookup by name
 * is exact while lookup by id returns the earlier constant.
 */
package com.intuit.dms.business.orderentry.api;

public enum OEFieldName
{
	ORDER_ID("order id", 0),
	SALES_SOURCE("sales source", 1),
	PRICE_BRANCH("price branch", 2),
	SHIP_BRANCH("ship branch", 3),
	REQUIRED_DATE("required date", 4),
	SHIP_DATE("ship date", 5),
	DATE_ORDERED("date ordered", 6),
	CUSTOMER_PO("customer po number", 7),
	CUSTOMER_RELEASE("customer release number", 8),
	ORDERED_BY("ordered by", 9),
	PHONE_NUMBER("phone number", 10),
	WRITTEN_BY("written by", 11),
	PICKED_BY("picked by", 12),
	TAX_JURIS_DICTION("tax jurisdiction", 13),
	OUT_SALES_PERSON("out sales person", 14),
	PRINT_STYLE("print style", 15),
	TAX_EXEMPT_ID("tax exempt id", 16),
	INSIDE_SALES_PERSON("inside salesperson", 17),
	BATCH_ID("batch id", 18),
	TAX_EXEMPT_CODE("tax exempt code", 19),
	PAYMENT_TERMS("payment terms", 20),
	INTERNAL_NOTES("internal notes", 21),
	SHIPPING_INSTRUCTIONS("shipping instructions", 22),
	MAX_COLLECTION_DAYS("max collection days", 23),
	JOB_BID_NAME("job bid name", 24),
	PRODUCT_CATALOG("product catalog", 25),
	COMMISSION_PLAN("commission plan", 26),
	SHOWROOM_LIST_DISCOUNT("show room list discount", 27),
	CUSTOMER_CLIENT("customer client", 28),
	ABC_ORDER_EXTENSION("ABC order extension", 29),
	GL_BRANCH("gl branch", 30),
	INVOICE_STATUS("invoice status", 31),
	FREIGHT_OUT_EXEMPT("freight out exempt", 32),
	FREIGHT_IN_EXEMPT("freight in exempt", 33),
	EXCEPTIONAL_SALES("exceptional sales", 34),
	EXPEDITE_RECEIVING("expedite receiving", 35),
	EXTRA_HANDLING_CHARGE("extra handling charge", 36),
	CALCULATE_SPLIT_TAX("calculate split tax", 37),
	RESIDENTIAL_SHIPPING_ADDRESS("residential shipping address", 38),
	ADDITIONAL_ENTITY_NAME("additional entity name",39),
	ADDITIONAL_ENTITY_ADDRESS("additional entity address", 40),
	INSIDE_SPLIT_COMMISSION("inside split commission", 41),
	SPLIT_COMMISSION_SALESPERSON("split commission sales person", 42),
	SPLIT_COMMISSION_COMPGROUPS("split commission comp groups", 43),
	SPLIT_COMMISSION_PERCENT("split commission percent", 44),
	WRITER_SPLIT_COMMISSION("writer split commission", 45),
	UTSIDE_SPLIT_COMMISSION("outside split commission", 46),
	CONSOLIDATED_INVOICING("consolidated invoicing",47),
	
	//some field ids below repeat ids used above
	SUBTOTAL("subtotals", 46),
	/**
	 * Shares id 47 with CONSOLIDATED_INVOICING, just as SUBTOTAL above shares 46 with
	 * UTSIDE_SPLIT_COMMISSION.
	 */
	FREIGHT("freight", 47),
	HANDLING("handling", 48),
	SALES_TAX("sales tax", 49),
	FET("f.e.t", 50),
	LESS_DISCOUNT("less discount", 51),
	LESS_PAYMENT("less payment", 52),
	UNEARNED("unearned", 53),
	TOTAL("total", 54),
	TOTAL_FREIGHT("total freight", 55),
	TOTAL_HANDLING("total handling", 56),
	AMOUNT_DUE("amount due", 57),
	CASH("cash", 58),
	CHECK("check", 59),
	CREDIT_CARD("credit card", 60),
	OVER_UNDER("over under", 61),
	
	AVAILABLE_DISCOUNT("available discount", 62),
	PAYMENT_DATE("payment date", 63),
	
	CHANGE("change", 64),
	CHECK_NUMBER("check #", 65),
	
	/**
	 * PRE_AUTH and AUTH_CODE reuse ids 64 and 65 from CHANGE and CHECK_NUMBER.
	 */
	PRE_AUTH("pre auth", 64),
	AUTH_CODE("auth code", 65),
	
	
	SINGLE_INVOICE("single invoice", 66),
	NET_TOTAL("net total", 67),
	PRINT_STATUS("print status", 68),
	
	ORDER_STATUS("order status", 69),
	DELIVERY_TIME("delivery time", 70),
	ACTUAL_TIME("actual time", 71),
	SHIP_VIA("ship via", 72);
	
	
	
	/**
	 * Each constant stores its name and id here; the values are fixed by the constant list, which
	 * both lookups below scan.
	 */
	private OEFieldName(String fname, int fid)
	{
		this.fname = fname;
		this.fid = fid;
	}
	
	public String getFieldName()
	{
		return fname;
	}
	
	public int getFieldID()
	{
		return fid;
	}
	
	/**
	 * Scans constants in declared order using case-sensitive String.equals; "order id" returns
	 * ORDER_ID, while "Order ID", an unknown name or null returns null.
	 */
	public static OEFieldName findFieldByName(String name)
	{
		for (OEFieldName n : OEFieldName.values())
		{
			if (n.getFieldName().equals(name))
			{
				return n;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the first constant in declared order whose id matches, or null; findFieldByID(46)
	 * gives UTSIDE_SPLIT_COMMISSION and 64 gives CHANGE, so SUBTOTAL, FREIGHT, PRE_AUTH and
	 * AUTH_CODE are never returned by id, and 73 gives null.
	 */
	public static OEFieldName findFieldByID(int id)
	{
		for (OEFieldName n : OEFieldName.values())
		{
			if ( n.getFieldID() == id)
			{
				return n;
			}
		}
		
		return null;
	}
	
	/**
	 * Not final, but in this code only the constructor sets them.
	 */
	protected String fname;
	protected int fid;
}
