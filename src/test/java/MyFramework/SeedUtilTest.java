/*
 * Checks that SeedUtil encrypts a number into a 16-byte block whose first int is not the number,
 * and that decryption restores it.
 */
package MyFramework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SeedUtilTest {
	@Test
	public void encryptsANumberAndDecryptsItBack() {
		byte[] cipher = SeedUtil.encryptSeedPnum(123456789);
		assertEquals(16, cipher.length);
		assertNotEquals(123456789, Utils.getInt(cipher, 0));
		assertEquals(123456789, SeedUtil.decryptSeedPnum(cipher));
	}
}
