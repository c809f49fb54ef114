package MyFramework;

//------------------------------------------------------------------------------
// SEED-128로 pnum 값을 암호화/복호화 한다.
// SEED 키는 SeedIni에 정의되어 있는 데이터를 사용한다.
// ------------------------------------------------------------------------------


public class SeedUtil {
	// SEED-128 암호화
	// seed-128 block size 16
	public static byte[] encryptSeedPnum(final int pnum) {
		int round = 32;
		int[] pRoundKey = new int[round];
		
		// 암호화할 데이터 세팅. int형식의 pnum 값이 전달된다.
		byte[] szPlain = new byte[16];
		for (int i=0; i<16; i++)
			szPlain[i] = 0;
		
		Utils.setInt(szPlain, 0, pnum);
		
		SeedX.SeedRoundKey(pRoundKey, SeedIni.userKey);	// SEED 키 로드
		
		byte[] szCipher = new byte[16];
		SeedX.SeedEncrypt(szPlain, pRoundKey, szCipher);
		
		return szCipher;
	}

	public static int decryptSeedPnum(byte[] szCipher) {
		int round = 32;
		int[] pRoundKey = new int[round];
		byte[] szPlain = new byte[16];
		
		SeedX.SeedRoundKey(pRoundKey, SeedIni.userKey);	//SEED키 로드
		SeedX.SeedDecrypt(szCipher, pRoundKey, szPlain);

		return Utils.getInt(szPlain, 0);
	}
}
