/*
 * Encrypts and decrypts byte arrays with AES using ECB mode and PKCS5 padding, taking the key
 * bytes directly as the AES key. Any exception, such as a key of a length AES does not accept or
 * undecryptable input, is printed and turned into a null result.
 */
package MyFramework;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {
	public static byte[] dataEncryption(byte[] cleartext, byte[] keys) {
		byte[] result = null;
		
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keys, "AES"));
			result = c.doFinal(cleartext);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	public static byte[] dataDecryption(byte[] ciphertext, byte[] keys) {
		byte[] result = null;

		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keys, "AES"));
			result = c.doFinal(ciphertext);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
}
