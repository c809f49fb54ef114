/*
 * Drives the title screen end to end through GameHost. Each test builds the activity, closes any
 * entry popups with title(), taps fixed 480 x 800 coordinates, and checks the IntroView state, the
 * GameInfo fields and the next screen. playState reads PlayView's private field by reflection to
 * tell which play mode a start led to. Saved values are checked by changing a field in memory and
 * calling saveData.loadPlayData, so a matching value must have come from storage.
 */
package kr.co.zenderex.block_puzzle_king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.lang.reflect.Field;

import MyFramework.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The title screen's menu, tapped at its own coordinates.
@RunWith(RobolectricTestRunner.class)
public class IntroTest {
	// Closes the entry popups (daily bonus, review) with the back key, as a player would.
	static IntroView title(GameHost host) throws Exception {
		IntroView intro = host.waitFor(IntroView.class);
		// Three rounds of three frames give each popup time to appear; any state other than
		// S_TITLE gets a back key, so up to three stacked popups close.
		for (int i = 0; i < 3; i++) {
			host.frames(3);
			if (intro.state != intro.S_TITLE) intro.keyPressed();
		}
		return intro;
	}

	static Class<?> playState(PlayView play) throws Exception {
		Field f = PlayView.class.getDeclaredField("playState");
		f.setAccessible(true);
		return f.get(play).getClass();
	}

	// Single: the card choice, then the tutorial routing (< 17 steps from 0, first play after 17 at 21, 28 on Play_ACTION).
	@Test
	public void singlePlayChoosesACardAndRoutesTheTutorial() throws Exception {
		GameHost host = new GameHost();
		IntroView intro = title(host);
		GameInfo.tutorial = 0;
		host.tap(240, 455);				// single
		assertEquals(intro.S_CARD, intro.state);
		host.tap(240, 720);				// start
		assertEquals(Tutorial.class, playState(host.waitFor(PlayView.class)));

		GameInfo.tutorial = 17;
		GameInfo.myGameViewer.setViewerState(new IntroView());
		title(host);
		host.tap(240, 455);
		host.tap(240, 720);
		assertEquals(Tutorial.class, playState(host.waitFor(PlayView.class)));
		assertEquals(21, GameInfo.tutorial);

		GameInfo.tutorial = 28;
		GameInfo.char_Select = 0;
		GameInfo.char_Clear[0] = 15;	// card 0 complete: card 1 is open, card 2 is not
		GameInfo.new_Card = 1;
		GameInfo.myGameViewer.setViewerState(new IntroView());
		title(host);
		host.tap(240, 455);
		host.tap(160, 200);				// card 1
		host.tap(240, 200);				// card 2: locked, not chosen
		host.tap(240, 720);
		assertEquals(Play_ACTION.class, playState(host.waitFor(PlayView.class)));
		assertEquals(1, GameInfo.char_Select);
		assertEquals(0, GameInfo.new_Card);
	}

	@Test
	public void dailyBonusIsPaidOnceADayAndSaved() throws Exception {
		// Reset before the host starts, so the first title reached must offer the daily bonus with
		// an empty wallet.
		GameInfo.attend_Day = 0;
		GameInfo.attend_Cnt = 0;
		GameInfo.coin.setValue(0);
		GameHost host = new GameHost();
		IntroView intro = host.waitFor(IntroView.class);
		host.frames(1);
		assertEquals(intro.S_ATTEND, intro.state);
		host.tap(240, 555);
		assertEquals(intro.S_TITLE, intro.state);
		// The first claim pays attend_Reward[0] and advances attend_Cnt to 1.
		assertEquals(GameInfo.attend_Reward[0], GameInfo.coin.getValue());
		assertEquals(1, GameInfo.attend_Cnt);

		// Clearing attend_Day and reloading proves the claim day was saved as today's date.
		GameInfo.attend_Day = 0;
		GameInfo.saveData.loadPlayData();
		assertEquals(Utils.getRealDate(), GameInfo.attend_Day);

		GameInfo.myGameViewer.setViewerState(new IntroView());		// back at the title the same day
		intro = host.waitFor(IntroView.class);
		host.frames(1);
		// Same day: neither the popup nor a second payment appears.
		assertFalse(intro.state == intro.S_ATTEND);
		assertEquals(GameInfo.attend_Reward[0], GameInfo.coin.getValue());
	}

	@Test
	public void multiplayerRoomChecksTheFee() throws Exception {
		GameHost host = new GameHost();
		IntroView intro = title(host);
		GameInfo.multi_Room = 0;
		host.tap(240, 535);				// multiplayer
		assertEquals(intro.S_MULTI, intro.state);
		host.tap(420, 350);				// next room: 1, fee 1000
		// 999 is one coin short of room 1's fee of 1000, so entry is refused with a warning and
		// the screen stays on IntroView.
		GameInfo.coin.setValue(999);
		host.tap(240, 535);				// enter: refused
		assertEquals(intro, host.state());
		assertTrue(intro.warning_Cnt > 0);

		// Exactly the fee is enough to enter.
		GameInfo.coin.setValue(1000);
		host.tap(240, 535);
		assertEquals(Multi_ACTION.class, playState(host.waitFor(PlayView.class)));
		assertEquals(1, GameInfo.multi_Room);
	}

	@Test
	public void optionsSendMessagesAndSaveSettings() throws Exception {
		GameHost host = new GameHost();
		IntroView intro = title(host);
		host.tap(390, 640);				// options
		assertEquals(intro.S_OPTION, intro.state);
		host.tap(345, 450);				// review: message 10 opens the store page
		Intent store = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("id=kr.co.zenderex.block_puzzle_king"));

		byte vibration = GameInfo.vibration;
		host.tap(135, 310);				// vibration
		host.tap(45, 740);				// back: saved
		assertEquals(intro.S_TITLE, intro.state);
		// Vibration toggles between 0 and 1; restoring the old value in memory and then loading
		// shows that 1 - old was saved on leaving the options.
		GameInfo.vibration = vibration;
		GameInfo.saveData.loadPlayData();
		assertEquals(1 - vibration, GameInfo.vibration);
	}

	// Shop: remove-ads (item 0) stays unpaid until the billing pays; then no_Ad is set and the banner goes.
	@Test
	public void shopRemovesAdsOnlyWhenPaid() throws Exception {
		GameHost host = new GameHost();
		IntroView intro = title(host);
		GameInfo.threadEvent.setMessage(7, 1);
		host.tap(240, 640);				// shop
		assertEquals(intro.S_SHOP, intro.state);
		host.tap(350, 588);				// remove-ads
		// Billing is not paying yet, so the purchase fails and no_Ad stays 0; setPaying(true) lets
		// the next tap succeed.
		assertEquals(0, GameInfo.no_Ad.getValue());
		host.activity.billing.setPaying(true);
		host.tap(350, 588);
		assertEquals(1, GameInfo.no_Ad.getValue());
		// A null parent shows that the banner was taken out of the layout.
		assertEquals(null, host.activity.adView.getParent());
	}

	@Test
	public void exitPopupFinishesTheApp() throws Exception {
		GameHost host = new GameHost();
		IntroView intro = title(host);
		// Back on the title opens the exit popup instead of leaving.
		intro.keyPressed();
		assertEquals(intro.S_EXIT, intro.state);
		host.tap(145, 500);
		assertTrue(host.activity.isFinishing());
	}
}
