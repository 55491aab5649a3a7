package stubs.naming;

import com.intuit.dms.persistence.solarsessionregistry.api.SessionRegistry;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

/**
 * Stand-in for the application server's naming service, chosen by the standard
 * java.naming.factory.initial setting. Its context knows one name, SessionRegistry.LOCAL_JNDI_NAME,
 * bound to one in-memory registry; any other name is not found, and only lookup by a String name,
 * getEnvironment and close are supported.
 */
public class StandInContextFactory implements InitialContextFactory {
	private static final SessionRegistry REGISTRY = new InMemorySessionRegistry();

	@Override
	public Context getInitialContext(Hashtable<?, ?> environment) {
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "lookup":
						if (SessionRegistry.LOCAL_JNDI_NAME.equals(String.valueOf(args[0]))) {
							return REGISTRY;
						}
						throw new NameNotFoundException(String.valueOf(args[0]));
					case "getEnvironment":
						return environment;
					case "close":
						return null;
					default:
						throw new OperationNotSupportedException(method.getName());
					}
				});
	}
}
