/*
 * Runs the game loop on its own thread, locking the shared surface each pass, advancing timers and
 * counters kept in GameInfo, then letting the view update and draw. StopThread clears canRun so
 * the loop ends after its current frame.
 */
package kr.co.zenderex.block_puzzle_king;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class MainThread extends Thread {
	private MyGameView myGameView;		
	private Paint paint;	
	
	volatile boolean canRun = true;	
	
	//------------------------------------------------ 생성자
	public MainThread(MyGameView gameView){
		myGameView = gameView;	
		paint = new Paint();			
		paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
		paint.setTypeface(Typeface.DEFAULT);

		// Seeds the timestamp so the first frame measures elapsed time from construction.
		GameInfo.free_Coin_StrtTime = System.currentTimeMillis();
	}
	//------------------------------------------------
	public void StopThread(){
		canRun = false;
		synchronized (this) {notify();}
	}
	//------------------------------------------------
	public void StartThread(){
		canRun = true;
		synchronized (this) {notify();	}
	}	
	//------------------------------------------------	
	@Override
	public void run() {
		while (canRun) {
			Canvas c = null;
			try {
				// The canvas stays locked through the sleep, so each pass shows one frame per
				// GameInfo.speed milliseconds plus work time.
				c = GameInfo.surfaceHolder.lockCanvas(null);				
				synchronized (GameInfo.surfaceHolder) {					
					frame(c, System.currentTimeMillis());
					Thread.sleep(GameInfo.speed);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					GameInfo.surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
	//------------------------------------------------ 한 프레임: 타이머, 진행, 그리기
	void frame(Canvas c, long currentTime) {
		GameInfo.main_Frame++;
		// Wraps after 10000, so the counter goes 10000, then 10001 and straight to 0.
		if(GameInfo.main_Frame > 10000){ GameInfo.main_Frame = 0; }

		if(GameInfo.cross_Bt_Cnt > 0){         GameInfo.cross_Bt_Cnt--; }
		if(GameInfo.free_Coin_Time <= 0){      GameInfo.free_Coin_Time = 0; }
		else{ GameInfo.free_Coin_Time -= (currentTime - GameInfo.free_Coin_StrtTime); }

		if(GameInfo.ad_Touch_Cnt < 100){GameInfo.ad_Touch_Cnt++; }

		if(GameInfo.free_Shop_Time <= 0){   GameInfo.free_Shop_Time = 0;       }
		else{ GameInfo.free_Shop_Time -= (currentTime - GameInfo.free_Coin_StrtTime);  }

		GameInfo.free_Coin_StrtTime = currentTime;

		myGameView.viewerRun();
		myGameView.viewerDraw(c, paint);
	}
	
}
