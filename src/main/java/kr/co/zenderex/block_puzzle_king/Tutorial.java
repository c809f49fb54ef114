/*
 * Runs a scripted tutorial on top of the shared PlayView board and GameInfo globals. The pointer
 * callbacks only latch flags and coordinates, and run() consumes them once per frame. It then
 * advances the animation of the current state: play, line clear, mission panel or card. The
 * GameInfo.tutorial step number decides which touch area is live, which block or item is prepared
 * and where the hand hint starts. Accepted drops, item presses and the end of animations move the
 * step forward. Steps 16 and 27 grant items, save, and switch the viewer to IntroView.
 */
package kr.co.zenderex.block_puzzle_king;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Four-state machine kept in state. Board, block and animation data all live in PlayView and
 * GameInfo, so this class mostly sequences their values from frame to frame.
 */
public class Tutorial implements PlayState {
    private PlayView playView;
    /**
     * Values for state. run, draw and backKeyPressed branch on these, and several methods assign
     * state as animations finish.
     */
    private final int S_GAME_PLAY = 1;
    private final int S_CLEAN_LINE = 2;
    private final int S_MISSION = 3;
    private final int S_CARD = 4;
    private int state;
    // 버튼 눌림
    boolean pointPress = false;
    /**
     * Coordinates are overwritten by each callback. If several events arrive between frames, run
     * sees only the latest one.
     */
    float press_X=0, press_Y=0;
    // 드래그 시작
    boolean pointDrag = false;
    float drag_X=0, drag_Y=0;
    // 버튼 떼어짐
    boolean pointRelease = false;
    float release_X=0;
    // 에니메이션
    int ani_Cnt = 0;
    
    /**
     * Used only to replace the current viewer with IntroView when the tutorial finishes at step 16
     * or 27.
     */
    private MyGameViewer myGameViewer;
    
    public Tutorial(MyGameViewer myGameViewer, PlayView playView)
    {
        this.myGameViewer = myGameViewer;
        this.playView = playView;
    }
    
    /**
     * Clears input latches and slot selection, then sets up the first lesson. At step 21 two
     * preset blocks are loaded and the mission panel slides in. Any other step restarts the
     * tutorial at step 0 with one block.
     */
    public void init() {

        pointPress = false;
        press_X=0; press_Y=0;
        pointDrag = false;
        drag_X=0; drag_Y=0;
        pointRelease = false;
        playView.block_Choice[0] = false;
        playView.block_Choice[1] = false;
        playView.block_Choice[2] = false;
        // A zero mission means none is assigned, so mission_Set picks one. An existing mission is
        // kept.
        if(playView.char_Mission == 0){
            playView.char_Mission = playView.mission_Set();
        }
        if(GameInfo.tutorial == 21) {
            playView.mini_Block[0] = 7;
            playView.block_Color[0] = playView.b_Color[playView.mini_Block[0]];
            playView.mini_Block_Check(0);
            playView.mini_Block[1] = 9;
            playView.block_Color[1] = playView.b_Color[playView.mini_Block[1]];
            playView.mini_Block_Check(1);
            playView.tuto_Block_Set();
            // 미션
            playView.mission_Y = 500;
            GameInfo.soundManager.playEffect(GameInfo.SoundName.MISSION_MOVE_1, false);
            state = S_MISSION;
        }else {
            playView.mini_Block[0] = 5;
            playView.block_Color[0] = playView.b_Color[playView.mini_Block[0]];
            playView.mini_Block_Check(0);
            // Any saved step other than 21 rewinds the whole tutorial to step 0.
            GameInfo.tutorial = 0;
            playView.tuto_Block_Set();
            state = S_GAME_PLAY;
        }
    }

    /**
     * Per-frame tick. It handles the latched press, drag and release in that order, then advances
     * the mission-clear timer, then runs the animation for the current state.
     */
    public void run() {
        if(pointPress) {
            if(state ==S_GAME_PLAY) pressed_GAME_PLAY(press_X, press_Y);
            else if(state ==S_MISSION){
                // The OK button reacts only once the panel animation has reached 80, where the
                // counter is held until a press.
                if(playView.ani_Count >= 80) {
                    if(press_X < GameInfo.cx + 100 && press_X> GameInfo.cx - 100 && press_Y >GameInfo.cy + 165 && press_Y < GameInfo.cy + 240) {
                        // Starts a short button animation. The S_MISSION branch below counts
                        // bt_Cnt past 5, then sets ani_Count to 81 so the panel continues to its
                        // exit.
                        playView.bt_Cnt = 0;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
                        playView.bt_PLAY = true;
                    }
                }
            }else if(state ==S_CARD) pressed_Card(press_X, press_Y);
            // Each press is consumed once, even when no branch used it.
            pointPress = false;
        }
    //드래그 시작
        if(pointDrag) {
            if(state ==S_GAME_PLAY) {
                // touch_Check is set only when a press landed on a pickable slot in
                // pressed_GAME_PLAY, so drags that start elsewhere move nothing.
                if(playView.touch_Check){
                    playView.block_XY[0] = drag_X;
                    playView.block_XY[1] = drag_Y;
                    // Both shadow checks recompute the placement preview from the updated
                    // block_XY.
                    playView.block_Shdow_Check();
                    playView.tuto_Shdow_Check();
                }
            }
            pointDrag = false;
        }
        
        //  버튼 떼어짐
        if(pointRelease) {
            if(state ==S_GAME_PLAY) {
                // A drop is accepted only when a shadow exists, the block has finished growing
                // (block_Ani 3) and tuto_Drop allows it. Otherwise the block is sent back to its
                // slot.
                if(playView.shodow_State && playView.block_Ani == 3 && playView.tuto_Drop)
                {
                    playView.touch_Check = false;
                    playView.shodow_State = false;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_ON, false);
                    // Records whether the drop finished any row or column, which decides the move
                    // to S_CLEAN_LINE below.
                    boolean eff_Check = false;
                    // 쉐도우 적용
                    for(int y=0; y<8; y++)
                        for(int x=0; x<8; x++)    {
                            // Shadow cells are written onto the board. Cells lying on a completed
                            // row (block_Clean_Line[0]) or column (block_Clean_Line[1]) get bubble
                            // value 14, the starting point of the pop ripple. Every shadow cell is
                            // reset to 0 either way.
                            if(playView.block_Shadow[y][x] > 0) {
                                GameInfo.block_Background[y][x] = playView.block_Shadow[y][x];
                                if(playView.block_Clean_Line[0][y] == 1)   {
                                    playView.block_bubble[y][x] = 14;    // 빵구 가자~!!
                                    eff_Check = true;
                                }
                                if(playView.block_Clean_Line[1][x] == 1)   {
                                    playView.block_bubble[y][x] = 14;    // 빵구 가자~!!
                                    eff_Check = true;
                                }
                            }
                            playView.block_Shadow[y][x] = 0;
                        }
                    //--------------------------------------------------------------------버블별 거리 셋팅
                    int tmp = 0;
                    // For each completed line, cells outside the dropped cells get values 2 lower
                    // per step away. Example: dropped cells at columns 3 and 4 hold 14, so columns
                    // 2, 1, 0 get 12, 10, 8, and columns 5, 6, 7 also get 12, 10, 8. runCLEAN_LINE
                    // adds 1 per tick and clears a cell at 16, so the clear spreads outward from
                    // the drop.
                    for(int i=0; i<8; i++)    {
                        if(playView.block_Clean_Line[0][i] == 1)   {
                            for(int k=0; k<8; k++) {
                                if(playView.block_bubble[i][k] == 14) {
                                    tmp = k;
                                    break;
                                }
                            }
                            // Fills leftward from the leftmost 14, each cell 2 below its right
                            // neighbour.
                            for(int l=tmp-1; l>=0; l--)  {
                                playView.block_bubble[i][l] = (byte) (playView.block_bubble[i][l+1] -2);
                            }
                            
                            for(int k=7; k>=0; k--) {
                                if(playView.block_bubble[i][k] == 14) {
                                    tmp = k;
                                    break;
                                }
                            }
                            // Fills rightward from the rightmost 14 in the same way, so the cells
                            // between the first and last 14 keep their own values.
                            for(int l=tmp+1; l<8; l++)  {
                                playView.block_bubble[i][l] = (byte) (playView.block_bubble[i][l-1] -2);
                            }
                        }
                        
                        // Same ripple fill along a completed column: rows above the topmost 14,
                        // then rows below the bottommost.
                        if(playView.block_Clean_Line[1][i] == 1)   {
                            for(int k=0; k<8; k++) {
                                if(playView.block_bubble[k][i] == 14) {
                                    tmp = k;
                                    break;
                                }
                            }
                            for(int l=tmp-1; l>=0; l--)  {
                                playView.block_bubble[l][i] = (byte) (playView.block_bubble[l+1][i] -2);
                            }
                            
                            for(int k=7; k>=0; k--) {
                                if(playView.block_bubble[k][i] == 14) {
                                    tmp = k;
                                    break;
                                }
                            }
                            for(int l=tmp+1; l<8; l++)  {
                                playView.block_bubble[l][i] = (byte) (playView.block_bubble[l-1][i] -2);
                            }
                        }
                    }
                    //--------------------------------------------------------------------
                    playView.block_Ani_Count = 0;
                    playView.block_Choice[playView.cho_Block] = false;
                    playView.block_Ani = 0;
                    // The used slot's mini_Block is set to 11 after its piece is placed.
                    playView.mini_Block[playView.cho_Block] = 11;
                    // Without a completed line, the state stays S_GAME_PLAY and the next lesson
                    // runs right away.
                    if(eff_Check == true)    {
                        ani_Cnt = 0;
                        playView.bubble_Cnt = 0;
                        state = S_CLEAN_LINE;
                    }
                    // Every accepted drop advances the step by one, whether or not a line cleared.
                    // For example, a drop at step 0 makes step 1, and the clear that follows moves
                    // it to 2.
                    GameInfo.tutorial++;
                    playView.tuto_Cnt = 0;
                }
                else {
                    playView.touch_Check = false;
                    // At the item-button steps 2, 7 and 12 the hint animation keeps running. At
                    // other steps it restarts.
                    if(GameInfo.tutorial != 2 && GameInfo.tutorial != 7 && GameInfo.tutorial != 12) playView.tuto_Cnt = 0;
                    playView.shodow_State = false;
                    // block_Ani 2 makes runGAME_PLAY shrink the block and slide it back to its
                    // slot.
                    playView.block_Ani =2;
                    // Shifts the block by 30 per growth count before the slide back begins.
                    playView.block_XY[1] -= playView.block_Ani_Count * 30;
                }
            }
            pointRelease = false;
        }
        
        // 블록 클리어 후 미션 완료
        if(playView.mission_Clear)    {
            // Frame timer for the mission-clear effect. At 22 the analytics buffer is filled,
            // message 12 is sent and a sound plays. At 38 the clear count goes up, and at 50 the
            // next step is chosen. Past 100 the effect ends at step 24. Pointer callbacks ignore
            // input while mission_Clear is set.
            playView.mission_Eft++;
            if(playView.mission_Eft == 50)    {
                // Once the selected character has 15 or more clears, the card reward opens at step
                // 26. mission_Clear is dropped here, so the branch past 100 never runs in that
                // case.
                if(GameInfo.char_Clear[GameInfo.char_Select] >= 15)    {
                    state =S_CARD;
                    GameInfo.tutorial = 26;
                    playView.mission_Clear = false;
                    playView.mission_Eft = 0;
                    playView.char_Mission = 30;
                }
                else
                    playView.char_Mission = playView.mission_Set();
            }
            else if(playView.mission_Eft > 100)    {
                playView.mission_Clear = false;
                playView.mission_Eft = 0;
                playView.char_Mission = playView.mission_Set();
                playView.tuto_Cnt = 0;
                GameInfo.tutorial = 24;
            }
            else if(playView.mission_Eft  == 38)    GameInfo.char_Clear[GameInfo.char_Select]++;
            else if(playView.mission_Eft  == 22) {
                // 버퍼 넣어두자~!!
                GameInfo.gt_Category = "mission";
                // The analytics action is the selected character index as text.
                GameInfo.gt_Action = "" + GameInfo.char_Select;
                GameInfo.gt_Label = "";
                
                GameInfo.threadEvent.setMessage(12, 0);
                GameInfo.soundManager.playEffect(GameInfo.SoundName.MISSION_SUC, false);
            }
        }
        // State animation runs after input, so a state switched during input handling animates
        // within the same frame.
        if(state ==S_GAME_PLAY) runGAME_PLAY();
        else if(state ==S_CLEAN_LINE) runCLEAN_LINE();
        else if(state ==S_MISSION)    {
            // The mission panel animation advances only while GameInfo.ad_close is true.
            if(GameInfo.ad_close) {
                playView.ani_Count++;
                // The clamp holds the counter at 80 while waiting for OK. It catches only the
                // increment from 80, so the 81 set after a button press passes on to 82 next
                // frame.
                if(playView.ani_Count== 81) playView.ani_Count = 80;
                // The exit is finished at 100, and play resumes at step 22 with a fresh hint
                // cycle.
                if(playView.ani_Count >= 100)    {
                    playView.ani_Count = 0;
                    playView.tuto_Cnt = 0;
                    GameInfo.tutorial = 22;
                    state =S_GAME_PLAY;
                }
                else if(playView.ani_Count > 90) {
                    // From 91 to 99 the offset triples each frame from the 1 set at 90: 3, 9, 27
                    // and so on, flinging the panel out.
                    playView.mission_Y += playView.mission_Y*2;
                }
                else if(playView.mission_Y > 0) playView.mission_Y -= playView.mission_Y/2;
                // Resets the offset to 1 after the halving above, giving the exit a fixed starting
                // point.
                if(playView.ani_Count == 90)    {
                    playView.mission_Y = 1;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.MISSION_MOVE, false);
                }
                
                if(playView.bt_PLAY) {
                    playView.bt_Cnt++;
                    if(playView.bt_Cnt > 5)    {
                        playView.bt_Cnt = 0;
                        playView.ani_Count = 81;
                        playView.bt_PLAY = false;
                    }
                }
            }
        }
        else if(state ==S_CARD)    run_Card();
    }

    /**
     * Layers are drawn back to front. The state-specific overlay sits between the items and the
     * item state, and the mission-clear effect is drawn last, on top.
     */
    public void draw(Canvas g, Paint p) {
        playView.draw_Game_Back(g, p);
        //---------------------------------------------------------------------------------튜토리얼 백그라운드
        playView.draw_Tutorial_Back(g, p);
        playView.draw_Block_Back(g, p);
        playView.draw_Char(g, p);
        playView.draw_Item(g, p);
        
        if(state ==S_MISSION) playView.draw_Mission(g, p);
        else if(state ==S_CLEAN_LINE)    playView.draw_Clean_Effect(g, p, ani_Cnt);
        else if(state ==S_CARD)    playView.draw_Card(g, p);
        playView.draw_Item_State(g, p);
        
        playView.draw_Tutorial(g, p);
        playView.draw_Big_Block(g, p);
        playView.draw_Time(g, p);
        playView.draw_Mission_Clear(g, p);
    }
    
    /**
     * Input is dropped during the mission-clear effect, which keeps step changes from that effect
     * from being overridden.
     */
    public void pointPressed(float x, float y) {
        if(playView.mission_Clear)    return;
        pointPress = true;
        press_X = x; press_Y = y;
    }
    
    @Override
	public void purchaseComplete() 	{	}

	@Override
	public void purchaseCancel() 	{	}
	

    /**
     * The drop in run uses the last dragged position held in block_XY, not the release point.
     */
    public void pointReleased(float x, float y) {
        if(playView.mission_Clear)    return;
        release_X=x;
        pointRelease = true;
    }

    public void pointDragged(float x, float y) {
        if(playView.mission_Clear)    return;
        pointDrag = true;
        drag_X = x; drag_Y = y;
    }

    public void returnState() {
    }

    /**
     * During play this closes an open item panel. In card state, once ani_Count is past 17, it
     * does the same as the card button in run_Card: an open card closes and moves to step 27.
     * Otherwise the next card opens while char_Select is below 41, else play resumes with
     * char_Select held at 41. Other states only play the sound.
     */
    public void backKeyPressed() {
        GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
        switch(state) {
            case S_GAME_PLAY :    // 게임 중
                if(playView.item_State > 0) playView.item_State = 0;
                break;
            case S_CARD :    // 새 가드 셋팅
                if(playView.ani_Count > 17)    {
                    playView.ani_Count = 0;
                    if(playView.card_Open) {
                        playView.card_Open = false;
                        GameInfo.tutorial = 27;
                        state =S_GAME_PLAY;
                    }
                    else {
                        if(GameInfo.char_Select < 41) {
                            playView.card_Open = true;
                            playView.card_Gage_Cnt = 15;
                        }
                        else {
                            state =S_GAME_PLAY;
                            GameInfo.char_Select = 41;
                            }
                    }
                }
        }
    }

    public void destroy() {
    }
    
    public void runCLEAN_LINE()    {
        // A cross item clear advances only on odd main_Frame values, so it runs at half speed.
        if(GameInfo.main_Frame%2 == 0 && playView.cross_Check) return;
        int mul = 24;

        for(int i=0; i<8; i++)    {
            // Each completed row and column steps its cells' bubble values up to a cap of 24. A
            // cell is erased from the board when its value reaches 16, so a cell starting at 8
            // clears after 8 ticks and one at 14 after 2.
            if(playView.block_Clean_Line[0][i] == 1) {
                for(int k=0; k<8; k++)    {
                    if(playView.block_bubble[i][k] < 24)playView.block_bubble[i][k]++;
                    if(playView.block_bubble[i][k] == 16) GameInfo.block_Background[i][k] = 0;    // 삭제는 16에서 처리
                    else if(playView.block_bubble[i][k] == 20) {
                        // Only at the mission steps 23 and 25, each cell reaching 20 spawns a
                        // flying bubble at its screen position: 51 per cell from cx-179, cy-243.
                        // Each bubble lives 18 moves.
                        if(GameInfo.tutorial == 23 || GameInfo.tutorial == 25) {
                            playView.bubble_Move[playView.bubble_Cnt][0] = GameInfo.cx-179 + 51*k;
                            playView.bubble_Move[playView.bubble_Cnt][1] = GameInfo.cy-243 + 51*i;
                            playView.bubble_Move[playView.bubble_Cnt][2] = 18;
                            playView.bubble_Cnt++;
                        }
                    }
                }
            }
            
            if(playView.block_Clean_Line[1][i] == 1) {
                for(int k=0; k<8; k++)    {
                    if(playView.block_bubble[k][i] < 24)playView.block_bubble[k][i]++;
                    if(playView.block_bubble[k][i] == 16) GameInfo.block_Background[k][i] = 0;    // 삭제는 16에서 처리
                    else if(playView.block_bubble[k][i] == 20) {
                        if(GameInfo.tutorial == 23 || GameInfo.tutorial == 25) {
                            // Column version: i is the column and k the row, so the indices swap
                            // compared with the row case.
                            playView.bubble_Move[playView.bubble_Cnt][0] = GameInfo.cx-179 + 51*i;
                            playView.bubble_Move[playView.bubble_Cnt][1] = GameInfo.cy-243 + 51*k;
                            playView.bubble_Move[playView.bubble_Cnt][2] = 18;
                            playView.bubble_Cnt++;
                        }
                    }
                }
            }
        }

        for(int i=0; i<playView.bubble_Cnt; i++) {
            if(playView.bubble_Move[i][2] > 0)    {
                playView.bubble_Move[i][2]--;
                // Each bubble closes one fifth of its horizontal gap to cx+60 per tick, snapping
                // to cx+60 if the step would overshoot.
                if(GameInfo.cx+60 < playView.bubble_Move[i][0])    {
                    int tmp = (playView.bubble_Move[i][0] - (GameInfo.cx+60))/5;
                    if(playView.bubble_Move[i][0]-tmp < GameInfo.cx+60) {
                        playView.bubble_Move[i][0] = GameInfo.cx+60;
                        tmp = 0;
                    }
                    playView.bubble_Move[i][0] -= tmp;
                }
                else {
                    int tmp = (GameInfo.cx+60 - playView.bubble_Move[i][0])/5;
                    if(playView.bubble_Move[i][0]+tmp > GameInfo.cx+60) {
                        playView.bubble_Move[i][0] = GameInfo.cx+60;
                        tmp = 0;
                    }
                    playView.bubble_Move[i][0] += tmp;
                }
                // Vertical movement closes one fifth of the gap to cy+160, with the step capped at
                // 100.
                int tmp = (GameInfo.cy+160 - playView.bubble_Move[i][1])/5;
                if(tmp>100) tmp = 100;
                playView.bubble_Move[i][1] += tmp;
            }
        }
        // The clear lasts 24 ticks, or 40 when bubbles are flying so they can reach their target.
        if(playView.bubble_Cnt > 0) mul = 40;
        ani_Cnt++;
        // The first tick plays the delete sound. A cross item erases its whole row and column
        // right then instead of waiting for cells to reach 16.
        if(ani_Cnt == 1)    {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_DELETE, false);
            // 아이템 X
            if(playView.cross_Check) {
                for(int i=0; i<8; i++)    {
                    for(int k=0; k<8; k++)    {
                        if(playView.block_Clean_Line[0][i] == 1)   {
                            GameInfo.block_Background[i][k] = 0;
                        }
                        if(playView.block_Clean_Line[1][i] == 1)   {
                            GameInfo.block_Background[k][i] = 0;
                        }
                    }
                }
            }
        }
        else if(ani_Cnt == 16 && (GameInfo.tutorial == 23 || GameInfo.tutorial == 25)) {
            // Halfway through a mission-step clear, the mission display is zeroed.
            playView.char_Mission = 0;
        }
        else if(ani_Cnt > 8 && playView.cross_Check || ani_Cnt > mul)    {
                    playView.cross_Check = false;
            ani_Cnt = 0;
                    for(int i=0; i<8; i++)    {
                        playView.block_Clean_Line[0][i] = 0;
                        playView.block_Clean_Line[1][i] = 0;
                    }
            // Follow-up per step. Steps 1, 6 and 11 load the next forced block (9, 7, 9) and
            // advance. Steps 9 and 15 only advance. Steps 23 and 25 start the mission-clear timer
            // in run. Other steps stay as they are.
            switch(GameInfo.tutorial) {
                case 1    :    // 한줄도 없고 길이의 ㄹ이라는 소리
                    playView.mini_Block[0] = 9;
                    playView.block_Color[0] = playView.b_Color[playView.mini_Block[0]];
                    playView.tuto_Block_Set();
                    playView.block_Drop[0] = true;
                    GameInfo.tutorial++;        // 1 -> 2
                    break;
                case  6 :
                    playView.mini_Block[0] = 7;
                    playView.block_Color[0] = playView.b_Color[playView.mini_Block[0]];
                    playView.tuto_Block_Set();
                    playView.block_Drop[0] = true;
                    GameInfo.tutorial++;    // 6 -> 7
                    break;
                case  9 :
                    GameInfo.tutorial++;    // 9 -> 10
                    break;
                case  11 :
                    playView.mini_Block[0] = 9;
                    playView.block_Color[0] = playView.b_Color[playView.mini_Block[0]];
                    playView.tuto_Block_Set();
                    playView.block_Drop[0] = true;
                    GameInfo.tutorial++;    // 11 -> 12
                    break;
                case  15 :
                    GameInfo.tutorial++;    // 15-> 16
                    break;
                case  23 :
                    playView.mission_Clear = true;
                    playView.char_Mission = 0;
                    playView.mission_Cnt_Eft = 0;
                    playView.tuto_Block_Set();
                    break;
                case  25 :
                    playView.mission_Clear = true;
                    playView.char_Mission = 0;
                    playView.mission_Cnt_Eft = 0;
                    break;
            }
            playView.tuto_Cnt = 0;
            state = S_GAME_PLAY;
        }
    }
    
    public void runGAME_PLAY()    {
        // Hand-hint animation for the drag steps. On count 0 it sets a start offset per step. On
        // counts 21 to 99 it moves one fifth of the remaining offset from [0],[1] into [2],[3], so
        // each pair keeps its sum. Example: 55 becomes 44 with 11 moved, then 36 with 19 moved,
        // and so on. Once the offset is 5 or less it moves 1 per frame until 0. At 100 the cycle
        // restarts.
        if(GameInfo.tutorial == 0 || GameInfo.tutorial == 5 || GameInfo.tutorial == 10
                 || GameInfo.tutorial == 14  || GameInfo.tutorial == 22 || GameInfo.tutorial == 24  )    {
            if(playView.tuto_Cnt < 100)
            {
                if(playView.tuto_Cnt == 0) {
                    switch(GameInfo.tutorial) {
                    case 0 :
                    case 14 :
                        playView.tuto_Hand_XY[0] = 55;
                        playView.tuto_Hand_XY[1] = 300;
                        break;
                    case 10 :
                        playView.tuto_Hand_XY[0] = 197;
                        playView.tuto_Hand_XY[1] = 352;
                        break;
                    case 5 :
                        playView.tuto_Hand_XY[0] = 168;
                        playView.tuto_Hand_XY[1] = 158;
                        break;
                    case 22 :
                        playView.tuto_Hand_XY[0] = 197;
                        playView.tuto_Hand_XY[1] = 352;
                        break;
                    case 24 :
                        playView.tuto_Hand_XY[0] = 63;
                        playView.tuto_Hand_XY[1] = 158;
                        break;
                    }
                    playView.tuto_Hand_XY[2] = 0;
                    playView.tuto_Hand_XY[3] = 0;
                }
                playView.tuto_Cnt++;
                if(playView.tuto_Cnt%100 > 20)    {
                    int tmp = 0;
                    if(playView.tuto_Hand_XY[0] > 5)    tmp = playView.tuto_Hand_XY[0]/5;
                    else if(playView.tuto_Hand_XY[0] > 0) tmp = 1;
                    playView.tuto_Hand_XY[0] -= tmp;
                    playView.tuto_Hand_XY[2] += tmp;
                    tmp = 0;
                    if(playView.tuto_Hand_XY[1] > 5)    tmp = playView.tuto_Hand_XY[1]/5;
                    else if(playView.tuto_Hand_XY[1] > 0) tmp = 1;
                    playView.tuto_Hand_XY[1] -= tmp;
                    playView.tuto_Hand_XY[3] += tmp;
                }
            }
            else playView.tuto_Cnt = 0;
        }
        
        // 블록 에니
        // 0 = normal | 1 = 커지는 중 | 2 = 돌아가는 중 | 3 = 제자리 커있는 중
        switch(playView.block_Ani) {
        case 1    :    // 커지는중
            playView.block_Ani_Count++;
            if(playView.block_Ani_Count > 4) playView.block_Ani = 3;
            break;
        case 2:    // 돌아가는 중
            playView.block_Ani_Count--;
            if(playView.block_Ani_Count < 0)    {
                playView.block_Ani_Count = 0;
                playView.block_Choice[playView.cho_Block] = false;
                playView.block_Ani = 0;
                for(int y=0; y<8; y++)    {
                    for(int x=0; x<8; x++)    {
                        playView.block_Shadow[y][x] = 0;    //쉐도우 지우자
                    }
                }
            }
            if(GameInfo.cx-55+playView.cho_Block*105<playView.block_XY[0])    {
                float tmp = (playView.block_XY[0] - (GameInfo.cx-55+playView.cho_Block*105))/3;
                if(tmp > 100)    tmp = 100;
                playView.block_XY[0] -= tmp;
            }
            else {
                float tmp = (GameInfo.cx-55+playView.cho_Block*105 - playView.block_XY[0])/3;
                if(tmp > 100)    tmp = 100;
                playView.block_XY[0] += tmp;
            }
            if(GameInfo.cy+236 < playView.block_XY[1])    {
                float tmp = (playView.block_XY[1] - (GameInfo.cy+236))/3;
                if(tmp > 100)    tmp = 100;
                playView.block_XY[1] -= tmp;
            }
            else {
                float tmp = (GameInfo.cy+236 - playView.block_XY[1])/3;
                if(tmp > 100)    tmp = 100;
                playView.block_XY[1] += tmp;
            }
            break;
        }

        //***************************************************	//  아이템 모루모루
        if(playView.item_State > 0)    {
            if(playView.bt_BACK) {
                playView.bt_Cnt++;
                if(playView.bt_Cnt > 5)    {
                    playView.bt_Cnt = 0;
                    playView.bt_BACK = false;
                    playView.item_State = 0;
                }
            }
        }
        switch(playView.item_State) {
        case 1    :    // 모루1의 아이템
            // The skull item is armed by the press at step 3, which sets item_Eft_Cnt to 1. On
            // that frame each in-range cell of the 3x3 target is emptied, and its old value is
            // kept in skull_Item_Clean for the effect. At count 11 those copies are cleared and
            // the tutorial moves to step 5.
            if(playView.item_Eft_Cnt >0)    {
                if(playView.item_Eft_Cnt ==1)    {
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOOM, false);
                    for(int i=0; i<9; i++)    {
                        if(playView.skull_Item_XY[i][0] < 8 && playView.skull_Item_XY[i][0] >=0 && playView.skull_Item_XY[i][1] <8 &&
                                playView.skull_Item_XY[i][1] >= 0)    {
                            playView.skull_Item_Clean[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] =
                                    GameInfo.block_Background[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]];
                            GameInfo.block_Background[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] = 0;
                        }
                    }
                }
                else if(playView.item_Eft_Cnt>10)    {
                    for(int i=0; i<9; i++)    {
                        if(playView.skull_Item_XY[i][0] < 8 && playView.skull_Item_XY[i][0] >=0 && playView.skull_Item_XY[i][1] <8 &&
                                playView.skull_Item_XY[i][1] >= 0)    {
                            playView.skull_Item_Clean[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] = 0;
                        }
                    }
                    playView.item_State = 0;
                    GameInfo.tutorial = 5;
                }
                playView.item_Eft_Cnt++;
            }
            break;
        case 2    :    // 모루2의 아이템
            // 아이템 O
            if(playView.item_Eft_Cnt>0)    {
                playView.block_Clean_Line[0][playView.cross_Item_XY[0]] = 1;
                playView.block_Clean_Line[1][playView.cross_Item_XY[1]] = 1;
                playView.cross_Check = true;
                playView.item_State = 0;
                ani_Cnt = 0;
                state = S_CLEAN_LINE;
            }
            break;
        case 3    :    // 모루3의 아이템
            // The refresh item counts only on even frames. At 1 a sound plays, and at 9 the board
            // is refilled through block_Set and slot 0 gets block 5. Past 20 the tutorial moves to
            // step 14, about 42 frames after the step 12 press.
            if(GameInfo.main_Frame%2 == 0) {
                if(playView.item_Eft_Cnt ==1)    {
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_CHANGE_ITEM, false);
                }
                else if(playView.item_Eft_Cnt ==9)    {
                    playView.get_Blank_Cnt();
                    playView.block_Set();
                    playView.block_Drop[0] = true;
                    playView.mini_Block[0] = 5;
                    playView.block_Color[0]  = playView.b_Color[playView.mini_Block[0]];
                }
                else if(playView.item_Eft_Cnt >20)    {
                    GameInfo.tutorial = 14;
                    playView.item_State = 0;
                }
                playView.item_Eft_Cnt++;
            }
            break;
        }
        
    }
    public void pressed_GAME_PLAY(float X, float Y)    {
        // Each step accepts one touch rectangle, and steps not listed ignore presses. Board cells
        // are 51 wide from cx-204, cy-268. Steps 3 and 8 target the cells at offset 306 (column
        // 6), and row 6 or row 1 respectively.
        switch(GameInfo.tutorial) {
        case 3 :
            if(GameInfo.cy-268+306<Y && GameInfo.cy-217 + 306>Y && GameInfo.cx -204+306< X && GameInfo.cx -153+306 > X) {
                // The 3x3 target is columns 5 to 7 by rows 5 to 7, centred on the touched cell at
                // (6, 6).
                playView.skull_Item_XY[0][0] = 5;
                playView.skull_Item_XY[1][0] = 6;
                playView.skull_Item_XY[2][0] = 7;
                playView.skull_Item_XY[3][0] = 5;
                playView.skull_Item_XY[4][0] = 6;
                playView.skull_Item_XY[5][0] = 7;
                playView.skull_Item_XY[6][0] = 5;
                playView.skull_Item_XY[7][0] = 6;
                playView.skull_Item_XY[8][0] = 7;
                playView.skull_Item_XY[0][1] = 5;
                playView.skull_Item_XY[1][1] = 5;
                playView.skull_Item_XY[2][1] = 5;
                playView.skull_Item_XY[3][1] = 6;
                playView.skull_Item_XY[4][1] = 6;
                playView.skull_Item_XY[5][1] = 6;
                playView.skull_Item_XY[6][1] = 7;
                playView.skull_Item_XY[7][1] = 7;
                playView.skull_Item_XY[8][1] = 7;
                playView.item_Eft_Cnt = 1;
                GameInfo.tutorial = 4;
            }
            break;
        case 2 :
            // The three item buttons share the band cy+280 to cy+335. x from cx+10 to +80 opens
            // the skull (step 2). The next 70 opens the cross (step 7). Anything past cx+150 opens
            // refresh (step 12).
            if(X < GameInfo.cx + 80 && X > (GameInfo.cx+10) && Y > (GameInfo.cy+280) && Y < (GameInfo.cy+335)) {
                playView.item_State = 1;
                GameInfo.soundManager.playEffect(GameInfo.SoundName.ITEM_CLICK, false);
                playView.item_Eft_Cnt = 0;
                GameInfo.tutorial = 3;
        }
            break;
        case 7 :
            if(X < GameInfo.cx + 150 && X > (GameInfo.cx+80) && Y > (GameInfo.cy+280) && Y < (GameInfo.cy+335)) {
                playView.item_State = 2;
                GameInfo.soundManager.playEffect(GameInfo.SoundName.ITEM_CLICK, false);
                playView.item_Eft_Cnt = 0;
                GameInfo.tutorial = 8;
            }
            break;
        case 8 :
            if((GameInfo.cy-268+51) < Y && (GameInfo.cy-217+51) > Y&& (GameInfo.cx-204+306) < X && (GameInfo.cx-153+306)>X) {
                // Index 0 is the row and index 1 the column, matching how runGAME_PLAY marks
                // block_Clean_Line.
                playView.cross_Item_XY[0] = 1;
                playView.cross_Item_XY[1] = 6;
                playView.item_Eft_Cnt = 1;
                GameInfo.tutorial = 9;
        }
            break;
        case 12 :
            if(X > (GameInfo.cx+150) && Y >(GameInfo.cy+280) && Y < (GameInfo.cy+335)) {
                playView.item_State = 3;
                GameInfo.soundManager.playEffect(GameInfo.SoundName.ITEM_CLICK, false);
                playView.item_Eft_Cnt = 0;
                GameInfo.tutorial = 13;
        }
            break;
        case 16 :
            // 확인 버튼
            if(X < GameInfo.cx + 100 && X > GameInfo.cx -100 && Y > GameInfo.cy + 165 && Y < GameInfo.cy + 240)
            {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
                GameInfo.item_refresh.addValue(5, 0);
                GameInfo.item_Cross.addValue(5, 0);
                GameInfo.item_Skull.addValue(5, 0);
                GameInfo.tutorial = 17;
                GameInfo.saveData.savePlayData();
                myGameViewer.setViewerState(new IntroView());
            }
            break;
        case 0 :
        case 5 :
        case 10 :
        case 14 :
        case 22 :
            // Left pick area for slot 0. It starts the grow animation and ties dragging to this
            // slot.
            if(X < GameInfo.cx && X > (GameInfo.cx-100) && Y < (GameInfo.cy+280) && Y > (GameInfo.cy+170)) {
                playView.block_Ani = 1;
                playView.block_Ani_Count = 0;
                playView.touch_Check = true;
                playView.block_Choice[0] = true;
                playView.cho_Block = 0;
                playView.block_XY[0] = X;
                playView.block_XY[1] = Y;
        }
            break;
        case 27:
            // OK at step 27 grants 3 continue items, saves at step 28 and leaves the tutorial.
            if(X < GameInfo.cx + 100 && X > (GameInfo.cx-100) && Y > (GameInfo.cy+165) && Y < (GameInfo.cy+240)) {
                GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
                GameInfo.continue_Item.addValue(3, 0);
                GameInfo.tutorial = 28;
                GameInfo.saveData.savePlayData();
                myGameViewer.setViewerState(new IntroView());
            }
            break;
        case 24 :
            // At step 24 only the right area, for slot 1, is pickable.
            if(X < GameInfo.cx + 110 && X > (GameInfo.cx) && Y < (GameInfo.cy+280) && Y > (GameInfo.cy+170)) {
                playView.block_Ani = 1;
                playView.block_Ani_Count = 0;
                playView.touch_Check = true;
                playView.block_Choice[1] = true;
                playView.cho_Block = 1;
                playView.block_XY[0] = X;
                playView.block_XY[1] = Y;
        }
            break;
        }
    }
    
    // 카드 실행
    public void run_Card() {
        // The card animation advances on even frames until ani_Count reaches 40. While a card is
        // open, the gauge counts down from 15. At 16 the next character is selected, flagged as a
        // new card and given a mission.
        if(playView.ani_Count < 40) {
            if(GameInfo.main_Frame%2 ==0) {
                playView.ani_Count++;
                if(playView.card_Open) {// 카드 깜!! 동전 깜!!
                    if(playView.card_Gage_Cnt > 0) playView.card_Gage_Cnt--;
                    if(playView.ani_Count == 16) {
                        GameInfo.char_Select++;
                        GameInfo.new_Card = 1;
                        playView.char_Mission = playView.mission_Set();
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.NEW_CARD, false);
                    }
                }
                else if(playView.ani_Count == 14) GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_CHANGE_ITEM, false);
            }
        }
        // Card button: after more than 5 frames of button animation it follows the same close or
        // open sequence as backKeyPressed.
        if(playView.bt_BACK) {
            playView.bt_Cnt++;
            if(playView.bt_Cnt > 5)    {
                playView.bt_Cnt = 0;
                playView.bt_BACK = false;
                playView.ani_Count = 0;
                if(playView.card_Open) {
                    playView.card_Open = false;
                    GameInfo.tutorial = 27;
                    state =S_GAME_PLAY;
                }
                else {
                    if(GameInfo.char_Select < 41) {
                        playView.card_Open = true;
                        playView.card_Gage_Cnt = 15;
                    }
                    else {
                        state =S_GAME_PLAY;
                        GameInfo.char_Select = 41;
                        }
                }
            }
        }
    }
    
    // Card
    void pressed_Card(float X, float Y)    {
        // The button below the card responds only after ani_Count passes 17, the same gate
        // backKeyPressed uses.
        if(X > (GameInfo.cx-90) && X < (GameInfo.cx+90) && Y > (GameInfo.cy+245) && Y < (GameInfo.cy+315)) {
            if(playView.ani_Count > 17) {
                    playView.bt_BACK = true;
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
            }
        }
    }
    
}
