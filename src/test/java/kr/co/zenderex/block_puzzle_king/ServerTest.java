package kr.co.zenderex.block_puzzle_king;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	GameServer server;

	@Before
	public void startServer() throws Exception {
		server = new GameServer(0, new File("stubs/server/data"));
		server.start();
		GameInfo.server_URL = server.url();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void until(GameHost host, BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			host.frames(1);
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	long images() {
		return server.requests.stream().filter(p -> p.contains("/banner_img/")).count();
	}

	GameHost startWithInit2() throws Exception {
		GameInfo.info_Cnt = 0;
		GameHost host = new GameHost();
		new Thread(GameInfo.myGameViewer.init2).start();
		return host;
	}

	@Test
	public void bannersArriveAreSavedAndTheNextStartLoadsThemFromSaveData() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.puzzle";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		GameHost host = startWithInit2();
		until(host, () -> GameInfo.context.getFileStreamPath("block_url3").exists()
				&& GameInfo.context.getFileStreamPath("cross_NAME1").exists() && GameInfo.context.getFileStreamPath("cross_NAME36").exists());
		assertEquals(7, images());
		assertEquals(2, GameInfo.cross_Img_Cnt);
		assertEquals("event_1.png", GameInfo.imgName[0]);
		assertEquals(1, GameInfo.imgCode[0]);
		assertTrue(GameInfo.context.getFileStreamPath("block_cross_big.png").exists());
		assertTrue(GameInfo.cross_Install[0]);
		assertFalse(GameInfo.cross_Install[1]);

		Arrays.fill(GameInfo.imgName, "");
		Arrays.fill(GameInfo.imgCode, 0);
		Arrays.fill(GameInfo.imgURL, "");
		Arrays.fill(GameInfo.cross_Img_Name, "");
		host = startWithInit2();
		until(host, () -> GameInfo.info_Cnt > 0);	// init2 has chosen what to download: nothing
		assertArrayEquals(GameInfo.imgName, GameInfo.imgChangeName);
		assertArrayEquals(GameInfo.cross_Img_Name, GameInfo.cross_ChangeImg_Name);
		assertEquals("event_1.png", GameInfo.imgName[0]);
		assertTrue(GameInfo.imgURL[0].endsWith("com.example.puzzle"));
		assertNotNull(GameInfo.myGameViewer.cross_Banner_Img[1]);
		assertEquals(7, images());
	}

	@Test
	public void theNoticeCountDrivesMessage9() throws Exception {
		GameHost host = startWithInit2();
		until(host, () -> GameInfo.info_Cnt == 3);
		GameInfo.threadEvent.setMessage(9, 100);
		host.frames(1);
		AbsoluteScroll_WebView notice = host.activity.webViewNotice;
		assertEquals(View.VISIBLE, notice.getVisibility());
		assertTrue(shadowOf(notice.wview).getLastLoadedUrl().startsWith(server.url() + "/notice/notice_view.asp?"));
		assertTrue(shadowOf(notice.wview).getLastLoadedUrl().endsWith("no_num=3"));
		assertEquals(1, GameInfo.info_Cnt);	// notice 2 is checked off and skipped
		GameInfo.threadEvent.setMessage(9, 101);
		host.frames(1);
		assertEquals(View.GONE, notice.getVisibility());
	}

	@Test
	public void aCouponIsAcceptedOnceThenRefusedAsUsed() throws Exception {
		GameHost host = new GameHost();
		final List<Integer> results = new ArrayList<Integer>();
		GameInfo.threadEvent = new ThreadHandler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 26) results.add(msg.arg1);
				super.handleMessage(msg);
			}
		};
		for (int n = 1; n <= 2; n++) {
			GameInfo.threadEvent.setMessage(25, 0);
			host.frames(1);
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			((EditText) shadowOf(dialog).getView()).setText("WELCOME2024");
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			final int count = n;
			until(host, () -> results.size() == count);
		}
		assertEquals(Arrays.asList(1, 2), results);
	}

	@Test
	public void withTheServerDownTheGameStillReachesIntroView() throws Exception {
		server.stop();
		new GameHost();
	}
}
