package com.intuit.dms.framework.unitools.edynarray;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Holds a delimited value split into attributes by AM, with each attribute kept as an
 * EDynArrayNode that handles the VM and SVM levels. Attribute n lives at am_list index n. Index 0
 * is a placeholder that is never read as data, so attribute numbers need no offset. Positions are
 * 1-based throughout. A position of 0 usually means the whole enclosing level. A negative position
 * makes set and insert append, while get, toString and equals treat negative or missing positions
 * as the empty value.
 */
public class EDynArray implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Single-character String forms of the char marks below, for use in concatenation. AT_AM is
     * the same String object as AT_FM.
     */
    public static final String AT_IM    = new String(new char[] {255});
    public static final String AT_FM    = new String(new char[] {254});
    public static final String AT_AM    = AT_FM;
    public static final String AT_VM    = new String(new char[] {253});
    public static final String AT_SVM   = new String(new char[] {252});
    public static final String AT_SSVM  = new String(new char[] {251});
    public static final String AT_SSSVM = new String(new char[] {250});
    
    public static final char IM    = 255;
    public static final char FM    = 254;
    public static final char AM    = 254;
    public static final char VM    = 253;
    public static final char SVM   = 252;
    public static final char SSVM  = 251;
    public static final char SSSVM = 250;

    
    //--------------------------------------------------
    // Implementation Variables.
    //--------------------------------------------------
    
    private ArrayList<Object> am_list;

    //--------------------------------------------------
    // Public Constructors.
    //--------------------------------------------------

    /**
     * Creates an empty dynamic field / dynamic array.
     */
    public EDynArray() {
        clearValue();
    }
    
    /**
     * Create a new dynamic array.  This is a convenience constructor for EDynArray(value.toString()).
     */
    public EDynArray(Object value) { this(value.toString()); }
    
    /**
     * Creates a new dynamic array with the value contained in 'data'.
     * 
     * @param data The char[] value for this EDynArray
     */
    public EDynArray(char[] data) {
        setValue(data);
    }
    
    /**
     * Copy constructor.
     */
    public EDynArray(EDynArray data) {
        // The copy is made by printing and re-parsing, so it shares no nodes with data, and later
        // changes to either side stay separate.
        setValue(data.toString());
    }
    
    /**
     * Create a new dynamic array by the attributes in 'attr'.
     * Uses the existing logic of:
     *   if(value.hasNext) value += AT_FM
     *   value += nextValue;
     *
     */
    public EDynArray(String[] attributes) {
        setValue(attributes);
    }
    
    /**
     * Creates an EDynArray with the random access string.
     */
    public EDynArray(String data) {
        setValue(data);
    }
    
    /**
     * Creates a single-attribute EDynArray holding the given node.
     * @param data
     */
    private EDynArray(EDynArrayNode data) {
        setValue(data);
    }
    
    //--------------------------------------------------
    // Mutators
    //--------------------------------------------------

    /**
     * Assign a new value to this EDynArray.
     * 
     * @param data  The new value.
     */
    public void setValue(Object data) {
        setValue(data.toString());
    }
    
    /**
     * Assign a new value to this EDynArray.
     * 
     * @param data  The new String value.
     */
    public synchronized void 
    setValue(String data) {
        am_list = buildList(data);
    }
    
    /**
     * Assign a new value to this EDynArray from an array of AM-level values.
     *  
     * @param values Array of values to be placed into the AM-level of the EDynArray.
     */
    public synchronized void setValue(String[] values) {
        // Starts from a single empty attribute and appends each entry. An entry containing AM
        // becomes several attributes, and leading empty entries are absorbed as described at
        // dcount().
        setValue("");
        for(String value : values) {
            append(value);
        }
    }    
    
    /**
     * Assign a new value to this EDynArray.
     * 
     * @param data  The new char[] value.
     */
    public synchronized void setValue(char[] data) {
        am_list = buildList(data);
    }

    /**
     * Assign a new value to this EDynArray.
     * The source will have all of it's data cloned.
     * 
     * @param data  Another EDynArray
     */
    public synchronized void setValue(EDynArray data) {
        setValue(data.toString());
    }
    
    /**
     * Assign a new value to this EDynArray, holding the given node as its only attribute.
     * 
     * @param data  The node placed at AM = 1.
     */
    private synchronized void setValue(EDynArrayNode data) {
        // Stores the node itself, not a copy. The callers shown pass a node nobody else holds: a
        // freshly built one from get, or one just taken out of the list by remove.
        am_list = new ArrayList<Object>();
        am_list.add("");
        am_list.add(data);
    }

    /**
     * Removes all attribute, value, and sub-value marks from the 
     * EDynArray, leaving only the possible value at AM = 0.
     * The EDynArray value becomes the empty string.
     *
     */
    public synchronized void clearValue() {
        // After this the list holds only the placeholder. Readers treat attribute 1 as missing,
        // and the value prints as "".
        am_list = new ArrayList<Object>();
        am_list.add("");
    }

    /**
     * Fast length method.   Not a substitute for finding all delimiters (ssvm, vm, am),
     * but better for finding a large number of characters including storage.  Factors in
     * extra AM, VM, SVM, etc.
     */
    public synchronized int length() {        
        int dcount = dcount();
        // One AM separator between each pair of attributes, plus the characters of each attribute.
        // For "ab" AM "c" this is 1 + 2 + 1 = 4, the same as toString().length(). getCharsInternal
        // sizes its buffer with this value, so the two must agree.
        int length = Math.max(0, dcount - 1);
        for(int am = 1; am <= dcount; am++) {
            length += ((EDynArrayNode)am_list.get(am)).length;
        }
        return length;
    }

    
    //--------------------------------------------------
    // Equals Comparison
    //--------------------------------------------------

    /**
     * Test the underlying attribute values in this EDynArray for equality 
     * with the given String or EDynArray.  
     * 
     * @param value The value to be compared to each attribute of this EDynArray.
     * @return true if the value matches exactly.
     */
    public boolean equals(Object value) {
        if(this == value) return true;
        if(value instanceof String) {
            return equalsString((String)value);
        }
        else if(value instanceof EDynArray) {
            return equalsEDynArray((EDynArray)value);
        }
        else {
            return false;
        }
    }

    /**
     * Built from the same attributes that equalsEDynArray compares, so equal arrays hash alike.
     */
    public synchronized int hashCode() {
        int hash = 1;
        int dcount = dcount();
        for(int am = 1; am <= dcount; am++) {
            hash = 31 * hash + toString(am).hashCode();
        }
        return hash;
    }
    
    /**
     * Test the underlying attribute values in this EDynArray for equality 
     * with the given String.  
     * 
     * @param value The value to be compared to each attribute of this EDynArray.
     * @return true if the value matches exactly.
     */
    public synchronized boolean equalsString(String value) {
        int str_ptr = 0;
        int dcount = dcount();
        int length = value.length();
        
        for(int am = 1; am <= dcount; am++) {
            EDynArrayNode node = (EDynArrayNode)am_list.get(am);
            char[] data = node.data;
            // Returns early when the rest of value is shorter than this attribute, before charAt
            // could read past its end. Only the node's length counts: data may hold stale capacity.
            if(node.length + str_ptr > length) return false;
            for(int j = 0; j < node.length; j++) {
                if(data[j] != value.charAt(str_ptr++)) return false;
            }
            if(am < dcount) {
                // Between attributes, value must hold exactly one AM. The length check keeps
                // charAt in range.
                if(str_ptr == length || value.charAt(str_ptr++) != AM) return false;
            }
        }
        // Leftover characters mean value is longer, so "a" AM "b" does not equal "a" AM "b" AM.
        if(str_ptr == length) {
            return true;
        }
        return false;
    }
    
    /**
     * Test the underlying attribute values in this EDynArray for equality 
     * with the given EDynArray.  
     * 
     * @param value The value to be compared to each attribute of this EDynArray.
     * @return true if the value matches exactly.
     */
    public synchronized boolean equalsEDynArray(EDynArray value) {
        
        int dcount = dcount();
        // Attribute counts must match first. An empty array and one holding a single empty
        // attribute both count 0 and compare equal.
        if(dcount != value.dcount()) return false;
        for(int am = 1; am <= dcount; am++) {
            EDynArrayNode node1 = (EDynArrayNode)am_list.get(am);
            EDynArrayNode node2 = (EDynArrayNode)value.am_list.get(am);
            if(node1.length != node2.length) return false;
            char[] data1 = node1.data;
            char[] data2 = node2.data;
            for(int j = 0; j < node1.length; j++) {
                if(data1[j] != data2[j]) {
                    return false;
                }
            }
        }
        
        return true;
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, int value) {
        return equals(am, Integer.toString(value));
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, long value) {
        return equals(am, Long.toString(value));
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, double value) {
        // The double goes through doubleFormatter, so equals(am, 2.0) matches a stored "2" but not
        // a stored "2.0".
        return equals(am, doubleFormatter.get().format(value));
    } 
    
    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    @Deprecated
    public boolean equals(int am, float value) {
        return equals(am, doubleFormatter.get().format(value));
    } 

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, Object value) {
        return equals(am, value.toString());
    }
    
    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public synchronized boolean equals(int am, String value) {
        // Positions of 0 or below, or past the end, match only the empty string.
        if(am > 0 && am < am_list.size()) {
            EDynArrayNode node = (EDynArrayNode)am_list.get(am);
            if(node.length != value.length()) return false;
            char[] data = node.data;
            for(int j = 0; j < node.length; j++) {
                if(data[j] != value.charAt(j)) {
                    return false;
                }
            }
            return true;
        }
        else {
            return value.equals("");
        }
    }
    
    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public synchronized boolean equals(int am, EDynArray value) {
        
        int dcount = value.dcount();
        // A value with more than one attribute can never equal a single attribute. An empty value
        // equals an empty attribute or a position past the end.
        if(dcount > 1) return false;
        
        if(am > 0 && am < am_list.size()) {
            EDynArrayNode node1 = (EDynArrayNode)am_list.get(am);
            if(dcount == 0) return node1.length == 0;
            
            // The single attribute of 'value' is always at AM = 1.
            EDynArrayNode node2 = (EDynArrayNode)value.am_list.get(1);
            if(node1.length != node2.length) return false;
            
            char[] data1 = node1.data;
            char[] data2 = node2.data;
            for(int j = 0; j < node1.length; j++) {
                if(data1[j] != data2[j]) {
                    return false;
                }
            }
            return true;
        }
        else {
            return dcount == 0;
        }
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, int vm, int value) {
        return equals(am, vm, Integer.toString(value));
    }
    
    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, int vm, long value) {
        return equals(am, vm, Long.toString(value));
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, int vm, double value) {
        return equals(am, vm, doubleFormatter.get().format(value));
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    @Deprecated
    public boolean equals(int am, int vm, float value) {
        return equals(am, vm, doubleFormatter.get().format(value));
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, int vm, Object value) {
        return equals(am, vm, value.toString());
    }
    
    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public synchronized boolean equals(int am, int vm, String value) {
        if(vm < 0) {
            return value.equals("");
        }
        else if(vm == 0) {
            return equals(am, value);
        }
        else if(am > 0 && am < am_list.size()) {
            return ((EDynArrayNode)am_list.get(am)).equals(vm, value);
        }
        else {
            return value.equals("");
        }
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public synchronized boolean equals(int am, int vm, EDynArray value) {
        return equals(am, vm, value.toString());
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, int vm, int svm, int value) {
        return equals(am, vm, svm, Integer.toString(value));
    }
    
    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, int vm, int svm, long value) {
        return equals(am, vm, svm, Long.toString(value));
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, int vm, int svm, double value) {
        return equals(am, vm, svm, doubleFormatter.get().format(value));
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    @Deprecated
    public boolean equals(int am, int vm, int svm, float value) {
        return equals(am, vm, svm, doubleFormatter.get().format(value));
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, int vm, int svm, Object value) {
        return equals(am, vm, svm, value.toString());
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public synchronized boolean equals(int am, int vm, int svm, String value) {
        if(svm < 0) {
            return value.equals("");
        }
        else if(svm == 0) {
            return equals(am, vm, value);
        }
        else if(am > 0 && am < am_list.size()) {
            return ((EDynArrayNode)am_list.get(am)).equals(vm, svm, value);
        }
        else {
            return value.equals("");
        }
    }

    /**
     * Equals comparison of an specific attribute level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(int am, int vm, int svm, EDynArray value) {
        return equals(am, vm, svm, value.toString());
    }
    
    /**
     * Equals comparison of a particular FieldKey designated level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(FieldKey key, int value) {
        return equals(key, Integer.toString(value));
    }
    
    /**
     * Equals comparison of a particular FieldKey designated level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(FieldKey key, long value) {
        return equals(key, Long.toString(value));
    }
    
    /**
     * Equals comparison of a particular FieldKey designated level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(FieldKey key, double value) {
        return equals(key, doubleFormatter.get().format(value));
    }

    /**
     * Equals comparison of a particular FieldKey designated level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    @Deprecated
    public boolean equals(FieldKey key, float value) {
        return equals(key, doubleFormatter.get().format(value));
    }

    /**
     * Equals comparison of a particular FieldKey designated level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(FieldKey key, Object value) {
        return equals(key, value.toString());
    }
    
    /**
     * Equals comparison of a particular FieldKey designated level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(FieldKey key, String value) {
        if(key.svm_pos > 0) {
            return equals(key.am_pos, key.vm_pos, key.svm_pos, value);
            
        }
        else if(key.vm_pos > 0) {
            return equals(key.am_pos, key.vm_pos, value);
        }
        else {
            // With all three positions at 0 this compares against attribute 0, which matches only
            // the empty string, not the whole array.
            return equals(key.am_pos, value);
        }
    }
    
    /**
     * Equals comparison of a particular FieldKey designated level to <i>value</i>.
     * Equality in this context is in exact equality to the underlying character values.
     */
    public boolean equals(FieldKey key, EDynArray value) {
        if(key.svm_pos > 0) {
            return equals(key.am_pos, key.vm_pos, key.svm_pos, value);
            
        }
        else if(key.vm_pos > 0) {
            return equals(key.am_pos, key.vm_pos, value);
        }
        else {
            return equals(key.am_pos, value);
        }
    }
    
    //--------------------------------------------------
    // Conversion
    //--------------------------------------------------
    
    //--[ toString ]--------------------------------
  

    /**
     * Returns the number of attributes (using am-marks as delimiters) in this EDynArray.
     * 
     * @return The number of attributes in this EDynArray.
     */
    public synchronized int dcount() {

        int count = am_list.size() - 1;

        // A single empty attribute counts as zero attributes, so an empty array and one parsed
        // from "" both report 0. As a result, set(dcount() + 1, ...) on such an array writes
        // attribute 1 instead of adding attribute 2, and that is what append does. Leading empty
        // strings passed to setValue(String[]) therefore all land on attribute 1: {"", "x"} gives
        // "x".
        if(count == 1) {
            EDynArrayNode node = getNode(count);
            if(node.length < 1) {count--;}
        }

        return count;
    }

    /**
     * Find the dcount() of the particular attribute.
     * This is a convenience method that is equivalent to get(am).dcount();
     */
    public synchronized int dcount(int am) {
        // Past the last attribute the count is 0.
        EDynArrayNode node = getNode(am);
        if(node == null) return 0;
        
        return node.dcount();
    }
    
    /**
     * Find the dcount() of the particular attribute.
     * This is a convenience method that is equivalent to get(am, vm).dcount();
     */
    public synchronized int dcount(int am, int vm) {
        EDynArrayNode node = getNode(am);
        if(node == null) return 0;
        
        return node.dcount(vm);
    }

    /**
     * Find the dcount() of the particular attribute.
     * This is a convenience method that is equivalent to get(am, vm, svm).dcount();
     */
    public synchronized int dcount(int am, int vm, int svm) {
        EDynArrayNode node = getNode(am);
        if(node == null) return 0;
        
        return node.dcount(vm, svm);
    }    
    
    /**
     * Get the count of delimited fields at the level of the dynamic array designated by <i>key</i>.
     * This is a more elegant alternative to :
     * 
     * if(key.svm() > 0)      return get(key.am(), key.vm(), key.svm()).dcount();
     * else if(key.vm() > 0)  return get(key.am(), key.vm()).dcount();
     * else                   return get(key.am()).dcount();
     */
    public int dcount(FieldKey key) {
        // An am_pos of 0 counts the attributes of the whole array.
        if(key.svm_pos > 0)      return dcount(key.am_pos, key.vm_pos, key.svm_pos);
        else if(key.vm_pos > 0)  return dcount(key.am_pos, key.vm_pos);
        else if(key.am_pos > 0)  return dcount(key.am_pos);
        else                     return dcount();
    }
    
    /**
     * Returns the raw value of the whole array, with attributes separated by AM.
     * 
     * @return The String value of this EDynArray.
     */
    public synchronized String toString() {
        // Built from the list size, not dcount(), so empty attributes at the end are kept: "a" AM
        // prints back with its trailing AM.
        int length = am_list.size();
        if(length < 1) {
            return "";
        }
        else if(length == 1) {
            return toString(1);
        }
        else {
            StringBuffer buffer = new StringBuffer(toString(1));
            for(int j = 2; j < length; j++) {
                buffer.append(AM).append(toString(j));
            }
            return buffer.toString();
        }
    }


    /**
     * Returns the raw value for the attribute, including marks.
     * @param value The char[] value for the indexed attribute.
     */
    public synchronized String toString(int am) {
        // A negative am gives "", 0 gives the whole array with marks, and a position past the end
        // gives "".
        if(am < 0) {
            return "";
        }
        else if(am == 0) {
            return toString();
        }
        else {
            EDynArrayNode node = getNode(am);
            if(node == null) {
                return "";
            }
            return node.toString();
        }
    }

    /**
     * Returns the raw value for the attribute, including marks.
     * @param value The char[] value for the indexed vm.
     */
    public synchronized String toString(int am, int vm) {
        // A vm of 0 returns the whole attribute with its marks.
        if(vm < 0) {
            return "";
        }
        else if(vm == 0) {
            return toString(am);
        }
        else {
            EDynArrayNode node = getNode(am); 
            if(node == null) {
                return "";
            }
            return node.toString(vm);
        }
    }
    
    /**
     * Returns the raw value for the attribute, including marks.
     * 
     * @param value The char[] value for the indexed vm.
     */
    public synchronized String toString(int am, int vm, int svm) {
        if(svm < 0) {
            return "";
        }
        else if(svm == 0) {
            return toString(am, vm);
        }
        else {
            EDynArrayNode node = getNode(am); 
            if(node == null) {
                return "";
            }
            return node.toString(vm, svm);
        }
    }
    
    public String toString(FieldKey key) {
        // An am_pos of 0 returns the whole array through toString(0).
        if(key.svm_pos > 0) {
            return toString(key.am_pos, key.vm_pos, key.svm_pos);
        }
        else if(key.vm_pos > 0) {
            return toString(key.am_pos, key.vm_pos);
        }
        else {
            return toString(key.am_pos);
        }        
    }
    

    /**
     * Converts an EDynArray to a String array.  If no markers are provided, then the assumption is 
     * that the end-user wants the AM-level of this array.  If AM or VM values are provided, then
     * the String array returned will be the AM or VM based on the array delimiter.
     * 
     * @param markers A vararg of marker values.
     * @return A String[] representation of the EDynArray at the marker level, or array-marker-level if no
     *          marker is provided.
     * @throws UnsupportedOperationException  If more than two markers are provided.
     */
    public synchronized String[] toStringArray(int... markers) {
        switch(markers.length) {
        case 0:
            {
                // One entry per attribute. An empty array gives a zero-length array.
                int ct = dcount();
                String[] array = new String[ct];
                for(int j = 0; j < ct; j++) {
                    array[j] = toString(j+1);
                }
                return array;
            }
        case 1:
            {
                int am = markers[0];
                int ct = dcount(am);
                String[] array = new String[ct];
                for(int j = 0; j < ct; j++) {
                    array[j] = toString(am, j+1);
                }
                return array;                
            }
        case 2:
            {
                int am = markers[0];
                int vm = markers[1];
                int ct = dcount(am, vm);
                String[] array = new String[ct];
                for(int j = 0; j < ct; j++) {
                    array[j] = toString(am, vm, j+1);
                }
                return array;
            }
        default:
            throw new UnsupportedOperationException("toStringArray does no support markers lower than value-mark.");
        }
    }

    /**
     * Converts the level designated by the FieldKey to a String array.
     */
    public String[] toStringArray(FieldKey key) {
        if(key.svm_pos > 0) {
            return toStringArray(key.am_pos, key.vm_pos, key.svm_pos);
        }
        else if(key.vm_pos > 0) {
            return toStringArray(key.am_pos, key.vm_pos);
        }
        else {
            return toStringArray(key.am_pos);            
        }
    }

    
    //--------------------------------------------------
    // Get
    //--------------------------------------------------
    
    /**
     * Convenience method for *not* modifying the source.
     */
    public synchronized Object clone() {
        // Same string round-trip as the copy constructor.
        return new EDynArray(this);
    }
    
    /**
     * Get a copy of this array.
     */
    public synchronized EDynArray get() {
        return new EDynArray(this);
    }
    
    
    /**
     * Get the EDynArray at the attribute level.
     * <i>Note:</i> The resulting EDynArray uses a deepCopy constructor, so it is a duplicate.
     * 
     * @param am The attribute mark (delimiter) to locate.
     * @return A new EDynArray instance at the marked level.
     */
    public synchronized EDynArray get(int am) {
        if(am < 0) {
            return new EDynArray();
        }
        else if(am == 0) {
            return get();
        }
        else {
            EDynArrayNode node = getNode(am);
            if(node == null) {
                return new EDynArray();
            }
            // The returned array wraps a new node constructed from the stored one, not the stored
            // node itself.
            return new EDynArray(new EDynArrayNode(node));
        }
    }
    
    
    /**
     * Get the EDynArray at the value level.
     * 
     * @param am The attribute mark (delimiter) to locate.
     * @param vm The value mark (delimiter) to locate.
     * @return A new EDynArray instance at the marked level.
     */
    public synchronized EDynArray get(int am, int vm) {
        if(vm < 0) {
            return new EDynArray();
        }
        else if(vm == 0) {
            return get(am);
        }
        else {
            EDynArrayNode node = getNode(am);
            if(node == null) {
                return new EDynArray();
            }
            return new EDynArray(node.get(vm));
        }
    }

    
    /**
     * Get the EDynArray at the sub-value level.
     * 
     * @param am The attribute mark (delimiter) to locate.
     * @param vm The value mark (delimiter) to locate.
     * @param svm The sub-value mark (delimiter) to locate.
     * @return A new EDynArray instance at the marked level.
     */
    public synchronized EDynArray get(int am, int vm, int svm) {
        if(svm < 0) {
            return new EDynArray();
        }
        else if(svm == 0) {
            return get(am, vm);
        }
        else {
            EDynArrayNode node = getNode(am);
            if(node == null) {
                return new EDynArray();
            }
            return new EDynArray(node.get(vm, svm));
        }
    }

    /**
     * Get the EDynArray at the level designated by FieldKey.
     * 
     * @param key The key marking the desired level to locate.
     * @return A new EDynArray instance at the marked level.
     */
    public synchronized EDynArray get(FieldKey key) {
        if(key.svm_pos > 0)      return get(key.am_pos, key.vm_pos, key.svm_pos);
        else if(key.vm_pos > 0)  return get(key.am_pos, key.vm_pos);
        else                     return get(key.am_pos);
    }

    //
    // Conversion
    //
    
    /**
     * Convenience Convert-To method. Interpret this attribute as a boolean result.
     * Returns true only if the value is a non-zero number.
     */
    public boolean toBoolean() {
        // The whole array includes its AM marks, so any array with more than one attribute fails
        // to parse and reads as false.
        return uniBoolean(toString());
    }
    
    /**
     * Convenience Convert-To method. Interpret this attribute as a boolean result.
     * Returns true only if the value is a non-zero number.
     */
    public boolean toBoolean(int am) {
        return uniBoolean(toString(am));
    }
    

    /**
     * Convenience Convert-To method. Interpret this attribute as a boolean result.
     * Returns true only if the value is a non-zero number.
     */
    public boolean toBoolean(int am, int vm) {
        return uniBoolean(toString(am, vm));
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as a boolean result.
     * Returns true only if the value is a non-zero number.
     */
    public boolean toBoolean(int am, int vm, int svm) {
        return uniBoolean(toString(am, vm, svm));
    }
    
    /**
     * Convenience Convert-To method. Interpret the field designated by this FieldKey as a boolean result.
     * Returns true only if the value is a non-zero number.
     */
    public boolean toBoolean(FieldKey key) {
        return uniBoolean(toString(key));
    }
    
    
    /**
     * Convenience Convert-To method. Interpret this attribute as an int result.  
     * If the value is a non-numeric string, returns zero.
     */
    public int toInt() {
        // As with toBoolean(), more than one attribute makes the text non-numeric, so this returns
        // 0.
        return uniInt(toString());
    }
    
    /**
     * Convenience Convert-To method. Interpret this attribute as an int result.  
     * If the value is a non-numeric string, returns zero.
     */
    public int toInt(int am) {
        return uniInt(toString(am));
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as an int result.  
     * If the value is a non-numeric string, returns zero.
     */
    public int toInt(int am, int vm) {
        return uniInt(toString(am, vm));
    }

    
    /**
     * Convenience Convert-To method. Interpret this attribute as an int result.  
     * If the value is a non-numeric string, returns zero.
     */
    public int toInt(int am, int vm, int svm) {
        return uniInt(toString(am, vm, svm));
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as an int result.  
     * If the value is a non-numeric string, returns zero.
     */
    public int toInt(FieldKey key) {
        return uniInt(toString(key));
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as a long result.
     * If the value is a non-numeric string, returns zero.
     */
    public long toLong() {
        return uniLong(toString());
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as a long result.
     * If the value is a non-numeric string, returns zero.
     */
    public long toLong(int am) {
        return uniLong(toString(am));
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as a long result.
     * If the value is a non-numeric string, returns zero.
     */
    public long toLong(int am, int vm) {
        return uniLong(toString(am, vm));
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as a long result.
     * If the value is a non-numeric string, returns zero.
     */
    public long toLong(int am, int vm, int svm) {
        return uniLong(toString(am, vm, svm));
    }
    

    /**
     * Convenience Convert-To method. Interpret this attribute as a long result.
     * If the value is a non-numeric string, returns zero.
     */
    public long toLong(FieldKey key) {
        return uniLong(toString(key));
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as a double result.
     * If the value is a non-numeric string, returns zero.
     */
    public double toDouble() {
        return uniDouble(toString());
    }
    
    /**
     * Convenience Convert-To method. Interpret this attribute as a double result.
     * If the value is a non-numeric string, returns zero.
     */
    public double toDouble(int am) {
        return uniDouble(toString(am));
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as a double result.
     * If the value is a non-numeric string, returns zero.
     */
    public double toDouble(int am, int vm) {
        return uniDouble(toString(am, vm));
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as a double result.
     * If the value is a non-numeric string, returns zero.
     */
    public double toDouble(int am, int vm, int svm) {
        return uniDouble(toString(am, vm, svm));
    }

    /**
     * Convenience Convert-To method. Interpret this attribute as a double result.
     * If the value is a non-numeric string, returns zero.
     */
    public double toDouble(FieldKey key) {
        return uniDouble(toString(key));
    }

    //--------------------------------------------------
    // Set 
    //
    // Set is to "change" and "insert" as the EDynArray.setValue(...)
    // is to cpy_value.  In other words, set an attribute cannot be a 
    // direct case of insert.
    //--------------------------------------------------
    
    
    /**
     * Set the value at the given attribute level.
     * If the value contains marks greater than the AM level, this value 
     * will <i>overwrite</i> the previous value including the lower-level marks.
     * If the attribute references the AM-level after the last AM, the attribute
     * will be <i>appended</i> as a new attribute.
     * 
     */
    public EDynArray set(int am, int value) {
        return set(am, Integer.toString(value));
    }

    /**
     * Set the value at the given attribute level.
     * If the value contains marks greater than the AM level, this value 
     * will <i>overwrite</i> the previous value including the lower-level marks.
     * If the attribute references the AM-level after the last AM, the attribute
     * will be <i>appended</i> as a new attribute.
     * 
     */
    public EDynArray set(int am, long value) {
        return set(am, Long.toString(value));
    }

    /**
     * Set the value at the given attribute level.
     * If the value contains marks greater than the AM level, this value 
     * will <i>overwrite</i> the previous value including the lower-level marks.
     * If the attribute references the AM-level after the last AM, the attribute
     * will be <i>appended</i> as a new attribute.
     * 
     */
    @Deprecated
    public EDynArray set(int am, float value) {
        // The float is widened to double before formatting, so 0.1f is stored as
        // "0.100000001490116119", not "0.1".
        return set(am, doubleFormatter.get().format(value));
    }
    
    /**
     * Set the value at the given attribute level.
     * If the value contains marks greater than the AM level, this value 
     * will <i>overwrite</i> the previous value including the lower-level marks.
     * If the attribute references the AM-level after the last AM, the attribute
     * will be <i>appended</i> as a new attribute.
     * 
     */
    public EDynArray set(int am, double value) {
        return set(am, doubleFormatter.get().format(value));
    }

    /**
     * Set the value at the given attribute level.
     * If the value contains marks greater than the AM level, this value 
     * will <i>overwrite</i> the previous value including the lower-level marks.
     * If the attribute references the AM-level after the last AM, the attribute
     * will be <i>appended</i> as a new attribute.
     * 
     */
    public EDynArray set(int am, boolean value) {
        // false is stored as the empty string, which toBoolean reads as false; true is stored as
        // "1".
        return set(am, value ? "1" : "");
    }
    
    /**
     * Convenience method that is equivalent to set(am, value.toString()).
     * Set the value at the given attribute level.
     * If the value contains marks greater than the AM level, this value 
     * will <i>overwrite</i> the previous value including the lower-level marks.
     * If the attribute references the AM-level after the last AM, the attribute
     * will be <i>appended</i> as a new attribute.
     */
    public EDynArray set(int am, Object value) {
        return set(am, value.toString());
    }
    
    /**
     * Set the value at the given attribute level.
     * If the value contains marks greater than the AM level, this value 
     * will <i>overwrite</i> the previous value including the lower-level marks.
     * If the attribute references the AM-level after the last AM, the attribute
     * will be <i>appended</i> as a new attribute.
     * 
     */
    public synchronized EDynArray set(int am, String value) {
        // A negative position appends after the last attribute, and 0 replaces the whole array
        // with the parsed value.
        if(am < 0) {
            set(dcount() + 1, value);
        }
        else if(am == 0) {
            setValue(value);
        }
        else {
            am_list.ensureCapacity(am + 2);
            // Past the end, empty attributes are padded from the current end up to am - 1, so the
            // new value lands at index am. With attributes a and b, set(5, "x") gives a, b, "",
            // "", x, printed as "a" AM "b" AM AM AM "x".
            if(am >= am_list.size()) {
                int length = am_list.size();
                for(int j = length; j < am; j++) {
                    am_list.add(new EDynArrayNode());
                }
                
                // An empty value is stored as one empty node without parsing.
                if(value.equals("")) {
                    am_list.add(new EDynArrayNode());
                }
                else {
                    // The value is parsed, so an AM inside it yields several attributes, all
                    // appended from index am onward. Index 0 of the parsed list is its own
                    // placeholder and is skipped.
                    ArrayList<Object> list = buildList(value);
                    length = list.size();
                    
                    // The list already has am = 0 for EDynArray instance usage, which we ignore: 
                    am_list.add(list.get(1));
                    for(int j = 2; j < length; j++) {
                        am_list.add(list.get(j));
                    }
                }
            }
            else {
                if(value.equals("")) {
                    am_list.set(am, new EDynArrayNode());
                }
                else {
                    // In range, the first parsed attribute replaces attribute am and any further
                    // ones are inserted after it, pushing later attributes down. With a, b, c,
                    // set(2, "x" AM "y") gives a, x, y, c, so only b is overwritten.
                    ArrayList<Object> list = buildList(value);
                    int length = list.size();
                    
                    am_list.set(am, list.get(1));
                    for(int j = 2; j < length; j++) {
                        am++;
                        am_list.ensureCapacity(am+1);
                        am_list.add(am, list.get(j));
                    }
                }
            }
        }

        return this;
    }
    
    /**
     * Set the value at the given value-mark level.  The attribute should exist before
     * setting a value at a lower index of VM.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(int am, int vm, int value) {
        return set(am, vm, Integer.toString(value));
    }
    
    /**
     * Set the value at the given value-mark level.  The attribute should exist before
     * setting a value at a lower index of VM.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(int am, int vm, long value) {
        return set(am, vm, Long.toString(value));
    }
    
    /**
     * Set the value at the given value-mark level.  The attribute should exist before
     * setting a value at a lower index of VM.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    @Deprecated
    public EDynArray set(int am, int vm, float value) {
        // Unlike the other float overloads, this one uses Float.toString, so 2.0f is stored as
        // "2.0" here but as "2" through set(am, 2.0f).
        return set(am, vm, Float.toString(value));
    }

    /**
     * Set the value at the given value-mark level.  The attribute should exist before
     * setting a value at a lower index of VM.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(int am, int vm, double value) {
        return set(am, vm, doubleFormatter.get().format(value));
    }

    /**
     * Set the value at the given value-mark level.  The attribute should exist before
     * setting a value at a lower index of VM.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(int am, int vm, boolean value) {
        return set(am, vm, value ? "1" : "");
    }

    /**
     * Set the value at the given value-mark level.  The attribute should exist before
     * setting a value at a lower index of VM.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(int am, int vm, Object value) {
        return set(am, vm, value.toString());
    }

    /**
     * Set the value at the given value-mark level.  The attribute should exist before
     * setting a value at a lower index of VM.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public synchronized EDynArray set(int am, int vm, String value) {
        if(am < 0) am = dcount() + 1; // a negative attribute appends one
        // A negative vm appends a new value after the last one of attribute am, and 0 sets the
        // whole attribute.
        if(vm < 0) {
            set(am, dcount(am) + 1, value);
        }
        else if(vm == 0) {
            set(am, value);
        }
        else {
            // Creates the attribute, padding with empty ones if needed, so the node exists before
            // the value-level set.
            if(am >= am_list.size()) {
                set(am, "");
            }
            ((EDynArrayNode)am_list.get(am)).set(vm, value);
        }
        
        return this;
    }    

    
    /**
     * Set the value at the given sub-value-mark level.  The sub-attribute should exist before
     * setting a value at a lower index of sub-VM, but intervening indexed sub-attributes 
     * will be created on-demand.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value mark level.
     * @param svm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(int am, int vm, int svm, int value) {
        return set(am, vm, svm, Integer.toString(value));
    }

    /**
     * Set the value at the given sub-value-mark level.  The sub-attribute should exist before
     * setting a value at a lower index of sub-VM, but intervening indexed sub-attributes 
     * will be created on-demand.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value mark level.
     * @param svm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(int am, int vm, int svm, long value) {
        return set(am, vm, svm, Long.toString(value));
    }

    /**
     * Set the value at the given sub-value-mark level.  The sub-attribute should exist before
     * setting a value at a lower index of sub-VM, but intervening indexed sub-attributes 
     * will be created on-demand.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value mark level.
     * @param svm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    @Deprecated
    public EDynArray set(int am, int vm, int svm, float value) {
        // Uses Float.toString like the value-level float overload, so 2.0f is stored as "2.0".
        return set(am, vm, svm, Float.toString(value));
    }

    /**
     * Set the value at the given sub-value-mark level.  The sub-attribute should exist before
     * setting a value at a lower index of sub-VM, but intervening indexed sub-attributes 
     * will be created on-demand.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value mark level.
     * @param svm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(int am, int vm, int svm, double value) {
        return set(am, vm, svm, doubleFormatter.get().format(value));
    }

    /**
     * Set the value at the given sub-value-mark level.  The sub-attribute should exist before
     * setting a value at a lower index of sub-VM, but intervening indexed sub-attributes 
     * will be created on-demand.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value mark level.
     * @param svm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(int am, int vm, int svm, boolean value) {
        return set(am, vm, svm, value ? "1" : "");
    }

    /**
     * Set the value at the given sub-value-mark level.  The sub-attribute should exist before
     * setting a value at a lower index of sub-VM, but intervening indexed sub-attributes 
     * will be created on-demand.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value mark level.
     * @param svm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(int am, int vm, int svm, Object value) {
        return set(am, vm, svm, value.toString());
    }
    
    /**
     * Set the value at the given sub-value-mark level.  The sub-attribute should exist before
     * setting a value at a lower index of sub-VM, but intervening indexed sub-attributes 
     * will be created on-demand.
     * 
     * @param am The attribute level (the VM is a sub-attribute mark, after all)
     * @param vm The value mark level.
     * @param svm The value level.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public synchronized EDynArray set(int am, int vm, int svm, String value) {
        if(am < 0) am = dcount() + 1; // a negative attribute appends one
        // A negative svm appends a sub-value after the last one of (am, vm), and 0 sets the whole
        // value.
        if(svm < 0) {
            set(am, vm, dcount(am, vm) + 1, value);
        }
        else if(svm == 0) {
            set(am, vm, value);
        }
        else {
            // Same attribute creation step as the value-level set.
            if(am >= am_list.size()) {
                set(am, "");
            }
            ((EDynArrayNode)am_list.get(am)).set(vm, svm, value);
        }
        
        return this;
    }
    
    /**
     * Set the value at the given FieldKey marker point. The attribute should exist before
     * setting a value at a lower index of VM, but intervening indexed value-level attributes 
     * will be created on-demand.  If the attribute mark of the FieldKey is negative, then the method
     * call is equivalent to append(value)
     * 
     * @param key The marker point to place the value at.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(FieldKey key, int value) {
        return set(key, Integer.toString(value));
    }
    
    /**
     * Set the value at the given FieldKey marker point. The attribute should exist before
     * setting a value at a lower index of VM, but intervening indexed value-level attributes 
     * will be created on-demand.  If the attribute mark of the FieldKey is negative, then the method
     * call is equivalent to append(value)
     * 
     * @param key The marker point to place the value at.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(FieldKey key, long value) {
        return set(key, Long.toString(value));
    }
    
    /**
     * Set the value at the given FieldKey marker point. The attribute should exist before
     * setting a value at a lower index of VM, but intervening indexed value-level attributes 
     * will be created on-demand.  If the attribute mark of the FieldKey is negative, then the method
     * call is equivalent to append(value)
     * 
     * @param key The marker point to place the value at.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(FieldKey key, double value) {
        return set(key, doubleFormatter.get().format(value));
    }

    /**
     * Set the value at the given FieldKey marker point. The attribute should exist before
     * setting a value at a lower index of VM, but intervening indexed value-level attributes 
     * will be created on-demand.  If the attribute mark of the FieldKey is negative, then the method
     * call is equivalent to append(value)
     * 
     * @param key The marker point to place the value at.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    @Deprecated
    public EDynArray set(FieldKey key, float value) {
        return set(key, doubleFormatter.get().format(value));
    }

    /**
     * Set the value at the given FieldKey marker point. The attribute should exist before
     * setting a value at a lower index of VM, but intervening indexed value-level attributes 
     * will be created on-demand.  If the attribute mark of the FieldKey is negative, then the method
     * call is equivalent to append(value)
     * 
     * @param key The marker point to place the value at.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(FieldKey key, boolean value) {
        return set(key, value ? "1" : "");
    }

    /**
     * Set the value at the given FieldKey marker point. The attribute should exist before
     * setting a value at a lower index of VM, but intervening indexed value-level attributes 
     * will be created on-demand.  If the attribute mark of the FieldKey is negative, then the method
     * call is equivalent to append(value)
     * 
     * @param key The marker point to place the value at.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(FieldKey key, Object value) {
        return set(key, value.toString());
    }

    /**
     * Set the value at the given FieldKey marker point. The attribute should exist before
     * setting a value at a lower index of VM, but intervening indexed value-level attributes 
     * will be created on-demand.  If the attribute mark of the FieldKey is negative, then the method
     * call is equivalent to append(value)
     * 
     * @param key The marker point to place the value at.
     * @param value The raw value to be placed.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray set(FieldKey key, String value) {
        if(key.svm_pos > 0)       return set(key.am_pos, key.vm_pos, key.svm_pos, value);
        else if(key.vm_pos > 0)   return set(key.am_pos, key.vm_pos, value);
        else                      return set(key.am_pos,                value);
    }

     
    //--------------------------------------------------
    // Insert
    //--------------------------------------------------

    /**
     * Insert a value at the given attribute index.
     */
    public EDynArray insert(int am, int value) {
        return insert(am, Integer.toString(value));
    }

    /**
     * Insert a value at the given attribute index.
     */
    public EDynArray insert(int am, long value) {
        return insert(am, Long.toString(value));
    }

    /**
     * Insert a value at the given attribute index.
     */
    public EDynArray insert(int am, double value) {
        return insert(am, doubleFormatter.get().format(value));
    }

    /**
     * Insert a value at the given attribute index.
     */
    @Deprecated
    public EDynArray insert(int am, float value) {
        return insert(am, doubleFormatter.get().format(value));
    }        
    
    /**
     * Insert a new value at the attribute index.  If the attribute is beyond the current
     * upper-bound of the array, this call is equivalent to a set().  If the value
     * place at the attribute position is a non-null EDynArray, all marks are preserved
     * and the attribute count will increase.
     * 
     * @param am  The position to place the new value.
     * @param value The value to be inserted at this location.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray insert(int am, Object value) {
        return insert(am, value.toString());
    }

    /**
     * Insert a new value at the attribute index.  If the attribute is beyond the current
     * upper-bound of the array, this call is equivalent to a set().  If the value
     * place at the attribute position is a non-null EDynArray, all marks are preserved
     * and the attribute count will increase.
     * 
     * @param am  The position to place the new value.
     * @param value The value to be inserted at this location.
     * 
     * @return A reference to this EDynArray.
     */
    public synchronized EDynArray insert(int am, String value) {
        // Unlike set, position 0 is treated as 1 here, so insert(0, v) inserts before the first
        // attribute instead of replacing the array.
        if(am < 0)       return set(dcount() + 1, value);
        else if(am == 0) am = 1;
        
        // Past the end there is nothing to shift, so this is a plain set, with the same padding.
        if(am >= am_list.size()) {
            set(am, value);
        }
        else if(value.equals("")) {
            // An empty value inserts one empty attribute and shifts the rest down by one.
            am_list.add(am, new EDynArrayNode());
        }
        else {
            ArrayList<Object> list = buildList(value);
            
            int length = list.size();
            // Every parsed attribute is inserted in order starting at am, and the parsed
            // placeholder at index 0 is skipped. With a, b, insert(2, "x" AM "y") gives a, x, y,
            // b.
            for(int j = 1; j < length; j++) {
                am_list.add(am++, list.get(j));
            }
        }
        
        return this;
    }


    /**
     * Insert a value at the given value index.
     */
    public EDynArray insert(int am, int vm, int value) {
        return insert(am, vm, Integer.toString(value));
    }

    /**
     * Insert a value at the given value index.
     */
    public EDynArray insert(int am, int vm, long value) {
        return insert(am, vm, Long.toString(value));
    }

    /**
     * Insert a value at the given value index.
     */
    public EDynArray insert(int am, int vm, double value) {
        return insert(am, vm, doubleFormatter.get().format(value));
    }

    /**
     * Insert a value at the given value index.
     */
    @Deprecated
    public EDynArray insert(int am, int vm, float value) {
        return insert(am, vm, doubleFormatter.get().format(value));
    }        

    /**
     * Insert a new value at the given attribute/value index.  If the attribute
     * is beyond the current attribute upper bound, this call is equivalent to a set() 
     * call.
     * 
     * @param am  The position to place the new value.
     * @param vm   The value position to place the this value.
     * @param value The value to be inserted at this location.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray insert(int am, int vm, Object value) {
        return insert(am, vm, value.toString());
    } 
    
    /**
     * Insert a new value at the given attribute/value index.  If the attribute
     * is beyond the current attribute upper bound, this call is equivalent to a set() 
     * call.
     * 
     * @param am  The position to place the new value.
     * @param vm   The value position to place the this value.
     * @param value The value to be inserted at this location.
     * 
     * @return A reference to this EDynArray.
     */
    public synchronized EDynArray insert(int am, int vm, String value) {
        if(am < 0) am = dcount() + 1; // a negative attribute appends one
        if(vm < 0) {
            set(am, dcount(am) + 1, value);
        }
        else if(vm == 0) {
            insert(am, value);
        }
        else {
            // Past the last attribute this falls back to set, which creates the attribute first.
            if(am >= am_list.size()) {
                set(am, vm, value);
            }
            else {
                ((EDynArrayNode)am_list.get(am)).insert(vm, value);
            }
        }
        
        return this;
    }



    /**
     * Insert a value at the given sub-value index.
     */
    public EDynArray insert(int am, int vm, int svm, int value) {
        return insert(am, vm, svm, Integer.toString(value));
    }

    /**
     * Insert a value at the given sub-value index.
     */
    public EDynArray insert(int am, int vm, int svm, long value) {
        return insert(am, vm, svm, Long.toString(value));
    }

    /**
     * Insert a value at the given sub-value index.
     */
    public EDynArray insert(int am, int vm, int svm, double value) {
        return insert(am, vm, svm, doubleFormatter.get().format(value));
    }

    /**
     * Insert a value at the given sub-value index.
     */
    @Deprecated
    public EDynArray insert(int am, int vm, int svm, float value) {
        return insert(am, vm, svm, doubleFormatter.get().format(value));
    }        

    /**
     * Insert a new value at the given attribute/value/sub-value index.  If the attribute
     * is beyond the current attribute upper bound, this call is equivalent to a set() 
     * call.
     * 
     *   EDynArray dynArray = new EDynArray("abc" + AM + "def" + AM + "123" + VM + "yes" + SVM + "no");
     *   At AM=3, VM=2, SVM=1 --> insert("maybe")
     *   
     *   The result:
     *      abc<AM>def<AM>123
     *      <VM>maybe<SVM>yes
     *      <SVM>no 
     * 
     * @param am  The attribute level.
     * @param vm   The value position to place the this value.
     * @param svm   The sub-value position to place the this value.
     * @param value The value to be inserted.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray insert(int am, int vm, int svm, Object value) {
        return insert(am, vm, svm, value.toString());
    } 
    
    /**
     * Insert a new value at the given attribute/value/sub-value index.  If the attribute
     * is beyond the current attribute upper bound, this call is equivalent to a set() 
     * call.
     * 
     *   EDynArray dynArray = new EDynArray("abc" + AM + "def" + AM + "123" + VM + "yes" + SVM + "no");
     *   At AM=3, VM=2, SVM=1 --> insert("maybe")
     *   
     *   The result:
     *      abc<AM>def<AM>123
     *      <VM>maybe<SVM>yes
     *      <SVM>no
     * 
     * @param am  The attribute level.
     * @param vm   The value position to place the this value.
     * @param svm   The sub-value position to place the this value.
     * @param value The value to be inserted at this location.
     * 
     * @return A reference to this EDynArray.
     */
    public synchronized EDynArray insert(int am, int vm, int svm, String value) {
        if(am < 0) am = dcount() + 1; // a negative attribute appends one
        if(svm < 0) {
            set(am, vm, dcount(am, vm) + 1, value);
        }
        else if(svm == 0) {
            insert(am, vm, value);
        }
        else {
            // Same fallback to set for sub-values.
            if(am >= am_list.size()) {
                set(am, vm, svm, value);
            }
            else {
                ((EDynArrayNode)am_list.get(am)).insert(vm, svm, value);
            }
        }
        
        return this;
    }
    

    
    //--------------------------------------------------
    // Append
    //--------------------------------------------------

    /**
     * Place the attribute value as the next unused attribute.
     */
    public EDynArray append(int value) {
        return append(Integer.toString(value));
    }
    
    /**
     * Place the attribute value as the next unused attribute.
     */
    public EDynArray append(long value) {
        return append(Long.toString(value));
    }
    
    /**
     * Place the attribute value as the next unused attribute.
     */
    public EDynArray append(double value) {
        return append(doubleFormatter.get().format(value));
    }

    /**
     * Place the attribute value as the next unused attribute.
     */
    @Deprecated
    public EDynArray append(float value) {
        return append(doubleFormatter.get().format(value));
    }
    
    /**
     * Place the attribute value as the next unused attribute.
     */
    public EDynArray append(Object value) {
        return append(value.toString());
    }
    
    /**
     * Place the attribute value as the next unused attribute.
     */
    public EDynArray append(String value) {
        set(dcount() + 1, value);
        return this;
    }

    /**
     * Place the value as the next unused value mark at the given attribute.
     */
    public EDynArray append(int am, int value) {
        return append(am, Integer.toString(value));
    }
    
    /**
     * Place the value as the next unused value mark at the given attribute.
     */
    public EDynArray append(int am, long value) {
        return append(am, Long.toString(value));
    }
    
    /**
     * Place the value as the next unused value mark at the given attribute.
     */
    public EDynArray append(int am, double value) {
        return append(am, doubleFormatter.get().format(value));
    }

    /**
     * Place the value as the next unused value mark at the given attribute.
     */
    @Deprecated
    public EDynArray append(int am, float value) {
        return append(am, doubleFormatter.get().format(value));
    }
    
    /**
     * Place the value as the next unused value mark at the given attribute.
     */
    public EDynArray append(int am, Object value) {
        return append(am, value.toString());
    }
    
    
    /**
     * Append the value to the end attribute index.  If the attribute does not exist,
     * the value will be set to the attribute level, otherwise value will be 
     * appended after all embedded VM.
     *
     * @param am The attribute position to append to.
     * @param value The value to append.
     * 
     * @return A reference to this EDynArray.
     */
    public EDynArray append(int am, String value) {
        set(am, dcount(am) + 1, value);
        return this;
    }    
    
    /**
     * Place the value as the next unused sub-value mark at the
     * given attribute and value marks.
     */
    public EDynArray append(int am, int vm, int value) {
        return append(am, vm, Integer.toString(value));
    }        

    /**
     * Place the value as the next unused sub-value mark at the
     * given attribute and value marks.
     */
    public EDynArray append(int am, int vm, long value) {
        return append(am, vm, Long.toString(value));
    }        

    /**
     * Place the value as the next unused sub-value mark at the
     * given attribute and value marks.
     */
    public EDynArray append(int am, int vm, double value) {
        return append(am, vm, doubleFormatter.get().format(value));
    }        

    /**
     * Place the value as the next unused sub-value mark at the
     * given attribute and value marks.
     */
    @Deprecated
    public EDynArray append(int am, int vm, float value) {
        return append(am, vm, doubleFormatter.get().format(value));
    }        

    /**
     * Place the value as the next unused sub-value mark at the
     * given attribute and value marks.
     */
    public EDynArray append(int am, int vm, Object value) {
        return append(am, vm, value.toString());
    }        
    
    /**
     * Place the value as the next unused sub-value mark at the
     * given attribute and value marks.
     * 
     * @param value The value to insert onto the end of the specified value
     */
    public EDynArray append(int am, int vm, String value) {
        set(am, vm, dcount(am, vm) + 1, value);
        return this;
    }
    
    
    //--------------------------------------------------
    // Delete
    //--------------------------------------------------

    /**
     * Delete the attribute.  Does nothing if the attribute does not exist.
     * 
     * @param am The attribute index to delete.
     */
    public synchronized void delete(int am) {
        // Later attributes move up one position. Positions of 0 or below, or past the end, are
        // ignored.
        if(am > 0 && am < am_list.size()) {
            am_list.remove(am);
        }
    }
    
    /**
     * Convenience method to delete the value at the vm marker.
     */
    public synchronized void delete(int am, int vm) {
        if(am > 0 && am < am_list.size()) {
            ((EDynArrayNode)am_list.get(am)).delete(vm);
        }        
    }
    
    /**
     * Convenience method to delete the sub-value at the svm marker.
     */
    public synchronized void delete(int am, int vm, int svm) {
        if(am > 0 && am < am_list.size()) {
            ((EDynArrayNode)am_list.get(am)).delete(vm, svm);
        }
    }
    
    /**
     * A key with every position at 0 or below deletes nothing.
     */
    public void delete(FieldKey key) {
        if(key.svm_pos > 0) {
            delete(key.am_pos, key.vm_pos, key.svm_pos);
        }
        else if(key.vm_pos > 0) {
            delete(key.am_pos, key.vm_pos);
        }
        else if(key.am_pos > 0) {
            delete(key.am_pos);
        }
    }    
    
    public synchronized EDynArray remove(int am) {
        if(am > 0 && am < am_list.size()) {
            // The removed node goes straight into the returned array. It is no longer in this
            // list, so nothing is shared.
            return new EDynArray((EDynArrayNode)am_list.remove(am));
        }
        return new EDynArray();
    }

    public synchronized EDynArray remove(int am, int vm) {
        // The value is read before it is deleted. Reading it afterwards would return the value
        // that moved into its place.
        EDynArray value = get(am, vm);
        if(am > 0 && am < am_list.size()) {
            ((EDynArrayNode)am_list.get(am)).delete(vm);
        }        
        return value;
    }
    
    public synchronized EDynArray remove(int am, int vm, int svm) {
        // Same read-then-delete order as the value-level remove.
        EDynArray value = get(am, vm, svm);
        if(am > 0 && am < am_list.size()) {
            ((EDynArrayNode)am_list.get(am)).delete(vm, svm);
        }
        return value;
    }
    
    public synchronized EDynArray remove(FieldKey key) {
        if(key.svm_pos > 0) {
            return remove(key.am_pos, key.vm_pos, key.svm_pos);
        }
        else if(key.vm_pos > 0) {
            return remove(key.am_pos, key.vm_pos);
        }
        else if(key.am_pos > 0) {
            return remove(key.am_pos);
        }
        return new EDynArray();
    }
    
    
    //--------------------------------------------------
    // Raise
    //--------------------------------------------------
    
    
    /**
     * Returns a copy with every mark raised by the given number of levels (capped at IM).
     */
    public synchronized EDynArray raise(int level) {
        // getCharsInternal builds a new array, so uniRaise, which changes its argument in place,
        // cannot alter this array's nodes.
        return new EDynArray(uniRaise(getCharsInternal(), level));
    }    

    public synchronized EDynArray raise(int am, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return new EDynArray();
        return new EDynArray(uniRaise(node.getChars(), level));
    }

    public synchronized EDynArray raise(int am, int vm, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return new EDynArray();
        return new EDynArray(uniRaise(node.getChars(vm), level));
    }

    public synchronized EDynArray raise(int am, int vm, int svm, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return new EDynArray();
        return new EDynArray(uniRaise(node.getChars(vm, svm), level));
    }

    public EDynArray raise(FieldKey key, int level) {
        if(key.svm_pos > 0)       return raise(key.am_pos, key.vm_pos, key.svm_pos, level);
        else if(key.vm_pos > 0)   return raise(key.am_pos, key.vm_pos, level);
        else if(key.am_pos > 0)   return raise(key.am_pos, level);
        else                      return raise(level);
    }
    
    
    public synchronized String raiseString(int level) {
        // The raised text comes from a freshly built array, so this instance is unchanged.
        return new String(uniRaise(getCharsInternal(), level));
    }    

    public synchronized String raiseString(int am, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return "";
        return new String(uniRaise(node.getChars(), level));
    }

    public synchronized String raiseString(int am, int vm, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return "";
        return new String(uniRaise(node.getChars(vm), level));
    }

    public synchronized String raiseString(int am, int vm, int svm, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return "";
        return new String(uniRaise(node.getChars(vm, svm), level));
    }

    public String raiseString(FieldKey key, int level) {
        if(key.svm_pos > 0)       return raiseString(key.am_pos, key.vm_pos, key.svm_pos, level);
        else if(key.vm_pos > 0)   return raiseString(key.am_pos, key.vm_pos, level);
        else if(key.am_pos > 0)   return raiseString(key.am_pos, level);
        else                      return raiseString(level);
    }
    
    //--------------------------------------------------
    // Lower
    //--------------------------------------------------
    
    public synchronized EDynArray lower(int level) {
        // As in raise(level), the characters come from a freshly built array.
        return new EDynArray(uniLower(getCharsInternal(), level));
    }    

    public synchronized EDynArray lower(int am, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return new EDynArray();
        return new EDynArray(uniLower(node.getChars(), level));
    }

    public synchronized EDynArray lower(int am, int vm, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return new EDynArray();
        return new EDynArray(uniLower(node.getChars(vm), level));
    }

    public synchronized EDynArray lower(int am, int vm, int svm, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return new EDynArray();
        return new EDynArray(uniLower(node.getChars(vm, svm), level));
    }

    public EDynArray lower(FieldKey key, int level) {
        if(key.svm_pos > 0)       return lower(key.am_pos, key.vm_pos, key.svm_pos, level);
        else if(key.vm_pos > 0)   return lower(key.am_pos, key.vm_pos, level);
        else if(key.am_pos > 0)   return lower(key.am_pos, level);
        else                      return lower(level);
    }
    
    
    public synchronized String lowerString(int level) {
        return new String(uniLower(getCharsInternal(), level));
    }    

    public synchronized String lowerString(int am, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return "";
        return new String(uniLower(node.getChars(), level));
    }

    public synchronized String lowerString(int am, int vm, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return "";
        return new String(uniLower(node.getChars(vm), level));
    }

    public synchronized String lowerString(int am, int vm, int svm, int level) {
        EDynArrayNode node = getNode(am);
        if(node == null) return "";
        return new String(uniLower(node.getChars(vm, svm), level));
    }

    public String lowerString(FieldKey key, int level) {
        if(key.svm_pos > 0)       return lowerString(key.am_pos, key.vm_pos, key.svm_pos, level);
        else if(key.vm_pos > 0)   return lowerString(key.am_pos, key.vm_pos, level);
        else if(key.am_pos > 0)   return lowerString(key.am_pos, level);
        else                      return lowerString(level);
    }
    

    //--------------------------------------------------
    // Field Key
    //--------------------------------------------------
    
    /**
     * Locate is equivalent to locate(word, key, 1, null)
     */
    public int locate(Object word, FieldKey key) {
        return locate(word, key, 1, null);
    }
    
    /**
     * Locate is equivalent to locate(word, key, start, null)
     */
    public int locate(Object word, FieldKey key, int start) {
        return locate(word, key, start, null);
    }

    /**
     * Following R83 term.   Searches for "word" in this array by following the pattern starting at a marker
     * designated by this FieldKey.
     * 
     * @word    EXACT Token representation as found in the original dynamic array on a *positive* count.
     * @key     The level as defined FIELD_KEY that an AM marker is located at.
     * @start   The first position to search.  
     * @return +index on string location, or -index on not found.
     */
    public int locate(Object word, FieldKey key, int start, String by) {
        // Only the AM and VM levels can be searched with a key, so a positive svm_pos is refused.
        if(key.svm_pos > 0) {
            throw new IllegalArgumentException("Cannot locate at the sub-sub-value level.");
        }
        if(key.vm_pos > 0) {
            return locate(word, key.am_pos, key.vm_pos, start, by);
        }
        else {
            return locate(word, key.am_pos, start, by);
        }
    }

    /**
     * Locate is equivalent to locate(word, start, null)
     */
    public int locate(Object word, int start) {
        return locate(word, start, null);
    }
    
    //--------------------------------------------------
    // Locate
    //--------------------------------------------------
    

    /**
     * Locate a word that requires an AM separator.
     * Not a valid call for dynamic arrays if valuemarks are using tokens found in the systems (am, vm, svm) character list.
     * 
     * @param word       EXACT Token representation as found in the original dynamic array on a *positive* count.
     * @param start      The index to start a search at.  Values below 1 start at 1.  The token is always AM.
     * @param by         [ NULL, AL, AR, Sorts Alphabetically Left, Number Right ]
     * 
     * @return +index on string location, or -index on not found.
     */
    public synchronized int locate(Object word, int start, String by) {
        
        // by is compared ignoring case. Anything other than AL or AR, including null, means a
        // plain exact search that returns only a positive index or -(count + 1).
        if(by == null) by = "";
        final boolean al_search = by.equalsIgnoreCase("AL");
        final boolean ar_search = by.equalsIgnoreCase("AR");
        
        final String word_str = word.toString();
        int am_count = dcount();
        
        // A start below 1 begins at 1, and a start past the last attribute returns not-found at
        // once.
        for(int am = Math.max(start, 1); am <= am_count; am++) {
            String value = toString(am);
            
            int comp = compareLocateString(word_str, value, al_search, ar_search);
            if(comp != 0) {
                // comp is +1 on an exact match and -1 where an AL or AR search stops. This gives
                // +am when found and -am for the slot where word would go.
                return am * comp;
            }
        }
        
        // Not found returns one past the last attribute, negated. With 3 attributes this is -4,
        // whatever start was.
        return -(am_count + 1);    
    }
    
    public int locate(Object word, int am, int start) {
        return locate(word, am, start, null);        
    }

    
    /**
     * Locate a word that requires an AM separator and a VM separator.
     * This call is *not* a valid call for dynamic arrays if value marks are using tokens found in the systems (am, vm, svm) character list.
     * 
     * @param am: Attribute index to find the word and search levels in.
     * @param value: EXACT Token representation as found in the original dynamic array on a *positive* count.
     * @param start: The value index to start the search at.  Values below 1 start at 1.
     * @return +index on string location, or -index on not found (end of attribute).
     */
    public synchronized int locate(Object word, int am, int start, String by) {
        
        // Fall back to AM-level locate:
        if(am < 1) return locate(word, start, by);
        
        if(by == null) by = "";
        final boolean al_search = by.equalsIgnoreCase("AL");
        final boolean ar_search = by.equalsIgnoreCase("AR");
        
        final String word_str = word.toString();
        int vm_count = dcount(am);
        
        for(int vm = Math.max(start, 1); vm <= vm_count; vm++) {
            String value = toString(am, vm);
            
            int comp = compareLocateString(word_str, value, al_search, ar_search);
            if(comp != 0) {
                return vm * comp;
            }
        }
        
        return -(vm_count + 1);
    }        
    
    public int locate(Object word, int am, int vm, int start) {
        return locate(word, am, vm, start, null);
    }

    /**
     * Locate a word that requires an AM separator, a VM separator and an SVM separator.
     * This call is *not* a valid call for dynamic arrays if value marks are using tokens found in the systems (am, vm, svm) character list.
     * 
     * @param am: Attribute index to find the word and search levels in.
     * @param value: EXACT Token representation as found in the original dynamic array on a *positive* count.
     * @param start: The sub-value index to start the search at.  Values below 1 start at 1.
     * @return +index on string location, or -index on not found (end of value).
     */
    public synchronized int locate(Object word, int am, int vm, int start, String by) {
        
        // Fall back to VM-level locate:
        if(vm < 1) return locate(word, am, start, by);
        
        if(by == null) by = "";
        final boolean al_search = by.equalsIgnoreCase("AL");
        final boolean ar_search = by.equalsIgnoreCase("AR");
        
        final String word_str = word.toString();
        int svm_count = dcount(am, vm);
        
        for(int svm = Math.max(start, 1); svm <= svm_count; svm++) {
            String value = toString(am, vm, svm);
            
            int comp = compareLocateString(word_str, value, al_search, ar_search);
            if(comp != 0) {
                return svm * comp;
            }
        }
        
        return -(svm_count + 1);
    }
    
    
    /**
     * Compare the token from the array with the word being locate:
     * @return 0 if this value does not match any, +1 exact match, -1 left or right comparison of values.
     */    
    private int compareLocateString(final String word_str, String value, boolean al_search, boolean ar_search) {
        // Empty tokens never match and never stop the search, so locating "" always returns
        // not-found.
        if(!value.equals("")) {
            // String.compareTo orders by UTF-16 code unit, so the order is case-sensitive: "B"
            // sorts before "a".
            int comp = word_str.compareTo(value);
            if(comp == 0) return 1;
            
            if(al_search) {
                // AL stops at the first token that sorts after word. For word "c" in a, b, d it
                // returns -3, the slot that keeps ascending order.
                if(comp < 0) return -1;
            }
            else if(ar_search) {
                // Tell a literal zero apart from a non-numeric value that converts to zero.
                boolean is_zero_value = false;
                
                // Only used to tell a literal zero such as "0" or "00" from text that uniLong
                // turns into 0. "0.0" does not parse as an int, so it is treated as non-numeric
                // and stops an AR search.
                try {
                    int tmp_conv = Integer.parseInt(value);
                    if(tmp_conv == 0) {
                        is_zero_value = true;
                    }
                } catch (NumberFormatException e) { }

                
                // Non-numeric and out-of-range text both convert to 0, so a non-numeric word makes
                // any positive token stop the search.
                long conv_word  = uniLong(word_str);
                long conv_token = uniLong(value);
                
                // AR stops at the first token numerically above word, or at a non-numeric token.
                // Word "5" in 1, 3, 7 returns -3. Word "05" against token "5" neither matches,
                // because the strings differ, nor stops the search, because 5 is not above 5.
                if(conv_token > conv_word || (conv_token == 0 && !is_zero_value)) {
                    // Stop at a larger number, or at a non-numeric token:
                    return -1;
                }
            }
        }
        return 0;
    }
    
    
    //
    // find a string in the dynamic array.  If it exists, return a FieldKey
    // for its position.  Otherwise return null.
    //
    public FieldKey findString(Object word) {
        return findString(word, 1);
    }

    //
    // find a string in the dynamic array.  If it exists, return a FieldKey
    // for the position of the given occurrence.  Otherwise return null.
    //
    public synchronized FieldKey findString(Object word, int occurrence) {
        
        int 
            am = 1, svm, vm, j,
            i, 
            node_len,
            am_dcount = dcount(),
            value_len,
            value_oc  = 0;
        
        char[] data;
        EDynArrayNode node;        
        String value = word.toString();
        value_len = value.length();
        
        // An empty word is never found.
        if(value_len == 0) {
            return null;
        }
        
        for(; am <= am_dcount; am++) {
            node = getNode(am);
            data = node.data;
            node_len = node.length;
            
            // The value and sub-value counters restart with each attribute, and svm restarts with
            // each VM.
            vm = 1; svm = 1;
            for(i = 0; i < node_len; i++) {
                
                // Mark characters are counted before any match test, so a word that starts with VM
                // or SVM is never found. Only VM and SVM move the counters, and lower marks are
                // treated as ordinary characters.
                if(data[i] == VM) {
                    vm++; svm = 1;
                }
                else if(data[i] == SVM) {
                    svm++;
                }
                else if(data[i] == value.charAt(0)) {
                    // Scanning resumes at the next character, so overlapping matches count
                    // separately: "aa" occurs twice in "aaa". An occurrence of 0 or less is never
                    // reached and yields null.
                    j = 1; 
                    int k = i + 1;
                    // Matching stops at the end of the attribute, so a match never crosses an AM.
                    // It may run across VM or SVM marks inside the attribute, and the key reports
                    // where the match starts.
                    for(;j < value_len && k < node_len; j++, k++) {
                        if(value.charAt(j) != data[k]) break;
                    }
                    
                    // Only a complete match counts as an occurrence:
                    if(j >= value_len && ++value_oc == occurrence) {
                        return FieldKey.getFieldKey(am, vm, svm);
                    }
                }
            }
        }
        
        return null;
    }
    
    //--------------------------------------------------
    // Convenience Methods
    //--------------------------------------------------

    /**
     * Does a search-and-replace of the raw string with replacement values
     * supplied.  This method replaces old values *within* attribute values.
     * So if a 'from' string contains a mark, it shall replace that value
     * across multiple attributes.
     * 
     * <p>This is similar to MultiValue Basic's change() method.</p>
     * 
     */
    public synchronized void change(String from, String to) {
        StringBuffer buffer = new StringBuffer();
        
        // Works on the whole raw text, marks included, and re-parses the result. A from or to
        // containing marks therefore changes the structure.
        String source = toString();
        int loc = 0, pos, len = from.length();
        
        // An empty from is never found, so the text stays as it is.
        while(len > 0 && (pos = source.indexOf(from, loc)) >= 0) {
            buffer.append(source.substring(loc, pos)).append(to);
            // Scanning resumes after the replaced text, so matches do not overlap and inserted
            // text is not rescanned. "aaa" with "aa" changed to "b" becomes "ba".
            loc = pos + len;
        }
        
        buffer.append(source.substring(loc));
        setValue(buffer.toString());
    }
    
    
    /**
     * Change is a search and replace technique of any value (at any level)
     * with the designated 'from' token with the designated 'to'
     * token.
     * 
     * @param from  Non-delimiting token to be replaced if found in this instance.
     * @param to    Non-delimiting new token to replace the old token.
     */    
    public void change(char from, char to) {
        // Replaces every occurrence at every level. If from or to is a mark character, the
        // structure changes after re-parsing.
        setValue(toString().replace(from, to));
    }

    
    /**
     * Rebuilds the attribute order so that new attribute j + 1 is old attribute ids[j], with ids
     * as 1-based attribute numbers. Attributes not named in ids are dropped. Nodes are moved, not
     * copied. A duplicate id puts the same node at several positions, so a later change through
     * one position shows at the others.
     */
    public synchronized void resortAttributes(Integer[] ids) {
        
        int           length  = ids.length;
        ArrayList<Object> old_list = am_list;
        ArrayList<Object> new_list = new ArrayList<Object>(length+1);
                   // The field switches to the new list before it is filled. The instance lock
                   // keeps other synchronized methods from seeing it half-built.
                   am_list = new_list;
        
        new_list.ensureCapacity(length + 1);
        new_list.add("");
        
        int old_length = old_list.size() - 1;
        // If ids is longer than the current attribute count, the old list is padded with empty
        // attributes up to ids.length, so ids up to ids.length are in range. With a, b and ids {3,
        // 1, 2} the result is "", a, b.
        if(old_length < length) {
            for(int i = old_length; i < length; i++) {
                old_list.add(new EDynArrayNode());
            }
        }
        
        for(int j = 0; j < length; j++) {
            new_list.add(old_list.get(ids[j]));
        }
    }
    
    //--------------------------------------------------
    // Static Methods
    //--------------------------------------------------
    
    public static int dcount(Object value, char delimiter) { 
        String val = value.toString();
        // Empty text has no fields. Otherwise the count is delimiters plus one, so a trailing
        // delimiter counts an empty last field: "a,b," with ',' gives 3.
        if(val.equals("")) return 0;
        
        int ct = 1;
        char[] chars = val.toCharArray();
        
        for(int c = 0; c < chars.length; c++) {
            if(chars[c] == delimiter) ct++;
        }
        
        return ct;
    }
    
    /**
     * Static field method.
     * <p>Returns the substring of the source string field designated by the occurrence count from a single delimiter.</p>
     * 
     * Same as Universe's ability to access on-the-fly a single delimited field.
     * Text attributes in the context ordered lists according to the function's occurrence and length arguments.
     * 
     * @param src        Multi-valued string to search for the delimited fiel
     * @param delim      Single character delimited string to search with.  Only its first character is used.
     * @param occurrence The field value occurrence to find.  Empty string returned if occurrence is not found.
     * @param length     Number of adjacent fields to return if part of the range.  If this number exceeds number of existing 
     *                   following fields, the rest of the string is returned.
     * @return the value of the field
     */
    public static String field(Object src, Object delim, int occurrence) {
        return field(src, delim, occurrence, 1);
    }    
    
    /**
     * Static field method.
     * <p>Returns the substring of the source string field designated by the occurrence count from a single delimiter.</p>
     * 
     * Same as Universe's ability to access on-the-fly a single delimited field.
     * Text attributes in the context ordered lists according to the function's occurrence and length arguments.
     * 
     * @param src        Multi-valued string to search for the delimited fiel
     * @param delim      Single character delimited string to search with.  Only its first character is used.
     * @param occurrence The field value occurrence to find.  Empty string returned if occurrence is not found.
     * @param length     Number of adjacent fields to return if part of the range.  If this number exceeds number of existing 
     *                   following fields, the rest of the string is returned.
     * @return the value of the field
     */
    public static String field(Object src, Object delim, int occurrence, int length) {
        String string = src.toString();
        if(string.equals("")) return "";
        
        final String delimiter = delim.toString();
        String output = "";
        final int field_ct;
        int last_field;
        
        if(length < 1) length = 1;
        // Occurrence and length below 1 are raised to 1. An occurrence past the last field returns
        // "".
        if(occurrence < 1) occurrence = 1;
        
        char[] characters = string.toCharArray();
        // Only the first character of delim is used. An empty delim throws
        // StringIndexOutOfBoundsException here.
        char delim_char = delimiter.charAt(0);
        ArrayList<Integer> positions = new ArrayList<Integer>();
        
        for(int i = 0; i < characters.length; i++) {
            if(characters[i] == delim_char) {
                positions.add(i);
            }
        }
        
        field_ct = positions.size() + 1;
        
        // The number of the final field wanted. At or past the field count, the rest of the string
        // from the start field is returned.
        last_field = occurrence + length - 1;
        
        
        if(last_field >= field_ct) {
            last_field = -1;
        }
        
        // return string if we have a valid field
        if(field_ct >= occurrence) {
            final int st_pos;
            
            if(occurrence == 1)
                st_pos = 0;
            else
                st_pos = positions.get(occurrence - 2) + 1;
            
            if(last_field < 0) {
                output = string.substring(st_pos);
            }
            else {
                // Ends just before the delimiter that closes field last_field. For "a,b,c,d" with
                // occurrence 2 and length 2, positions are 1, 3, 5, start is 2, end is 5, and the
                // result is "b,c".
                output = string.substring(st_pos, positions.get(last_field - 1));
            }
        }
        
        return output;
    }
    
    /**
     * WARNING: Package/Private method for internal usage only.
     */
    public synchronized char[] getChars() {
        return getCharsInternal();
    }
    
    /**
     * WARNING: Package/Private method for internal usage only.
     */
    private char[] getCharsInternal() {
        // Sized by length(), which must count exactly the characters written below. Not
        // synchronized, because its callers hold the lock.
        char[] data = new char[length()];
        
        int dcount = dcount();
        EDynArrayNode node;
        
        int pos = 0;
        for(int am = 1; am <= dcount; am++) {
            node = (EDynArrayNode)am_list.get(am);
            System.arraycopy(node.data, 0, data, pos, node.length);
            pos += node.length;
            if(am < dcount) {
                // AM goes between attributes only, never after the last one.
                data[pos++] = AM;
            }
        }
        
        return data;
    }

    
    /**
     * Returns the node at the given attribute, or null if there is none.
     *
     * The method is NOT synchronized.
     */
    private EDynArrayNode getNode(int am) {
        // Index 0 is the placeholder, so am must be at least 1 for a node to come back. Past the
        // end this returns null, which callers turn into an empty result or a count of 0.
        if(am > 0 && am < am_list.size()) {
            return (EDynArrayNode)am_list.get(am);
        }
        return null;
    }

    /**
     * WARNING: Package/Private method for internal usage only.
     */
    private ArrayList<Object> buildList(String data) {
        
        ArrayList<Object> list = new ArrayList<Object>();
        
        int length     = data.length();
        int last_offset = 0;
        
        // Placeholder for index 0, so attribute n lands at index n.
        list.add("");
        for(int j = 0; j < length; j++) {
            // Each AM closes the attribute before it, so adjacent AMs produce empty attributes.
            if(data.charAt(j) == AM) {
                char[] chars = new char[j - last_offset];
                data.getChars(last_offset, j, chars, 0);
                EDynArrayNode node = new EDynArrayNode(chars);
                list.add(node);
                last_offset = j + 1;
            }
        }
        
        // Text after the last AM becomes the final attribute. If there is none, a final empty
        // attribute is added. So "a" AM parses to a and "" (two attributes), and "" parses to a
        // single empty attribute, which dcount() reports as 0.
        if(length > last_offset) {
            char[] chars = new char[length - last_offset];
            data.getChars(last_offset, length, chars, 0);
            list.add(new EDynArrayNode(chars));
        }
        else {
            list.add(new EDynArrayNode());
        }
        
        return list;
    }

    /**
     * WARNING: Package/Private method for internal usage only.
     */
    private ArrayList<Object> buildList(char[] data) {
        
        ArrayList<Object> list = new ArrayList<Object>();
        
        int length     = data.length;
        int last_offset = 0;
        
        // The placeholder here is an empty node rather than "". Index 0 is never read as data
        // either way.
        list.add(new EDynArrayNode());
        for(int j = 0; j < length; j++) {
            if(data[j] == AM) {
                int am_len = j - last_offset;
                
                char[] chars = new char[am_len];
                System.arraycopy(data, last_offset, chars, 0, am_len);
                list.add(new EDynArrayNode(chars));
                last_offset = j + 1;
            }
        }
        
        if(length > last_offset) {
            int am_len = length - last_offset;                
            char[] chars = new char[am_len];
            System.arraycopy(data, last_offset, chars, 0, am_len);
            list.add(new EDynArrayNode(chars));
        }
        else {
            list.add(new EDynArrayNode());
        }
        
        return list;
    }

    protected final boolean isInitialized() {
        return am_list != null;
    }
    
    private boolean uniBoolean(String value) {
        
        boolean result = false;
        if(value != null && !value.equals("")) {
            try {
                // Double.parseDouble accepts surrounding whitespace, exponents and "NaN". "0.0"
                // and non-numeric text give false, while "NaN" gives true because NaN != 0.
                double test = Double.parseDouble(value);
                result = (test != 0);
            }
            catch(Exception caught) { }
        }
        
        return result;
    }
    
    private int uniInt(String value) {
        
        int result = 0;
        if(value != null && !value.equals("")) {
            try {
                // Integer.parseInt rejects whitespace, decimals and out-of-range text, all of
                // which give 0. " 5", "1.5" and "2147483648" each return 0.
                result = Integer.parseInt(value);
            }
            catch(Exception caught) { }
        }
        
        return result;
    }
    
    private long uniLong(String value) {
        
        long result = 0;
        if(value != null && !value.equals("")) {
            try {
                // Same rules as uniInt with the long range, so "1.5" still gives 0.
                result = Long.parseLong(value);
            }
            catch(Exception caught) { }
        }
        
        return result;
    }  
    
    private double uniDouble(String value) {
        double result = 0;
        if(value != null && !value.equals("")) {
            try {
                // Also accepts exponents, so "1e3" gives 1000.0.
                result = Double.parseDouble(value);
            }
            catch(Exception caught) { }
        }
        
        return result;
    }  

    /**
     * Lowers every character above 248 by level, not going below 248, changing the array in place.
     * The floor is 248, but uniRaise starts at 248, so lowering then raising does not always
     * restore a value. With level 3, SSSVM (250) drops to 248 and comes back as 251.
     */
    private char[] uniLower(char[] data, int level) {
        for(int j = 0; j < data.length; j++) {
            char c = data[j];
            if(c > '\u00F8') {
                data[j] = (char)Math.max(248, c - level);
            }
        }
        return data;
    }
    
    /**
     * Raises every character above 247 by level, capped at 255 (IM), and leaves other characters
     * alone. Changes the array in place and returns it. VM (253) raised by 1 becomes AM (254), and
     * SVM (252) raised by 5 stops at 255.
     */
    private char[] uniRaise(char[] data, int level) {
        for(int j = 0; j < data.length; j++) {
            char c = data[j];
            if(c > '\u00F7') {
                data[j] = (char)Math.min(IM, c + level);
            }
        }
        return data;
    }

    
    /**
     * DecimalFormat is not thread-safe, so each thread gets its own instance. The format uses the
     * default locale's symbols, at least one integer digit, up to 18 fraction digits, no minimum
     * fraction digits and no grouping. With a '.' separator, 2.0 formats as "2", 0.5 as "0.5" and
     * 1234567.25 as "1234567.25".
     */
    private static ThreadLocal<DecimalFormat> doubleFormatter = getFormatter();
    private static ThreadLocal<DecimalFormat> getFormatter() {
        return new ThreadLocal<DecimalFormat>() {
            protected DecimalFormat initialValue() {
                DecimalFormat decimalFormatter = new DecimalFormat();
                decimalFormatter.setMinimumIntegerDigits(1);
                decimalFormatter.setMaximumFractionDigits(18);
                decimalFormatter.setGroupingSize(0);
                return decimalFormatter;
            }
        };
    }

}
