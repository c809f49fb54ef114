/*
 * Declares a fixed 16-byte secret key constant that implementing or referring classes read.
 */
package MyFramework;

//------------------------------------------------------------------------------
// SEED 암복호화에 사용하는 비밀키 (사용자키) 정의.
// ------------------------------------------------------------------------------

public interface SeedIni {
	/**
	 * As an interface field this is implicitly public, static and final, but the array elements
	 * can still be changed.
	 */
	static byte[] userKey = new byte[] {
		(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
        (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
        (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
        (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00
	};
}
