package com.intuit.dms.framework.unitools.edynarray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class provides an implementation of a single node in a dynamic array.
 * <p>
 * @see EDynArray
 * @see EDynArrayUtils
 */

public class EDynArrayNode implements Serializable
{
	/**
	 * Basic serialization support.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The chars for this node.
	 */
	public char[] data;

	/**
	 * The length of valid data in data. 
	 */
	public int length;

	/**
	 * Offset table of the multi-value markers, used for two level offset tracking.
	 */
	public ArrayList<MarkNode>	list;
	
	/**
	 * True once the offset table has been built to the end of the data.
	 */
	public boolean finished;

	/**
	 * Default construtor.
	 */
	public EDynArrayNode()
	{
		this(new char[0]);
	} // default constructor.
	
	/**
	 * Constructor.
	 * @param data The chars for this node.
	 */
	public EDynArrayNode(final char[] data)
	{
		// The array is kept, not copied, so edits that fit its capacity write into the caller's
		// array. replaceData never shrinks it, so length may later be below data.length.
		this.data = data;
		length = data.length;
		list = null;
		finished = false;
	} // constructor.

	/**
	 * Copy constructor implemented using value copying instead of referencing.
	 * @param data The node to copy.
	 */
	public EDynArrayNode(final EDynArrayNode data)
	{
		int	length;

		// Only the first length chars are copied, dropping spare capacity. Offset tables are not
		// copied and are rebuilt on the first lookup.
		length = data.length;
		this.data = new char [length];
		this.length = length;
		list = null;
		finished = false;
		System.arraycopy(data.data, 0, this.data, 0, length);
	} // constructor.

	/**
	 * Compares the specified string value to the contained array
	 * element at the multi-value position specified.
	 * <p>
	 * @param vm The multi-value position to compare.
	 * @param value A string value to compare.
	 * @return True if equal, false otherwise.
	 */
	public boolean equals(int vm, String value)
	{
		Offset	offset;

		// A position past the last value reads as empty, so only "" matches it.
		offset = getOffset(vm);
		if (offset == null)
			return (value.equals(""));
		else
			return (equals(offset, value));
	} // equals.

	/**
	 * Compares the specified string value to the contained array
	 * element at the sub-value position specified.
	 * <p>
	 * @param vm The multi-value position to compare.
	 * @param svm The sub-value position to compare.
	 * @param value A string value to compare.
	 * @return True if equal, false otherwise.
	 */
	public boolean equals(int vm, int svm, String value)
	{
		Offset	offset;

		offset = getOffset(vm, svm);
		if (offset == null)
			return (value.equals(""));
		else
			return (equals(offset, value));
	} // equals.

	/**
	 * Utility method that compares the specified string value to
	 * that in the data array using the specified offset to
	 * point into the data array.
	 * @param offset The offset to use when indexing the data array.
	 * @param value The string to compare.
	 * @return True if equal, false otherwise.
	 */
	private boolean equals(Offset offset, String value)
	{
		int j, k;

		if (offset.length != value.length())
			return (false);
		j = offset.offset;
		for (k = 0; k < offset.length; ++k)
		{
			if (data[j] != value.charAt(k))
				return (false);
			++j;
		} // for.

		return (true);
	} // equals.

	/**
	 * Returns the number of multi-value positions in this node.
	 * @return The number of multi-value positions in this node.
	 */
	public int dcount()
	{
		int	j, ct, end_pos;
		char[] data;

		// An empty node reports 0 values, although getOffset(1) still yields an empty value at
		// offset 0.
		if (length == 0)
			return (0);
		
		// A finished table holds one entry per value plus the placeholder at index 0.
		if (finished)
			return (getList().size() - 1);

		ct = 0;
		data = this.data;
		for (j = 0, end_pos = length; j < end_pos; ++j)
		{
			if (data[j] == EDynArray.VM)
				++ct;
		} // for.
		return (ct + 1);
	} // dcount.

	/**
	 * Returns the number of sub-value positions in this node.
	 * @param vm The multi-value position to count the sub-values for.
	 * @return The number of sub-value positions in this node.
	 */
	public int dcount(int vm)
	{
		Offset	value;
		int	j, ct, end_pos;

		value = getOffset(vm);
		if (value == null)
			return (0);

		if (value.length == 0)
			return (0);

		ct = 0;
		for (j = value.offset, end_pos = value.offset + value.length; j < end_pos; ++j)
		{
			if (data[j] == EDynArray.SVM)
				++ct;
		} // for.
		return (ct + 1);
	} // dcount.

	/**
	 * Returns the number of sub-value positions in this node.
	 * @param vm The multi-value position to count the sub-values for.
	 * @param svm The sub-value position to count the values for.
	 * @return The number of sub-value positions in this node.
	 */
	public int dcount(int vm, int svm)
	{
		Offset	value;
		int	j, ct, end_pos;

		value = getOffset(vm, svm);
		if (value == null)
			return (0);

		if (value.length == 0)
			return (0);

		ct = 0;
		for (j = value.offset, end_pos = value.offset + value.length; j < end_pos; ++j)
		{
			if (data[j] == EDynArray.SSVM)
				++ct;
		} // for.
		return (ct + 1);
	} // dcount.

	/**
	 * Returns the elements of this node as a string.
	 * @return The elements of this node as a string.
	 */
	@Override
	public String toString()
	{
		// Only the first length chars are valid; the rest of data is spare capacity.
		return (new String(data, 0, length));
	} // toString.

	/**
	 * Returns a string from the data belonging to the specified position in this node.
	 * @param vm The position to retrieve.
	 * @return A string from the data belonging to the specified position in this node.
	 */
	public String toString(int vm)
	{
		Offset value;
		value = getOffset(vm);
		if (value == null)
			return ("");
		else
			return (new String (data, value.offset, value.length));
	} // toString.

	/**
	 * Returns a string from the data belonging to the specified position in this node.
	 * @param vm The multi-value position to retrieve.
	 * @param svm The sub-value position to retrieve.
	 * @return A string from the data belonging to the specified position in this node.
	 */
	public String toString(int vm, int svm)
	{
		Offset value;
		value = getOffset(vm, svm);
		if (value == null)
			return ("");
		else
			return (new String (data, value.offset, value.length));
	} // toString.

	/**
	 * Gets the array element in the multi-value position specified. A new EDynArrayNode object containing the element is
	 * returned, so you can index it further, if necessary.
	 * <p>
	 * @param vm The position to get.
	 * @return The array element in the multi-value position specified.
	 */
	public EDynArrayNode get(int vm)
	{
		// getChars returns a fresh array, so the new node shares no storage with this one.
		return (new EDynArrayNode(getChars(vm)));
	} // get.

	/**
	 * Gets the array element in the sub-value position specified. A new EDynArrayNode object containing the element is
	 * returned, so you can index it further, if necessary.
	 * <p>
	 * @param vm The multi-value position to get.
	 * @param svm The sub-value position to get.
	 * @return The array element in the sub-value position specified.
	 */
	public EDynArrayNode get(int vm, int svm)
	{
		return (new EDynArrayNode(getChars(vm, svm)));
	} // get.

	/**
	 * Returns a character array that contains all of the elements of this node.
	 * <p>
	 * @return A character array that contains all of the elements of this node.
	 */
	public char[] getChars()
	{
		char[] new_data;
		
		new_data = new char [length];
		System.arraycopy(data, 0, new_data, 0, length);
		return (new_data);
	} // getChars.

	/**
	 * Returns a character array that contains all of the elements at the multi-value position specified.
	 * <p>
	 * @param vm The multi-value position to get.
	 * @return A character array that contains all of the elements at the multi-value position specified.
	 */
	public char[] getChars(int vm)
	{
		Offset value;
		char[] new_data;
		
		value = getOffset(vm);
		if (value == null)
			return (new char [0]);
		else
		{
			new_data = new char [value.length];
			System.arraycopy(data, value.offset, new_data, 0, value.length);
			return (new_data);
		} // else.
	} // getChars.

	/**
	 * Returns a character array that contains all of the elements at the sub-value position specified.
	 * <p>
	 * @param vm The multi-value position to get.
	 * @param svm The sub-value position to get.
	 * @return A character array that contains all of the elements at the sub-value position specified.
	 */
	public char[] getChars(int vm, int svm)
	{
		Offset value;
		char[] new_data;
		
		value = getOffset(vm, svm);
		if (value == null)
			return (new char [0]);
		else
		{
			new_data = new char [value.length];
			System.arraycopy(data, value.offset, new_data, 0, value.length);
			return (new_data);
		} // else.
	} // getChars.

	/**
	 * Replaces array elements at the multi-value position specified with the value specified.
	 * If value extends beyond the end of the array, it is inserted at the end of the array.
	 * If the sub value markers for this element exist, they are deleted.
	 * @param vm The multi-value position to set.
	 * @param value The value to put in the array.
	 */
	public void set(int vm, String value)
	{
		int count;
		Offset offset;
		StringBuffer buffer;

		offset = getOffset(vm);
				
		if (offset == null)
		{
			buffer = new StringBuffer();
			count = Math.max(dcount(), 1);
			for (int j = count; j < vm; ++j)
				buffer.append(EDynArray.VM);
			buffer.append(value);
			value = buffer.toString();
			// This is a zero-length window at the end, so replaceData appends.
			offset = new Offset(length, 0);
		} // if.

		replaceData(offset, value);
		// Entries before vm end before the edited span and stay valid. Entry vm and later, with
		// their sub-value tables, have shifted and are dropped.
		clearList(vm);
	} // set.

	/**
	 * Replaces array elements at the sub-value position specified with the value specified.
	 * If value extends beyond the end of the array, it is inserted at the end of the array.
	 * @param vm The multi-value position to set.
	 * @param svm The sub-value position to set.
	 * @param value The value to put in the array.
	 */
	public void set(int vm, int svm, String value)
	{
		int count;
		Offset offset, vm_offset;
		StringBuffer buffer;

		offset = getOffset(vm, svm);
				
		if (offset == null)
		{
			vm_offset = getOffset(vm);
			
			if (vm_offset == null)
			{
				set(vm, "");
				vm_offset = getOffset(vm);
			} // if.

			buffer = new StringBuffer();
			count = Math.max(dcount(vm), 1);
			for (int j = count; j < svm; ++j)
				buffer.append(EDynArray.SVM);
			buffer.append(value);
			value = buffer.toString();
			offset = new Offset(vm_offset.offset + vm_offset.length, 0);
		} // if.

		replaceData(offset, value);
		clearList(vm);
	} // set.

	/**
	 * Deletes a value with its leading or trailing field mark within this node.
	 * The vm parameter specifies the multi-value position which is to be deleted.
	 * <p> For example, the 'b' in the following table would be deleted for vm set to 2.
	 * <p>record = 'a[AM]b[AM]c';
	 * @param vm The vm (1 based) position to delete.
	 */
	public void delete(int vm)
	{
		Offset offset;

		offset = getOffset(vm);
		if (offset != null)
		{
			if (offset.offset + offset.length < length)
				++offset.length;
			else if (offset.offset > 0 && data[offset.offset - 1] == EDynArray.VM)
			{
				++offset.length;
				--offset.offset;
			} // else if.

			replaceData(offset, "");
			// vm - 1 because in the second case entry vm - 1 points at the removed separator. For
			// vm 1 this also removes the placeholder, which getList recreates.
			clearList(vm - 1);
		} // if.
	} // delete.

	/**
	 * Deletes a value with its leading or trailing sub-value marker from within this node.
	 * The vm parameter specifies the multi-value position, while the svm parameter specifies
	 * the sub-value position which is to be deleted.
	 * <p>For example, the 'b' in the following table would be deleted for vm set to 2 and svm set to 1.
	 * <p>record = 'a[AM]b[VM]b[AM]c';
	 * @param vm The vm (1 based) position to delete.
	 * @param svm The svm (1 based) position to delete.
	 */
	public void delete(int vm, int svm)
	{
		Offset offset;
		int	new_end;

		offset = getOffset(vm, svm);
		if (offset != null)
		{
			new_end = offset.offset + offset.length;
			if (new_end < length && data[new_end] == EDynArray.SVM)
				++offset.length;
			else if (offset.offset > 0 && data[offset.offset - 1] == EDynArray.SVM)
			{
				++offset.length;
				--offset.offset;
			} // else if.

			replaceData(offset, "");
			// Entry vm ends after the edited span, so it and later entries are dropped; entry vm -
			// 1 stays valid.
			clearList(vm);
		} // if.
	} // delete.

	/**
	 * Inserts value as a new element in the position specified by vm.
	 * If the multi-value position specified by vm already contains values,
	 * they are shifted up into the next higher multi-value position.
	 * If value extends beyond the end of the array, it is inserted at the
	 * end of the string.
	 * @param vm The vm (1 based) position to insert at.
	 * @param value The value to insert.
	 */
	public void insert(int vm, String value)
	{
		StringBuffer	buffer;

		// Past the last position there is nothing to shift, so this is a plain set.
		buffer = new StringBuffer(value);
		if (getOffset(vm) != null)
			buffer.append(EDynArray.VM).append(toString(vm));
		set(vm, buffer.toString());
	} // insert.

	/**
	 * Inserts value as a new element in the position specified by vm and svm.
	 * If the sub-value position specified by vm and svm already contains values,
	 * they are shifted up into the next higher sub-value position.
	 * If value extends beyond the end of the array, it is inserted
	 * at the end of the node.
	 * @param vm The vm (1 based) position to insert at.
	 * @param svm The svm (1 based) position to insert at.
	 * @param value The value to insert.
	 */
	public void insert(int vm, int svm, String value)
	{
		StringBuffer	buffer;

		// Past the last position there is nothing to shift, so this is a plain set.
		buffer = new StringBuffer(value);
		if (getOffset(vm, svm) != null)
			buffer.append(EDynArray.SVM).append(toString(vm, svm));
		set(vm, svm, buffer.toString());
	} // insert.

	/**
	 * Returns the offset of the position specified.
	 * @param vm The position to find.
	 */
	private Offset getOffset(int vm)
	{
		Offset	value;
		ArrayList<MarkNode>	list;

		value = new Offset();
		list = getList();
		if (vm >= list.size())
		{
			// A finished table already holds every value, so a higher vm does not exist.
			if (finished)
				return (null);

			buildTo(list, vm);
			if (vm >= list.size())
				return (null);
		} // if.
		
		// Value 1 starts at 0; each later value starts just after the separator that ends the
		// previous one.
		if (vm == 1)
			value.offset = 0;
		else
			value.offset = list.get(vm - 1).offset + 1;
		value.length = list.get(vm).offset - value.offset;
		return (value);
	} // getOffset.

	/**
	 * Utility method to build the offset table to the value specified.
	 * When done, the table returned contains at least vm + 1 entries.
	 * @param list The offset list that is to be built.
	 * @param vm The position to build for.
	 */
	private void buildTo(ArrayList<MarkNode> list, int vm)
	{
		int		cur_vm, cur_offset, length;

		length = this.length;
		// Resume from the last recorded entry rather than rescanning. With only the placeholder,
		// scanning starts at 0.
		cur_vm = list.size() - 1;
		if (cur_vm == 0)
			cur_offset = 0;
		else
			cur_offset = list.get(cur_vm).offset + 1;

		while (cur_vm < vm)
		{
			if (cur_offset >= length)
			{
				list.add(new MarkNode(cur_offset));
				++cur_vm;
				finished = true;
				break;
			} // if.
			
			if (data[cur_offset] == EDynArray.VM)
			{
				list.add(new MarkNode(cur_offset));
				++cur_vm;
			} // if.
			
			++cur_offset;
		} // while.
	} // buildTo.
	
	/**
	 * Utility method to get the offset table for this node.
	 * If there is none yet, a new offset table is created, and the value for 0 offset is initialized.
	 */
	private ArrayList<MarkNode> getList()
	{
		// The size check covers clearList(0), which also removes the placeholder.
		if (list == null || list.size() == 0)
		{
			list = new ArrayList<MarkNode>();
			list.add(new MarkNode(0));
			return (list);
		} // if.
		else
			return (list);
	} // getList.

	/**
	 * Returns the offset of the sub-value position specified.
	 * @param vm The vm position to find.
	 * @param svm The svm position to find.
	 */
	private Offset getOffset(int vm, int svm)
	{
		Offset	vm_value, value;
		ArrayList<MarkNode>	list;
		MarkNode vm_node;

		vm_value = getOffset(vm);
		if (vm_value == null)
			return (null);

		value = new Offset();
		list = getList();
		// The sub-value table belongs to the entry that ends value vm, so clearList(vm) drops it
		// together with that entry.
		vm_node = list.get(vm);
		list = getList(vm_node);
		
		if (svm >= list.size())
		{
			if (vm_node.finished)
				return (null);

			buildTo(vm_node, vm_value, vm, svm);
			if (svm >= list.size())
				return (null);
		} // if.
		
		// Sub-value offsets are absolute indexes into data, not relative to the value.
		if (svm == 1)
			value.offset = vm_value.offset;
		else
			value.offset = list.get(svm - 1).offset + 1;
		value.length = list.get(svm).offset - value.offset;
		return (value);
	} // getOffset.

	/**
	 * Utility method to build the sub-value offset table to the value specified.
	 * When done, the table returned contains at least svm + 1 entries.
	 * @param node The multi-value node whose sub-value table is to be built.
	 * @param vm_value The offset of the multi-value position.
	 * @param vm The multi-value position.
	 * @param svm The sub-value position to build for.
	 */
	private void buildTo(MarkNode node, Offset vm_value, int vm, int svm)
	{
		int	end_pos, cur_svm, cur_offset;
		ArrayList<MarkNode> list;

		list = getList(node);
		end_pos = vm_value.offset + vm_value.length;
		cur_svm = list.size() - 1;
		if (cur_svm == 0)
			cur_offset = vm_value.offset;
		else
			cur_offset = list.get(cur_svm).offset + 1;

		while (cur_svm < svm)
		{
			if (cur_offset >= end_pos)
			{
				list.add(new MarkNode(cur_offset));
				++cur_svm;
				node.finished = true;
				break;
			} // if.
			
			if (data[cur_offset] == EDynArray.SVM)
			{
				list.add(new MarkNode(cur_offset));
				++cur_svm;
			} // if.
			
			++cur_offset;
		} // while.
	} // buildTo.

	/**
	 * Utility method to get the sub-value offset table for this node.
	 * If there is none yet, a new offset table is created, and the value for 0 offset is initialized.
	 * @param node The MarkNode to get the list for.
	 */
	private ArrayList<MarkNode> getList(MarkNode node)
	{
		if (node.list == null)
		{
			node.list = new ArrayList<MarkNode>();
			node.list.add(new MarkNode(0));
			return (node.list);
		} // if.
		else
			return (node.list);
	} // getList.

	/**
	 * Replaces the data at the offset specified with value.
	 * If the new data does not fit into the current array, a larger array is allocated.
	 * @param offset The offset in data to replace.
	 * @param value The string with which 'offset' is to be replaced.
	 */
	private void replaceData(Offset offset, String value)
	{
		char[] old_data, new_data;
		int	old_length, new_length, diff, end_offset, new_array_length;

		old_length = length;
		new_length = value.length();
		diff = new_length - offset.length;
		new_length = old_length + diff;
   		end_offset = offset.offset + offset.length;

		old_data = data;
		new_data = data;
		if (new_length > new_data.length)
		{
    		// Grow by half plus one, or to the exact need if that is larger. Example: with length
    		// and capacity 10, a new length of 12 allocates 16.
    		new_array_length = Math.max(old_length * 3 / 2 + 1, new_length);
			new_data = new char [new_array_length];
			// Only the prefix is copied here; the tail is copied below in both cases.
			System.arraycopy(old_data, 0, new_data, 0, offset.offset);
		} // if.
		
		// The tail must move before value is written, since an in-place edit with diff > 0 writes
		// over old tail chars. System.arraycopy handles the overlapping in-place move.
		if (end_offset < old_length)
			System.arraycopy(old_data, end_offset, new_data, end_offset + diff, old_length - end_offset);
			
		int j = offset.offset;
		for (int k = 0; k < value.length(); ++k)
		{
			new_data[j] = value.charAt(k);
			++j;
		} // for.

		// Chars past the new length are stale capacity.
		length = new_length;
		data = new_data;
	} // replaceData.

	/**
	 * Utility method to clear the offset table for this node. All vm elements from
	 * clear_pos on are cleared, along with the vms contained in them. Finish is also cleared.
	 */
	private void clearList(int clear_pos)
	{
		ArrayList<MarkNode>	list;

		list = getList();
		// Removes from the end down to clear_pos, that index included.
		for (int j = list.size() - 1; j >= clear_pos; --j)
			list.remove(j);
		finished = false;
	} // clearList.

	///////////////////////////////////////////////////////////////////////////////
	// Mark node class.
	///////////////////////////////////////////////////////////////////////////////
	/**
	 * This class contains one entry in a table for tracking the offset
	 * location of each value in a node.
	 */
	private class MarkNode implements Serializable
	{
		///////////////////////////////////////////////////////////////////////////////
		// Public data members.
		///////////////////////////////////////////////////////////////////////////////
		public int offset;						// The offset in data.
		public ArrayList<MarkNode> list;		// Sub-value offset table.
		public boolean finished;				// True once the sub-value table is complete.

		///////////////////////////////////////////////////////////////////////////////
		// Constructor.
		///////////////////////////////////////////////////////////////////////////////
		/**
		 * This constructor saves the offset and does other initialization.
		 * @param offset an offset in data within this MarkNode.
		 */
		public MarkNode(int offset)
		{
			this.offset = offset;
			list = null;
			finished = false;
		} // constructor.
	} // class MarkNode.

	///////////////////////////////////////////////////////////////////////////////
	// Offset class.
	///////////////////////////////////////////////////////////////////////////////
	/**
	 * This contains information regarding the offset and length of a value in this node.
	 */
	private class Offset
	{
		/**
		 * Mutable, because delete widens it in place before calling replaceData.
		 */
		public int offset;						// The offset in data.
		public int length;						// The length in data.

		///////////////////////////////////////////////////////////////////////////////
		// Constructor.
		///////////////////////////////////////////////////////////////////////////////
		
		/**
		 * This constructor intializes nothing.
		 */
		public Offset()
		{
			
		} // constructor.
		
		/**
		 * This constructor saves the offset and length and does other initialization.
		 * @param offset an offset in data within this node.
		 * @param length in data.
		 */
		public Offset(int offset, int length)
		{
			this.offset = offset;
			this.length = length;
		} // constructor.
	} // class Offset.
} // class EDynArrayNode.
