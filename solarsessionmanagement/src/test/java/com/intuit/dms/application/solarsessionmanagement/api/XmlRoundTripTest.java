/*
 * Checks that web-service, session and login types keep their values through a JAXB marshal and
 * unmarshal cycle. The roundTrip helper wraps each value in a JAXBElement, writes it to a string
 * and reads it back by declared type. Each test then compares the copy's fields or toString
 * output. ReservedReleaseStatus is instead marshalled directly as a root element, once with its
 * flag set and once read from an empty element.
 */
package com.intuit.dms.application.solarsessionmanagement.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intuit.dms.framework.unitools.net.HostCallData;
import com.intuit.dms.framework.unitools.net.ReservedReleaseStatus;
import com.intuit.dms.framework.unitools.net.UvSubroutine;
import com.intuit.dms.framework.unitools.net.UvSubroutineArray;
import com.intuit.dms.framework.unitools.net.UvSubroutineResults;
import com.intuit.dms.framework.unitools.net.UvSubroutineResultsArray;
import com.intuit.dms.persistence.solarsessionregistry.api.ClientInfo;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionInfo;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionType;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

class XmlRoundTripTest {

	/**
	 * The context is built for the given class alone, so any type inside the value must be
	 * reachable from it.
	 */
	private static <T> T roundTrip(Class<T> type, T value) throws Exception {
		JAXBContext context = JAXBContext.newInstance(type);
		StringWriter xml = new StringWriter();
		// The JAXBElement wrapper lets a class without a root-element mapping be written, and the
		// name value is ignored when reading back by declared type.
		context.createMarshaller().marshal(new JAXBElement<T>(new QName("value"), type, value), xml);
		return context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml.toString())), type).getValue();
	}

	@Test
	void webServiceTypesTravelAsXml() throws Exception {
		// The empty second parameter must come back in place as an empty string, not dropped and
		// not null.
		UvSubroutineArray calls = roundTrip(UvSubroutineArray.class,
				new UvSubroutineArray(new UvSubroutine[] { new UvSubroutine("GET.ORDER", 2, "S1001", "") }));
		assertEquals("GET.ORDER", calls.getUvSubroutines()[0].getSubroutineName());
		assertArrayEquals(new String[] { "S1001", "" }, calls.getUvSubroutines()[0].getParamaters());

		// The array is never given the additional request; after the trip it is expected to report
		// the more set on its only result.
		UvSubroutineResults result = new UvSubroutineResults("GET.ORDER", "late", "a", "b");
		result.setRequestingMoreData(true);
		result.setAdditionalRequest("more");
		UvSubroutineResultsArray results = new UvSubroutineResultsArray(new UvSubroutineResults[] { result });
		results.setConnectionId("c7");
		results = roundTrip(UvSubroutineResultsArray.class, results);
		assertEquals("c7", results.getConnectionId());
		assertEquals("late", results.getUvSubroutineResults()[0].getWarningMessage());
		assertEquals("more", results.getAdditionalDataRequest());
		assertArrayEquals(new String[] { "a", "b" }, results.getUvSubroutineResults()[0].getParamaters());

		// Only one boolean is passed, yet both isReserved and isSkipRetryAndClose must read true,
		// and the single subroutine comes back as an array.
		HostCallData call = roundTrip(HostCallData.class, new HostCallData("r1", true, "q9", new UvSubroutine("X", 0)));
		assertTrue(call.isReserved() && call.isSkipRetryAndClose());
		assertEquals("q9", call.getRequestID());
		assertEquals("X", call.getSubroutines()[0].getSubroutineName());

		ClientInfo client = new ClientInfo();
		client.setMachineName("ws1");
		SessionInfo session = new SessionInfo(new SessionToken("ann", "u1", SessionType.Web), client);
		session.logAccessed("42", "95", "17", "b2", "on");
		// toString carries the user id, the start time and the telemetry logged above, so equal
		// strings show that all of them survived.
		SessionInfo sessionBack = roundTrip(SessionInfo.class, session);
		assertEquals(session.toString(), sessionBack.toString());
		assertEquals("ws1", sessionBack.getClientInfo().getMachineName());
		assertEquals(SessionType.Web, sessionBack.getSessionToken().getSessionType());

		LicenseInfo license = new LicenseInfo();
		license.setEclipseLicenseCount(10);
		license.setSolarLicenseInuse(3);
		license.setAppServerCount(2);
		LicenseInfo licenseBack = roundTrip(LicenseInfo.class, license);
		assertEquals(license.toString(), licenseBack.toString());
		assertEquals(2, licenseBack.getAppServerCount());

		ErrorDetails details = roundTrip(ErrorDetails.class, new ErrorDetails("m", "c", ErrorDetails.ErrorType.INVALID_SESSION));
		assertEquals("m", details.getMessage());
		assertEquals("c", details.getCauseMessage());
		assertEquals(ErrorDetails.ErrorType.INVALID_SESSION, details.getErrorType());

		// SessionToken uppercases bob, hence BOB:u2; the ints 30, 2 and 5 come back in constructor
		// order.
		LoginResults login = roundTrip(LoginResults.class, new LoginResults(new SessionToken("bob", "u2", SessionType.Solar), 30, 2, 5));
		assertEquals("BOB:u2", login.getSessionToken().toString());
		assertEquals(30, login.getMessagePollInterval());
		assertEquals(2, login.getSubrRetriesBeforePrompt());
		assertEquals(5, login.getActiveSessionCount());
	}

	@Test
	void preLoginStateTravelsThroughItsAdapter() throws Exception {
		LdapLoginState ldap = new LdapLoginState();
		ldap.setWindowsUser("ann");
		ldap.setLdapOnly(true);
		IdpLoginState idp = new IdpLoginState();
		idp.setIssuerUri(URI.create("https://idp.test/issuer"));
		// Each state must come back as its own subclass and be found again by LoginType, or the
		// casts below fail.
		PreLoginState back = roundTrip(PreLoginState.class, new PreLoginState(new ArrayList<LoginState>(List.of(ldap, idp))));
		assertEquals("ann", ((LdapLoginState) back.getLoginState(LoginType.LDAP)).getWindowsUser());
		assertTrue(((LdapLoginState) back.getLoginState(LoginType.LDAP)).isLdapOnly());
		assertEquals(URI.create("https://idp.test/issuer"), ((IdpLoginState) back.getLoginState(LoginType.IDP)).getIssuerUri());
	}

	@Test
	void reservedReleaseStatusKeepsItsFlag() throws Exception {
		JAXBContext context = JAXBContext.newInstance(ReservedReleaseStatus.class);
		ReservedReleaseStatus status = new ReservedReleaseStatus();
		status.setHasOpenLocks(true);
		StringWriter xml = new StringWriter();
		// Marshalling without a wrapper needs the class mapped as a root element, named
		// reservedReleaseStatus, as the empty input below shows.
		context.createMarshaller().marshal(status, xml);
		assertTrue(((ReservedReleaseStatus) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()))).getHasOpenLocks());

		// An element with no child, as when the flag was never written, must read back as false.
		String absent = "<reservedReleaseStatus/>";
		assertFalse(((ReservedReleaseStatus) context.createUnmarshaller().unmarshal(new StringReader(absent))).getHasOpenLocks());
	}
}
