package com.intuit.dms.framework.unitools.net;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intuit.dms.framework.unitools.xmladapters.UvSubroutineAdapter;
import com.intuit.dms.framework.unitools.xmladapters.UvSubroutineResultsAdapter;

import java.util.List;

import org.junit.jupiter.api.Test;

class SubroutineCallTest {

	@Test
	void dataStreamsCarryLengthPrefixedElements() {
		String encoded = UVDataStreamEncoder.encodeToString("ab", null, "");
		assertEquals("\0\0\2ab\0\0\0\0\0\0", encoded);
		assertEquals(List.of("ab", "", ""), UVDataStreamDecoder.decode(encoded));

		String big = "x".repeat(70000);
		UVDataStreamEncoder encoder = new UVDataStreamEncoder();
		encoder.addParameters(List.of(big));
		encoder.addParameter("end");
		String stream = encoder.toString();
		assertEquals("\u0001\u0011\u0070", stream.substring(0, 3));
		assertEquals(List.of(big, "end"), UVDataStreamDecoder.decode(stream));
		UVDataStreamDecoder decoder = new UVDataStreamDecoder("\0\0\5ab");
		assertEquals("ab", decoder.next());
		assertFalse(decoder.hasNext());

		assertArrayEquals(new byte[] { (byte) 0xe9, 1 }, UVDataStreamDecoder.getBytes("\u00e9\u0001"));
		assertArrayEquals(new byte[0], UVDataStreamDecoder.getBytes(null));
		assertEquals("\u00e9", UVDataStreamDecoder.getString(new byte[] { (byte) 0xe9 }));
		assertEquals("", UVDataStreamDecoder.getString(null));
	}

	@Test
	void subroutinesAndTheirResults() throws Exception {
		IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> new UvSubroutine("PH.EXE", 0));
		assertTrue(refused.getMessage().startsWith("Cannot call PH.EXE - "));
		UvSubroutine call = new UvSubroutine("GET.ORDER", 2, "S1", "x");
		assertThrows(IllegalArgumentException.class, () -> call.setSubroutineName("PH.EXE"));
		assertEquals("GET.ORDER", call.getSubroutineName());
		assertEquals("GET.ORDER S1,x", call.toDebugString());
		call.setParamaters(null);
		assertArrayEquals(new String[] { "S1", "x" }, call.getParamaters());
		assertArrayEquals(new String[0], new UvSubroutine().getParamaters());

		UvSubroutineResults reply = new UvSubroutineResults(UVDataStreamEncoder.encodeToString("GET.ORDER", "skip", "a", "b"), null);
		assertEquals("GET.ORDER", reply.getSubroutineName());
		assertArrayEquals(new String[] { "a", "b" }, reply.getParamaters());
		assertEquals("b", reply.getParameter(1));
		assertEquals("", reply.getParameter(2));
		assertEquals("", reply.getParameter(-1));
		assertFalse(reply.hasWarning());
		assertEquals("", reply.getWarningMessage());
		assertEquals("GET.ORDER a,b", reply.toDebugString());
		assertArrayEquals(new String[0], new UvSubroutineResults(UVDataStreamEncoder.encodeToString("X", "y"), "").getParamaters());
		reply.setWarningMessage("late");
		assertEquals("GET.ORDER, Warning Message: late", reply.toDebugString());
		assertEquals("undefined", new UvSubroutineResults().getSubroutineName());
		assertArrayEquals(new String[] { "S1", "x" }, new UvSubroutineResults(new UvSubroutine("A", 2, "S1", "x"), null).getParamaters());

		UvSubroutineResultsArray none = new UvSubroutineResultsArray();
		assertFalse(none.leftOrderLocks());
		assertEquals(-1, none.getSubroutineRequestingCommunication());
		assertEquals("", none.getAdditionalDataRequest());
		UvSubroutineResults asking = new UvSubroutineResults("B", null, new String[0]);
		asking.setRequestingMoreData(true);
		asking.setAdditionalRequest("more");
		UvSubroutineResults locking = new UvSubroutineResults("C", null, new String[0]);
		locking.setLeftOrderLocks(true);
		UvSubroutineResultsArray all = new UvSubroutineResultsArray(new UvSubroutineResults[] { new UvSubroutineResults("A", null, new String[0]), asking, locking });
		assertTrue(all.leftOrderLocks());
		assertEquals(1, all.getSubroutineRequestingCommunication());
		assertEquals("more", all.getAdditionalDataRequest());
	}

	@Test
	void hostCallDataRules() {
		assertFalse(new HostCallData(null, false, null).isReserved());
		assertFalse(new HostCallData("", false, "").isReserved());
		assertFalse(new HostCallData("-1", false, null).isReserved());
		HostCallData reserved = new HostCallData("7", true, "q1", new UvSubroutine("A", 0));
		assertTrue(reserved.isReserved());
		reserved.setReserved(true);
		assertEquals("7", reserved.getReservedConnectionId());
		reserved.setReserved(false);
		assertFalse(reserved.isReserved());
		assertTrue(reserved.isCancellable());
		assertEquals("q1", reserved.getRequestID());
		HostCallData plain = new HostCallData("7", false, "");
		assertFalse(plain.isCancellable());
		assertNull(plain.getRequestID());
		assertEquals(0, plain.getSubroutines().length);
		assertNull(new HostCallData().getUvSubroutineArray().getUvSubroutines());
	}

	@Test
	void adaptersRoundTrip() throws Exception {
		UvSubroutineAdapter calls = new UvSubroutineAdapter();
		UvSubroutine back = calls.unmarshal(calls.marshal(new UvSubroutine("GET.ORDER", 3, "S1", "", "\u00e9")));
		assertEquals("GET.ORDER", back.getSubroutineName());
		assertEquals(3, back.getNumParams());
		assertArrayEquals(new String[] { "S1", "", "\u00e9" }, back.getParamaters());
		IllegalStateException noName = assertThrows(IllegalStateException.class, () -> calls.unmarshal(new byte[0]));
		assertEquals("Invalid encoded data: Subroutine Name was not found", noName.getMessage());
		assertThrows(IllegalStateException.class, () -> calls.unmarshal(UVDataStreamDecoder.getBytes(UVDataStreamEncoder.encodeToString("A"))));

		UvSubroutineResultsAdapter results = new UvSubroutineResultsAdapter();
		UvSubroutineResults reply = new UvSubroutineResults("GET.ORDER", "late", "a", "b");
		reply.setComplete(false);
		reply.setRequestingMoreData(true);
		reply.setAdditionalRequest("more");
		reply.setLeftOrderLocks(true);
		UvSubroutineResults replyBack = results.unmarshal(results.marshal(reply));
		assertEquals("GET.ORDER", replyBack.getSubroutineName());
		assertEquals("late", replyBack.getWarningMessage());
		assertFalse(replyBack.isComplete());
		assertTrue(replyBack.isRequestingMoreData());
		assertEquals("more", replyBack.getAdditionalRequest());
		assertTrue(replyBack.leftOrderLocks());
		assertArrayEquals(new String[] { "a", "b" }, replyBack.getParamaters());
		IllegalStateException noLocks = assertThrows(IllegalStateException.class,
				() -> results.unmarshal(UVDataStreamDecoder.getBytes(UVDataStreamEncoder.encodeToString("A", "", "true", "false", ""))));
		assertEquals("Invalid encoded data: leftOrderLocks flag not found", noLocks.getMessage());
	}
}
