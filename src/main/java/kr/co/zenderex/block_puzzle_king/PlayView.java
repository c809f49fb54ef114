package kr.co.zenderex.block_puzzle_king;

import MyFramework.Utils_Draw;

import android.graphics.Canvas;
import android.graphics.Paint;

// The play screen: owns one PlayState (single, multi or tutorial) and holds the board, the pieces and the drawing they share.
public class PlayView implements Viewable {
	static final int MODE_SINGLE = 0;
	static final int MODE_MULTI = 1;
	static final int MODE_TUTORIAL = 2;

	private MyGameViewer myGameViewer;
	private PlayState playState;
	int mode;

	//------------------------------------------------ 보드, 블록
	int[] mini_Block = new int[3];				// 0~10 블록 모양, 11 = 빈칸
	int[] block_Color = new int[3];
	int[] b_Color = {1, 2, 3, 4, 5, 6, 7, 1, 2, 3, 4};
	boolean[] block_Choice = new boolean[3];
	int cho_Block;
	float[] block_XY = new float[2];
	int block_Ani;								// 0 = normal | 1 = 커지는 중 | 2 = 돌아가는 중 | 3 = 제자리 커있는 중
	int block_Ani_Count;
	boolean touch_Check;
	boolean shodow_State;
	byte[][] block_Shadow = new byte[8][8];
	int[][] block_Clean_Line = new int[2][8];
	byte[][] block_bubble = new byte[8][8];
	boolean[] block_Drop = new boolean[3];
	int block_Set_Cnt;
	int block_Drop_Cnt;

	//------------------------------------------------ 코인, 보너스, 아이템
	int[][] coin_Set = new int[8][8];
	int[][] coin_Get = new int[9][3];
	int coin_Eft_Cnt;
	int get_Coin;
	byte[][] bonus_Set = new byte[8][8];
	int[][] bonus_Get = new int[9][5];
	int[] bonus_Cnt = new int[9];
	int bonus_Eft_Cnt;
	int bubble_Cnt;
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
	float[][] roulette_Get = new float[3][4];

	//------------------------------------------------ 버튼, 옵션
	int bt_Cnt;
	int option_Count;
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
	}

	void block_Shdow_Check() {
	}

	void get_Blank_Cnt() {
	}

	void block_Set() {
	}

	void mini_Block_Check(int slot) {
	}

	void plus_Score(int kind, int lines) {
	}

	int mission_Set() {
		return 0;
	}

	void set_Roulette() {
	}

	void pressed_OPTION(float x, float y) {
	}

	void pressed_Banner(float x, float y) {
	}

	//------------------------------------------------ 멀티 AI
	void ai_Drop_Check() {
	}

	void ai_Drop() {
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
				GameInfo.block_Background[i][j] = on ? (byte)((i+j)%7+1) : 0;
			}
		}
		if(t == 0) mini_Block[1] = 11;		// 튜토리얼은 0 칸만 (미션은 0, 1 칸) 쓴다
		if(t == 0 || t == 21) mini_Block[2] = 11;
	}

	// 블록의 왼쪽 위가 안내하는 칸일 때만 tuto_Drop (5, 7, 9 는 네모라 위와 왼쪽에 그림자가 없는 칸)
	void tuto_Shdow_Check() {
		int t = GameInfo.tutorial;
		int row = 3, col = 3;
		if(t == 5 || t == 24) row = col = 5;
		else if(t == 10 || t == 22){ row = 1; col = 6; }
		tuto_Drop = shodow_State && block_Shadow[row][col] > 0 && block_Shadow[row-1][col] == 0 && block_Shadow[row][col-1] == 0;
	}

	//------------------------------------------------ 그리기
	void draw_Game_Back(Canvas g, Paint paint) {
	}

	void draw_Block_Back(Canvas g, Paint paint) {
	}

	void draw_Big_Block(Canvas g, Paint paint) {
	}

	void draw_Char(Canvas g, Paint paint) {
	}

	void draw_Top_Coin(Canvas g, Paint paint) {
	}

	void draw_Single_Score(Canvas g, Paint paint) {
	}

	void draw_Item(Canvas g, Paint paint) {
	}

	void draw_Top_Free2(Canvas g, Paint paint) {
	}

	void draw_Shop(Canvas g, Paint paint) {
	}

	void draw_Reward(Canvas g, Paint paint) {
	}

	void draw_Upgrade(Canvas g, Paint paint) {
	}

	void draw_Ready_Go(Canvas g, Paint paint) {
	}

	void draw_Card(Canvas g, Paint paint) {
	}

	void draw_Mission(Canvas g, Paint paint) {
	}

	void draw_Result(Canvas g, Paint paint) {
	}

	void draw_GAME_REVIEW(Canvas g, Paint paint) {
	}

	void draw_Banner(Canvas g, Paint paint) {
	}

	void draw_All_Clear(Canvas g, Paint paint) {
	}

	void draw_RANK_CHANGE(Canvas g, Paint paint) {
	}

	void draw_Option(Canvas g, Paint paint) {
	}

	void draw_Pause(Canvas g, Paint paint) {
	}

	void draw_BonusTime(Canvas g, Paint paint) {
	}

	void draw_Roulette(Canvas g, Paint paint) {
	}

	void draw_Item_State(Canvas g, Paint paint) {
	}

	void draw_Coin_Get_Eft(Canvas g, Paint paint) {
	}

	void draw_Bonus_Eft(Canvas g, Paint paint) {
	}

	void draw_Ad_Coin(Canvas g, Paint paint) {
	}

	void draw_Mission_Clear(Canvas g, Paint paint) {
	}

	void draw_Time(Canvas g, Paint paint) {
	}

	void draw_GAME_READY(Canvas g, Paint paint) {
	}

	void draw_Lock(Canvas g, Paint paint) {
	}

	void draw_GAMEOVER(Canvas g, Paint paint) {
	}

	void draw_Multi_Result(Canvas g, Paint paint) {
	}

	void draw_u_Attack(Canvas g, Paint paint) {
	}

	void draw_Attack(Canvas g, Paint paint) {
	}

	// 튜토리얼 : 위에 TUTORIAL
	void draw_Tutorial_Back(Canvas g, Paint paint) {
		Utils_Draw.drawImage(g, paint, myGameViewer.tuto_Img[4], GameInfo.cx, GameInfo.cy-360, Utils_Draw.CC);
	}

	// 튜토리얼 안내 : 단계별 글 창 (tuto_Img[5~9], 미션 [3]) 과 손. 끌기는 블록 자리에서 tuto_Hand_XY[2], [3] 만큼 오른쪽 위로
	void draw_Tutorial(Canvas g, Paint paint) {
		int t = GameInfo.tutorial;
		int win = -1;
		float x = -1, y = GameInfo.cy+312 + (GameInfo.main_Frame/5)%2*10;
		switch(t){
			case 0 : case 5 : case 10 : case 14 : case 22 : case 24 :
				win = (t > 20) ? 3 : 5;
				if(!touch_Check && tuto_Cnt%100 > 20){
					x = GameInfo.cx-55 + (t == 24 ? 105 : 0) + tuto_Hand_XY[2];
					y = GameInfo.cy+236 - tuto_Hand_XY[3];
				}
				break;
			case 2 : win = 6; x = GameInfo.cx+45; break;							// 해골 버튼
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
		if(x >= 0) Utils_Draw.drawImage(g, paint, myGameViewer.misc_Img[13], x, y, Utils_Draw.LT);
	}

	void draw_Clean_Effect(Canvas g, Paint paint, int ani_Cnt) {
	}

	void draw_Continue(Canvas g, Paint paint, int ani_Cnt) {
	}

	void draw_Continue_Eft(Canvas g, Paint paint, int ani_Cnt) {
	}
}
