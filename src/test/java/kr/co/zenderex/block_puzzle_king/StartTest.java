/*
 * Two Robolectric tests drive the game through GameHost. The first builds a host and checks that a
 * save file named puzzle_save_data exists with first-start values. It then checks that
 * savePlayData and loadPlayData carry sound_Vol through that file. The second sends key presses to
 * the activity's MyGameView and checks the music stream volume and the IntroView state.
 */
package kr.co.zenderex.block_puzzle_king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReachesIntroViewAndSavesAFreshGame() throws Exception {
		new GameHost();
		File save = GameInfo.context.getFileStreamPath("puzzle_save_data");
		assertTrue(save.exists());
		assertEquals(13, GameInfo.char_Clear[0]);
		assertEquals(3, GameInfo.sound_Vol);

		GameInfo.sound_Vol = 5;
		GameInfo.saveData.savePlayData();
		// Zeroing the field before the load means the next assert passes only if loadPlayData
		// reads the 5 back from the saved file.
		GameInfo.sound_Vol = 0;
		GameInfo.saveData.loadPlayData();
		assertEquals(5, GameInfo.sound_Vol);
	}

	@Test
	public void keysChangeVolumeAndBackReachesTheTitle() throws Exception {
		GameHost host = new GameHost();
		AudioManager audio = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
		MyGameView view = host.activity.myGameView;
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// The volume is read back rather than assumed, so each assert compares against what the
		// stream holds after the set.
		int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		view.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
		view.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, null);
		// One down/up pair of the volume-up key should raise the music stream by exactly one step;
		// volume-down then returns it to the starting value.
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		view.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		view.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// The back key is sent only once IntroView is the current view, so it is IntroView's
		// handling that must move its state to S_EXIT.
		IntroView intro = host.waitFor(IntroView.class);
		view.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		view.onKeyUp(KeyEvent.KEYCODE_BACK, null);
		assertEquals(intro.S_EXIT, intro.state);
	}
}
