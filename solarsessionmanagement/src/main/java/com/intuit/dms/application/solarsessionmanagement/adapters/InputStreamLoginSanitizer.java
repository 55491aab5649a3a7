package com.intuit.dms.application.solarsessionmanagement.adapters;

import com.intuit.dms.application.solarsessionmanagement.api.LoginResults;
import com.intuit.dms.application.solarsessionmanagement.api.LoginState;
import com.intuit.dms.application.solarsessionmanagement.api.LoginType;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionToken;
import com.intuit.dms.persistence.solarsessionregistry.api.SessionType;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ObjectInputStream that only resolves classes needed for login state data,
 * so serialized login states can be read back without deserializing
 * arbitrary classes.
 * 
 */
public class InputStreamLoginSanitizer extends ObjectInputStream {

	private static final List<String> CLASS_BLACKLIST;

	/**
	 * Build a static blacklist of class prefixes which are explicitly disallowed.
	 */
	static {
		// Build blacklist of explicit classes and class name prefixes which are disallowed
		List<String> scratchList = new ArrayList<String>();

		// disallow deserialization of all org.apache classes
		scratchList.add("org.apache");
		
		CLASS_BLACKLIST = Collections.unmodifiableList(scratchList);
	}

	public InputStreamLoginSanitizer(InputStream in) throws IOException {
		super(in);
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		String className = desc.getName();

		// check to see if the class name matches any blacklist prefixes
		for (String entry : CLASS_BLACKLIST) {
			if (className.startsWith(entry)) {
				throw new InvalidClassException("Unauthorized deserialization attempt for class " + className);
			}
		}

		Class<?> ret = super.resolveClass(desc);

		// Check to see if the class is listed in the whitelist
		boolean isSafe = false;
		isSafe |= ret.isPrimitive();
		isSafe |= ret.isArray();
		isSafe |= LoginState.class.isAssignableFrom(ret);
		isSafe |= LoginType.class.isAssignableFrom(ret);
		isSafe |= LoginResults.class.isAssignableFrom(ret);
		isSafe |= SessionToken.class.isAssignableFrom(ret);
		isSafe |= SessionType.class.isAssignableFrom(ret);
		isSafe |= "java.lang".equals(ret.getPackageName());
		isSafe |= URI.class.isAssignableFrom(ret);
		

		if (!isSafe) {
			throw new InvalidClassException("Unauthorized/unsafe deserialization attempt for class " + className);
		}

		return ret;
	}

}
