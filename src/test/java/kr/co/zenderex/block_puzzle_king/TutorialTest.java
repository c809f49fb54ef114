package kr.co.zenderex.block_puzzle_king;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	GameHost host;

	// Drags tray slot `slot` so that a w x h piece (held 150 px above the finger) lands with its top-left on (row, col).
	void drop(int slot, int row, int col, int w, int h) {
		float[] p = GameHost.hold(w, h, row, col);
		// Tray slots sit 105 px apart on y 625: slot 0 at x 190, slot 1 at 295, slot 2 at 400.
		host.drag(190 + 105*slot, 625, p[0], p[1]);
		// 60 frames let the drop and any clear finish before the next check.
		host.frames(60);
	}

	// Single, then start on the card screen.
	void start() throws Exception {
		host.frames(3);
		host.tap(240, 455);
		host.tap(240, 720);
		host.waitFor(PlayView.class);
		host.frames(2);
	}

	@Test
	public void tutorialTeachesTheItemsThenTheMissions() throws Exception {
		host = new GameHost();
		IntroView intro = host.waitFor(IntroView.class);
		host.frames(3);
		// A fresh run opens in S_ATTEND, so its OK must be tapped before start() taps land.
		assertEquals(intro.S_ATTEND, intro.state);
		host.tap(240, 555);								// daily bonus OK
		start();

		drop(0, 2, 3, 2, 2);							// not the guided cell: refused
		assertEquals(0, GameInfo.tutorial);
		drop(0, 3, 3, 2, 2);							// 5 (2x2) clears rows 3-4
		// Each guided action moves tutorial by several steps (0, 2, 7, 12, 16, 17), so any step
		// added or reordered changes these exact values.
		assertEquals(2, GameInfo.tutorial);
		host.tap(285, 705);								// skull
		host.tap(367, 463);								// on (6, 6)
		host.frames(20);
		drop(0, 5, 5, 3, 3);							// 9 (3x3) into the hole
		assertEquals(7, GameInfo.tutorial);
		host.tap(355, 705);								// cross
		host.tap(367, 208);								// on (1, 6)
		host.frames(30);
		drop(0, 1, 6, 1, 4);							// 7 (1x4) into column 6
		assertEquals(12, GameInfo.tutorial);
		host.tap(425, 705);								// refresh
		host.frames(60);
		drop(0, 3, 3, 2, 2);
		assertEquals(16, GameInfo.tutorial);
		host.tap(240, 600);								// OK
		host.waitFor(IntroView.class);
		assertEquals(17, GameInfo.tutorial);
		// Finishing the first part leaves 5 of each item.
		assertEquals(5, GameInfo.item_Skull.getValue());
		assertEquals(5, GameInfo.item_Cross.getValue());
		assertEquals(5, GameInfo.item_refresh.getValue());

		start();
		// The second start goes on from 17 into the mission part.
		assertEquals(21, GameInfo.tutorial);
		host.frames(85);
		host.tap(240, 600);								// mission popup OK
		host.frames(30);
		assertEquals(22, GameInfo.tutorial);
		drop(0, 1, 6, 1, 4);
		host.frames(100);							// mission cleared
		assertEquals(24, GameInfo.tutorial);
		drop(1, 5, 5, 3, 3);
		host.frames(60);
		assertEquals(26, GameInfo.tutorial);
		host.frames(40);
		host.tap(240, 680);								// card: open
		host.frames(90);
		// Back goes to the activity here, not to myGameView as in StartTest.
		host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);	// card: closed with the back key
		host.frames(10);
		assertEquals(27, GameInfo.tutorial);
		host.tap(240, 600);								// OK
		host.waitFor(IntroView.class);
		assertEquals(28, GameInfo.tutorial);
		assertEquals(3, GameInfo.continue_Item.getValue());
	}
}
