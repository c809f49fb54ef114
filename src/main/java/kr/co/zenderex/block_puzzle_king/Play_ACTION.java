/*
 * Runs the single-player board screen as a frame-driven state machine: the state field picks which
 * handler advances each frame in run(), which overlay draw() paints over the shared board layers,
 * and how a tap or the back key is read. The touch callbacks only latch a flag and coordinates,
 * and run() consumes each latched press, drag and release once before ticking the coin and bonus
 * flights and the current state's handler. Nearly all data lives outside this class, in PlayView
 * fields (effect arrays, button flags, counters) and the static GameInfo (board cells, wallet,
 * items, sound, messaging), so handlers talk by setting flags that a later frame reads. Most
 * buttons share one pattern: a tap sets a bt_ flag with bt_Cnt at 0, and the run handler acts once
 * bt_Cnt passes 5, giving a five-frame pressed look. init() resets the per-game data and chooses
 * the first state, S_MISSION or S_READY_GO, so it must run before a game starts.
 */
package kr.co.zenderex.block_puzzle_king;

import MyFramework.Utils;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Play_ACTION implements PlayState {
	/**
	 * Host of this state; used only to swap in a new IntroView when the player leaves for the
	 * title screen.
	 */
	private MyGameViewer myGameViewer;
	/**
	 * Shared view whose fields hold most of the game state read and written here; every draw call
	 * and most counters go through it.
	 */
	private PlayView playView;
	/**
	 * State to restore when the shop closes. It is written each time S_SHOP is entered, from play,
	 * result, continue or upgrade, and run_SHOP and the back key copy it back into state. It
	 * starts at 0, which equals S_SHOP.
	 */
	private int return_State;
	
	//상태값
	private int state;
	/**
	 * State codes held in state. Taps in S_CLEAN_LINE, S_BONUSTIME, S_CONTINUE_EFT, S_ALL_CLEAR,
	 * S_GAME_OVER and S_READY_GO have no case in run()'s press switch, so they are dropped during
	 * those animations.
	 */
	private final int S_SHOP = 0;
	private final int S_GAME_PLAY = 1;
	private final int S_CLEAN_LINE = 2;
	private final int S_ROULETTE = 3;
	private final int S_BONUSTIME = 4;
	private final int S_CONTINUE = 5;
	private final int S_CONTINUE_EFT = 6;
	private final int S_PAUSE = 7;
	private final int S_OPTION = 8;
	private final int S_RESULT = 9;
	private final int S_RANK_CHANGE = 10;
	private final int S_ALL_CLEAR = 11;
	/**
	 * Used like the S_ codes despite its name; draw() hides the timer only in this state.
	 */
	private final int BANNER = 12;
	private final int S_REVIEW = 13;
	private final int S_MISSION = 14;
	private final int S_CARD = 15;
	private final int S_GAME_OVER = 16;
	private final int S_READY_GO = 17;
	private final int S_UPGRADE = 18;
	private final int S_REWARD = 19;
	
	/**
	 * Latched by pointPressed and cleared by run() after dispatch. A second press before the next
	 * frame overwrites the coordinates, so only the latest one is handled. press_X is also
	 * rewritten by the result-list drag so each drag step is measured from the previous one.
	 */
	boolean pointPress = false;
	float press_X = 0;
	float press_Y = 0;
	
	/**
	 * Newest drag position, latched by pointDragged and cleared by run(); drag points that arrive
	 * between two frames are lost and only the last is used.
	 */
	boolean pointDrag = false;
	float drag_X = 0;
	float drag_Y = 0;
	
	/**
	 * Only the release X is kept, because the one release handler that reads a position is the
	 * result-list fling.
	 */
	boolean pointRelease = false;
	float release_X = 0;
	
	/**
	 * Frame counter shared by S_CLEAN_LINE, S_CONTINUE and S_CONTINUE_EFT and passed to their draw
	 * calls. Each entry into those states sets it to 0 first, and runCLEAN_LINE and
	 * runCONTINUE_EFT put it back to 0 when they finish.
	 */
	int ani_Cnt = 0;
	/**
	 * Set when a result-screen tap asks for sign-in; runRESULT posts message (17,1) on the first
	 * frame the main activity reports a signed-in state and clears it, so the request waits across
	 * frames.
	 */
	boolean sign_Check = false;
	/**
	 * Raised by run_Bonus_Eft when all nine bonus slots are collected and consumed by
	 * runGAME_PLAY, which switches to S_BONUSTIME unless a mission-clear sequence is running.
	 */
	boolean bonus_Check = false;		// 보너스타임 체크용
	/**
	 * True while a collected bonus is flying to its slot (bonus_Get state 3). It blocks taps in
	 * pressed_GAME_PLAY and holds off the out-of-moves check in runGAME_PLAY, so the game cannot
	 * end mid-flight.
	 */
	boolean bonus_Delay = false;		// 보너스타임 팡팡 제어용
	/**
	 * Hold flags for the three upgrade buttons: set on press, cleared on release or when a drag
	 * leaves the button. While one stays true, run_Upgrade buys the next level again after each
	 * animation.
	 */
	boolean realese_UPGRADE_1 = false;
	boolean realese_UPGRADE_2 = false;
	boolean realese_UPGRADE_3 = false;
	
	/**
	 * One flag per score threshold, 500 up to 100000, so each achievement message is posted at
	 * most once per game; init() clears them.
	 */
	boolean[] achive = new boolean[8];
	
	/**
	 * Only stores the references; no state is chosen until init() runs.
	 */
	public Play_ACTION(MyGameViewer myGameViewer, PlayView playView){
        this.myGameViewer = myGameViewer;
        this.playView = playView;
    }
	
	/**
	 * Starts a game on this screen: clears latched input, achievement flags and the nine
	 * collected-bonus counters, lets playView reset the board, clears continue and free-item
	 * bookkeeping, then opens the mission intro or goes straight to the ready-go countdown. Retry
	 * from pause or result and the decline path of the upgrade popup call it again.
	 */
	@Override
	public void init() {
		
		pointPress = false;
		press_X = 0;
		press_Y = 0;
		
		pointDrag = false;
		drag_X = 0;
		drag_Y = 0;
		
		pointRelease = false;
		// achive has 8 entries and bonus_Get_Cnt is indexed 0..8 elsewhere, matching these loop
		// bounds; a 0 in bonus_Get_Cnt lets that bonus slot be placed on the board again.
		for(int i=0; i<8; i++){achive[i] = false;}
		for(int i=0; i<9; i++){GameInfo.bonus_Get_Cnt[i] = 0;}
		
		// Raises the stored rank to the current one when it is lower, so temp never sits below the
		// rank at game start. runRESULT treats my_Single_Rank < my_Single_Rank_temp as a rank-up:
		// with rank 12 and temp 8, temp becomes 12, and a later rank of 9 then counts as a rise.
		if(GameInfo.my_Single_Rank_temp < GameInfo.my_Single_Rank){
			GameInfo.my_Single_Rank_temp = GameInfo.my_Single_Rank;
		}
		
		// Counts games started; the result screen's retry offers the upgrade popup only once this
		// exceeds 4, and sets it back to 0 when it does.
		GameInfo.char_Up_Cnt++;
		playView.cross_Check = false;		//크로스 클리어 체크
		// cross_Check must be false before play so the first line clear runs the normal wave
		// animation rather than the cross-item instant clear.
		playView.game_Init();
		GameInfo.continue_Check = 0;
		GameInfo.continue_Slt = false;
		// free_Item slots follow 0 = unused this game, 1 = chosen and waiting, 2 = used; zeroing
		// them here lets each free item be claimed once per game.
		playView.free_Item[0] = 0;
		playView.free_Item[1] = 0;
		playView.free_Item[2] = 0;
		
		//미션 체크
		playView.new_Mission = false;
		
		// 해당 층수 카드 획득 체크
		if(GameInfo.char_Clear[GameInfo.char_Select] < 15){			//카드 클리어 하지 못했을경우 카드 미션화면으로 포워딩
			// Fewer than 15 card clears for the selected character shows the mission intro first;
			// mission_Y 500 is the panel's starting offset, which the S_MISSION handler halves
			// every frame toward 0.
			playView.mission_Y = 500;
			playView.ani_Count = 0;
			state = S_MISSION;
		}else{
			// With the card already finished, the mission screen is skipped and the 60-frame
			// READY/GO count starts at once.
			playView.ready_Count = 0;		//레디고 체크
			state = S_READY_GO;
		}
		
	}	
	
// Per-frame update and touch handling for the game states.
    @Override
    public void run() {
        // Advances the sparkle phase of every coin lying on the board, cycling 1..100 (100 becomes
        // 101 and wraps to 1). A value of 0 means no coin and is never changed here, so the > 0
        // test also serves as the presence check.
        for(int i = 0; i< 8; i++)
            for(int j = 0; j< 8; j++){
                if(playView.coin_Set[i][j]> 0 ){
                    playView.coin_Set[i][j]++;
                    if(playView.coin_Set[i][j]> 100)
                        playView.coin_Set[i][j] = 1;
                }
            }

        //아이템 처리
        if(GameInfo.ItemBuyResult){
            // Purchase results arrive through this flag, cleared before the reward so the grant
            // happens once. pressed_Shop sets item_Num to 1..5; product 0 instead posts message
            // (7,2) and sets no_Ad to 1, any other adds item_Cnt[item_Num] coins. Saving follows
            // either branch.
            GameInfo.ItemBuyResult = false;
            if(GameInfo.item_Num==0){
                GameInfo.threadEvent.setMessage(7, 2);
                GameInfo.no_Ad.setValue((long)1);

            }else
                GameInfo.coin.addValue(GameInfo.item_Cnt[GameInfo.item_Num],0);
            GameInfo.saveData.savePlayData();
        }
        //동영상 처리
        if(GameInfo.ad_Coin&&GameInfo.ad_Coin_Get){
            // Reward sequence of the free-coin popup, counted in playView.ani_Count once the popup
            // button was tapped: boom sound at frame 2, collect sound at 40, and on frame 51 the
            // 500 coins are added and the popup closes. ani_Count is shared with other states,
            // which is why the tap resets it to 0.
            playView.ani_Count++;
            if(playView.ani_Count==2)
                GameInfo.soundManager.playEffect(GameInfo.SoundName.COIN_BOOM,false);
            else if(playView.ani_Count==40)
                GameInfo.soundManager.playEffect(GameInfo.SoundName.GET_COIN,false);
            else if(playView.ani_Count >50){
                playView.ani_Count = 0;
                GameInfo.ad_Coin_Get = false;
                GameInfo.coin.addValue(500,0);
                // free_Touch tells which entry opened the popup: true means the shop's free
                // button, which starts a 10-minute shop cooldown (600000 ms); otherwise the
                // 30-second free_Coin_Time cooldown (30000 ms) starts and the extra messages are
                // posted. Either way free_Touch goes back to false.
                if(!GameInfo.free_Touch) {
                    GameInfo.gt_Category = "buy_coin";
                    GameInfo.gt_Action = "free_video";
                    GameInfo.gt_Label = "";
                    GameInfo.threadEvent.setMessage(12, 0);
                    GameInfo.threadEvent.setMessage(8,1);
                    GameInfo.free_Coin_Time = 30 * 1000;
                }else
                    GameInfo.free_Shop_Time = 10 * 60 * 1000;
                GameInfo.free_Touch = false;
                GameInfo.saveData.savePlayData();
                GameInfo.ad_Coin = false;
            }

        }
        //터치 상태 처리
        if(pointPress) {
            // While the free-coin popup is shown, taps go only to its button box (cx-150..cx+150,
            // cy+90..cy+150) and no state handler sees them; a second tap during the reward
            // sequence does nothing because ad_Coin_Get is already true.
            if(GameInfo.ad_Coin){
                if(press_X> GameInfo.cx-150&&press_X<GameInfo.cx+150&&press_Y>GameInfo.cy+90&&press_Y<GameInfo.cy+150){
                    if(!GameInfo.ad_Coin_Get){
                        playView.ani_Count = 0;
                        GameInfo.ad_Coin_Get = true;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                    }
                }
            } else {
                // States without a case here (line clear, bonus time, continue hammer, all clear,
                // game over, ready-go) simply drop the tap.
                switch (state) {
                    case S_SHOP: // 스토어
                        pressed_Shop(press_X, press_Y);
                        break;
                    case S_GAME_PLAY: //게임
                        pressed_GAME_PLAY(press_X, press_Y);
                        break;
                    case S_ROULETTE: //룰렛
                        pressed_ROULETTE(press_X, press_Y);
                        break;
                    case S_CONTINUE: // 이어하기
                        pressed_CONTINUE(press_X, press_Y);
                        break;
                    case S_PAUSE: //멈춤
                        pressed_PAUSE(press_X, press_Y);
                        break;
                    case S_OPTION: //옵션창
                        playView.pressed_OPTION(press_X, press_Y);
                        break;
                    case S_RESULT: //결과창
                        pressed_RESULT(press_X, press_Y);
                        break;
                    case S_RANK_CHANGE:// 등급 변경
                        pressed_RANK_CHANGE(press_X, press_Y);
                        break;
                    case BANNER://배너
                        playView.pressed_Banner(press_X, press_Y);
                        break;
                    case S_REVIEW://리뷰창
                        pressed_REVIEW(press_X, press_Y);
                        break;
                    case S_MISSION://미션안내창
                        // A tap while the mission panel rests, frames 31..89, jumps the counter to
                        // 89; the S_MISSION handler later in this same frame raises it to 90,
                        // which starts the slide-out at once.
                        if (playView.ani_Count > 30 && playView.ani_Count < 90)
                            playView.ani_Count = 89;
                        break;
                    case S_CARD://미션 보상 모션처리
                        pressed_Card(press_X, press_Y);
                        break;
                    case S_UPGRADE:// 업그레이드 판매
                        pressed_Upgrade(press_X, press_Y);
                        break;
                    case S_REWARD:// 보상처리
                        pressed_Reward(press_X, press_Y);
                        break;
                }
            }
            // Cleared after dispatch whether or not a handler used the tap, so a press is never
            // replayed on a later frame.
            pointPress = false;
        }
        if(pointDrag) {
            switch (state) {
                case S_GAME_PLAY:
                    // touch_Check is only true after pressed_GAME_PLAY picked up a tray piece, so
                    // drags elsewhere on the play screen do nothing; the piece follows the finger
                    // and block_Shdow_Check recomputes where it would land.
                    if(playView.touch_Check) {
                        playView.block_XY[0] = drag_X;
                        playView.block_XY[1] = drag_Y;
                        playView.block_Shdow_Check();
                    }
                    break;
                case S_OPTION: //옵션표시
                    if(playView.help_Pop && playView.help_Scroll){ // 도움말 스크롤 체크
                        // Help pages turn on a horizontal swipe of more than 20 px from the press
                        // point: leftward goes to the next of pages 0..3 (3 wraps to 0), rightward
                        // to the previous (0 wraps to 3). help_Scroll then goes false, so no
                        // further page turns while it stays false.
                        if(drag_X<press_X-20){
                            if(playView.help_Cnt==3)
                                playView.help_Cnt = 0;
                            else
                                playView.help_Cnt++;
                            playView.help_Scroll = false;
                        }else if(drag_X>press_X+20){
                            if(playView.help_Cnt==0)
                                playView.help_Cnt = 3;
                            else
                                playView.help_Cnt--;
                            playView.help_Scroll = false;
                        }
                        // leaves the frame here, the drag handled
                        pointDrag = false;
                        return;
                    }
                    // Volume sliders: the music row spans cy-235..cy-195 and the effects row
                    // cy-185..cy-145, each with six 25 px steps starting at cx. A drag at cx+60
                    // hits step 2, since cx+47 < cx+60 < cx+72, and the first step hit wins. Only
                    // the music level is pushed to the sound manager here; the effects level is
                    // just stored.
                    if(GameInfo.cy - 255 + 20 < drag_Y && GameInfo.cy - 215 + 20 > drag_Y) {
                        for(int i = 0; i< 6; i++){
                            if (drag_X > (GameInfo.cx + (25 * i)) - 3 && drag_X < (GameInfo.cx + (25 * i)) + 22) {
                                GameInfo.bgm_Vol = (byte) i;
                                GameInfo.soundManager.setSoundVolume(GameInfo.bgm_Vol);
                                break;
                            }
                        }
                    } else if (GameInfo.cy - 215 + 30 < drag_Y && GameInfo.cy - 175 + 30 > drag_Y) {
                        for(int i = 0; i< 6; i++) {
                            if (drag_X > (GameInfo.cx + (25 * i)) - 3 && drag_X < (GameInfo.cx + (25 * i)) + 22) {
                                GameInfo.sound_Vol = (byte) i;
                                break;
                            }
                        }
                    }
                    break;
                case S_RESULT://스크롤처리
                    // Manual scroll of the ranking list while a finger is down. scrollDirection is
                    // 1 when the finger moved left by more than 3 px, 0 when it moved right, 99
                    // when nearly still, and move is then kept within maxScroll..0. A press at 300
                    // dragged to 280 gives direction 1 and move -= 20.
                    if(playView.Scrolling){
                        if (press_X-drag_X < -3)
                            playView.scrollDirection=0;
                        else if (press_X-drag_X > 3)
                            playView.scrollDirection=1;
                        else
                            playView.scrollDirection=99;

                        // While limit_move_down or limit_move_up is non-zero, an overscroll offset
                        // is being relaxed and the finger does not move the list.
                        if(playView.limit_move_down==0.0f&&playView.limit_move_up==0.0f)
                            playView.move+= -(press_X-drag_X);

                        if(playView.move>=0)
                            playView.move=0;
                        else if(playView.move<=playView.maxScroll)
                            playView.move=playView.maxScroll;
                        //next frame &setting
                        press_X=drag_X;
                    }
                    break;
                case S_UPGRADE://업그레이드
                    // Dragging out of a held upgrade button's rectangle (x cx+60..cx+185; rows
                    // cy+20..75, cy+85..140, cy+150..205) cancels that hold and stops
                    // run_Upgrade's repeat buying. Each test applies only when that button's hold
                    // flag is set, and at most one hold is cleared per drag.
                    if(((drag_X<GameInfo.cx+60||drag_X>GameInfo.cx+185)||(drag_Y<GameInfo.cy+20||drag_Y>GameInfo.cy+75))&&realese_UPGRADE_1)
                        realese_UPGRADE_1 = false;
                    else if(((drag_X<GameInfo.cx+60||drag_X>GameInfo.cx+185)||(drag_Y<GameInfo.cy+85||drag_Y>GameInfo.cy+140))&&realese_UPGRADE_2)
                        realese_UPGRADE_2 = false;
                    else if(((drag_X<GameInfo.cx+60||drag_X>GameInfo.cx+185)||(drag_Y<GameInfo.cy+150||drag_Y>GameInfo.cy+205))&&realese_UPGRADE_3)
                        realese_UPGRADE_3 = false;
                    break;
            }
            pointDrag = false;
        }
        if(pointRelease) {
            switch(state){
                case S_GAME_PLAY:
                    // A drop counts only when the shadow shows a legal spot (shodow_State) and the
                    // pickup animation reached block_Ani 3; anything else sends the piece back to
                    // the tray in the else branch.
                    if(playView.shodow_State&&playView.block_Ani==3){
                        playView.touch_Check = false;
                        playView.shodow_State = false;
                        // Placement scoring is requested before the board changes, with arguments
                        // (0,0); line scoring uses (1, lines) once the clear animation ends.
                        playView.plus_Score(0,0);
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_ON,false);

                        // Copies every shadow cell into the board. bubble_Eft turns true when a
                        // placed cell lies on a row (block_Clean_Line[0]) or column
                        // (block_Clean_Line[1]) already flagged for clearing, and that decides
                        // whether the clear animation runs.
                        boolean bubble_Eft = false;
                        for(int i = 0; i<8;i++) {
                            for(int j = 0; j<8; j++){
                                if(playView.block_Shadow[i][j]>0){
                                    GameInfo.block_Background[i][j] = playView.block_Shadow[i][j];
                                    // Covering a board coin collects it: the first idle coin_Get
                                    // slot (phase 15) starts its flight at the cell's pixel
                                    // position, x = cx-179+column*51 and y = cy-243+row*51, so
                                    // column 2 starts at cx-77. With all nine slots busy the coin
                                    // is removed with no flight and no payout.
                                    if(playView.coin_Set[i][j]>0){
                                        playView.coin_Set[i][j]=0;
                                        // The break keeps a single coin from starting flights in
                                        // several slots.
                                        for(int k = 0; k< 9; k++)
                                            if(playView.coin_Get[k][0] == 15){
                                                playView.coin_Get[k][0] = 0;
                                                playView.coin_Get[k][1] = GameInfo.cx - 179+ j*51;
                                                playView.coin_Get[k][2] = GameInfo.cy - 243+ i*51;
                                                break;
                                            }
                                    }
                                    // 14 seeds the clear wave: only freshly placed cells on a
                                    // clearing line get it, and the loop below spreads lower
                                    // values outward from them.
                                    if(playView.block_Clean_Line[0][i] == 1){
                                        playView.block_bubble[i][j] = 14;
                                        bubble_Eft = true;
                                    }
                                    if(playView.block_Clean_Line[1][j] ==1){
                                        playView.block_bubble[i][j] = 14;
                                        bubble_Eft = true;
                                    }
                                }
                                // The whole shadow grid is wiped, so no ghost of the piece
                                // remains.
                                playView.block_Shadow[i][j] = 0;
                            }
                        }
                        // For each clearing row, cells left of the leftmost 14 get two less than
                        // their right neighbour and cells right of the rightmost 14 two less than
                        // their left neighbour; columns do the same up and down. A row with 14 at
                        // columns 3 and 4 ends as 8,10,12,14,14,12,10,8. runCLEAN_LINE raises
                        // every value by one a frame and empties a cell at 16, so the clear
                        // ripples outward from the drop.
                        int placed_Pos = 0;
                        for(int j = 0; j< 8; j++) {
                            if (playView.block_Clean_Line[0][j] == 1) {
                                for(int k = 0; k<8; k++)
                                    if(playView.block_bubble[j][k]==14){
                                        placed_Pos = k;
                                        break;
                                    }
                                for (int k = placed_Pos-1; k >=0; k--)
                                    playView.block_bubble[j][k] = (byte)(playView.block_bubble[j][k+1]-2);

                                for(int k = 7; k >=0; k--)
                                    if(playView.block_bubble[j][k]==14){
                                        placed_Pos = k;
                                        break;
                                    }
                                for (int k = placed_Pos +1; k < 8; k++)
                                    playView.block_bubble[j][k] = (byte)(playView.block_bubble[j][k-1]-2);
                            }
                            if (playView.block_Clean_Line[1][j] == 1){
                                for(int k = 0; k<8; k++)
                                    if(playView.block_bubble[k][j]==14){
                                        placed_Pos = k;
                                        break;
                                    }
                                for (int k = placed_Pos-1; k >=0; k--)
                                    playView.block_bubble[k][j] = (byte)(playView.block_bubble[k + 1][j]-2);
                                for(int k = 7; k >=0; k--)
                                    if(playView.block_bubble[k][j]==14){
                                        placed_Pos = k;
                                        break;
                                    }
                                for (int k = placed_Pos +1; k < 8; k++)
                                    playView.block_bubble[k][j] = (byte)(playView.block_bubble[k -1][j]-2);
                            }
                        }
                        // The used tray slot becomes 11, the empty-slot marker tested throughout,
                        // and the held piece is deselected.
                        playView.block_Ani_Count = 0;
                        playView.block_Choice[playView.cho_Block] = false;
                        playView.block_Ani = 0;
                        playView.mini_Block[playView.cho_Block] = 11;

                        // With a clear pending, the tray is handled after the animation in
                        // runCLEAN_LINE. Otherwise three empty slots trigger a refill; else each
                        // remaining piece is rechecked by mini_Block_Check, block_Set_Cnt counts
                        // pieces left and block_Drop_Cnt counts those whose block_Drop flag is
                        // true. runGAME_PLAY ends the game when all three flags are false.
                        if(bubble_Eft) {
                            ani_Cnt = 0;
                            playView.bubble_Cnt = 0;
                            state = S_CLEAN_LINE; // 블록 사라지는 이벤트
                        }else{
                            if(playView.mini_Block[0]==11&&playView.mini_Block[1]==11&&playView.mini_Block[2]==11){
                                playView.get_Blank_Cnt();
                                playView.block_Set();
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_CHANGE,false);
                            }else{
                                playView.block_Set_Cnt =0;
                                playView.block_Drop_Cnt =0;
                                for(int i = 0; i< 3; i++) {
                                    if(playView.mini_Block[i]<11){
                                        playView.mini_Block_Check(i);
                                        playView.block_Set_Cnt++;
                                    }else
                                        playView.block_Drop[i]=false;
                                    if(playView.block_Drop[i])
                                        playView.block_Drop_Cnt++;
                                }
                            }

                        }
                    } else {//제자리로 돌아가기
                        // Released without a legal spot: the piece starts its return (block_Ani 2)
                        // and its Y is first reduced by block_Ani_Count*30 px, 150 px after a full
                        // five-frame pickup, before runGAME_PLAY eases it back.
                        playView.touch_Check=false;
                        playView.shodow_State=false;
                        playView.block_Ani = 2;
                        playView.block_XY[1] -= playView.block_Ani_Count*30;
                    }
                    break;
                case S_RESULT: //스크롤 해제하면 가속도 만들기
                    // Turns the finished drag into a fling: scrollTime held the press timestamp
                    // and becomes elapsed milliseconds, scrollLength held the press X and becomes
                    // the distance travelled. A 200 px swipe over 200 ms gives runRESULT a first
                    // step of 200*20/200 = 20 px, shrinking as the length decays by 5 per frame.
                    if(playView.Scrolling) {
                        playView.Scrolling = false;
                        playView.autoScroll = true;
                        playView.scrollTime = System.currentTimeMillis() - playView.scrollTime;
                        playView.scrollLength = Math.abs(release_X - playView.scrollLength);
                    }
                    break;
                case S_UPGRADE://업그레이드
                    // Lifting the finger ends every upgrade hold, so repeat buying stops at the
                    // next animation step.
                    realese_UPGRADE_1 = false;
                    realese_UPGRADE_2 = false;
                    realese_UPGRADE_3 = false;
                    break;
            }
            pointRelease = false;
        }

        // Mission-clear sequence timed by mission_Eft, one step per frame: frame 22 posts the
        // event and plays the success sound, 38 adds one card clear, 50 either opens the card
        // screen (once 15 clears are reached) or sets up the next mission, and past 100 it ends
        // with a save. While mission_Clear is true the touch callbacks drop drags and releases,
        // and a press after frame 50 ends the sequence early.
        if(playView.mission_Clear) {
            playView.mission_Eft++;
            if(playView.mission_Eft == 50){
                if(GameInfo.char_Clear[GameInfo.char_Select]>=15) {
                    state = S_CARD;
                    playView.mission_Clear = false;
                    playView.mission_Eft = 0;
                }else
                    playView.char_Mission = playView.mission_Set();
            }else if(playView.mission_Eft > 100){
                playView.mission_Clear = false;
                if(GameInfo.char_Select>2)
                    GameInfo.threadEvent.setMessage(8,1);
                playView.mission_Eft = 0;
                GameInfo.saveData.savePlayData();
            }else if(playView.mission_Eft == 38){
                GameInfo.char_Clear[GameInfo.char_Select]++;
            }else if(playView.mission_Eft == 22){
                GameInfo.gt_Category = "mission";
                GameInfo.gt_Action = ""+GameInfo.char_Select;
                GameInfo.gt_Label = "";
                GameInfo.threadEvent.setMessage(12,0);
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MISSION_SUC,false);
            }

        }

        // Coin and bonus flights tick every frame in every state, before the state handler, so
        // they keep moving under popups and can finish while another screen is open.
        run_Coin_Eft();
        run_Bonus_Eft();
        // Only the current state's handler runs; when it changes state, the new state's handler
        // starts on the next frame.
        switch(state) {
            case S_SHOP:
                run_SHOP();
                break;
            case S_GAME_PLAY:
                runGAME_PLAY();
                break;
            case S_CLEAN_LINE:
                runCLEAN_LINE();
                break;
            case S_ROULETTE:
                runROULETTE();
                break;
            case S_BONUSTIME://보너스 타임
                runBONUSTIME();
                break;
            case S_CONTINUE://이어하기 결과
                runCONTINUE();
                break;
            case S_CONTINUE_EFT:
                runCONTINUE_EFT();
                break;
            case S_PAUSE://멈춤
                run_PAUSE();
                break;
            case S_OPTION:
                run_OPTION();
                break;
            case S_RESULT:
                runRESULT();
                break;
            case S_RANK_CHANGE:// 등급 마무리
                // ani_Count loops: past 1200 frames it restarts at 30, beyond the sound cue at 5,
                // so the intro part is not replayed.
                playView.ani_Count++;
                if(playView.ani_Count>1200)
                    playView.ani_Count = 30;
                else if(playView.ani_Count == 5)
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.RANK_UP,false);
                // Back copies the current rank into my_Single_Rank_temp, which makes runRESULT's
                // rank-up test false so the result screen does not reopen this one.
                if(playView.bt_BACK){
                    playView.bt_Cnt++;
                    if(playView.bt_Cnt>5){
                        playView.bt_Cnt =0;
                        playView.bt_BACK = false;
                        playView.ani_Count = 0;
                        GameInfo.my_Single_Rank_temp = GameInfo.my_Single_Rank;
                        state = S_RESULT;
                    }
                }else if(playView.bt_SHARE){
                    playView.bt_Cnt++;
                    if(playView.bt_Cnt>5){
                        playView.bt_Cnt =0;
                        playView.bt_SHARE =false;
                        GameInfo.threadEvent.setMessage(11, 1);
                    }
                }
                break;
            case S_ALL_CLEAR:
                // After 100 frames of the all-clear show the tray is refilled or rechecked exactly
                // as after a normal clear, 3000 points are added, and a mission counter already at
                // 0 starts the mission-clear sequence.
                playView.ani_Count++;
                if(playView.ani_Count>=100){
                    playView.ani_Count =0;
                    if(playView.mini_Block[0]==11&&playView.mini_Block[1]==11&&playView.mini_Block[2]==11){
                        playView.get_Blank_Cnt();
                        playView.block_Set();
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_CHANGE,false);
                    }else{
                        playView.block_Set_Cnt =0;
                        playView.block_Drop_Cnt =0;
                        for(int i = 0; i< 3; i++) {
                            if(playView.mini_Block[i]<11){
                                playView.mini_Block_Check(i);
                                playView.block_Set_Cnt++;
                            }else
                                playView.block_Drop[i]=false;
                            if(playView.block_Drop[i])
                                playView.block_Drop_Cnt++;
                        }
                    }
                    // The bonus lands before the achievement check at the end of run(), so that
                    // check sees it in the same frame.
                    playView.score+=3000;
                    if(playView.char_Mission ==0)
                        playView.mission_Clear = true;
                    state = S_GAME_PLAY;
                }
                break;
            case BANNER:
                run_BANNER();
                break;
            case S_MISSION:
                // The intro only advances while GameInfo.ad_close is true. mission_Y halves each
                // frame from 500 (250, 125, ...) to slide the panel in; frame 90 resets it to 1
                // with a sound, then it triples each frame (3, 9, ... 19683 at frame 99) to slide
                // out, and frame 100 moves on.
                if(GameInfo.ad_close){
                    playView.ani_Count ++;
                    if(playView.ani_Count>=100) {
                        playView.ani_Count = 0;
                        // The first mission of a game goes to the ready-go countdown; new_Mission
                        // then stays true, so missions shown later in the same game (after the
                        // card or stage reward) return straight to play.
                        playView.ready_Count = 0;
                        if(!playView.new_Mission)
                            state = S_READY_GO;
                        else
                            state = S_GAME_PLAY;
                        playView.new_Mission = true;
                    }else if(playView.ani_Count>90)
                        playView.mission_Y+= playView.mission_Y*2;
                    else if(playView.mission_Y>0)
                        playView.mission_Y-= playView.mission_Y/2;

                    if(playView.ani_Count==90){
                        playView.mission_Y = 1;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.MISSION_MOVE,false);
                    }else if(playView.ani_Count==2)
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.MISSION_MOVE_1,false);
                    // The play button here only records tutorial step 21 and saves; leaving this
                    // screen is driven by the frame counter above.
                    if(playView.bt_PLAY){
                        playView.bt_Cnt++;
                        if(playView.bt_Cnt>5){
                            playView.bt_Cnt =0;
                            playView.bt_PLAY = false;
                            GameInfo.tutorial = 21;
                            GameInfo.saveData.savePlayData();
                        }
                    }
                }
                break;
            case S_CARD:
                run_Card();
                break;
            case S_GAME_OVER:
                // Game-over sweep: each frame it scans rows from the bottom (row 7) up and
                // recolours the first filled cell not already 8 to 8, so one cell turns per frame
                // and a full board of 64 cells takes 64 frames. When a scan finds nothing,
                // gameOver_Eft goes false and the next frame applies the bonus and shows the
                // result.
                if(playView.gameOver_Eft) {
                    boolean eft_Going = false;
                    for (int j = 7; j >= 0; j--) {
                        for (int k = 0; k < 8; k++)
                            if (GameInfo.block_Background[j][k] > 0 && GameInfo.block_Background[j][k] != 8) {
                                GameInfo.block_Background[j][k] = 8;
                                eft_Going = true;
                                break;
                            }
                        if (eft_Going)
                            break;
                    }
                    playView.gameOver_Eft = eft_Going;
                }else{
                    // The score upgrade adds a whole-number percentage: 12345 points at 10 percent
                    // gives 1234 more. runGAME_PLAY used the same formula earlier only for the
                    // best-score comparison; here the score itself grows.
                    if(GameInfo.upgrade_Stat[(int)GameInfo.score_Level.getDisplayValue()][1]>0){
                        int bonus_Score = playView.score*GameInfo.upgrade_Stat[(int)GameInfo.score_Level.getDisplayValue()][1];
                        bonus_Score/=100;
                        playView.score+=bonus_Score;
                    }
                    playView.result_Count  = 0;
                    state = S_RESULT;
                }
                break;
            case S_READY_GO:
                // 60-frame countdown: READY at 15, GO at 40, then the game music starts and play
                // begins.
                playView.ready_Count++;
                if(playView.ready_Count==15)
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.READY,false);
                else if(playView.ready_Count==40)
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.GO,false);
                if(playView.ready_Count>=60){
                    playView.ready_Count = 0;
                    GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
                    GameInfo.soundManager.playBGM(true);
                    state = S_GAME_PLAY;
                }
                break;
            case S_UPGRADE:
                run_Upgrade();
                break;
            case S_REWARD:// 보상처리
                run_Stage_Reward();
                break;
        }

        // The else-if chain posts at most one achievement per frame, highest unreached threshold
        // first: a score that jumps from 0 to 6000 posts the 5000 one on the first frame, then
        // 2500, 1000 and 500 on the next three frames.
        if(playView.score>=100000&&!achive[7]){
            achive[7] = true;
            GameInfo.threadEvent.setMessage(3, 8);
        }else if(playView.score>=50000&&!achive[6]){
            achive[6] = true;
            GameInfo.threadEvent.setMessage(3, 7);
        }else if(playView.score>=25000&&!achive[5]){
            achive[5] = true;
            GameInfo.threadEvent.setMessage(3, 6);
        }else if(playView.score>=10000&&!achive[4]){
            achive[4] = true;
            GameInfo.threadEvent.setMessage(3, 5);
        }else if(playView.score>=5000&&!achive[3]){
            achive[3] = true;
            GameInfo.threadEvent.setMessage(3, 4);
        }else if(playView.score>=2500&&!achive[2]){
            achive[2] = true;
            GameInfo.threadEvent.setMessage(3, 3);
        }else if(playView.score>=1000&&!achive[1]){
            achive[1] = true;
            GameInfo.threadEvent.setMessage(3, 2);
        } else if(playView.score>=500&&!achive[0]){
            achive[0] = true;
            GameInfo.threadEvent.setMessage(3, 1);
        }
    }
	
/*
 * Handles the play screen's drawing, touch input, back-key handling and the
 * bonus-time run step.
 */
	@Override
	public void draw(Canvas canvas, Paint paint) {


		// Board layers are painted every frame in this order, each over the previous: background,
		// board cells, character, held piece, coins, score, item bar and the free-item marker.
		playView.draw_Game_Back(canvas, paint);

		playView.draw_Block_Back(canvas, paint);

		playView.draw_Char(canvas, paint);

		playView.draw_Big_Block(canvas, paint);
		
		playView.draw_Top_Coin(canvas, paint);

		playView.draw_Single_Score(canvas, paint);

		playView.draw_Item(canvas, paint);
		
		playView.draw_Top_Free2(canvas, paint);
		
		// The overlay for the current state goes on top. The shop and upgrade panels repaint the
		// coin counter over themselves so it stays visible, and the review popup is drawn over the
		// result screen.
		switch (state) {
		case S_SHOP:
			playView.draw_Shop(canvas, paint);

			playView.draw_Top_Coin(canvas, paint);
			break;
			
		case S_REWARD:
			playView.draw_Reward(canvas, paint);
			
			break;
			
		case S_UPGRADE:
			playView.draw_Upgrade(canvas, paint);

			playView.draw_Top_Coin(canvas, paint);
			break;

		case S_READY_GO:
			playView.draw_Ready_Go(canvas, paint);


			break;
		case S_CARD:
			playView.draw_Card(canvas, paint);


			break;
		case S_MISSION:
			playView.draw_Mission(canvas, paint);


			break;
		case S_REVIEW:
			playView.draw_Result(canvas, paint);

			playView.draw_GAME_REVIEW(canvas, paint);


			break;

		case BANNER:
			playView.draw_Banner(canvas, paint);


			break;
		case S_ALL_CLEAR:
			playView.draw_All_Clear(canvas, paint);


			break;
		case S_RANK_CHANGE:
			playView.draw_RANK_CHANGE(canvas, paint);


			break;
		case S_RESULT:
			playView.draw_Result(canvas, paint);


			break;
		case S_OPTION:
			playView.draw_Option(canvas, paint);

			break;
		case S_PAUSE:
			playView.draw_Pause(canvas, paint);
			
			break;
		case S_CONTINUE_EFT:
			playView.draw_Continue_Eft(canvas, paint, ani_Cnt);
			
			
			break;
		case S_CONTINUE:
			playView.draw_Continue(canvas, paint, ani_Cnt);
			
			
			break;
		case S_BONUSTIME:
			playView.draw_BonusTime(canvas, paint);
			
			
			break;
		case S_ROULETTE:
			playView.draw_Roulette(canvas, paint);
			
			
			break;
		case S_CLEAN_LINE:
			playView.draw_Clean_Effect(canvas, paint,ani_Cnt);
			
			
			break;
		}
		// Item markers are drawn for every state except the shop, after the overlay, so they show
		// over popups.
		if(state != S_SHOP){
			playView.draw_Item_State(canvas, paint);
		}
		
		// Layers that must stay on top come last: coin and bonus flights, the free-coin popup, the
		// mission-clear banner, and the timer in every state but BANNER.
		playView.draw_Coin_Get_Eft(canvas, paint);
		
		playView.draw_Bonus_Eft(canvas, paint);
		
		playView.draw_Ad_Coin(canvas, paint);
		
		playView.draw_Mission_Clear(canvas, paint);

		if(state != BANNER) {
			playView.draw_Time(canvas, paint);
		}


	}


	/**
	 * While the mission-clear sequence runs, a press never reaches run(): after frame 50 it ends
	 * the sequence the same way run() does past frame 100, posting (8,1) for characters above 2
	 * and saving; earlier it is ignored.
	 */
	@Override
	public void pointPressed(float x, float y) {
		
		if(playView.mission_Clear){
			if(playView.mission_Eft > 50){
				playView.mission_Clear = false;
				
				if(GameInfo.char_Select >2){
					GameInfo.threadEvent.setMessage(8, 1);
				}
				
				playView.mission_Eft = 0;
				
				GameInfo.saveData.savePlayData();
			}
			
			return;
		}
		
		
		// Otherwise the press is only latched; run() dispatches it on its next frame.
		pointPress = true;
		press_X = x;
		press_Y = y;
		
	}

	/**
	 * Releases are dropped while mission_Clear is set; only X is stored since no release handler
	 * reads Y.
	 */
	@Override
	public void pointReleased(float x, float y) {
		
		if(playView.mission_Clear){
			return;
		}
		
		
		release_X = x;
		pointRelease = true;
		
	}

	/**
	 * Drags are dropped while mission_Clear is set; otherwise the newest position replaces any
	 * unread one.
	 */
	@Override
	public void pointDragged(float x, float y) {
		
		if(playView.mission_Clear){
			return;
		}
		
		
		pointDrag = true;
		drag_X = x;
		drag_Y = y;
	}

	/**
	 * The button sound plays first in every state, including those where the key then does nothing
	 * (rank change, all clear, review, mission intro, ready-go). An open free-coin popup takes the
	 * key as a tap on its button and stops there.
	 */
	@Override
	public void backKeyPressed() {
		
		GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);

		if(GameInfo.ad_Coin){
			if(!GameInfo.ad_Coin_Get){
				playView.ani_Count = 0;

				GameInfo.ad_Coin_Get = true;
			}
			
			return;
		}
		
		switch (state) {
		// Closing the shop restores the screen recorded in return_State and restarts the game
		// music only when that screen is play.
		case S_SHOP:
			
			if (return_State == S_GAME_PLAY) {
				GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
				GameInfo.soundManager.playBGM(true);
			}

			state = return_State;
			break;
		case S_GAME_PLAY:
			// In play with an item selected and no purchase flight running, back cancels it,
			// unless a refresh is mid-animation. Selections above 3 are the buy panels and only
			// post an event; for items 1..3 the first free slot, 0 or 1, marked as chosen goes
			// back to unused.
			if(playView.item_State > 0 && playView.item_Get == 0) {

				if(!playView.refresh_Check) {
					// item_State is cleared before the checks, so the cancel happens on every path
					// of this branch.
					int selected_Item = playView.item_State;
					playView.item_State = 0;

					if(selected_Item > 3){
						GameInfo.gt_Category = "buy_item";
						GameInfo.gt_Action = "buy_cancle";
						GameInfo.gt_Label = "";
						GameInfo.threadEvent.setMessage(12, 0);
					}else{
						if(playView.free_Item[0] == 1){
							playView.free_Item[0] = 0;
						}else if(playView.free_Item[1] == 1){
							playView.free_Item[1] = 0;
						}
					}
				}
			
				 	
			}else {

				// With nothing selected, back pauses the game: message (7,2), then (7,1) with
				// admop_posi 0, and the music stops.
				GameInfo.threadEvent.setMessage(7, 2);

				GameInfo.admop_posi = 0;

				GameInfo.threadEvent.setMessage(7, 1);

				GameInfo.soundManager.stopBGM();
				
				state = S_PAUSE;
			}
			break;
		case S_ROULETTE:
			
			// Only on the prize card (roulette_State 3) does back act, doing what the collect
			// button does.
			if (playView.roulette_State == 3) {
				playView.bt_Cnt = 0;
				playView.bt_ROULETTE = true;
				
				GameInfo.ad_close = false;

			}
			
			
			break;
		case S_PAUSE:
			// Back on the pause menu resumes straight away, without the five-frame button delay.
			playView.bt_Cnt = 0;			
			playView.bt_RESUME = false;
			GameInfo.threadEvent.setMessage(7, 2);

			GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
			GameInfo.soundManager.playBGM(true);
			state = S_GAME_PLAY;
			break;
		case S_OPTION:
			// Back first closes help, returning to play when this was the first help opened from
			// play; otherwise it saves settings and returns to the pause menu.
			if(playView.help_Pop){
				playView.help_Pop = false;
				
				if(playView.first_help_Pop){
					playView.first_help_Pop = false;
					state = S_GAME_PLAY;
				}
				
			}else{
				GameInfo.saveData.savePlayData();
			
				GameInfo.threadEvent.setMessage(7, 2);
			
				GameInfo.admop_posi = 0;
			
				GameInfo.threadEvent.setMessage(7, 1);
			
				GameInfo.soundManager.stopBGM();
				state = S_PAUSE;
			}
			break;
		case S_RESULT:
			// Leaving the result screen: a pending upgrade popup is declined by starting a new
			// game; otherwise the title screen replaces this view.
			GameInfo.ad_close = false;
			
			GameInfo.threadEvent.setMessage(8, 1);
			
			if(GameInfo.char_Up_Pop){
				GameInfo.char_Up_Pop = false;
				init();
			}else{
			
				myGameViewer.setViewerState(new IntroView());
			}
			break;
		case S_RANK_CHANGE:
			
			break;
		case S_ALL_CLEAR:

			break;
		case BANNER:
			// Back on the banner returns to options with frist_Check 1, as the banner's play
			// button does in run_BANNER.
			GameInfo.admop_posi = 1;
			GameInfo.threadEvent.setMessage(7, 1);
			state = S_OPTION;

			GameInfo.frist_Check = 1;
			break;
		case S_REVIEW:		
			break;
		case S_MISSION:

			
			break;
		case S_CARD:
			// Once the card intro passes frame 17, back does what the card button does in
			// run_Card, without its open sound: an open card leads to the stage reward (when
			// stage_Reward[char_Select][0] > 0) or the mission intro; a closed card opens the next
			// one, or at character 49 play resumes.
			if(playView.ani_Count > 17){
				playView.ani_Count = 0;
				
				if(playView.card_Open){		
					
					playView.card_Open = false;
					
					if(GameInfo.stage_Reward[GameInfo.char_Select][0] > 0){
						
						state = S_REWARD;
						
					}else{
						
						playView.mission_Y = 500;
						
						GameInfo.ad_close = true;
						
						state = S_MISSION;
						
					}
					
					
				}else{

					if(GameInfo.char_Select < 49){
						
					
						playView.card_Open = true;
						playView.card_Gage_Cnt = 15;
					}else {
						
						state = S_GAME_PLAY;

						GameInfo.char_Select = 49;
						
					}
					
				}
			}
			
			
			break;
			
		case S_READY_GO:
			
			break;
		// Back leaves the upgrade shop for the result screen at once, even during a purchase
		// animation.
		case S_UPGRADE:
			
			state = S_RESULT;
			break;
		case S_REWARD:
			// Acts as the collect button, but only before the payout has started.
			if(!playView.stage_Reward){
				playView.bt_Cnt = 0;
				
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
				
				playView.bt_ROULETTE = true;
				
				
			}
			
			break;
		default:
		
				
			break;
		}
		
		
	}
	
	
	/**
	 * Lead-in before the roulette. While bonus_Eft_Cnt is 0..16 it rises every third frame and
	 * lights the nine bonus slots one after another; after reaching 17 it counts four more frames,
	 * then clears the slot frames and the shadow grid, prepares the wheel with set_Roulette and
	 * switches to S_ROULETTE.
	 */
	public void runBONUSTIME() {
			
		if (playView.bonus_Eft_Cnt > 16){
			
			playView.bonus_Eft_Cnt++;
			
			if(playView.bonus_Eft_Cnt > 20){
				playView.bonus_Eft_Cnt = 0;
				
				for(int i = 0; i < 9; i++){
					playView.bonus_Get[i][3] = 0;
				}
				
				playView.set_Roulette();
				
				for(int i = 0; i < 8; i++){
					for(int j = 0; j < 8; j++){
						playView.block_Shadow[i][j] = 0;
					}
				}
				
				state =S_ROULETTE;
			}
			
		}else{
			if (GameInfo.main_Frame % 3 == 0) {
				
				for (int i = 0; i < 9; i++) {
					// Slot i animates only once the counter reaches i, cycling its frame 0..3, so
					// the slots light up in order.
					if(i <= playView.bonus_Eft_Cnt){
						playView.bonus_Get[i][3]++;

						if (playView.bonus_Get[i][3] > 3) {
							playView.bonus_Get[i][3] = 0;
						}
					}
					
				}
				
				playView.bonus_Eft_Cnt++;
			}
		}
		
		
	}
	
	//룰렛 상태별 프레임 처리 (대기, 회전, 정지, 결과, 아이템 획득)
	public void runROULETTE()
	{
            // Wheel states: 0 idle, 1 spinning, 2 stopping, 3 showing the prize, 4 prize flying to
            // the tray. roulette_Speed is reused as the frame counter of each stage and is zeroed
            // at every hand-over.
            switch (playView.roulette_State) {
                case 0: {
                    // The spin button, after its five-frame delay, starts state 1 with
                    // roulette_Delay 0, which selects the full-speed branch.
                    if (playView.bt_ROULETTE)
                    {
                        playView.bt_Cnt++;
                        if (playView.bt_Cnt >5)
                        {
                            playView.bt_Cnt = 0;
                            playView.bt_ROULETTE = false;
                            playView.roulette_State = 1;
                            playView.roulette_Delay = 0;
                            playView.roulette_Speed = 0;
                        }
                    }

                    // The idle wheel ticks one of its eight positions every 50 frames, wrapping 7
                    // to 0.
                    if (GameInfo.main_Frame%50 ==0)
                    {
                        playView.roulette_Angle++;
                        if (playView.roulette_Angle >7)
                            playView.roulette_Angle = 0;
                    }

                    break;
                }

                case 1: {
                    // Full speed advances one position per frame; after 100 frames it stops on the
                    // first frame the position equals roulette_Item_Vlu, at most eight frames
                    // later since the position cycles through 0..7.
                    if (playView.roulette_Delay ==0)
                    {
                        playView.roulette_Angle++;
                        if (playView.roulette_Angle >7)
                            playView.roulette_Angle = 0;


                        if (GameInfo.main_Frame%2 == 0) {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.ROULETTE_SPIN, false);
                        }

                        playView.roulette_Speed++;
                        if (playView.roulette_Speed >100){
                            if (playView.roulette_Item_Vlu == playView.roulette_Angle)
                            {
                                playView.roulette_Speed = 0;
                                playView.roulette_State = 2;
                            }
                        }
                    }
                    else
                    {
                        playView.roulette_Speed++;
                        if (playView.roulette_Speed % playView.roulette_Delay ==0)
                        {
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.ROULETTE_SPIN, false);

                            playView.roulette_Angle++;
                            if (playView.roulette_Angle >7)
                                playView.roulette_Angle = 0;

                            playView.roulette_Delay++;
                            playView.roulette_Speed = 0;

                            if (playView.roulette_Item_Vlu == playView.roulette_Angle)
                            {
                                playView.roulette_State = 2;
                            }
                        }
                    }
                    break;
                }

                case 2: {
                    // Stop sound at frame 5; after 50 frames the prize card is shown (state 3)
                    // with message (8,1) and the result sound.
                    playView.roulette_Speed++;
                    if (playView.roulette_Speed == 5) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.ROULETTE_STOP, false);
                    }

                    if (playView.roulette_Speed >50)
                    {
                        playView.roulette_Speed = 0;
                        playView.roulette_State = 3;
                        GameInfo.threadEvent.setMessage(8, 1);
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.ROULETTE_RESULT, false);
                    }
                    break;
                }
                case 3: {
                    // On the prize card roulette_Speed runs as a 0..360 loop counter. The collect
                    // button, after five frames, starts state 4 with all three flying icons at
                    // (cx, cy-55), not yet arrived ([2] = 0) and at scale 1.
                    playView.roulette_Speed++;
                    if (playView.roulette_Speed >360)
                    {
                        playView.roulette_Speed -=360;
                    }
                    if (playView.bt_ROULETTE)
                    {
                        playView.bt_Cnt++;
                        if (playView.bt_Cnt >5)
                        {
                            playView.roulette_State = 4;
                            playView.roulette_Speed = 0;

                            playView.roulette_Get[0][0] = GameInfo.cx;
                            playView.roulette_Get[0][1] = GameInfo.cy-55;
                            playView.roulette_Get[0][2] = 0;
                            playView.roulette_Get[0][3] = 1.0F;

                            playView.roulette_Get[1][0] = GameInfo.cx;
                            playView.roulette_Get[1][1] = GameInfo.cy-55;
                            playView.roulette_Get[1][2] = 0;
                            playView.roulette_Get[1][3] = 1.0F;

                            playView.roulette_Get[2][0] = GameInfo.cx;
                            playView.roulette_Get[2][1] = GameInfo.cy-55;
                            playView.roulette_Get[2][2] = 0;
                            playView.roulette_Get[2][3] = 1.0F;


                            //룰렛 아이템 획득 효과음
                            switch(playView.roulette_Item_Vlu)
                            {
                            case 0: //체인지
                            case 2: //크로스
                            case 4: //해머
                            case 5: //잭팟
                            case 6: //폭탄
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.ITEM_MOVE, false);
                                break;

                            case 1: //1000 동전
                            case 3: //2500 동전
                            case 7: //동전
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.COIN_BOOM, false);
                                break;
                            }
                        }
                    }
                    break;
                }

                case 4: {
                    // Flying icons ease toward their tray slots on row cy+300: change to cx+185,
                    // cross to cx+115, bomb to cx+45, and jackpot sends one icon to each. Each
                    // axis moves a quarter of the remaining gap while it exceeds 3 px, then 1 px,
                    // then snaps; from cx to cx+185 the first step is 46.25 px. [2] becomes 1 on
                    // arrival.
                    switch(playView.roulette_Item_Vlu)
                    {
                    case 0: //체인지
                        if(playView.roulette_Get[0][2] == 0)
                        {
                            if((GameInfo.cx+185)-playView.roulette_Get[0][0] > 3)
                            {
                                playView.roulette_Get[0][0] +=  ((GameInfo.cx+185)-playView.roulette_Get[0][0])/4;
                            }
                            else if ((GameInfo.cx+185)-playView.roulette_Get[0][0] > 0)
                            {
                                playView.roulette_Get[0][0] +=  1;
                            }
                            else
                            {
                                playView.roulette_Get[0][0] = GameInfo.cx+185;
                            }

                            if((GameInfo.cy+300)-playView.roulette_Get[0][1] > 3)
                            {
                                playView.roulette_Get[0][1] +=  ((GameInfo.cy+300)-playView.roulette_Get[0][1])/4;
                            }
                            else if ((GameInfo.cy+300)-playView.roulette_Get[0][1] > 0)
                            {
                                playView.roulette_Get[0][1] += 1;
                            }
                            else
                            {
                                playView.roulette_Get[0][1] = GameInfo.cy+300;
                            }

                            if(playView.roulette_Get[0][1] == GameInfo.cy+300 && playView.roulette_Get[0][0] == GameInfo.cx+185)
                            {
                                playView.roulette_Get[0][2] = 1;
                            }
                        }
                        // The scale keeps shrinking by 0.05 a frame even after arrival, from 1.0
                        // to about 0.5.
                        if(playView.roulette_Get[0][3] > 0.5f)
                            playView.roulette_Get[0][3] -=0.05f;
                        break;

                    case 2: //크로스
                        if(playView.roulette_Get[0][2] == 0)
                        {
                            if((GameInfo.cx+115)-playView.roulette_Get[0][0] > 3)
                            {
                                playView.roulette_Get[0][0] +=  ((GameInfo.cx+115)-playView.roulette_Get[0][0])/4;
                            }
                            else if ((GameInfo.cx+115)-playView.roulette_Get[0][0] > 0)
                            {
                                playView.roulette_Get[0][0] +=  1;
                            }
                            else
                            {
                                playView.roulette_Get[0][0] = GameInfo.cx+115;
                            }

                            if((GameInfo.cy+300)-playView.roulette_Get[0][1] > 3)
                            {
                                playView.roulette_Get[0][1] +=  ((GameInfo.cy+300)-playView.roulette_Get[0][1])/4;
                            }
                            else if ((GameInfo.cy+300)-playView.roulette_Get[0][1] > 0)
                            {
                                playView.roulette_Get[0][1] += 1;
                            }
                            else
                            {
                                playView.roulette_Get[0][1] = GameInfo.cy+300;
                            }

                            if(playView.roulette_Get[0][1] == GameInfo.cy+300 && playView.roulette_Get[0][0] == GameInfo.cx+115)
                            {
                                playView.roulette_Get[0][2] = 1;
                            }
                        }
                        if(playView.roulette_Get[0][3] > 0.5f)
                            playView.roulette_Get[0][3] -=0.05f;
                        break;

                    case 4: //해머
                        // The hammer prize does not fly; its icon only grows by 0.05 a frame.
                        playView.roulette_Get[0][3] += 0.05f;
                        break;

                    case 5: //잭팟
                        if(playView.roulette_Get[0][2] == 0)
                        {
                            if((GameInfo.cx+45)-playView.roulette_Get[0][0] > 3)
                            {
                                playView.roulette_Get[0][0] +=  ((GameInfo.cx+45)-playView.roulette_Get[0][0])/4;
                            }
                            else if ((GameInfo.cx+45)-playView.roulette_Get[0][0] > 0)
                            {
                                playView.roulette_Get[0][0] +=  1;
                            }
                            else
                            {
                                playView.roulette_Get[0][0] = GameInfo.cx+45;
                            }

                            if((GameInfo.cy+300)-playView.roulette_Get[0][1] > 3)
                            {
                                playView.roulette_Get[0][1] +=  ((GameInfo.cy+300)-playView.roulette_Get[0][1])/4;
                            }
                            else if ((GameInfo.cy+300)-playView.roulette_Get[0][1] > 0)
                            {
                                playView.roulette_Get[0][1] += 1;
                            }
                            else
                            {
                                playView.roulette_Get[0][1] = GameInfo.cy+300;
                            }

                            if(playView.roulette_Get[0][1] == GameInfo.cy+300 && playView.roulette_Get[0][0] == GameInfo.cx+45)
                            {
                                playView.roulette_Get[0][2] = 1;
                            }
                        }
                        if(playView.roulette_Get[0][3] > 0.5f)
                            playView.roulette_Get[0][3] -=0.05f;


                        if(playView.roulette_Get[1][2] == 0)
                        {
                            if((GameInfo.cx+115)-playView.roulette_Get[1][0] > 3)
                            {
                                playView.roulette_Get[1][0] +=  ((GameInfo.cx+115)-playView.roulette_Get[1][0])/4;
                            }
                            else if ((GameInfo.cx+115)-playView.roulette_Get[1][0] > 0)
                            {
                                playView.roulette_Get[1][0] +=  1;
                            }
                            else
                            {
                                playView.roulette_Get[1][0] = GameInfo.cx+115;
                            }

                            if((GameInfo.cy+300)-playView.roulette_Get[1][1] > 3)
                            {
                                playView.roulette_Get[1][1] +=  ((GameInfo.cy+300)-playView.roulette_Get[1][1])/4;
                            }
                            else if ((GameInfo.cy+300)-playView.roulette_Get[1][1] > 0)
                            {
                                playView.roulette_Get[1][1] += 1;
                            }
                            else
                            {
                                playView.roulette_Get[1][1] = GameInfo.cy+300;
                            }

                            if(playView.roulette_Get[1][1] == GameInfo.cy+300 && playView.roulette_Get[1][0] == GameInfo.cx+115)
                            {
                                playView.roulette_Get[1][2] = 1;
                            }
                        }
                        if(playView.roulette_Get[1][3] > 0.5f)
                            playView.roulette_Get[1][3] -=0.05f;


                        if(playView.roulette_Get[2][2] == 0)
                        {
                            if((GameInfo.cx+185)-playView.roulette_Get[2][0] > 3)
                            {
                                playView.roulette_Get[2][0] +=  ((GameInfo.cx+185)-playView.roulette_Get[2][0])/4;
                            }
                            else if ((GameInfo.cx+185)-playView.roulette_Get[2][0] > 0)
                            {
                                playView.roulette_Get[2][0] +=  1;
                            }
                            else
                            {
                                playView.roulette_Get[2][0] = GameInfo.cx+185;
                            }

                            if((GameInfo.cy+300)-playView.roulette_Get[2][1] > 3)
                            {
                                playView.roulette_Get[2][1] +=  ((GameInfo.cy+300)-playView.roulette_Get[2][1])/4;
                            }
                            else if ((GameInfo.cy+300)-playView.roulette_Get[2][1] > 0)
                            {
                                playView.roulette_Get[2][1] += 1;
                            }
                            else
                            {
                                playView.roulette_Get[2][1] = GameInfo.cy+300;
                            }

                            if(playView.roulette_Get[2][1] == GameInfo.cy+300 && playView.roulette_Get[2][0] == GameInfo.cx+185)
                            {
                                playView.roulette_Get[2][2] = 1;
                            }
                        }
                        if(playView.roulette_Get[2][3] > 0.5f)
                            playView.roulette_Get[2][3] -=0.05f;

                        break;

                    case 6: //폭탄
                        if(playView.roulette_Get[0][2] == 0)
                        {
                            if((GameInfo.cx+45)-playView.roulette_Get[0][0] > 3)
                            {
                                playView.roulette_Get[0][0] +=  ((GameInfo.cx+45)-playView.roulette_Get[0][0])/4;
                            }
                            else if ((GameInfo.cx+45)-playView.roulette_Get[0][0] > 0)
                            {
                                playView.roulette_Get[0][0] +=  1;
                            }
                            else
                            {
                                playView.roulette_Get[0][0] = GameInfo.cx+45;
                            }

                            if((GameInfo.cy+300)-playView.roulette_Get[0][1] > 3)
                            {
                                playView.roulette_Get[0][1] +=  ((GameInfo.cy+300)-playView.roulette_Get[0][1])/4;
                            }
                            else if ((GameInfo.cy+300)-playView.roulette_Get[0][1] > 0)
                            {
                                playView.roulette_Get[0][1] += 1;
                            }
                            else
                            {
                                playView.roulette_Get[0][1] = GameInfo.cy+300;
                            }

                            if(playView.roulette_Get[0][1] == GameInfo.cy+300 && playView.roulette_Get[0][0] == GameInfo.cx+45)
                            {
                                playView.roulette_Get[0][2] = 1;
                            }
                        }
                        if(playView.roulette_Get[0][3] > 0.5f)
                            playView.roulette_Get[0][3] -=0.05f;
                        break;
                    }

                    // Payout timeline in roulette_Speed: coin sound at 20, prize added and saved
                    // at 24, and at 25 the event is posted, the wheel reset, music restarted and
                    // play resumed. Prizes: 1 and 7 give 1000 coins, 3 gives 2500, 0 a refresh, 2
                    // a cross, 4 a continue item, 6 a bomb, 5 one refresh, cross and bomb each.
                    playView.roulette_Speed++;
                    if (playView.roulette_Speed > 24)
                    {
                        playView.roulette_Speed = 0;

                        GameInfo.gt_Category = "rullet";
                        GameInfo.gt_Label = "";

                        switch(playView.roulette_Item_Vlu)
                        {
                        case 0: //체인지
                            GameInfo.gt_Action = "get_change";
                            GameInfo.threadEvent.setMessage(12, 0);
                            break;

                        case 1: //1000 동전
                        case 7: //동전
                            GameInfo.gt_Action = "get_coin";
                            GameInfo.threadEvent.setMessage(12, 0);
                            break;

                        case 2: //크로스
                            GameInfo.gt_Action = "get_cross";
                            GameInfo.threadEvent.setMessage(12, 0);
                            break;

                        case 3: //2500 동전
                            GameInfo.gt_Action = "get_coin";
                            GameInfo.threadEvent.setMessage(12, 0);
                            break;

                        case 4: //해머
                            GameInfo.gt_Action = "get_hammer";
                            GameInfo.threadEvent.setMessage(12, 0);
                            break;

                        case 5: //잭팟
                            GameInfo.gt_Action = "jackpot";
                            GameInfo.threadEvent.setMessage(12, 0);
                            break;

                        case 6: //폭탄
                            GameInfo.gt_Action = "get_boom";
                            GameInfo.threadEvent.setMessage(12, 0);
                            break;
                        }

                        playView.bt_Cnt = 0;
                        playView.bt_ROULETTE = false;
                        playView.roulette_State = 0;
                        // Zeroing bonus_Get_Cnt lets all nine bonus slots be placed on the board
                        // again, starting a new collection round.
                        for(int i=0; i<9; i++)
                            GameInfo.bonus_Get_Cnt[i] = 0;

                        GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
                        GameInfo.soundManager.playBGM(true);

                        state = S_GAME_PLAY;
                    }
                    else
                    {
                        if (playView.roulette_Speed == 24)
                        {
                            switch(playView.roulette_Item_Vlu)
                            {
                            case 0: //체인지
                                GameInfo.item_refresh.addValue(1L, 0);
                                break;

                            case 1: //1000 동전
                            case 7: //동전
                                GameInfo.coin.addValue(1000L, 0);
                                break;

                            case 2: //크로스
                                GameInfo.item_Cross.addValue(1L, 0);
                                break;

                            case 3: //2500 동전
                                GameInfo.coin.addValue(2500L, 0);
                                break;

                            case 4: //해머
                                GameInfo.continue_Item.addValue(1L, 0);
                                break;

                            case 5: //잭팟
                                GameInfo.item_refresh.addValue(1L, 0);
                                GameInfo.item_Cross.addValue(1L, 0);
                                GameInfo.item_Skull.addValue(1L, 0);
                                break;

                            case 6: //폭탄
                                GameInfo.item_Skull.addValue(1L, 0);
                                break;
                            }
                            GameInfo.saveData.savePlayData();
                        }
                        else if (playView.roulette_Speed == 20)
                        {
                            switch(playView.roulette_Item_Vlu)
                            {
                            case 1: //1000 동전
                            case 3: //2500 동전
                            case 7: //동전
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.GET_COIN, false);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
	}
	
	/**
	 * Stage reward after a card opens. Before collection it plays the result sound at frame 2 of a
	 * 25-frame intro, loops roulette_Speed 0..360 and waits for the collect button; once
	 * stage_Reward is set, a 25-frame payout plays the coin sound at 20 when the reward type [0]
	 * is 1, adds stage_Reward[char_Select][1] coins after 24, saves and opens the mission intro.
	 */
	public void run_Stage_Reward()
	{
		if(playView.stage_Reward)
		{
			playView.roulette_Speed++;
			if(playView.roulette_Speed>24)
			{
				playView.roulette_Speed=0;
				GameInfo.coin.addValue(GameInfo.stage_Reward[GameInfo.char_Select][1], 0);
				playView.stage_Reward=false;
				GameInfo.saveData.savePlayData();
				
				playView.card_Open=false;
				playView.mission_Y=500;
				GameInfo.ad_close=true;
				state = S_MISSION;
		    }
			else if(playView.roulette_Speed==20)
			{
				if(GameInfo.stage_Reward[GameInfo.char_Select][0] == 1)
				{
					GameInfo.soundManager.playEffect(GameInfo.SoundName.GET_COIN, false);
				}
			}
		}
		else
		{
			if(playView.ani_Count<25)
			{
					playView.ani_Count++;
					if(playView.ani_Count==2)
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.ROULETTE_RESULT, false);
					}
			}
			playView.roulette_Speed++;
				
			if(playView.roulette_Speed>360)
			{
				playView.roulette_Speed-=360;
			}
			if(playView.bt_ROULETTE)
			{
				playView.bt_Cnt++;
				if(playView.bt_Cnt>5)
				{
					playView.bt_Cnt=0;
					playView.bt_ROULETTE=false;
					playView.stage_Reward=true;
					playView.roulette_Speed=0;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.COIN_BOOM, false);
				}
			}
		}
	}
	
	/**
	 * Line-clear animation. Each frame the cells of every flagged row and column count their
	 * bubble value up to 24; a cell empties at 16 and, while a card mission runs, sends a bubble
	 * to the mission counter at 20. ani_Cnt schedules the rest: sound (and the cross item's
	 * instant clear) at 1, mission counting at 16, and scoring, bonus placement, the all-clear
	 * test and the tray refresh at the end.
	 */
	public void runCLEAN_LINE()
	{
		// With the cross item active the handler runs only on odd frames, half speed; its lines
		// are emptied at ani_Cnt 1 and it finishes once ani_Cnt passes 8.
		if(GameInfo.main_Frame%2==0)
		{
			if(playView.cross_Check)
				return;
		}
		// Row i and column i are handled in the same pass; block_Clean_Line[0] indexes rows (the
		// first board index) and [1] columns.
		for(int i=0;i<8;i++)
		{
			if(playView.block_Clean_Line[0][i]==1)
			{
				for(int i2=0;i2<8;i2++)
				{
					// A cell where a flagged row and column cross is advanced by both loops, two
					// steps a frame; each step is followed by its own test, so the 16 and 20
					// points are still met.
					if(playView.block_bubble[i][i2]<24)
							playView.block_bubble[i][i2]++;
					if(playView.block_bubble[i][i2]==16)
					{
						GameInfo.block_Background[i][i2]=0;
						// A freed cell gets a coin when rand_Int(0, 15) returns below 2; column
						// clears use rand_Int(0, 10), so their odds differ.
						if(Utils.rand_Int(0, 15)<2)
							playView.coin_Set[i][i2]=1;
						
						// bonus_Set holds slot+1, 0 meaning none. A bonus resting on the board
						// (bonus_Get state 2) is released to fly to its slot (state 3) and leaves
						// the cell.
						if(playView.bonus_Set[i][i2]>0)
						{
							if(playView.bonus_Get[playView.bonus_Set[i][i2]-1][0]==2)
							{	
								playView.bonus_Get[playView.bonus_Set[i][i2]-1][0]=3;
								playView.bonus_Set[i][i2]=0;
							}
						}
					}
					else if(playView.block_bubble[i][i2]==20)
					{
						// Bubbles spawn only while a card mission is unfinished and not for cross
						// clears; bubble_Cnt is reset when a clear starts from a drop and grows by
						// one per cleared cell.
						if(playView.char_Mission>=0 && GameInfo.char_Clear[GameInfo.char_Select]<15&& !playView.cross_Check)
						{
							playView.bubble_Move[playView.bubble_Cnt][0]=GameInfo.cx - 179 + i2*51;
							playView.bubble_Move[playView.bubble_Cnt][1]=GameInfo.cy - 243 + i  * 51;
							playView.bubble_Move[playView.bubble_Cnt][2]=18;
							playView.bubble_Cnt++;
							
						}
					}
				}
			}
			if(playView.block_Clean_Line[1][i]==1)
			{
				for(int i2=0;i2<8;i2++)
				{
					
					if(playView.block_bubble[i2][i]<24)
							playView.block_bubble[i2][i]++;
					if(playView.block_bubble[i2][i]==16)
					{
						GameInfo.block_Background[i2][i]=0;
						if(Utils.rand_Int(0, 10)<2)
							playView.coin_Set[i2][i]=1;
						if(playView.bonus_Set[i2][i]>0)
						{
							if(playView.bonus_Get[playView.bonus_Set[i2][i]-1][0]==2)
							{	
								playView.bonus_Get[playView.bonus_Set[i2][i]-1][0]=3;
								playView.bonus_Set[i2][i]=0;
							}
						}
					}	
					else if(playView.block_bubble[i2][i]==20)
					{
						
						if(playView.char_Mission>=0 && GameInfo.char_Clear[GameInfo.char_Select]<15&& !playView.cross_Check)
						{
							playView.bubble_Move[playView.bubble_Cnt][0]=GameInfo.cx - 179 + i * 51;
							playView.bubble_Move[playView.bubble_Cnt][1]=GameInfo.cy - 243 + i2  * 51;
							playView.bubble_Move[playView.bubble_Cnt][2]=18;
							playView.bubble_Cnt++;
						}
					}
				}
			}
		}
		
		// Each live bubble, life [2] counting down from 18, eases its x a third of the way toward
		// cx+60, snapping there if the step would overshoot, and its y a third toward cy+160, at
		// most 100 px per frame.
		for(int i=0;i<playView.bubble_Cnt;i++)
		{
			if(playView.bubble_Move[i][2]>0)
			{
				playView.bubble_Move[i][2]--;
				
				if(GameInfo.cx+60<playView.bubble_Move[i][0])
				{
					int speed=(playView.bubble_Move[i][0]-(GameInfo.cx+60))/3;
					if(playView.bubble_Move[i][0]-speed<GameInfo.cx+60)
					{
						playView.bubble_Move[i][0]=GameInfo.cx+60;
						speed=0;
					}
					playView.bubble_Move[i][0]-=speed;
				
				}
				else
				{
					int speed=((GameInfo.cx+60)-playView.bubble_Move[i][0])/3;
					if(playView.bubble_Move[i][0]+speed>GameInfo.cx+60)
					{
						playView.bubble_Move[i][0]=GameInfo.cx+60;
						speed=0;
					}
					playView.bubble_Move[i][0]+=speed;
						
				}
				
				int speed=((GameInfo.cy+160)-playView.bubble_Move[i][1])/3;
				if(speed>100)
					speed=100;
				playView.bubble_Move[i][1]+=speed;
				
			}
		}
		
		
		// The clear lasts 24 frames, or 30 when bubbles are flying so they can reach the counter
		// first.
		int ani_delay_Cnt=24;
		
		if(playView.bubble_Cnt>0)
			ani_delay_Cnt=30;
		
		
		ani_Cnt++;
		if(ani_Cnt==1)
		{	
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_DELETE, false);
			// The cross item empties its row and column in one go here, with the same coin and
			// bonus rules as the wave.
			if(playView.cross_Check)
			{
				for(int i=0;i<8;i++)
				{
				for(int i2=0;i2<8;i2++)
					{
						if(playView.block_Clean_Line[0][i]==1)
						{
							GameInfo.block_Background[i][i2]=0;
							if(Utils.rand_Int(0, 15)<2)
							{
								playView.coin_Set[i][i2]=1;
							}
							
							if(playView.bonus_Set[i][i2]>0)
							{
								if(playView.bonus_Get[playView.bonus_Set[i][i2]-1][0]==2)
								{	
									playView.bonus_Get[playView.bonus_Set[i][i2]-1][0]=3;
									playView.bonus_Set[i][i2]=0;
								}
							}
						}
						if(playView.block_Clean_Line[1][i]==1)
						{
							GameInfo.block_Background[i2][i]=0;
							
							if(Utils.rand_Int(0, 10)<2)
								playView.coin_Set[i2][i]=1;
							
							if(playView.bonus_Set[i2][i]>0)
							{
								if(playView.bonus_Get[playView.bonus_Set[i2][i]-1][0]==2)
								{	
									playView.bonus_Get[playView.bonus_Set[i2][i]-1][0]=3;
									playView.bonus_Set[i2][i]=0;
								}
							}
						}
					}
				}
			}
			
		}
		
		else if(ani_Cnt==16 && !playView.cross_Check)
		{
			// At frame 16 each cleared row and column lowers the mission counter by one, stopping
			// at 0 and only while the card is unfinished.
			for(int i=0;i<8;i++)
			{
				if(playView.block_Clean_Line[0][i]==1)
				{
					if(playView.char_Mission>0 && GameInfo.char_Clear[GameInfo.char_Select]<15)
						playView.char_Mission--;
					
				}
				if(playView.block_Clean_Line[1][i]==1)
				{
					if(playView.char_Mission>0 && GameInfo.char_Clear[GameInfo.char_Select]<15)
						playView.char_Mission--;
				}
			}
		}
				
		else if(ani_Cnt>8 && playView.cross_Check || ani_Cnt > ani_delay_Cnt)
		{
			
				// Finishing: count the cleared lines (one row plus one column gives 2), score
				// them, reset all flags and add them to the lifetime line total. The total's
				// achievement chain posts only the highest threshold reached, and posts it again
				// after every clear.
				ani_Cnt=0;
				
				int lineClearValue = 0;
			
				for(int i=0;i<8;i++)
				{
					if(playView.block_Clean_Line[0][i]==1)
					{
						lineClearValue++;
						if(playView.char_Mission>0 && GameInfo.char_Clear[GameInfo.char_Select]<15&& !playView.cross_Check)
						{
							playView.mission_Cnt_Eft=0;
						
						}
					}	
					if(playView.block_Clean_Line[1][i]==1)
					{
						lineClearValue++;
						if(playView.char_Mission>0 && GameInfo.char_Clear[GameInfo.char_Select]<15&& !playView.cross_Check)
						{
							playView.mission_Cnt_Eft=0;
						
						}
					}
							
					playView.block_Clean_Line[0][i]=0;
					playView.block_Clean_Line[1][i]=0;
				}
				
				// Lines are scored once per clear, after the animation, with their count.
				playView.plus_Score(1,lineClearValue);
				
				GameInfo.total_Line+=lineClearValue;
				
				if(GameInfo.total_Line>=10000)
					GameInfo.threadEvent.setMessage(3, 26);
				else if(GameInfo.total_Line>=5000)
					GameInfo.threadEvent.setMessage(3, 25);
				else if(GameInfo.total_Line>=2500)
					GameInfo.threadEvent.setMessage(3, 24);
				else if(GameInfo.total_Line>=1000)
					GameInfo.threadEvent.setMessage(3, 23);
				else if(GameInfo.total_Line>=500)
					GameInfo.threadEvent.setMessage(3, 22);
				else if(GameInfo.total_Line>=250)
					GameInfo.threadEvent.setMessage(3, 21);
				else if(GameInfo.total_Line>=100)
					GameInfo.threadEvent.setMessage(3, 20);
				else if(GameInfo.total_Line>=50)
					GameInfo.threadEvent.setMessage(3, 19);
		
	
				//블럭 아이템 생성 부분.
				
				int bonus_Check = GameInfo.upgrade_Stat[(int) GameInfo.bonus_Level.getDisplayValue()][2]+30>Utils.rand_Int(0, 100)?0:1;
				
				
				// Bonus placement: the local bonus_Check at 0 means try, which happens when the
				// bonus upgrade value plus 30 beats rand_Int(0, 100); 10 + 30 = 40 wins on rolls
				// below 40. The scan runs row by row, the inner loop stops a row at its first cell
				// already holding a bonus, and placement ends at the first match.
				for(int i=0;i<8 && bonus_Check==0;i++)
				{
					for(int j=0;j<8 && bonus_Check==0 && playView.bonus_Set[i][j]==0;j++)
					{
								// first bonus slot that is neither owned nor on the board, 10 if none
								byte type=10;
								for(int k=0;k<9;k++)
								{
									if(GameInfo.bonus_Get_Cnt[k]==0 && playView.bonus_Get[k][0]==0)
									{
										type=(byte) k;
										break;
									}
								}
								
								// The wanted slot is the same for every cell of the scan, so the
								// bonus lands on the first cell of the matching colour: slots 0
								// and 7 need colour 1, slots 1 and 8 colour 2, slots 2..6 colour
								// slot+1. When every slot is taken, type stays 10, no case matches
								// and nothing is placed.
								switch(type)
								{
									case 0:
									case 7:
										if(GameInfo.block_Background[i][j]==1)
											bonus_Check=1;
										break;
										
									case 1:
									case 8:
										if(GameInfo.block_Background[i][j]==2)
											bonus_Check=1;
									break;
										
									case 2:
										if(GameInfo.block_Background[i][j]==3)
											bonus_Check=1;
									break;
										
									case 3:
										if(GameInfo.block_Background[i][j]==4)
											bonus_Check=1;
									break;
										
									case 4:
										if(GameInfo.block_Background[i][j]==5)
											bonus_Check=1;
									break;
										
									case 5:
										if(GameInfo.block_Background[i][j]==6)
											bonus_Check=1;
									break;
										
									case 6:
										if(GameInfo.block_Background[i][j]==7)
											bonus_Check=1;
									break;
								}
								if(bonus_Check!=0)
								{
									if(type<9)
									{
										// The new bonus starts in state 1 (appearing) at the
										// cell's pixel position with frame 0, and [4] keeps its
										// slot index as the later flight target.
										playView.bonus_Set[i][j]=(byte) (type+1);
										playView.bonus_Get[type][0]=1;
										playView.bonus_Get[type][1]=GameInfo.cx - 179 + j*51;
										playView.bonus_Get[type][2]=GameInfo.cy - 243 + i  * 51;
										playView.bonus_Get[type][3]=0;
										playView.bonus_Get[type][4]=type;
									}
								
								}
					}
				}
				
				
				// The all-clear bonus is paid only for normal clears; after a cross clear an empty
				// board simply continues.
				playView.all_Clear_Check=true;
				for(int i=0;i<8;i++)
				{
					for(int i2=0;i2<8;i2++)
					{
						if(GameInfo.block_Background[i][i2]>0)
							playView.all_Clear_Check=false;
						
						if(playView.all_Clear_Check==false)
							break;
					}
					if(playView.all_Clear_Check==false)
						break;
				}
				
				if(playView.all_Clear_Check&&!playView.cross_Check)
				{
					playView.ani_Count=0;
					state = S_ALL_CLEAR;
				}
				else
				{
						// Same tray handling as after a drop: refill when all three slots are
						// empty, else recheck which remaining pieces still fit.
						if(playView.mini_Block[0]==11&&playView.mini_Block[1]==11&&playView.mini_Block[2]==11)
						{
							playView.get_Blank_Cnt();
							playView.block_Set();
							GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_CHANGE, false);
						}
						else
						{
							playView.block_Set_Cnt=0;
							playView.block_Drop_Cnt=0;
						
							for(int i=0;i<3;i++)
							{
								if(playView.mini_Block[i]<11)
								{
									playView.mini_Block_Check(i);
									playView.block_Set_Cnt++;
								}
								else
									playView.block_Drop[i]=false;
								
								if(playView.block_Drop[i])
									playView.block_Drop_Cnt++;
								
							}
						}
						// A mission counter at 0 starts the mission-clear sequence handled in
						// run().
						if(playView.char_Mission==0 && GameInfo.char_Clear[GameInfo.char_Select]<15)
							playView.mission_Clear=true;
						
						
						state = S_GAME_PLAY;
				}
				// Reset on both paths so the next clear animates normally.
				playView.cross_Check=false;
		}
	}
	
	/**
	 * Play-state frame: item hint timing, free-item selection, pause and coin buttons, the held
	 * piece's pickup and return, the item effects, and finally the hand-off to bonus time or to
	 * the continue offer when no tray piece fits.
	 */
	public void runGAME_PLAY() {
		// 아이템 도움 체크
		if (!GameInfo.item_Help_Check && playView.block_Ani == 0 && playView.block_Set_Cnt > 1
				&& playView.block_Drop_Cnt == 1 && playView.item_State == 0
				&& GameInfo.item_Skull.getDisplayValue() + GameInfo.item_Cross.getDisplayValue() + GameInfo.item_refresh.getDisplayValue() > 14) {
			// The hint pops once ever, since item_Help_Check stays set: it needs 41 frames in
			// which the player holds more than 14 items in total, no item is selected, nothing is
			// held, and exactly one of two or more remaining pieces still fits.
			GameInfo.item_Help_Cnt++;
			if (GameInfo.item_Help_Cnt > 40) {
				GameInfo.item_Help_Pop = true;
				GameInfo.item_Help_Check = true;
				GameInfo.item_Help_Cnt = 0;
			}
		}

		// While ad_close is true, a free item marked as chosen (1) keeps its item state selected
		// every frame, slot 0 first: the free bomb gives 1, cross 2, refresh 3.
		if (GameInfo.ad_close) {
			if (playView.free_Item[0] == 1) {
				playView.item_State = 1;
			} else if (playView.free_Item[1] == 1) {
				playView.item_State = 2;
			} else if (playView.free_Item[2] == 1) {
				playView.item_State = 3;
			}
		}

		//stop버튼
		if (playView.bt_PAUSE) {
			// Pause and coin buttons share bt_Cnt and are exclusive; pause wins when both are set.
			playView.bt_Cnt++;
			if (playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_PAUSE = false;
				GameInfo.threadEvent.setMessage(7, 2);
				GameInfo.admop_posi = 0;
				GameInfo.threadEvent.setMessage(7, 1);
				GameInfo.soundManager.stopBGM();
				state = S_PAUSE;   //일시정지 팝업 출력
			}

		}
		
		//충전버튼
		else if (playView.bt_PLUS_COIN) {
			// The coin button stops the music and opens the shop with play as the return state;
			// run_SHOP restarts the music on the way back.
			playView.bt_Cnt++;
			if (playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_PLUS_COIN = false;
				GameInfo.soundManager.stopBGM();
				state = S_SHOP;
				return_State = S_GAME_PLAY;
			}
		}


		//블록가져오기 상태선택중
		if (playView.block_Ani == 1) {
			// Pickup lasts five frames; block_Ani 3 marks the piece ready, and only then does a
			// release place it.
			playView.block_Ani_Count++;

			if (playView.block_Ani_Count > 4)
				playView.block_Ani = 3;     // 블럭이 선택이 되었을경우
		}

		//블록원래위치로 되돌아가기
		else if (playView.block_Ani == 2) {
			// Return to tray: block_Ani_Count runs back down, and once it drops below 0 the piece
			// is deselected and the shadow cleared.
			playView.block_Ani_Count--;
			if (playView.block_Ani_Count < 0) {
				playView.block_Ani_Count = 0;
				playView.block_Choice[playView.cho_Block] = false;
				playView.block_Ani = 0;

				for (int y = 0; y < 8; y++)
					for (int x = 0; x < 8; x++)
						playView.block_Shadow[y][x] = 0;
			}

			//블록아이콘 복귀애니
			if (GameInfo.cx - 55 + playView.cho_Block * 105 < playView.block_XY[0]) {
				// The piece eases a third of the way to its slot (x = cx-55+slot*105, y = cy+236)
				// on each axis, at most 100 px a frame; slot 2 sits at cx+155, so a piece at
				// cx+455 moves the full 100 px.
				float plus = (playView.block_XY[0] - (GameInfo.cx - 55 + playView.cho_Block * 105)) / 3;

				if (plus > 100)
					plus = 100;

				playView.block_XY[0] -= plus;
			} else {
				float plus = ((GameInfo.cx - 55 + playView.cho_Block * 105) - playView.block_XY[0]) / 3;

				if (plus > 100)
					plus = 100;

				playView.block_XY[0] += plus;
			}

			if (GameInfo.cy + 236 < playView.block_XY[1]) {
				float plus = ((playView.block_XY[1]) - (GameInfo.cy + 236)) / 3;

				if (plus > 100)
					plus = 100;

				playView.block_XY[1] -= plus;
			} else {
				float plus = ((GameInfo.cy + 236) - playView.block_XY[1]) / 3;

				if (plus > 100)
					plus = 100;

				playView.block_XY[1] += plus;
			}
		}

		// 백 버튼 아이템
		if (playView.item_State > 0 && playView.bt_BACK) {
			// The back button in item mode cancels the selection after the usual five frames and
			// returns a chosen free bomb or cross to unused.
			playView.bt_Cnt++;
			if (playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_BACK = false;
				playView.item_State = 0;
				if (playView.free_Item[0] == 1)
					playView.free_Item[0] = 0;
				else if (playView.free_Item[1] == 1)
					playView.free_Item[1] = 0;

			}
		}

		// item_State 1..3 use an item (bomb, cross, refresh), 4..6 are their buy panels;
		// item_Eft_Cnt is the effect's frame counter, 0 until the effect starts.
		switch (playView.item_State) {
			case 1:

				// Bomb: waits until a board tap sets item_Eft_Cnt to 1. Step 1 empties the 3x3
				// block around the tapped cell, skipping positions off the board (a corner tap
				// hits 4 cells), keeps the removed colours in skull_Item_Clean, starts coin
				// flights and charges the item unless it is the free one; step 5 vibrates; step 11
				// wipes the kept colours, rechecks the tray, adds 50 points and leaves item mode.
				if (playView.item_Eft_Cnt > 0) {
					if (playView.item_Eft_Cnt == 1) {

						GameInfo.soundManager.playEffect(GameInfo.SoundName.BOOM, false);

						for (int i = 0; i < 9; i++) {
							if (playView.skull_Item_XY[i][0] < 8 && playView.skull_Item_XY[i][0] >= 0 && playView.skull_Item_XY[i][1] < 8 && playView.skull_Item_XY[i][1] >= 0) {
								playView.skull_Item_Clean[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] = GameInfo.block_Background[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]];
								GameInfo.block_Background[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] = 0;
								// 코인
								if (playView.coin_Set[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] > 0) {
									playView.coin_Set[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] = 0;
									for (int a = 0; a < 9; a++) {
										if (playView.coin_Get[a][0] == 15) {
											playView.coin_Get[a][0] = 0;
											playView.coin_Get[a][1] = GameInfo.cx - 179 + playView.skull_Item_XY[i][0] * 51;
											playView.coin_Get[a][2] = GameInfo.cy - 243 + playView.skull_Item_XY[i][1] * 51;
											break;
										}
									}
								}

							}
						}


						// 해골로 지운 칸에 있던 보너스의 상태 변경
						for (int y = 0; y < 8; y++) {
							for (int x = 0; x < 8; x++) {
								// Bonuses are released only from cells that held a block when the
								// bomb hit, read from skull_Item_Clean.
								if (playView.skull_Item_Clean[y][x] > 0 && playView.bonus_Set[y][x] > 0) {
									if (playView.bonus_Get[playView.bonus_Set[y][x] - 1][0] == 2) {

										playView.bonus_Get[playView.bonus_Set[y][x] - 1][0] = 3;
										playView.bonus_Set[y][x] = 0;
									}
								}
							}
						}

						// addValue with a second argument of 1 is used wherever this class spends,
						// and 0 wherever it grants.
						if (playView.free_Item[0] != 1) GameInfo.item_Skull.addValue(1, 1);	// 무료 아이템1 은 차감 없음
						GameInfo.saveData.savePlayData();

					} else if (playView.item_Eft_Cnt == 5) {
						
						GameInfo.vibratorManager.playVibrator(GameInfo.vibration, 100);
					}

					//해골 아이템 사용시 클린라인 적용 및 점수 책정
					else if (playView.item_Eft_Cnt > 10) {
						// Step 11 runs once: item_State 0 ends this case for later frames.
						for (int i = 0; i < 9; i++) {
							if (playView.skull_Item_XY[i][0] < 8 && playView.skull_Item_XY[i][0] >= 0 && playView.skull_Item_XY[i][1] < 8 && playView.skull_Item_XY[i][1] >= 0) {
								playView.skull_Item_Clean[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] = 0;
							}
						}
						playView.block_Set_Cnt = 0;
						playView.block_Drop_Cnt = 0;
						for (int i = 0; i < 3; i++) {
							if (playView.mini_Block[i] < 11) {
								playView.mini_Block_Check(i);
								playView.block_Set_Cnt++;
							} else
								playView.block_Drop[i] = false;

							if (playView.block_Drop[i])
								playView.block_Drop_Cnt++;
						}
						// 무료 아이템1 사용 완료 표시
						if (playView.free_Item[0] == 1)
							playView.free_Item[0] = 2;

						GameInfo.gt_Category = "use_item";
						GameInfo.gt_Action = "boom";    ////////  해골
						GameInfo.gt_Label = "";
						GameInfo.threadEvent.setMessage(12, 0);


						playView.score += 50;
						playView.item_State = 0;
					}

					playView.item_Eft_Cnt++;
				}
				break;

			//십자가 사용시 클린라인 적용 및 점수 책정
			case 2:

				if (playView.item_Eft_Cnt > 0) {
					// Cross: acts on the first frame after the board tap. It flags the tapped row
					// and column, collects their coins at once, and charges the item (or marks the
					// free one used) even if the lines hold no blocks.
					playView.block_Clean_Line[0][playView.cross_Item_XY[0]] = 1;
					playView.block_Clean_Line[1][playView.cross_Item_XY[1]] = 1;
					GameInfo.vibratorManager.playVibrator(GameInfo.vibration, 100);

					for (int y = 0; y < 8; y++) {
						for (int x = 0; x < 8; x++) {
							if (playView.block_Clean_Line[0][y] == 1 || playView.block_Clean_Line[1][x] == 1) {
								//  x는 열 번호, y는 행 번호.
								// 코인
								if (playView.coin_Set[y][x] > 0) {
									playView.coin_Set[y][x] = 0;
									for (int a = 0; a < 9; a++) {
										if (playView.coin_Get[a][0] == 15) {
											playView.coin_Get[a][0] = 0;
											playView.coin_Get[a][1] = GameInfo.cx - 179 + x * 51;
											playView.coin_Get[a][2] = GameInfo.cy - 243 + y * 51;
											break;
										}
									}
								}
							}
						}
					}

					// 무료 아이템2 사용 완료 표시, 아니면 보유 아이템 차감
					if (playView.free_Item[1] == 1)
						playView.free_Item[1] = 2;
					else {
						GameInfo.item_Cross.addValue(1, 1);
						GameInfo.saveData.savePlayData();
					}
					GameInfo.gt_Category = "use_item";
					GameInfo.gt_Action = "cross";
					GameInfo.gt_Label = "";
					GameInfo.threadEvent.setMessage(12, 0);

					// cross_Check makes runCLEAN_LINE clear both lines instantly, spawn no mission
					// bubbles, not count the lines toward the mission, and skip the all-clear
					// bonus.
					playView.cross_Check = true;
					playView.score += 50;
					playView.item_State = 0;

					ani_Cnt = 0;
					state = S_CLEAN_LINE;
				}
				break;

			//리프레쉬 선택상태
			case 3:

				// Refresh starts by itself once selected, stepping on even frames: at 1 the sound
				// plays and refresh_Check blocks taps and the back cancel, at 9 the tray gets new
				// pieces, and past 20 the item is charged and the mode ends, about 42 frames in
				// all.
				if (GameInfo.main_Frame % 2 == 0) {
					//블록 전체랜덤출력하기
					if (playView.item_Eft_Cnt == 1) {

						GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_CHANGE_ITEM, false);

						playView.refresh_Check = true;
					}

					//블록 새로 변경
					else if (playView.item_Eft_Cnt == 9) {
						playView.get_Blank_Cnt();
						playView.block_Set();
					} else if (playView.item_Eft_Cnt > 20) {
						// 무료 아이템3 사용 완료 표시, 아니면 보유 아이템 차감
						if (playView.free_Item[2] == 1)
							playView.free_Item[2] = 2;
						else {
							GameInfo.item_refresh.addValue(1, 1);
							GameInfo.saveData.savePlayData();
						}
						GameInfo.gt_Category = "use_item";
						GameInfo.gt_Action = "change";    ////////  블록 리필
						GameInfo.gt_Label = "";
						GameInfo.threadEvent.setMessage(12, 0);

						playView.refresh_Check = false;
						playView.item_State = 0;
					}

					playView.item_Eft_Cnt++;
				}
				break;

			//아이템 구매시 행동
			case 4:
			case 5:
			case 6:

				// Buy panel: after a buy tap with at least 1500 coins, item_Get (1 bomb, 2 cross,
				// 3 refresh) flies the icon to its tray slot like a roulette prize; on the 25th
				// frame 1500 coins are charged, 3 of that item added and the panel closed.
				if (playView.item_Get > 0) {

					//idle메뉴 아이템 구입시 아이템 이동애니
					switch (playView.item_Get) {

						//해골 구입시
						case 1:
							if (playView.roulette_Get[0][2] == 0) {

								// x축이동
								if (GameInfo.cx + 45 - playView.roulette_Get[0][0] > 3)
									playView.roulette_Get[0][0] += (GameInfo.cx + 45 - playView.roulette_Get[0][0]) / 4;
								else if (GameInfo.cx + 45 - playView.roulette_Get[0][0] > 0)
									playView.roulette_Get[0][0]++;
								else
									playView.roulette_Get[0][0] = GameInfo.cx + 45;

								// y축이동
								if (GameInfo.cy + 300 - playView.roulette_Get[0][1] > 3)
									playView.roulette_Get[0][1] += (GameInfo.cy + 300 - playView.roulette_Get[0][1]) / 4;
								else if (GameInfo.cy + 300 - playView.roulette_Get[0][1] > 0)
									playView.roulette_Get[0][1]++;
								else
									playView.roulette_Get[0][1] = GameInfo.cy + 300;

								if (playView.roulette_Get[0][1] == GameInfo.cy + 300 && playView.roulette_Get[0][0] == GameInfo.cx + 45)
									playView.roulette_Get[0][2] = 1;
							}

							// 크기 축소
							if (playView.roulette_Get[0][3] > 0.5f)
								playView.roulette_Get[0][3] -= 0.05f;

							break;

						//십자가 구입시
						case 2:

							if (playView.roulette_Get[0][2] == 0) {

								// x축이동
								if (GameInfo.cx + 115 - playView.roulette_Get[0][0] > 3)
									playView.roulette_Get[0][0] += (GameInfo.cx + 115 - playView.roulette_Get[0][0]) / 4;
								else if (GameInfo.cx + 115 - playView.roulette_Get[0][0] > 0)
									playView.roulette_Get[0][0]++;
								else
									playView.roulette_Get[0][0] = GameInfo.cx + 115;

								// y축이동
								if (GameInfo.cy + 300 - playView.roulette_Get[0][1] > 3)
									playView.roulette_Get[0][1] += (GameInfo.cy + 300 - playView.roulette_Get[0][1]) / 4;
								else if (GameInfo.cy + 300 - playView.roulette_Get[0][1] > 0)
									playView.roulette_Get[0][1]++;
								else
									playView.roulette_Get[0][1] = GameInfo.cy + 300;

								if (playView.roulette_Get[0][1] == GameInfo.cy + 300 && playView.roulette_Get[0][0] == GameInfo.cx + 115)
									playView.roulette_Get[0][2] = 1;
							}

							// 크기 축소
							if (playView.roulette_Get[0][3] > 0.5f)
								playView.roulette_Get[0][3] -= 0.05f;

							break;

						//리프레쉬 구임시
						case 3:

							if (playView.roulette_Get[0][2] == 0) {

								// x축이동
								if (GameInfo.cx + 185 - playView.roulette_Get[0][0] > 3)
									playView.roulette_Get[0][0] += (GameInfo.cx + 185 - playView.roulette_Get[0][0]) / 4;
								else if (GameInfo.cx + 185 - playView.roulette_Get[0][0] > 0)
									playView.roulette_Get[0][0]++;
								else
									playView.roulette_Get[0][0] = GameInfo.cx + 185;

								// y축이동
								if (GameInfo.cy + 300 - playView.roulette_Get[0][1] > 3)
									playView.roulette_Get[0][1] += (GameInfo.cy + 300 - playView.roulette_Get[0][1]) / 4;
								else if (GameInfo.cy + 300 - playView.roulette_Get[0][1] > 0)
									playView.roulette_Get[0][1]++;
								else
									playView.roulette_Get[0][1] = GameInfo.cy + 300;

								if (playView.roulette_Get[0][1] == GameInfo.cy + 300 && playView.roulette_Get[0][0] == GameInfo.cx + 185)
									playView.roulette_Get[0][2] = 1;
							}

							// 크기 축소
							if (playView.roulette_Get[0][3] > 0.5f)
								playView.roulette_Get[0][3] -= 0.05f;
							break;
					}

					playView.roulette_Speed++;

					//idle메뉴용 충전
					if (playView.roulette_Speed > 24) {

						GameInfo.coin.addValue(1500, 1);
						playView.item_State = 0;
						playView.roulette_Speed = 0;
						GameInfo.gt_Category = "buy_item";
						GameInfo.gt_Label = "";
						switch (playView.item_Get) {
							case 1:
								GameInfo.gt_Action = "buy_boom";    ////////  해골 구입
								GameInfo.threadEvent.setMessage(12, 0);
								GameInfo.item_Skull.addValue(3, 0);
								break;
							case 2:
								GameInfo.item_Cross.addValue(3, 0);
								GameInfo.gt_Action = "get_cross";    ////////  십자가 구입
								GameInfo.threadEvent.setMessage(12, 0);
								break;
							case 3:
								GameInfo.item_refresh.addValue(3, 0);
								GameInfo.gt_Action = "get_change";    ////////  블록 리필 구입
								GameInfo.threadEvent.setMessage(12, 0);
								break;
						}
						playView.item_Get = 0;

						GameInfo.saveData.savePlayData();
					}
				}
				break;
		}

		//보너스로 이동시 팡해서 한번에 날라가는 구간을 위해
		if (bonus_Check && !playView.mission_Clear) {
			// All nine bonuses collected: the held piece is let go and the game moves to bonus
			// time; while a mission clear is playing it waits.
			bonus_Check = false;
			playView.bonus_Eft_Cnt = 0;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BINGO_START, false);
			playView.block_Choice[playView.cho_Block] = false;
			playView.block_Ani = 0;
			playView.touch_Check = false;
			playView.shodow_State = false;
			GameInfo.soundManager.stopBGM();
			state = S_BONUSTIME;

		}
		// 오른쪽 블럭셋의 사용여부를 판단.
		else if (playView.block_Drop[0] == false && playView.block_Drop[1] == false && playView.block_Drop[2] == false && state == S_GAME_PLAY && playView.mission_Clear == false && !bonus_Delay) {

			// No remaining piece fits, so the continue offer opens. The state test skips this when
			// an earlier step in this frame already left play, and bonus_Delay defers it while a
			// bonus flies. The best score is compared including the score upgrade, 20000 at 15
			// percent comparing 23000, though the bonus is added to the score only at game over.
			state = S_CONTINUE;
			ani_Cnt = 0;

			//점수 최고 점수 계산
			int score_Bonus = 0;
			if (GameInfo.upgrade_Stat[(int) GameInfo.score_Level.getDisplayValue()][1] > 0)
				score_Bonus = playView.score * GameInfo.upgrade_Stat[(int) GameInfo.score_Level.getDisplayValue()][1] / 100;

			if (GameInfo.best_Score < playView.score + score_Bonus) {
				GameInfo.best_Score = playView.score + score_Bonus;
				GameInfo.threadEvent.setMessage(4, 1);

				playView.new_Record = true;
				playView.new_Record_Cnt = 0;
			}

			GameInfo.soundManager.stopBGM();
			GameInfo.soundManager.playEffect(GameInfo.SoundName.RETRY_POP, false);

		}

	}
	
// Per-frame state handlers for the result screen, the pause menu, the banner,
// the options menu and the continue screen; button presses move the game to the
// next state.
	public void runRESULT() {
		
		// A sign-in started from the result screen posts (17,1) once sign-in is reported.
		if(GameInfo.mainActivity.get_Sign_State() && sign_Check) {
			GameInfo.threadEvent.setMessage(17,1);
			sign_Check = false;
		}
		
		// The ranking list holds at most 10 rows with three visible at 135 px each: 10 rows scroll
		// down to -945, three or fewer not at all.
		if(GameInfo.top_Single_Size > 10) {
			GameInfo.top_Single_Size = 10;
		}
		
		playView.maxScroll = (GameInfo.top_Single_Size > 3) ? -(GameInfo.top_Single_Size-3) * 135: 0;
		
		// Fling: each frame move changes by scrollLength*20/scrollTime, added for direction 0 and
		// subtracted for 1; other directions do not move. Reaching either end, or scrollLength
		// decaying to 0 at 5 per frame, stops it. A zero elapsed time skips the step rather than
		// dividing by zero.
		if(playView.autoScroll) {
			
			
			if(playView.scrollDirection == 0){
				
				//자동 스크롤 작동. 
				
				if(playView.scrollTime != 0) {
					
					playView.move  += (playView.scrollLength * 20) / playView.scrollTime; 
					
				}
								
				
			}else if(playView.scrollDirection == 1) {
				
				
				if(playView.scrollTime != 0) {
				
				playView.move  -= (playView.scrollLength * 20) / playView.scrollTime;
				
				
				}
			}
			
			//리미트 보정.
			
			if(playView.move > 0) {
				playView.move = 0;
				playView.autoScroll  = false;
			}else if(playView.move < playView.maxScroll) {
				
				playView.move = playView.maxScroll;
				playView.autoScroll  = false;
			}else {
			
			
			//스크롤 길이 조정. 
			
			playView.scrollLength -= 5;
			
			
			if(playView.scrollLength <= 0) {
				playView.scrollLength = 0;
				playView.autoScroll  = false;
			}
			
			}
			
			
		}
		
		
		// Overscroll offsets relax once the finger is up, halving each frame and snapping to 0
		// within 1 px; only one of them relaxes per frame.
		if(playView.Scrolling == false) {
			
			
			if(playView.limit_move_up < 0) {
				
				playView.limit_move_up /= 2;
				
				
				if(playView.limit_move_up > -1) {
					
					playView.limit_move_up = 0;
		
				}
			
			}else if(playView.limit_move_down >0) {
				
				
				playView.limit_move_down /= 2;
				
				if(playView.limit_move_down < 1) {
					
					playView.limit_move_down = 0;
		
				}
			
			}
			
			
		}
		
		
		// Score count-up over frames 31..55: while more than 10 short it adds an eighth of the
		// score, then 1 per frame, and frame 60 snaps to the exact score. A score of 800 reaches
		// 800 after eight frames; a score of 5 climbs by 1.
		if(playView.result_Count < 70) {	
			playView.result_Count++;	
			
			if(playView.result_Count > 30 && playView.result_Count < 56) {
				if(playView.result_Count == 32) GameInfo.soundManager.playEffect(GameInfo.SoundName.RESULT_SCORE,false);
				if(playView.score_Result < playView.score - 10) {
					playView.score_Result +=  playView.score / 8;
				}else if(playView.score_Result < playView.score ) {
					playView.score_Result++;
				}
			}
			
			
			if(playView.result_Count == 60) {
				playView.score_Result =  playView.score;
			}
			
		}else {			
			// After the count-up, a new record plays its jingle at frame 5 and keeps counting so
			// pressed_RESULT can wait for frame 54; otherwise a rank better than the one stored at
			// game start opens the rank screen. A rank of 0 never counts.
			if(playView.new_Record) {			
				playView.new_Record_Cnt++;
				if(playView.new_Record_Cnt == 5 ) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.MULTI_WIN,false);
					
					GameInfo.gt_Category = "result";
					GameInfo.gt_Action = "best_score";
					GameInfo.gt_Label = "";
					GameInfo.threadEvent.setMessage(12,0);
					
					
				}
				else if(playView.new_Record_Cnt> 10000) {//사실상 무한반복. ^^
					playView.new_Record_Cnt = 0;
				}
			}else if(GameInfo.my_Single_Rank < GameInfo.my_Single_Rank_temp && GameInfo.my_Single_Rank > 0) {		
				// ani_Count restarts so the rank screen begins its animation from the start.
				playView.ani_Count = 0;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.RANK_UP,false);
				
				
				GameInfo.gt_Category = "result";
				GameInfo.gt_Action = "single_rank_up";
				GameInfo.gt_Label = "";
				GameInfo.threadEvent.setMessage(12,0);
				

				state = S_RANK_CHANGE;
			}				
		}
		
		// Result buttons, each after five frames, in priority order: home, retry, coin shop,
		// upgrade.
		if(playView.bt_HOME) {
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_HOME = false;
			
				
				GameInfo.gt_Category = "result";
				GameInfo.gt_Action = "home";
				GameInfo.gt_Label = "";
				GameInfo.threadEvent.setMessage(12,0);
				
				
				GameInfo.ad_close = false;
				GameInfo.threadEvent.setMessage(8,1);
				myGameViewer.setViewerState(new IntroView());
				
			}
			
		}else if(playView.bt_RETRY) {
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_RETRY = false;
				
				// Retry shows the upgrade popup instead of a new game when any of the three
				// upgrades is below level 50 and affordable, the selected character index is above
				// 1, and more than four games were started since it last appeared.
				if(((GameInfo.coin.getDisplayValue() >= GameInfo.upgrade_Buy_Coin[(int)GameInfo.coin_Level.getDisplayValue()][0]  //코인이 있으면 패스. 
					&& 50L > GameInfo.coin_Level.getDisplayValue())
					||
				(GameInfo.coin.getDisplayValue() >= GameInfo.upgrade_Buy_Coin[(int)GameInfo.score_Level.getDisplayValue()][1] //코인이 있으면 패스.
					&& 50L > GameInfo.score_Level.getDisplayValue())
					||
				(GameInfo.coin.getDisplayValue() >= GameInfo.upgrade_Buy_Coin[(int)GameInfo.bonus_Level.getDisplayValue()][2] //코인이 있으면 패스.
					&& 50L > GameInfo.bonus_Level.getDisplayValue())
					) && GameInfo.char_Select > 1 //업그레이드 할 수 있으면서, 일단 1번 케릭이 아닌경우. 
						&& GameInfo.char_Up_Cnt > 4) {//그리고 일정 회수 이상 팝업을 거절한 경우. 
						// The popup's two buttons are handled in pressed_RESULT; char_Up_Cnt
						// starts counting again from here.
						GameInfo.char_Up_Pop = true;
						GameInfo.char_Up_Cnt = 0;
				
				}else {
					// No popup: message (8,1) and a fresh game on this screen.
					GameInfo.ad_close = false;
					GameInfo.threadEvent.setMessage(8,1);
					init();
				}
				
			}
			
		}else if(playView.bt_PLUS_COIN) {
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_PLUS_COIN = false;
				
				// The coin button opens the shop with this screen as the return target.
				return_State = state;
				state = S_SHOP;
				
				
			}
			
		}else if(playView.bt_UPGRADE) {
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_UPGRADE = false;
				
				
				// ani_Count 0 opens the upgrade screen with no purchase animation running.
				playView.ani_Count = 0;
				
				state = S_UPGRADE;
				
				
			}
			
		}
		
		 
	}
	
	/**
	 * Pause menu buttons: home stops the music and swaps to the title screen, retry restarts with
	 * init(), resume restarts the game music and play, and options switch to S_OPTION with
	 * admop_posi 1. Each posts its event before acting.
	 */
	public void run_PAUSE(){
		if(playView.bt_HOME) {
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_HOME = false;
				
				
				GameInfo.gt_Category = "stop_menu";
				GameInfo.gt_Action = "normal_menu_home";
				GameInfo.gt_Label = "";
				GameInfo.threadEvent.setMessage(12,0);
				
				GameInfo.soundManager.stopBGM();
				
				GameInfo.ad_close = false;
				GameInfo.threadEvent.setMessage(8,1);
				GameInfo.threadEvent.setMessage(7,2);
				myGameViewer.setViewerState(new IntroView());
				
				
			}
			
		}else if(playView.bt_RETRY) {
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_RETRY = false;
				
				GameInfo.gt_Category = "stop_menu";
				GameInfo.gt_Action = "normal_menu_reset";
				GameInfo.gt_Label = "";
				GameInfo.threadEvent.setMessage(12,0);
				

				GameInfo.ad_close = false;
				GameInfo.threadEvent.setMessage(8,1);
				GameInfo.threadEvent.setMessage(7,2);
				
				init();
				
				
			}
			
		}else if(playView.bt_RESUME) {
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_RESUME = false;
				
				GameInfo.gt_Category = "stop_menu";
				GameInfo.gt_Action = "normal_menu_resume";
				GameInfo.gt_Label = "";
				GameInfo.threadEvent.setMessage(12,0);
				
				
				GameInfo.threadEvent.setMessage(7,2);
				
				GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
				GameInfo.soundManager.playBGM(true);
				
				
				state = S_GAME_PLAY;
				
				
			}
			
		}else if(playView.bt_OPTION) {
			
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_OPTION = false;
				
				
				GameInfo.threadEvent.setMessage(7,2);
				
				GameInfo.admop_posi = 1;
				GameInfo.threadEvent.setMessage(7,1);
				
				state = S_OPTION;
				
				
			}
		}		
	}
	
	/**
	 * Banner screen: play goes to options with admop_posi 1 and frist_Check 1; back posts its
	 * event and (23,0) but stays on this screen.
	 */
	public void run_BANNER(){
		
		if(playView.bt_PLAY) {
			
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_PLAY = false;
				
				
				GameInfo.admop_posi = 1;
				GameInfo.threadEvent.setMessage(7,1);

				GameInfo.frist_Check=1;
				
				
				state = S_OPTION;
				
				
			}
			
		}else if(playView.bt_BACK) {
			
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_BACK = false;
				
				
				GameInfo.gt_Category = "more_banner";
				GameInfo.gt_Action = "more";
				GameInfo.gt_Label = "";
				GameInfo.threadEvent.setMessage(12,0);
				
				GameInfo.threadEvent.setMessage(23,0);
				
			}
		}
		
	}
	
	/**
	 * Options menu, debounced with option_Count instead of bt_Cnt. With help open only back is
	 * handled; otherwise back saves and returns to pause, and the other buttons toggle vibration
	 * or push state, open help, post messages, switch to the banner, or sign in or out.
	 */
	public void run_OPTION(){
		
		if(playView.help_Pop) {
			//헬프 화면으로 넘어간 상태. 체크를 해준다.
			
			
			if(playView.bt_BACK){
		  		
            	playView.option_Count++;
          	  
            	if(playView.option_Count > 5) {
            		
            		playView.option_Count = 0;
            		
            		playView.bt_BACK = false;	        		
            		
            		playView.help_Pop = false;
            		
            		// Only a help popup opened straight from play (first_help_Pop) returns to
            		// play; one opened from options returns to the options list.
            		if(playView.first_help_Pop){
            			
            			playView.first_help_Pop = false;
            			
            			state = S_GAME_PLAY;
            			
            		}
            		
            	}
        	}
			
			
		}else {
			
			
			if(playView.bt_BACK){
		  		
            	playView.option_Count++;
          	  
            	if(playView.option_Count > 5) {
            		
            		playView.option_Count = 0;
            		GameInfo.saveData.savePlayData();
            		playView.bt_BACK = false;	 
            		
            		
    				GameInfo.threadEvent.setMessage(7,2);
    				
    				GameInfo.admop_posi = 0;
    				GameInfo.threadEvent.setMessage(7,1);
    				
            		
            		state = S_PAUSE;
            		
            		
            	}
        	}
			else if(playView.bt_VIBRAT){
					
					playView.option_Count++;
				  	  
				   	if(playView.option_Count > 5) {
				    		
				   		playView.option_Count = 0;
				    		
				   		playView.bt_VIBRAT = false;	 
				   		
				   		// Vibration flips between 0 and 1 and plays a vibration with the new
				   		// setting and a length argument of 100.
				   		if(GameInfo.vibration == 1){
							GameInfo.vibration = 0;
							
						}else{
							GameInfo.vibration = 1;
							
						}
				   		
				   		GameInfo.vibratorManager.playVibrator(GameInfo.vibration, 100L);
				   		
				    		
				   	}
					
					
	    	}
			
			
			else if(playView.bt_SAVE){
				
				// Save and load only clear their button here.
				playView.option_Count++;
			  	  
			   	if(playView.option_Count > 5) {
			    		
			   		playView.option_Count = 0;
			    		
			   		playView.bt_SAVE = false;	 
			    		
			    		
			   	}
				
				
    	}else if(playView.bt_LOAD){
	    		
			playView.option_Count++;
		    	  
			if(playView.option_Count > 5) {
			    		
				playView.option_Count = 0;
			    		
				playView.bt_LOAD = false;	 
			    		
			    	
			   	}
			}else if(playView.bt_HELP){
	    		
				playView.option_Count++;
			  	  
			   	if(playView.option_Count > 5) {
			    		
			   		
			   		playView.option_Count = 0;
			    		
			   		playView.help_Pop = true;
			    		
					playView.bt_HELP = false;	 
					
			   	}
			}
			
			else if(playView.bt_SUPPORT){
				
				playView.option_Count++;
				  	  
			   	if(playView.option_Count > 5) {
			    		
			   		
			   		playView.option_Count = 0;
			    		
					playView.bt_SUPPORT = false;	 
					
					GameInfo.threadEvent.setMessage(22,1);
					
			   	}
				
			}else if(playView.bt_SHARE) {
			
				playView.option_Count++;
				  	  
			   	if(playView.option_Count > 5) {
			    		
			   		
			   		playView.option_Count = 0;
			    		
					playView.bt_SHARE = false;	 
					
					GameInfo.threadEvent.setMessage(11,1);
					
				}
			
			
	    	}else if(playView.bt_REVIEW){
				
				
				playView.option_Count++;
		    	  
		    	if(playView.option_Count > 5) {
		    		
		    		
		    		playView.option_Count = 0;
		    		
		    		playView.bt_REVIEW = false;	 
		    		
		    		
		    		GameInfo.threadEvent.setMessage(10,1);
		    		
		    		
		    	}			
				
			}else if(playView.bt_PUSH){
				playView.option_Count++;
		    	  
		    	if(playView.option_Count > 5) {
		    		
		    		
		    		playView.option_Count = 0;
		    		
		    		playView.bt_PUSH = false;	 
		    		
		    		// Push state toggles between 0 and 1; only the stored value changes here.
		    		if(GameInfo.push_State == 1){
		    			GameInfo.push_State = 0;
		    			
		    			
		    		}else{
		    			GameInfo.push_State = 1;
		    			
		    			
		    		}
		    		
		    		
				}
				
		    
			}else if(playView.bt_MORE) {
				
				
				playView.option_Count++;
		    	  
		    	if(playView.option_Count > 5) {
		    		
		    		
		    		playView.option_Count = 0;
		    		
		    		playView.bt_MORE = false;	 
					
					// Opening the banner posts (7,2) and sets frist_Check 0, which backKeyPressed
					// and run_BANNER set back to 1 on leaving.
					GameInfo.threadEvent.setMessage(7,2);
					GameInfo.frist_Check=0;

					state = BANNER;
					
		    		
		    	}		
				
				
			}else if(playView.bt_SIGN) {
				
				playView.option_Count++;
				
				 if(playView.option_Count > 5) {
					   
					playView.option_Count = 0;
					   
					playView.bt_SIGN = false;
					
					// Signed in posts (1,0); signed out posts (1,1), the same request the result
					// screen makes for sign-in.
					if(GameInfo.mainActivity.get_Sign_State()) {
						//아웃. 
						GameInfo.threadEvent.setMessage(1,0);
					}else {
						//인. 
						GameInfo.threadEvent.setMessage(1,1);
						
					}
						
			
				}
				
			}
			
			
		}
		
		
	}
	
	
	/**
	 * Continue offer: the first 25 frames are the popup's entrance, with taps ignored. Then back
	 * ends the game, and the continue button, or a returning video with continue_Check 2,
	 * continues by spending a video, a continue item or 2000 coins, in that order.
	 */
	public void runCONTINUE(){

		
		if(ani_Cnt < 25) {
			ani_Cnt++;
		}else {
				
			if(playView.bt_BACK) {
				playView.bt_Cnt++;
				
				if(playView.bt_Cnt > 5) {
					playView.bt_Cnt = 0;
					playView.bt_BACK = false;
					
					GameInfo.gt_Category = "retry";
					GameInfo.gt_Action = "retry_cancle";
					GameInfo.gt_Label = "";
					GameInfo.threadEvent.setMessage(12,0);
					
					//여기서 게임오버 처리를 한다. 
					//코인 처리. 
					
					//추가 보너스 처리. (업그레이드 관련해서.)
					
					if(GameInfo.upgrade_Stat[(int)GameInfo.coin_Level.getDisplayValue()][0] > 0) {
						
						// Coin upgrade bonus on the coins picked up this game: 20 percent of 350
						// adds 70 to both get_Coin and the wallet.
						int upg_Percent = (GameInfo.upgrade_Stat[(int)GameInfo.coin_Level.getDisplayValue()][0] * playView.get_Coin) / 100;
						
						playView.get_Coin  += upg_Percent;
						
						// Only the bonus goes into the wallet here; run_Coin_Eft already added the
						// base coins one by one.
						GameInfo.coin.addValue(upg_Percent, 0);
						
					}
					
					GameInfo.total_Coin += playView.get_Coin;
					
					
					// Lifetime coin achievements post only the highest threshold reached.
					if(GameInfo.total_Coin >= 1000000)  {
						GameInfo.threadEvent.setMessage(3,18);	
					}else if(GameInfo.total_Coin >= 500000)  {
						GameInfo.threadEvent.setMessage(3,17);	
					}else if(GameInfo.total_Coin >= 250000)  {
						GameInfo.threadEvent.setMessage(3,16);	
					}else if(GameInfo.total_Coin >= 100000)  {
						GameInfo.threadEvent.setMessage(3,15);	
					}else if(GameInfo.total_Coin >= 50000)  {
						GameInfo.threadEvent.setMessage(3,14);	
					}else if(GameInfo.total_Coin >= 25000)  {
						GameInfo.threadEvent.setMessage(3,13);	
					}else if(GameInfo.total_Coin >= 10000)  {
						GameInfo.threadEvent.setMessage(3,12);	
					}else if(GameInfo.total_Coin >= 5000)  {
						GameInfo.threadEvent.setMessage(3,11);	
					}else if(GameInfo.total_Coin >= 2500)  {
						GameInfo.threadEvent.setMessage(3,10);	
					}else if(GameInfo.total_Coin >= 1000)  {
						GameInfo.threadEvent.setMessage(3,9);	
					}
					
					GameInfo.threadEvent.setMessage(17,1);
					
					GameInfo.saveData.savePlayData();
					
					
					// gameOver_Eft starts the board sweep in S_GAME_OVER.
					playView.gameOver_Eft = true;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.GAME_OVER,false);
					
					state = S_GAME_OVER;			
						
					
				}
				
			}else if(playView.bt_CONTINUE || GameInfo.continue_Check == 2 ) { //광고 보고 들어온 경우 판정.
				// continue_Check 2 enters this branch without a tap, and the five-frame delay
				// still runs before continuing.
				playView.bt_Cnt++;
				
				if(playView.bt_Cnt > 5) {
					playView.bt_Cnt = 0;
					playView.bt_CONTINUE = false;
					
					// continue_Slt was set by the video button in pressed_CONTINUE; this continue
					// is free, and continue_Check 3 keeps pressed_CONTINUE on its second layout.
					if(GameInfo.continue_Slt) {
						ani_Cnt = 0;
						
						GameInfo.continue_Slt = false;
						
						GameInfo.continue_Check = 3;
						//컨티뉴 진행. 
						
						
						state = S_CONTINUE_EFT;
					
					}else {
						
						// A continue item is spent before coins; with neither, the shop opens.
						if(GameInfo.continue_Item.getDisplayValue() > 0) {
							ani_Cnt = 0;
							
							GameInfo.continue_Item.addValue(1L, 1);
							
							
							GameInfo.saveData.savePlayData();
							GameInfo.gt_Category = "retry";
							GameInfo.gt_Action = "retry_item";
							GameInfo.gt_Label = "";
							GameInfo.threadEvent.setMessage(12,0);
							state = S_CONTINUE_EFT;
							//아이템이 있으면 해당 값 차감해서 진행함.
						
						}else if(GameInfo.coin.getDisplayValue() >= 2000){
							ani_Cnt = 0;
							//돈이 있으면 해당 돈으로 계산해서 쓴다.(2000개)
							GameInfo.coin.addValue(2000L,1);
							
							GameInfo.saveData.savePlayData();
							
							
							GameInfo.gt_Category = "retry";
							GameInfo.gt_Action = "retry_coin";
							GameInfo.gt_Label = "";
							GameInfo.threadEvent.setMessage(12,0);
							
							
							state = S_CONTINUE_EFT;
							//돈이 있으면 해당 값 차감해서 진행함.							
							
							
						}else {
							GameInfo.gt_Category = "retry";
							GameInfo.gt_Action = "retry_coinshop";
							GameInfo.gt_Label = "";
							GameInfo.threadEvent.setMessage(12,0);
							
							// The shop returns to S_CONTINUE, so the offer reappears after the
							// shop closes.
							return_State = state;
							
							state = S_SHOP;
						}
						
						
					}				
					
				}


			}
		}
		
		
	}	
	
	/**
	 * Continue hammer effect, stepping on even frames while ani_Cnt is below 11: sounds at 1, 4
	 * and 8, vibration at 9, and at 11 the central 4x4 block of rows and columns 2..5 (16 cells)
	 * is emptied with its bonuses and coins, 50 points added, the tray rechecked, the music
	 * restarted and play resumed.
	 */
	public void runCONTINUE_EFT()
	{														
		if(ani_Cnt<11&&GameInfo.main_Frame%2==0)
		{
			ani_Cnt++;
			if(ani_Cnt==1) GameInfo.soundManager.playEffect(GameInfo.SoundName.HAMMER_MOVE,false);
			else if(ani_Cnt==4) GameInfo.soundManager.playEffect(GameInfo.SoundName.HAMMER,false);				 
			else if(ani_Cnt==8) GameInfo.soundManager.playEffect(GameInfo.SoundName.RETRY_BOOM,false);
			else if(ani_Cnt==9) GameInfo.vibratorManager.playVibrator(GameInfo.vibration, 100L);
						
			else if(ani_Cnt==11)
			{						
				for(int i=2;i<6;i++)
				{
					for(int j=2;j<6;j++)
					{							
						GameInfo.block_Background[i][j]=0;
						if(playView.bonus_Set[i][j]>0&&playView.bonus_Get[playView.bonus_Set[i][j]-1][0]==2)
						{
							playView.bonus_Get[playView.bonus_Set[i][j]-1][0]=3;
							playView.bonus_Set[i][j]=0;
						}
						// A coin in a cleared cell flies to the counter from the cell's pixel
						// position, using the first idle coin_Get slot.
						if(playView.coin_Set[i][j]>0) 
						{
							playView.coin_Set[i][j]=0;
							for(int k=0;k<9;k++)
							{
								if(playView.coin_Get[k][0]==15)
								{
									playView.coin_Get[k][0]=0;
									playView.coin_Get[k][1]=GameInfo.cx-179+j*51;
									playView.coin_Get[k][2]=GameInfo.cy-243+i*51;
									break;
								}
							}
						}
						if(playView.coin_Set[i][j]>0) 
						{
							playView.coin_Set[i][j]=0;
							for(int k=0;k<9;k++)
							{
								if(playView.coin_Get[k][0]==15)
								{
									playView.coin_Get[k][0]=0;
									playView.coin_Get[k][1]=GameInfo.cx-179+j*51;
									playView.coin_Get[k][2]=GameInfo.cy-243+i*51;
									break;
								}
							}
						}
					}
				}
				playView.score+=50;
				// The tray is rechecked as after a clear, since a piece that did not fit before
				// may fit in the emptied centre.
				playView.block_Set_Cnt=playView.block_Drop_Cnt=0;
				for(int i=0;i<3;i++)
				{
					if(playView.mini_Block[i]<11)
					{
						playView.mini_Block_Check(i);
						playView.block_Set_Cnt++;
					}
					else
					{
						playView.block_Drop[i]=false;
					}
					if(playView.block_Drop[i]) playView.block_Drop_Cnt++;
				}
				
				GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
				GameInfo.soundManager.playBGM(true);
							
				ani_Cnt=0;
				state=S_GAME_PLAY;
			}
		}
	}
	
	/**
	 * coin_Eft_Cnt cycles 0..7 each frame. coin_Get rows are [phase, x, y] with phase 15 idle:
	 * phases 0..7 bounce the coin (y -30, -10, +4, +4, +4, -4, -4, +4 on every frame of that
	 * phase), and phases 8..14 ease it toward the coin counter at (cx+58, cy-360) a third of the
	 * gap at a time, at most 100 px.
	 */
	public void run_Coin_Eft()
	{				
		playView.coin_Eft_Cnt++;								
		if(playView.coin_Eft_Cnt>7) playView.coin_Eft_Cnt=0;
		
		for(int i=0;i<9;i++)
		{
			if(playView.coin_Get[i][0]<15)
			{
				if(playView.coin_Get[i][0]<8)
				{					
					switch(playView.coin_Get[i][0])
					{
						case 0:playView.coin_Get[i][2]-=30;break;
						case 1:playView.coin_Get[i][2]-=10;break;
						case 2:playView.coin_Get[i][2]+=4;break;
						case 3:playView.coin_Get[i][2]+=4;break;
						case 4:playView.coin_Get[i][2]+=4;break;
						case 5:playView.coin_Get[i][2]-=4;break;
						case 6:playView.coin_Get[i][2]-=4;break;
						case 7:playView.coin_Get[i][2]+=4;break;
					}
				}
				else 
				{
					// An offset of 0 or less first sets the coordinate to the target before the
					// offset is applied.
					int offset;
					
					if(GameInfo.cx+58<playView.coin_Get[i][1])
					{
						offset=(playView.coin_Get[i][1]-(GameInfo.cx+58))/3;
						if(offset>100) offset=100;
						else if(offset<=0) playView.coin_Get[i][1]=GameInfo.cx+58;
						playView.coin_Get[i][1]-=offset;
					}
					else
					{
						offset=((GameInfo.cx+58)-playView.coin_Get[i][1])/3;
						if(offset>100) offset=100;
						else if(offset<=0) playView.coin_Get[i][1]=GameInfo.cx+58;
						playView.coin_Get[i][1]+=offset;
					}
					offset=(playView.coin_Get[i][2]-(GameInfo.cy-360))/3;
					if(offset>100) offset=100;
					else if(offset<=0) playView.coin_Get[i][2]=GameInfo.cy-360;
					playView.coin_Get[i][2]-=offset;
				}
				
				// Phases advance when main_Frame is a multiple of 3, so a flight takes about 45
				// frames; reaching 15 pays 10 coins, adds 10 to this game's get_Coin and frees the
				// slot.
				if(GameInfo.main_Frame%3==0) playView.coin_Get[i][0]++;
				if(playView.coin_Get[i][0]==15)
				{
					GameInfo.soundManager.playEffect(GameInfo.SoundName.COIN,false);
					GameInfo.coin.addValue(10L,0);
					playView.get_Coin+=10;
				}
			}
		}
	}
	
	/**
	 * bonus_Get rows are [state, x, y, frame, slot]. State 1 is the appear animation: its frame
	 * rises every third frame and after passing 4 the bonus rests on the board as state 2. State
	 * 3, set when its cell is cleared, flies it to the collection bar; states 0 and 2 are not
	 * animated here.
	 */
	public void run_Bonus_Eft()
	{		
		int offset;
		
		for(int i=0;i<9;i++)
		{
			switch(playView.bonus_Get[i][0])
			{
				case 1:
					if(GameInfo.main_Frame%3==0) playView.bonus_Get[i][3]++;
					if(playView.bonus_Get[i][3]>4)
					{
						playView.bonus_Get[i][3]=0;
						playView.bonus_Get[i][0]=2;
					}
				break;
				
				// A flight first waits 10 frames in bonus_Cnt, then for frames 0..6 eases toward
				// its bar spot (x = cx-136+slot*34, y = cy-294, so slot 4 lands at cx), holds for
				// frames 7..10, and past 10 marks the slot collected, resets the row and saves.
				case 3:
					bonus_Delay=true;
					if(playView.bonus_Cnt[i]<10) playView.bonus_Cnt[i]++;
					else
					{
						if(GameInfo.main_Frame%3==0) playView.bonus_Get[i][3]++;
						if(playView.bonus_Get[i][3]<7) 
						{
							if(GameInfo.cx-136+playView.bonus_Get[i][4]*34<playView.bonus_Get[i][1])
							{
								offset=(playView.bonus_Get[i][1]-(GameInfo.cx-136+playView.bonus_Get[i][4]*34))/3;
								if(offset>100) offset=100;
								playView.bonus_Get[i][1]-=offset;
							}
							else
							{
								offset=((GameInfo.cx-136+playView.bonus_Get[i][4]*34)-playView.bonus_Get[i][1])/3;
								if(offset>100) offset=100;
								playView.bonus_Get[i][1]+=offset;
							}
							offset=(playView.bonus_Get[i][2]-(GameInfo.cy-294))/3;
							if(offset>100) offset=100;
							playView.bonus_Get[i][2]-=offset;
						}
						else if(playView.bonus_Get[i][3]>10) 
						{
							// bonus_Get_Cnt[i] 1 marks the slot collected for this round;
							// runCLEAN_LINE does not place that slot again until the roulette
							// payout resets the counters, and nine collected sets bonus_Check.
							GameInfo.bonus_Get_Cnt[i]=1;
							playView.bonus_Get[i][3]=0;
							playView.bonus_Get[i][1]=0;
							playView.bonus_Get[i][2]=0;
							playView.bonus_Get[i][0]=0;
							
							GameInfo.soundManager.playEffect(GameInfo.SoundName.TEXT_GET,false);
							
							int b_Cnt=0;
							for(int j=0;j<9;j++)
							{
								if(GameInfo.bonus_Get_Cnt[j]>0) b_Cnt++;
							}
							playView.bonus_Cnt[i]=0;
							if(b_Cnt==9) 
							{
								bonus_Check=true;
							}
							// bonus_Delay drops to false as this flight completes; any other slot
							// still in state 3 sets it again on its next pass.
							bonus_Delay=false;
							GameInfo.saveData.savePlayData();
						}
					}
				break;
			}
		}
	}
	
	/**
	 * Collect button of the stage reward (cx-100..cx+100, cy+165..cy+240), ignored once the payout
	 * runs; run_Stage_Reward acts on bt_ROULETTE after five frames.
	 */
	public void pressed_Reward(float scroll_X,float scroll_Y)
	{
		if(scroll_X<GameInfo.cx+100&&scroll_X>GameInfo.cx-100&&scroll_Y>GameInfo.cy+165&&scroll_Y<GameInfo.cy+240&&!playView.stage_Reward) 
		{
			playView.bt_Cnt=0;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
			playView.bt_ROULETTE=true;
		}
	}
	
	/**
	 * The idle wheel takes the spin button lower down (cy+265..cy+340); the prize card takes the
	 * collect button (cy+165..cy+240) and sets ad_close false. Taps while spinning or during the
	 * prize flight are ignored.
	 */
	public void pressed_ROULETTE(float scroll_X,float scroll_Y) 
	{
		switch(playView.roulette_State) 
		{
			case 0:
				if(scroll_X<GameInfo.cx+100&&scroll_X>GameInfo.cx-100&&scroll_Y>GameInfo.cy+265&&scroll_Y<GameInfo.cy+340) 
				{
					playView.bt_Cnt=0;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
					playView.bt_ROULETTE=true;
				}
			break;
			case 3:
				if(scroll_X<GameInfo.cx+100&&scroll_X>GameInfo.cx-100&&scroll_Y>GameInfo.cy+165&&scroll_Y<GameInfo.cy+240) 
				{
					playView.bt_Cnt=0;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
					playView.bt_ROULETTE=true;
					GameInfo.ad_close=false;
				}
			break;
		}
	}
			
	/**
	 * Two layouts: before a video continue (continue_Check below 2) there are continue
	 * (cy+55..125), video (cy+140..210, only when ad_Touch_Cnt is 100, which the tap resets to 0)
	 * and the bottom-left back button; afterwards only continue, moved to cy+115..185, and back
	 * remain.
	 */
	public void pressed_CONTINUE(float scroll_X,float scroll_Y) 
	{
		// Matches runCONTINUE's 25-frame entrance.
		if(ani_Cnt<25) return;
		if(GameInfo.continue_Check<2)
		{					
			if(scroll_X<GameInfo.cx+150&&scroll_X>GameInfo.cx-150&&scroll_Y>GameInfo.cy+55&&scroll_Y<GameInfo.cy+125) 
			{
				playView.bt_Cnt=0;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
				playView.bt_CONTINUE=true;
			}
			else if(scroll_X<GameInfo.cx+150&&scroll_X>GameInfo.cx-150&&scroll_Y>GameInfo.cy+140&&scroll_Y<GameInfo.cy+210&&GameInfo.ad_Touch_Cnt==100) 
			{
				// The video path sets continue_Check 1 and continue_Slt so the next continue is
				// free, then posts the event and message (24,0).
				GameInfo.ad_Touch_Cnt=0;
				GameInfo.continue_Check=1;
				GameInfo.continue_Slt=true;
				
				GameInfo.gt_Category="retry";
				GameInfo.gt_Action="retry_video";
				GameInfo.gt_Label="";
				
				GameInfo.threadEvent.setMessage(12,0);	
				GameInfo.threadEvent.setMessage(24,0);				
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
			}
			else if(scroll_X<GameInfo.cx-150&&scroll_Y>GameInfo.cy+250) 
			{
				playView.bt_Cnt=0;
				playView.bt_BACK=true;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
			}
		}
		else
		{			
			if(scroll_X<GameInfo.cx+150&&scroll_X>GameInfo.cx-150&&scroll_Y>GameInfo.cy+115&&scroll_Y<GameInfo.cy+185) 
			{
				playView.bt_Cnt=0;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
				playView.bt_CONTINUE=true;
			}
			else if(scroll_X<GameInfo.cx-150&&scroll_Y>GameInfo.cy+250) 
			{
				playView.bt_Cnt=0;
				playView.bt_BACK=true;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
			}
		}
	}
	
	/**
	 * Ignored until the count-up ends at frame 70. A new-record banner is dismissed by a tap after
	 * its frame 54; the upgrade popup splits its row into decline (left, new game) and accept
	 * (right, upgrade shop); otherwise the screen's buttons and the ranking list are hit-tested.
	 */
	public void pressed_RESULT(float scroll_X,float scroll_Y)
	{		
		if(playView.result_Count<70) return;
			
		if(playView.new_Record)
		{
			if(playView.new_Record_Cnt>=54)
			{
				playView.new_Record=false;
				
				// The review popup opens only for scores above 2500 and only while game_review is
				// still 0.
				if(playView.score>2500&&GameInfo.game_review==0) state=S_REVIEW;
			}
		}
		else if(GameInfo.char_Up_Pop)
		{
			if(scroll_Y>GameInfo.cy+55&&scroll_Y<GameInfo.cy+125)
			{
				if(scroll_X>GameInfo.cx-150&&scroll_X<GameInfo.cx)
				{
					GameInfo.char_Up_Pop=false;
					GameInfo.ad_close=false;
					GameInfo.threadEvent.setMessage(8,1);					
					
					init();
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
				}
				else if(scroll_X>GameInfo.cx&&scroll_X<GameInfo.cx+150)
				{
					GameInfo.char_Up_Pop=false;					
					playView.ani_Count=0;
					state=S_UPGRADE;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
				}
			}
		}
		else 
		{			
			// Top right sets the coin button flag for runRESULT; top left, left of cx-60, opens
			// the shop at once without the button delay, returning to the result screen.
			if(GameInfo.cx<scroll_X&&GameInfo.cy-330>scroll_Y) 
			{
				playView.bt_PLUS_COIN=true;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
			}
			else if(GameInfo.cx-60>scroll_X&&GameInfo.cy-330>scroll_Y) 
			{
				state=S_SHOP;
				return_State=S_RESULT;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
			}
			else if(GameInfo.cx+200>scroll_X&&GameInfo.cx+15<scroll_X&&GameInfo.cy-10<scroll_Y&&GameInfo.cy+80>scroll_Y) 
			{
				playView.bt_Cnt=0;
				playView.bt_UPGRADE=true;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
			}
			else if(scroll_Y>GameInfo.cy+250&&scroll_Y<GameInfo.cy+330)
			{
				// Bottom row: free-coin video on the left (needs free_Coin_Time 0 and ad_Touch_Cnt
				// 100), home in the centre, retry on the right.
				if(GameInfo.cx-70>scroll_X&&GameInfo.cx-200<scroll_X&&GameInfo.free_Coin_Time==0L&&GameInfo.ad_Touch_Cnt==100) 
				{
					GameInfo.ad_Touch_Cnt=0;
					GameInfo.threadEvent.setMessage(24,0);
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
				}
				else if(GameInfo.cx+65>scroll_X&&GameInfo.cx-65<scroll_X) 
				{
					playView.bt_Cnt=0;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
					playView.bt_HOME=true;
				}
				else if(GameInfo.cx+200>scroll_X&&GameInfo.cx+70<scroll_X) 
				{					
					playView.bt_Cnt=0;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
					playView.bt_RETRY=true;					
				}						
			}
			else if(GameInfo.cx+195>scroll_X&&GameInfo.cx-195<scroll_X&&scroll_Y>GameInfo.cy+80&&scroll_Y<GameInfo.cy+220)
			{
				// With an empty ranking the centre of the list is a sign-in button: signed out it
				// requests sign-in and sets sign_Check, signed in it posts (17,1) directly.
				// Anywhere else on the list starts a manual scroll, storing the press time and X
				// that the release turns into a fling.
				if(GameInfo.top_Single_Size==0&&GameInfo.cx+100>scroll_X&&GameInfo.cx-100<scroll_X&&scroll_Y>GameInfo.cy+140&&scroll_Y<GameInfo.cy+200) 
				{
					if(!GameInfo.mainActivity.get_Sign_State()) 
					{				
						GameInfo.threadEvent.setMessage(1,1);
						sign_Check=true;
					}
					else GameInfo.threadEvent.setMessage(17,1);
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);							
				}
				else
				{
					// start a manual scroll of the ranking list
					playView.autoScroll=false;
					playView.scrollTime=System.currentTimeMillis();
					playView.scrollLength=scroll_X;
					playView.Scrolling=true;
				}																							
			}
		}
	}
		
	/**
	 * Pause menu: three 130 px buttons on the row cy-150..cy-50 (home, retry, resume from left to
	 * right) and the options button at the top right.
	 */
	public void pressed_PAUSE(float scroll_X,float scroll_Y) 
	{
		if(scroll_Y<GameInfo.cy-50&&scroll_Y>GameInfo.cy-150) 
		{
			if(scroll_X<GameInfo.cx-65&&scroll_X>GameInfo.cx-195) 
			{
				playView.bt_Cnt=0;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
				playView.bt_HOME=true;
			}
			else if(scroll_X<GameInfo.cx+65&&scroll_X>GameInfo.cx-65) 
			{
				playView.bt_Cnt=0;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
				playView.bt_RETRY=true;
			}
			else if(scroll_X<GameInfo.cx+195&&scroll_X>GameInfo.cx+65) 
			{
				playView.bt_Cnt=0;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
				playView.bt_RESUME=true;
			}
		}
		else if(scroll_Y<GameInfo.cy-300&&scroll_X>GameInfo.cx+150) 
		{
			playView.bt_Cnt=0;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
			playView.bt_OPTION=true;
		}
	}
	
    /**
     * Play-screen taps. Nothing is accepted while a bonus flies. In item mode the tap aims the
     * bomb or cross or hits a buy panel; otherwise it picks up a tray piece, selects an item, or
     * hits pause, coin shop or the free-coin video.
     */
    public void pressed_GAME_PLAY(float xx, float yy)
    {
        int row = 0, col = 0;

        if(bonus_Delay) return;

        if(playView.item_State > 0)
        {
            // Once an effect has started, or during a refresh, taps wait until item mode ends.
            if(playView.refresh_Check || playView.item_Eft_Cnt>0) return;

            // The bottom-left back button serves every item mode and ends the tap.
            if(xx<GameInfo.cx -150 && yy>GameInfo.cy+255 && yy<GameInfo.cy+335)
            {
                playView.bt_Cnt = 0;
                playView.bt_BACK =true;
                return;
            }

            // In item mode the coin shop button works only when item_State is above 2.
            if( GameInfo.cx < xx && GameInfo.cy -330 > yy)
            {
                if(playView.item_State > 2) {
                    playView.bt_PLUS_COIN = true;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                }
            }

            switch(playView.item_State)
            {
                case 1:  // 폭탄

                    for(row=0;row<8;row++)
                    {
                        // Board hit test: row r spans cy-268+51r..cy-217+51r and column c spans
                        // cx-204+51c..cx-153+51c. A tap at (cx-100, cy-150) hits row 2
                        // (cy-166..cy-115) and column 2 (cx-102..cx-51). A tap in a row band but
                        // outside every column ends the handler with no effect.
                        if(GameInfo.cy-268+(row*51)<yy && GameInfo.cy-217+(row*51)>yy)
                        {
                            for(col = 0;col<8;col++)
                            {
                                if(GameInfo.cx-204+(col*51)<xx && GameInfo.cx-153+(col*51)>xx)
                                {
                                    // The nine bomb targets are the tapped cell and its eight
                                    // neighbours, row by row; positions off the board (-1 or 8)
                                    // are kept here and filtered when the effect applies.
                                    playView.skull_Item_XY[0][0] = col-1;
                                    playView.skull_Item_XY[1][0] = col;
                                    playView.skull_Item_XY[2][0] = col+1;
                                    playView.skull_Item_XY[3][0] = col-1;
                                    playView.skull_Item_XY[4][0] = col;
                                    playView.skull_Item_XY[5][0] = col+1;
                                    playView.skull_Item_XY[6][0] = col-1;
                                    playView.skull_Item_XY[7][0] = col;
                                    playView.skull_Item_XY[8][0] = col+1;

                                    playView.skull_Item_XY[0][1] = row-1;
                                    playView.skull_Item_XY[1][1] = row-1;
                                    playView.skull_Item_XY[2][1] = row-1;
                                    playView.skull_Item_XY[3][1] = row;
                                    playView.skull_Item_XY[4][1] = row;
                                    playView.skull_Item_XY[5][1] = row;
                                    playView.skull_Item_XY[6][1] = row+1;
                                    playView.skull_Item_XY[7][1] = row+1;
                                    playView.skull_Item_XY[8][1] = row+1;

                                    playView.item_Eft_Cnt = 1;

                                    return;
                                }
                            }
                            return;
                        }
                    }

                    break;
                case 2:  // 십자가

                    for(row=0;row<8;row++)
                    {
                        if(GameInfo.cy-268+(row*51)<yy && GameInfo.cy-217+(row*51)>yy)
                        {
                            for(col = 0;col<8;col++)
                            {
                                if(GameInfo.cx-204+(col*51)<xx && GameInfo.cx-153+(col*51)>xx)
                                {
                                    // The cross keeps the tapped row and column; runGAME_PLAY
                                    // applies it on the next frame.
                                    playView.cross_Item_XY[0] = row;
                                    playView.cross_Item_XY[1] = col;

                                    playView.item_Eft_Cnt = 1;

                                    return;
                                }
                            }
                            return;
                        }
                    }
                    break;
                // Refresh needs no target; it runs from the moment it is selected.
                case 3:  // 새로고침

                    break;

                case 4:

                    // Buy button (cx-90..cx+90, cy+90..cy+170): with 1500 coins it starts the
                    // purchase flight, otherwise it opens the shop returning to play. A tap during
                    // a running flight is ignored by the item_Get test.
                    if( xx < GameInfo.cx+90 && xx > GameInfo.cx -90 &&
                        yy < GameInfo.cy+170 && yy > GameInfo.cy+90)
                    {
                        if(playView.item_Get == 0 ) {
                            if (GameInfo.coin.getDisplayValue() >= 1500) {
                                playView.item_Get = 1;
                                playView.roulette_Speed = 0;
                                playView.roulette_Get[0][0] = GameInfo.cx;
                                playView.roulette_Get[0][1] = GameInfo.cy-55;
                                playView.roulette_Get[0][2] = 0.0f;
                                playView.roulette_Get[0][3] = 1.0f;
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.ITEM_MOVE,false);
                            } else {
                                GameInfo.gt_Category = "buy_item";
                                GameInfo.gt_Action = "item_coinshop";
                                GameInfo.gt_Label = "";
                                GameInfo.threadEvent.setMessage(12, 0);

                                state = S_SHOP;
                                GameInfo.soundManager.stopBGM();
                                return_State = S_GAME_PLAY;
                            }

                        }
                    }
                    else if( xx < GameInfo.cx+90 && xx > GameInfo.cx -90 &&
                             yy < GameInfo.cy+240 && yy > GameInfo.cy+175 )
                    {
                        // Free button below (cy+175..cy+240): claims this game's free bomb by
                        // marking it chosen, clearing ad_close and posting (8,1); runGAME_PLAY
                        // selects it once ad_close is true again.
                        if(playView.free_Item[0] == 0)
                        {
                            playView.free_Item[0] = 1;

                            GameInfo.ad_close = false;

                            GameInfo.gt_Category = "buy_item";
                            GameInfo.gt_Action = "free_boom";
                            GameInfo.gt_Label = "";
                            GameInfo.threadEvent.setMessage(12, 0);

                            GameInfo.free_Item = true;
                            GameInfo.threadEvent.setMessage(8, 1);
                        }
                    }

                    break;

                case 5:

                    if( xx < GameInfo.cx+90 && xx > GameInfo.cx -90 &&
                            yy < GameInfo.cy+170 && yy > GameInfo.cy+90)
                    {
                        if(playView.item_Get == 0 ) {
                            if (GameInfo.coin.getDisplayValue() >= 1500) {
                                playView.item_Get = 2;
                                playView.roulette_Speed = 0;
                                playView.roulette_Get[0][0] = GameInfo.cx;
                                playView.roulette_Get[0][1] = GameInfo.cy-55;
                                playView.roulette_Get[0][2] = 0.0f;
                                playView.roulette_Get[0][3] = 1.0f;
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.ITEM_MOVE,false);
                            } else {
                                GameInfo.gt_Category = "buy_item";
                                GameInfo.gt_Action = "item_coinshop";
                                GameInfo.gt_Label = "";
                                GameInfo.threadEvent.setMessage(12, 0);

                                state = S_SHOP;
                                GameInfo.soundManager.stopBGM();
                                return_State = S_GAME_PLAY;
                            }
                        }
                    }
                    else if( xx < GameInfo.cx+90 && xx > GameInfo.cx -90 &&
                            yy < GameInfo.cy+240 && yy > GameInfo.cy+175 )
                    {
                        if(playView.free_Item[1] == 0)
                        {
                            GameInfo.ad_close = false;

                            playView.free_Item[1] = 1;

                            GameInfo.free_Item = true;

                            GameInfo.gt_Category = "buy_item";
                            GameInfo.gt_Action = "free_cross";
                            GameInfo.gt_Label = "";
                            GameInfo.threadEvent.setMessage(12, 0);

                            GameInfo.threadEvent.setMessage(8, 1);
                        }
                    }

                    break;

                case 6:

                    if( xx < GameInfo.cx+90 && xx > GameInfo.cx -90 &&
                            yy < GameInfo.cy+170 && yy > GameInfo.cy+90)
                    {
                        if(playView.item_Get == 0) {
                            if (GameInfo.coin.getDisplayValue() >= 1500) {
                                playView.item_Get = 3;
                                playView.roulette_Speed = 0;
                                playView.roulette_Get[0][0] = GameInfo.cx;
                                playView.roulette_Get[0][1] = GameInfo.cy-55;
                                playView.roulette_Get[0][2] = 0.0f;
                                playView.roulette_Get[0][3] = 1.0f;
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.ITEM_MOVE, false);
                            } else {
                                GameInfo.gt_Category = "buy_item";
                                GameInfo.gt_Action = "item_coinshop";
                                GameInfo.gt_Label = "";
                                GameInfo.threadEvent.setMessage(12, 0);

                                state = S_SHOP;
                                GameInfo.soundManager.stopBGM();
                                return_State = S_GAME_PLAY;
                            }
                        }
                    }
                    else if( xx < GameInfo.cx+90 && xx > GameInfo.cx -90 &&
                            yy < GameInfo.cy+240 && yy > GameInfo.cy+175 )
                    {
                        if(playView.free_Item[2] == 0)
                        {
                            playView.free_Item[2] = 1;

                            GameInfo.ad_close = false;

                            GameInfo.free_Item = true;

                            GameInfo.gt_Category = "buy_item";
                            GameInfo.gt_Action = "free_change";
                            GameInfo.gt_Label = "";
                            GameInfo.threadEvent.setMessage(12, 0);

                            GameInfo.threadEvent.setMessage(8, 1);
                        }
                    }

                    break;
            }

        }
        else {
            // While a piece is held or still animating, taps are ignored.
            if (playView.touch_Check || playView.block_Ani != 0) {
                // 무시됨
            } else {
                // With the item hint open, only the item buttons (the taller band cy+280..cy+335)
                // and the bottom-left close area respond, and every tap ends the handler.
                if (GameInfo.item_Help_Pop) {
                    for (int i = 0; i < 3; i++) {
                        // Item buttons are 70 px apart from cx+10: owning at least one selects the
                        // item (1..3), owning none opens its buy panel (4..6).
                        if (xx < GameInfo.cx + 80 + (70 * i) && xx > GameInfo.cx + 10 + (70 * i) && yy > GameInfo.cy + 280 && yy < GameInfo.cy + 335) {
                            switch (i) {
                                case 0:
                                    if (GameInfo.item_Skull.getDisplayValue() > 0)
                                        playView.item_State = 1;
                                    else
                                        playView.item_State = 4;

                                    break;
                                case 1:
                                    if (GameInfo.item_Cross.getDisplayValue() > 0)
                                        playView.item_State = 2;
                                    else
                                        playView.item_State = 5;

                                    break;
                                case 2:
                                    if (GameInfo.item_refresh.getDisplayValue() > 0)
                                        playView.item_State = 3;
                                    else
                                        playView.item_State = 6;

                                    break;
                            }

                            GameInfo.item_Help_Pop = false;

                            GameInfo.soundManager.playEffect(GameInfo.SoundName.ITEM_CLICK, false);

                            playView.item_Eft_Cnt = 0;

                            break;
                        }
                    }
                    if (yy > GameInfo.cy + 240 && xx < GameInfo.cx - 150) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
                        GameInfo.item_Help_Pop = false;
                    }

                    return;
                }

                for (int i = 0; i < 3; i++) {
                    // Tray slots are 105 px apart, each cx-100+105i..cx+105i wide and
                    // cy+170..cy+280 high; an empty slot (11) swallows the tap. A pickup starts
                    // the five-frame lift with the piece at the finger.
                    if (xx < GameInfo.cx + (105 * i) && xx > GameInfo.cx - 100 + (105 * i) && yy < GameInfo.cy + 280 && yy > GameInfo.cy + 170) {
                        if(playView.mini_Block[i] < 11) {

                            playView.block_Ani = 1;
                            playView.block_Ani_Count = 0;
                            playView.touch_Check = true;
                            playView.block_Choice[i] = true;
                            playView.cho_Block = i;
                            playView.block_XY[0] = xx;
                            playView.block_XY[1] = yy;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_TOUCH, false);
                        }
                        break;
                    } else if (xx < GameInfo.cx + 80 + (70 * i) && xx > GameInfo.cx + 10 + (70 * i) && yy > GameInfo.cy + 290 && yy < GameInfo.cy + 335) {
                        switch (i) {
                            case 0:
                                if (GameInfo.item_Skull.getDisplayValue() > 0)
                                    playView.item_State = 1;
                                else
                                    playView.item_State = 4;

                                break;
                            case 1:
                                if (GameInfo.item_Cross.getDisplayValue() > 0)
                                    playView.item_State = 2;
                                else
                                    playView.item_State = 5;

                                break;
                            case 2:
                                if (GameInfo.item_refresh.getDisplayValue() > 0)
                                    playView.item_State = 3;
                                else
                                    playView.item_State = 6;

                                break;
                        }

                        GameInfo.soundManager.playEffect(GameInfo.SoundName.ITEM_CLICK, false);

                        playView.item_Eft_Cnt = 0;

                        break;
                    }
                }
                // Top corners: pause on the left, coin shop on the right. The free-coin video
                // button sits left of centre on the bottom row and needs free_Coin_Time 0 and
                // ad_Touch_Cnt 100.
                if (xx < GameInfo.cx - 190 && yy < GameInfo.cy - 350) {
                    playView.bt_Cnt = 0;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
                    playView.bt_PAUSE = true;
                } else if (GameInfo.cx < xx && GameInfo.cy - 330 > yy) {
                    playView.bt_PLUS_COIN = true;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
                }
                else if( GameInfo.cx > xx && GameInfo.cx -120 < xx && yy > GameInfo.cy+280 && yy < GameInfo.cy+335
                        && GameInfo.free_Coin_Time == 0 && GameInfo.ad_Touch_Cnt == 100 )
                {
                    // The tap sets ad_Touch_Cnt to 0; the button responds again only when it is
                    // back at 100.
                    GameInfo.ad_Touch_Cnt =0;
                    GameInfo.threadEvent.setMessage(24,0);
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                }
            }
        }
    }

    /**
     * Back sits at the bottom left, share in the centre (cx-80..cx+80, cy+140..cy+220); the
     * S_RANK_CHANGE handler in run() acts on the flags after five frames.
     */
    public void pressed_RANK_CHANGE(float xx, float yy)
    {
        if(yy > GameInfo.cy + 240 && xx < GameInfo.cx - 150) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
            playView.bt_BACK = true;
        }
        else if(yy < GameInfo.cy + 220 && yy > GameInfo.cy + 140 && xx > GameInfo.cx - 80 && xx < GameInfo.cx + 80) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
            playView.bt_SHARE = true;
        }
    }

    /**
     * Shop grid of 215 px cells left and right of cx in three rows; each product sets item_Num
     * before opening the purchase dialog, and run() grants the result when ItemBuyResult is
     * raised. The bottom-right cell is the free-coin video, available when free_Shop_Time is 0,
     * which opens the popup handled in run().
     */
    void pressed_Shop(float xx, float yy)
    {
        // run_SHOP acts on the back flag after five frames.
        if(xx < GameInfo.cx -150 && yy>GameInfo.cy+250) {
            playView.bt_BACK =true;
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
        }
        else {
            if (yy > GameInfo.cy - 235 && yy < GameInfo.cy - 110)
            {
                if (xx < GameInfo.cx && xx > GameInfo.cx - 215) {
                    GameInfo.item_Num = 5;
                    GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[5], GameInfo.item_Price[5] + "");
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                } else if (xx < GameInfo.cx + 215 && xx > GameInfo.cx) {
                    GameInfo.item_Num = 4;
                    GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[4], GameInfo.item_Price[4] + "");
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                }
            }
            else if (yy > GameInfo.cy - 55 && yy < GameInfo.cy + 70)
            {
                if (xx < GameInfo.cx && xx > GameInfo.cx - 215) {
                    GameInfo.item_Num = 3;
                    GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[3], GameInfo.item_Price[3] + "");
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                } else if (xx < GameInfo.cx + 215 && xx > GameInfo.cx) {
                    GameInfo.item_Num = 2;
                    GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[2], GameInfo.item_Price[2] + "");
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                }
            }
            else if (yy > GameInfo.cy + 125 && yy < GameInfo.cy + 250)
            {
                if (xx < GameInfo.cx && xx > GameInfo.cx - 215) {
                    GameInfo.item_Num = 1;
                    GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[1], GameInfo.item_Price[1] + "");
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                } else if (xx < GameInfo.cx + 215 && xx > GameInfo.cx)
                {
                    if(GameInfo.free_Shop_Time == 0) {
                        GameInfo.ad_close = false;
                        GameInfo.free_Touch = true;
                        GameInfo.threadEvent.setMessage(8, 1);
                        GameInfo.ad_Coin = true;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                    }
                }
            }
        }
    }

    /**
     * Shop back button: posts its event, restarts the game music when returning to play, and
     * restores return_State.
     */
    public void run_SHOP()
    {
        if(playView.bt_BACK){
            playView.bt_Cnt++;

            if( playView.bt_Cnt > 5){
                playView.bt_Cnt = 0;
                playView.bt_BACK = false;

                GameInfo.gt_Category = "buy_coin";
                GameInfo.gt_Action = "back";
                GameInfo.gt_Label = "";
                GameInfo.threadEvent.setMessage(12, 0);

                if(return_State == S_GAME_PLAY) {
                    GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
                    GameInfo.soundManager.playBGM(true);
                }

                state = return_State;
            }
        }
    }
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void pressed_REVIEW(float x, float y){
		// Review popup: later (left) closes it; OK (right) needs a chosen star, records
		// game_review 1 so the popup is not offered again, and either posts (10,1) for five stars
		// or shows a thank-you toast chosen by strCountry, English for codes not listed.
		if(y > GameInfo.cy+55 && y < GameInfo.cy+125) {
			if (x > GameInfo.cx-150 && x < GameInfo.cx) {
				// 나중에 하기
				GameInfo.gt_Category = "result";
				GameInfo.gt_Action = "review_later";
				GameInfo.gt_Label = "";
				GameInfo.threadEvent.setMessage(12, 0);
				state = S_RESULT;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
			} else if (x > GameInfo.cx && x < GameInfo.cx+150) {		// OK
				if(playView.review_Star > 0){
					GameInfo.game_review = 1;
					GameInfo.saveData.savePlayData();
					GameInfo.gt_Category = "result";
					GameInfo.gt_Action = "review_ok";
					GameInfo.gt_Label = ""+playView.review_Star;
					GameInfo.threadEvent.setMessage(12, 0);
					state = S_RESULT;

					if(playView.review_Star == 5) {
						GameInfo.threadEvent.setMessage(10, 1);
					} else {
						String text;

						if (GameInfo.strCountry.equals("KR")) {
							text = "게임을 평가해주셔서 감사합니다.";
						} else if (GameInfo.strCountry.equals("JP")) {
							text = "ゲームを評価していただきありがとうございます.";
						} else if (GameInfo.strCountry.equals("PT")) {
							text = "Obrigado por avaliar o jogo.";
						} else if (GameInfo.strCountry.equals("CN")) {
							text = "评估谢谢。";
						} else if (GameInfo.strCountry.equals("TW")) {
							text = "評估謝謝。";
						} else if (GameInfo.strCountry.equals("RU")) {
							text = "Благодарим Вас за оценку.";
						} else if (GameInfo.strCountry.equals("DE")) {
							text = "Vielen Dank für die Bewertung des Spiels.";
						} else if (GameInfo.strCountry.equals("FR")) {
							text = "Merci d'avoir évalué le jeu.";
						} else {
							text = "Thank you for rating the game.";
						}

						GameInfo.mainActivity.toast_Show(text);
					}

					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
				}
			}
		} else if(y > GameInfo.cy-20 && y < GameInfo.cy+40) {
			// 5개의 별 눌렀나?
			for(int i=0; i<5; i++) {
				// Five 49 px star boxes from cx-199; tapping box i sets review_Star to i+1.
				if(x>GameInfo.cx-199+(i*49) && x<GameInfo.cx-150+(i*49)) {
					playView.review_Star = (byte) (i+1);
				}
			}
		}
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void run_Card(){
		// 연출
		if(playView.ani_Count < 40 && GameInfo.main_Frame % 2 == 0) {
			// Card frames step on even frames up to 40. For an opening card the gauge runs down
			// from 15 and at frame 16 the next character is selected, flagged as a new card, given
			// a mission and saved; a card not opening only plays a sound at 14.
			playView.ani_Count++;

			if(playView.card_Open){		// 열나?
				if(playView.card_Gage_Cnt > 0)
					playView.card_Gage_Cnt--;

				if(playView.ani_Count == 16) {
					GameInfo.char_Select++;
					GameInfo.new_Card = 1;
					playView.char_Mission = playView.mission_Set();
					GameInfo.saveData.savePlayData();
					GameInfo.soundManager.playEffect(GameInfo.SoundName.NEW_CARD, false);
				}
			} else {
				if(playView.ani_Count == 14) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_CHANGE_ITEM, false);
				}
			}
		}

		// 버튼 눌런나? 나갈건
		if(playView.bt_BACK){
			// Card button after five frames: an open card leads on to the stage reward or the
			// mission intro; a closed card opens the next one while char_Select is below 49, and
			// at 49 play resumes with the index held at 49.
			playView.bt_Cnt++;
			if(playView.bt_Cnt > 5){
				playView.bt_Cnt = 0;
				playView.bt_BACK = false;
				playView.ani_Count = 0;		// 연출 카운트

				if(playView.card_Open) {	// 게임시작인가?
					playView.card_Open = false;
					if(GameInfo.stage_Reward[GameInfo.char_Select][0] > 0) {		// 남느나?
						state = S_REWARD;
					} else {
						playView.mission_Y = 500;
						GameInfo.ad_close = true;
						state = S_MISSION;
					}
				} else {								// 열차
					if(GameInfo.char_Select < 49) {
						playView.card_Open = true;
						playView.card_Gage_Cnt = 15;
						GameInfo.soundManager.playEffect(GameInfo.SoundName.STAGE_OPEN, false);
					} else {
						state = S_GAME_PLAY;
						GameInfo.char_Select = 49;
					}
				}
			}
		}
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void run_Upgrade(){
		// 버튼 누를때 연출
		if(playView.ani_Count > 0 && GameInfo.main_Frame % 2 == 0){
			// Purchase animation, stepping on even frames while ani_Count is above 0: sound at 1,
			// and at 10 the current level's cost is charged and the level raised by one. A
			// still-held button that can afford the next level below 50 restarts the animation at
			// 1, so holding keeps buying; past 16 it ends.
			if(playView.ani_Count == 1)
				GameInfo.soundManager.playEffect(GameInfo.SoundName.UPGRADE, false);

			playView.ani_Count++;

			if(playView.ani_Count > 16) {
				playView.ani_Count = 0;
			} else if(playView.ani_Count == 10) {
				// The cost is read before the level rises: coin level 3 charges
				// upgrade_Buy_Coin[3][0] and becomes 4.
				switch (GameInfo.upgrade_Select) {
					case 0: GameInfo.coin.addValue(GameInfo.upgrade_Buy_Coin[(int)GameInfo.coin_Level.getDisplayValue()][0], 1);
						GameInfo.coin_Level.addValue(1, 0);
						break;
					case 1: GameInfo.coin.addValue(GameInfo.upgrade_Buy_Coin[(int)GameInfo.score_Level.getDisplayValue()][1], 1);
						GameInfo.score_Level.addValue(1, 0);
						break;
					case 2: GameInfo.coin.addValue(GameInfo.upgrade_Buy_Coin[(int)GameInfo.bonus_Level.getDisplayValue()][2], 1);
						GameInfo.bonus_Level.addValue(1, 0);
						break;
				}

				// 추가로 누르면 게속 유지 ----------------------------------------	상태에 따라
				if(realese_UPGRADE_1) {
					// The hold test takes the first held button in the order 1, 2, 3, and checks
					// affordability against the level just raised.
					if(GameInfo.coin.getDisplayValue() >= GameInfo.upgrade_Buy_Coin[(int)GameInfo.coin_Level.getDisplayValue()][0] && GameInfo.coin_Level.getDisplayValue() < 50) {
						playView.ani_Count = 1;
						GameInfo.gt_Category = "upgrade";
						GameInfo.gt_Action = "up_coin";
						GameInfo.gt_Label = "";
						GameInfo.threadEvent.setMessage(12, 0);
					}
				} else if(realese_UPGRADE_2) {
					if(GameInfo.coin.getDisplayValue() >= GameInfo.upgrade_Buy_Coin[(int)GameInfo.score_Level.getDisplayValue()][1] && GameInfo.score_Level.getDisplayValue() < 50) {
						playView.ani_Count = 1;
						GameInfo.gt_Category = "upgrade";
						GameInfo.gt_Action = "up_score";
						GameInfo.gt_Label = "";
						GameInfo.threadEvent.setMessage(12, 0);
					}
				} else if(realese_UPGRADE_3) {
					if(GameInfo.coin.getDisplayValue() >= GameInfo.upgrade_Buy_Coin[(int)GameInfo.bonus_Level.getDisplayValue()][2] && GameInfo.bonus_Level.getDisplayValue() < 50) {
						playView.ani_Count = 1;
						GameInfo.gt_Category = "upgrade";
						GameInfo.gt_Action = "up_bonus";
						GameInfo.gt_Label = "";
						GameInfo.threadEvent.setMessage(12, 0);
					}
				}

				// Saved on every purchase step, so each bought level persists.
				GameInfo.saveData.savePlayData();
			}
		}

		// 버튼 눌런나?
		if(playView.bt_UPGRADE_1){
			// Upgrade buttons after five frames: enough coins start the animation, otherwise the
			// shop opens returning here.
			playView.bt_Cnt++;
			if(playView.bt_Cnt > 5){
				playView.bt_Cnt = 0;
				playView.bt_UPGRADE_1 = false;

				if(GameInfo.coin.getDisplayValue() >= GameInfo.upgrade_Buy_Coin[(int)GameInfo.coin_Level.getDisplayValue()][0]) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOX_OPEN, false);
					playView.ani_Count = 1;
				} else {
					state = S_SHOP;
					return_State = S_UPGRADE;
				}
			}
		} else if(playView.bt_UPGRADE_2){
			playView.bt_Cnt++;
			if(playView.bt_Cnt > 5){
				playView.bt_Cnt = 0;
				playView.bt_UPGRADE_2 = false;

				if(GameInfo.coin.getDisplayValue() >= GameInfo.upgrade_Buy_Coin[(int)GameInfo.score_Level.getDisplayValue()][1]) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOX_OPEN, false);
					playView.ani_Count = 1;
				} else {
					state = S_SHOP;
					return_State = S_UPGRADE;
				}
			}
		} else if(playView.bt_UPGRADE_3){
			playView.bt_Cnt++;
			if(playView.bt_Cnt > 5){
				playView.bt_Cnt = 0;
				playView.bt_UPGRADE_3 = false;

				if(GameInfo.coin.getDisplayValue() >= GameInfo.upgrade_Buy_Coin[(int)GameInfo.bonus_Level.getDisplayValue()][2]) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOX_OPEN, false);
					playView.ani_Count = 1;
				}else {
					state = S_SHOP;
					return_State = S_UPGRADE;
				}

			}
		} else if(playView.bt_PLUS_COIN) {
			playView.bt_Cnt++;
			if(playView.bt_Cnt > 5){
				playView.bt_Cnt = 0;
				playView.bt_PLUS_COIN = false;
				state = S_SHOP;
				return_State = S_UPGRADE;
			}
		}

		// 버튼 눌런나? 나갈건
		if(playView.bt_BACK){
			// Back after five frames returns to the result screen.
			playView.bt_Cnt++;
			if(playView.bt_Cnt > 5){
				playView.bt_Cnt = 0;
				playView.bt_BACK = false;
				playView.ani_Count = 0;		// 연출 카운트

				state = S_RESULT;
			}
		}
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void returnState(){

	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void destroy(){

	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void purchaseCancel(){ //구매취소 됐을때
	}
	/**
	 * Left empty; purchases are granted in run() when GameInfo.ItemBuyResult is set.
	 */
	@Override
	public void purchaseComplete(){ //구매완료 됐을때
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////// 터치 관련 진행 /////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	void pressed_Card(float x, float y){

		// 버튼 눌런나?
		if(x > GameInfo.cx-90 && x < GameInfo.cx+90 && y > GameInfo.cy+245 && y < GameInfo.cy+315) {
			// The card button (cx-90..cx+90, cy+245..cy+315) works only after the intro's frame
			// 17.
			if(playView.ani_Count > 17) {
				playView.bt_BACK = true;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
			}
		}
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	void pressed_Upgrade(float x, float y){
		if(playView.ani_Count > 0) {
			return;	// 연출 중일땐 터치금지
		}

		// 어느 버튼을 눌렀나?
		if(GameInfo.cx < x && GameInfo.cy - 330 > y) {			// 코인제작
			// The top-right coin button opens the shop through run_Upgrade, returning here.
			playView.bt_PLUS_COIN = true;
			GameInfo.gt_Category = "upgrade";
			GameInfo.gt_Action = "upgrade_coin_shop";
			GameInfo.gt_Label = "";
			GameInfo.threadEvent.setMessage(12, 0);
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
		} else {
			if(x < GameInfo.cx-150 && y > GameInfo.cy+250 && y < GameInfo.cy+320) {
				playView.bt_BACK = true;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
			} else if(x > GameInfo.cx+60 && x < GameInfo.cx+185 && y > GameInfo.cy+20 && y < GameInfo.cy+75 && GameInfo.coin_Level.getDisplayValue() < 50) {			// Coin
				// Each upgrade row (x cx+60..cx+185) sets the button flag, starts its hold for
				// repeat buying, and records in upgrade_Select which upgrade run_Upgrade charges;
				// a row at level 50 ignores taps.
				playView.bt_UPGRADE_1 = true;
				realese_UPGRADE_1 = true;

				GameInfo.upgrade_Select = 0;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
			} else if(x > GameInfo.cx+60 && x < GameInfo.cx+185 && y > GameInfo.cy+85 && y < GameInfo.cy+140 && GameInfo.score_Level.getDisplayValue() < 50) {			// Score
				playView.bt_UPGRADE_2 = true;
				realese_UPGRADE_2 = true;

				GameInfo.upgrade_Select = 1;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
			} else if(x > GameInfo.cx+60 && x < GameInfo.cx+185 && y > GameInfo.cy+150 && y < GameInfo.cy+205 && GameInfo.bonus_Level.getDisplayValue() < 50) {			// Bonus
				playView.bt_UPGRADE_3 = true;
				realese_UPGRADE_3 = true;

				GameInfo.upgrade_Select = 2;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
			}
		}
	}
}
