package com.intuit.dms.framework.domainobjects.lineitem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * LineItem
 * One line of an order, with the item tags attached to it.
 */
public class LineItem implements Serializable
{
	public LineItem( )
	{
		this.itemTags = new ArrayList<ItemTag>();
	}

	/**
	 * Retrieves the item tags of this line; the list itself, so changes show here.
	 * @return The item tags
	 */
	public List<ItemTag> getItemTags( )
	{
		return this.itemTags;
	}

	private List<ItemTag> itemTags;
	private static final long serialVersionUID = 1L;
}
