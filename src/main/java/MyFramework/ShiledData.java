/*
 * Keeps a long value both as a plain field and as its decimal text AES-encrypted under a random
 * per-instance key. getValue decrypts that text and parses it, setValue stores the plain copy and
 * re-encrypts, and addValue reads through getValue, applies an operator, then writes through
 * setValue.
 */
package MyFramework;

import java.util.Random;

public class ShiledData {
    /* ---------------- Fields -------------- */
	private final String words = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private Random Rand = new Random();
    private long displayValue=0;
    private byte[] secretKey;
    private byte[] cipherData;

    /* ---------------- Methods -------------- */

    public ShiledData(long displayValue) {
        secretKey = new byte[16];
        for(int i=0;i<16;i++){
            // 62 is the length of words, so each key byte is an ASCII letter or digit, and 16
            // bytes give an AES-128 key.
            secretKey[i] = (byte)words.charAt(Rand.nextInt(62));
        }
        setValue(displayValue);
    }

    public void addValue(long number,int operator){		
    	long value = getValue();
    	// Operator 0 adds, 1 subtracts, 2 multiplies, 3 divides; any other code sets the value to
    	// 0. For example, a value of 7 with addValue(5, 2) becomes 35.
    	switch (operator) {
		case 0:
			value += number;
			break;
		case 1:
			value -= number;
			break;
		case 2:
			value *= number;
			break;
		case 3:
			// Dividing by zero here throws ArithmeticException, leaving the stored value
			// unchanged.
			value /= number;
			break;
		default:
			value = 0;
			break;
		}
    	
        setValue(value);
    }

    public void setValue(long displayValue) {		
        this.displayValue = displayValue;
        String tmp = Long.toString(displayValue);
        try {
			cipherData = AES.dataEncryption(tmp.getBytes(), secretKey);
		} catch (Exception e) {
			e.printStackTrace();
			cipherData = null;
		}    	
    }

    public long getValue(){
    	byte[] clearData = AES.dataDecryption(cipherData, secretKey);
    	// Decodes with the platform default charset, the same one getBytes used in setValue.
    	String tmp = new String(clearData);
    	return Long.valueOf(tmp);
    }

    public long getDisplayValue(){
        return displayValue;
    }
}
