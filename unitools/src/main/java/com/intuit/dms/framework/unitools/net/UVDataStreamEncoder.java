/*
 * Builds the string that UVDataStreamDecoder reads. Each parameter is appended as three characters
 * holding its length, most significant first, followed by the parameter itself. A null parameter
 * encodes as an empty field.
 */
package com.intuit.dms.framework.unitools.net;

import java.util.List;

public class UVDataStreamEncoder {

  public static UVDataStreamEncoder encode(String...parameters) {
	  UVDataStreamEncoder encoder = new UVDataStreamEncoder();
	  encoder.addParameters(parameters);
	  return encoder;
  }

  public static String encodeToString(String...parameters) {
	  return encode(parameters).toString();
  }
  
  private StringBuffer data = new StringBuffer();

  public void addParameters(List<String> parameters) {
	for( String param : parameters ) 
		data.append( encodeElement(param) );
  }

  public void addParameters(String...parameters) {
	for( String param : parameters ) 
		data.append( encodeElement(param) );
  }

  public void addParameter(String... params) { 
	  for( String param : params ) 
			data.append( encodeElement(param) );
	}
  
  public String toString() { return data.toString(); }

  private String encodeElement(String value) {
	if( value == null ) value = "";

	int len = value.length();

	// For 70000 characters, b1 = 1 with remainder 4464, so b2 = 17 and b3 = 112, because 65536 +
	// 17*256 + 112 = 70000.
	int b1 = len / (256 * 256); 
	len = len % (256 * 256);
	
	int b2 = len / 256;
	int b3 = len % 256;
	
	StringBuffer result = new StringBuffer();
	
	result.append((char)b1).append((char)b2).append((char)b3);
	result.append(value);
	
	return result.toString();
  }
}
