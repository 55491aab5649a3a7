/*
 * Unit tests for the domain objects: order mode and status decoding, the user history's exclusion
 * and inclusion lists, product unit lookups, user authorization keys, payment terms, item tag
 * equality, printer document codes and the shared universe cache. Each test creates its own
 * objects. Only the cache is shared, a singleton that its test clears first so values from
 * elsewhere cannot leak in.
 */
package com.intuit.dms.framework.domainobjects.users;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intuit.dms.framework.domainobjects.lineitem.ItemTag;
import com.intuit.dms.framework.domainobjects.orderentry.OrderGen;
import com.intuit.dms.framework.domainobjects.orderentry.OrderGen.OrderMode;
import com.intuit.dms.framework.domainobjects.orderentry.OrderGen.OrderStatus;
import com.intuit.dms.framework.domainobjects.orderentry.Payment;
import com.intuit.dms.framework.domainobjects.product.Product;
import com.intuit.dms.framework.domainobjects.product.ProductHelper;
import com.intuit.dms.framework.domainobjects.product.UnitOfMeasure;
import com.intuit.dms.framework.domainobjects.system.Printer;
import com.intuit.dms.framework.domainobjects.universe.UniverseCacheContainer;
import com.intuit.dms.framework.domainobjects.users.UserHistory.HistoryType;
import com.intuit.dms.framework.domainobjects.users.UserHistory.SalesOrderIncludes;
import com.intuit.dms.framework.domainobjects.users.UserHistory.SalesOrderStatus;
import com.intuit.dms.framework.domainobjects.users.UserHistory.SalesProductIncludes;
import com.intuit.dms.framework.unitools.edynarray.EDynArray;

import java.util.List;

import org.junit.jupiter.api.Test;

class DomainObjectsTest {

	@Test
	void orderModesAndStatuses() {
		// These three arguments give a Sales order, and with no status set the status reads
		// Unknown.
		OrderGen sales = new OrderGen("S1001", "01", "INV9");
		assertEquals(OrderMode.Sales, sales.getMode());
		assertEquals(OrderStatus.Unknown, sales.getStatus());
		// The same status character decodes by the order's mode: 'S' is ShipWhenSpecified for the
		// sales order, Shipped for the T order and Unknown for the P order.
		sales.setStatus('S');
		assertEquals(OrderStatus.ShipWhenSpecified, sales.getStatus());
		OrderGen transfer = new OrderGen("T5", "02");
		transfer.setStatus('S');
		assertEquals(OrderStatus.Shipped, transfer.getStatus());
		OrderGen purchase = new OrderGen("P7", "01");
		purchase.setStatus('S');
		assertEquals(OrderStatus.Unknown, purchase.getStatus());
		// A no-argument order, and one built from a lower-case id with an empty second argument,
		// both give Unknown mode; a null id throws NullPointerException instead.
		assertEquals(OrderMode.Unknown, new OrderGen().getMode());
		assertEquals(OrderMode.Unknown, new OrderGen("s1", "").getMode());
		assertThrows(NullPointerException.class, () -> new OrderGen(null, ""));

		// Static decoding takes the mode as an argument: '$' under Purchase is Payment, 'X' is
		// Cancel even with a null mode, and lower-case 'b' under Sales is Unknown.
		assertEquals(OrderStatus.Payment, OrderGen.convertCharToStatus('$', OrderMode.Purchase));
		assertEquals(OrderStatus.Cancel, OrderGen.convertCharToStatus('X', null));
		assertEquals(OrderStatus.Unknown, OrderGen.convertCharToStatus('b', OrderMode.Sales));
		// Descriptions are looked up from the decoded status: Cancel reads Canceled, sales 'P'
		// reads Pick Up Now, and Unknown reads Unknown.
		assertEquals("Canceled", OrderGen.getStatusDescprtion(OrderStatus.Cancel));
		assertEquals("Pick Up Now", OrderGen.getStatusDescprtion(OrderGen.convertCharToStatus('P', OrderMode.Sales)));
		assertEquals("Unknown", OrderGen.getStatusDescprtion(OrderStatus.Unknown));
		// Order errors are kept in the order added, and duplicates are kept.
		sales.addOrderError("late");
		sales.addOrderError("late");
		assertEquals(List.of("late", "late"), sales.getOrderErrors());
	}

	@Test
	void userHistoryFlagsAndLists() {
		// A sales history starts with three excluded status codes, $, Y and X; Payments is among
		// them and Bid is not.
		UserHistory history = new UserHistory("ann", HistoryType.SALES);
		assertEquals(List.of("$", "Y", "X"), history.getExcludedOrderStatus());
		assertTrue(history.getSalesOrderStatusExclude(SalesOrderStatus.Payments));
		assertFalse(history.getSalesOrderStatusExclude(SalesOrderStatus.Bid));
		// Added codes are appended in argument order after the defaults.
		history.addExcludedOrderStatus(SalesOrderStatus.Bid, SalesOrderStatus.ShipWhenSpecified);
		assertEquals(List.of("$", "Y", "X", "B", "S"), history.getExcludedOrderStatus());
		// Removal reports whether the code was present: true for Payments, false for Invoices,
		// which was never excluded.
		assertTrue(history.removeExcludedOrderStatus(SalesOrderStatus.Payments));
		assertFalse(history.getSalesOrderStatusExclude(SalesOrderStatus.Payments));
		assertFalse(history.removeExcludedOrderStatus(SalesOrderStatus.Invoices));
		// Setting an exclude flag returns the status's code, M for ShipItemComplete, and true adds
		// that code to the list.
		assertEquals("M", history.setSalesOrderStatusExclude(SalesOrderStatus.ShipItemComplete, true));
		assertTrue(history.getSalesOrderStatusExclude(SalesOrderStatus.ShipItemComplete));

		// The include flags can be set from three places, and getSalesIncludeValue sees both the
		// sales-info and the order-column settings; only ZipCode shows in the order column list.
		history.setSalesInfoToInclude(SalesOrderIncludes.PONumber);
		history.setOrderColumnsToInclude(SalesOrderIncludes.ZipCode);
		history.setSalesProductInfoToInclude(SalesProductIncludes.ShipQuantity);
		assertTrue(history.getSalesIncludeValue(SalesOrderIncludes.PONumber));
		assertTrue(history.getSalesIncludeValue(SalesOrderIncludes.ZipCode));
		assertFalse(history.getSalesIncludeValue(SalesOrderIncludes.BillToName));
		assertEquals(List.of(SalesOrderIncludes.ZipCode), history.getOrderColumnList());
		// Turning PONumber off makes the flag read false, yet PONumber stays in the sales-info
		// list, so the flag and the list are kept apart.
		history.setSalesIncludeValue(SalesOrderIncludes.PONumber, false);
		assertFalse(history.getSalesIncludeValue(SalesOrderIncludes.PONumber));
		assertEquals(List.of(SalesOrderIncludes.PONumber), history.getSalesInfoToInclude());
		assertTrue(history.getSalesProductValue(SalesProductIncludes.ShipQuantity));
		assertFalse(history.getSalesProductValue(SalesProductIncludes.OrderQuantity));

		history.addExcludedPrintStatus(UserHistory.INVOICE, UserHistory.PICK_TICKET);
		history.addIncludedPrintStatus(UserHistory.SHIP_TICKET);
		assertTrue(history.removeExcludedPrintStatus("I"));
		assertEquals(List.of("T"), history.getExcludedPrintStatus());
		assertFalse(history.removeIncludedPrintStatus("A"));
		assertEquals(List.of("O"), history.getIncludedPrintStatus());

		// General info joins its values with the value mark, giving a, VM, b, VM, c as text.
		history.setGeneralInfo("a", "b", "c");
		assertEquals("a" + EDynArray.VM + "b" + EDynArray.VM + "c", history.getGeneralInfo().toString());
		// A history built from a name alone has no excluded print codes, and asking it for the
		// pick history type throws NullPointerException, while the sales history gives 1.
		assertEquals(0, new UserHistory("x").getExcludedPrintStatus().size());
		assertEquals(1, history.getPickHistoryType());
		assertThrows(NullPointerException.class, () -> new UserHistory("bob").getPickHistoryType());
	}

	@Test
	void productUnits() {
		Product product = new Product();
		UnitOfMeasure each = new UnitOfMeasure("ea", 1);
		UnitOfMeasure six = new UnitOfMeasure("pk", 6);
		UnitOfMeasure box = new UnitOfMeasure("bx", 6);
		UnitOfMeasure caseOf = new UnitOfMeasure("cs", 24);
		// A zero-quantity unit and two units of six are mixed in, so the lookups below must pass
		// over the zero unit and choose between equal quantities.
		product.setUnitsOfMeasure(List.of(new UnitOfMeasure("zero", 0), each, six, box, caseOf));
		// Lookup by abbreviation returns the stored instance itself; an unknown abbreviation gives
		// null and a quantity of 0.
		assertSame(six, ProductHelper.getUOM(product, "pk"));
		assertNull(ProductHelper.getUOM(product, "pl"));
		assertEquals(24, ProductHelper.getUomQuantity(product, "cs"));
		assertEquals(0, ProductHelper.getUomQuantity(product, "pl"));
		assertTrue(ProductHelper.isUomDefined(product, "ea"));
		assertFalse(ProductHelper.isUomDefined(product, "pl"));

		// The largest unit that divides the quantity wins: 48 gives cs (24); 30 is no multiple of
		// 24, so pk, listed before bx, is returned; 7 divides only by each.
		assertSame(caseOf, ProductHelper.findLargestDivisableUOM(product, 48));
		assertSame(six, ProductHelper.findLargestDivisableUOM(product, 30));
		assertSame(each, ProductHelper.findLargestDivisableUOM(product, 7));
		// The third unit is matched by abbreviation. With pk the result stays pk even though cs
		// also divides 48. The unknown pl leaves cs. With ea the result is each even though the
		// given unit says 5.
		assertSame(six, ProductHelper.findLargestDivisableUOM(product, 48, new UnitOfMeasure("pk", 6)));
		assertSame(caseOf, ProductHelper.findLargestDivisableUOM(product, 48, new UnitOfMeasure("pl", 6)));
		assertSame(each, ProductHelper.findLargestDivisableUOM(product, 48, new UnitOfMeasure("ea", 5)));
		// With only a six-unit defined, 7 has no unit that divides it, so the result is null.
		product.setUnitsOfMeasure(List.of(six));
		assertNull(ProductHelper.findLargestDivisableUOM(product, 7));
	}

	@Test
	void usersPaymentsTagsPrintersAndCache() {
		User user = new User("ann");
		// A key added with the other names does not authorize until index 0 is granted with level
		// 3; unknown keys read level 0 and are not authorized.
		user.addAuthorizationKey(User.SOE_PAYMENT_TERMS_EDIT, "OTHER", "OTHER");
		assertFalse(user.isAuthorized(User.SOE_PAYMENT_TERMS_EDIT));
		user.getAuthorizationKey(0).setAuthorization(true, 3);
		assertTrue(user.isAuthorized(User.SOE_PAYMENT_TERMS_EDIT));
		assertEquals(3, user.getAuthorizationLevel(User.SOE_PAYMENT_TERMS_EDIT));
		assertEquals(0, user.getAuthorizationLevel("NONE"));
		assertFalse(user.isAuthorized("NONE"));
		// Removing OTHER leaves one key, so the repeated name does not survive as a second entry.
		user.removeAuthorizationKey("OTHER");
		assertEquals(1, user.getAuthorizationKeyCount());
		// Clearing drops the granted key too, so authorization reads false again.
		user.clearAuthorizationKeys();
		assertFalse(user.isAuthorized(User.SOE_PAYMENT_TERMS_EDIT));

		// A payment built without a connection id reports -1 and is not a new order; unset terms
		// read null.
		Payment payment = new Payment("S1", "01", Payment.CHECK_PAYMENT, 12.5);
		assertEquals(-1, payment.getConnectionID());
		assertFalse(payment.getNewOrder());
		assertNull(payment.getCheckTerms());
		// Each payment type keeps its own terms string.
		payment.setCashTerms("net 0");
		payment.setCheckTerms("net 10");
		payment.setCreditCardTerms("net 30");
		payment.setGiftCardTerms("none");
		assertEquals("net 0", payment.getCashTerms());
		assertEquals("net 10", payment.getCheckTerms());
		assertEquals("net 30", payment.getCreditCardTerms());
		assertEquals("none", payment.getGiftCardTerms());
		// A default payment has type 0, and the boolean in the six-argument form sets the
		// new-order flag.
		assertEquals(0, new Payment().getPaymentType());
		assertTrue(new Payment("S2", "01", true, 5, Payment.CASH_PAYMENT, 1).getNewOrder());

		// Tags compare and hash on all three fields: a different number or null text makes them
		// unequal, and the text prints as comma-separated values.
		ItemTag tag = new ItemTag(2, "bolts", "top");
		assertEquals(tag, new ItemTag(2, "bolts", "top"));
		assertEquals(tag.hashCode(), new ItemTag(2, "bolts", "top").hashCode());
		assertNotEquals(tag, new ItemTag(3, "bolts", "top"));
		assertNotEquals(tag, new ItemTag(2, "bolts", null));
		// Two all-default tags with null text are equal, and their hash is pinned to 29791; a
		// default tag prints its nulls as empty text.
		assertEquals(new ItemTag(0, null, null), new ItemTag(0, null, null));
		assertEquals(29791, new ItemTag(0, null, null).hashCode());
		assertEquals("2, bolts, top", tag.toString());
		assertEquals("0, , ", new ItemTag().toString());

		// Setting each document type in declaration order and reading back its code gives one
		// letter per type, spelling BATOI, so reordering or recoding the enum fails here.
		Printer printer = new Printer();
		String codes = "";
		for (Printer.DocumentTypes type : Printer.DocumentTypes.values()) {
			printer.setDocumentType(type);
			codes += printer.getDocumentType();
		}
		assertEquals("BATOI", codes);

		// The cache is a shared singleton, so it is cleared first. A null value and a missing key
		// both read as empty text, yet the null entry still counts in the size of 2.
		UniverseCacheContainer cache = UniverseCacheContainer.getInstance();
		cache.clearCache();
		cache.setValue("k", "v");
		cache.setValue("n", null);
		assertSame(cache, UniverseCacheContainer.getInstance());
		assertEquals("v", UniverseCacheContainer.getInstance().getValue("k"));
		assertEquals("", cache.getValue("n"));
		assertEquals("", cache.getValue("missing"));
		assertEquals(2, cache.getCacheSize());
		// Clearing one key removes only that entry.
		cache.clearValue("k");
		assertEquals(1, cache.getCacheSize());
	}
}
