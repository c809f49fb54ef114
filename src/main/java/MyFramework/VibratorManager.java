/*
 * Wraps the system vibrator in one lazily created shared instance that vibrates for a given time.
 */
package MyFramework;

import android.content.Context;
import android.os.Vibrator;

public class VibratorManager {
	
	private static VibratorManager vibratorManager;
	private Vibrator vibrator;
	
	private VibratorManager(Context context){
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	public static VibratorManager getInstance(Context context){
		if(vibratorManager == null){
			// Only the first call's context is used; later calls ignore theirs.
			vibratorManager = new VibratorManager(context);
		}
		
		return vibratorManager;
	}
	
	public void playVibrator(int setting_status, long vibe_time){
		
		// A status of 1 skips vibrating; any other value vibrates.
		if(setting_status == 1){
			return; 
		}

		vibrator.vibrate(vibe_time);
		
	}
	
}
