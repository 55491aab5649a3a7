package stubs.naming;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intuit.dms.persistence.solarsessionregistry.api.Message;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionRegistry;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionRegistryLocator;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionType;

import java.util.List;

import javax.naming.Context;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;

class SessionRegistryLocatorTest {

	@Test
	void registryIsFoundOnlyThroughTheNamingService() throws Exception {
		Exception failed = assertThrows(Exception.class, SessionRegistryLocator::getSessionRegistry);
		assertEquals("Lookup failed", failed.getMessage());
		assertInstanceOf(NamingException.class, failed.getCause());

		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, StandInContextFactory.class.getName());
		try {
			SessionRegistry registry = SessionRegistryLocator.getSessionRegistry();
			SessionToken token = registry.startSession("bob", SessionType.Solar, null);
			registry.postMessage(token, "Shutdown", "maintenance");
			assertTrue(SessionRegistryLocator.getSessionRegistry().sessionExists(token));
			List<Message> messages = registry.getMessageInbox(token).fetchMessages();
			assertEquals("Shutdown", messages.get(0).getSubject());
			assertEquals("BOB", registry.getSessionInfo(token).getUserId());
		} finally {
			System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
		}
	}
}
