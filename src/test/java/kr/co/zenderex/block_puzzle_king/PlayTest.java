/*
 * Drives single-player PlayView games through a GameHost with taps, drags and frame counts, then
 * checks the board, tray, score, coins, items and the phase Play_ACTION is in. The fields host,
 * view and play are shared by the helpers: startSingle must run first in each game test, and
 * board, tray, drop and tapCell then write into GameInfo.block_Background and that view. state()
 * reads Play_ACTION's private state by reflection, so a test can wait for a phase by number, such
 * as 1 during play, 2 while a line clears, 5 at the continue offer and 9 at the result. The fit
 * check and the save test run without a started game.
 */
package kr.co.zenderex.block_puzzle_king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MyFramework.AES;
import MyFramework.Utils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * Set by startSingle; play is the view's playState, cast to the single-game state class.
	 */
	GameHost host;
	PlayView view;
	Play_ACTION play;

	// Opens a single game as the title's start does (its ad closes first) and plays through the mission popup and Ready-Go.
	void startSingle() throws Exception {
		// A fresh host for each game, so no screen or frame count carries over from another test.
		host = new GameHost();
		// Message 8 is the interstitial request that ServicesTest shows setting GameInfo.ad_close.
		GameInfo.threadEvent.setMessage(8, 1);
		GameInfo.myGameViewer.setViewerState(new PlayView(PlayView.MODE_SINGLE));
		view = host.waitFor(PlayView.class);
		play = (Play_ACTION) view.playState;
		// If the opening popups take longer, this count must grow, or the assertion below fails
		// before play begins.
		host.frames(170);
		assertEquals(1, state());
	}

	/**
	 * The field is read again on each call, so the value is current after every tap or frame run.
	 */
	int state() throws Exception {
		Field f = Play_ACTION.class.getDeclaredField("state");
		f.setAccessible(true);
		return f.getInt(play);
	}

	// Rows of '.' (empty) and colour digits, row 0 first.
	void board(String... rows) {
		// Needs eight strings of at least eight characters; a digit becomes its colour, so '3'
		// stores 3 and '.' stores 0.
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++)
				GameInfo.block_Background[i][j] = (byte) (rows[i].charAt(j) == '.' ? 0 : rows[i].charAt(j) - '0');
	}

	/**
	 * Shapes 0 to 10 are pieces and 11 or more leave a slot empty; a piece takes its colour from
	 * b_Color and mini_Block_Check then sets its block_Drop, which fitCheckAndLineDetection
	 * checks.
	 */
	void tray(int... shapes) {
		for (int i = 0; i < 3; i++) {
			view.mini_Block[i] = shapes[i];
			if (shapes[i] < 11) {
				view.block_Color[i] = view.b_Color[shapes[i]];
				view.mini_Block_Check(i);
			} else view.block_Drop[i] = false;
		}
	}

	/**
	 * Turns a piece's size and the cell its top-left should land on into the screen point a drag
	 * must end at.
	 */
	float[] hold(int shape, int row, int col) {
		return GameHost.hold(view.block_W(shape), view.block_H(shape), row, col);
	}

	/**
	 * Single-game tray slots sit 105 px apart from cx-55 at cy+236, so slot 2 is picked up at
	 * cx+155.
	 */
	void drop(int slot, int row, int col) {
		float[] p = hold(view.mini_Block[slot], row, col);
		host.drag(GameInfo.cx - 55 + 105 * slot, GameInfo.cy + 236, p[0], p[1]);
	}

	/**
	 * Cells are 51 px apart from cx-179, cy-243, so cell (1, 1) is tapped at cx-128, cy-192.
	 */
	void tapCell(int row, int col) {
		host.tap(GameInfo.cx - 179 + 51 * col, GameInfo.cy - 243 + 51 * row);
	}

	@Test
	public void playPlacesPiecesClearsALineAndEarnsScoreAndCoins() throws Exception {
		startSingle();
		// Row 7 lacks only (7,7), so one cell there completes it.
		board("........", "........", "........", "........", "........", "........", "........", "1111111.");
		tray(5, 0, 3);
		// Puts a coin on (7,7), so clearing row 7 pays the 10 coins checked below.
		view.coin_Set[7][7] = 1;
		long coin = GameInfo.coin.getDisplayValue();
		int mission = view.char_Mission;

		drop(0, 0, 0);
		assertEquals(view.b_Color[5], GameInfo.block_Background[1][1]);
		// A used slot turns to 11, the empty mark.
		assertEquals(11, view.mini_Block[0]);
		// The first piece is worth 4 points, one per cell it covers.
		assertEquals(4, view.score);

		drop(1, 7, 7);
		// State 2 lasts while the cleared row animates; within 60 frames play returns to state 1.
		assertEquals(2, state());
		host.frames(60);
		assertEquals(1, state());
		for (int j = 0; j < 8; j++) assertEquals(0, GameInfo.block_Background[7][j]);
		// 4 from the first piece, 1 for the single cell, 10 for the cleared row.
		assertEquals(4 + 1 + 10, view.score);
		assertEquals(mission - 1, view.char_Mission);
		assertEquals(coin + 10, GameInfo.coin.getDisplayValue());

		// Using the last piece empties the tray, which refills with three pieces below 11.
		drop(2, 3, 0);
		for (int i = 0; i < 3; i++) assertTrue(view.mini_Block[i] < 11);
	}

	// A board where only the 1x1 fits: dropping it ends the game at the continue offer (state 5).
	void gameOver() throws Exception {
		// Each row has two isolated gaps, so only shape 0 fits; after it fills (0,0) no row or
		// column completes and shapes 5 and 9 still fit nowhere.
		board(".222.222", "2.222.22", "22.222.2", "222.222.", ".222.222", "2.222.22", "22.222.2", "222.222.");
		tray(0, 5, 9);
		drop(0, 0, 0);
		host.frames(30);
		assertEquals(5, state());
	}

	@Test
	public void fullBoardOffersContinueThenResultAndUpgradeCostsItsPrice() throws Exception {
		startSingle();
		GameInfo.coin.setValue(5000);
		GameInfo.best_Score = 0;
		gameOver();
		// The one point from the single cell beats the best of 0 as soon as the game ends.
		assertEquals(1, GameInfo.best_Score);

		// This button leaves the continue offer; after 220 frames the result (state 9) shows the
		// score of 1.
		host.tap(GameInfo.cx - 190, GameInfo.cy + 290);
		host.frames(220);
		assertEquals(9, state());
		assertEquals(1, view.score_Result);
		host.tap(GameInfo.cx, GameInfo.cy);
		assertFalse(view.new_Record);

		// Opens the upgrade screen (state 18); the 5000 coins set above cover its price.
		host.tap(GameInfo.cx + 107, GameInfo.cy + 35);
		host.frames(10);
		assertEquals(18, state());
		long coin = GameInfo.coin.getDisplayValue();
		// Buys the first coin upgrade: its price from upgrade_Buy_Coin[0][0] leaves the display,
		// and coin_Level becomes 1.
		host.tap(GameInfo.cx + 122, GameInfo.cy + 47);
		host.frames(40);
		assertEquals(coin - GameInfo.upgrade_Buy_Coin[0][0], GameInfo.coin.getDisplayValue());
		assertEquals(1, GameInfo.coin_Level.getDisplayValue());
	}

	// The video buttons answer once the host's frames have counted ad_Touch_Cnt to 100.
	@Test
	public void continueByVideoClearsTheMiddleAndPlaysOn() throws Exception {
		startSingle();
		gameOver();
		// Continue by video: play resumes in state 1 and rows and columns 2 to 5 are emptied.
		host.tap(GameInfo.cx, GameInfo.cy + 175);
		host.frames(40);
		assertEquals(1, state());
		assertEquals(3, GameInfo.continue_Check);
		for (int i = 2; i < 6; i++)
			for (int j = 2; j < 6; j++) assertEquals(0, GameInfo.block_Background[i][j]);
	}

	@Test
	public void freeCoinVideoPaysThenWaitsItsTime() throws Exception {
		startSingle();
		long coin = GameInfo.coin.getDisplayValue();
		// The free-coin video button; its reward popup must be closed before the 500 coins show.
		host.tap(GameInfo.cx - 60, GameInfo.cy + 307);
		host.tap(GameInfo.cx, GameInfo.cy + 120);			// the reward popup's OK
		host.frames(60);
		assertEquals(coin + 500, GameInfo.coin.getDisplayValue());
		long wait = GameInfo.free_Coin_Time;
		host.frames(100);
		// The wait shrinks by GameInfo.speed each frame, so 100 frames take 100 * speed off it.
		assertEquals(wait - 100 * GameInfo.speed, GameInfo.free_Coin_Time);
		host.tap(GameInfo.cx - 60, GameInfo.cy + 307);		// refused until the wait runs out
		assertFalse(GameInfo.ad_Coin);
		assertEquals(coin + 500, GameInfo.coin.getDisplayValue());
	}

	// Pause, options, help, a drag too short to turn its page, then back (the drag ends within 20 px of it).
	static void shortDragOnHelpThenBack(GameHost host, PlayView pv) {
		// Pause, options and help, each given 10 frames to open; static so MultiTest can run it on
		// its own view.
		for (float[] xy : new float[][]{{30, 30}, {450, 60}, {140, GameInfo.cy + 20}}) {
			host.tap(xy[0], xy[1]);
			host.frames(10);
		}
		assertTrue(pv.help_Pop);
		// A 10 px leftward drag is not enough to turn the page, so help_Cnt stays at 0.
		host.drag(60, 400, 50, 400);
		assertEquals(0, pv.help_Cnt);
		// The back button at the bottom left.
		host.tap(45, 740);
		host.frames(10);
	}

	@Test
	public void optionsHelpAnswersBackAfterAShortDrag() throws Exception {
		startSingle();
		shortDragOnHelpThenBack(host, view);
		assertFalse(view.help_Pop);
		// Back from help leaves the game paused in state 8, not in play.
		assertEquals(8, state());
	}

	@Test
	public void itemsFreeBombThreeByThreeCrossRowAndColumnRefreshTray() throws Exception {
		startSingle();
		// Rows 0 to 3 are full of colour 3, so each item's reach shows as cells turned to 0 among
		// them.
		board("33333333", "33333333", "33333333", "33333333", "........", "........", "........", "........");
		tray(0, 0, 0);
		GameInfo.item_Skull.setValue(0);
		GameInfo.item_Cross.setValue(1);
		GameInfo.item_refresh.setValue(1);

		// With no skull items the button offers a purchase; cy+207 takes the free bomb, which is
		// then aimed at cell (1,1).
		host.tap(GameInfo.cx + 45, GameInfo.cy + 312);		// none left: the buy popup, and its free bomb after an ad
		host.tap(GameInfo.cx, GameInfo.cy + 207);
		tapCell(1, 1);
		host.frames(15);
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++) assertEquals(0, GameInfo.block_Background[i][j]);
		// (0,3) and (3,2) lie just outside the 3x3 around (1,1) and keep their colour.
		assertEquals(3, GameInfo.block_Background[0][3]);
		assertEquals(3, GameInfo.block_Background[3][2]);
		// The free bomb is not taken from item_Skull, which stays at 0.
		assertEquals(0, GameInfo.item_Skull.getDisplayValue());

		// The cross at (3,5) clears all of row 3 and column 5; the diagonal neighbour (2,4) stays,
		// and the one cross is used up.
		host.tap(GameInfo.cx + 115, GameInfo.cy + 312);
		tapCell(3, 5);
		host.frames(25);
		assertEquals(1, state());
		for (int k = 0; k < 8; k++) {
			assertEquals(0, GameInfo.block_Background[3][k]);
			assertEquals(0, GameInfo.block_Background[k][5]);
		}
		assertEquals(3, GameInfo.block_Background[2][4]);
		assertEquals(0, GameInfo.item_Cross.getDisplayValue());

		// Only slot 2 holds a piece; the refresh fills all three slots and uses the one refresh
		// item.
		tray(11, 11, 0);
		host.tap(GameInfo.cx + 185, GameInfo.cy + 312);
		host.frames(50);
		for (int i = 0; i < 3; i++) assertTrue(view.mini_Block[i] < 11);
		assertEquals(0, view.item_State);
		assertEquals(0, GameInfo.item_refresh.getDisplayValue());
	}

	@Test
	public void twoLinesAtOnceCountTwiceAndFinishTheMission() throws Exception {
		startSingle();
		// Row 7 and column 7 both lack only (7,7), so one cell completes two lines at once.
		board("4......4", ".......4", ".......4", ".......4", ".......4", ".......4", ".......4", "4444444.");
		tray(0, 11, 11);
		view.char_Mission = 2;
		drop(0, 7, 7);
		host.frames(40);
		assertEquals(0, view.char_Mission);
		assertTrue(view.mission_Clear);
		host.frames(50);
		// After the clear, char_Clear[0] becomes 14 and the next mission count is read from
		// Multi_Ai_Data.char_Clean_Data[0][14].
		assertEquals(14, GameInfo.char_Clear[0]);
		assertEquals(Multi_Ai_Data.char_Clean_Data[0][14], view.char_Mission);
	}

	@Test
	public void rouletteGivesThePrizeItStopsOn() throws Exception {
		startSingle();
		// Setting bonus_Check sends play into the roulette (state 3) within 70 frames.
		play.bonus_Check = true;
		host.frames(70);
		assertEquals(3, state());
		long[] before = {GameInfo.coin.getDisplayValue(), GameInfo.item_refresh.getDisplayValue(), GameInfo.item_Cross.getDisplayValue(),
				GameInfo.item_Skull.getDisplayValue(), GameInfo.continue_Item.getDisplayValue()};
		host.tap(GameInfo.cx, GameInfo.cy + 300);
		host.frames(190);
		// After 190 frames the wheel has stopped (roulette_State 3) on the angle equal to the
		// prize index.
		assertEquals(3, view.roulette_State);
		assertEquals(view.roulette_Item_Vlu, view.roulette_Angle);
		host.tap(GameInfo.cx, GameInfo.cy + 200);
		host.frames(40);
		assertEquals(1, state());
		// Indexed by roulette_Item_Vlu, columns in the order of before and after: coins, refresh,
		// cross, skull, continue; index 3, for example, pays 2500 coins only.
		long[][] prize = {{0, 1, 0, 0, 0}, {1000, 0, 0, 0, 0}, {0, 0, 1, 0, 0}, {2500, 0, 0, 0, 0},
				{0, 0, 0, 0, 1}, {0, 1, 1, 1, 0}, {0, 0, 0, 1, 0}, {1000, 0, 0, 0, 0}};
		long[] after = {GameInfo.coin.getDisplayValue(), GameInfo.item_refresh.getDisplayValue(), GameInfo.item_Cross.getDisplayValue(),
				GameInfo.item_Skull.getDisplayValue(), GameInfo.continue_Item.getDisplayValue()};
		for (int k = 0; k < 5; k++) assertEquals(prize[view.roulette_Item_Vlu][k], after[k] - before[k]);
	}

	@Test
	public void fitCheckAndLineDetection() {
		// No host or game here: the view is built directly and block_Shdow_Check is called by hand
		// on the held piece.
		view = new PlayView(PlayView.MODE_SINGLE);
		board("........", "........", "...1....", "........", "........", "........", "........", "111111..");
		tray(5, 0, 9);
		// Slot 0, shape 5, is the piece being held.
		view.cho_Block = 0;
		view.block_Ani_Count = 5;

		view.block_XY = hold(5, 1, 2);			// covers (2,3)
		view.block_Shdow_Check();
		assertFalse(view.shodow_State);
		view.block_XY = hold(5, 6, 7);			// off the board
		view.block_Shdow_Check();
		assertFalse(view.shodow_State);

		// Here it fits, so the shadow takes shape 5's colour at (7,7), and the row-7 completion it
		// would make is marked in block_Clean_Line[0][7], while column 7 stays unmarked.
		view.block_XY = hold(5, 6, 6);
		view.block_Shdow_Check();
		assertTrue(view.shodow_State);
		assertEquals(view.b_Color[5], view.block_Shadow[7][7]);
		assertEquals(0, view.block_Shadow[5][6]);
		assertEquals(1, view.block_Clean_Line[0][7]);
		assertEquals(0, view.block_Clean_Line[0][6]);
		assertEquals(0, view.block_Clean_Line[1][7]);

		// Moving elsewhere clears the earlier preview, so no stale shadow or line mark is left.
		view.block_XY = hold(5, 0, 0);
		view.block_Shdow_Check();
		assertEquals(0, view.block_Clean_Line[0][7]);
		assertEquals(0, view.block_Shadow[7][7]);

		// Every row keeps one gap and no two gaps touch, so tray() finds that only the 1x1 in slot
		// 1 can be dropped.
		board(".1111111", "11111111", "1111.111", "11111111", "11111111", "11.11111", "11111111", "1111111.");
		tray(5, 0, 9);
		assertFalse(view.block_Drop[0]);
		assertTrue(view.block_Drop[1]);
		assertFalse(view.block_Drop[2]);
	}

	@Test
	public void saveRoundTripAndATamperedSaveIsHack() throws Exception {
		// The host supplies GameInfo.context and saveData; no screen is used.
		new GameHost();
		GameInfo.coin.setValue(4321);
		GameInfo.char_Clear[45] = 9;
		GameInfo.best_Score = 98765;
		GameInfo.saveData.savePlayData();
		GameInfo.coin.setValue(0);
		GameInfo.char_Clear[45] = 0;
		GameInfo.best_Score = 0;
		GameInfo.saveData.loadPlayData();
		assertEquals(4321, GameInfo.coin.getDisplayValue());
		assertEquals(9, GameInfo.char_Clear[45]);
		assertEquals(98765, GameInfo.best_Score);
		assertFalse(GameInfo.isHack);

		// Decrypts the save with USER_KEY, changes one byte and encrypts it again; loading the
		// altered file sets isHack.
		byte[] b = AES.dataDecryption(Utils.file_Read("puzzle_save_data"), GameInfo.USER_KEY);
		b[45]++;
		Utils.file_Write(AES.dataEncryption(b, GameInfo.USER_KEY), "puzzle_save_data");
		GameInfo.saveData.loadPlayData();
		assertTrue(GameInfo.isHack);
	}
}
