package com.intuit.dms.application.solarsessionmanagement.api;

import com.intuit.dms.framework.unitools.net.UVDataStreamDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * This class generates one-way digests of
 * user passwords.
 *
 */
public class PasswordDigest {

	/**
	 * Returns a one-way password digest. Format is BASE64/SHA1.
	 *
	 * @param password
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public static String digest (String password) throws NoSuchAlgorithmException {
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			sha.update (UVDataStreamDecoder.getBytes(password));
			return new String(Base64.getEncoder().encode(sha.digest()));
	}

    public static String digestSha512(String password) throws NoSuchAlgorithmException{
        MessageDigest md = MessageDigest.getInstance("SHA-512");
        md.update(password.getBytes());
        return new String(Base64.getEncoder().encode(md.digest()));
    }

	
}
