/*
 * Splits a string produced by UVDataStreamEncoder back into its fields. Each field is a
 * three-character big-endian length followed by that many characters, and the iterator walks ptr
 * through them. decode collects every field into a list. getBytes and getString convert between
 * strings and ISO-8859-1 bytes, where each char from 0 to 255 maps to one byte.
 */
package com.intuit.dms.framework.unitools.net;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public class UVDataStreamDecoder implements Iterator<Object> {

  private int ptr = 0;
  private int dataLen = 0;
  private String data = null;

  public UVDataStreamDecoder(String encoded_data) {
	data = encoded_data;
	ptr = 0;
	dataLen = encoded_data.length();
  }

  public boolean hasNext() {
    return ptr < dataLen;
  }

  public static ArrayList<String> decode(String encodedData) {
	  UVDataStreamDecoder decoder = new UVDataStreamDecoder(encodedData);
	  
	  ArrayList<String> list = new ArrayList<String>();
	  
	  while(decoder.hasNext()) list.add((String) decoder.next());
	  return list;
  }
  
  public Object next() {
	String result;

    int b1 = data.charAt(ptr++);
    int b2 = data.charAt(ptr++);
    int b3 = data.charAt(ptr++);

    // The chars 0, 1 and 44 give 0 + 256 + 44 = 300. A length past the end yields the remaining
    // characters and moves ptr beyond dataLen, which ends iteration.
    int block_size = b1 * 256 * 256 + b2 * 256 + b3;

    int end_index = ptr + block_size;

    if( end_index < dataLen ) result = data.substring(ptr, ptr + block_size);
    else                      result = data.substring(ptr);

    ptr += block_size;

    if( block_size == 65135 ) System.err.println( "b1: " + b1 + ", b2: " + b2 + ", b3: " + b3 );

    return result;
  }

  public void remove() { throw new UnsupportedOperationException(); }
  
  public static byte[] getBytes(String input) {
	  if (input==null)
		  input = "";
	  
	  try {
		  return input.getBytes("ISO-8859-1");
	  } catch (UnsupportedEncodingException uee) {
		  return input.getBytes();
	  }
  }
  
  public static String getString(byte[] bytes) {
	  try {
		  if (bytes==null) {
			  return "";
		  }
		  
		  return new String(bytes, "ISO-8859-1");
	  } catch (UnsupportedEncodingException uee) {
		  return new String(bytes);
	  }
  }
}
