package com.intuit.dms.framework.unitools.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class Crypt {

	/**
	 * Encrypt the password. If the password is not encrypted correctly, it
	 * will return null.
	 * 
	 * @param passwd chars to be scrambled
	 * @return encrypted string if encryption is successful
	 */
	public final static String encryptPassword(char[] passwd)
	{
		return encryptPassword(new String(passwd));
	}
	
	/**
	 * Encrypt the password. If the password is not encrypted correctly, it
	 * will return null.
	 * 
	 * @param passwd the password to be encrypted
	 * @return encrypted string if encryption is succesful
	 */
	public final static String encryptPassword(String passwd)
	{
		byte[] src = null;

		try 
		{
			src = passwd.getBytes("ISO-8859-1");
		}
		catch (UnsupportedEncodingException exc)
		{
			return null;
		}

		int len = src.length;
		byte[] dest = new byte[len];
		int idx = 0;

		for (int i = len; i > 0; i--) {
			int c = (src[i - 1]) ;
			c += ((i % 7) * 2);
			c += ((i % 2) * (len % 11)) ;
			if (i == 1)
				c += 11;
			else if (i == 2)
				c -= 3;
			dest[idx++] = (byte)c;
		}

		try 
		{
			return new String(dest, 0, len, "ISO-8859-1");
		}
		catch (UnsupportedEncodingException exc)
		{
			return null;
		}
	}

	/**
	 * Reverse the scrambling done by encryptPassword. Returns null if the
	 * encoding is not available.
	 */
	public final static String decryptPassword(String passwd)
	{
		byte[] src = null;

		try 
		{
			src = passwd.getBytes("ISO-8859-1");
		}
		catch (UnsupportedEncodingException exc)
		{
			return null;
		}

		int len = src.length;
		byte[] dest = new byte[len];
		int pos;
		int idx = 0;

		for (int i = len; i > 0; i--) {
			pos = idx + 1;
			int c = (src[i - 1]) ;
			c -= ((pos % 7) * 2);
			c -= ((pos % 2) * (len % 11)) ;
			if (pos == 1)
				c -= 11;
			else if (pos == 2)
				c += 3;
			dest[idx++] = (byte)c;
		}

		try 
		{
			return new String(dest, 0, len, "ISO-8859-1");
		}
		catch (UnsupportedEncodingException exc)
		{
			return null;
		}
	}
	
	/**
	 * Encrypt text with key. 
	 * @param text original text
	 * @param key crypt key
	 * @return crypted text
	 * @throws UnsupportedEncodingException 
	 */
	public static String encryptString(String text, String key) throws UnsupportedEncodingException{
		return new String (Base64.getEncoder().encode(encryption(text.getBytes("UTF-8"),key)),"UTF-8");
	}
	
	/**
	 * Decrypt crypted text with key.  
	 * @param hash crypted text
	 * @param key crypt key
	 * @return Decrypted text
	 * @throws UnsupportedEncodingException 
	 */
	public static String decryptString(String hash, String key) throws UnsupportedEncodingException{
		return new String (encryption(Base64.getDecoder().decode(hash.getBytes()),key),"UTF-8");
	}
	
	/**
	 * Encrypt or decrypt a byte array with key 
	 * @param input original text
	 * @param key crypt key
	 * @return crypted text
	 */
	private static byte[] encryption(byte[] input,String key){
		byte[] output = new byte[input.length]; 
		byte[] secret = key.getBytes();  
		int spos=0; 
		for (int pos=0; pos<input.length; pos++){
			output[pos] =(byte) (input[pos] ^ secret[spos]); 
			spos += 1; 
			if (spos >= secret.length){
				spos = 0;
			}
		}
		return output; 
	}
	
	/**
	 * Hash a password
	 * @param password - a character array
	 * @return a hashed password
	 */
	public static String hashPw(char[] password) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("SHA-512");
		} catch (NoSuchAlgorithmException err) {
			throw new Error("Unable to access hash function", err);
		}
		md.update(new String(password).getBytes());
		return new String(Base64.getEncoder().encode(md.digest()));
	}
	
	/**
	 * Decrypt the password and then hash it before returning it.
	 * @param password encrypted password
	 * @return hashed password
	 */
	public static String hashEncryptedPw(char[] password) {
		String plainPassword = decryptPassword(new String(password));
		return hashPw(plainPassword.toLowerCase().toCharArray());
	}
	
}
