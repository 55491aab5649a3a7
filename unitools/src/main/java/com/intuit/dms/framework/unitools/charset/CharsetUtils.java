package com.intuit.dms.framework.unitools.charset;

import java.nio.charset.Charset;

/**
 * Provides support for working with character sets.
 *
 */
public abstract class CharsetUtils
{
	/**
	 * The standard character set to use while converting between bytes and other character data. This is an 8-bit
	 * character set that represents each character in its lower 256-characters with an identical byte value. This is
	 * also called the "ISO-8859-1" character set.
	 */
	public static final String STD_CHARSET = "ISO-8859-1";

	/****************************************************************************************
	 * Utility method to get the standard Charset object representing the standard character set for byte to character
	 * conversions.
	 * 
	 * @return The standard Charset object for byte to character conversions.
	 ****************************************************************************************/
	public static Charset getStandardCharset()
	{
		// Every Java platform must support ISO-8859-1, so this lookup cannot throw for this name.
		// Chars 0 to 255 map to the byte of the same value and round-trip unchanged.
		return Charset.forName(STD_CHARSET);
	}
}
