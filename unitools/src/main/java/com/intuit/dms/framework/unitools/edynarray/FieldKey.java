package com.intuit.dms.framework.unitools.edynarray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds an AM, VM and SVM position.
 * Instances are cached and re-used through the getFieldKey methods.
 *
 */
public class FieldKey implements Serializable
{
	/**
	 * Basic serialization support.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Attribute of this object.
	 */
	public final int am_pos;
	/**
	 * Attribute of this object.
	 */
	public final int vm_pos;
	/**
	 * Attribute of this object.
	 */
	public final int svm_pos;

	/** Constructor. */
	protected FieldKey(final int am_pos, final int vm_pos, final int svm_pos)
	{
		this.am_pos = am_pos;
		this.vm_pos = vm_pos;
		this.svm_pos = svm_pos;
	} // constructor.

	/** Returns true if the specified AM, VM and SVM arguments specify this FieldKey. */
	public boolean equals(final int am_pos, final int vm_pos, final int svm_pos)
	{
		// This is an overload only. equals(Object) and hashCode stay identity-based, so keys
		// compare equal only when they are the same instance.
		return (this.am_pos == am_pos && this.vm_pos == vm_pos && this.svm_pos == svm_pos);
	} // equals.

	/** Method to override string conversion. It prints only the valid fields in the object.*/
	@Override
	public String toString()
	{
		// A zero position counts as absent; a key with vm 0 but svm above 0 still prints all three
		// positions.
		if (svm_pos > 0)
			return ("FieldKey[" + am_pos + "," + vm_pos + "," + svm_pos + "]");
		else
			if (vm_pos > 0)
				return ("FieldKey[" + am_pos + "," + vm_pos + "]");
			else
				return ("FieldKey[" + am_pos + "]");
	} // toString.

	/** Static method for getting FieldKey objects with only one value.
	 * Previously created objects are re-used.
	 * @param am_pos The attribute or field mark position.
	 * @return The newly created or previously existing FieldKey object.
	 */
	public static FieldKey getFieldKey(final int am_pos)
	{
		return (getFieldKey(am_pos, 0, 0));
	} // getFieldKey.

	/** Static method for getting FieldKey objects with two values.
	 * Previously created objects are re-used.
	 * @param am_pos The attribute or field mark position.
	 * @param vm_pos The multi-part value or value mark position.
	 * @return The newly created or previously existing FieldKey object.
	 */
	public static FieldKey getFieldKey(final int am_pos, final int vm_pos)
	{
		return (getFieldKey(am_pos, vm_pos, 0));
	} // getFieldKey.

	/** Gets a field key that matches the specified am, vm and svm params from those field keys already created.
	 * @param am_pos The attribute or field mark position.
	 * @param vm_pos The multi-part value or value mark position.
	 * @param svm_pos The position of the value in the AM and VM.
	 * @return The field key that matches the specified parameters.
	 */
	public static FieldKey getFieldKey(final int am_pos, final int vm_pos, final int svm_pos)
	{
		FieldKey key, new_key;
		Iterator<Object> iter;

		key = null;
		new_key = null;
		// Linear search: each call makes one comparison per distinct key cached so far.
		for (iter = list.iterator(); iter.hasNext(); )
		{
			key = (FieldKey) iter.next();
			if (key.equals(am_pos, vm_pos, svm_pos))
				return (key);
		} // for.

		new_key = new FieldKey(am_pos, vm_pos, svm_pos);
		// Entries are never removed, so the cache grows with each distinct triple. Keys made
		// directly through the constructor or by deserialization are not in it.
		list.add(new_key);
		return (new_key);
	} // getFieldKey.

	/** The list of fields in use. */
	private static final ArrayList<Object> list = new ArrayList<Object>();
} // class FieldKey.
