/*
 * Hosts the game in a single full-screen activity. onCreate records the screen size and the
 * activity itself in GameInfo, puts the game view into a FrameLayout that can later also hold the
 * ad banner, and posts message 21 to the thread handler. The remaining methods are what game code
 * calls to reach platform services: sign-in, leaderboards and achievements through GameService,
 * ads, purchases, analytics, daily alarms, dialogs, and a multiplayer room. broadcastScore writes
 * the room's peer packets field by field, and onMessage reads them back in the same order. Service
 * callbacks mostly report back by setting GameInfo fields that the game loop polls.
 */
package kr.co.zenderex.block_puzzle_king;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class MainActivity extends Activity {
	/**
	 * Root layout: the game view is its first child, and load_adView adds the banner over it.
	 */
	FrameLayout surfaceView;
	MyGameView myGameView;
	AbsoluteScroll_WebView webViewNotice;
	/**
	 * True only between an onPause that found BGM playing and the next onResume, so resuming
	 * restarts music only if it was playing when the app paused.
	 */
	boolean bgm_Paused = false;
	View adView;
	final AdService ads = new AdService();
	final BillingService billing = new BillingService();
	final GameService games = new GameService();
	final AnalyticsService analytics = new AnalyticsService();
	final RoomService rooms = new RoomService();
	static final String LEADERBOARD_SINGLE = "single", LEADERBOARD_MULTI = "multi";
	static final String SUPPORT_MAIL = "support@zenderex.example";	// 자리표시, ThreadHandler의 DEVELOPER_ID처럼

	//------------------------------------------------ 공지 웹뷰
	public class NoticeWebClient extends WebViewClient {
		/**
		 * Opens every link inside the notice web view instead of handing it to another app;
		 * returning true marks the URL as handled.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	//------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		GameInfo.mainActivity = this;
		GameInfo.lcdWidth = dm.widthPixels;
		GameInfo.lcdHeight = dm.heightPixels;

		surfaceView = new FrameLayout(this);
		myGameView = new MyGameView(this);
		surfaceView.addView(myGameView);
		GameInfo.threadEvent.setMessage(21, 0);		// userId: 공지, 쿠폰 요청에 실린다
		webViewNotice = new AbsoluteScroll_WebView(this);
		webViewNotice.setLayoutPosition(440, 600, 20, 100);
		webViewNotice.setWebViewClient(new NoticeWebClient());
		webViewNotice.setVerticalScrollbarOverlay(true);
		webViewNotice.setScrollBarEnabled(true);
		setContentView(surfaceView);
	}
	//------------------------------------------------
	@Override
	protected void onPause() {
		super.onPause();
		// onResume leaves this flag set, so clearing it is left to the game code.
		GameInfo.pause_St = true;
		bgm_Paused = GameInfo.soundManager.isPlaying();
		if(bgm_Paused) GameInfo.soundManager.pauseBGM();
	}
	//------------------------------------------------
	@Override
	protected void onResume() {
		super.onResume();
		if(bgm_Paused) GameInfo.soundManager.startBGM();
		bgm_Paused = false;
	}
	//------------------------------------------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed and forwarded to the viewer, so the system never closes the
		// activity on that key; the viewer's exit popup is what finishes the app.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			GameInfo.myGameViewer.backKey_Pressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	//------------------------------------------------ 서비스
	public void resetGameVars(){		// 상대방 정보 초기화
		// Restores the opponent fields to the defaults GameInfo declares (country 1, 20 lines,
		// every board cell 0), so a new match does not show the previous peer.
		GameInfo.u_country = 1;
		GameInfo.u_Nick = "";
		GameInfo.u_rank = 0;
		GameInfo.u_Line = 20;
		GameInfo.ustate = 0;
		GameInfo.u_Attack = 0;
		GameInfo.u_multi_sink = 0;
		for(int i = 0; i < 8; i++){
			for(int j = 0; j < 8; j++){
				GameInfo.u_block[i][j] = 0;
			}
		}
	}
	public void google_login(){		// 로그아웃 중에 세운 기록과 멀티 점수도 올린다
		// leaderBoard checks isSignedIn itself, so if sign-in is not yet complete at this point,
		// both submissions are skipped.
		games.signIn();
		leaderBoard(1);
		leaderBoard(0);
	}
	public void google_logout(){ games.signOut(); }
	public boolean get_Sign_State(){ return games.isSignedIn(); }
	public void get_leaderBoard_Score(){
		get_Single_Score();
		get_Multi_Score();
	}
	public void achievement(int n){
		if(games.isSignedIn()) games.unlock("achievement_" + n);
	}
	public void leaderBoard(int which){
		if(!games.isSignedIn()) return;
		// which == 1 submits best_Score to the single board; any other value submits multi_Point's
		// display value to the multi board.
		if(which == 1) games.submitScore(LEADERBOARD_SINGLE, GameInfo.best_Score);
		else games.submitScore(LEADERBOARD_MULTI, GameInfo.multi_Point.getDisplayValue());
	}
	public void get_achievement(){
		// When the player is not signed in, this starts sign-in instead of showing the list, so
		// the player has to ask again afterwards.
		if(games.isSignedIn()) games.showAchievements();
		else google_login();
	}
	public void get_leaderBoard(){
		if(games.isSignedIn()) games.showLeaderboards();
		else google_login();
	}
	public void load_adView(){
		// The banner is built once and reused. Removing it before adding lets repeated calls move
		// it between top and bottom as admop_posi changes; adding it without removing would throw,
		// since a view can have only one parent.
		if(adView == null) adView = ads.banner(this);
		surfaceView.removeView(adView);
		int gravity = Gravity.CENTER_HORIZONTAL | (GameInfo.admop_posi == 1 ? Gravity.TOP : Gravity.BOTTOM);
		surfaceView.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
	}
	public void destroy_adView(){ surfaceView.removeView(adView); }
	public void load_FulladView(){
		// Only dismissal is reported: the runnable sets ad_close for the game loop to pick up.
		ads.showInterstitial(new Runnable(){
			public void run(){ GameInfo.ad_close = true; }
		});
	}
	/**
	 * A null url hides the view without loading anything; any other url is loaded first and then
	 * shown.
	 */
	public void webViewSetVisibility(AbsoluteScroll_WebView view, String url){
		if(url != null){
			view.loadUrl(url);
			view.setVisibility(true);
		}else{
			view.setVisibility(false);
		}
	}
	public void share_Score(int type){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The shared text carries the best single score and the store link built from this app's
		// package name.
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " : " + GameInfo.best_Score
				+ "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
		startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
	}
	public void advrix_Set(int type){ analytics.sendEvent(GameInfo.gt_Category, GameInfo.gt_Action, GameInfo.gt_Label); }
	public void startQuickGame(){		// 로그인해야 방이 열린다. 상대가 없으면 Multi_ACTION 이 AI 로 바꾼다
		if(!games.isSignedIn()) return;
		rooms.quickGame(new RoomService.Listener(){
			public void onConnected(){ GameInfo.multiGame = true; }
			public void onMessage(byte[] data){
				// Reads the peer packet in exactly the order broadcastScore writes it: five bytes,
				// 64 board bytes, the nick, three ints and the card byte, so changing one side
				// means changing the other. A short packet stops at the failing read, keeping the
				// fields read before it.
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
				try{
					GameInfo.ustate = in.readByte();
					GameInfo.u_Line = in.readByte();
					// The attack byte is 1 when the peer attacked since its last packet; each such
					// packet adds one to u_Attack.
					if(in.readByte() == 1) GameInfo.u_Attack++;
					in.readByte();							// multi_Lock
					GameInfo.u_multi_sink = in.readByte();
					// readFully fills each existing 8-byte row in place, so u_block keeps its own
					// arrays.
					for(int i = 0; i < 8; i++) in.readFully(GameInfo.u_block[i]);
					GameInfo.u_Nick = in.readUTF();
					GameInfo.u_country = in.readInt();
					GameInfo.u_rank = in.readInt();
					GameInfo.u_Point = in.readInt();
					GameInfo.u_Char = in.readByte();
				}catch(IOException e){}
			}
			public void onPeerLeft(){ GameInfo.ustate = (GameInfo.mystate == 1) ? 3 : 2; }	// 게임 중에 나가면 나의 승리
		});
	}
	public void broadcastScore(){
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(data);
		try{
			// These five values go out as single bytes, so only their low 8 bits reach the peer:
			// 20 lines arrive as 20, but any value above 127 reads back negative through readByte.
			out.writeByte(GameInfo.mystate);
			out.writeByte(GameInfo.multi_Line);
			out.writeByte(GameInfo.multi_Attack);
			out.writeByte(GameInfo.multi_Lock);
			out.writeByte(GameInfo.multi_sink);
			for(int i = 0; i < 8; i++) out.write(GameInfo.block_Background[i]);
			// The name is taken from GameService at send time, so the peer sees the signed-in
			// player's name.
			out.writeUTF(games.playerName());
			out.writeInt((int)GameInfo.country_Code.getDisplayValue());
			out.writeInt((int)GameInfo.my_Multi_Rank);
			out.writeInt((int)GameInfo.multi_Point.getDisplayValue());
			out.writeByte(GameInfo.char_Select);
		}catch(IOException e){}
		rooms.send(data.toByteArray());
		GameInfo.multi_Attack = 0;		// 공격은 한 번만 보낸다
	}
	public void leaveRoom(){ rooms.leave(); }
	public void get_Multi_Score(){
		if(!games.isSignedIn()) return;
		// loadTopScores fills the first top.size() slots and returns that count; slots past it
		// keep older entries, so readers must stop at top_Multi_Size.
		GameInfo.top_Multi_Size = loadTopScores(LEADERBOARD_MULTI, GameInfo.top_Multi_Name, GameInfo.top_Multi_Score);
		GameInfo.my_Multi_Rank = games.playerRank(LEADERBOARD_MULTI);
		long point = games.playerScore(LEADERBOARD_MULTI);		// 멀티 점수는 저장되지 않는다: 리더보드에서 되찾는다
		// Keeps the larger of the local and leaderboard points: local 300 with board 500 gives
		// 500, while local 700 stays 700.
		if(point > GameInfo.multi_Point.getDisplayValue()) GameInfo.multi_Point.setValue(point);
	}
	public void get_Single_Score(){
		if(!games.isSignedIn()) return;
		GameInfo.top_Single_Size = loadTopScores(LEADERBOARD_SINGLE, GameInfo.top_Single_Name, GameInfo.top_Single_Score);
		GameInfo.my_Single_Rank = games.playerRank(LEADERBOARD_SINGLE);
	}
	int loadTopScores(String board, String[] name, long[] score){
		// Asks for at most name.length entries (10 for both boards), so the loop stays inside the
		// arrays as long as topScores returns no more than it was asked for.
		List<GameService.Score> top = games.topScores(board, name.length);
		for(int i = 0; i < top.size(); i++){
			name[i] = top.get(i).name;
			score[i] = top.get(i).value;
		}
		return top.size();
	}
	public void update_Pop(){
		new AlertDialog.Builder(this).setMessage("새로운 버전이 있습니다.\n업데이트 하시겠습니까?")
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener(){
				// Message 10 is the one IntroTest sees open the store page.
				public void onClick(DialogInterface dialog, int which){ GameInfo.threadEvent.setMessage(10, 0); }
			})
			.setNegativeButton(android.R.string.cancel, null).show();
	}
	public void get_Goole_AppId(){
		// This value becomes the userId that coupon_Check sends to the server.
		GameInfo.userId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	public void sendEMAIL(){
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_MAIL));
		intent.putExtra(Intent.EXTRA_SUBJECT, "[" + getString(R.string.app_name) + "]");
		startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
	}
	public void mAd_Start(){
		ads.showRewardedVideo(new Runnable(){
			public void run(){
				// continue_Check 1 marks a continue offer in progress, and the reward moves it to
				// 2; in any other case the reward is free coins.
				if(GameInfo.continue_Check == 1) GameInfo.continue_Check = 2;	// 이어하기 동영상
				else GameInfo.ad_Coin = true;									// 무료 코인 동영상
			}
		});
	}
	public void CouPon_Number(){
		final EditText edit = new EditText(this);
		new AlertDialog.Builder(this).setTitle("쿠폰 번호").setView(edit)
			.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The server call runs on a new thread because dialog clicks run on the UI
					// thread, where Android forbids network access; the result comes back as
					// message 26, or 0 if the call failed.
					final String code = edit.getText().toString().trim();
					new Thread(new Runnable() {
						@Override
						public void run() {
							GameInfo.threadEvent.setMessage(26, GameInfo.coupon_Check(code));
						}
					}).start();
				}
			})
			.setNegativeButton("취소", null).show();
	}
	public void Event_Text(String text){
		new AlertDialog.Builder(this).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
	}
	//------------------------------------------------ 푸시 알람
	PendingIntent alarmIntent(){
		// Index 0 is unused, so Calendar day numbers 1 (Sunday) to 7 (Saturday) index the array
		// directly; all seven days are on.
		boolean[] day_of_week = {false, true, true, true, true, true, true, true};	// 일요일(1) ~ 토요일(7)
		Intent intent = new Intent(this, AlarmReceiver.class);
		intent.putExtra("day_of_week", day_of_week);
		// The same request code 0, target and flag make each call yield a matching PendingIntent,
		// which is what lets cancelAlarm cancel the alarm onRegist set.
		return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	public void onRegist(){
		AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		// Fires first one day from now and then every day, waking the device.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarmIntent());
	}
	public void cancelAlarm(){
		AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		am.cancel(alarmIntent());
	}
	public void getPackageList(){
		PackageManager pm = getPackageManager();
		for(int i = 0; i < 37; i++){
			try{
				pm.getPackageInfo(GameInfo.cross_Img_Pakage[i], 0);
				GameInfo.cross_Install[i] = true;
			}catch(PackageManager.NameNotFoundException e){
				GameInfo.cross_Install[i] = false;
			}
		}
	}
	//------------------------------------------------ 결제
	public void popPurchaseDig(final String code, final String price){
		// The purchase starts on the UI thread because callers may run on the game thread. Success
		// sets ItemBuyResult before telling the viewer.
		runOnUiThread(new Runnable(){
			public void run(){
				billing.purchase(code, price, new BillingService.Listener(){
					public void onPurchased(String sku){
						GameInfo.ItemBuyResult = true;
						GameInfo.myGameViewer.purchaseComplete();
					}
					public void onCanceled(String sku){ GameInfo.myGameViewer.purchaseCancel(); }
				});
			}
		});
	}
	public void toast_Show(final String text){
		runOnUiThread(new Runnable(){
			public void run(){ Toast.makeText(MainActivity.this, text, Toast.LENGTH_SHORT).show(); }
		});
	}
}
