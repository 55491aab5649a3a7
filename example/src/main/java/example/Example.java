/*
 * Walks through the modules from a caller's side. It sends logging to a file, builds and reads a
 * multivalue record, decodes an order status and prints a password digest. It then sends one error
 * report to the host and port given as arguments, and finally opens a session through the registry
 * and posts a message to it. Each step prints what came back, and any failure propagates out of
 * main.
 */
package example;

import com.intuit.dms.application.solarsessionmanagement.api.PasswordDigest;
import com.intuit.dms.framework.domainobjects.orderentry.OrderGen;
import com.intuit.dms.framework.logging.Logger;
import com.intuit.dms.framework.logging.LoggerConfigurationManager;
import com.intuit.dms.framework.unitools.edynarray.EDynArray;
import com.intuit.dms.framework.unitools.logging.ErrorSCMConnection;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionRegistry;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionRegistryLocator;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionType;

import java.io.File;

/**
 * Arguments: the host and login port of the remote process (or its stand-in). The registry is
 * looked up in the naming service that java.naming.factory.initial names.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// Logging is configured before the first log call, so that call already uses this
		// configuration.
		LoggerConfigurationManager.configureForSolarClient(new File("example/target/logs/example.log"));
		Logger.getLogger(Example.class).info("Example started", null, "args=" + String.join(" ", args));

		// Attribute 1 is ACME and attribute 2 holds the two values 12 and 30; set(3, ...) fills a
		// third attribute, and the print shows the counts and 12 plus 30.
		EDynArray record = new EDynArray("ACME" + EDynArray.AM + "12" + EDynArray.VM + "30");
		record.set(3, "Shipped");
		System.out.println("Record attributes: " + record.dcount() + ", values in 2: " + record.dcount(2)
				+ ", total of 2: " + (record.toInt(2, 1) + record.toInt(2, 2)) + ", attribute 3: " + record.toString(3));

		OrderGen order = new OrderGen("S1001", "01");
		order.setStatus('S');
		System.out.println("Order S1001: " + order.getMode() + ", " + OrderGen.getStatusDescprtion(order.getStatus()));
		System.out.println("Password digest: " + PasswordDigest.digest("secret"));

		// args[0] is the host and args[1] the port; a missing or non-numeric argument throws
		// before any connection is made.
		ErrorSCMConnection upload = new ErrorSCMConnection(args[0], Integer.parseInt(args[1]));
		System.out.println("Error report upload: " + upload.callAction("<error><message>example</message></error>", true));
		upload.close();

		// The locator depends on the configured naming service; the returned token then keys both
		// the posted message and the inbox read.
		SessionRegistry registry = SessionRegistryLocator.getSessionRegistry();
		SessionToken token = registry.startSession("jdoe", SessionType.Solar, null);
		registry.postMessage(token, "Welcome", "example");
		System.out.println("Session " + token + " (license " + token.getLicenseId() + "), messages: "
				+ registry.getMessageInbox(token).fetchMessages().size());
	}
}
