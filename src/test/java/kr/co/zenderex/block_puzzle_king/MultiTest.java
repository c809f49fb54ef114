package kr.co.zenderex.block_puzzle_king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Multiplayer: a room, matching, the AI or a human through the room stand-in, the win and its reward.
@RunWith(RobolectricTestRunner.class)
public class MultiTest {
	// Enters room 0 (fee 500, reward 1000) from the title with the coins given.
	static PlayView enterRoom(GameHost host, long coins) throws Exception {
		// Any earlier coin and room settings are overwritten after the title, so the fee and
		// reward asserted by callers come from here.
		IntroTest.title(host);
		GameInfo.multi_Room = 0;
		GameInfo.coin.setValue(coins);
		// The multiplayer button and the room's enter button sit at the same point, so the same
		// tap is made twice.
		host.tap(240, 535);				// multiplayer
		host.tap(240, 535);				// enter
		return host.waitFor(PlayView.class);
	}

	// One drag from a tray slot (multi tray: cx-125+125i, cy+261) to the first cell where its piece fits.
	static boolean move(GameHost host, PlayView pv) {
		// Shapes above 10 mark a used slot and are skipped.
		for (int i = 0; i < 3; i++) {
			int shape = pv.mini_Block[i];
			if (shape > 10) continue;
			// Rows are scanned before columns, so the piece goes to the top-left-most cell where
			// it fits.
			for (int r = 0; r < 8; r++)
				for (int c = 0; c < 8; c++)
					if (pv.block_Fit(GameInfo.block_Background, shape, r, c)) {
						// hold turns the piece's size and target cell into the screen point to
						// release at.
						float[] p = GameHost.hold(pv.block_W(shape), pv.block_H(shape), r, c);
						host.drag(GameInfo.cx - 125 + 125 * i, GameInfo.cy + 261, p[0], p[1]);
						return true;
					}
		}
		// Returns false when no tray piece fits anywhere; the caller then lets frames pass
		// instead.
		return false;
	}

	@Test
	public void playerBeatsTheAiByTouchesAndWinsTheRoomsReward() throws Exception {
		GameHost host = new GameHost();
		GameInfo.ai_Check = 1;		// the server's multi_user: the AI may step in
		long points = GameInfo.multi_Point.getValue();
		PlayView pv = enterRoom(host, 2000);
		// Brings the wait to frame 399, one short of the AI's 400. For example, if
		// multi_back_Count is 10 after the taps, 389 more frames are run.
		host.frames(399 - pv.multi_back_Count);	// the tap's last frames may already count, if the room loaded fast
		assertFalse(pv.multi_Ai);
		host.frames(200);			// no one joins: after 400 frames the AI, then READY GO
		assertTrue(pv.multi_Ai);
		// 2000 coins less the room's 500 fee.
		assertEquals(1500, GameInfo.coin.getValue());

		// f grows by 10 each round, whether it made a drag or waited, so a game that never ends
		// stops after 2000 rounds.
		for (int f = 0; GameInfo.mystate == 1 && GameInfo.ustate == 1 && f < 20000; f += 10)
			if (!move(host, pv)) host.frames(10);
		assertEquals(0, GameInfo.multi_Line);
		assertTrue(GameInfo.multiGame_result);
		// A win adds 5 multi points.
		assertEquals(points + 5, GameInfo.multi_Point.getValue());
		host.frames(200);			// game over, then the result pays the reward
		// 1500 plus the room's 1000 reward.
		assertEquals(2500, GameInfo.coin.getValue());
	}

	// In a game against the AI, a drag too short to turn the help's page leaves back answering.
	@Test
	public void optionsHelpAnswersBackAfterAShortDrag() throws Exception {
		GameHost host = new GameHost();
		GameInfo.ai_Check = 1;
		PlayView pv = enterRoom(host, 2000);
		host.frames(600);
		PlayTest.shortDragOnHelpThenBack(host, pv);
		assertFalse(pv.help_Pop);
	}

	// The opponent's message, as MainActivity.broadcastScore writes it.
	static byte[] message(int state, int line, int attack) throws IOException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(data);
		// Header: state, lines left, attack, then two zero bytes; 64 zero bytes follow before the
		// nickname.
		out.write(new byte[]{(byte) state, (byte) line, (byte) attack, 0, 0});
		out.write(new byte[64]);
		out.writeUTF("Rival");
		// The first int arrives as u_country and the third as u_Point.
		out.writeInt(115);
		out.writeInt(7);
		out.writeInt(42);
		out.writeByte(3);
		return data.toByteArray();
	}

	@Test
	public void humanOpponentAttacksThenLeavesAndThePlayerWins() throws Exception {
		GameHost host = new GameHost();
		RoomService rooms = host.activity.rooms;
		host.activity.games.signIn();
		long points = GameInfo.multi_Point.getValue();
		PlayView pv = enterRoom(host, 1000);
		host.frames(2);
		rooms.peerJoins();
		assertTrue(GameInfo.multiGame);
		rooms.peerSends(message(4, 20, 0));		// ready
		host.frames(130);
		assertEquals(1, GameInfo.mystate);
		// 1000 coins less the 500 fee, taken once the game starts.
		assertEquals(500, GameInfo.coin.getValue());
		assertEquals("Rival", GameInfo.u_Nick);
		assertEquals(115, GameInfo.u_country);
		assertEquals(42, GameInfo.u_Point);
		host.frames(60);

		// Fills the board so that the only zeros afterwards are the cells the bomb cleared.
		for (byte[] row : GameInfo.block_Background) Arrays.fill(row, (byte) 1);
		rooms.peerSends(message(1, 19, 1));		// a line cleared: a bomb on my board
		assertEquals(19, GameInfo.u_Line);
		host.frames(64);
		assertEquals(0, GameInfo.u_Attack);
		// The bomb's target is x as the column and y as the row; the 3x3 around it is emptied and
		// every other cell stays 1.
		int x = (int) GameInfo.u_Attack_XY[1][0], y = (int) GameInfo.u_Attack_XY[1][1];
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++)
				assertEquals(Math.abs(i - y) <= 1 && Math.abs(j - x) <= 1, GameInfo.block_Background[i][j] == 0);

		GameInfo.multi_Attack = 1;				// my attack goes out once
		GameInfo.threadEvent.setMessage(14, 1);
		host.frames(1);
		List<byte[]> sent = rooms.sent;
		// Byte 2 of the last sent message is the attack.
		assertEquals(1, sent.get(sent.size() - 1)[2]);
		assertEquals(0, GameInfo.multi_Attack);

		rooms.peerLeaves();
		assertEquals(3, GameInfo.ustate);
		host.frames(400);						// the lock ends, the win, game over, the room left
		assertTrue(GameInfo.multiGame_result);
		assertEquals(points + 5, GameInfo.multi_Point.getValue());
		// After the peer has left, a later message does not bring ustate back from 3.
		rooms.peerSends(message(4, 20, 0));
		assertEquals(3, GameInfo.ustate);
	}

	@Test
	public void aiClearsItsLinesAttacksAndWinsWhenNoneAreLeft() throws Exception {
		// No host here: the AI's drops are driven by hand on a bare PlayView.
		PlayView pv = new PlayView(PlayView.MODE_MULTI);
		GameInfo.u_Line = 2;
		GameInfo.u_Attack = 0;
		GameInfo.ustate = 1;
		for (int k = 0; k < 2; k++) {
			// Row 0 is filled except column 0, so the one-cell piece at (0, 0) completes it.
			for (int j = 1; j < 8; j++) GameInfo.u_block[0][j] = 1;
			pv.ai_Block = new int[]{0, 0, 0};	// one cell at (0, 0) fills row 0
			pv.ai_Drop();
			for (int j = 0; j < 8; j++) assertEquals(0, GameInfo.u_block[0][j]);
		}
		assertEquals(0, GameInfo.u_Line);
		// With u_Line 2, the first clear attacks; the second brings u_Line to 0 and sets ustate 2
		// without a second attack.
		assertEquals(1, GameInfo.u_Attack);		// the last line wins instead of attacking
		assertEquals(2, GameInfo.ustate);

		// A full board leaves the AI no place to drop.
		for (byte[] row : GameInfo.u_block) Arrays.fill(row, (byte) 1);
		pv.ai_Drop_Check();
		assertFalse(pv.ai_Drop);
	}
}
