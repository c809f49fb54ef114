package kr.co.zenderex.block_puzzle_king;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MainActivity extends Activity {
	FrameLayout surfaceView;
	MyGameView myGameView;
	AbsoluteScroll_WebView webViewNotice;
	boolean bgm_Paused = false;

	//------------------------------------------------ 공지 웹뷰
	public class NoticeWebClient extends WebViewClient {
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
		GameInfo.pause_St = true;
		bgm_Paused = GameInfo.soundManager.isLooping();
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
		if(keyCode == KeyEvent.KEYCODE_BACK){
			GameInfo.myGameViewer.backKey_Pressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	//------------------------------------------------ 서비스
	public void resetGameVars(){}
	public void google_login(){}
	public void google_logout(){}
	public boolean get_Sign_State(){ return false; }
	public void get_leaderBoard_Score(){}
	public void achievement(int n){}
	public void leaderBoard(int which){}
	public void get_achievement(){}
	public void get_leaderBoard(){}
	public void load_adView(){}
	public void destroy_adView(){}
	public void load_FulladView(){ GameInfo.ad_close = true; }
	public void webViewSetVisibility(AbsoluteScroll_WebView view, String url){
		if(url != null){
			view.loadUrl(url);
			view.setVisibility(true);
		}else{
			view.setVisibility(false);
		}
	}
	public void share_Score(int type){}
	public void advrix_Set(int type){}
	public void startQuickGame(){}
	public void broadcastScore(){}
	public void leaveRoom(){}
	public void get_Multi_Score(){}
	public void get_Single_Score(){}
	public void update_Pop(){}
	public void get_Goole_AppId(){}
	public void sendEMAIL(){}
	public void mAd_Start(){}
	public void CouPon_Number(){
		final EditText edit = new EditText(this);
		new AlertDialog.Builder(this).setTitle("쿠폰 번호").setView(edit)
			.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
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
	public void Event_Text(String text){}
	public void onRegist(){}
	public void cancelAlarm(){}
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
	public void popPurchaseDig(String code, String price){ GameInfo.myGameViewer.purchaseCancel(); }
	public void toast_Show(String text){}
}
