// Stand-in for KISA's SEED-128 class SeedX: the three calls that SeedUtil makes, handing on to Bouncy Castle's SEEDEngine.
// The round key holds the 16-byte user key itself; the engine derives its own round keys from it.
package MyFramework;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.params.KeyParameter;

public class SeedX {
	public static void SeedRoundKey(int[] pdwRoundKey, byte[] pbUserKey) {
		for (int i = 0; i < 4; i++)
			pdwRoundKey[i] = ((pbUserKey[i*4] & 0xff) << 24) | ((pbUserKey[i*4+1] & 0xff) << 16) | ((pbUserKey[i*4+2] & 0xff) << 8) | (pbUserKey[i*4+3] & 0xff);
	}

	public static void SeedEncrypt(byte[] pbData, int[] pdwRoundKey, byte[] outData) {
		process(true, pbData, pdwRoundKey, outData);
	}

	public static void SeedDecrypt(byte[] pbData, int[] pdwRoundKey, byte[] outData) {
		process(false, pbData, pdwRoundKey, outData);
	}

	private static void process(boolean encrypt, byte[] in, int[] roundKey, byte[] out) {
		byte[] key = new byte[16];
		for (int i = 0; i < 16; i++)
			key[i] = (byte) (roundKey[i/4] >>> (24 - 8*(i%4)));
		SEEDEngine engine = new SEEDEngine();
		engine.init(encrypt, new KeyParameter(key));
		engine.processBlock(in, 0, out, 0);
	}
}
