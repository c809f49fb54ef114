package kr.co.zenderex.block_puzzle_king;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

// Does the host's part: builds MainActivity, idles the main looper and runs each frame through MainThread's frame().
public class GameHost {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(screen);
	private final MainThread thread;	// never started: each frame is its frame()

	public GameHost() throws Exception {
		// Clears the first declared field of each manager class; it must be static, since
		// set(null, ...) on an instance field throws.
		for (Class<?> c : new Class<?>[]{MyFramework.SoundManager.class, MyFramework.VibratorManager.class}) {
			Field f = c.getDeclaredFields()[0];
			f.setAccessible(true);
			f.set(null, null);
		}
		// the BGM files are missing: start() on the unloaded player reports an error as a device does, instead of failing
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		// setup() runs the activity through create, start and resume.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		thread = new MainThread(activity.myGameView);
		// The host is ready only once the title state shows.
		waitFor(IntroView.class);
	}

	public Viewable state() throws Exception {
		// Reads the private viewerState field; renaming it breaks every test.
		Field f = MyGameViewer.class.getDeclaredField("viewerState");
		f.setAccessible(true);
		return (Viewable) f.get(GameInfo.myGameViewer);
	}

	// Idles the main looper and waits (20 s at most) until the viewer shows a state of this class.
	public <T> T waitFor(Class<T> type) throws Exception {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Viewable v = state();
			if (type.isInstance(v)) return type.cast(v);
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + ", the state is " + state());
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(screen).setDescription("");	// the legacy canvas writes each drawing into this text: keep it one frame long
			thread.frame(canvas, GameInfo.free_Coin_StrtTime + GameInfo.speed);	// the clock passes GameInfo.speed a frame
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public void tap(float x, float y) {
		GameInfo.myGameViewer.pointPressed(x, y);
		// One frame between press and release and two after, so the release is handled and drawn
		// before the test checks.
		frames(1);
		GameInfo.myGameViewer.pointReleased(x, y);
		frames(2);
	}

	// The finger point that holds a w x h piece (drawn 5*30 px above the finger) with its top-left cell on (row, col).
	public static float[] hold(int w, int h, int row, int col) {
		// Example: a 2 x 2 piece at (0, 0) gives x = 36 + 51 = 87 and y = 132 + 51 + 150 = 333,
		// with 51 px cells from the board corner (cx - 204, cy - 268).
		return new float[]{GameInfo.cx - 204 + 51 * col + w * 51 / 2f, GameInfo.cy - 268 + 51 * row + h * 51 / 2f + 150};
	}

	public void drag(float x0, float y0, float x1, float y1) {
		GameInfo.myGameViewer.pointPressed(x0, y0);
		frames(1);
		// Five equal steps, one frame each, ending exactly on (x1, y1).
		for (int i = 1; i <= 5; i++) {
			GameInfo.myGameViewer.pointDragged(x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5);
			frames(1);
		}
		GameInfo.myGameViewer.pointReleased(x1, y1);
		frames(2);
	}
}
