/*
 * Static helpers shared across the game: random numbers, date fields from the device clock or from
 * a server clock, loaders that turn packaged assets (plain, or with header bytes restored first)
 * and private app files into Bitmaps or text, private-file read/write, array filling, big-endian
 * packing of numbers into byte arrays, base-10000 addition and two HTTP calls. Every getReal*
 * method and getAddDateMS calls getRealCalendar anew, so each makes its own network request and
 * falls back to the device clock on failure. pngimage_Load, image_Load_JPG and text_Load need the
 * assetManager field assigned before first use. Loader and file errors are swallowed, and the
 * readers return null.
 */
package MyFramework;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

import kr.co.zenderex.block_puzzle_king.GameInfo;

public class Utils {

	/**
	 * Shared by pngimage_Load, image_Load_JPG and text_Load; it stays null until assigned, so
	 * those loaders return null until then.
	 */
	public static	AssetManager		assetManager;
	/**
	 * One generator seeded from the clock at class load and shared by both random helpers.
	 */
	static Random		random = new Random( System.currentTimeMillis() );
	

    public static int      getRandomInt(int range)
    {//0 이상 range 미만 난수값 리턴
    	return random.nextInt(range);
    }
    
    public static int      rand_Int(int start, int end)
    {//start 이상 end 미만 난수값 리턴
    	// The unsigned shift clears the sign bit, so the modulo never goes negative; e.g.
    	// rand_Int(3, 7) takes a value mod 4 and adds 3, giving 3 to 6.
    	return (random.nextInt() >>> 1) % ( end - start ) + start;
    }
    
    public static	int		getYear(){return Calendar.getInstance().get(Calendar.YEAR);}
    /**
     * Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
     */
    public static	int		getMonth(){return Calendar.getInstance().get(Calendar.MONTH) + 1;}
    public static	int		getDate(){return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);}
   
    public static	int		getHour(){return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);}
    public static	int		getMinute(){return Calendar.getInstance().get(Calendar.MINUTE);}
    public static	int		getSecond(){return Calendar.getInstance().get(Calendar.SECOND);}

    /**
     * Returns Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday.
     */
    public static	int		getDay(){return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);}
    
    public static	int		getRealYear(){return getRealCalendar().get(Calendar.YEAR);}
    public static	int		getRealMonth(){return getRealCalendar().get(Calendar.MONTH) + 1;}
    public static	int		getRealDate(){return getRealCalendar().get(Calendar.DAY_OF_MONTH);}
   
    public static	int		getRealHour(){return getRealCalendar().get(Calendar.HOUR_OF_DAY);}
    public static	int		getRealMinute(){return getRealCalendar().get(Calendar.MINUTE);}
    public static	int		getRealSecond(){return getRealCalendar().get(Calendar.SECOND);}
    public static	int		getRealDay(){return getRealCalendar().get(Calendar.DAY_OF_WEEK);}
	/**
	 * Server time (or device time on failure) moved by add_day days, which may be negative,
	 * returned as epoch milliseconds.
	 */
	public static long getAddDateMS(int add_day){
		Calendar cal = getRealCalendar();
		cal.add(Calendar.DAY_OF_MONTH, add_day);
		return cal.getTimeInMillis();
	}
    
    /**
     * Asks the game server for the current time and builds a Calendar from it in the default time
     * zone; any failure, from network errors to a short or non-numeric reply, yields the device's
     * own Calendar.
     */
    public static Calendar	getRealCalendar(){
		HttpURLConnection conn = null;
		String line;
		int year;
		int mon; 
		int day;
		int hour;
		int min;
		int sec;
		Calendar cal = null; 
		String time = null;
		
    	try{
			URL url = new URL(GameInfo.server_URL + "/TIME_CHECK.ASP");
			conn = (HttpURLConnection)url.openConnection();
			// Connect and read are each capped at 3 seconds, so a slow server costs up to about 6
			// seconds before the fallback.
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(3000);
			conn.setUseCaches(false); 	
			conn.setDoOutput(true); 
			conn.setRequestMethod("POST"); 
	        conn.setChunkedStreamingMode(0);
	        
	        PrintWriter out = new PrintWriter(new OutputStreamWriter(conn.getOutputStream()));
	        out.write("mobine=123");
	        out.flush();
	        
			/* 서버 응답 본문(yyyy-MM-dd HH:mm:ss 형식)을 읽어옴 */
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			StringBuilder builder = new StringBuilder();
			for (;;) {
			    line = reader.readLine();
			    if ( line == null ){
			    	break;
			    }
			    builder.append(line);
		    }
			// Lines are joined without separators, so the parsing below only works when the date
			// and time sit at the start of the reply.
			time = builder.toString();

			// Fixed positions: characters 0-3 year, 5-6 month, 8-9 day, 11-12 hour, 14-15 minute,
			// 17-18 second; a reply shorter than 19 characters throws and triggers the fallback.
			year = Integer.valueOf(time.substring(0,4));
			mon = Integer.valueOf(time.substring(5,7));
	    	day = Integer.valueOf(time.substring(8,10));
	    	hour = Integer.valueOf(time.substring(11,13));
	    	min = Integer.valueOf(time.substring(14,16));
	    	sec = Integer.valueOf(time.substring(17,19));

			cal = new GregorianCalendar();
			// Month is decremented because Calendar months start at 0; set() leaves the
			// millisecond field at its current value.
			cal.set(year, mon-1, day, hour, min, sec);
    	}catch(Exception e){
    		cal = Calendar.getInstance();
    	}finally{
    		if ( conn != null ){
    			conn.disconnect();
    		}
    	}
    	return cal;
    }
    
    /**
     * Decodes an asset as is; a missing file or undecodable data gives null.
     */
    public static Bitmap pngimage_Load(String filename){
		InputStream in = null;
		Bitmap bitmap = null; 
		
		try{
			in = assetManager.open(filename, AssetManager.ACCESS_BUFFER);
			bitmap = BitmapFactory.decodeStream(in);
		}catch(Exception e) { 
		}finally{
			if(in!=null) try{in.close();}catch(Exception e){}
		}
		return bitmap; 
	}
    
    public static Bitmap image_Load_JPG(String filename){
		InputStream		in = null;
		
		byte[] Buffer; 
		int[] BufferOffset; 
		byte count; 
		int Offset; 
		Bitmap bitmap = null;  
		// The asset name always gets ".dat" appended.
		filename = filename + ".dat";
		
		try{
			in = assetManager.open(filename, AssetManager.ACCESS_BUFFER);
			Buffer = new byte[ in.available() ];
			in.read(Buffer, 0, in.available());
		
			// Layout: byte 0 holds a count, then count big-endian 4-byte offsets, then the image
			// data; a count byte above 127 reads as negative and makes the array allocation throw,
			// so null is returned.
			count = Buffer[0]; 
			BufferOffset = new int[count]; 
			Offset = 1; 
		
			// Offset now points past the table; e.g. count 2 puts the image data at index 9.
			Offset += (count * 4); 
		
			for( int i=0; i<count; ++i ){
				// Each stored offset is relative to the start of the image data, and the byte
				// there is overwritten with 0xD8 before decoding.
				BufferOffset[i] = getInt(Buffer, i*4 + 1) + Offset;
				Buffer[BufferOffset[i]] = (byte)0xD8;
			}
			
			// Only the bytes after the offset table are handed to the decoder.
			bitmap = BitmapFactory.decodeByteArray(Buffer, Offset, Buffer.length-Offset); 
			
			
		}catch(Exception e) { 
			
		}finally{
			if(in!=null) try{in.close();} catch (IOException e){e.printStackTrace();}
		}
		
		return bitmap; 
	}
    
    /**
     * Scans GameInfo.country_Name for entries written as the index followed by '$' and the name,
     * ending where the next index's marker starts, and returns the index whose trimmed name equals
     * sNationName. When none of 0 to 239 match, it returns 240.
     */
    public static int get_Country_Num(String sNationName){
		
		int i; 
		
		for( i=0; i<240; ++i ){
			int n = 4; 
			
			// n is the length of the marker being skipped: 2 for "5$", 3 for "12$", 4 for "123$".
			if(i>99) n=4; 
			else if(i>9) n=3; 
			else n=2; 
			
			if(sNationName.equals(GameInfo.country_Name.substring(GameInfo.country_Name.indexOf(i+"$")+n, GameInfo.country_Name.indexOf((i+1)+"$")).trim())){
				return i; 
			}
		}
		
		return i; 
	}
    
    public static Bitmap MJIImageLoad(String sFileName)
	{
		AssetManager assetManager = GameInfo.mainActivity.getResources().getAssets();
		Bitmap bitmap = null; 
		InputStream in = null;
		
		// The asset name always gets ".mji" appended.
		sFileName = sFileName + ".mji";
		
		try
		{
			in = assetManager.open(sFileName, AssetManager.ACCESS_BUFFER);
			
			byte[] bBuffer = new byte[ in.available() ];

			in.read(bBuffer, 0, in.available());
			
			// The first four and last two bytes are overwritten with fixed values before decoding;
			// a file under four bytes throws here and gives null.
			bBuffer[0] = (byte)0xFF; 
			bBuffer[1] = (byte)0xD8; 
			bBuffer[2] = (byte)0xFF; 
			bBuffer[3] = (byte)0xDB; 
			bBuffer[bBuffer.length - 2] = (byte)0xFF; 
			bBuffer[bBuffer.length - 1] = (byte)0xD9; 
			
			bitmap = BitmapFactory.decodeByteArray(bBuffer, 0, bBuffer.length); 
		}
		catch(Exception e) 
		{ 
			return null;
		}
		finally
		{
			if(in!=null) try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return bitmap; 
	}
    
    /**
     * Loads a ".mpi" asset: a 4-byte key followed by a PNG whose header bytes and chunk type names
     * have had the key added. The loader subtracts the key again, walks every chunk to check that
     * it is known, drops the key and decodes in RGB_565 with dithering. Any unknown chunk or
     * exception gives null.
     */
    public static Bitmap image_Load(String sFileName){
    	final int DATA_COUNT = 12; 
    	final int MARK_START = 4; 
    	final int MARK_LENGTH = 4;
    	
		AssetManager assetManager = GameInfo.mainActivity.getResources().getAssets();
		Bitmap bitmap = null; 
		InputStream in = null;
		
		int nOffset; 
		BitmapFactory.Options options = new BitmapFactory.Options(); 
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		sFileName = sFileName + ".mpi";
		
		BufferedInputStream bin = null;
		ByteArrayOutputStream baos = null;
		
		try
		{
			in = assetManager.open(sFileName, AssetManager.ACCESS_BUFFER);
			bin = new BufferedInputStream(in);
			
			baos = new ByteArrayOutputStream();
			
			// The body ends with break, so the loop runs once.
			for( ;; ){
				byte[] bBuffer = new byte[ bin.available() ];
				bin.read(bBuffer, 0, bBuffer.length);
				
				int key = 0; 
				
				// 파일 앞 4바이트의 키를 빼서 PNG 청크 길이와 마크를 복원
				key = ByteOrder.getInt4(bBuffer, 0); 
				
				nOffset = MARK_START; 
				
				// Restores the 12 bytes after the key, the signature and the first chunk's length,
				// leaving nOffset at 16; stepping back 4 then lands on that length.
				for( int i=0; i<DATA_COUNT; ++i, ++nOffset )
				{
					bBuffer[nOffset] -= key; 
				}
				
				nOffset -= MARK_LENGTH; 
				// Chunk names are compared in their keyed form, and byte casts wrap the sum, so
				// the comparison matches the stored bytes exactly.
				final byte Start_Mpi_Mark[] = { (byte)('I'+key), (byte)('H'+key), (byte)('D'+key), (byte)('R'+key) };
				final byte Pal_Mark[] = { (byte)('P'+key), (byte)('L'+key), (byte)('T'+key), (byte)('E'+key) };
				final byte Trns_Mark[] = { (byte)('t'+key), (byte)('R'+key), (byte)('N'+key), (byte)('S'+key) };
				final byte Data_Mark[] = { (byte)('I'+key), (byte)('D'+key), (byte)('A'+key), (byte)('T'+key) };
				final byte End_Mark[] = { (byte)('I'+key), (byte)('E'+key), (byte)('N'+key), (byte)('D'+key) };
				// A chunk's length counts only its data, so 4 is added to also skip the trailing
				// check bytes; e.g. a 13-byte chunk advances 17 bytes past its name.
				int size = ByteOrder.getInt4(bBuffer, nOffset) + MARK_LENGTH;
				nOffset = nOffset + MARK_LENGTH;
				
				if(bBuffer[nOffset] == Start_Mpi_Mark[0] && bBuffer[nOffset+1] == Start_Mpi_Mark[1] && bBuffer[nOffset+2] == Start_Mpi_Mark[2] && bBuffer[nOffset+3] == Start_Mpi_Mark[3]){
					for( int i=0; i<MARK_LENGTH; ++i, ++nOffset )
					{
						bBuffer[nOffset] -= key; 
					}
				}else{
					in.close();
					return null;
				}
				
				nOffset += size; 
				// Walks the chunks one by one, restoring each name until the end chunk stops the
				// walk; reaching the buffer end without it also stops, without an error.
				for( ; nOffset < bBuffer.length; ){
					size = ByteOrder.getInt4(bBuffer, nOffset) + MARK_LENGTH;
					nOffset = nOffset + MARK_LENGTH;
					
					if(		(bBuffer[nOffset] == Pal_Mark[0] && bBuffer[nOffset+1] == Pal_Mark[1] && bBuffer[nOffset+2] == Pal_Mark[2] && bBuffer[nOffset+3] == Pal_Mark[3]) ||
							(bBuffer[nOffset] == Trns_Mark[0] && bBuffer[nOffset+1] == Trns_Mark[1] && bBuffer[nOffset+2] == Trns_Mark[2] && bBuffer[nOffset+3] == Trns_Mark[3]) ||
							(bBuffer[nOffset] == Data_Mark[0] && bBuffer[nOffset+1] == Data_Mark[1] && bBuffer[nOffset+2] == Data_Mark[2] && bBuffer[nOffset+3] == Data_Mark[3]) ){
						for( int i=0; i<MARK_LENGTH; ++i, ++nOffset )
						{
							bBuffer[nOffset] -= key; 
						}
					}else if(
							bBuffer[nOffset] == End_Mark[0] && bBuffer[nOffset+1] == End_Mark[1] && bBuffer[nOffset+2] == End_Mark[2] && bBuffer[nOffset+3] == End_Mark[3] )
					{
						for( int i=0; i<MARK_LENGTH; ++i, ++nOffset )
						{
							bBuffer[nOffset] -= key; 
						}
						break; 
					} else {
						in.close();
						return null;
					}
	
					nOffset += size;
				}
				
				// Starts at index 4 so the key is left out of the bytes handed to the decoder.
				baos.write(bBuffer, MARK_LENGTH, bBuffer.length-MARK_LENGTH);  
				
				in.close();
				in = null;
				
				break; 
			}
				
			bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size(), options); 
			
			baos.close();
				
			bin.close();
		}
		catch(Exception e) 
		{ 
			return null;
		}
		finally
		{
			try {
				if(bin != null) bin.close();
				if(in != null) in.close();
				if(baos != null) baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
			
		return bitmap; 
	}
    
    
    
    /**
     * Decodes a file from the app's private storage instead of the assets.
     */
    public static Bitmap byte_image_Load(String sFileName){
		InputStream in = null;
		Bitmap bitmap = null;
		
		try{
			in = GameInfo.context.openFileInput(sFileName);
	
			bitmap = BitmapFactory.decodeStream(in);
		}catch(Exception e) { 
			
		}finally{
			if(in!=null) try {
				in.close();
			} catch (Exception e) {}
		}
		
		return bitmap; 
	}
	
    /**
     * Fills every slot with a fresh ShiledData; the ShiledData forms of array_Init call setValue
     * on existing elements, so one of these must run first.
     */
    public static void array_New(ShiledData[] array, int crypt_seed){
    	for( int i=0; i<array.length; ++i ){
    		array[i] = new ShiledData(crypt_seed);
    	}
    }
    
    public static void array_New(ShiledData[][] array, int crypt_seed){
    	for( int i=0; i<array.length; ++i ){
    		for( int j=0; j<array[i].length; ++j ){
    			array[i][j] = new ShiledData(crypt_seed);
    		}
    	}
    }
    
    
    /**
     * Only drops references; the Bitmaps themselves are not recycled here.
     */
    public static void array_Init(Bitmap[] array){
    	for( int i=0; i<array.length; ++i ){
    		array[i] = null; 
    	}
    }
    
    public static String	text_Load(String filename){
		InputStream		in = null;
		int size; 
		byte[] buffer;
		String text;
		String encode = "UTF-8";
		
		// Reads "file/<name>.txt" from the assets, decodes it as UTF-8 and trims the result.
		filename = "file/" + filename + ".txt";
		
		try{
			in = assetManager.open(filename, AssetManager.ACCESS_UNKNOWN);
			// The whole file is read in one call, sized by available().
			size = in.available();
			buffer = new byte[size];
			in.read(buffer, 0, size);
			text =  new String(buffer, encode).trim();
		}catch(Exception e){
			text = null;
		}finally{
			if(in!=null) try {in.close();} catch (Exception e) {}
		}
		
		return text; 
	}
    
    public static void file_Write(byte[] buffer, String file_name){
    	FileOutputStream out = null; 
    	
    	try{
			// Mode 0 is Context.MODE_PRIVATE, so an existing file of that name is replaced;
			// failures are silently ignored.
			out =  GameInfo.context.openFileOutput(file_name, 0);
			out.write(buffer, 0, buffer.length);
		}catch(Exception e){
			
		}finally{
			if( out != null ){
				try{out.close();}catch(Exception e){}
			}
		}
    }
    
    /**
     * Returns the whole private file, or null if it cannot be opened or read.
     */
    public static byte[] file_Read(String file_name){
    	FileInputStream	in = null;
		int 		size = 0; 
		byte[] 		byte_work;
		
    	try{
    		in = GameInfo.context.openFileInput(file_name);
    		size = in.available();
			byte_work = new byte[size];
			in.read(byte_work, 0, size);
		}catch(Exception e){
			byte_work = null;
		}finally{
			if(in!=null) try {in.close();} catch (Exception e) {}
		}
    	
    	return byte_work;
    }
	
    public static void file_Delete(String filename){
    	GameInfo.context.deleteFile(filename);
    }
    
    
	/**
	 * Numbers are arrays of base-10000 digits, lowest first; e.g. {9999, 0} plus {2, 0} gives
	 * 10001 in slot 0, which carries to {1, 1}. The carry stops at the last slot of plus_number,
	 * which is left unnormalized, and number must be at least as long as plus_number.
	 */
	public static void	bigNumberPlus(int [] number, int [] plus_number){
		int i; 
		
		for( i=0; i<plus_number.length; ++i ){
			number[i] += plus_number[i]; 
			if(i<plus_number.length-1 && number[i]/10000 > 0){
				number[i+1] += number[i]/10000;
				number[i] = number[i]%10000; 
			}
		}
	}
	
	
	
	
    public static void	array_Init(byte[] array, int crypt_seed){
    	for( int i=0; i<array.length; ++i ){
    		// The cast keeps only the low 8 bits, so a seed of 300 stores 44.
    		array[i] = (byte)crypt_seed;
    	}
    }
    
    public static void	array_Init(byte[][] array, int crypt_seed){
    	for( int i=0; i<array.length; ++i ){
    		for( int j=0; j<array[i].length; ++j ){
    			array[i][j] = (byte)crypt_seed; 
    		}
    	}
    }
    
    
    public static void	array_Init(short[] array, short crypt_seed){
    	for( int i=0; i<array.length; ++i ){
    		array[i] = crypt_seed;
    	}
    }
    
    public static void	array_Init(int[] array, int crypt_seed){
    	for( int i=0; i<array.length; ++i ){
    		array[i] = crypt_seed;
    	}
    }
    
    /**
     * Assumes every element already exists, as created by array_New.
     */
    public static void	array_Init(ShiledData[] array, int crypt_seed){
    	for( int i=0; i<array.length; ++i ){
    		array[i].setValue(crypt_seed);
    	}
    }
    
    public static void	array_Init(ShiledData[][] array, int crypt_seed){
    	for( int i=0; i<array.length; ++i ){
    		for( int j=0; j<array[i].length; ++j ){
    			array[i][j].setValue(crypt_seed);
    		}
    	}
    }
    
    
    public static void array_Init(int[][] array, int crypt_seed){
    	for( int i=0; i<array.length; ++i ){
    		for( int j=0; j<array[i].length; ++j ){
    			array[i][j] = crypt_seed;
    		}
    	}
    }
	 
	public static void setShort(byte[] array, int offset, short value) 
	{ 
	    // Big-endian: the high byte goes first.
	    array[offset]   = (byte) ((value >> 8) & 0xff);
	    array[offset+1] = (byte) (value & 0xff);

	}

	public static short getShort(byte[] array, int offset) 
	{
		// Masking with 0xFF stops sign extension of each byte before the bytes are combined.
		return (short) ((array[offset] & 0xFF) << 8 | (array[offset + 1] & 0xFF));
	}
	
	public static void setInt(byte[] array, int offset, int value) 
	{ 
	    array[offset]   = (byte) ((value >> 24) & 0xff);
	    array[offset+1] = (byte) ((value >> 16) & 0xff);
	    array[offset+2] = (byte) ((value >> 8) & 0xff);
	    array[offset+3] = (byte) (value & 0xff);

	}
	
	public static int getInt(byte[] array, int offset) 
	{
	    return   ((array[offset] & 0xFF) << 24)
	           | ((array[offset+1] & 0xFF) << 16)
	           | ((array[offset+2] & 0xFF) << 8)
	           | (array[offset+3] & 0xFF);
	}
	
	public static void setLong(byte[] array, int offset, long value) 
	{ 
		array[offset]   = (byte) ((value >> 56) & 0xff);
		array[offset+1] = (byte) ((value >> 48) & 0xff);
		array[offset+2] = (byte) ((value >> 40) & 0xff);
		array[offset+3] = (byte) ((value >> 32) & 0xff);
		array[offset+4] = (byte) ((value >> 24) & 0xff);
		array[offset+5] = (byte) ((value >> 16) & 0xff);
		array[offset+6] = (byte) ((value >> 8) & 0xff);
		array[offset+7] = (byte) (value & 0xff);
	}
	
	public static long getLong(byte[] array, int offset) 
	{
	    // 0xFFL widens each byte to long, so the shifts past 31 bits keep their value.
	    return   ((array[offset] & 0xFFL) << 56)
	           | ((array[offset+1] & 0xFFL) << 48)
	           | ((array[offset+2] & 0xFFL) << 40)
	           | ((array[offset+3] & 0xFFL) << 32)
	           | ((array[offset+4] & 0xFFL) << 24)
	           | ((array[offset+5] & 0xFFL) << 16)
	           | ((array[offset+6] & 0xFFL) << 8)
	           | (array[offset+7] & 0xFFL);
	}
	
	public static String	toMoneyFormat(int n){
		// Groups digits by thousands using the default locale's separator, e.g. 1234567 becomes
		// "1,234,567".
		DecimalFormat formatter = new DecimalFormat("#,###");
	    return formatter.format(n);
	}
	
	public static void setArrayIndex(byte[] array, final byte from, final byte to){
		for( int i=0; i<array.length; ++i ){
			// Only the first matching byte is replaced.
			if(array[i] == from ){
				array[i] = to;
				break;
			}
		}
	}

	public static void Send_Html( String url ){
		HttpURLConnection	conn = null;
		
		try{
			conn = (HttpURLConnection)new URL(url).openConnection();
			conn.setConnectTimeout( 10000 );
			conn.setUseCaches( false );
			conn.setDoOutput( false );		// true 면 GET 이 POST 로 바뀐다
			conn.setRequestMethod( "GET" );
			
			// Asking for the response code is what sends the request; the code itself is discarded
			// and errors are ignored.
			conn.getResponseCode();
			
		}catch(Exception e){
			
		}finally{
			if( conn != null ){
				conn.disconnect();
			}
		}
	}

	/**
	 * Subtracts the numeric Secret from 1234567890 and encodes each digit of the difference as
	 * digit plus 65 minus a random step (1-9) at even positions, or plus the step at odd ones, so
	 * each digit becomes a two-digit number. The step is put in front, with a leading comma when
	 * Count is 0. E.g. a difference of 10 with step 3 gives 63 and 68, so ",36368".
	 */
	public static String getRecommendedNumsToSecret( final String Secret, final int Count ){
		final int NUM_OF_CHAR = 65; 
		int nInterval = getRandomInt(9) + 1;
		String sNums = ""; 
		String sNumWork = "";
		int iTemp, iCount;

		// A non-numeric Secret, or one above 1234567890 whose negative difference puts a '-' among
		// the digits, makes parseInt throw.
		iTemp = 1234567890 - Integer.parseInt(Secret);
		iCount = ("" + iTemp).length();

		for (int i = 0; i < iCount; i++) {
			int iInterval = NUM_OF_CHAR - nInterval;

			if( i%2==1){
				iInterval = NUM_OF_CHAR + nInterval;
			}

			sNumWork = "" + iTemp;
			sNums += (Integer.parseInt(sNumWork.substring(i, i + 1)) + iInterval);
		}

		if (Count == 0) {
			sNums = "," + nInterval + sNums;
		} else {
			sNums = nInterval + sNums;
		}

		return sNums;
	}
}
