/*
 * Writes and reads signed 2-, 4- and 8-byte integers at a given offset in a byte array, most
 * significant byte first. Each setter has a matching getter that takes the same offset. No bounds
 * are checked, so the array must hold offset plus the width in bytes.
 */
package MyFramework;

//------------------------------------------------------------------------------
/**
  Reads and writes integers in byte arrays using big endian byte ordering.
  Values read back are signed.
*/

public class ByteOrder {

    // Set bytes big endian style
    public static void setInt2( byte [] data, int offset, int val ) {
        // Only the low 16 bits of val are stored; higher bits are dropped.
        data[offset+0] = (byte)((val >> 8) & 0xff);
        data[offset+1] = (byte)(val & 0xff);
    }

    public static short getInt2( byte [] data, int offset ) {
        int val  = ( data[offset+0]&0xff ) << 8;
        val |= (data[offset+1]&0xff);
        // The cast restores the sign: bytes 0xFF 0xFE read back as -2, not 65534.
        return (short)val;
    }

    public static void setInt4( byte [] data, int offset, int val ) {
        data[offset+0] = (byte)((val >> 24) & 0xff);
        data[offset+1] = (byte)((val >> 16) & 0xff);
        data[offset+2] = (byte)((val >> 8) & 0xff);
        data[offset+3] = (byte)(val & 0xff);
    }

    public static int getInt4( byte [] data, int offset ) {
        // Masking each byte with 0xff stops sign extension; without it a byte of 0x80 would fill
        // the upper bits with ones.
        int val  = ( data[offset+0]&0xff ) << 24;
        val |=  ( data[offset+1]&0xff ) << 16;
        val |=  ( data[offset+2]&0xff ) << 8;
        val |= (data[offset+3]&0xff);
        return val;
    }

    public static void setInt8( byte [] data, int offset, long val ) {
        data[offset+0] = (byte)((val >> 56) & 0xff);
        data[offset+1] = (byte)((val >> 48) & 0xff);
        data[offset+2] = (byte)((val >> 40) & 0xff);
        data[offset+3] = (byte)((val >> 32) & 0xff);
        data[offset+4] = (byte)((val >> 24) & 0xff);
        data[offset+5] = (byte)((val >> 16) & 0xff);
        data[offset+6] = (byte)((val >> 8) & 0xff);
        data[offset+7] = (byte)(val & 0xff);
    }            

    public static long getInt8( byte [] data, int offset ) {
        // The long mask 0xffL matters because an int shift by 56 would wrap to a shift by 24 and
        // lose the top bytes.
        long val  = ( data[offset+0]&0xffL ) << 56;
        val |= ( data[offset+1]&0xffL ) << 48;
        val |= ( data[offset+2]&0xffL ) << 40;
        val |= ( data[offset+3]&0xffL ) << 32;
        val |= ( data[offset+4]&0xffL ) << 24;
        val |= ( data[offset+5]&0xffL ) << 16;
        val |= ( data[offset+6]&0xffL ) << 8;
        val |= ( data[offset+7]&0xffL );
        return val;
    }

    /**
     * Writes the same eight-byte layout as setInt8, so getInt8 and getLong read either one's
     * output.
     */
    public static void setLong( byte [] data, int offset, long val ) {
        data[offset+0] = (byte)((val >> 56) & 0xff);
        data[offset+1] = (byte)((val >> 48) & 0xff);
        data[offset+2] = (byte)((val >> 40) & 0xff);
        data[offset+3] = (byte)((val >> 32) & 0xff);
        data[offset+4] = (byte)((val >> 24) & 0xff);
        data[offset+5] = (byte)((val >> 16) & 0xff);
        data[offset+6] = (byte)((val >> 8) & 0xff);
        data[offset+7] = (byte)(val & 0xff);
    }            

    public static long getLong( byte [] data, int offset ) {
        long val  = ( data[offset+0]&0xffL ) << 56;
        val |= ( data[offset+1]&0xffL ) << 48;
        val |= ( data[offset+2]&0xffL ) << 40;
        val |= ( data[offset+3]&0xffL ) << 32;
        val |= ( data[offset+4]&0xffL ) << 24;
        val |= ( data[offset+5]&0xffL ) << 16;
        val |= ( data[offset+6]&0xffL ) << 8;
        val |= ( data[offset+7]&0xffL );
        return val;
    }
}
