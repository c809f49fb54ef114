package kr.co.zenderex.block_puzzle_king;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.GameServer;

// Starts the game in Robolectric and prints the current screen (once there is one: a new screen loads first).
// -Dframes=N runs N frames; -Dtaps="x,y x,y" taps those 480x800 points, 30 frames apart.
// The game's server is the stand-in stubs/server/GameServer on a free loopback port.
// -Dplay=single opens a single game (PlayView with Play_ACTION) before the taps, as the title's start does.
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	/**
	 * Starts the server first, because GameInfo.server_URL has to hold its address before GameHost
	 * starts the game.
	 */
	@Test
	public void start() throws Exception {
		// Port 0 lets the server pick a free port, so server.url() is only known after start().
		GameServer server = new GameServer(0, new File("stubs/server/data"));
		server.start();
		GameInfo.server_URL = server.url();
		GameHost host = new GameHost();
		if ("single".equals(System.getProperty("play"))) {
			// Message 8 closes the ad, as the title's start does, before the view is swapped for
			// PlayView.
			GameInfo.threadEvent.setMessage(8, 1);
			GameInfo.myGameViewer.setViewerState(new PlayView(PlayView.MODE_SINGLE));
			host.waitFor(PlayView.class);
		}
		System.out.println("screen: " + host.waitFor(Viewable.class).getClass().getSimpleName());
		// Without -Dtaps, the trim and split leave one empty string, which the next line skips.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty()) continue;
			String[] xy = tap.split(",");
			host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			host.frames(30);
			System.out.println("tap " + tap + " -> screen: " + host.waitFor(Viewable.class).getClass().getSimpleName());
		}
		// Integer.getInteger falls back to 100 when -Dframes is missing or not a number.
		int frames = Integer.getInteger("frames", 100);
		host.frames(frames);
		System.out.println("drew " + frames + " frames; screen: " + host.waitFor(Viewable.class).getClass().getSimpleName() + "; coins: " + GameInfo.coin.getValue());
		System.out.println("server " + server.url() + " asked for " + server.requests);
		server.stop();
	}
}
