/*
 * Converts a UvSubroutine to and from a byte array for JAXB. The name, the parameter count and
 * then each parameter are written as a UV data stream, and unmarshal reads them back in that same
 * order.
 */
package com.intuit.dms.framework.unitools.xmladapters;

import com.intuit.dms.framework.unitools.net.UVDataStreamDecoder;
import com.intuit.dms.framework.unitools.net.UVDataStreamEncoder;
import com.intuit.dms.framework.unitools.net.UvSubroutine;

import java.util.ArrayList;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class UvSubroutineAdapter extends XmlAdapter<byte[], UvSubroutine> {
	@Override
	public byte[] marshal(UvSubroutine subr) throws Exception {
		UVDataStreamEncoder encoder = new UVDataStreamEncoder();
		
		// The name and the count go first, because unmarshal expects exactly these two leading
		// tokens.
		encoder.addParameters(subr.getSubroutineName(), Integer.toString(subr.getNumParams()));
		encoder.addParameters(subr.getParamaters());
		// The bytes are produced with UVDataStreamDecoder.getBytes, so that unmarshal's getString
		// reverses the conversion.
		return UVDataStreamDecoder.getBytes(encoder.toString());
	}
	
	@Override
	public UvSubroutine unmarshal(byte[] encodedData) throws Exception {
		UVDataStreamDecoder decoder = new UVDataStreamDecoder(UVDataStreamDecoder.getString(encodedData));
		
		// First decode the subroutine's name
		if (!decoder.hasNext()) throw new IllegalStateException("Invalid encoded data: Subroutine Name was not found");
		String subrName = decoder.next().toString();

		// Next decode how many parameters there were
		if (!decoder.hasNext()) throw new IllegalStateException("Invalid encoded data: Paramater count was not found");
		// Throws NumberFormatException if the token is not an integer.
		int paramCt = Integer.parseInt(decoder.next().toString());
		
		// Then each parameter value
		ArrayList<String> params = new ArrayList<String>();
		// Every remaining token becomes a parameter. Their number is not compared with paramCt.
		while (decoder.hasNext())
			params.add(decoder.next().toString());
		
		return new UvSubroutine(subrName, paramCt, params.toArray(new String[]{}));
	}
}
