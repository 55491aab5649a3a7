/*
 * Pins down the registry's value types: how SessionToken normalises user ids and derives license
 * ids, equality and order, how SessionInfo merges telemetry from logAccessed, and how MessageInbox
 * hands out messages.
 */
package com.intuit.dms.persistence.solarsessionregistry.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class SessionRegistryApiTest {

	@Test
	void sessionTokens() {
		// The user id is uppercased; a Solar token's license id is J: plus its uuid, and a Web
		// token's is the bare uuid.
		SessionToken solar = new SessionToken("bob", SessionType.Solar);
		SessionToken web = new SessionToken("Bob", SessionType.Web);
		assertEquals("BOB", solar.getUserId());
		assertNotEquals(solar.getUuid(), web.getUuid());
		assertEquals("J:" + solar.getUuid(), solar.getLicenseId());
		assertEquals(web.getUuid(), web.getLicenseId());
		assertEquals("BOB:" + solar.getUuid(), solar.toString());

		// Equality, hash and order follow user id and uuid, not type. raw, given bob through
		// setUserId, must not equal solar, so setUserId is expected not to uppercase.
		SessionToken same = new SessionToken("BOB", solar.getUuid(), SessionType.Mobile);
		assertEquals(solar, same);
		assertEquals(solar.hashCode(), same.hashCode());
		assertEquals(0, solar.compareTo(same));
		SessionToken raw = new SessionToken("x", solar.getUuid(), SessionType.Solar);
		raw.setUserId("bob");
		assertNotEquals(solar, raw);
		// Tokens are ordered by user id first, so ann comes before bob despite uuid z, and then by
		// uuid.
		assertTrue(new SessionToken("ann", "z", SessionType.Web).compareTo(new SessionToken("bob", "a", SessionType.Web)) < 0);
		assertTrue(new SessionToken("ann", "b", SessionType.Web).compareTo(new SessionToken("ann", "a", SessionType.Web)) > 0);
		assertEquals(SessionToken.PHANTOM_SESSION, new SessionToken("phantom", "phantom-session", SessionType.Solar));
	}

	@Test
	void sessionInfoTelemetry() {
		SessionToken token = new SessionToken("ann", "u1", SessionType.Solar);
		SessionInfo info = new SessionInfo(token, null);
		assertTrue(info.toString().endsWith(", ping: -1ms (N/A%), VM: null, Bootstrap: null, SecState: null"), info.toString());
		assertTrue(info.toString().startsWith("UserId:ANN, Start time: "));

		info.logAccessed("42", "95", "17", "b1", "on");
		// The empty ping leaves ping and success rate at 42 and 95, dropping the 10, and the null
		// VM, bootstrap and secure state keep their values.
		info.logAccessed("", "10", null, null, null);
		assertTrue(info.toString().endsWith(", ping: 42ms (95%), VM: 17, Bootstrap: b1, SecState: on"), info.toString());
		// A non-empty ping also replaces the success rate, here with null, while the null
		// bootstrap still keeps b1.
		info.logAccessed("50", null, "21", null, "off");
		assertEquals("50", info.getPingTime());
		assertEquals(null, info.getPingSuccessRate());
		assertEquals("21", info.getVmVersion());
		assertEquals("b1", info.getBootstrapVersion());
		assertEquals("off", info.getSecureState());
		assertTrue(!info.getLastAccessed().before(info.getSessionStart()));
		assertEquals(info.toString() + " Token: ANN:u1", info.getLongString());
		assertEquals("", info.getStackTraces());
	}

	@Test
	void inboxIsDrainedOnce() {
		MessageInbox inbox = new MessageInbox();
		inbox.add(new Message("Shutdown", "maintenance"));
		inbox.add(new Message("Hello", "admin"));
		assertEquals("Message Inbox - pending Messages: 2", inbox.toString());
		// Messages come back in posting order, and fetching empties the inbox.
		List<Message> messages = inbox.fetchMessages();
		assertEquals("maintenance", messages.get(0).getCreationReason());
		assertEquals("Hello", messages.get(1).getSubject());
		assertTrue(inbox.fetchMessages().isEmpty());
	}
}
