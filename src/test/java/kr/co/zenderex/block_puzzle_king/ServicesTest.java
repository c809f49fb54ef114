/*
 * Reaches MainActivity's services as the game does: by posting numbered ThreadHandler messages
 * through GameInfo.threadEvent.setMessage, or by calling the activity's methods directly. Each
 * test then runs a frame so the messages are handled, and checks GameInfo fields or what
 * Robolectric's shadows recorded, such as started intents, scheduled alarms and posted
 * notifications. Billing, sign-in and the leaderboards are the activity's own test objects, driven
 * through host.activity. A second GameHost in the same test acts as a restart.
 */
package kr.co.zenderex.block_puzzle_king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

// MainActivity's services, reached as the game reaches them: ThreadHandler messages and direct calls.
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	@Test
	public void interstitialSetsAdCloseAfter8() throws Exception {
		GameHost host = new GameHost();
		GameInfo.ad_close = false;
		GameInfo.threadEvent.setMessage(8, 1);
		// One frame is enough for the queued message to be handled.
		host.frames(1);
		assertTrue(GameInfo.ad_close);
	}

	@Test
	public void purchaseIsCanceledUntilTheBillingPays() throws Exception {
		GameHost host = new GameHost();
		List<String> calls = new Vector<>();
		// A proxy screen that records the name of every method the game calls on it and does
		// nothing else.
		Viewable state = (Viewable) Proxy.newProxyInstance(Viewable.class.getClassLoader(), new Class<?>[]{Viewable.class},
				(p, m, a) -> { calls.add(m.getName()); return null; });
		GameInfo.myGameViewer.setViewerState(state);
		// Waits until the proxy is the current screen, so the purchase callbacks land on it.
		host.waitFor(state.getClass());

		GameInfo.item_Num = 1;
		// Item 1's code and its price as text; until the billing pays, the purchase comes back
		// canceled.
		host.activity.popPurchaseDig(GameInfo.item_Code[1], GameInfo.item_Price[1] + "");
		host.frames(1);
		assertTrue(calls.contains("purchaseCancel"));
		assertFalse(GameInfo.ItemBuyResult);

		// From here the billing reports payment, so the same request completes.
		host.activity.billing.setPaying(true);
		host.activity.popPurchaseDig(GameInfo.item_Code[1], GameInfo.item_Price[1] + "");
		host.frames(1);
		assertTrue(GameInfo.ItemBuyResult);
		assertTrue(calls.contains("purchaseComplete"));
	}

	// A record and multi points made while signed out reach the boards at sign-in.
	@Test
	public void ranksFollowTheSubmittedScores() throws Exception {
		GameHost host = new GameHost();
		GameInfo.best_Score = 1234;
		GameInfo.multi_Point.setValue(57);
		GameInfo.threadEvent.setMessage(1, 1);
		host.frames(1);
		GameInfo.best_Score = 99;	// a lower score keeps the best
		GameInfo.threadEvent.setMessage(4, 1);
		GameInfo.threadEvent.setMessage(17, 1);
		GameInfo.threadEvent.setMessage(16, 1);
		host.frames(1);

		// One entry on each board, with the player first, holding the record and the points
		// submitted.
		assertEquals(1, GameInfo.my_Single_Rank);
		assertEquals(1, GameInfo.top_Single_Size);
		assertEquals(1234, GameInfo.top_Single_Score[0]);
		assertEquals(1, GameInfo.my_Multi_Rank);
		assertEquals(1, GameInfo.top_Multi_Size);
		assertEquals(57, GameInfo.top_Multi_Score[0]);

		host = new GameHost();		// a restart: no save holds the multi points, the multi board gives them back
		GameInfo.multi_Point.setValue(0);
		GameInfo.threadEvent.setMessage(1, 1);
		GameInfo.threadEvent.setMessage(16, 1);
		host.frames(1);
		assertEquals(57, GameInfo.multi_Point.getValue());
	}

	@Test
	public void storeShareAndMailStartTheirIntents() throws Exception {
		GameHost host = new GameHost();
		// Message 10 opens the store page for the game's own package.
		GameInfo.threadEvent.setMessage(10, 0);
		host.frames(1);
		Intent store = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("id=kr.co.zenderex.block_puzzle_king"));

		GameInfo.best_Score = 4321;
		// Share and mail are wrapped in a chooser, so the real intent is the chooser's
		// EXTRA_INTENT; the share text includes best_Score.
		GameInfo.threadEvent.setMessage(11, 1);
		host.frames(1);
		Intent share = shadowOf(host.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("4321"));

		GameInfo.threadEvent.setMessage(22, 1);
		host.frames(1);
		Intent mail = shadowOf(host.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
	}

	@Test
	public void theAlarmPostsItsNoticeOnlyWhenTheGameIsNotInFront() throws Exception {
		GameHost host = new GameHost();	// push_State 0: the start calls onRegist
		ShadowAlarmManager alarms = shadowOf((AlarmManager) host.activity.getSystemService(Context.ALARM_SERVICE));
		NotificationManager notices = (NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The alarm set at start repeats once a day.
		assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().getIntervalMs());

		// With the default process list the app looks to be in front, so firing posts nothing.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		host.frames(1);
		assertEquals(0, shadowOf(notices).size());

		// A cached process with the app's package name makes the game look to be in the
		// background, so the next firing posts one notification.
		ActivityManager.RunningAppProcessInfo behind = new ActivityManager.RunningAppProcessInfo(host.activity.getPackageName(), 1, null);
		behind.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) host.activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(behind));
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		host.frames(1);
		assertEquals(1, shadowOf(notices).size());

		// cancelAlarm removes the repeating alarm.
		host.activity.cancelAlarm();
		assertNull(alarms.peekNextScheduledAlarm());
	}
}
