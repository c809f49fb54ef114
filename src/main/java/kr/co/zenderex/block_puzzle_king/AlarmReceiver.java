/*
 * Shows a localized reminder notification when an alarm broadcast arrives, but only on days the
 * alarm's extras enable and only when the game is not already in the foreground. onReceive reads a
 * per-weekday boolean array from the intent, checks today's entry, asks isRunningProcess whether
 * the game process is foreground, then picks a message by the device country and posts it with a
 * builder that matches the platform version. Tapping the notification opens MainActivity.
 */
package kr.co.zenderex.block_puzzle_king;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		String text = null;
		if(extras != null){
			boolean checkDay[] = null;
			// The array is indexed directly by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to
			// 7 (Saturday), so it needs at least 8 entries and index 0 is never read.
			checkDay = extras.getBooleanArray("day_of_week");
			
			Calendar calendar = Calendar.getInstance();
			int currentDay = -1;
			currentDay = calendar.get(Calendar.DAY_OF_WEEK);

			if(checkDay[currentDay] == true){
				// The reminder is skipped while the game is on screen; a process that exists only
				// in the background still gets it.
				if(!isRunningProcess(context, "kr.co.zenderex.block_puzzle_king")){
					try{
						
						Locale locale = context.getResources().getConfiguration().locale; 
						// The country code is compared exactly, so the ten listed codes get their
						// own text and any other country, including an empty code, falls through
						// to English.
						String strCountry = locale.getCountry().trim();
				
						if(strCountry.equals("KR")){
							text = "지금 게임을 플레이하고 최고점수를 기록해보세요~!";
						}
						else if(strCountry.equals("JP")){
							text = "今すぐゲームをして最高のスコアを記録してください!";
						}	
						else if(strCountry.equals("PT")){
							text ="Por favor, jogue o jogo agora e grave a melhor pontuacao!";
						}
						else if(strCountry.equals("CN")){
							text = "请现在玩游戏，并记录最好的成绩!";
						}	
						else if(strCountry.equals("TW")){
							text= "請現在玩遊戲，並記錄最好的成績!";
						}					
						else if(strCountry.equals("ID")){
							text = "Silahkan bermain game dan mencatat skor terbaik!";
						}	
						else if(strCountry.equals("RU")){
							text = "Пожалуйста, сыграйте в игру прямо сейчас и запишите лучший результат!";
						}					
						else if(strCountry.equals("DE")){
							text = "Spielen jetzt das Spiel und notieren das beste Ergebnis!";
						}	
						else if(strCountry.equals("ES")){
							text = "¡Juegue el juego ahora mismo y registre la mejor puntuacion!";
						}					
						else if(strCountry.equals("IT")){					
							text = "Si prega di giocare il gioco  e registrare il miglior punteggio!";
						}					
						else{
							text ="Please play the game right now and record the best score!";
						}
			            
						Intent notificationIntent = new Intent(context, MainActivity.class);

						// Request code 0 and flags 0 let every alarm reuse the same PendingIntent.
						PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

						
						// Both branches build the same notification; only the builder class
						// differs by API level.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							Notification.Builder builder = new Notification.Builder(context);
							Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
							builder.setLargeIcon(bm);
							builder.setSmallIcon(R.drawable.push_icon);
							builder.setTicker("[" + context.getResources().getString(R.string.app_name) + "]");
							builder.setWhen(System.currentTimeMillis());
							builder.setContentTitle(context.getResources().getString(R.string.app_name));
							builder.setContentText(text);
							builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
							builder.setContentIntent(contentIntent);
							builder.setAutoCancel(true);
							builder.setPriority(Notification.PRIORITY_MAX);
							NotificationManager mgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
							// A fixed id of 1 makes each new reminder replace the previous one
							// instead of stacking.
							mgr.notify(1, builder.build());
						}
						else{
							NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
							Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
							builder.setLargeIcon(bm);
							builder.setSmallIcon(R.drawable.push_icon);
							builder.setTicker("[" + context.getResources().getString(R.string.app_name) + "]");
							builder.setWhen(System.currentTimeMillis());
							builder.setContentTitle(context.getResources().getString(R.string.app_name));
							builder.setContentText(text);
							builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
							builder.setContentIntent(contentIntent);
							builder.setAutoCancel(true);
							builder.setPriority(Notification.PRIORITY_MAX);
							NotificationManager mgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
							mgr.notify(1, builder.build());
						}
					}
					catch(Exception e){
						System.out.println("에러  >> " + e);
					}
				}
			}
		}
	}
	
	/**
	 * Returns true only when some running process has exactly this name and foreground importance;
	 * background, cached or null-named entries give false.
	 */
	public boolean isRunningProcess(Context context, String processName) {
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();

		for(ActivityManager.RunningAppProcessInfo info : infos) {
			if(info != null && info.processName != null) {
				if(info.processName.equals(processName)){
					if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
