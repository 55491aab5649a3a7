/*
 * Converts a UvSubroutineResults to and from a byte array for JAXB. marshal writes six header
 * fields and then the parameters into a UV data stream. unmarshal reads the same fields back one
 * by one in the same order, and any change to the order must be made on both sides. A missing
 * header field raises IllegalStateException.
 */
package com.intuit.dms.framework.unitools.xmladapters;

import com.intuit.dms.framework.unitools.net.UVDataStreamDecoder;
import com.intuit.dms.framework.unitools.net.UVDataStreamEncoder;
import com.intuit.dms.framework.unitools.net.UvSubroutineResults;

import java.util.ArrayList;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class UvSubroutineResultsAdapter extends XmlAdapter<byte[], UvSubroutineResults> {
	@Override
	public byte[] marshal(UvSubroutineResults results) throws Exception {
		UVDataStreamEncoder encoder = new UVDataStreamEncoder();
		// The order is name, warning, complete, moreData, additionalRequest, leftOrderLocks.
		// unmarshal depends on exactly this sequence.
		encoder.addParameters(
				results.getSubroutineName(),
				results.getWarningMessage(),
				Boolean.toString(results.isComplete()),
				Boolean.toString(results.isRequestingMoreData()),
				results.getAdditionalRequest(),
				Boolean.toString(results.leftOrderLocks()));
		// Parameters follow the six headers, so unmarshal can treat everything after the headers
		// as parameters.
		encoder.addParameters(results.getParamaters());
		
		return UVDataStreamDecoder.getBytes(encoder.toString());
	}
	
	@Override
	public UvSubroutineResults unmarshal(byte[] encodedData) throws Exception {
		UVDataStreamDecoder decoder = new UVDataStreamDecoder(UVDataStreamDecoder.getString(encodedData));

		// Subroutine's name
		if (!decoder.hasNext()) throw new IllegalStateException("Invalid encoded data: Subroutine Name not found");
		String subrName = decoder.next().toString();

		// Warning message, if there was one
		if (!decoder.hasNext()) throw new IllegalStateException("Invalid encoded data: Warning Message not found");
		String warningMessage = decoder.next().toString();
		
		// Complete flag
		if (!decoder.hasNext()) throw new IllegalStateException("Invalid encoded data: Complete flag not found");
		// Boolean.parseBoolean gives true only for "true", ignoring case. Any other text, such as
		// "yes", silently becomes false.
		boolean complete = Boolean.parseBoolean(decoder.next().toString());
		
		// More Data flag
		if (!decoder.hasNext()) throw new IllegalStateException("Invalid encoded data: More Data flag not found");
		boolean moreData = Boolean.parseBoolean(decoder.next().toString());

		// Additional data, if there was any
		if (!decoder.hasNext()) throw new IllegalStateException("Invalid encoded data: Additional Data not found");
		String additionalRequest = decoder.next().toString();

		// leftOrderLocks flag
		if (!decoder.hasNext()) throw new IllegalStateException("Invalid encoded data: leftOrderLocks flag not found");
		boolean leftLocks = Boolean.parseBoolean(decoder.next().toString());

		// Value of each parameter
		ArrayList<String> params = new ArrayList<String>();
		// All tokens left after the six headers become parameters. Zero tokens yields an empty
		// array.
		while (decoder.hasNext())
			params.add(decoder.next().toString());

		// The constructor takes only the name, the warning and the parameters, so the four
		// remaining decoded values are applied through setters.
		UvSubroutineResults uvSubroutineResults = new UvSubroutineResults(subrName, warningMessage, params.toArray(new String[]{}));
		uvSubroutineResults.setAdditionalRequest(additionalRequest);
		uvSubroutineResults.setComplete(complete);
		uvSubroutineResults.setRequestingMoreData(moreData);
		uvSubroutineResults.setLeftOrderLocks(leftLocks);

		return uvSubroutineResults;
	}
}
