package com.intuit.dms.framework.domainobjects.lineitem;

import java.io.Serializable;
import java.util.Objects;

/**
 * ItemTag
 * A class used to gather the quantity, packing group, and comment for an item tag.
 */
public class ItemTag implements Serializable
{
	/**
	 * Constructs an empty ItemTag.  The number of items defaults to 0.
	 */
	public ItemTag( )
	{
		// This constructor uses empty strings, but the other constructor and the setters accept
		// null. That is why equals and hashCode guard against null.
		this.quantity = 0;
		this.packingGroup = "";
		this.comment = "";
	}
	
	/**
	 * Constructs an ItemTag.
	 * @param quantity The number of items the pack contains.
	 * @param packingGroup A description of the items in the item.
	 * @param comment A note describing the item tag.
	 */
	public ItemTag( int quantity, String packingGroup, String comment )
	{
		this.quantity = quantity;
		this.packingGroup = packingGroup;
		this.comment = comment;
	}
	
	/**
	 * Retrieves a comment about the items in the pack (the block).
	 * @return A comment
	 */
	public String getComment( )	
	{
		return this.comment;
	}

	/**
	 * Sets a comment about the items in the pack (the block).
	 * @param comment A comment
	 */
	public void setComment( String comment )
	{
		this.comment = comment;
	}

	/**
	 * Retrieves the packing group summarizing the types of items in the pack (the block).
	 * @return A packing group
	 */
	public String getPackingGroup( )
	{
		return this.packingGroup;
	}

	/**
	 * Sets the packing group summarizing the types of items in the pack (the block).
	 * @param packingGroup A packing group
	 */
	public void setPackingGroup( String packingGroup )
	{
		this.packingGroup = packingGroup;
	}

	/**
	 * Retrieves the number of items in the pack.
	 * @return A quantity
	 */
	public int getQuantity( )
	{
		return this.quantity;
	}

	/**
	 * Sets the number of items in the pack
	 * @param quantity A quantity
	 */
	public void setQuantity( int quantity )
	{
		this.quantity = quantity;
	}

	/**
	 * Accommodates the necessity of the equals functionality with respect to the hashCode.
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		// Mixes comment, then packingGroup, then quantity with the usual 31 multiplier. For
		// example, quantity 0 with both strings null gives 31*(31*(31*1+0)+0)+0 = 29791.
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + ((this.comment == null) ? 0 : this.comment.hashCode());
		result = PRIME * result + ((this.packingGroup == null) ? 0 : this.packingGroup.hashCode());
		result = PRIME * result + quantity;
		return result;
	}
		
	/**
	 * Compares the state of two ItemTag objects.
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals( Object obj )
	{
		boolean isEqual = false;

		// Are these the same object?
		isEqual = ( this == obj );
		// instanceof also admits subclasses, which are then compared on these three fields only.
		if( !isEqual && obj != null && obj instanceof ItemTag )
		{
			// Is the state the same?
			ItemTag otherItemTag = (ItemTag)obj;
			// This must test the same fields that hashCode mixes, or equal tags could hash
			// differently in sets and maps.
			isEqual = ( otherItemTag.quantity == this.quantity &&
						Objects.equals( otherItemTag.packingGroup, this.packingGroup ) &&
						Objects.equals( otherItemTag.comment, this.comment ) );
		}
		
		return isEqual;
	}
	
	/**
	 * Outputs the ItemTag as a CSV string containing its quantity, packing group, and comment.
	 * @see java.lang.Object#toString()
	 */
	public String toString( )
	{
		// Fields are joined unquoted, so a comma inside packingGroup or comment makes the output
		// ambiguous. Null fields print as "null".
		return this.quantity + ", " + this.packingGroup + ", " + this.comment;
	}
	
	private int quantity;
	private String packingGroup;
	private String comment;
	/**
	 * This is kept fixed so previously serialized tags still deserialize.
	 */
	private static final long serialVersionUID = 7171741397133904316L;
}
