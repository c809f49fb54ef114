/*
 * Hosts one game session. The constructor picks a PlayState by mode (multi, tutorial, or single
 * for any other value), and every Viewable callback is forwarded to it. The many fields are shared
 * state that the PlayState reads and writes: the offered pieces, the drop preview, effect
 * counters, results, roulette and multiplayer data. The board itself lives in
 * GameInfo.block_Background. The helper methods hold the rules every mode shares: fitting a shape,
 * previewing a drag, dealing pieces, scoring, and a simple opponent AI on GameInfo.u_block. The
 * draw_ methods paint each screen part at fixed pixel offsets from the screen centre (cx, cy).
 */
package kr.co.zenderex.block_puzzle_king;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

// The play screen: owns one PlayState (single, multi or tutorial) and holds the board, the pieces and the drawing they share.
public class PlayView implements Viewable {
	static final int MODE_SINGLE = 0;
	static final int MODE_MULTI = 1;
	static final int MODE_TUTORIAL = 2;

	private MyGameViewer myGameViewer;
	PlayState playState;
	int mode;

	//------------------------------------------------ 보드, 블록
	int[] mini_Block = new int[3];				// 0~10 블록 모양, 11 = 빈칸
	/**
	 * The colour of each slot, taken from b_Color by shape. Colours are 1..7 and are used as
	 * 1-based indexes (color-1) into the block images.
	 */
	int[] block_Color = new int[3];
	int[] b_Color = {1, 2, 2, 3, 3, 4, 5, 5, 6, 7, 6};	// 모양별 색 1~7
	// 모양 0~10 : {행, 열} 칸 목록
	final int[][][] block_Shape = {
		{{0,0}},													// 0 : 1칸
		{{0,0},{0,1}},												// 1 : 가로 2
		{{0,0},{1,0}},												// 2 : 세로 2
		{{0,0},{0,1},{0,2}},										// 3 : 가로 3
		{{0,0},{1,0},{2,0}},										// 4 : 세로 3
		{{0,0},{0,1},{1,0},{1,1}},									// 5 : 2x2
		{{0,0},{0,1},{0,2},{0,3}},									// 6 : 가로 4
		{{0,0},{1,0},{2,0},{3,0}},									// 7 : 세로 4
		{{0,0},{1,0},{1,1}},										// 8 : 작은 ㄴ
		{{0,0},{0,1},{0,2},{1,0},{1,1},{1,2},{2,0},{2,1},{2,2}},	// 9 : 3x3
		{{0,0},{1,0},{2,0},{2,1},{2,2}}								// 10 : 큰 ㄴ
	};
	int blank_Cnt;								// 빈칸 수 (get_Blank_Cnt)
	/**
	 * Tells which tray slot is being held; cho_Block is that slot and block_XY the finger
	 * position.
	 */
	boolean[] block_Choice = new boolean[3];
	int cho_Block;
	float[] block_XY = new float[2];
	int block_Ani;								// 0 = normal | 1 = 커지는 중 | 2 = 돌아가는 중 | 3 = 제자리 커있는 중
	/**
	 * Drives the held piece's look: it is drawn 30px per step above the finger at scale 0.5+0.1
	 * per step, so 5 steps give full board size (1.0) lifted 150px.
	 */
	int block_Ani_Count;
	boolean touch_Check;
	boolean shodow_State;
	/**
	 * Holds the colour of each previewed cell and 0 elsewhere. block_Shdow_Check rebuilds it
	 * completely on each call.
	 */
	byte[][] block_Shadow = new byte[8][8];
	/**
	 * Row [0][i] and column [1][i] are 1 when placing the previewed piece would fill that line.
	 */
	int[][] block_Clean_Line = new int[2][8];
	byte[][] block_bubble = new byte[8][8];
	/**
	 * Per slot, true when its shape fits somewhere on the board. block_Drop_Cnt counts these when
	 * pieces are dealt.
	 */
	boolean[] block_Drop = new boolean[3];
	int block_Set_Cnt;
	int block_Drop_Cnt;

	//------------------------------------------------ 코인, 보너스, 아이템
	int[][] coin_Set = new int[8][8];
	/**
	 * Nine coin effect slots of {state, x, y}; a state of 15 marks a free slot and only values
	 * below 15 are drawn.
	 */
	int[][] coin_Get = new int[9][3];
	int coin_Eft_Cnt;
	int get_Coin;
	byte[][] bonus_Set = new byte[8][8];
	/**
	 * Per bonus letter: [0] selects how it is drawn (1 scaled at [1],[2]; 2 on its board cell; 3
	 * unscaled at [1],[2]), and [3] is the scale step.
	 */
	int[][] bonus_Get = new int[9][5];
	int[] bonus_Cnt = new int[9];
	int bonus_Eft_Cnt;
	int bubble_Cnt;
	/**
	 * Up to 64 bubbles of {x, y, visible}; only entries with [2] > 0 are drawn.
	 */
	int[][] bubble_Move = new int[64][3];
	boolean cross_Check;
	boolean all_Clear_Check;
	int[][] skull_Item_XY = new int[9][2];
	int[][] skull_Item_Clean = new int[8][8];
	int[] cross_Item_XY = new int[2];
	int item_State;
	int item_Get;
	int item_Eft_Cnt;
	boolean refresh_Check;
	int[] free_Item = new int[3];

	//------------------------------------------------ 점수, 결과, 미션, 카드
	int score;
	int score_Result;
	int result_Count;
	boolean new_Record;
	int new_Record_Cnt;
	boolean gameOver_Eft;
	int char_Mission;
	boolean mission_Clear;
	int mission_Eft;
	int mission_Y;
	int mission_Cnt_Eft;
	boolean new_Mission;
	boolean card_Open;
	int card_Gage_Cnt;
	boolean stage_Reward;
	int ani_Count;
	int ready_Count;

	//------------------------------------------------ 룰렛
	int roulette_State;
	int roulette_Angle;
	int roulette_Speed;
	int roulette_Delay;
	int roulette_Item_Vlu;
	/**
	 * For each flying reward icon: {x, y, unused by drawing, scale}.
	 */
	float[][] roulette_Get = new float[3][4];

	//------------------------------------------------ 버튼, 옵션
	int bt_Cnt;
	int option_Count;
	/**
	 * Press highlights: each draw that checks one of these flags shrinks its button to 0.9 while
	 * it is set.
	 */
	boolean bt_BACK, bt_PLAY, bt_PAUSE, bt_PLUS_COIN, bt_HOME, bt_RETRY, bt_RESUME, bt_OPTION;
	boolean bt_UPGRADE, bt_UPGRADE_1, bt_UPGRADE_2, bt_UPGRADE_3, bt_CONTINUE, bt_ROULETTE, bt_SHARE;
	boolean bt_VIBRAT, bt_SAVE, bt_LOAD, bt_HELP, bt_SUPPORT, bt_REVIEW, bt_PUSH, bt_MORE, bt_SIGN;
	boolean help_Pop;
	boolean help_Scroll;
	int help_Cnt;
	boolean first_help_Pop;
	byte review_Star;

	//------------------------------------------------ 랭킹 스크롤
	boolean Scrolling;
	boolean autoScroll;
	long scrollTime;
	float scrollLength;
	int scrollDirection;
	float move;
	int maxScroll;
	float limit_move_up;
	float limit_move_down;

	//------------------------------------------------ 멀티
	boolean multi_Ai;
	int multi_Ai_Pop;
	int ai_Difficulty;
	int multi_Drop_Count;
	int multi_back_Count;
	boolean ai_Drop;
	int multi_Lock_Cnt;
	int game_Over_Cnt;
	int frame_End;
	int[][] multi_Coin_XY = new int[50][7];
	float multiLine_Gage;
	float uLine_Gage;
	int multiLine_Eft;
	int uLine_Eft;
	int temp_multiLine;
	int temp_uLine;
	boolean broadcast;

	//------------------------------------------------ 튜토리얼
	boolean tuto_Drop;
	int tuto_Cnt;
	int[] tuto_Hand_XY = new int[4];

	/**
	 * Any mode other than MULTI or TUTORIAL gets Play_ACTION, so MODE_SINGLE is also the fallback.
	 */
	public PlayView(int mode) {
		this.mode = mode;
		myGameViewer = GameInfo.myGameViewer;
		if(mode == MODE_MULTI) playState = new Multi_ACTION(myGameViewer, this);
		else if(mode == MODE_TUTORIAL) playState = new Tutorial(myGameViewer, this);
		else playState = new Play_ACTION(myGameViewer, this);
	}

	@Override
	public void init() {
	}

	@Override
	public void imageLoad() {
		if(mode == MODE_TUTORIAL) game_Init();		// Tutorial.init 은 game_Init 을 부르지 않는다
		// In the tutorial this runs after the board reset above, so the PlayState's init can lay
		// out the tutorial board over a cleared one.
		playState.init();
	}

	@Override
	public void destroy() {
		playState.destroy();
	}

	@Override
	public void run() {
		playState.run();
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		playState.draw(g, paint);
	}

	@Override
	public void keyPressed() {
		playState.backKeyPressed();
	}

	@Override
	public void pointPressed(float x0, float y0) {
		playState.pointPressed(x0, y0);
	}

	@Override
	public void pointDragged(float x0, float y0) {
		playState.pointDragged(x0, y0);
	}

	@Override
	public void pointReleased(float x0, float y0) {
		playState.pointReleased(x0, y0);
	}

	@Override
	public void purchaseComplete() {
		playState.purchaseComplete();
	}

	@Override
	public void purchaseCancel() {
		playState.purchaseCancel();
	}

	//------------------------------------------------ 게임 로직
	void game_Init() {
		// Clears the shared board and every per-game overlay, so no effect or preview from a
		// previous game survives a retry.
		for(int i = 0; i < 8; i++){
			for(int j = 0; j < 8; j++){
				GameInfo.block_Background[i][j] = 0;
				block_Shadow[i][j] = 0;
				block_bubble[i][j] = 0;
				coin_Set[i][j] = 0;
				bonus_Set[i][j] = 0;
				skull_Item_Clean[i][j] = 0;
			}
			block_Clean_Line[0][i] = 0;
			block_Clean_Line[1][i] = 0;
		}
		for(int k = 0; k < 9; k++){
			coin_Get[k][0] = 15;		// 15 = 빈 슬롯
			for(int l = 0; l < 5; l++) bonus_Get[k][l] = 0;
			bonus_Cnt[k] = 0;
		}
		bonus_Eft_Cnt = 0;
		bubble_Cnt = 0;
		score = score_Result = get_Coin = result_Count = 0;
		new_Record = false;
		new_Record_Cnt = 0;
		gameOver_Eft = false;
		item_State = item_Get = item_Eft_Cnt = 0;
		refresh_Check = false;
		touch_Check = shodow_State = false;
		block_Ani = block_Ani_Count = 0;
		for(int i = 0; i < 3; i++) block_Choice[i] = false;
		bt_Cnt = option_Count = 0;
		bt_BACK = bt_PLAY = bt_PAUSE = bt_PLUS_COIN = bt_HOME = bt_RETRY = bt_RESUME = bt_OPTION = false;
		bt_UPGRADE = bt_UPGRADE_1 = bt_UPGRADE_2 = bt_UPGRADE_3 = bt_CONTINUE = bt_ROULETTE = bt_SHARE = false;
		bt_VIBRAT = bt_SAVE = bt_LOAD = bt_HELP = bt_SUPPORT = bt_REVIEW = bt_PUSH = bt_MORE = bt_SIGN = false;
		help_Pop = false;
		mission_Clear = false;
		mission_Eft = 0;
		// 10 marks the mission gauge flash as idle; draw_Char only animates values below 10.
		mission_Cnt_Eft = 10;
		// A mission target is read only while the character has fewer than 15 clears; otherwise it
		// is 0.
		char_Mission = (GameInfo.char_Clear[GameInfo.char_Select] < 15) ? mission_Set() : 0;
		card_Open = stage_Reward = false;
		roulette_State = roulette_Speed = 0;
		Scrolling = autoScroll = false;
		move = 0;
		multi_Lock_Cnt = game_Over_Cnt = 0;
		multiLine_Gage = uLine_Gage = 0;

		// The order matters: block_Set limits piece size by blank_Cnt, which is 64 after the reset
		// above.
		get_Blank_Cnt();
		block_Set();
	}

	int block_W(int shape) {
		// Width is the largest column offset plus one: shape 6 gives 4 and shape 10 gives 3.
		// block_H does the same with rows.
		int w = 0;
		for(int[] c : block_Shape[shape]) w = Math.max(w, c[1]+1);
		return w;
	}

	int block_H(int shape) {
		int h = 0;
		for(int[] c : block_Shape[shape]) h = Math.max(h, c[0]+1);
		return h;
	}

	// 모양이 (row, col) 에서 시작해 board 안의 빈칸에만 놓이나
	boolean block_Fit(byte[][] board, int shape, int row, int col) {
		// Any cell off the 8x8 board or already filled rejects the spot, so negative rows or
		// columns from a drag off the board are refused before any indexing.
		for(int[] c : block_Shape[shape]){
			int r = row + c[0], k = col + c[1];
			if(r < 0 || r > 7 || k < 0 || k > 7 || board[r][k] != 0) return false;
		}
		return true;
	}

	// 잡은 블록이 그려지는 자리(손가락 위 block_Ani_Count*30)에서 놓일 칸과 지워질 줄 계산
	void block_Shdow_Check() {
		// Cleared first, so a drop that doesn't fit leaves no preview and no predicted lines.
		shodow_State = false;
		for(int i = 0; i < 8; i++){
			block_Clean_Line[0][i] = 0;
			block_Clean_Line[1][i] = 0;
			for(int j = 0; j < 8; j++) block_Shadow[i][j] = 0;
		}
		int shape = mini_Block[cho_Block];
		// Slot value 11 marks an empty slot.
		if(shape > 10) return;

		// Turns the drawn piece's centre into its top-left cell: the board's left edge is cx-204
		// and cells are 51px. For example, with cx=240 and shape 5 held at x=300: (300-51-36)/51 =
		// 4.18, which rounds to column 4.
		int col = Math.round((block_XY[0] - block_W(shape)*51/2f - (GameInfo.cx-204)) / 51f);
		// The lift is subtracted so the preview lands under the piece as drawn above the finger,
		// not under the finger.
		int row = Math.round((block_XY[1] - block_Ani_Count*30 - block_H(shape)*51/2f - (GameInfo.cy-268)) / 51f);
		if(!block_Fit(GameInfo.block_Background, shape, row, col)) return;

		for(int[] c : block_Shape[shape]) block_Shadow[row+c[0]][col+c[1]] = (byte) block_Color[cho_Block];
		shodow_State = true;

		// One pass tests row i and column i together, counting both placed and previewed cells as
		// filled.
		for(int i = 0; i < 8; i++){
			boolean row_Full = true, col_Full = true;
			for(int j = 0; j < 8; j++){
				if(GameInfo.block_Background[i][j] == 0 && block_Shadow[i][j] == 0) row_Full = false;
				if(GameInfo.block_Background[j][i] == 0 && block_Shadow[j][i] == 0) col_Full = false;
			}
			if(row_Full) block_Clean_Line[0][i] = 1;
			if(col_Full) block_Clean_Line[1][i] = 1;
		}
	}

	void get_Blank_Cnt() {
		blank_Cnt = 0;
		for(int i = 0; i < 8; i++)
			for(int j = 0; j < 8; j++)
				if(GameInfo.block_Background[i][j] == 0) blank_Cnt++;
	}

	// 새 블록 3개 (빈칸 수보다 큰 블록은 나오지 않음)
	void block_Set() {
		block_Set_Cnt = 3;
		block_Drop_Cnt = 0;
		for(int i = 0; i < 3; i++){
			// Shapes larger than the free space are redrawn; with 3 free cells, shapes 5, 6, 7, 9
			// and 10 are rejected. When the board is full (blank_Cnt 0) the check is off, so the
			// loop can't spin forever.
			do{
				mini_Block[i] = Utils.rand_Int(0, 11);
			}while(blank_Cnt > 0 && block_Shape[mini_Block[i]].length > blank_Cnt);
			block_Color[i] = b_Color[mini_Block[i]];
			// Records per slot whether the new shape fits anywhere, for greying it out and for
			// game-over checks.
			mini_Block_Check(i);
			if(block_Drop[i]) block_Drop_Cnt++;
		}
	}

	void mini_Block_Check(int slot) {
		block_Drop[slot] = false;
		// Scans all 64 origins and stops at the first fit.
		for(int r = 0; r < 8 && !block_Drop[slot]; r++)
			for(int c = 0; c < 8 && !block_Drop[slot]; c++)
				if(block_Fit(GameInfo.block_Background, mini_Block[slot], r, c)) block_Drop[slot] = true;
	}

	// kind 0 : 놓은 칸 수, kind 1 : 지운 줄 lines 개 (여러 줄이면 더 크게)
	void plus_Score(int kind, int lines) {
		if(kind == 0){
			// Counts the previewed cells, so it must run while block_Shadow still holds the placed
			// piece.
			for(int i = 0; i < 8; i++)
				for(int j = 0; j < 8; j++)
					if(block_Shadow[i][j] > 0) score++;
		}else{
			// Line points grow with the square: 1 line gives 10, 2 give 40, 3 give 90.
			score += lines * lines * 10;
		}
	}

	// 지금 캐릭터 미션의 지울 줄 수
	int mission_Set() {
		// Indexed by the current clear count, so callers must keep char_Clear below 15, as
		// game_Init does.
		return Multi_Ai_Data.char_Clean_Data[GameInfo.char_Select][GameInfo.char_Clear[GameInfo.char_Select]];
	}

	// 룰렛 결과 정하기 : 0 체인지, 1 1000 동전, 2 크로스, 3 2500 동전, 4 해머, 5 잭팟, 6 폭탄, 7 동전
	void set_Roulette() {
		// The weights add up to 100. The walk subtracts weights until r falls inside one; for
		// example, r=40 gives 40-18=22, then 22-18=4, and 4 < 15 stops at item 2. It relies on r
		// staying below 100.
		int[] rate = {18, 18, 15, 8, 10, 3, 15, 13};
		int r = Utils.rand_Int(0, 100);
		roulette_Item_Vlu = 0;
		while(r >= rate[roulette_Item_Vlu]){
			r -= rate[roulette_Item_Vlu];
			roulette_Item_Vlu++;
		}
		// Resets the wheel so the next spin starts from rest.
		roulette_State = 0;
		roulette_Speed = 0;
		bt_ROULETTE = false;
		bt_Cnt = 0;
	}

	// 옵션창 버튼 : 2줄씩 (도움말, 문의) (공유, 리뷰) (더보기, 로그인) (저장, 불러오기)
	void pressed_OPTION(float x, float y) {
		// Any tap resets option_Count, even one that hits nothing.
		option_Count = 0;
		// Back is tested before the help check, so it still works while help is open.
		if(x < GameInfo.cx-150 && y > GameInfo.cy+250){
			bt_BACK = true;
		}else if(help_Pop){
			help_Scroll = true;
			return;
		}else if(x > GameInfo.cx && x < GameInfo.cx+150 && y > GameInfo.cy-135 && y < GameInfo.cy-85){
			bt_VIBRAT = true;
		}else if(x > GameInfo.cx && x < GameInfo.cx+150 && y > GameInfo.cy-75 && y < GameInfo.cy-25){
			bt_PUSH = true;
		}else if(y > GameInfo.cy-10 && y < GameInfo.cy+235 && x > GameInfo.cx-200 && x < GameInfo.cx+200){
			// Rows are 60px starting at cy-10. For example, y = cy+130 gives 140/60 = 2, the
			// more/sign row. Everything from row 3 to cy+235 falls into default.
			int line = (int)(y - (GameInfo.cy-10)) / 60;
			boolean left = x < GameInfo.cx;
			switch(line){
				case 0: if(left) bt_HELP = true; else bt_SUPPORT = true; break;
				case 1: if(left) bt_SHARE = true; else bt_REVIEW = true; break;
				case 2: if(left) bt_MORE = true; else bt_SIGN = true; break;
				default: if(left) bt_SAVE = true; else bt_LOAD = true; break;
			}
		}else{
			return;
		}
		GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
	}

	// 더보기 배너 : 배너를 누르면 더보기(bt_BACK), 아래 왼쪽은 옵션으로(bt_PLAY)
	void pressed_Banner(float x, float y) {
		// Any tap resets bt_Cnt, even outside both areas.
		bt_Cnt = 0;
		if(x < GameInfo.cx-150 && y > GameInfo.cy+250){
			bt_PLAY = true;
		}else if(y > GameInfo.cy-250 && y < GameInfo.cy+200){
			bt_BACK = true;
		}else{
			return;
		}
		GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
	}

	//------------------------------------------------ 멀티 AI
	int[] ai_Block = new int[3];		// AI 가 놓을 모양, 행, 열

	// AI 의 블록 : 무작위 모양 하나를 GameInfo.u_block 의 어디에 놓을지. 처음 맞는 자리, 어려울수록 자주 가장 많은 줄을 지우는 자리
	void ai_Drop_Check() {
		// Higher ai_Difficulty makes the smart branch more likely, since more draws fall at or
		// below it.
		boolean smart = Utils.rand_Int(0, 8) <= ai_Difficulty;
		int best = -1, n = 0;
		ai_Block[0] = Utils.rand_Int(0, 11);
		for(int r = 0; r < 8; r++){
			for(int c = 0; c < 8; c++){
				// Each candidate is painted, scored and erased again, so u_block is back to its
				// old state after the scan.
				if(!block_Fit(GameInfo.u_block, ai_Block[0], r, c)) continue;
				ai_Put(ai_Block[0], r, c, 1);
				int lines = ai_Full(false);
				ai_Put(ai_Block[0], r, c, 0);
				// A non-smart AI takes only the first fitting spot (best starts at -1, so 0 lines
				// still wins). A smart AI keeps the spot with strictly more lines, so ties go to
				// the earliest spot in row-major order.
				if((smart || n == 0) && lines > best){
					best = lines;
					ai_Block[1] = r;
					ai_Block[2] = c;
				}
				n++;
			}
		}
		// False when the shape fits nowhere. ai_Block[1] and [2] are only meaningful when it is
		// true.
		ai_Drop = n > 0;
	}

	// 놓고 찬 줄을 지운다. 지운 만큼 u_Line 이 줄고, 남았으면 공격, 다 지웠으면 AI 의 승리 (ustate 2)
	void ai_Drop() {
		// Must follow a successful ai_Drop_Check, which chose a spot that fits.
		ai_Put(ai_Block[0], ai_Block[1], ai_Block[2], b_Color[ai_Block[0]]);
		int lines = ai_Full(true);
		if(lines > 0){
			// For example, u_Line 5 with 2 lines gives 3, which is still positive, so u_Attack
			// grows by one. Clearing 6 would go to -1, be clamped to 0, and set ustate to 2.
			GameInfo.u_Line -= lines;
			if(GameInfo.u_Line > 0){
				GameInfo.u_Attack++;
			}else{
				GameInfo.u_Line = 0;
				GameInfo.ustate = 2;
			}
		}
	}

	// 모양을 u_block 의 (row, col) 에 color 로 칠한다 (0 이면 지운다)
	void ai_Put(int shape, int row, int col, int color) {
		// Writes without bounds checks, so callers must have confirmed the spot with block_Fit. A
		// color of 0 erases.
		for(int[] c : block_Shape[shape]) GameInfo.u_block[row+c[0]][col+c[1]] = (byte) color;
	}

	// u_block 의 찬 줄(가로+세로) 수. clean 이면 지운다
	int ai_Full(boolean clean) {
		// All lines are found before any clearing, so crossing rows and columns both count. A full
		// board counts 16 lines.
		boolean[] row = new boolean[8], col = new boolean[8];
		int lines = 0;
		for(int i = 0; i < 8; i++){
			row[i] = col[i] = true;
			for(int j = 0; j < 8; j++){
				if(GameInfo.u_block[i][j] == 0) row[i] = false;
				if(GameInfo.u_block[j][i] == 0) col[i] = false;
			}
			if(row[i]) lines++;
			if(col[i]) lines++;
		}
		// The `clean` test in the loop header skips clearing entirely in scoring mode.
		for(int i = 0; i < 8 && clean; i++)
			for(int j = 0; j < 8; j++)
				if(row[i] || col[j]) GameInfo.u_block[i][j] = 0;
		return lines;
	}

	//------------------------------------------------ 튜토리얼
	// 튜토리얼 판 : 안내하는 자리에 5 (2x2), 9 (3x3), 7 (세로 4) 를 놓으면 줄이 지워진다
	void tuto_Block_Set() {
		int t = GameInfo.tutorial;
		for(int i = 0; i < 8; i++){
			for(int j = 0; j < 8; j++){
				boolean on;
				if(t == 1 || t == 23)		// 9 를 (5~7, 5~7) 에 : 5~7 줄. 1 은 해골이 지울 3x3 에 띄엄띄엄 블록
					on = i > 4 && (j < 5 || (t == 1 && (i+j)%2 == 0));
				else if(t == 6 || t == 21)	// 7 을 (1~4, 6) 에 : 2~4 줄. 6 은 십자가가 지울 1 줄과 6 열에 블록
					on = (i > 1 && i < 5 && j != 6) || (t == 6 && ((i == 1 && j%2 == 0) || (j == 6 && (i == 0 || i > 4))));
				else						// 5 를 (3~4, 3~4) 에 : 3~4 줄
					on = (i == 3 || i == 4) && (j < 3 || j > 4);
				// Filled cells get colour (i+j)%7+1, which is always 1..7, the range the block
				// images accept.
				GameInfo.block_Background[i][j] = on ? (byte)((i+j)%7+1) : 0;
			}
		}
		if(t == 0) mini_Block[1] = 11;		// 튜토리얼은 0 칸만 (미션은 0, 1 칸) 쓴다
		if(t == 0 || t == 21) mini_Block[2] = 11;
	}

	// 블록의 왼쪽 위가 안내하는 칸일 때만 tuto_Drop (5, 7, 9 는 네모라 위와 왼쪽에 그림자가 없는 칸)
	void tuto_Shdow_Check() {
		int t = GameInfo.tutorial;
		// The target top-left cell is (3,3) by default, (5,5) for steps 5 and 24, and (1,6) for
		// steps 10 and 22. Because row ≥ 1 and col ≥ 3, the checks of row-1 and col-1 stay on the
		// board.
		int row = 3, col = 3;
		if(t == 5 || t == 24) row = col = 5;
		else if(t == 10 || t == 22){ row = 1; col = 6; }
		// True only when the preview covers the target with no preview cell above or left of it,
		// meaning the preview's top-left is exactly the target.
		tuto_Drop = shodow_State && block_Shadow[row][col] > 0 && block_Shadow[row-1][col] == 0 && block_Shadow[row][col-1] == 0;
	}

	//------------------------------------------------ 그리기
	// 가운데 (x, y) 기준으로 scale 배 그리기
	private void draw_Scale(Canvas g, Paint paint, Bitmap img, float scale, float x, float y) {
		// The save and restore keep the scale from leaking into later drawing.
		g.save();
		g.scale(scale, scale, x, y);
		Utils_Draw.drawImage(g, paint, img, x, y, Utils_Draw.CC);
		g.restore();
	}

	// 블록 모양을 가운데 (x, y) 기준, 칸 크기 51*scale 로 그리기
	private void draw_Shape(Canvas g, Paint paint, int shape, int color, float x, float y, float scale) {
		float size = 51*scale;
		// For example, shape 5 at scale 0.5 has 25.5px cells, so its two columns centre at x-12.75
		// and x+12.75. color-1 must be 0..6.
		float left = x - block_W(shape)*size/2, top = y - block_H(shape)*size/2;
		for(int[] c : block_Shape[shape])
			draw_Scale(g, paint, myGameViewer.block_2_Img[color-1], scale, left + c[1]*size + size/2, top + c[0]*size + size/2);
	}

	void draw_Game_Back(Canvas g, Paint paint) {
		g.drawBitmap(myGameViewer.window_Img[0], 0, 0, paint);
		// Multiplayer draws the top bar over the same background.
		if(mode == MODE_MULTI) draw_Multi_Top(g, paint);
	}

	// 보드 : 칸 (i, j) 는 (cx-204+51j, cy-268+51i) 부터 51px
	void draw_Block_Back(Canvas g, Paint paint) {
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[5], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
		for(int i = 0; i < 8; i++){
			for(int j = 0; j < 8; j++){
				float x = GameInfo.cx-204+51*j, y = GameInfo.cy-268+51*i;
				// A placed block takes priority over the preview. The preview is drawn at alpha
				// 120, and alpha is restored at once for the draws that follow.
				if(GameInfo.block_Background[i][j] > 0){
					g.drawBitmap(myGameViewer.block_1_Img[GameInfo.block_Background[i][j]-1], x, y, paint);
				}else if(block_Shadow[i][j] > 0){
					paint.setAlpha(120);
					g.drawBitmap(myGameViewer.block_3_Img[block_Shadow[i][j]-1], x, y, paint);
					paint.setAlpha(255);
				}
				if(coin_Set[i][j] > 0)
					Utils_Draw.drawImage(g, paint, myGameViewer.eft_Coin_Img[(coin_Set[i][j]/5)%5], x+25, y+25, Utils_Draw.CC);
				// bonus_Set stores letter index+1. A letter shows on its cell only while that
				// letter's bonus_Get stage is 2.
				if(bonus_Set[i][j] > 0 && bonus_Get[bonus_Set[i][j]-1][0] == 2)
					Utils_Draw.drawImage(g, paint, myGameViewer.effect_Bonus_Img[bonus_Set[i][j]-1], x+25, y+25, Utils_Draw.CC);
				if(skull_Item_Clean[i][j] > 0)
					Utils_Draw.drawImage(g, paint, myGameViewer.effect_Boom_Img[Math.min(item_Eft_Cnt, 10)], x+25, y+25, Utils_Draw.CC);
			}
		}
	}

	// 캐릭터와 미션 카운터 (cx+60, cy+160)
	void draw_Char(Canvas g, Paint paint) {
		Utils_Draw.drawImage(g, paint, myGameViewer.card_sm_2_Img[GameInfo.char_Select], GameInfo.cx-150, GameInfo.cy+160, Utils_Draw.CC);
		if(GameInfo.char_Clear[GameInfo.char_Select] < 15){
			Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[15], GameInfo.cx+60, GameInfo.cy+160, Utils_Draw.CC);
			Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Gage_Img, char_Mission, GameInfo.cx+100, GameInfo.cy+150, 14);
			// Drawing advances the flash itself: from any value below 10 it plays frames up to 9
			// and then rests at 10.
			if(mission_Cnt_Eft < 10){
				Utils_Draw.drawImage(g, paint, myGameViewer.eft_Gage_Img[mission_Cnt_Eft], GameInfo.cx+60, GameInfo.cy+160, Utils_Draw.CC);
				mission_Cnt_Eft++;
			}
		}
	}

	// 블록 판 : 싱글/튜토리얼 (cx-55+105i, cy+236), 멀티 (cx-125+125i, cy+261). 잡은 블록은 손가락 위 block_Ani_Count*30
	void draw_Big_Block(Canvas g, Paint paint) {
		for(int i = 0; i < 3; i++){
			float x = (mode == MODE_MULTI) ? GameInfo.cx-125+125*i : GameInfo.cx-55+105*i;
			float y = (mode == MODE_MULTI) ? GameInfo.cy+261 : GameInfo.cy+236;
			if(refresh_Check)
				Utils_Draw.drawImage(g, paint, myGameViewer.effect_refresh_Img[Math.min(item_Eft_Cnt, 14)], x, y, Utils_Draw.CC);
			// Empty slots and the held piece are skipped in the tray; the held piece is drawn
			// after the loop, at the finger.
			if(mini_Block[i] > 10 || (block_Choice[i] && i == cho_Block)) continue;
			// Pieces that fit nowhere are drawn faded at alpha 100.
			if(!block_Drop[i]) paint.setAlpha(100);
			draw_Shape(g, paint, mini_Block[i], block_Color[i], x, y, 0.5f);
			paint.setAlpha(255);
		}
		// Only draws when the cho_Block slot is actually held and not empty.
		if(block_Choice[cho_Block] && mini_Block[cho_Block] < 11){
			// While returning (block_Ani 2) the piece keeps its growing scale but is drawn without
			// the lift.
			float lift = (block_Ani == 2) ? 0 : block_Ani_Count*30;
			draw_Shape(g, paint, mini_Block[cho_Block], block_Color[cho_Block], block_XY[0], block_XY[1]-lift, 0.5f+block_Ani_Count*0.1f);
		}
	}

	// 위 코인 (코인이 날아가는 곳 cx+58, cy-360), "+" 는 x>cx, y<cy-330
	void draw_Top_Coin(Canvas g, Paint paint) {
		Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[10], GameInfo.cx+130, GameInfo.cy-360, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[0], GameInfo.cx+58, GameInfo.cy-360, Utils_Draw.CC);
		Utils_Draw.draw_Number(g, paint, myGameViewer.num_Coin_Img, GameInfo.coin.getDisplayValue(), GameInfo.cx+195, GameInfo.cy-372, 14);
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[13], GameInfo.cx+218, GameInfo.cy-360, Utils_Draw.CC);
	}

	void draw_Single_Score(Canvas g, Paint paint) {
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[12], GameInfo.cx-215, GameInfo.cy-375, Utils_Draw.CC);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Score_1_Img, score, GameInfo.cx-80, GameInfo.cy-390, 20);
		Utils_Draw.drawImage(g, paint, myGameViewer.misc_Icon_Score_Img[0], GameInfo.cx-130, GameInfo.cy-340, Utils_Draw.CC);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Target_Score_Img, GameInfo.best_Score, GameInfo.cx-80, GameInfo.cy-350, 12);
	}

	// 아이템 버튼 (cx+10+70i ~ cx+80+70i, cy+290 ~ cy+335), 무료 동영상 (cx-120 ~ cx)
	void draw_Item(Canvas g, Paint paint) {
		// Negative counts are shown as 0.
		long[] cnt = {GameInfo.item_Skull.getDisplayValue(), GameInfo.item_Cross.getDisplayValue(), GameInfo.item_refresh.getDisplayValue()};
		for(int i = 0; i < 3; i++){
			Utils_Draw.drawImage(g, paint, myGameViewer.misc_Icon_Item_Img[i], GameInfo.cx+45+70*i, GameInfo.cy+312, Utils_Draw.CC);
			Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Shop_2_Img, Math.max(cnt[i], 0), GameInfo.cx+65+70*i, GameInfo.cy+318, 10);
		}
		if(mode == MODE_SINGLE){
			// The free-video button is faded unless free_Coin_Time is 0 and ad_Touch_Cnt is 100.
			if(GameInfo.free_Coin_Time != 0 || GameInfo.ad_Touch_Cnt != 100) paint.setAlpha(100);
			Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[29], GameInfo.cx-60, GameInfo.cy+307, Utils_Draw.CC);
			paint.setAlpha(255);
		}
	}

	// 상점 무료 코인을 받을 수 있으면 "+" 위에 FREE
	void draw_Top_Free2(Canvas g, Paint paint) {
		if(GameInfo.free_Shop_Time == 0)
			Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[6], GameInfo.cx+218, GameInfo.cy-385, Utils_Draw.CC);
	}

	// 상점 : 줄 (cy-235~-110, cy-55~+70, cy+125~+250), 칸 (cx-215~cx, cx~cx+215)
	void draw_Shop(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.shop_Img[0], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
		// Maps grid slot k (even k left, k/2 the row) to an item. For example, k=0 is item 5 at
		// the top left, and k=5 is item 0, the free-coin button at the bottom right, faded while
		// free_Shop_Time is nonzero.
		int[] num = {5, 4, 3, 2, 1, 0};
		for(int k = 0; k < 6; k++){
			float x = GameInfo.cx + ((k%2 == 0) ? -107 : 107);
			float y = GameInfo.cy + new int[]{-172, 7, 187}[k/2];
			if(num[k] > 0){
				Utils_Draw.drawImage(g, paint, myGameViewer.shop_But_Img[num[k]-1], x, y, Utils_Draw.CC);
				Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Shop_1_Img, GameInfo.item_Cnt[num[k]], x, y+20, 14);
			}else{
				if(GameInfo.free_Shop_Time != 0) paint.setAlpha(100);
				Utils_Draw.drawImage(g, paint, myGameViewer.shop_But_Img[10], x, y, Utils_Draw.CC);
				paint.setAlpha(255);
			}
		}
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[3], GameInfo.cx-190, GameInfo.cy+290, Utils_Draw.CC);
	}

	// 스테이지 보상 : OK (cx±100, cy+165~240)
	void draw_Reward(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[3], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
		// Before the reward is taken, the glow grows with ani_Count/25 and the amount is shown.
		// After that, the coin flies with t = roulette_Speed/24. For example, 12 puts it halfway
		// at (cx+29, cy-200), and 24 reaches the top coin icon at (cx+58, cy-360).
		if(!stage_Reward){
			draw_Scale(g, paint, myGameViewer.roulette_Eft1_Img[(roulette_Speed/45)%8], ani_Count/25f, GameInfo.cx, GameInfo.cy-40);
			Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[0], GameInfo.cx, GameInfo.cy-40, Utils_Draw.CC);
			Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Shop_1_Img, GameInfo.stage_Reward[GameInfo.char_Select][1], GameInfo.cx, GameInfo.cy+60, 16);
			Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[27], GameInfo.cx, GameInfo.cy+202, Utils_Draw.CC);
		}else{
			float t = roulette_Speed/24f;
			Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[0], GameInfo.cx+58*t, GameInfo.cy-40-320*t, Utils_Draw.CC);
		}
	}

	// 업그레이드 : 버튼 cx+60~185 x (cy+20~75, cy+85~140, cy+150~205), 뒤로 x<cx-150, cy+250~320
	void draw_Upgrade(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[8], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[9], GameInfo.cx, GameInfo.cy-120, Utils_Draw.CC);
		long[] level = {GameInfo.coin_Level.getDisplayValue(), GameInfo.score_Level.getDisplayValue(), GameInfo.bonus_Level.getDisplayValue()};
		boolean[] bt = {bt_UPGRADE_1, bt_UPGRADE_2, bt_UPGRADE_3};
		for(int k = 0; k < 3; k++){
			// The level is clamped to 0..50 so it can index the stat and price tables. The bar is
			// 200*lv/50 px wide, so level 25 draws 100px.
			int lv = (int) Math.min(Math.max(level[k], 0), 50);
			float y = GameInfo.cy+47+65*k;
			Utils_Draw.drawImage(g, paint, myGameViewer.gauge_Img[0], GameInfo.cx-80, y, Utils_Draw.CC);
			Utils_Draw.drawClipImage(g, paint, myGameViewer.gauge_Img[1], GameInfo.cx-180, y-10, 200*lv/50f, 20, GameInfo.cx-180, y-10);
			Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Gage_Img, GameInfo.upgrade_Stat[lv][k], GameInfo.cx-80, y+12, 12);
			// Level 50 shows the max button and no price.
			if(lv >= 50){
				Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[9], GameInfo.cx+122, y, Utils_Draw.CC);
			}else{
				draw_Scale(g, paint, myGameViewer.but_Img[16], bt[k] ? 0.9f : 1f, GameInfo.cx+122, y);
				Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Shop_1_Img, GameInfo.upgrade_Buy_Coin[lv][k], GameInfo.cx+130, y-8, 12);
			}
			if(ani_Count > 0 && GameInfo.upgrade_Select == k)
				Utils_Draw.drawImage(g, paint, myGameViewer.eft_Upgrade_Img[(ani_Count/4)%5], GameInfo.cx+122, y, Utils_Draw.CC);
		}
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[3], GameInfo.cx-190, GameInfo.cy+285, Utils_Draw.CC);
	}

	// 레디 고 : ready_Count 0~60 (15 READY, 40 GO)
	void draw_Ready_Go(Canvas g, Paint paint) {
		// The build-up frame is ready_Count/5, capped at 7. Before 40 the READY image [12] is
		// overlaid; from 40, frames 8..11 advance every 5 counts. For example, ready_Count 52
		// shows frame 10.
		Utils_Draw.drawImage(g, paint, myGameViewer.ready_Go_Img[Math.min(ready_Count/5, 7)], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
		if(ready_Count < 40)
			Utils_Draw.drawImage(g, paint, myGameViewer.ready_Go_Img[12], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
		else
			Utils_Draw.drawImage(g, paint, myGameViewer.ready_Go_Img[8+Math.min((ready_Count-40)/5, 3)], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
	}

	// 카드 : OK (cx±90, cy+245~315) 는 ani_Count>17
	void draw_Card(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 180);
		Utils_Draw.drawImage(g, paint, myGameViewer.card_1_Img[GameInfo.char_Select], GameInfo.cx, GameInfo.cy-40, Utils_Draw.CC);
		if(card_Open){
			Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[33], GameInfo.cx, GameInfo.cy-300, Utils_Draw.CC);
			// The open effect advances every 3 counts up to frame 12. The gauge fills
			// 300*(15-card_Gage_Cnt)/15 px, so card_Gage_Cnt 5 draws 200px.
			Utils_Draw.drawImage(g, paint, myGameViewer.effect_Open_Img[Math.min(ani_Count/3, 12)], GameInfo.cx, GameInfo.cy-40, Utils_Draw.CC);
			Utils_Draw.drawClipImage(g, paint, myGameViewer.mission_gauge_Img[1], GameInfo.cx-150, GameInfo.cy+200, 300*(15-card_Gage_Cnt)/15f, 20, GameInfo.cx-150, GameInfo.cy+200);
		}else{
			Utils_Draw.drawImage(g, paint, myGameViewer.effect_Card_Open_Img[Math.min(ani_Count/2, 19)], GameInfo.cx, GameInfo.cy-40, Utils_Draw.CC);
		}
		if(ani_Count > 17)
			Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[29], GameInfo.cx, GameInfo.cy+280, Utils_Draw.CC);
	}

	// 미션 안내 : mission_Y 만큼 아래에서 올라옴
	void draw_Mission(Canvas g, Paint paint) {
		float y = GameInfo.cy + mission_Y;
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Stage_Img[0], GameInfo.cx, y, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.card_sm_1_Img[GameInfo.char_Select], GameInfo.cx-120, y, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[31], GameInfo.cx+40, y-60, Utils_Draw.CC);
		// The stage number is char_Clear+1, capped at 15.
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Stage_Img, Math.min(GameInfo.char_Clear[GameInfo.char_Select]+1, 15), GameInfo.cx+40, y-20, 20);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Gage_Img, char_Mission, GameInfo.cx+20, y+30, 16);
		Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[5], GameInfo.cx+80, y+40, Utils_Draw.CC);
		if(mode == MODE_TUTORIAL && ani_Count >= 80)
			Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[29], GameInfo.cx, GameInfo.cy+202, Utils_Draw.CC);
	}

	// 결과 : 점수, 랭킹(cx±195, cy+80~220, 한 칸 135px 를 move 만큼 옆으로), 아래 버튼 (cy+250~330)
	void draw_Result(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[6], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[28], GameInfo.cx, GameInfo.cy-280, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[20], GameInfo.cx-150, GameInfo.cy-360, Utils_Draw.CC);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Score_1_Img, score_Result, GameInfo.cx-80, GameInfo.cy-200, 24);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Target_Score_Img, GameInfo.best_Score, GameInfo.cx-80, GameInfo.cy-120, 14);
		// Blinks on 5 frames and off 5 by new_Record_Cnt, and only once result_Count reaches 70.
		if(new_Record && result_Count >= 70 && (new_Record_Cnt/5)%2 == 0)
			Utils_Draw.drawImage(g, paint, myGameViewer.effect_Best_1_Img, GameInfo.cx-80, GameInfo.cy-150, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[6], GameInfo.cx+107, GameInfo.cy+35, Utils_Draw.CC);

		// An empty list shows the sign-in button where the list would be.
		if(GameInfo.top_Single_Size == 0)		// 로그인
			Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[7], GameInfo.cx, GameInfo.cy+170, Utils_Draw.CC);
		draw_Rank_List(g, paint, GameInfo.top_Single_Size, GameInfo.top_Single_Name, GameInfo.top_Single_Score);

		if(GameInfo.char_Up_Pop){		// 업그레이드 권유 : 아니오 (cx-150~cx), 예 (cx~cx+150), cy+55~125
			Utils_Draw.draw_Alpha_Rect(g, paint, 160);
			Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[2], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[28], GameInfo.cx-75, GameInfo.cy+90, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[27], GameInfo.cx+75, GameInfo.cy+90, Utils_Draw.CC);
		}
	}

	// 결과의 랭킹 (cx±195, cy+80~220, 한 칸 135px 를 move 만큼 옆으로) 과 아래 버튼 (cy+250~330) 동영상 / 홈 / 다시
	void draw_Rank_List(Canvas g, Paint paint, int size, String[] name, long[] score) {
		g.save();
		// The clip hides list entries as they slide past the window edges; restore removes it
		// before the buttons are drawn.
		g.clipRect(GameInfo.cx-195, GameInfo.cy+80, GameInfo.cx+195, GameInfo.cy+220);
		Utils_Draw.setColor(paint, 255, 255, 255);
		for(int k = 0; k < Math.min(size, 10); k++){
			// Entry k is centred at cx-135+135k+move. For example, move = -135 brings entry 1 to
			// the centre. At most 10 entries are drawn.
			float x = GameInfo.cx-135+135*k+move;
			// Entries farther than 262px from the centre are skipped, since the clip would hide
			// them anyway.
			if(x < GameInfo.cx-262 || x > GameInfo.cx+262) continue;		// 보이는 3칸만
			Utils_Draw.drawImage(g, paint, myGameViewer.thumbnail_Rank_Img[Math.min(k, 11)], x, GameInfo.cy+150, Utils_Draw.CC);
			Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Rank_Score_1_Img, k+1, x, GameInfo.cy+90, 14);
			Utils_Draw.drawString(g, paint, name[k], x, GameInfo.cy+170, Utils_Draw.CC, 14);
			Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Point_Img, score[k], x, GameInfo.cy+190, 12);
		}
		g.restore();

		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[29], GameInfo.cx-135, GameInfo.cy+290, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[8], GameInfo.cx, GameInfo.cy+290, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[14], GameInfo.cx+135, GameInfo.cy+290, Utils_Draw.CC);
	}

	// 리뷰 : 별 (cx-199+49i ~ cx-150+49i, cy-20~40), 나중에 (cx-150~cx) / OK (cx~cx+150), cy+55~125
	void draw_GAME_REVIEW(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[15], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
		for(int i = 0; i < 5; i++)
			Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[i < review_Star ? 19 : 20], GameInfo.cx-175+49*i, GameInfo.cy+10, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[14], GameInfo.cx-75, GameInfo.cy+90, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[21], GameInfo.cx+75, GameInfo.cy+90, Utils_Draw.CC);
	}

	void draw_Banner(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 200);
		Bitmap banner = myGameViewer.cross_Banner_Img[36];		// 서버의 크로스 홍보 큰 배너
		// The fallback when cross_Big is nonzero or the server banner is missing alternates
		// between two built-in banners by cross_Big%2.
		if(GameInfo.cross_Big != 0 || banner == null) banner = myGameViewer.big_banner_Img[GameInfo.cross_Big%2];
		Utils_Draw.drawImage(g, paint, banner, GameInfo.cx, GameInfo.cy-25, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[3], GameInfo.cx-190, GameInfo.cy+290, Utils_Draw.CC);
	}

	void draw_All_Clear(Canvas g, Paint paint) {
		Utils_Draw.drawImage(g, paint, myGameViewer.effect_Clear_Img[Math.min(ani_Count/8, 5)], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Score_1_Img, 3000, GameInfo.cx, GameInfo.cy+10, 20);
	}

	// 등급 변경 : 공유 (cx±80, cy+140~220), 뒤로 (x<cx-150, y>cy+240)
	void draw_RANK_CHANGE(Canvas g, Paint paint) {
		// Each mode has its own rank pair. The old rank is drawn small on the left and the new one
		// large on the right, with negatives shown as 0.
		long rank = (mode == MODE_MULTI) ? GameInfo.my_Multi_Rank : GameInfo.my_Single_Rank;
		long rank_Old = (mode == MODE_MULTI) ? GameInfo.my_Multi_Rank_temp : GameInfo.my_Single_Rank_temp;
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[13], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[10], GameInfo.cx, GameInfo.cy-200, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.effect_Eft_4_Img[(ani_Count/4)%7], GameInfo.cx, GameInfo.cy-40, Utils_Draw.CC);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Rank_Score_2_Img, Math.max(rank_Old, 0), GameInfo.cx-100, GameInfo.cy-50, 16);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Rank_Score_1_Img, Math.max(rank, 0), GameInfo.cx+100, GameInfo.cy-50, 20);
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[19], GameInfo.cx, GameInfo.cy+180, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[3], GameInfo.cx-190, GameInfo.cy+285, Utils_Draw.CC);
	}

	// 옵션 : 볼륨 (cy-235~-195, cy-185~-145, 칸 cx-3+25i), 나머지 버튼은 pressed_OPTION 의 자리
	void draw_Option(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		// Help replaces the window. Four page dots are drawn, with the current help_Cnt page using
		// misc_Img[3].
		if(help_Pop){
			Utils_Draw.drawImage(g, paint, myGameViewer.help_Img[help_Cnt], GameInfo.cx, GameInfo.cy-20, Utils_Draw.CC);
			for(int i = 0; i < 4; i++)
				Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[i == help_Cnt ? 3 : 4], GameInfo.cx-45+30*i, GameInfo.cy+230, Utils_Draw.CC);
		}else{
			Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[3], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.option_Img[14], GameInfo.cx, GameInfo.cy-300, Utils_Draw.CC);
			byte[] vol = {GameInfo.bgm_Vol, GameInfo.sound_Vol};
			for(int k = 0; k < 2; k++){
				float y = GameInfo.cy-215+50*k;
				Utils_Draw.drawImage(g, paint, myGameViewer.option_Img[15+k], GameInfo.cx-100, y, Utils_Draw.CC);
				for(int i = 0; i < 6; i++)
					Utils_Draw.drawImage(g, paint, myGameViewer.option_Img[i <= vol[k] ? 13 : 12], GameInfo.cx+10+25*i, y, Utils_Draw.CC);
			}
			Utils_Draw.drawImage(g, paint, myGameViewer.option_Img[17], GameInfo.cx-100, GameInfo.cy-110, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.option_Img[GameInfo.vibration == 1 ? 0 : 1], GameInfo.cx+75, GameInfo.cy-110, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.option_Img[18], GameInfo.cx-100, GameInfo.cy-50, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.option_Img[GameInfo.push_State == 1 ? 0 : 1], GameInfo.cx+75, GameInfo.cy-50, Utils_Draw.CC);
			boolean[] bt = {bt_HELP, bt_SUPPORT, bt_SHARE, bt_REVIEW, bt_MORE, bt_SIGN, bt_SAVE, bt_LOAD};
			for(int k = 0; k < 8; k++){
				// Button k uses option_Img[2+k], except the sign button (k=5) shows image 11 when
				// signed in. Even k go left and odd k right, in rows 60px apart from cy+20,
				// matching the rows in pressed_OPTION.
				int img = (k == 5 && GameInfo.mainActivity.get_Sign_State()) ? 11 : 2+k;
				draw_Scale(g, paint, myGameViewer.option_Img[img], bt[k] ? 0.9f : 1f, GameInfo.cx + ((k%2 == 0) ? -100 : 100), GameInfo.cy+20+60*(k/2));
			}
		}
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[3], GameInfo.cx-190, GameInfo.cy+290, Utils_Draw.CC);
	}

	// 멈춤 : 싱글 홈/다시/계속 (cx-130, cx, cx+130), 멀티 홈/계속 (cx-100, cx+100), cy-150~-50. 옵션 x>cx+150, y<cy-300
	void draw_Pause(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[7], GameInfo.cx, GameInfo.cy-100, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[26], GameInfo.cx, GameInfo.cy-200, Utils_Draw.CC);
		// Multiplayer has no retry button, so its two buttons sit 100px either side of centre.
		if(mode == MODE_MULTI){
			draw_Scale(g, paint, myGameViewer.but_Img[24], bt_HOME ? 0.9f : 1f, GameInfo.cx-100, GameInfo.cy-100);
			draw_Scale(g, paint, myGameViewer.but_Img[26], bt_RESUME ? 0.9f : 1f, GameInfo.cx+100, GameInfo.cy-100);
		}else{
			draw_Scale(g, paint, myGameViewer.but_Img[24], bt_HOME ? 0.9f : 1f, GameInfo.cx-130, GameInfo.cy-100);
			draw_Scale(g, paint, myGameViewer.but_Img[25], bt_RETRY ? 0.9f : 1f, GameInfo.cx, GameInfo.cy-100);
			draw_Scale(g, paint, myGameViewer.but_Img[26], bt_RESUME ? 0.9f : 1f, GameInfo.cx+130, GameInfo.cy-100);
		}
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[23], GameInfo.cx+200, GameInfo.cy-350, Utils_Draw.CC);
	}

	// 이어하기 망치 : ani_Cnt 0~11, 11 에서 가운데 4x4 가 지워짐
	void draw_Continue_Eft(Canvas g, Paint paint, int ani_Cnt) {
		// The first 8 counts show hammer frames ani_Cnt*5/8 (0..4). After that come boom frames at
		// three times the speed, capped at 10; for example, ani_Cnt 10 shows boom frame 6.
		if(ani_Cnt < 8)
			Utils_Draw.drawImage(g, paint, myGameViewer.effect_Hammer_Img[Math.min(ani_Cnt*5/8, 4)], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
		else
			Utils_Draw.drawImage(g, paint, myGameViewer.effect_Boom_Img[Math.min((ani_Cnt-8)*3, 10)], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
	}

	// 이어하기 : continue_Check<2 이면 이어하기 (cx±150, cy+55~125), 동영상 (cy+140~210), 아니면 이어하기 (cy+115~185). 뒤로 x<cx-150, y>cy+250
	void draw_Continue(Canvas g, Paint paint, int ani_Cnt) {
		// Fades in and slides up together: at ani_Cnt 20 the alpha is 120 and the window centre is
		// cy+100, settling at cy when ani_Cnt reaches 25.
		Utils_Draw.draw_Alpha_Rect(g, paint, ani_Cnt*6);
		float y = GameInfo.cy + (25-ani_Cnt)*20;
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[4], GameInfo.cx, y, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.text_Continue_Img[0][(ani_Cnt/3)%9], GameInfo.cx, y-150, Utils_Draw.CC);
		if(GameInfo.continue_Check < 2){
			draw_Scale(g, paint, myGameViewer.but_Img[5], bt_CONTINUE ? 0.9f : 1f, GameInfo.cx, y+90);
			// Shows the owned continue item count when there is one; otherwise the coin price of
			// 2000.
			if(GameInfo.continue_Item.getDisplayValue() > 0){
				Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[1], GameInfo.cx+60, y+90, Utils_Draw.CC);
				Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Continue_Img, GameInfo.continue_Item.getDisplayValue(), GameInfo.cx+100, y+80, 14);
			}else{
				Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[0], GameInfo.cx+50, y+90, Utils_Draw.CC);
				Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Continue_Img, 2000, GameInfo.cx+100, y+80, 14);
			}
			// The video button is faded unless ad_Touch_Cnt is 100.
			if(GameInfo.ad_Touch_Cnt != 100) paint.setAlpha(100);
			Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[34], GameInfo.cx, y+175, Utils_Draw.CC);
			paint.setAlpha(255);
		}else{
			draw_Scale(g, paint, myGameViewer.but_Img[5], bt_CONTINUE ? 0.9f : 1f, GameInfo.cx, y+150);
		}
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[3], GameInfo.cx-190, y+290, Utils_Draw.CC);
	}

	// 보너스 타임 : 9글자가 차례로 깜빡임
	void draw_BonusTime(Canvas g, Paint paint) {
		Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[35], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
		for(int i = 0; i < 9; i++)
			draw_Scale(g, paint, myGameViewer.effect_Bonus_Img[i], 1f+bonus_Get[i][3]*0.1f, GameInfo.cx-136+34*i, GameInfo.cy-294);
	}

	// 룰렛 : 돌리기 (cx±100, cy+265~340) 상태 0, 확인 (cx±100, cy+165~240) 상태 3
	void draw_Roulette(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.roulette_Img[0], GameInfo.cx, GameInfo.cy-55, Utils_Draw.CC);
		// roulette_Angle is used directly as the frame index of the spinning wheel.
		Utils_Draw.drawImage(g, paint, myGameViewer.roulette_Eft1_Img[roulette_Angle], GameInfo.cx, GameInfo.cy-55, Utils_Draw.CC);
		switch(roulette_State){
			case 0:
				Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[12], GameInfo.cx, GameInfo.cy+302, Utils_Draw.CC);
				break;
			case 3:
				Utils_Draw.drawImage(g, paint, myGameViewer.roulette_Eft2_Img[(roulette_Speed/30)%9], GameInfo.cx, GameInfo.cy-55, Utils_Draw.CC);
				Utils_Draw.drawImage(g, paint, myGameViewer.roulette_Item_Img[roulette_Item_Vlu], GameInfo.cx, GameInfo.cy-55, Utils_Draw.CC);
				// The text index is capped at 13+4, so item values 4..7 share text_Img[17].
				Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[13+Math.min(roulette_Item_Vlu, 4)], GameInfo.cx, GameInfo.cy+100, Utils_Draw.CC);
				Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[29], GameInfo.cx, GameInfo.cy+202, Utils_Draw.CC);
				break;
			case 4:
				// The jackpot (value 5) flies three icons using roulette_Item_Img[8]; every other
				// prize flies one icon of its own.
				for(int k = 0; k < (roulette_Item_Vlu == 5 ? 3 : 1); k++)
					draw_Scale(g, paint, myGameViewer.roulette_Item_Img[roulette_Item_Vlu == 5 ? 8 : roulette_Item_Vlu], roulette_Get[k][3], roulette_Get[k][0], roulette_Get[k][1]);
				break;
		}
	}

	// 줄 지우기 : block_bubble 14~23, 미션 거품은 bubble_Move
	void draw_Clean_Effect(Canvas g, Paint paint, int ani_Cnt) {
		for(int i = 0; i < 8; i++){
			for(int j = 0; j < 8; j++){
				// Bubble values 14..23 map to block_Eft_Img frames 0..9, and only on cells in a
				// row or column being cleared.
				if((block_Clean_Line[0][i] == 1 || block_Clean_Line[1][j] == 1) && block_bubble[i][j] >= 14 && block_bubble[i][j] < 24)
					Utils_Draw.drawImage(g, paint, myGameViewer.block_Eft_Img[block_bubble[i][j]-14], GameInfo.cx-179+51*j, GameInfo.cy-243+51*i, Utils_Draw.CC);
				// With the cross item, the same clearing cells also get the use effect, advancing
				// every 2 counts up to frame 5.
				if(cross_Check && (block_Clean_Line[0][i] == 1 || block_Clean_Line[1][j] == 1))
					Utils_Draw.drawImage(g, paint, myGameViewer.eft_Item_Use_Img[Math.min(ani_Cnt/2, 5)], GameInfo.cx-179+51*j, GameInfo.cy-243+51*i, Utils_Draw.CC);
			}
		}
		for(int i = 0; i < bubble_Cnt; i++)
			if(bubble_Move[i][2] > 0)
				Utils_Draw.drawImage(g, paint, myGameViewer.effect_Bubble_Img, bubble_Move[i][0], bubble_Move[i][1], Utils_Draw.CC);
	}

	// 아이템 : 1~3 사용 안내, 4~6 구입 (구입 cx±90, cy+90~170 / 무료 cy+175~240), 뒤로 x<cx-150, cy+255~335
	void draw_Item_State(Canvas g, Paint paint) {
		// States 1..3 are use hints for item item_State-1. The highlight sits over that item's
		// button in draw_Item (cx+45+70i).
		if(item_State > 0 && item_State < 4){
			Utils_Draw.drawImage(g, paint, myGameViewer.text_Use_Img[item_State-1], GameInfo.cx, GameInfo.cy+200, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.eft_Item_Img[(GameInfo.main_Frame/3)%10], GameInfo.cx+45+70*(item_State-1), GameInfo.cy+312, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[3], GameInfo.cx-190, GameInfo.cy+295, Utils_Draw.CC);
		}else if(item_State > 3){
			// States 4..6 are buy popups for item k. Each item has two text images, the second
			// shown once item_Get is set. The free button is hidden once free_Item[k] is nonzero.
			int k = item_State-4;
			Utils_Draw.draw_Alpha_Rect(g, paint, 160);
			Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[10], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.text_Buy_Img[k*2+(item_Get > 0 ? 1 : 0)], GameInfo.cx, GameInfo.cy-80, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[25], GameInfo.cx, GameInfo.cy+130, Utils_Draw.CC);
			Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Shop_1_Img, 1500, GameInfo.cx+30, GameInfo.cy+120, 14);
			if(free_Item[k] == 0)
				Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[35], GameInfo.cx, GameInfo.cy+207, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[3], GameInfo.cx-190, GameInfo.cy+295, Utils_Draw.CC);
			if(item_Get > 0)
				draw_Scale(g, paint, myGameViewer.misc_Icon_Item_Img[item_Get-1], roulette_Get[0][3], roulette_Get[0][0], roulette_Get[0][1]);
		}
		// The item help popup is drawn over whatever item_State shows.
		if(GameInfo.item_Help_Pop){		// 아이템 도움말 : 닫기 x<cx-150, y>cy+240
			Utils_Draw.draw_Alpha_Rect(g, paint, 160);
			Utils_Draw.drawImage(g, paint, myGameViewer.item_Help_Img[0], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.item_Help_Img[1], GameInfo.cx, GameInfo.cy-60, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[14], GameInfo.cx+115, GameInfo.cy+307, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[3], GameInfo.cx-190, GameInfo.cy+290, Utils_Draw.CC);
		}
	}

	void draw_Coin_Get_Eft(Canvas g, Paint paint) {
		for(int k = 0; k < 9; k++)
			if(coin_Get[k][0] < 15)
				Utils_Draw.drawImage(g, paint, myGameViewer.effect_Coin_Get_Img[coin_Eft_Cnt], coin_Get[k][1], coin_Get[k][2], Utils_Draw.CC);
	}

	// 보너스 글자 칸 (cx-136+34k, cy-294), 나타나는 글자와 날아가는 글자
	void draw_Bonus_Eft(Canvas g, Paint paint) {
		for(int k = 0; k < 9; k++){
			// Letters not yet collected (bonus_Get_Cnt 0) are dimmed to alpha 60, and alpha is
			// restored right after.
			if(GameInfo.bonus_Get_Cnt[k] == 0) paint.setAlpha(60);
			Utils_Draw.drawImage(g, paint, myGameViewer.effect_Bonus_Img[k], GameInfo.cx-136+34*k, GameInfo.cy-294, Utils_Draw.CC);
			paint.setAlpha(255);
			// Stage 1 grows by 0.2 per step, so bonus_Get[k][3] = 4 reaches full size.
			if(bonus_Get[k][0] == 1)
				draw_Scale(g, paint, myGameViewer.effect_Bonus_Img[k], 0.2f*(bonus_Get[k][3]+1), bonus_Get[k][1], bonus_Get[k][2]);
			else if(bonus_Get[k][0] == 3)
				Utils_Draw.drawImage(g, paint, myGameViewer.effect_Bonus_Img[k], bonus_Get[k][1], bonus_Get[k][2], Utils_Draw.CC);
		}
	}

	// 동영상 코인 : 확인 (cx±150, cy+90~150)
	void draw_Ad_Coin(Canvas g, Paint paint) {
		// Drawn only while GameInfo.ad_Coin is set. Before collection it shows 500 and OK; after,
		// a coin burst that advances every 2 counts up to frame 24.
		if(!GameInfo.ad_Coin) return;
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.window_Img[3], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
		if(GameInfo.ad_Coin_Get){
			Utils_Draw.drawImage(g, paint, myGameViewer.eft_Coins_Img[Math.min(ani_Count/2, 24)], GameInfo.cx, GameInfo.cy-40, Utils_Draw.CC);
		}else{
			Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Shop_1_Img, 500, GameInfo.cx, GameInfo.cy-40, 16);
			Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[29], GameInfo.cx, GameInfo.cy+120, Utils_Draw.CC);
		}
	}

	void draw_Mission_Clear(Canvas g, Paint paint) {
		if(!mission_Clear) return;
		// Loops through 9 frames, 6 counts each.
		Utils_Draw.drawImage(g, paint, myGameViewer.effect_Card_2_Img[(mission_Eft/6)%9], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[22], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
	}

	// 무료 동영상 코인까지 남은 초
	void draw_Time(Canvas g, Paint paint) {
		if(GameInfo.free_Coin_Time > 0 && mode == MODE_SINGLE)
			Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Time_Img, GameInfo.free_Coin_Time/1000, GameInfo.cx-60, GameInfo.cy+295, 12);
	}

	//------------------------------------------------ 멀티, 튜토리얼 그리기
	// 멀티 위쪽 : 멈춤 (x<cx-190, y<cy-350), 나(왼쪽)와 상대(오른쪽)의 남은 줄 게이지, 상대의 판 u_block
	void draw_Multi_Top(Canvas g, Paint paint) {
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[12], GameInfo.cx-215, GameInfo.cy-375, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.multi_Img[13], GameInfo.cx-60, GameInfo.cy-335, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.multi_Img[14], GameInfo.cx-86, GameInfo.cy-350, Utils_Draw.CC);
		// multiLine_Gage and uLine_Gage are used directly as the pixel widths of the two bars.
		Utils_Draw.drawClipImage(g, paint, myGameViewer.multi_Img[17], GameInfo.cx-180, GameInfo.cy-360, multiLine_Gage, 20, GameInfo.cx-180, GameInfo.cy-360);
		Utils_Draw.drawImage(g, paint, myGameViewer.multi_Img[15], GameInfo.cx-86, GameInfo.cy-315, Utils_Draw.CC);
		Utils_Draw.drawClipImage(g, paint, myGameViewer.multi_Img[18], GameInfo.cx-180, GameInfo.cy-325, uLine_Gage, 20, GameInfo.cx-180, GameInfo.cy-325);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.number_Multi_Img, GameInfo.multi_Line, GameInfo.cx+20, GameInfo.cy-360, 14);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.number_Multi_Img, GameInfo.u_Line, GameInfo.cx+20, GameInfo.cy-325, 14);
		// Each draw shows frame 10-count and then lowers the count, so a count of 10 plays frames
		// 0..9. While it plays, temp_multiLine is kept equal to multi_Line; the opponent flash
		// below works the same way.
		if(multiLine_Eft > 0){		// 줄이 바뀌면 10 프레임 반짝
			temp_multiLine = GameInfo.multi_Line;
			Utils_Draw.drawImage(g, paint, myGameViewer.eft_Gage_Img[10-multiLine_Eft--], GameInfo.cx-86, GameInfo.cy-350, Utils_Draw.CC);
		}
		if(uLine_Eft > 0){
			temp_uLine = GameInfo.u_Line;
			Utils_Draw.drawImage(g, paint, myGameViewer.eft_Gage_Img[10-uLine_Eft--], GameInfo.cx-86, GameInfo.cy-315, Utils_Draw.CC);
		}
		// The opponent's board is a miniature at 12/51 scale, one 12px cell each, from (cx+128,
		// cy-382).
		for(int i = 0; i < 8; i++)			// 상대의 판 : 한 칸 12px
			for(int j = 0; j < 8; j++)
				if(GameInfo.u_block[i][j] > 0)
					draw_Scale(g, paint, myGameViewer.block_1_Img[GameInfo.u_block[i][j]-1], 12/51f, GameInfo.cx+128+12*j, GameInfo.cy-382+12*i);
	}

	// 나라 번호의 두 글자 (country_Name "번호$글자")
	String country_Str(int n) {
		// Padding with spaces lets the first and last entries match like the middle ones, and the
		// leading space stops " 2$" from matching "12$". For example, " 1$KR 2$US " with n=2 finds
		// " 2$" at 5, starts at 8, and stops at the space at 10, giving "US".
		String s = " " + GameInfo.country_Name + " ";
		int k = s.indexOf(" " + n + "$") + (" " + n + "$").length();
		return s.substring(k, s.indexOf(' ', k));
	}

	// 나(cx-120)와 상대(cx+120)의 카드, 점수, 등급. 상대는 찾는 동안 물음표 카드
	void draw_Vs(Canvas g, Paint paint, boolean found) {
		Utils_Draw.drawImage(g, paint, myGameViewer.card_thumbnail_Img[GameInfo.char_Select], GameInfo.cx-120, GameInfo.cy-72, Utils_Draw.CC);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Point_Img, Math.max(GameInfo.multi_Point.getDisplayValue(), 0), GameInfo.cx-120, GameInfo.cy+10, 12);
		Utils_Draw.drawImage(g, paint, myGameViewer.card_thumbnail_Img[found ? GameInfo.u_Char : 50], GameInfo.cx+120, GameInfo.cy-72, Utils_Draw.CC);
		// Score, nickname and country are drawn only once an opponent is found.
		if(!found) return;
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Point_Img, Math.max(GameInfo.u_Point, 0), GameInfo.cx+120, GameInfo.cy+10, 12);
		Utils_Draw.setColor(paint, 255, 255, 255);
		Utils_Draw.drawString(g, paint, GameInfo.u_Nick, GameInfo.cx+120, GameInfo.cy-170, Utils_Draw.CC, 18);
		Utils_Draw.drawString(g, paint, country_Str(GameInfo.u_country) + "  #" + GameInfo.u_rank, GameInfo.cx+120, GameInfo.cy+40, Utils_Draw.CC, 14);
	}

	// 건 코인 : multi_Coin_XY[i] = {종류, x, y, 목표 x, 목표 y, 회전 0~7, 단계(0 = 아직)}
	void draw_Multi_Coin(Canvas g, Paint paint) {
		// Only the first frame_End entries are considered, and stage 0 entries are not drawn yet.
		for(int i = 0; i < frame_End; i++)
			if(multi_Coin_XY[i][6] > 0)
				Utils_Draw.drawImage(g, paint, myGameViewer.multi_Coin_Img[multi_Coin_XY[i][0]][multi_Coin_XY[i][5]], multi_Coin_XY[i][1], multi_Coin_XY[i][2], Utils_Draw.CC);
		Utils_Draw.draw_Number5(g, paint, myGameViewer.num_Coin_Img, Math.max(GameInfo.multi_Fee, 0), GameInfo.cx, GameInfo.cy+120, 14);
	}

	// 상대 찾기와 VS : 찾는 중 나가기 (cx±90, y>cy+260) 는 multi_back_Count>=80
	void draw_GAME_READY(Canvas g, Paint paint) {
		// The opponent counts as found at once against the AI, or once ustate is nonzero online.
		boolean found = multi_Ai || GameInfo.ustate != 0;
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.multi_Img[8], GameInfo.cx, GameInfo.cy-40, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.multi_Img[2+GameInfo.multi_Room], GameInfo.cx, GameInfo.cy-250, Utils_Draw.CC);
		draw_Vs(g, paint, found);
		if(found){
			// The VS effect advances every 3 counts up to frame 11.
			Utils_Draw.drawImage(g, paint, myGameViewer.eff_vs_1_Img[Math.min(ready_Count/3, 11)], GameInfo.cx, GameInfo.cy-72, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, myGameViewer.multi_Img[7], GameInfo.cx, GameInfo.cy-72, Utils_Draw.CC);
			draw_Multi_Coin(g, paint);
		}else{
			// The searching text blinks every 10 counts of multi_back_Count.
			if((multi_back_Count/10)%2 == 0)
				Utils_Draw.drawImage(g, paint, myGameViewer.multi_Img[11], GameInfo.cx, GameInfo.cy+150, Utils_Draw.CC);
			if(multi_back_Count >= 80)
				Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[8], GameInfo.cx, GameInfo.cy+300, Utils_Draw.CC);
		}
	}

	// 놓을 블록이 없다 : 잠금 (120 에 새 블록, 180 에 풀림)
	void draw_Lock(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 100);
		Utils_Draw.drawImage(g, paint, myGameViewer.effect_Lock_Img[Math.min(multi_Lock_Cnt/3, 7)], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
		// Counts down whole seconds of 30 frames: 6 at 0, 1 at 150, and 0 from 180 on. The lock
		// frame advances every 3 counts up to 7.
		Utils_Draw.draw_Number5(g, paint, myGameViewer.number_Multi_Img, Math.max((180-multi_Lock_Cnt)/30, 0), GameInfo.cx, GameInfo.cy+10, 20);
	}

	// 이김 / 짐 (game_Over_Cnt 0~100)
	void draw_GAMEOVER(Canvas g, Paint paint) {
		// The dimming grows 4 alpha per count and stops at 160 from count 40. multiGame_result
		// picks text_Img[23] when true and [7] otherwise.
		Utils_Draw.draw_Alpha_Rect(g, paint, Math.min(game_Over_Cnt*4, 160));
		Utils_Draw.drawImage(g, paint, myGameViewer.result_Eft_Img[Math.min(game_Over_Cnt/3, 10)], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[GameInfo.multiGame_result ? 23 : 7], GameInfo.cx, GameInfo.cy-64, Utils_Draw.CC);
	}

	// 결과 : 건 코인이 이긴 쪽으로, 코인, 랭킹 (cx±195, cy+80~220), 아래 버튼 (cy+250~330) 동영상 / 홈 / 다시
	void draw_Multi_Result(Canvas g, Paint paint) {
		Utils_Draw.draw_Alpha_Rect(g, paint, 160);
		Utils_Draw.drawImage(g, paint, myGameViewer.multi_Img[GameInfo.multiGame_result ? 9 : 10], GameInfo.cx, GameInfo.cy-40, Utils_Draw.CC);
		Utils_Draw.drawImage(g, paint, myGameViewer.but_Img[20], GameInfo.cx-150, GameInfo.cy-360, Utils_Draw.CC);
		draw_Top_Coin(g, paint);
		Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[GameInfo.multiGame_result ? 23 : 7], GameInfo.cx, GameInfo.cy-250, Utils_Draw.CC);
		draw_Vs(g, paint, true);
		draw_Multi_Coin(g, paint);

		draw_Rank_List(g, paint, GameInfo.top_Multi_Size, GameInfo.top_Multi_Name, GameInfo.top_Multi_Score);
	}

	// 상대의 폭탄 : 위에서 u_Attack_XY[0] 부터 20 번에 400px 떨어져 21 에 터지고 31 까지 불꽃
	void draw_u_Attack(Canvas g, Paint paint) {
		int cnt = GameInfo.u_Attack_Count;
		if(cnt < 1) return;
		// The bomb falls 20px per count from the u_Attack_XY[0] cell (+25 on each axis) until
		// count 21, then stays where it exploded. The falling frames cycle cnt%15, and the
		// explosion frames run cnt-21 up to 10.
		float x = GameInfo.u_Attack_XY[0][0] + 25, y = GameInfo.u_Attack_XY[0][1] + 25 + 20*Math.min(cnt-1, 20);
		if(cnt < 21) Utils_Draw.drawImage(g, paint, myGameViewer.eff_fire_1_Img[cnt%15], x, y, Utils_Draw.CC);
		else Utils_Draw.drawImage(g, paint, myGameViewer.eff_fire_2_Img[Math.min(cnt-21, 10)], x, y, Utils_Draw.CC);
	}

	// 나의 폭탄 : 내 판에서 상대의 판으로 23 번에 날아가 터진다 (attack_Count 0~30)
	void draw_Attack(Canvas g, Paint paint) {
		int cnt = GameInfo.attack_Count;
		// A straight path with t = cnt/23 from the board centre (cx, cy-64) to (cx+170, cy-340).
		// For example, cnt 10 gives about (cx+74, cy-184). From 23 on, the explosion advances
		// every 2 counts up to frame 3.
		float t = Math.min(cnt, 23)/23f;
		float x = GameInfo.cx + 170*t, y = GameInfo.cy-64 - 276*t;
		if(cnt < 23) Utils_Draw.drawImage(g, paint, myGameViewer.eff_fire_3_Img[cnt%9], x, y, Utils_Draw.CC);
		else Utils_Draw.drawImage(g, paint, myGameViewer.eff_fire_4_Img[Math.min((cnt-23)/2, 3)], x, y, Utils_Draw.CC);
	}

	// 튜토리얼 : 위에 TUTORIAL
	void draw_Tutorial_Back(Canvas g, Paint paint) {
		Utils_Draw.drawImage(g, paint, myGameViewer.tuto_Img[4], GameInfo.cx, GameInfo.cy-360, Utils_Draw.CC);
	}

	// 튜토리얼 안내 : 단계별 글 창 (tuto_Img[5~9], 미션 [3]) 과 손. 끌기는 블록 자리에서 tuto_Hand_XY[2], [3] 만큼 오른쪽 위로
	void draw_Tutorial(Canvas g, Paint paint) {
		int t = GameInfo.tutorial;
		int win = -1;
		// x = -1 means no hand and win = -1 means no window. The hand bobs 10px every 5 frames.
		float x = -1, y = GameInfo.cy+312 + (GameInfo.main_Frame/5)%2*10;
		switch(t){
			case 0 : case 5 : case 10 : case 14 : case 22 : case 24 :
				win = (t > 20) ? 3 : 5;
				// Drag steps show the hand only while nothing is held, and only for 80 of every
				// 100 tuto_Cnt counts. It starts at tray slot 0 (slot 1 for step 24), moved by
				// tuto_Hand_XY[2] and [3]. Steps above 20 use mission window 3.
				if(!touch_Check && tuto_Cnt%100 > 20){
					x = GameInfo.cx-55 + (t == 24 ? 105 : 0) + tuto_Hand_XY[2];
					y = GameInfo.cy+236 - tuto_Hand_XY[3];
				}
				break;
			case 2 : win = 6; x = GameInfo.cx+45; break;							// 해골 버튼
			// From cy+312 this puts the hand's top-left at (cx+127, cy+63) plus the bob. Step 8
			// below lands at cy-192 the same way.
			case 3 : win = 6; x = GameInfo.cx+127; y -= 249; break;				// (6, 6) 칸
			case 7 : win = 7; x = GameInfo.cx+115; break;							// 십자가 버튼
			case 8 : win = 7; x = GameInfo.cx+127; y -= 504; break;				// (1, 6) 칸
			case 12 : win = 8; x = GameInfo.cx+185; break;							// 새로고침 버튼
			case 16 : case 27 :													// 보상, 확인 (cx±100, cy+165~240)
				Utils_Draw.draw_Alpha_Rect(g, paint, 160);
				Utils_Draw.drawImage(g, paint, myGameViewer.tuto_Img[9], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
				Utils_Draw.drawImage(g, paint, myGameViewer.tuto_Img[0], GameInfo.cx, GameInfo.cy-150, Utils_Draw.CC);
				Utils_Draw.drawImage(g, paint, myGameViewer.tuto_Img[t == 16 ? 1 : 2], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
				Utils_Draw.drawImage(g, paint, myGameViewer.text_Img[29], GameInfo.cx, GameInfo.cy+202, Utils_Draw.CC);
				x = GameInfo.cx; y -= 110;
				break;
		}
		if(win >= 0) Utils_Draw.drawImage(g, paint, myGameViewer.tuto_Img[win], GameInfo.cx, GameInfo.cy-330, Utils_Draw.CC);
		// LT anchoring makes x and y the hand's top-left corner, unlike the centred CC drawing
		// used everywhere else.
		if(x >= 0) Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[13], x, y, Utils_Draw.LT);
	}
}
