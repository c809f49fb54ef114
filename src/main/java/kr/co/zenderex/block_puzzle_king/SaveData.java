/*
 * Saves game progress and small assets to app files through Utils.file_Write and Utils.file_Read.
 * Play data is packed field by field from GameInfo statics into a fixed 458-byte buffer. The
 * buffer gets a CRC32 of everything before its last 8 bytes, is encrypted with AES under
 * GameInfo.USER_KEY, and is written to one file. loadPlayData reads the fields back in the same
 * byte order and flags a checksum mismatch. Smaller helpers store cross-promotion strings, block
 * image names, URLs and raw image bytes, each in a file named with an index or key, using a
 * length-prefixed or length-suffixed UTF-8 layout.
 */
package kr.co.zenderex.block_puzzle_king;

import MyFramework.AES;
import MyFramework.ByteOrder;
import MyFramework.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

public class SaveData {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static SaveData saveData;

    /**
     * The checksum takes the last 8 bytes of the play-data buffer.
     */
    private final int CHECKSUM_LENGTH = 8;

    /**
     * Fields fill bytes 0..148, bytes 149..449 stay zero, and the checksum sits at 450..457; both
     * save and load depend on this size.
     */
    private int save_play_data_length = 458;

    /**
     * One CRC32 is reused, so each use first calls reset to drop bytes from an earlier update.
     */
    private CRC32 crc32 = new CRC32();

    SaveData() {
    }

    public static SaveData getInstance() {
        if (saveData == null) {
            saveData = new SaveData();
        }

        return saveData;
    }

    /**
     * Fields are written in exactly the order loadPlayData reads them. A new field must go at the
     * same position in both methods and must end before byte 450 so it does not overlap the
     * checksum.
     */
    public void savePlayData() {

        byte[] b = new byte[save_play_data_length];

        int i = 0;

        // char_Clear entries 0..41 take offsets 0..41; entries 42..49 are stored near the end, so
        // the array is not kept in one contiguous block.
        for (int j = 0; j < 42; j++, i++)
            b[i] = GameInfo.char_Clear[j];

        // Counters are stored as 4-byte ints; getValue is cast to int first, so only the low 32
        // bits are kept.
        ByteOrder.setInt4(b, i, (int) GameInfo.coin.getValue());
        i += 4;

        ByteOrder.setInt4(b, i, (int) GameInfo.item_Skull.getValue());
        i += 4;

        ByteOrder.setInt4(b, i, (int) GameInfo.item_Cross.getValue());
        i += 4;

        ByteOrder.setInt4(b, i, (int) GameInfo.item_refresh.getValue());
        i += 4;

        ByteOrder.setInt4(b, i, (int) GameInfo.continue_Item.getValue());
        i += 4;

        ByteOrder.setInt4(b, i, (int) GameInfo.country_Code.getValue());
        i += 4;

        ByteOrder.setInt4(b, i, (int) GameInfo.coin_Level.getValue());
        i += 4;

        // Single-byte settings take one byte each; char_Select lands at offset 70 (42 + 7 × 4) and
        // sound_Vol at 71.
        b[i++] = GameInfo.char_Select;

        b[i++] = GameInfo.sound_Vol;

        // 8-byte fields: best_Score occupies 72..79.
        ByteOrder.setInt8(b, i, GameInfo.best_Score);
        i += 8;

        ByteOrder.setInt4(b, i, GameInfo.total_Line);
        i += 4;

        ByteOrder.setInt4(b, i, GameInfo.multi_Char);
        i += 4;

        ByteOrder.setInt8(b, i, GameInfo.my_Single_Rank);
        i += 8;

        ByteOrder.setInt8(b, i, GameInfo.my_Multi_Rank);
        i += 8;

        b[i++] = GameInfo.bgm_Vol;

        b[i++] = GameInfo.vibration;

        b[i++] = GameInfo.game_On_Cnt;

        b[i++] = GameInfo.review_Chk;

        b[i++] = GameInfo.push_State;

        b[i++] = (byte) GameInfo.no_Ad.getValue();

        b[i++] = GameInfo.tutorial;

        b[i++] = GameInfo.cross_Img_Cnt;

        ByteOrder.setInt8(b, i, GameInfo.free_Coin_Time);
        i += 8;

        ByteOrder.setInt4(b, i, (int) GameInfo.score_Level.getValue());
        i += 4;

        ByteOrder.setInt4(b, i, (int) GameInfo.bonus_Level.getValue());
        i += 4;

        ByteOrder.setInt8(b, i, GameInfo.free_Shop_Time);
        i += 8;

        b[i++] = GameInfo.game_review;

        b[i++] = GameInfo.attend_Day;

        b[i++] = GameInfo.attend_Cnt;

        b[i++] = GameInfo.event_Coupon;

        // The remaining char_Clear entries 42..49 land at 140..147, and new_Card lands at 148.
        for (int j = 42; j < 50; j++, i++)
            b[i] = GameInfo.char_Clear[j];
        b[i++] = GameInfo.new_Card;

        // The CRC covers bytes 0..449, including the zero padding, so the padding must stay zero
        // for load to match.
        crc32.reset();
        crc32.update(b, 0, save_play_data_length - CHECKSUM_LENGTH);
        long checksum = crc32.getValue();

        // The checksum is written after it is computed, so it is not part of its own input.
        ByteOrder.setInt8(b, save_play_data_length - CHECKSUM_LENGTH, checksum);

        // Encryption runs after the checksum is placed, so the checksum travels inside the
        // ciphertext.
        b = AES.dataEncryption(b, GameInfo.USER_KEY);

        Utils.file_Write(b, "puzzle_save_data");

    }

    /**
     * Reads and decrypts the file, then restores each field from the same offsets that
     * savePlayData uses.
     */
    public void loadPlayData() {

        byte[] b;

        b = Utils.file_Read("puzzle_save_data");

        b = AES.dataDecryption(b, GameInfo.USER_KEY);

        // A null result from decryption counts as no save: volumes and the first char_Clear entry
        // get defaults and a fresh save is written at once, while other GameInfo fields keep their
        // current values.
        if (b != null) {

            int i = 0;

            for (int j = 0; j < 42; j++, i++)
                GameInfo.char_Clear[j] = b[i];

            GameInfo.coin.setValue(ByteOrder.getInt4(b, i));
            i += 4;

            GameInfo.item_Skull.setValue(ByteOrder.getInt4(b, i));
            i += 4;

            GameInfo.item_Cross.setValue(ByteOrder.getInt4(b, i));
            i += 4;

            GameInfo.item_refresh.setValue(ByteOrder.getInt4(b, i));
            i += 4;

            GameInfo.continue_Item.setValue(ByteOrder.getInt4(b, i));
            i += 4;

            GameInfo.country_Code.setValue(ByteOrder.getInt4(b, i));
            i += 4;

            GameInfo.coin_Level.setValue(ByteOrder.getInt4(b, i));
            i += 4;

            GameInfo.char_Select = b[i++];

            GameInfo.sound_Vol = b[i++];

            GameInfo.best_Score = ByteOrder.getInt8(b, i);
            i += 8;

            GameInfo.total_Line = ByteOrder.getInt4(b, i);
            i += 4;

            GameInfo.multi_Char = ByteOrder.getInt4(b, i);
            i += 4;

            GameInfo.my_Single_Rank = ByteOrder.getInt8(b, i);
            i += 8;

            GameInfo.my_Multi_Rank = ByteOrder.getInt8(b, i);
            i += 8;

            GameInfo.bgm_Vol = b[i++];

            GameInfo.vibration = b[i++];

            GameInfo.game_On_Cnt = b[i++];

            GameInfo.review_Chk = b[i++];

            GameInfo.push_State = b[i++];

            GameInfo.no_Ad.setValue(b[i++]);

            GameInfo.tutorial = b[i++];

            GameInfo.cross_Img_Cnt = b[i++];

            GameInfo.free_Coin_Time = ByteOrder.getInt8(b, i);
            i += 8;

            GameInfo.score_Level.setValue(ByteOrder.getInt4(b, i));
            i += 4;

            GameInfo.bonus_Level.setValue(ByteOrder.getInt4(b, i));
            i += 4;

            GameInfo.free_Shop_Time = ByteOrder.getInt8(b, i);
            i += 8;

            GameInfo.game_review = b[i++];

            GameInfo.attend_Day = b[i++];

            GameInfo.attend_Cnt = b[i++];

            GameInfo.event_Coupon = b[i++];

            for (int j = 42; j < 50; j++, i++)
                GameInfo.char_Clear[j] = b[i];
            GameInfo.new_Card = b[i++];


            // CheckSum

            crc32.reset();
            // The CRC is recomputed over the same 450 bytes after the fields are already applied,
            // so a mismatch does not undo the loaded values; it only sets isHack, and not while
            // isDataDownLoading is set.
            crc32.update(b, 0, save_play_data_length - CHECKSUM_LENGTH);
            long checksum0 = crc32.getValue();

            long checksum1 = ByteOrder.getLong(b, save_play_data_length - CHECKSUM_LENGTH);

            if (checksum0 != checksum1) {

                if (!GameInfo.isDataDownLoading) {
                    GameInfo.isHack = true;
                }

            }

        } else {

            GameInfo.sound_Vol = 3;
            GameInfo.bgm_Vol = 3;
            GameInfo.char_Clear[0] = 13;

            savePlayData();
        }


    }

    /**
     * Layout: three 4-byte lengths at offsets 0, 4 and 8, then the name, code and package bytes
     * back to back. Example: name "ab", code "c" and package "de" give lengths 2, 1 and 2, a
     * 17-byte buffer, code at offset 14 and package at offset 15.
     */
    public void cross_NAME_Save(int cnt) {


        try {

            int length0 = GameInfo.cross_Img_Name[cnt].getBytes("UTF-8").length;
            int length1 = GameInfo.cross_Img_Code[cnt].getBytes("UTF-8").length;
            int length2 = GameInfo.cross_Img_Pakage[cnt].getBytes("UTF-8").length;

            byte[] b = new byte[length0 + length1 + length2 + 12];

            ByteOrder.setInt4(b, 0, length0);
            ByteOrder.setInt4(b, 4, length1);
            ByteOrder.setInt4(b, 8, length2);

            System.arraycopy(GameInfo.cross_Img_Name[cnt].getBytes("UTF-8"), 0, b, 12, length0);
            System.arraycopy(GameInfo.cross_Img_Code[cnt].getBytes("UTF-8"), 0, b, 12 + length0, length1);
            System.arraycopy(GameInfo.cross_Img_Pakage[cnt].getBytes("UTF-8"), 0, b, 12 + length0 + length1, length2);

            Utils.file_Write(b, "cross_NAME" + cnt);

        } catch (UnsupportedEncodingException e) {

        }

    }

    /**
     * Reads the three lengths from the header and slices each string after it; trim strips
     * whitespace at both ends. An encoding error clears all three strings, while a null read
     * leaves them unchanged.
     */
    public void cross_NAME_Load(int cnt) {

        byte[] b = Utils.file_Read("cross_NAME" + cnt);

        if (b != null) {

            try {

                int length0 = ByteOrder.getInt4(b, 0);
                int length1 = ByteOrder.getInt4(b, 4);
                int length2 = ByteOrder.getInt4(b, 8);

                GameInfo.cross_Img_Name[cnt] = new String(b, 12, length0, "UTF-8").trim();
                GameInfo.cross_Img_Code[cnt] = new String(b, 12 + length0, length1, "UTF-8").trim();
                GameInfo.cross_Img_Pakage[cnt] = new String(b, 12 + length0 + length1, length2, "UTF-8").trim();

            } catch (UnsupportedEncodingException e) {

                GameInfo.cross_Img_Name[cnt] = "";
                GameInfo.cross_Img_Code[cnt] = "";
                GameInfo.cross_Img_Pakage[cnt] = "";

            }

        }

    }

    /**
     * Name bytes come first and the code fills the last four bytes as an int; for example "abc"
     * gives 7 bytes with the code at 3..6. No length is stored, because the loader derives it from
     * the file size.
     */
    public void img_NAME_Save(int place) {

        try {

            int length = GameInfo.imgName[place].getBytes("UTF-8").length;

            byte[] b = new byte[length + 4];

            System.arraycopy(GameInfo.imgName[place].getBytes("UTF-8"), 0, b, 0, length);

            ByteOrder.setInt4(b, length, GameInfo.imgCode[place]);

            Utils.file_Write(b, "block_name" + place);

        } catch (UnsupportedEncodingException e) {
        }

    }

    public void img_NAME_Load(int place) {

        byte[] b = Utils.file_Read("block_name" + place);

        if (b != null) {

            try {

                // Everything except the final 4 bytes is the name.
                GameInfo.imgName[place] = new String(b, 0, b.length - 4, "UTF-8").trim();

                GameInfo.imgCode[place] = ByteOrder.getInt4(b, b.length - 4);

            } catch (UnsupportedEncodingException e) {

            }
        }

    }

    /**
     * Stores the URL as raw UTF-8 with no header, so on load the whole file is the URL.
     */
    public void img_URL_Save(int place) {

        try {

            int length = GameInfo.imgURL[place].getBytes("UTF-8").length;

            byte[] b = new byte[length];

            System.arraycopy(GameInfo.imgURL[place].getBytes("UTF-8"), 0, b, 0, length);

            Utils.file_Write(b, "block_url" + place);

        } catch (UnsupportedEncodingException e) {
        }

    }

    public void img_URL_Load(int place) {

        byte[] b = Utils.file_Read("block_url" + place);

        if (b != null) {

            try {
                GameInfo.imgURL[place] = new String(b, 0, b.length, "UTF-8").trim();
            } catch (UnsupportedEncodingException e) {
            }
        }

    }

    /**
     * Returns null when the read yields null or decoding throws; decodeByteArray also returns null
     * for data it cannot decode.
     */
    public Bitmap byte_image_Load(String place) {

        byte[] b = Utils.file_Read("block_" + place);

        if (b != null) {

            try {
                return BitmapFactory.decodeByteArray(b, 0, b.length);

            } catch (Exception e) {
            }
        }
        return null;
    }

    public void byte_image_Delete(String place) {

        // The file is read only to check that it exists before deleteFile is called.
        byte[] b = Utils.file_Read("block_" + place);

        if (b != null) {

            try {

                GameInfo.context.deleteFile("block_" + place);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Exceptions from the write are swallowed, so the caller gets no sign of failure.
     */
    public void byte_image_Save(byte[] b, String place) {

        try {

            Utils.file_Write(b, "block_" + place);

        } catch (Exception e) {
        }
    }

    /**
     * Encodes as JPEG at quality 100, a format that keeps no alpha channel.
     */
    public byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
