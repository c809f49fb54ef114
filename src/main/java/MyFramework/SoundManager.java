/*
 * Plays the game's sounds on Android: short effects go through a SoundPool loaded from asset
 * files, and background music goes through one MediaPlayer. One shared instance is created on the
 * first getInstance call. loadEffect must run before playEffect so that effectID holds pool IDs,
 * and loadBGM must run before playBGM or startBGM so that the player is prepared. Effect volume
 * comes from GameInfo.sound_Vol on each call, while music volume is kept in currentVolume and set
 * through setSoundVolume.
 */
package MyFramework;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

import kr.co.zenderex.block_puzzle_king.GameInfo;

public class SoundManager {

	/**
	 * Holds the one shared instance; later getInstance calls ignore their context argument.
	 */
	private static SoundManager soundManager = null;

	private String[] effectName = { "sound/bingo_start.ogg",
			"sound/block_change.ogg", "sound/block_change_item.ogg",
			"sound/block_delete.ogg", "sound/block_on.ogg", "sound/boom.ogg",
			"sound/boom_move.ogg", "sound/box.ogg", "sound/box_open.ogg",
			"sound/button.ogg", "sound/get_coin.ogg", "sound/item_click.ogg",
			"sound/mission_success.ogg", "sound/multi_lose.ogg",
			"sound/multi_win.ogg", "sound/rank_up.ogg",
			"sound/retry_pop.ogg", "sound/rullet_result.ogg",
			"sound/hammer.ogg", "sound/retry_boom.ogg", "sound/text_get.ogg",
			"sound/coin.ogg", "sound/game_over.ogg", "sound/ready.ogg",
			"sound/go.ogg", "sound/block_rock.ogg", "sound/win_coin_get.ogg",
			"sound/upgrade.ogg", "sound/coin_bet.ogg", "sound/connect_vs.ogg",
			"sound/block_touch.ogg", "sound/rullet_spin.ogg",
			"sound/rullet_stop.ogg", "sound/stage_open.ogg",
			"sound/missin_move_2.ogg", "sound/item_move.ogg",
			"sound/hammer_move.ogg", "sound/coin_boom.ogg", "sound/new_card.ogg",
			"sound/missin_move_1.ogg", "sound/result_score.ogg", "sound/box_fall.ogg"};

	// 위 효과음 리스트는 SoundName enum과 순서 및 인덱스값 등 속성들을 일치시켜야 한다.
	private int[] effectID = new int[effectName.length];
	/**
	 * Only the latest stream per effect is kept, so an earlier stream of the same effect that is
	 * still playing is not stopped.
	 */
	private int[] streamID = new int[effectName.length];	// play 가 준 스트림: stopSound 가 멈춘다

	private MediaPlayer mediaPlayer;
	private SoundPool soundPool;

	private AudioManager audioManager;

	public int stop_Id;

	/**
	 * Stays 0 until setSoundVolume is called, so music started before then plays silently.
	 */
	private float currentVolume;

	//------------------------------------------------------------------------------

	private SoundManager(Context context) {
		mediaPlayer = new MediaPlayer();
		// Up to 5 effect streams can sound at once on the music stream.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	//------------------------------------------------------------------------------

	public static SoundManager getInstance(Context context) {
		if (soundManager == null) {
			soundManager = new SoundManager(context);

		}
		return soundManager;
	}

	//------------------------------------------------------------------------------

	public void loadEffect() {
		for (int i = 0; i < effectName.length; i++) {
			try {
				AssetFileDescriptor afd = Utils.assetManager.openFd(effectName[i]);
				// If an asset fails to open, its slot keeps ID 0 and loading goes on with the next
				// file.
				effectID[i] = soundPool.load(afd, 1);
				afd.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	//------------------------------------------------------------------------------

	public void playEffect(Enum<GameInfo.SoundName> name, boolean loop) {		
		if (GameInfo.sound_Vol == 0) 
			return;
		
		// The 0 to 5 setting becomes a 0.0 to 1.0 gain, e.g. 3 gives 0.6.
		float vol = (float) GameInfo.sound_Vol / 5.0f;
		int id = name.ordinal();
		int t = 0;

		// A loop count of -1 makes SoundPool repeat the effect until it is stopped.
		if (loop)
			t = -1;

		switch (id) {
		case 49:
			// The stream for ordinal 49 goes into stop_Id rather than streamID, so stopSound does
			// not reach it.
			stop_Id = soundPool.play(effectID[id], vol, vol, 0, t, 1.0f);
			break;
		default:
			streamID[id] = soundPool.play(effectID[id], vol, vol, 0, t, 1.0f);
			break;
		}
	}

	//------------------------------------------------------------------------------
	
	public void loadBGM(final String filename) {
		
		// The player must be reset to its idle state before setDataSource will accept a new file.
		stopBGM();
		
		try {
			AssetFileDescriptor afd = Utils.assetManager.openFd(filename);
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();

			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void playBGM(boolean loop) {
		startBGM();
		// Runs after startBGM, so this value replaces the looping that startBGM turns on.
		mediaPlayer.setLooping(loop);
	}

	public void startBGM() {
		if (isPlaying() == false) {
			// Volume and looping are set only when the player is not already playing.
			mediaPlayer.setVolume(currentVolume, currentVolume);
			mediaPlayer.setLooping(true);
		}
		mediaPlayer.start();
	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	public void pauseBGM() {
		mediaPlayer.pause();
	}

	public void stopBGM() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.stop();
		
		mediaPlayer.reset();
	}

	//------------------------------------------------------------------------------

	public void stopSound() {
		
		stopBGM();

		for (int i = 0; i < effectName.length; i++)
			soundPool.stop(streamID[i]);
	}

	//------------------------------------------------------------------------------
	
	public void setSoundVolume(float vol) {
		// Uses the same 0 to 5 scale as the effects, e.g. 5 gives 1.0.
		currentVolume = vol / 5.0f;
		mediaPlayer.setVolume(currentVolume, currentVolume);
	}

	//------------------------------------------------------------------------------
	
	public void setMainSoundVolume(int vol) {
		// 0 raises, 1 lowers and 2 keeps the system music volume, showing the volume UI each time;
		// any other value does nothing.
		switch (vol) {
		case 0:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case 1:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		case 2:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
			break;
		}
	}
}
