package com.intuit.dms.framework.domainobjects.users;

import com.intuit.dms.framework.unitools.edynarray.EDynArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserHistory implements Serializable {

    /**
     * Keep this value unchanged while serialized forms of this class must stay readable. A
     * different value makes those forms fail to deserialize.
     */
    private static final long serialVersionUID = 3526548653734257667L;

    /**
     * This constructor leaves every list null, so any add, remove or list getter used before the
     * lists are set throws NullPointerException. It also leaves historyType null and applies no
     * default exclusions.
     */
    public UserHistory() {}

    /**
     * historyType stays null until setOrderType is called.
     */
    public UserHistory(String user_id) {
        this(user_id, null);
    }

    public UserHistory(String user_id, HistoryType type) {
        this.user_id = user_id;
        this.historyType = type;
        this.salesOrderIncludeList = new ArrayList<SalesOrderIncludes>();
        this.orderColumnList = new ArrayList<SalesOrderIncludes>();
        this.salesProductIncludeList = new ArrayList<SalesProductIncludes>();
        this.orderHistoryList = new ArrayList<OrderHistory>();
        this.excludedOrderStatus = new ArrayList<String>();
        this.excludedPrintStatus = new ArrayList<String>();
        this.includedPrintStatus = new ArrayList<String>();
        // The default exclusions set excludePayments, excludePODirect and excludeCancel to true
        // and add "$", "Y" and "X" to excludedOrderStatus. This call must come after
        // excludedOrderStatus is created above, or it throws NullPointerException.
        this.addExcludedOrderStatus(SalesOrderStatus.Payments, SalesOrderStatus.PODirects, SalesOrderStatus.Cancel);
    }

    /**
     * Set order type
     *
     * @param type
     */
    public void setOrderType(HistoryType type) {
        this.historyType = type;
    }

    /**
     * Set user id
     *
     * @param user_id
     */
    public void setUserID(String user_id) {
        this.user_id = user_id;
    }

    /**
     * set the order history
     *
     * @param orderHistoryList array list of order history
     */
    public void setOrderHistory(ArrayList<OrderHistory> orderHistoryList) {
        // This replaces the list with the caller's own list object, so later changes on either
        // side are shared. A null argument makes addOrderHistory throw NullPointerException.
        this.orderHistoryList = orderHistoryList;
    }

    /**
     * set general info
     *
     * @param general_info
     */
    public void setGeneralInfo(String... general_info) {
        // This keeps the varargs array itself. When a caller passes an existing String[], later
        // changes to that array show up in getGeneralInfo.
        general_info_list = general_info;
    }

    public void setDetailInfo(String... detail_info) {
        detail_info_list = detail_info;
    }

    /**
     * This throws NullPointerException if setGeneralInfo was never called. An empty call to
     * setGeneralInfo gives an empty EDynArray. The strings are appended in array order.
     */
    public EDynArray getGeneralInfo() {
        EDynArray new_list = new EDynArray();
        for (int ct = 0; ct < general_info_list.length; ct++) {
            new_list.append(1, general_info_list[ct]);
        }
        return new_list;
    }

    public EDynArray getDetailInfo() {
        return null;
    }

    /**
     * method to add a single order history object
     *
     * @param singleOrder
     */
    public void addOrderHistory(OrderHistory singleOrder) {
        // This throws NullPointerException if the list was never created or was replaced with
        // null.
        this.orderHistoryList.add(singleOrder);
    }

    /**
     * exclude certain order status from this section
     *
     * @param order_status
     */
    public void addExcludedOrderStatus(SalesOrderStatus... order_status)
    {
        // A repeated status adds its symbol again, so duplicates are possible. A null array or a
        // null element throws NullPointerException.
        for (int ct = 0; ct < order_status.length; ct++)
            excludedOrderStatus.add(setSalesOrderStatusExclude(order_status[ct], true));
    }

    /**
     * set excluded print statuses
     *
     * @param print_status
     */
    public void addExcludedPrintStatus(String... print_status)
    {
        // Any string is accepted and duplicates are kept. The print status constants below are the
        // named values.
        for (int ct = 0; ct < print_status.length; ct++)
            excludedPrintStatus.add(print_status[ct]);
    }

    /**
     * This list is kept separate from excludedPrintStatus, and nothing here stops a status from
     * appearing in both.
     */
    public void addIncludedPrintStatus(String... print_status)
    {
        for (int ct = 0; ct < print_status.length; ct++)
            includedPrintStatus.add(print_status[ct]);
    }

    public void setExcludeCreditOrder(boolean include) {
        this.excludeCreditOrders = include;
    }

    public void setExcludeRFOrder(boolean exclude) {
        this.excludeRFOrders = exclude;
    }

    /**
     * remove an order status from the excluded order status list
     *
     * @param order_status
     */
    public boolean removeExcludedOrderStatus(SalesOrderStatus order_status) {
        // This passes false, so the flag is cleared even when the symbol was never in the list,
        // and the method then returns false. List.remove drops only the first copy, so after a
        // status is added twice its symbol stays in the list while the flag reads false.
        return this.excludedOrderStatus.remove(setSalesOrderStatusExclude(order_status, false));
    }

    public boolean removeExcludedPrintStatus(String print_status) {
        return this.excludedPrintStatus.remove(print_status);
    }

    public boolean removeIncludedPrintStatus(String print_status) {
        return this.includedPrintStatus.remove(print_status);
    }

    /**
     * This fills orderColumnList but sets the same include flags as setSalesInfoToInclude. A flag
     * therefore does not show which of the two lists the value came from. No method removes
     * entries from either list.
     */
    public void setOrderColumnsToInclude(SalesOrderIncludes... types) {
        for (int ct = 0; ct < types.length; ct++) {
            this.orderColumnList.add(types[ct]);
            this.setSalesIncludeValue(types[ct], true);
        }
    }

    /**
     * add types to the include list
     *
     * @param types
     */
    public void setSalesInfoToInclude(SalesOrderIncludes... types) {
        for (int ct = 0; ct < types.length; ct++) {
            this.salesOrderIncludeList.add(types[ct]);
            this.setSalesIncludeValue(types[ct], true);
        }
    }

    /**
     * add product related order info to the included list
     *
     * @param types the SalesProductIncludes enums that you want sent back
     */
    public void setSalesProductInfoToInclude(SalesProductIncludes... types) {
        for (int ct = 0; ct < types.length; ct++) {
            this.salesProductIncludeList.add(types[ct]);
            // Flag and list are set together. setSalesProductValue(type, false) clears the flag
            // but leaves the list entry.
            this.setSalesProductValue(types[ct], true);
        }
    }

    /**
     * Passing false clears only the flag. Any entry already added to orderColumnList or
     * salesOrderIncludeList stays there.
     */
    public void setSalesIncludeValue(SalesOrderIncludes type, boolean include) {
        switch (type) {
        case AddressOne:
            this.includeAddressOne = include;
            break;
        case AddressTwo:
            this.includeAddressTwo = include;
            break;
        case BillToName:
            this.includeBillToName = include;
            break;
        case ErrorMessages:
            this.includeErrorMessages = include;
            break;
        case FullAddress:
            this.includeFullAddress = include;
            break;
        case PONumber:
            this.includePONumber = include;
            break;
        case PriceBranch:
            this.includePriceBranch = include;
            break;
        case ReleaseNumber:
            this.includeReleaseNumber = include;
            break;
        case ShipBranch:
            this.includeShipBranch = include;
            break;
        case ShipDate:
            this.includeShipDate = include;
            break;
        case ShipToName:
            this.includeShipToName = include;
            break;
        case ZipCode:
            this.includeZipCode = include;
            break;
        }
    }

    /**
     * setup the different types of product related data to be sent back
     *
     * @param type the enum value for the type you want
     * @param include include it? true/false
     */
    public void setSalesProductValue(SalesProductIncludes type, boolean include) {
        switch (type) {
        case OrderQuantity:
            this.includeOrderQty = include;
            break;
        case ProductDescription:
            this.includeProductDescription = include;
            break;
        case ShipQuantity:
            this.includeShipQty = include;
            break;
        }
    }

    /**
     * This is the single mapping from status to one-character symbol, and it also sets the
     * matching flag. Adding and removing both use it, so the list entry and the flag stay in step.
     * For example, (Payments, true) sets excludePayments and returns "$". A null type throws
     * NullPointerException from the switch.
     */
    public String setSalesOrderStatusExclude(SalesOrderStatus type, boolean exclude) {
        String symbol = "";
        switch (type) {
        case Bid:
            symbol = "B";
            this.excludeBid = exclude;
            break;
        case CallWhenAvail:
            symbol = "L";
            this.excludeCallWhenAvail = exclude;
            break;
        case CallWhenComplete:
            symbol = "C";
            this.excludeCallWhenComp = exclude;
            break;
        case CallWhenSpecified:
            symbol = "W";
            this.excludeCallWhenSpec = exclude;
            break;
        case Cancel:
            symbol = "X";
            this.excludeCancel = exclude;
            break;
        case Direct:
            symbol = "D";
            this.excludeDirects = exclude;
            break;
        case Invoices:
            symbol = "I";
            this.excludeInvoices = exclude;
            break;
        case Payments:
            symbol = "$";
            this.excludePayments = exclude;
            break;
        case PickUpNow:
            symbol = "P";
            this.excludePickUpNow = exclude;
            break;
        case PODirects:
            symbol = "Y";
            this.excludePODirect = exclude;
            break;
        case ShipItemComplete:
            symbol = "M";
            this.excludeShipItemComp = exclude;
            break;
        case ShipTicket:
            symbol = "T";
            this.excludeShipTicket = exclude;
            break;
        case ShipWhenAvail:
            symbol = "A";
            this.excludeShipWhenAvail = exclude;
            break;
        case ShipWhenComplete:
            symbol = "H";
            this.excludeShipWhenComp = exclude;
            break;
        case ShipWhenSpecified:
            symbol = "S";
            this.excludeShipWhenSpec = exclude;
            break;
        }

        return symbol;
    }

    /**
     * set the include all gen values to be included
     *
     * @param include true/false
     */
    public void includeAllGenerations(boolean include)
    {
        this.includeAllGens = include;
    }

    /*
     * Getters
     */
    /**
     *
     * @return the user_id
     */
    public String getUserID() {
        return user_id;
    }

    /**
     * getter to get the order status to exclude
     *
     * @return the excludedOrderStatus
     */
    public List<String> getExcludedOrderStatus() {
        // This returns the live list. Changing it directly does not update the matching exclude
        // flags.
        return excludedOrderStatus;
    }

    /**
     * @return the excludedPrintStatus
     */
    public List<String> getExcludedPrintStatus() {
        return excludedPrintStatus;
    }

    /**
     * get included print status list
     */
    public List<String> getIncludedPrintStatus() {
        return includedPrintStatus;
    }

    /**
     * Get the array of order histories
     *
     * @return the orderHistoryList
     */
    public List<OrderHistory> getOrderHistoryList() {
        return orderHistoryList;
    }

    /**
     * does the order grab exclude credit orders
     *
     * @return the excludeCreditOrders
     */
    public boolean isExcludeCreditOrder() {
        return excludeCreditOrders;
    }

    public boolean isExcludeRFOrder() {
        return excludeRFOrders;
    }

    /**
     * get the order history type
     *
     * @return the historyType
     */
    public int getPickHistoryType() {
        // This gives the position of historyType in HistoryType, counted from 1, so SALES gives 1.
        // Reordering or inserting constants changes the number. It throws NullPointerException
        // when historyType is null, which is the case after the no-arg or one-argument constructor
        // unless setOrderType was called.
        return this.historyType.ordinal() + 1;
    }

    /**
     * Get the sales value for a chose enum value
     *
     * @param type the type being grabbed
     * @return include it? true/false
     */
    public boolean getSalesIncludeValue(SalesOrderIncludes type) {
        boolean include = false;

        switch (type) {
        case AddressOne:
            include = this.includeAddressOne;
            break;
        case AddressTwo:
            include = this.includeAddressTwo;
            break;
        case BillToName:
            include = this.includeBillToName;
            break;
        case ErrorMessages:
            include = this.includeErrorMessages;
            break;

        case FullAddress:
            include = this.includeFullAddress;
            break;

        case PONumber:
            include = this.includePONumber;
            break;

        case PriceBranch:
            include = this.includePriceBranch;
            break;

        case ReleaseNumber:
            include = this.includeReleaseNumber;
            break;

        case ShipBranch:
            include = this.includeShipBranch;
            break;

        case ShipDate:
            include = this.includeShipDate;
            break;

        case ShipToName:
            include = this.includeShipToName;
            break;

        case ZipCode:
            include = this.includeZipCode;
            break;
        }

        return include;
    }

    /**
     * get the value associated with a given product sales order type
     *
     * @param type the enum type you want to grab
     * @return return the true/false result of the associated type
     */
    public boolean getSalesProductValue(SalesProductIncludes type) {
        switch (type) {
        case OrderQuantity:
            return this.includeOrderQty;
        case ProductDescription:
            return this.includeProductDescription;
        case ShipQuantity:
            return this.includeShipQty;
        }

        // This is reached only for a constant not listed in the switch. Such a constant reads as
        // not included.
        return false;
    }

    /**
     * method used to get the exclusive vals
     *
     * @param type type to grab
     * @return the true/false value
     */
    public boolean getSalesOrderStatusExclude(SalesOrderStatus type) {
        switch (type) {
        case Bid:
            return this.excludeBid;
        case CallWhenAvail:
            return this.excludeCallWhenAvail;
        case CallWhenComplete:
            return this.excludeCallWhenComp;
        case CallWhenSpecified:
            return this.excludeCallWhenSpec;
        case Cancel:
            return this.excludeCancel;
        case Direct:
            return this.excludeDirects;
        case Invoices:
            return this.excludeInvoices;
        case Payments:
            return this.excludePayments;
        case PickUpNow:
            return this.excludePickUpNow;
        case PODirects:
            return this.excludePODirect;
        case ShipItemComplete:
            return this.excludeShipItemComp;
        case ShipTicket:
            return this.excludeShipTicket;
        case ShipWhenAvail:
            return this.excludeShipWhenAvail;
        case ShipWhenComplete:
            return this.excludeShipWhenComp;
        case ShipWhenSpecified:
            return this.excludeShipWhenSpec;
        }

        // This is reached only for a constant not listed in the switch. Such a constant reads as
        // not excluded, and setSalesOrderStatusExclude would return "" for it.
        return false;
    }

    public List<SalesOrderIncludes> getOrderColumnList() {
        return this.orderColumnList;
    }

    /**
     * get all the include types
     */
    public List<SalesOrderIncludes> getSalesInfoToInclude() {
        return salesOrderIncludeList;
    }

    /**
     * get all the sales product order types
     */
    public List<SalesProductIncludes> getSalesProductInfoToInclude() {
        return salesProductIncludeList;
    }

    /**
     * get the all gens included value
     *
     * @return true/false
     */
    public boolean getAllGensIncluded() {
        return this.includeAllGens;
    }

    /*
     * Fields
     */
    protected String user_id;

    /**
     * protected String[] to contain general information *
     */
    protected String[] general_info_list;

    /** protected String[] to contain detail information -not supported- * */
    protected String[] detail_info_list;

    /**
     * value that dictates if we include all generations when grabbing the
     * generation data
     */
    protected boolean includeAllGens = false;

    /** whether to exclude bid orders */
    protected boolean excludeBid = false;

    /** whether to exclude cancelled orders */
    protected boolean excludeCancel = false;

    /** whether to exclude 'Pick up Now' orders */
    protected boolean excludePickUpNow = false;

    /** whether to exclude 'call when available order' */
    protected boolean excludeCallWhenAvail = false;

    /** whether to exclude 'Ship when avail orders' */
    protected boolean excludeShipWhenAvail = false;

    /** whether to exclude 'Ship item complete orders' */
    protected boolean excludeShipItemComp = false;

    /** whether to exclude 'call when complete orders' */
    protected boolean excludeCallWhenComp = false;

    /** whether to exclude 'Ship when complete orders' */
    protected boolean excludeShipWhenComp = false;

    /** whether to exclude direct orders */
    protected boolean excludeDirects = false;

    /** whether to exclude call when specified orders */
    protected boolean excludeCallWhenSpec = false;

    /** whether to exclude ship when specified orders */
    protected boolean excludeShipWhenSpec = false;

    /** whether to exclude ship ticket orders */
    protected boolean excludeShipTicket = false;

    /** whether to exclude payment orders */
    protected boolean excludePayments = false;

    /** whether to exclude PO direct orders */
    protected boolean excludePODirect = false;

    /** whether to exclude invoices */
    protected boolean excludeInvoices = false;

    /** the different types of sales status */
    public static enum SalesOrderStatus {
        /**
         * Status symbols come from the switch in setSalesOrderStatusExclude, not from the order of
         * these constants. Reordering them does not change the symbols.
         */
        Bid, Cancel, PickUpNow, CallWhenAvail, ShipWhenAvail, ShipItemComplete, CallWhenComplete, ShipWhenComplete, Direct, CallWhenSpecified, ShipWhenSpecified, ShipTicket, Payments, PODirects, Invoices;
    }

    /*
     * print status values
     */
    /** the order is to be set as ship ticket out */
    public static final String SHIP_TICKET = "O";

    /** the order is to be set for pick ticket */
    public static final String PICK_TICKET = "T";

    /** the order is to be set for acknowledgment */
    public static final String ACKNOWLEDGEMENT = "A";

    /** the order is to be set for invoice */
    public static final String INVOICE = "I";

    /**
     * the type of special commands that need to be applied to the history grab
     */
    public static enum HistoryType {
        /**
         * getPickHistoryType returns ordinal() + 1 for this enum, so the order of these constants
         * is part of its output.
         */
        SALES;
    }

    /**
     * Data values related to sales orders RE: includes
     */
    public static enum SalesOrderIncludes {
        BillToName, ShipToName, PriceBranch, ShipBranch, ShipDate, PONumber, ReleaseNumber, AddressOne, AddressTwo, ZipCode, FullAddress, ErrorMessages;
    }

    /** the enum representation of what history type this is */
    protected HistoryType historyType;

    /**
     * the value that lets us know if we are including the bil to name in the
     * data being sent back
     */
    protected boolean includeBillToName = false;

    /**
     * the value that contains whether we include the ship to name in the data
     * being sent back
     */
    protected boolean includeShipToName = false;

    /**
     * the value that contains whether we include the price branch in the data
     * being sent back
     */
    protected boolean includePriceBranch = false;

    /**
     * the value that contains whether we include the ship branch in the data
     * being sent back
     */
    protected boolean includeShipBranch = false;

    /**
     * the value that contains whether we include the ship date in the data being
     * sent back
     */
    protected boolean includeShipDate = false;

    /**
     * the value that contains whether we include the PO Number in the data being
     * sent back
     */
    protected boolean includePONumber = false;

    /**
     * the value that contains whether we include the release number in the data
     * being sent back
     */
    protected boolean includeReleaseNumber = false;

    /** whether to include the address line 1 */
    protected boolean includeAddressOne = false;

    /** whether to include the address line 2 */
    protected boolean includeAddressTwo = false;

    /** whether to include the zip code */
    protected boolean includeZipCode = false;

    protected boolean includeFullAddress = false;

    /** whether to include the error messages */
    protected boolean includeErrorMessages = false;

    /** array for the different sales includes */
    protected ArrayList<SalesOrderIncludes> salesOrderIncludeList;

    /** list of order history columns to include */
    protected ArrayList<SalesOrderIncludes> orderColumnList;

    /** whether to exclude credit orders */
    protected boolean excludeCreditOrders;

    /** whether to exclude RF orders */
    protected boolean excludeRFOrders;

    /** shared order status collector for sales and history */
    protected ArrayList<String> excludedOrderStatus;

    /** the array list for the different print status to be excluded */
    protected ArrayList<String> excludedPrintStatus;

    /** the array list for the different print status to be included */
    protected ArrayList<String> includedPrintStatus;

    /** the order history to return */
    protected ArrayList<OrderHistory> orderHistoryList;

    /**
     * Enums for the different sales product include types
     */
    public static enum SalesProductIncludes {
        ProductDescription, OrderQuantity, ShipQuantity;
    }

    /**
     * Boolean value to lets us know if product description is required
     */
    protected boolean includeProductDescription = false;

    /**
     * boolean value to let us know if order quantity is required
     */
    protected boolean includeOrderQty = false;

    /**
     * boolean value to let us know if ship quantity is required
     */
    protected boolean includeShipQty = false;

    /**
     * array to hold the different SalesProductIncludes enums that were added
     */
    protected ArrayList<SalesProductIncludes> salesProductIncludeList;
}
