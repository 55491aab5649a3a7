/*
 * Covers the session management API's value types and helpers: picking a login state by type, and
 * the adapter that turns a list of login states into bytes and back. It also covers the stream
 * that refuses classes off its list, license counts, password digests, and the fault info and
 * stack pruning of SessionManagementException. The tests share no state; helper methods build the
 * serialized streams and stack frames.
 */
package com.intuit.dms.application.solarsessionmanagement.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intuit.dms.application.solarsessionmanagement.adapters.InputStreamLoginSanitizer;
import com.intuit.dms.application.solarsessionmanagement.adapters.PreLoginStateAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class SessionManagementApiTest {

	@Test
	void preLoginStatePicksTheStateByType() throws Exception {
		LdapLoginState ldap = new LdapLoginState();
		ldap.setWindowsDomain("CORP");
		ldap.setWindowsUser("ann");
		// States are found by login type; a type with no entry gives null rather than an
		// exception.
		PreLoginState state = new PreLoginState(new ArrayList<LoginState>(List.of(ldap)));
		assertSame(ldap, state.getLoginState(LoginType.LDAP));
		assertNull(state.getLoginState(LoginType.IDP));
		// Domain and user are joined with a single backslash.
		assertEquals("CORP\\ann", ldap.getWindowsUserAndDomain());

		PreLoginStateAdapter adapter = new PreLoginStateAdapter();
		// A marshal and unmarshal round trip keeps each state's order and type, and an empty list
		// comes back empty.
		ArrayList<LoginState> back = adapter.unmarshal(adapter.marshal(new ArrayList<LoginState>(List.of(ldap, new IdpLoginState()))));
		assertEquals(LoginType.LDAP, back.get(0).getLoginType());
		assertEquals(LoginType.IDP, back.get(1).getLoginType());
		assertTrue(adapter.unmarshal(adapter.marshal(new ArrayList<LoginState>())).isEmpty());
	}

	/**
	 * Writes a count of 1 followed by one object, so unmarshal gets past the count and reaches
	 * that object's class check.
	 */
	private static byte[] serializedStates(Object state) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeInt(1);
			out.writeObject(state);
		}
		return bytes.toByteArray();
	}

	@Test
	void sanitizerRefusesClassesOffItsList() throws Exception {
		PreLoginStateAdapter adapter = new PreLoginStateAdapter();
		// Date is serializable but not on the list, so reading it fails with an
		// InvalidClassException that names the class.
		InvalidClassException offList = assertThrows(InvalidClassException.class, () -> adapter.unmarshal(serializedStates(new Date())));
		assertTrue(offList.getMessage().contains("Unauthorized/unsafe deserialization attempt for class java.util.Date"));

		// The same stream with the class renamed into org.apache is refused before any lookup
		byte[] renamed = new String(serializedStates(new Date()), StandardCharsets.ISO_8859_1)
				.replace("java.util.Date", "org.apache.Dat").getBytes(StandardCharsets.ISO_8859_1);
		// The replacement name has the same 14 characters, and ISO-8859-1 maps each byte to one
		// character and back unchanged, so the stream stays well formed and only the class name
		// differs.
		InvalidClassException apache = assertThrows(InvalidClassException.class, () -> adapter.unmarshal(renamed));
		// The message here lacks the word unsafe, which tells this refusal apart from the one
		// above.
		assertTrue(apache.getMessage().contains("Unauthorized deserialization attempt for class org.apache.Dat"));

		// Arrays are on the list
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new String[] {"a", "b"});
		}
		// Reading straight through the sanitizer, a String array passes; try-with-resources closes
		// the stream.
		try (InputStreamLoginSanitizer in = new InputStreamLoginSanitizer(new ByteArrayInputStream(bytes.toByteArray()))) {
			assertArrayEquals(new String[] {"a", "b"}, (String[]) in.readObject());
		}
	}

	@Test
	void licenseCounts() {
		// Free counts come from the counts set here; with these values both Eclipse and Solar have
		// 2 free.
		LicenseInfo info = new LicenseInfo();
		info.setEclipseLicenseCount(10);
		info.setEtermLicenseInuse(4);
		info.setSolarLicenseCount(5);
		info.setSolarLicenseInuse(4);
		info.setSolarLocalLicenseInuse(1);
		assertTrue(info.eclipseLicenseAvailable());
		assertTrue(info.solarLicenseAvailable());
		assertEquals(2, info.getEclipseLicenseFree());
		assertEquals(2, info.getSolarLicenseFree());
		info.setSolarLicenseCount(7);
		info.setAppServerCount(2);
		// The app server count changes the result as well: with Eterm use at 0, Solar free is 3
		// under two app servers and 6 under one.
		assertEquals(2, info.getSolarLicenseFree());
		info.setEtermLicenseInuse(0);
		assertEquals(3, info.getSolarLicenseFree());
		info.setAppServerCount(1);
		assertEquals(6, info.getEclipseLicenseFree());
		assertEquals(6, info.getSolarLicenseFree());

		// Raising Eterm use from 0 to 6 takes the 6 Eclipse licenses that were free, and Solar
		// availability turns false along with it.
		info.setEtermLicenseInuse(6);
		assertFalse(info.eclipseLicenseAvailable());
		assertFalse(info.solarLicenseAvailable());
		// The clone keeps the app server count, though toString lists only the five license
		// counts.
		LicenseInfo copy = info.clone();
		assertEquals("eclipseLicenseCount:10, solarLicenseCount:7, etermLicenseInuse:6, solarLicenseInuse:4, solarLocalLicenseInuse:1", copy.toString());
		assertEquals(1, copy.getAppServerCount());
	}

	@Test
	void passwordDigests() throws Exception {
		// digest gives Base64 of SHA-1; é is hashed as the single byte 0xe9, not as its two UTF-8
		// bytes.
		assertEquals("qZs+LnfWnPs2YfGwvWKTgQeC5O4=", PasswordDigest.digest("abc"));
		assertEquals(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(new byte[] { (byte) 0xe9 })),
				PasswordDigest.digest("\u00e9"));
		// digestSha512 is pinned to a fixed Base64 result in the same way.
		assertEquals("3a81oZNherrMQXNJriBBMRLm+k6JqX6iCp7u5ktV05ohkpkqJ0/BqDa6PCOj/uu9RU1EI2Q86A4qmslPpUyknw==",
				PasswordDigest.digestSha512("abc"));
	}

	@Test
	void exceptionFaultInfoAndPrunedTrace() {
		// With no cause the cause message is empty rather than null and the type is
		// APPLICATION_ERROR; a cause supplies its own message.
		ErrorDetails plain = new SessionManagementException("bad").getFaultInfo();
		assertEquals("bad", plain.getMessage());
		assertEquals("", plain.getCauseMessage());
		assertEquals(ErrorDetails.ErrorType.APPLICATION_ERROR, plain.getErrorType());
		ErrorDetails caused = new SessionManagementException("bad", new IllegalStateException("why")).getFaultInfo();
		assertEquals("why", caused.getCauseMessage());
		// A null cause with an explicit type still gives an empty cause message, and a given
		// ErrorDetails is kept as the same instance, with or without a null type.
		ErrorDetails typed = new SessionManagementException("no", null, ErrorDetails.ErrorType.NO_AVAILABLE_LICENSES).getFaultInfo();
		assertEquals("", typed.getCauseMessage());
		assertEquals(ErrorDetails.ErrorType.NO_AVAILABLE_LICENSES, typed.getErrorType());
		ErrorDetails given = new ErrorDetails();
		assertSame(given, new SessionManagementException("x", given).getFaultInfo());
		assertSame(given, new SessionManagementException("x", given, null).getFaultInfo());

		SessionManagementException e = new SessionManagementException("trace");
		StackTraceElement[] trace = {
				frame("a.A"), frame("com.intuit.X"), frame("b.B"), frame("com.eclipseinc.Y"), frame("c.C"), frame("d.D"), frame("e.E") };
		e.setStackTrace(trace);
		// The last com.intuit or com.eclipseinc frame is at index 3, and pruning keeps one frame
		// past it, so five frames remain and the trace ends at c.C.
		e.pruneStackTrace();
		assertEquals(5, e.getStackTrace().length);
		assertEquals("c.C", e.getStackTrace()[4].getClassName());
		StackTraceElement[] shortTrace = { frame("a.A"), frame("com.intuit.X"), frame("b.B") };
		// When the frame after the last own frame is already the final one, nothing is cut; a
		// trace with no such frame is left whole.
		e.setStackTrace(shortTrace);
		e.pruneStackTrace();
		assertArrayEquals(shortTrace, e.getStackTrace());
		StackTraceElement[] foreign = { frame("a.A"), frame("b.B"), frame("c.C") };
		e.setStackTrace(foreign);
		e.pruneStackTrace();
		assertEquals(3, e.getStackTrace().length);
	}

	/**
	 * Only the class name matters to pruning, so the method, file and line are fixed.
	 */
	private static StackTraceElement frame(String className) {
		return new StackTraceElement(className, "m", null, 1);
	}
}
