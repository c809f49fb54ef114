/*
 * Defines one game screen state: updating and drawing, setup and teardown, back-key and pointer
 * input, purchase results, and returning to the state.
 */
package kr.co.zenderex.block_puzzle_king;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface PlayState {
	public abstract void run();
	public abstract void draw(Canvas canvas, Paint paint);
	public abstract void init();	
	public abstract void destroy();
	public abstract void backKeyPressed();
	public abstract void pointPressed(float x, float y);
	public abstract void pointDragged(float x, float y);
	public abstract void pointReleased(float x, float y);
	public abstract void purchaseComplete();
	public abstract void purchaseCancel();
	public abstract void returnState();
}
