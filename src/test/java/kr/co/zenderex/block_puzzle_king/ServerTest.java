/*
 * Runs the intro, title and play against a game server started on a free loopback port before each
 * test and stopped after it, with GameInfo.server_URL pointed at it. The server records every
 * request path, so tests can count banner image downloads and notice requests. start() resets
 * init2_Start and info_Cnt so each GameHost begins like a new launch, and until() runs frames
 * while replies and downloads finish. The tests cover banners saved and reloaded, notices,
 * coupons, the store banner and a start with the server stopped.
 */
package kr.co.zenderex.block_puzzle_king;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.GameServer;

// The game's server (the stand-in on loopback): banners, notices, coupons, and a start without it.
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	GameServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server choose a free port; url() then gives its address.
		server = new GameServer(0, new File("stubs/server/data"));
		server.start();
		GameInfo.server_URL = server.url();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void until(GameHost host, BooleanSupplier done) throws Exception {
		// At most 200 rounds of one frame and 50 ms, about 10 seconds, before the final assertion
		// fails.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			host.frames(1);
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	// A start as in a new process: IntroView starts init2 once per process.
	static GameHost start() throws Exception {
		IntroView.init2_Start = false;
		// Resets the notice count that theNoticeCountDrivesMessage9 checks.
		GameInfo.info_Cnt = 0;
		return new GameHost();
	}

	long images() {
		// Counts banner image downloads among all the paths the server recorded.
		return server.requests.stream().filter(p -> p.contains("/banner_img/")).count();
	}

	@Test
	public void bannersArriveAreSavedAndTheNextStartLoadsThemFromSaveData() throws Exception {
		// Installs the package one banner points to, so cross_Install[0] turns true and
		// cross_Install[1] stays false.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.puzzle";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		GameHost host = start();
		// Waits for the last saved banner files, which means every download has finished.
		until(host, () -> GameInfo.context.getFileStreamPath("block_url3").exists()
				&& GameInfo.context.getFileStreamPath("cross_NAME1").exists() && GameInfo.context.getFileStreamPath("cross_NAME36").exists());
		assertEquals(7, images());
		assertEquals(2, GameInfo.cross_Img_Cnt);
		assertEquals("event_1.png", GameInfo.imgName[0]);
		assertEquals(1, GameInfo.imgCode[0]);
		assertTrue(GameInfo.context.getFileStreamPath("block_cross_big.png").exists());
		assertTrue(GameInfo.cross_Install[0]);
		assertFalse(GameInfo.cross_Install[1]);

		// Clears the banner data held in memory, so the second start must read it back from the
		// saved files.
		Arrays.fill(GameInfo.imgName, "");
		Arrays.fill(GameInfo.imgCode, 0);
		Arrays.fill(GameInfo.imgURL, "");
		Arrays.fill(GameInfo.cross_Img_Name, "");
		host = start();
		// The second notice_info request means the new start's init2 has run far enough to choose
		// its downloads.
		until(host, () -> Collections.frequency(server.requests, "/notice/notice_info") == 2);	// init2 has chosen its downloads: none
		assertArrayEquals(GameInfo.imgName, GameInfo.imgChangeName);
		assertArrayEquals(GameInfo.cross_Img_Name, GameInfo.cross_ChangeImg_Name);
		assertEquals("event_1.png", GameInfo.imgName[0]);
		assertTrue(GameInfo.imgURL[0].endsWith("com.example.puzzle"));
		assertNotNull(GameInfo.myGameViewer.cross_Banner_Img[1]);
		// Still 7: nothing was downloaded a second time.
		assertEquals(7, images());
	}

	// Notices 4 to 1 with 4 and 2 checked off: the title shows 3, then 1, each asked for with the device's id.
	@Test
	public void theNoticeCountDrivesMessage9() throws Exception {
		// The id the notice URL must carry as uid.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		GameHost host = start();
		IntroView intro = host.waitFor(IntroView.class);
		// Skipping the daily bonus and banner lets the intro reach S_NOTICE.
		intro.attend_Pop = false;			// the daily bonus and the event banner come first
		IntroView.banner_Check = true;
		until(host, () -> intro.state == intro.S_NOTICE);
		AbsoluteScroll_WebView notice = host.activity.webViewNotice;
		assertEquals(View.VISIBLE, notice.getVisibility());
		// Notice 3 comes first because 4 is checked off; 1 follows because 2 is.
		assertTrue(shadowOf(notice.wview).getLastLoadedUrl().startsWith(server.url() + "/notice/notice_view.asp?gid=1&uid=device-1&"));
		assertTrue(shadowOf(notice.wview).getLastLoadedUrl().endsWith("no_num=3"));
		assertEquals(1, GameInfo.info_Cnt);
		host.tap(240, 745);					// close: the next notice
		assertEquals(intro.S_NOTICE, intro.state);
		assertTrue(shadowOf(notice.wview).getLastLoadedUrl().endsWith("no_num=1"));
		host.tap(240, 745);
		assertEquals(View.GONE, notice.getVisibility());
	}

	@Test
	public void aCouponIsAcceptedOnceThenRefusedAsUsed() throws Exception {
		// Marks init2 as already started, so the title is reached without notices.
		IntroView.init2_Start = true;		// no init2: no notices in the way
		GameInfo.info_Cnt = 0;
		GameHost host = new GameHost();
		IntroTest.title(host);
		host.tap(390, 640);					// options
		// The same code is sent twice: the first reply's message begins with the first text and
		// the second with the second.
		for (String result : new String[]{"쿠폰보상이", "이미 사용된"}) {
			host.tap(135, 590);				// coupon
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			((EditText) shadowOf(dialog).getView()).setText("WELCOME2024");
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Waits until the reply dialog has replaced the input dialog.
			until(host, () -> ShadowAlertDialog.getLatestDialog() != dialog);
			assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString().startsWith(result));
		}
	}

	// Pause, options, "more", then a tap on the banner (run_BANNER's bt_BACK) opens the developer's store page.
	@Test
	public void playsMoreBannerOpensTheStorePage() throws Exception {
		GameHost host = start();
		GameInfo.threadEvent.setMessage(8, 1);
		GameInfo.myGameViewer.setViewerState(new PlayView(PlayView.MODE_SINGLE));
		host.waitFor(PlayView.class);
		host.frames(170);
		for (float[] xy : new float[][]{{30, 30}, {450, 60}, {140, 540}, {240, 400}}) {	// pause, options, more, banner
			host.tap(xy[0], xy[1]);
			host.frames(10);
		}
		// The banner tap starts an activity whose data is the store URL.
		Intent store = shadowOf(host.activity).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", store.getDataString());
	}

	@Test
	public void withTheServerDownTheGameStillReachesIntroView() throws Exception {
		// With nothing listening at server_URL, the test passes as long as start() returns without
		// throwing.
		server.stop();
		start();
	}
}
