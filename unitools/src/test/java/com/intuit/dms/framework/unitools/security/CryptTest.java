/*
 * Checks Crypt's reversible password scrambling, its keyed string encryption and its password
 * hashing against fixed expected outputs in a single JUnit test.
 */
package com.intuit.dms.framework.unitools.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class CryptTest {

	@Test
	void scramblingAndHashing() throws Exception {
		assertEquals("cp", Crypt.encryptPassword("ab"));
		String scrambled = Crypt.encryptPassword("Secret\u00e9 pass".toCharArray());
		assertNotEquals("Secret\u00e9 pass", scrambled);
		assertEquals("Secret\u00e9 pass", Crypt.decryptPassword(scrambled));
		// An empty password scrambles and unscrambles back to an empty string.
		assertEquals("", Crypt.decryptPassword(Crypt.encryptPassword("")));

		assertEquals("Cgk=", Crypt.encryptString("ab", "k"));
		assertEquals("hello world", Crypt.decryptString(Crypt.encryptString("hello world", "key"), "key"));
		// Decrypting with the wrong key is expected to return a different string rather than
		// throw.
		assertNotEquals("hello world", Crypt.decryptString(Crypt.encryptString("hello world", "key"), "other"));

		// An 88-character Base64 value with two padding signs, which is 64 bytes of digest.
		String sha512OfAbc = "3a81oZNherrMQXNJriBBMRLm+k6JqX6iCp7u5ktV05ohkpkqJ0/BqDa6PCOj/uu9RU1EI2Q86A4qmslPpUyknw==";
		assertEquals(sha512OfAbc, Crypt.hashPw("abc".toCharArray()));
		// The scrambled "ABC" is expected to hash to the same value as plain lowercase "abc".
		assertEquals(sha512OfAbc, Crypt.hashEncryptedPw(Crypt.encryptPassword("ABC").toCharArray()));
	}
}
