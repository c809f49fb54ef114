// Stand-in for Google Play Games' real-time multiplayer (an auto-matched room of two). No other player here: a quick game
// waits in its room, and only a test's own calls play the opponent (it joins, sends its messages and leaves).
package kr.co.zenderex.block_puzzle_king;

import java.util.ArrayList;
import java.util.List;

public class RoomService {
	public interface Listener {
		void onConnected();

		void onMessage(byte[] data);

		void onPeerLeft();
	}

	private Listener room;		// the room we are in; null once left
	public final List<byte[]> sent = new ArrayList<byte[]>();

	public void quickGame(Listener listener) {
		room = listener;
	}

	public void send(byte[] data) {
		if (room != null) sent.add(data);
	}

	public void leave() {
		room = null;
	}

	// The opponent's side.
	public void peerJoins() {
		if (room != null) room.onConnected();
	}

	public void peerSends(byte[] data) {
		if (room != null) room.onMessage(data);
	}

	public void peerLeaves() {
		if (room != null) room.onPeerLeft();
	}
}
