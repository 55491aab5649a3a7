package com.intuit.dms.framework.unitools.edynarray;

import java.util.Map;

/**
 * Provides pick style dynamic array utilities.
 *
 */
public class EDynArrayUtils
{
	/**
	 * Converts a map to an edynarray
	 * @param params The map to convert.
	 * @return An array with each key and its value stored in successive value positions of the first field.
	 */
	public static EDynArray mapToArray(final Map<String, String> params)
	{
	    final EDynArray array = new EDynArray();
	    int index = 1;
	    for (final String key : params.keySet())
	    {
	        // The map's iteration order decides each entry's index, starting at 1. Key and value
	        // share that index, with last argument 1 and 2.
	        array.set(1, index, 1, key);
	        array.set(1, index, 2, params.get(key));
            ++index;
	    }
	    return array;
	}
} // class EDynArrayUtils.
