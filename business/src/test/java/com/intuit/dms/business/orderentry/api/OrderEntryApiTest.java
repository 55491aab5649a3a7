/*
 * Unit tests for the order-entry API value types: field lookups by name and id, copying search
 * orders and their purchase view, the text and equality of customer search results, and the fixed
 * parameter counts of the call classes. Each test builds its objects directly and checks returned
 * values, so no server or connection is needed.
 */
package com.intuit.dms.business.orderentry.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.intuit.dms.business.customer.api.Customer;
import com.intuit.dms.business.customer.api.OESearchBilltoCustomer;
import com.intuit.dms.business.customer.api.OESearchShiptoCustomer;

import org.junit.jupiter.api.Test;

class OrderEntryApiTest {

	@Test
	void fieldNamesAndIds() {
		// Name lookup is case-sensitive: the lower-case name matches, while the mixed-case name
		// and null both give null.
		assertEquals(OEFieldName.SHIP_VIA, OEFieldName.findFieldByName("ship via"));
		assertNull(OEFieldName.findFieldByName("Ship Via"));
		assertNull(OEFieldName.findFieldByName(null));
		// Ids 0, 46, 64 and 65 map to fields and 73 has none, so a renumbered field fails here.
		assertEquals(OEFieldName.ORDER_ID, OEFieldName.findFieldByID(0));
		assertEquals(OEFieldName.UTSIDE_SPLIT_COMMISSION, OEFieldName.findFieldByID(46));
		assertEquals(OEFieldName.CHANGE, OEFieldName.findFieldByID(64));
		assertEquals(OEFieldName.CHECK_NUMBER, OEFieldName.findFieldByID(65));
		assertNull(OEFieldName.findFieldByID(73));
		assertEquals("f.e.t", OEFieldName.FET.getFieldName());
		assertEquals(50, OEFieldName.FET.getFieldID());
	}

	@Test
	void searchObjects() {
		OESearchOrder order = new OESearchOrder();
		assertEquals(OESearchOrder.OPEN, order.getOrderType());
		order.setOrderID("S1");
		order.setCustomerPONumber("PO9");
		order.setBilltoName("Acme");
		order.getLineItemList().add(new OESearchOrderLine());
		// The copy gets a new line-item list holding the same line objects, so the copy is
		// shallow; toString returns the order id.
		OESearchOrder copy = new OESearchOrder(order);
		assertEquals("S1", copy.toString());
		assertEquals("Acme", copy.getBilltoName());
		assertNotSame(order.getLineItemList(), copy.getLineItemList());
		assertSame(order.getLineItemList().get(0), copy.getLineItemList().get(0));
		// A null line-item list on the source gives an empty list on the copy, and a null source
		// gives an empty order id rather than null.
		order.setLineItemList(null);
		assertEquals(0, new OESearchOrder(order).getLineItemList().size());
		assertEquals("", new OESearchOrder(null).getOrderID());

		// The purchase view reads the customer PO number as its outstanding order id, and its
		// pay-to and ship-from setters land in the bill-to and ship-to names.
		POESearchOrder purchase = new POESearchOrder(order);
		assertEquals("PO9", purchase.getOutstandingOrderId());
		purchase.setPaytoName("Vendor");
		purchase.setShipfromName("Dock");
		assertEquals("Vendor", purchase.getBilltoName());
		assertEquals("Dock", purchase.getShiptoName());

		OESearchBilltoCustomer billto = new OESearchBilltoCustomer();
		billto.getCustomer().setDisplayName("Acme Supply");
		assertEquals("Acme Supply", billto.toString());
		OESearchShiptoCustomer one = shipto("7", "Main St");
		assertEquals("Main St", one.toString());
		// Ship-to results compare by customer id alone: the same id with another name is equal and
		// hashes alike, while another id is not equal.
		assertEquals(one, shipto("7", "Elm St"));
		assertEquals(one.hashCode(), shipto("7", "Elm St").hashCode());
		assertNotEquals(one, shipto("8", "Main St"));
		// The hash of a fresh result is pinned, so a change to its default customer or to the hash
		// formula shows up here.
		assertEquals(624988, new OESearchShiptoCustomer().hashCode());
		// Two results with null customers equal each other but not a result with a customer, so
		// equality handles a null customer on either side.
		OESearchShiptoCustomer none = new OESearchShiptoCustomer();
		none.setCustomer(null);
		OESearchShiptoCustomer alsoNone = new OESearchShiptoCustomer();
		alsoNone.setCustomer(null);
		assertEquals(none, alsoNone);
		assertNotEquals(none, one);

		// These counts are fixed constants; any change to a call's argument layout must update
		// them.
		assertEquals(50, JavaOECall.NUM_PARAMETERS);
		assertEquals(3, OEGetLDIDList.NUM_PARAMETERS);
		assertEquals(6, OEGetLDIDPRDS.NUM_PARAMETERS);
		assertEquals(9, ItemTagInitData.NUM_PARAMETERS);
		assertEquals(6, ItemTagRead.NUM_PARAMETERS);
		assertEquals(4, ItemTagWrite.NUM_PARAMETERS);
	}

	private static OESearchShiptoCustomer shipto(String id, String name) {
		OESearchShiptoCustomer shipto = new OESearchShiptoCustomer();
		Customer customer = new Customer();
		customer.setId(id);
		customer.setDisplayName(name);
		shipto.setCustomer(customer);
		return shipto;
	}
}
