package kr.co.zenderex.block_puzzle_king;

import android.graphics.Canvas;
import android.graphics.Paint;

// The title screen: every PlayState returns here.
public class IntroView implements Viewable {
	private MyGameViewer myGameViewer;

	//상태값
	int state;
	final int S_TITLE = 0;
	final int S_EXIT = 1;

	boolean pointPress = false;
	float press_X = 0;
	float press_Y = 0;

	public IntroView() {
		myGameViewer = GameInfo.myGameViewer;
	}

	@Override
	public void init() {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void imageLoad() {
		state = S_TITLE;
	}

	@Override
	public void run() {
		if(pointPress){
			pointPress = false;
			if(state == S_EXIT){
				if(press_Y > GameInfo.cy+60 && press_Y < GameInfo.cy+140){
					if(press_X > GameInfo.cx-180 && press_X < GameInfo.cx-10){			// 종료
						GameInfo.mainActivity.finish();
					}else if(press_X > GameInfo.cx+10 && press_X < GameInfo.cx+180){	// 취소
						state = S_TITLE;
					}
				}
			}
		}
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		g.drawBitmap(myGameViewer.title_Img[0], 0, 0, paint);
		if(state == S_EXIT){
			g.drawBitmap(myGameViewer.exit_Img, GameInfo.cx-myGameViewer.exit_Img.getWidth()/2, GameInfo.cy-myGameViewer.exit_Img.getHeight()/2, paint);
		}
	}

	@Override
	public void keyPressed() {
		state = (state == S_EXIT) ? S_TITLE : S_EXIT;
	}

	@Override
	public void pointPressed(float x0, float y0) {
		press_X = x0;
		press_Y = y0;
		pointPress = true;
	}

	@Override
	public void pointDragged(float x0, float y0) {
	}

	@Override
	public void pointReleased(float x0, float y0) {
	}

	@Override
	public void purchaseComplete() {
	}

	@Override
	public void purchaseCancel() {
	}
}
