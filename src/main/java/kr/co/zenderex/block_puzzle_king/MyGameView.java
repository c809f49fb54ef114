/*
 * A SurfaceView that fills the shared GameInfo fields (surface holder, context, country code, a
 * 480x800 logical size, scale factors, sound, vibration and save data) and owns the MainThread and
 * the MyGameViewer. The surface callbacks start or replace the thread when the surface appears,
 * and stop and join it when the surface goes away. viewerRun and viewerDraw hand updating and
 * drawing to the viewer. Key and touch input is forwarded to the viewer, and touch coordinates are
 * divided by the scale factors to map screen pixels back into the 480x800 space.
 */
package kr.co.zenderex.block_puzzle_king;

import MyFramework.SoundManager;
import MyFramework.Utils;
import MyFramework.VibratorManager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Locale;

public class MyGameView extends SurfaceView implements SurfaceHolder.Callback{
	private MyGameViewer myGameViewer;
	/**
	 * Set to DRAG when a finger goes down and back to NONE when it lifts.
	 */
	int mode = NONE;
    static final int NONE = 0;
    static final int DRAG = 1;
	private MainThread mThread;
	//------------------------------------------------
	public MyGameView(Context context) {
		super(context);	
		init(context);
	}		
	//------------------------------------------------
	private void init(Context context) {
		GameInfo.surfaceHolder = getHolder();
		GameInfo.surfaceHolder.addCallback(this);
		GameInfo.context = context;
		Utils.assetManager = context.getResources().getAssets();
		Locale locale = context.getResources().getConfiguration().locale; 
		GameInfo.strCountry = locale.getCountry().trim();
		
		GameInfo.width = 480;
		GameInfo.height = 800;
		GameInfo.cx = (GameInfo.width/2);
		GameInfo.cy = (GameInfo.height/2);
		
		// GameInfo.lcdWidth and lcdHeight must already hold the screen size here, for example a
		// 720-pixel width gives a scaleSizeX of 1.5.
		GameInfo.scaleSizeX = GameInfo.lcdWidth / 480.0F;
		GameInfo.scaleSizeY = GameInfo.lcdHeight / 800.0F;
		
		// Fixing the buffer at 480x800 lets all drawing use design coordinates while the system
		// stretches the surface to fit the view.
		GameInfo.surfaceHolder.setFixedSize(480, 800);
		GameInfo.soundManager = SoundManager.getInstance(context);
		GameInfo.vibratorManager = VibratorManager.getInstance(GameInfo.context);
		GameInfo.threadEvent = new ThreadHandler();
		GameInfo.saveData = SaveData.getInstance();
		setFocusable(true);
		setFocusableInTouchMode(true);
		// The thread is only created here, and surfaceCreated starts it.
		mThread = new MainThread(this);		
		myGameViewer = new MyGameViewer();
		GameInfo.myGameViewer = myGameViewer;
	}
	//------------------------------------------------ 화면 사이즈 변경됨
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}
	//------------------------------------------------ 화면 처음 생성됨
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread can be started only once, so a thread that ended after surfaceDestroyed must be
		// replaced, or start() would throw IllegalThreadStateException.
		if(mThread.getState() == Thread.State.TERMINATED){
			mThread = new MainThread(this);
			mThread.start();
		}else if(mThread.isAlive() == false){
			mThread.start();
		}
		// StartThread runs in every branch, including right after a restart.
		StartGame();
	}
	//------------------------------------------------ 화면 안보임.	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {		
		mThread.StopThread();		
		try {
			// join blocks until the thread exits, which depends on StopThread making its loop end.
			mThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}	
	//--------------------------------------------------
	public void StartGame() {
		mThread.StartThread();		
	}
	//--------------------------------------------------
	public void StopGame() {
		mThread.StopThread();
	}
	//--------------------------------------------------
	public void viewerRun(){
		myGameViewer.run();
	}
	//--------------------------------------------------
	public void viewerDraw(Canvas canvas, Paint paint){
		// 안티에일리어싱
		paint.setAntiAlias(true);
		myGameViewer.draw(canvas, paint);
	}
	//------------------------------------------------------------
	//*  Key Event Start
	//------------------------------------------------------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("onKeyDown");
		myGameViewer.keyPressed(keyCode);
		// Every key is reported as handled, so none is passed on to other handlers.
		return true;
	}
	//------------------------------------------------------------
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		myGameViewer.keyReleased(keyCode);
		return true;
	}
	//------------------------------------------------------------
	//*  Touch Event Start
	//------------------------------------------------------------
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// ACTION_MASK removes the pointer-index bits, so only the primary pointer's down, up and
		// move reach the viewer.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:{	// 터치 시작. 처음 손가락 갖다 대는 순간
					mode = DRAG;
					// Screen pixels become design units, for example x = 720 with a scaleSizeX of
					// 1.5 becomes 480.
					myGameViewer.pointPressed(event.getX()/GameInfo.scaleSizeX, event.getY()/GameInfo.scaleSizeY);
				}
				break;
			case MotionEvent.ACTION_UP:{	// 터치 끝. 손가락 땟다. 마지막 손가락.
					mode = NONE;
					myGameViewer.pointReleased(event.getX()/GameInfo.scaleSizeX, event.getY()/GameInfo.scaleSizeY);
			 	}
				break;
			case MotionEvent.ACTION_MOVE:{	// 손가락을 움직이기 시작함
					myGameViewer.pointDragged(event.getX()/GameInfo.scaleSizeX, event.getY()/GameInfo.scaleSizeY);
				}
				break;
		}									
		// Returning true for every action, handled or not, keeps the later events of the gesture
		// coming to this view.
		return true;
	}
}
