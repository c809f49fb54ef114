/*
 * Runs the versus mode of an 8x8 block-placing game as a frame-driven state machine, with the
 * current phase held in the int field state. The touch callbacks only record flags and
 * coordinates. run() consumes them once per frame: it sends each press to the handler for the
 * current state, then advances attacks and line gauges, then steps the current state's run method.
 * draw() paints the board and then the overlay for the current state. Almost all game data lives
 * in static GameInfo fields and in fields of the shared PlayView, so this class mostly orders
 * calls into PlayView and posts messages to GameInfo.threadEvent. The opponent is either a remote
 * player, whose status arrives in GameInfo.ustate, or a local AI enabled through
 * playView.multi_Ai; this side wins when GameInfo.multi_Line falls to zero.
 */
package kr.co.zenderex.block_puzzle_king;

import MyFramework.Utils;

import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.block_puzzle_king.GameInfo.SoundName;

public class Multi_ACTION implements PlayState {

	/*
	* 블록상태나 화면상태에 따라
	* 게임 준비, 게임 플레이, 라인 삭제, 블록 고정, 개임 오버,
	* 상점, 일시정지, 옵션, 광고, 랭크상승, 결과 상태 등 으로 나누어
	* 고유한 상태를 가지고 멀티 게임을 진행한다.
	*/
	
	
	boolean pointPress = false ;
	/**
	 * Position of the last press. The drag handler also overwrites press_X with drag_X after each
	 * scroll step, so during a drag it holds the last anchor point rather than where the finger
	 * went down.
	 */
	float press_X = 0;
	float press_Y = 0;
	/**
	 * Set by pointDragged and cleared once run() has used it. Only the last drag position before a
	 * frame is acted on, because drag_X and drag_Y are simply overwritten.
	 */
	boolean pointDrag = false ;
	float drag_X = 0;
	float drag_Y = 0;	
	/**
	 * Only the X of a release is kept; it is used to measure the fling distance on the list
	 * screens.
	 */
	boolean pointRelease = false ;
	float release_X = 0;
	private MyGameViewer myGameViewer;
	private PlayView playView;
	/**
	 * Frame counter shared by several states: it is the clear-effect frame in S_CLEAN_LINE (passed
	 * to draw_Clean_Effect) and the index of the next coin to launch on the ready screen.
	 */
	int ani_Cnt = 0 ;

	/**
	 * run(), draw() and backKeyPressed all switch on this value, so a state added here needs a
	 * case in each of them.
	 */
	private int state ;
	/**
	 * State to go back to when the shop closes. Both ways into S_SHOP from the result screen store
	 * it first.
	 */
	private int return_State;
	/**
	 * State values are only ever compared for equality and never ordered, so each one only needs
	 * to be distinct.
	 */
	private final int S_GAME_READY = 0 ;
	private final int S_GAME_PLAY = 1 ;
	private final int S_CLEAN_LINE = 2 ;
	private final int S_LOCK = 3 ;
	private final int S_GAME_OVER = 4 ;	
	private final int S_RANK_CHANGE = 5 ;
	private final int S_SHOP = 6 ;
	private final int S_PAUSE  = 7 ;
	private final int S_OPTION = 8 ;
	private final int S_RESULT = 9 ;
	private final int BANNER = 10 ;
	/**
	 * Short countdown between matchmaking and play; run_GAME_READY enters it once its start
	 * threshold is passed.
	 */
	private final int S_READY_GO = 11 ;


	@Override
	public void destroy() {
		
	}

	
	/**
	 * Only stores the two collaborators; nothing is reset until init() runs.
	 */
	public Multi_ACTION(MyGameViewer myGameViewer, PlayView playView) {
		this.myGameViewer = myGameViewer;
		this.playView = playView;
	}
	

	/**
	 * Resets the input flags and the opponent fields in GameInfo (nick, rank, 20 lines, an empty
	 * board). It then clears the AI and sync counters in playView, starts the connection BGM and
	 * enters S_GAME_READY.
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
		
		GameInfo.u_country = 1;
		GameInfo.u_Nick="";
		GameInfo.u_rank=0;
		GameInfo.u_Line =20;
		GameInfo.ustate = 0; //초기화단계
		GameInfo.u_Attack = 0 ;
		GameInfo.u_Attack_Count = 0;
		
		// Empties the opponent board, which is indexed [row][column] like block_Background
		// elsewhere in this class.
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				GameInfo.u_block[i][j] = 0;
			}
		}
		GameInfo.mystate = 0 ;
		
		// multi_Ai stays false until run_GAME_READY switches to the AI opponent after a long
		// enough wait.
		playView.multi_Ai = false ;
		playView.multi_Ai_Pop = 0;
		// Both sides start at 20 lines. The gauges in run() target (20 - lines) * 9.4, so 20 lines
		// gives an empty gauge and 0 lines gives 188.
		GameInfo.multi_Line = 20;
		playView.temp_uLine = 20;
		playView.temp_multiLine = 20;
		playView.ready_Count = 0;
		playView.multi_back_Count = 0 ;
		GameInfo.u_multi_sink = 0 ;
		GameInfo.multi_sink = 0 ;
		GameInfo.multiGame = false ;
		GameInfo.multiGame_State = true;
		
		GameInfo.threadEvent.setMessage(13, 1) ;
		// my_Multi_Rank_temp is only raised here, to the current rank. runGAME_OVER and runRESULT
		// later treat a smaller, non-zero my_Multi_Rank as a rank-up.
		if(GameInfo.my_Multi_Rank_temp < GameInfo.my_Multi_Rank){
			GameInfo.my_Multi_Rank_temp = GameInfo.my_Multi_Rank;
		}
		GameInfo.pause_St = false;		
		// The displayed fee starts at half the room reward, which is also the amount passed to
		// coin.addValue with a second argument of 1 when a match starts. For example, a reward of
		// 1000 starts the fee at 500.
		GameInfo.multi_Fee = GameInfo.multi_reward[GameInfo.multi_Room]/2;
		GameInfo.soundManager.loadBGM("sound/multi_connect.ogg");
		GameInfo.soundManager.playBGM(true);
		
		playView.game_Init();

		state = S_GAME_READY; // 최초 상태
	}


	/**
	 * Per-frame update. The order is fixed: purchase results and the ad reward come first, then
	 * the AI move, queued input, attack animations and gauges, the step for the current state, and
	 * last the lock check and the broadcast. Because the broadcast comes last, it carries every
	 * change made earlier in the frame.
	 */
	@Override
	public void run() {
		
	
		// Handles a finished purchase once. Item 0 posts a message and sets no_Ad to 1; any other
		// item adds item_Cnt[item_Num] coins. The data is saved in both cases.
		if(GameInfo.ItemBuyResult) {
			GameInfo.ItemBuyResult = false ;
			if(GameInfo.item_Num == 0) {

				GameInfo.threadEvent.setMessage(7, 2);
				GameInfo.no_Ad.setValue(1);

			}
			else {
				GameInfo.coin.addValue(GameInfo.item_Cnt[GameInfo.item_Num],0);
			}
			GameInfo.saveData.savePlayData();
		}
		
			

		// Ad reward animation. While ad_Coin_Get is set, ani_Count counts frames, with sounds at 2
		// and 40. On frame 51 the 500 coins are granted and both ad flags are cleared. ani_Count
		// is the same counter the rank-up screen uses.
		if(GameInfo.ad_Coin) {
			if(GameInfo.ad_Coin_Get) {
				playView.ani_Count++;
				

				
				if(playView.ani_Count == 2) {
					GameInfo.soundManager.playEffect(SoundName.COIN_BOOM, false);
					
				}
				else if(playView.ani_Count == 40) {
					GameInfo.soundManager.playEffect(SoundName.GET_COIN, false);
					
				}
				else if(playView.ani_Count > 50) {
					playView.ani_Count = 0;
					GameInfo.ad_Coin_Get = false;
					GameInfo.coin.addValue(500,0);
					// free_Touch is set only by the shop's free cell. That path sets
					// free_Shop_Time to 10*60000. The other path sets free_Coin_Time to 30000 and
					// posts messages, and pressed_RESULT offers its ad only while free_Coin_Time
					// is 0.
					if(!GameInfo.free_Touch) {
						GameInfo.gt_Category = "buy_coin" ;
						GameInfo.gt_Action = "free_video" ;
						GameInfo.gt_Label = "" ;
						GameInfo.threadEvent.setMessage(12, 0) ;
						GameInfo.free_Coin_Time = 30000;
						GameInfo.threadEvent.setMessage(8, 1);
					} else {
						GameInfo.free_Shop_Time = 10*60000 ;
					}
					GameInfo.free_Touch = false ;
					GameInfo.saveData.savePlayData();
					
					GameInfo.ad_Coin = false ;
					
				}
				
								
			}
			
			
		}
		// The AI moves only while playing or clearing lines, and only once both ustate and mystate
		// are 1. multi_back_Count counts frames up to multi_Drop_Count; when it gets there a new
		// difficulty and a new wait are drawn and the AI tries to drop a piece.
		if((state==S_GAME_PLAY)||(state==S_CLEAN_LINE)){
			if(playView.multi_Ai) {
				if((GameInfo.ustate == 1)&&(GameInfo.mystate == 1)){
					playView.multi_back_Count++;

					if(playView.multi_back_Count >= playView.multi_Drop_Count){
						// The difficulty range rises with the room, and room 0 is fixed at 0. If a
						// drawn difficulty has no case in the next switch, multi_Drop_Count keeps
						// its previous value.
						switch(GameInfo.multi_Room) {
						case 0 :
							playView.ai_Difficulty = 0;
						break;
						case 1 :
							playView.ai_Difficulty = Utils.rand_Int(2, 5);
						break;
						case 2 :
							playView.ai_Difficulty = Utils.rand_Int(4, 6);
						break;
						case 3 :
							playView.ai_Difficulty = Utils.rand_Int(5, 7);
						break;
						case 4 :
							playView.ai_Difficulty = Utils.rand_Int(6, 8);
						break;
						}

						// Higher difficulty means a shorter wait: difficulty 0 draws rand_Int(60,
						// 80) frames and difficulty 7 draws rand_Int(25, 35).
						switch(playView.ai_Difficulty) {
						case 0 :
							playView.multi_Drop_Count =  Utils.rand_Int(60, 80); 
						break;
						case 1 :
							playView.multi_Drop_Count =  Utils.rand_Int(50, 70); 
						break;
						case 2 :
							playView.multi_Drop_Count =  Utils.rand_Int(45, 65);
						break;	
						case 3 :
							playView.multi_Drop_Count =  Utils.rand_Int(40, 55); 
						break;
						case 4 :
							playView.multi_Drop_Count =  Utils.rand_Int(35, 50); 
						break;
						case 5 :
							playView.multi_Drop_Count =  Utils.rand_Int(30, 45); 
						break;
						case 6 :
							playView.multi_Drop_Count =  Utils.rand_Int(25, 40); 
						break;
						case 7 :
							playView.multi_Drop_Count =  Utils.rand_Int(25, 35); 
						break;

						}	


						playView.multi_back_Count = 0;



						// The result of ai_Drop_Check is read from ai_Drop. When it is false, the
						// counter restarts at a random value between 0 and multi_Drop_Count, so
						// the next attempt comes sooner than a full wait.
						playView.ai_Drop_Check();
						if(playView.ai_Drop){
							playView.ai_Drop();

						}else {
							playView.multi_back_Count = Utils.rand_Int(0, playView.multi_Drop_Count);
						}
					}	
				}

			}


		}


		// A pending press is handled once. During the ad reward, only the collect button responds
		// (300 px wide, 90 to 150 px below centre). Otherwise the press goes to the handler for
		// the current state, and presses in S_CLEAN_LINE, S_LOCK, S_GAME_OVER and S_READY_GO are
		// dropped.
		if (pointPress) {
			if(GameInfo.ad_Coin) {
				if((press_X > GameInfo.cx - 150)&&(press_X < GameInfo.cx + 150)) {
					if((press_Y > GameInfo.cy +90)&&(press_Y < GameInfo.cy +150)){
						if(!GameInfo.ad_Coin_Get) {
							playView.ani_Count = 0;
							GameInfo.ad_Coin_Get = true;

							GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
						}
					
					} 
				}
			}else {
				switch (state) {

				case S_GAME_READY:
					pressed_GAME_READY(press_X,press_Y     );
					break;
					
				case S_GAME_PLAY:
					pressed_GAME_PLAY(press_X,press_Y);
					break;
				case S_PAUSE:
					pressed_PAUSE(press_X,press_Y);
					break;					

				case S_RESULT:
					pressed_RESULT(press_X,press_Y);
					break;
				case S_RANK_CHANGE:
					pressed_RANK_CHANGE(press_X,press_Y);
					break;	
				case S_SHOP:
					pressed_Shop(press_X,press_Y);
					break;
				case S_OPTION:
					playView.pressed_OPTION(press_X,press_Y);
					break;
				case BANNER:
					playView.pressed_Banner(press_X,press_Y);
					break;

				}
			}

		
			// Cleared even when no handler ran, so a press never carries over into a later frame.
			pointPress = false;

		}
		if (pointDrag) {
			switch (state) {
			// Horizontal list scrolling. The delta from the anchor sets scrollDirection: 0 when
			// the finger moved right by more than 3 px, 1 when it moved left, 99 otherwise. The
			// same delta moves playView.move, clamped to [maxScroll, 0]. For example, press_X 200
			// and drag_X 180 give a delta of 20, direction 1, and move drops by 20.
			case S_GAME_READY:
			case S_RESULT:
				if (playView.Scrolling){
					if ((press_X - drag_X < -3 )) {
							playView.scrollDirection = 0;
					} else if (press_X - drag_X > 3) {
							playView.scrollDirection = 1;
					}else {
						playView.scrollDirection = 99;
					}
					// The list follows the finger only while both overscroll offsets are zero.
					if( (playView.limit_move_down == 0)&&(playView.limit_move_up == 0)) {

						playView.move = playView.move + -(press_X - drag_X);
					}

					if (playView.move >= 0) {
						playView.move = 0;
					} else if (playView.move <= playView.maxScroll) {
						playView.move = playView.maxScroll;
					}

					// Re-anchors the drag so the next frame measures only the new movement.
					press_X = drag_X;


				}
			break;
			// A held piece follows the finger, and block_Shdow_Check then updates the shadow for
			// the new position.
			case S_GAME_PLAY:
				if( playView.touch_Check ) {
					playView.block_XY[0] = drag_X;
					playView.block_XY[1] = drag_Y;
					playView.block_Shdow_Check();
				}
			break;
			// On a help page, a swipe of more than 20 px left or right changes the page, wrapping
			// within 0..3. help_Scroll is cleared so one drag changes at most one page. The return
			// leaves run() at once, so the rest of that frame's work (release, attacks, state
			// step, broadcast) is skipped.
			case S_OPTION:
				if( playView.help_Pop && playView.help_Scroll) {
					if( drag_X < press_X - 20) {
						if( playView.help_Cnt == 3) {
							playView.help_Cnt = 0; 
						} else {
							playView.help_Cnt ++; 
						}
						playView.help_Scroll = false ;
					} else if( drag_X > press_X + 20) {
						if( playView.help_Cnt == 0) {
							playView.help_Cnt = 3; 
						} else {
							playView.help_Cnt -- ;
						}
						playView.help_Scroll = false ;
					}
					pointDrag = false;
					return ;
				}
				// Otherwise, a drag across one of two bar rows picks a volume level 0..5 from 25
				// px slots starting 3 px left of cx. The first row stores the BGM volume and
				// applies it; the second only stores sound_Vol. For example, drag_X = cx + 60
				// lands in slot 2 (cx + 47 to cx + 72).
				if( (GameInfo.cy - 255 + 20< drag_Y ) && (GameInfo.cy - 255 +40+ 20> drag_Y ) ) {
					for( int i=0 ; i<6 ; i++) {
						if( (drag_X > GameInfo.cx - 3 + (i*25) )&&( drag_X < GameInfo.cx + 22 + (i*25)) ) {
							GameInfo.bgm_Vol = (byte) i;
							GameInfo.soundManager.setSoundVolume(GameInfo.bgm_Vol);
							break ;
						}
					}
				} else if( (GameInfo.cy - 215 + 30< drag_Y ) && (GameInfo.cy - 215 +40+ 30> drag_Y ) ) {
					for( int i=0 ; i<6 ; i++) {
						if( (drag_X > GameInfo.cx -3+ (i*25) )&&( drag_X < GameInfo.cx  +22+ (i*25)) ) {
							GameInfo.sound_Vol = (byte) i;
							break ;
						}
					}
				}
			break;	
			}
	

			pointDrag = false;

		}
		if (pointRelease) {

			switch (state) {
			// 게임준비 상태입니다
			case S_GAME_READY:
			// Ending a list drag starts a fling. scrollTime, which held the press time from
			// pressed_RESULT, becomes the drag duration in ms, and scrollLength, which held the
			// press x, becomes the distance moved. runRESULT turns these into a speed per frame.
			case S_RESULT:
				if (playView.Scrolling) {
					playView.Scrolling = false;
					playView.autoScroll = true;
					playView.scrollTime = System.currentTimeMillis() - playView.scrollTime;
					playView.scrollLength = Math.abs(release_X - playView.scrollLength) ;	
				}
			break;
			// A drop is placed only when a valid shadow exists and the pick-up animation has
			// reached block_Ani 3. Otherwise the piece is sent back to its slot.
			case S_GAME_PLAY:
				if((playView.shodow_State)&&(playView.block_Ani == 3)) {
					
					playView.touch_Check = false ;
					playView.shodow_State = false ;

					playView.plus_Score(0, 0 );
					GameInfo.soundManager.playEffect(SoundName.BLOCK_ON, false);
					boolean lineCh = false ;

					// Copies the shadow onto the board and clears the shadow. A placed cell
					// holding a coin takes the first animation slot whose counter reads 15 and
					// restarts it at 0; if no slot reads 15, no coin flies. A placed cell in a row
					// or column flagged in block_Clean_Line gets bubble value 14 and sets lineCh.
					for( int i = 0 ; i < 8 ; i++) {
						for( int j = 0 ; j < 8 ; j++) {
							if( playView.block_Shadow[i][j] > 0) {
								GameInfo.block_Background[i][j] = playView.block_Shadow[i][j];

								if(playView.coin_Set[i][j] > 0) {
									playView.coin_Set[i][j] = 0;
									for( int k = 0 ; k < 9 ; k++) {
										if( playView.coin_Get[k][0] == 15) {
											playView.coin_Get[k][0] = 0 ;
											// Cell (i, j) maps to screen x = cx - 179 + 51*j and y
											// = cy - 243 + 51*i. For example, column 3 gives x =
											// cx - 26.
											playView.coin_Get[k][1] = GameInfo.cx - (51*3+26) + ( j*51) ;
											playView.coin_Get[k][2] = GameInfo.cy - (51*4+39) +( i *51) ;
											break ;
										}
									}
								}
								if( playView.block_Clean_Line[0][i] == 1 ) {
									playView.block_bubble[i][j] = 14;
									lineCh = true ;
								}
								if( playView.block_Clean_Line[1][j] == 1 ) {
									playView.block_bubble[i][j] = 14;
									lineCh = true ;
								}
							}
							playView.block_Shadow[i][j] = 0;
						}
					}

					// Staggers the clear effect along each flagged line. Cells before the first
					// new cell (value 14) get 12, 10, 8 going outward, and cells after the last
					// new cell get the same, so the clear spreads out from the dropped piece. A
					// row whose only new cells are columns 3 and 4 becomes 8,10,12,14,14,12,10,8.
					int blansk_Cnt = 0;
					for( int i = 0 ; i < 8 ; i++) {
						if( playView.block_Clean_Line[0][i] == 1 ) {
							for( int j = 0 ; j < 8 ; j++) {
								if( playView.block_bubble[i][j] == 14 ) {
									blansk_Cnt = j;
									break;
								}
							}
							for( int j =blansk_Cnt-1 ; j>=0 ; j--) {
								playView.block_bubble[i][j] = (byte) (playView.block_bubble[i][j+1]-2);
							}
							for( int j = 7 ; j>=0 ; j--) {
								if( playView.block_bubble[i][j] == 14 ) {
									blansk_Cnt = j;
									break;
								}
							}
							for( int j =blansk_Cnt+1 ; j <8 ; j++) {
								playView.block_bubble[i][j] = (byte) (playView.block_bubble[i][j-1]-2);
							}
						}
						// Same staggering for a flagged column, walking down the rows instead.
						if( playView.block_Clean_Line[1][i] == 1 ) {
							for( int j = 0 ; j < 8 ; j++) {
								if( playView.block_bubble[j][i] == 14 ) {
									blansk_Cnt = j;
									break;
								}
							}
							for( int j =blansk_Cnt-1 ; j>=0 ; j--) {
								playView.block_bubble[j][i] = (byte) (playView.block_bubble[j+1][i]-2);
							}
							for( int j = 7 ; j>=0 ; j--) {
								if( playView.block_bubble[j][i] == 14 ) {
									blansk_Cnt = j;
									break;
								}
							}
							for( int j =blansk_Cnt+1 ; j <8 ; j++) {
								playView.block_bubble[j][i] = (byte) (playView.block_bubble[j-1][i]-2);
							}
						}
					}
					
					

					// The used slot is set to 11. Every check in this class treats 11 as an empty
					// slot, and values below 11 as pieces.
					playView.block_Ani_Count = 0;
					playView.block_Choice[playView.cho_Block] = false;
					playView.block_Ani = 0;

					playView.mini_Block[playView.cho_Block] = 11;
					
					// If lines are to be cleared, refilling waits until runCLEAN_LINE ends.
					// Otherwise, three empty slots deal a new set; if not all slots are empty,
					// each remaining piece is rechecked and each empty slot gets block_Drop false.
					// The lock check at the end of run() reads these block_Drop flags.
					if( lineCh ) {
						ani_Cnt = 0 ;
						state = S_CLEAN_LINE;
					} else {
						if((playView.mini_Block[0] == 11)&&(playView.mini_Block[1] == 11)&&(playView.mini_Block[2] == 11)) {
							playView.get_Blank_Cnt();
							playView.block_Set();
							GameInfo.soundManager.playEffect(SoundName.BLOCK_CHANGE, false);
						}else {
							for( int i = 0 ; i < 3 ; i++) {
								if( playView.mini_Block[i] < 11 ) {
									playView.mini_Block_Check(i);
								} else {
									playView.block_Drop[i] = false ; 								}
							}
						}
					}
					// Every placement is broadcast at the end of this frame, unless the opponent
					// is the AI.
					playView.broadcast = true;

				}else {
					// Invalid drop: block_Ani 2 makes runGAME_PLAY slide the piece back to its
					// slot. The y position is lowered by 30 px for each pick-up frame counted so
					// far.
					playView.touch_Check = false ;
					playView.shodow_State = false ;
					playView.block_Ani = 2 ;
					playView.block_XY[1] = playView.block_XY[1] -  ( playView.block_Ani_Count * 30 ) ;	
				}

						
			break;
			}
				
			pointRelease = false;

		}

		// An attack arriving on this board advances on even main_Frame values only. At step 1 a
		// random centre cell is chosen, its 3x3 area is stored in skull_Item_XY as (x, y) pairs,
		// and the falling start point is set. At step 21 the in-range cells are copied to
		// skull_Item_Clean and emptied. At step 31 the copies are cleared, the held pieces
		// rechecked and one pending attack consumed.
		if( (GameInfo.u_Attack > 0)&&(GameInfo.main_Frame %2== 0)) {
			GameInfo.u_Attack_Count++;
			if(GameInfo.u_Attack_Count == 1) {
				
				GameInfo.u_Attack_XY[1][0] = Utils.rand_Int(0, 8) ;
				GameInfo.u_Attack_XY[1][1] = Utils.rand_Int(0, 8) ;
				
				// Neighbours may fall outside 0..7 at the board edges; both later loops skip
				// those.
				playView.skull_Item_XY[0][0] = (int)GameInfo.u_Attack_XY[1][0] - 1; playView.skull_Item_XY[0][1] = (int)GameInfo.u_Attack_XY[1][1] - 1;
				playView.skull_Item_XY[1][0] = (int)GameInfo.u_Attack_XY[1][0] ; playView.skull_Item_XY[1][1] = (int)GameInfo.u_Attack_XY[1][1] - 1;
				playView.skull_Item_XY[2][0] = (int)GameInfo.u_Attack_XY[1][0] + 1; playView.skull_Item_XY[2][1] = (int)GameInfo.u_Attack_XY[1][1] - 1;
				
				playView.skull_Item_XY[3][0] = (int)GameInfo.u_Attack_XY[1][0] - 1; playView.skull_Item_XY[3][1] = (int)GameInfo.u_Attack_XY[1][1] ;
				playView.skull_Item_XY[4][0] = (int)GameInfo.u_Attack_XY[1][0] ; playView.skull_Item_XY[4][1] = (int)GameInfo.u_Attack_XY[1][1] ;
				playView.skull_Item_XY[5][0] = (int)GameInfo.u_Attack_XY[1][0] + 1; playView.skull_Item_XY[5][1] = (int)GameInfo.u_Attack_XY[1][1] ;
				
				playView.skull_Item_XY[6][0] = (int)GameInfo.u_Attack_XY[1][0] - 1; playView.skull_Item_XY[6][1] = (int)GameInfo.u_Attack_XY[1][1] + 1;
				playView.skull_Item_XY[7][0] = (int)GameInfo.u_Attack_XY[1][0] ; playView.skull_Item_XY[7][1] = (int)GameInfo.u_Attack_XY[1][1] + 1;
				playView.skull_Item_XY[8][0] = (int)GameInfo.u_Attack_XY[1][0] + 1; playView.skull_Item_XY[8][1] = (int)GameInfo.u_Attack_XY[1][1] + 1;
		

				// Start point in pixels: x is cx - 180 + 51 per column, and y is cy - 250 + 51 per
				// row, minus 400 so the effect starts above the cell.
				GameInfo.u_Attack_XY[0][0] = GameInfo.cx - (51*3+27) +GameInfo.u_Attack_XY[1][0] *51 ;
				GameInfo.u_Attack_XY[0][1] = GameInfo.cy -(51*4+46) + GameInfo.u_Attack_XY[1][1] *51 - 400  ;

				GameInfo.soundManager.playEffect(SoundName.BOOM_MOVE_2, false);
			}else if(GameInfo.u_Attack_Count == 21) {

				for( int i =0 ; i< 9 ; i++) {
					if( (playView.skull_Item_XY[i][0] < 8)&&(playView.skull_Item_XY[i][0] >= 0)&&(playView.skull_Item_XY[i][1] < 8)&&(playView.skull_Item_XY[i][1] >= 0)) {

						playView.skull_Item_Clean[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] = GameInfo.block_Background[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]];
						GameInfo.block_Background[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] = 0  ;
					}
				}
				GameInfo.soundManager.playEffect(SoundName.BOOM, false);
			}

			if(GameInfo.u_Attack_Count >= 31) {
				for( int i =0 ; i< 9 ; i++) {
					if((playView.skull_Item_XY[i][0] < 8)&&(playView.skull_Item_XY[i][0] >= 0)&&(playView.skull_Item_XY[i][1] < 8)&&(playView.skull_Item_XY[i][1] >= 0)) {

						playView.skull_Item_Clean[playView.skull_Item_XY[i][1]][playView.skull_Item_XY[i][0]] = 0;

						
					}
				}
				
				// Emptied cells may let pieces fit again, so every held piece is rechecked.
				for( int i = 0 ; i < 3 ; i++) {
					if( playView.mini_Block[i] < 11 ) {
						playView.mini_Block_Check(i);
					} else {
						playView.block_Drop[i] = false ; 								}
				}
				
				GameInfo.u_Attack-- ;
				GameInfo.u_Attack_Count = 0;
			}
			
		}
		
		// Each gauge moves one unit per frame toward (20 - lines) * 9.4, and any value at or above
		// the target snaps to it. For example, 15 lines left gives a target of 47.0.
		if( playView.multiLine_Gage <  ((20-GameInfo.multi_Line )*9.4f)){
			playView.multiLine_Gage++;
		} else {
			playView.multiLine_Gage = (20-GameInfo.multi_Line )*9.4f;
		}
		if( playView.uLine_Gage <  ((20-GameInfo.u_Line )*9.4f)){
			playView.uLine_Gage++;
		} else {
			playView.uLine_Gage = (20-GameInfo.u_Line )*9.4f;
		}

		// A line counter flashes for 10 while it differs from its temp copy; within this class
		// those copies are written only in init.
		if( playView.temp_uLine != GameInfo.u_Line ) {
			playView.uLine_Eft = 10 ;
		}
		if( playView.temp_multiLine != GameInfo.multi_Line ) {
			playView.multiLine_Eft = 10;
		}
		// Attack sent by this side, also advanced on even frames. Sounds play at steps 1 and 23.
		// At step 30, multi_Attack becomes 1 for the broadcast and one queued attack is consumed.
		// Against the AI the broadcast is suppressed, so multi_Attack is reset and a random 3x3
		// area of u_block is emptied directly.
		if( (GameInfo.multi_Attack_Temp > 0)&&(GameInfo.main_Frame %2== 0)) {
			GameInfo.attack_Count++;
			if(GameInfo.attack_Count == 1) {
				GameInfo.soundManager.playEffect(SoundName.BOOM_MOVE_2, false);
			}else if(GameInfo.attack_Count == 23) {
				GameInfo.soundManager.playEffect(SoundName.BOOM, false);
			}
			else if(GameInfo.attack_Count >= 30) {
				GameInfo.multi_Attack = 1 ;
				GameInfo.multi_Attack_Temp-- ;
				GameInfo.attack_Count = 0;
				playView.broadcast = true ;
				if(playView.multi_Ai) {

					GameInfo.multi_Attack = 0 ;
					int r_X = Utils.rand_Int(0, 8);
					int r_Y = Utils.rand_Int(0, 8);
					// Same 3x3 layout as skull_Item_XY: index 4 is the centre, and each entry is
					// stored as (x, y).
					int [][] Item_Coordinate = new int [9][2] ;
					Item_Coordinate[0][0] = r_X - 1;
					Item_Coordinate[1][0] = r_X;
					Item_Coordinate[2][0] = r_X + 1;

					Item_Coordinate[3][0] = r_X - 1;
					Item_Coordinate[4][0] = r_X;
					Item_Coordinate[5][0] = r_X + 1;

					Item_Coordinate[6][0] = r_X - 1;
					Item_Coordinate[7][0] = r_X;
					Item_Coordinate[8][0] = r_X + 1;

					Item_Coordinate[0][1] = r_Y -1;
					Item_Coordinate[1][1] = r_Y -1;
					Item_Coordinate[2][1] = r_Y -1;

					Item_Coordinate[3][1] = r_Y;
					Item_Coordinate[4][1] = r_Y;
					Item_Coordinate[5][1] = r_Y;

					Item_Coordinate[6][1] = r_Y + 1;
					Item_Coordinate[7][1] = r_Y + 1;
					Item_Coordinate[8][1] = r_Y + 1;

					for( int i =0 ; i< 9 ; i++) {
						if( (Item_Coordinate[i][0] < 8)&&(Item_Coordinate[i][0] >= 0)&&(Item_Coordinate[i][1] < 8)&&(Item_Coordinate[i][1] >= 0)) {
							GameInfo.u_block[Item_Coordinate[i][1]][Item_Coordinate[i][0]] = 0;

						}
					}
				}

			}

		}
		

		switch (state) {
		case S_GAME_READY:
			run_GAME_READY();
			break;

		case S_GAME_PLAY:
			runGAME_PLAY();
			break;
			
		case S_CLEAN_LINE:
			runCLEAN_LINE();
			break;
		case S_LOCK:
			runLOCK();
			break;
			
		case S_GAME_OVER:
			runGAME_OVER();
			break;
			
		case S_RANK_CHANGE:
			// ani_Count loops back to 30 after 1200, so the one-time step at 5 (tracking data and
			// sound) never repeats.
			playView.ani_Count++ ;
			if( playView.ani_Count > 1200) {
				playView.ani_Count = 30;
			} else if( playView.ani_Count == 5) {
				GameInfo.gt_Category = "multi_result" ;
				GameInfo.gt_Action = "multi_rank_up" ;
				GameInfo.gt_Label = "" ;
				GameInfo.threadEvent.setMessage(12, 0) ;
				GameInfo.soundManager.playEffect(SoundName.RANK_UP, false);
			}
			// A button takes effect on the sixth frame after it was pressed (bt_Cnt > 5), the
			// pattern followed by nearly every button in this class.
			if( playView.bt_BACK) {
				playView.bt_Cnt++ ;
				if( playView.bt_Cnt > 5) {
					playView.bt_Cnt = 0  ;
					playView.bt_BACK = false ;
					playView.ani_Count = 0  ;
					// Syncing the saved rank keeps runRESULT from entering the rank-up screen
					// again.
					GameInfo.my_Multi_Rank_temp =GameInfo.my_Multi_Rank;
					
					
					state = S_RESULT;
				}
			} else if( playView.bt_SHARE) {
				playView.bt_Cnt++ ;
				if( playView.bt_Cnt > 5) {
					playView.bt_Cnt = 0  ;
					playView.bt_SHARE = false ;
					
					GameInfo.threadEvent.setMessage(11, 1) ;
				}
				
			}

		break;
		case S_SHOP : 
			run_SHOP() ;
		
		break;
		case S_PAUSE : 
			run_PAUSE() ;
		
		break;
		case S_OPTION : 
			run_OPTION(); 
		break;
		case S_RESULT:
			runRESULT() ;
		break;
		case BANNER:
			run_BANNER();
			break;
		case S_READY_GO:
			// Countdown of 60 frames with sounds at 15 and 40; then the play BGM starts and play
			// begins.
			playView.ready_Count++ ;

			if(playView.ready_Count == 15) {

				GameInfo.soundManager.playEffect(SoundName.READY, false);
			}else if(playView.ready_Count == 40) {

				GameInfo.soundManager.playEffect(SoundName.GO, false);
			}

			if(playView.ready_Count >= 60) {
				playView.ready_Count = 0 ;
				
				GameInfo.soundManager.loadBGM("sound/multi_bgm.ogg");
				GameInfo.soundManager.playBGM(true);
				state = S_GAME_PLAY;
			}
			break;
		}

		// When all three block_Drop flags are false during play (empty slots count as false), the
		// board locks. The selection is dropped, multi_Lock is raised for the broadcast, and
		// runLOCK takes over.
		if( (!playView.block_Drop[0])&&(!playView.block_Drop[1])&&(!playView.block_Drop[2])) {
			if(state == S_GAME_PLAY) {
				playView.multi_Lock_Cnt = 0 ;
				playView.block_Choice[playView.cho_Block] = false;
				playView.block_Ani = 0 ;

				playView.touch_Check = false ; 
				playView.shodow_State = false ;
				GameInfo.multi_Lock = 1 ;
				playView.broadcast = true;

				state = S_LOCK;
			}
		}
		// Sends this side's data at most once per frame, however many steps set the flag; against
		// the AI the flag is just cleared.
		if(playView.broadcast) {
			playView.broadcast = false;
			if(!playView.multi_Ai)GameInfo.threadEvent.setMessage(14, 1);
		}
		
	}

	@Override
	public void draw(Canvas canvas, Paint painter) {
		
		// Base layers first, then the overlay for the state, then the attack effects, the ad-coin
		// layer and the time display (hidden on the banner); each later call paints over the
		// earlier ones.
		playView.draw_Game_Back(canvas, painter);
		playView.draw_Block_Back(canvas, painter);
		playView.draw_Big_Block(canvas, painter);
		
		switch (state) {

		case S_GAME_READY:
			playView.draw_GAME_READY(canvas, painter);
			break;

		case S_LOCK:
			playView.draw_Lock(canvas, painter);
			break;
			
		case S_CLEAN_LINE:
			playView.draw_Clean_Effect(canvas, painter, ani_Cnt);
			break;
			
		case S_GAME_OVER:
			playView.draw_GAMEOVER(canvas, painter) ;
			break;	
		case S_RANK_CHANGE:

			playView.draw_RANK_CHANGE(canvas, painter) ;
		break;	

		case S_SHOP:
			
			playView.draw_Shop(canvas, painter) ;
			playView.draw_Top_Coin(canvas, painter) ;
		break;	
		case S_PAUSE:
			playView.draw_Pause(canvas, painter) ;
		break;
		case S_OPTION:
			playView.draw_Option(canvas, painter) ;
		break;	
		case S_RESULT:
			playView.draw_Multi_Result(canvas, painter) ;
		break;	
		case BANNER:
			playView.draw_Banner(canvas, painter) ;
		break;
		case S_READY_GO:
			playView.draw_Ready_Go(canvas, painter) ;
		break;	

		}

		if( GameInfo.u_Attack > 0 ) {
			playView.draw_u_Attack(canvas, painter) ;
		}
		if( GameInfo.multi_Attack_Temp > 0 ) {
			playView.draw_Attack(canvas, painter) ;

		}
		playView.draw_Ad_Coin(canvas, painter) ;
		if( state != BANNER ) {
			playView.draw_Time(canvas, painter) ;
		}


	}

	@Override
	public void pointPressed(float x, float y) {
		// The input callbacks only store data for run() to act on next frame, so a second event of
		// the same kind before then replaces the first.
		pointPress = true;
		press_X = x;
		press_Y = y;

	}

	@Override
	public void pointReleased(float x, float y) {
		release_X = x;
		pointRelease = true;

	}

	@Override
	public void pointDragged(float x, float y) {
		pointDrag = true;
		drag_X = x;
		drag_Y = y;
	}

	@Override
	public void backKeyPressed() {
		// Back mirrors the on-screen buttons for each state, but acts at once without the bt_Cnt
		// delay. During the ad reward it only starts the collection.
		GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
		if(GameInfo.ad_Coin) {
			if(!GameInfo.ad_Coin_Get) {
				playView.ani_Count = 0;
				GameInfo.ad_Coin_Get = true;
			}

			return;
		}
		switch (state) {
		case S_GAME_READY:
			// The ready screen can be left only while ustate is still 0; multi_Retry is set before
			// switching to IntroView.
			if(GameInfo.ustate == 0) {

				GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				GameInfo.threadEvent.setMessage(15, 1) ;
				GameInfo.ad_close = false ;
				GameInfo.threadEvent.setMessage(8, 1);
				GameInfo.soundManager.stopBGM() ;
				GameInfo.gt_Category = "connect" ;
				GameInfo.gt_Action = "home" ;
				GameInfo.gt_Label = "" ;
				GameInfo.threadEvent.setMessage(12, 0) ;
				GameInfo.multi_Retry = true;
				myGameViewer.setViewerState(new IntroView());
			}

		break;
		case S_GAME_PLAY:
			// The first back press closes an open item (item_State > 0); the next one pauses.
			if( playView.item_State > 0 ) {
				playView.item_State = 0;
			} else {
				GameInfo.threadEvent.setMessage(7, 2) ;
				GameInfo.admop_posi = 0 ;
				GameInfo.threadEvent.setMessage(7, 1) ;
				GameInfo.soundManager.stopBGM() ;
				state = S_PAUSE;
			}


			break;
		case S_PAUSE:
			playView.bt_Cnt = 0 ;
			playView.bt_RESUME = false ; 
			GameInfo.threadEvent.setMessage(7, 2) ;
			GameInfo.admop_posi = 1 ;
			GameInfo.threadEvent.setMessage(7, 1) ;
			// Resuming must reload the play BGM because pausing stopped it.
			GameInfo.soundManager.loadBGM("sound/multi_bgm.ogg");
			GameInfo.soundManager.playBGM(true);
			state = S_GAME_PLAY;
			break;
		case S_RESULT:
			
			GameInfo.ad_close = false ;
			GameInfo.threadEvent.setMessage(15, 1) ;
			GameInfo.threadEvent.setMessage(8, 1);
			
			myGameViewer.setViewerState(new IntroView());
		break;
		case S_SHOP:
			// Returns to whichever state opened the shop.
			state = return_State;
		break;
			
		case S_OPTION:
			
			if(playView.help_Pop) {
				playView.help_Pop = false ;
			} else {
				GameInfo.saveData.savePlayData();
				GameInfo.threadEvent.setMessage(7, 2) ;
				GameInfo.admop_posi = 0 ;
				GameInfo.threadEvent.setMessage(7, 1) ;
				state = S_PAUSE;
			}


		break;
		case BANNER:
			

			// Goes back to options, as the banner's play button does in run_BANNER.
			GameInfo.admop_posi = 1 ;
			GameInfo.threadEvent.setMessage(7, 1) ;
			
			GameInfo.frist_Check = 1;
			state = S_OPTION;
			break;
		default:

		break;

		}

	}


	@Override
	public void returnState() {
		
	}
	
	/**
	 * Matchmaking screen. With the AI, the opponent profile is filled while ready_Count is 1, and
	 * the match starts once multi_back_Count reaches 120. With a human, both sides trade state 4
	 * and ready counters until ready_Count passes 120. Either path calls coin.addValue with half
	 * the room reward and flag 1, then enters S_READY_GO. Alongside this, ready_Count 3 plays the
	 * versus sound, 29 sets up the coins, and later frames move them and lower multi_Fee.
	 */
	public void run_GAME_READY() {
		// pause_St being set drops the match and returns to IntroView.
		if (GameInfo.pause_St) {
			GameInfo.threadEvent.setMessage(15, 1) ;
			GameInfo.soundManager.stopBGM() ;
			myGameViewer.setViewerState(new IntroView());
		
		} else{
			if(playView.multi_Ai) {
				if( playView.ready_Count == 1) {
					GameInfo.soundManager.stopBGM();
					GameInfo.u_Nick = Multi_Ai_Data.ai_Name[GameInfo.multi_Char]  ;
					GameInfo.u_country = Multi_Ai_Data.ai_Country[GameInfo.multi_Char] ;
					GameInfo.u_Char = Utils.rand_Int(0, 10);
					GameInfo.u_Point = Utils.rand_Int(3, 50) ;
					GameInfo.u_rank = Utils.rand_Int(10, 100) ;

					
					playView.ai_Difficulty = 5 ;
					// multi_Char steps through the AI profiles and wraps after 2754, so two AI
					// matches in a row never use the same index.
					GameInfo.multi_Char++;
					if( GameInfo.multi_Char > 2754) {
						GameInfo.multi_Char = 0 ;
					}
				}
				playView.ready_Count++ ;

				if( playView.multi_back_Count >= 120 ) {
					GameInfo.gt_Category = "connect" ;
					GameInfo.gt_Action = "ai" ;
					GameInfo.gt_Label = "" ;
					GameInfo.threadEvent.setMessage(12, 0) ;
					GameInfo.soundManager.stopBGM()  ;
					GameInfo.ustate = 1 ;
					GameInfo.mystate = 1 ;
					playView.ready_Count =  0 ;
					ani_Cnt = 0 ;
					playView.multi_back_Count = 0;
					GameInfo.coin.addValue(GameInfo.multi_reward[GameInfo.multi_Room]/2,1);
					GameInfo.saveData.savePlayData();
					state = S_READY_GO ;
				}
				
			}
			else if(GameInfo.multiGame) {
				// Human handshake. The first frame sets mystate 4 and broadcasts. After that,
				// while the opponent also reports 4, ready_Count advances and is sent as
				// multi_sink. Opponent state 2 sends this side to IntroView; state 0 restarts the
				// count.
				if(playView.ready_Count == 0) {
					
					GameInfo.mystate = 4 ;
					GameInfo.threadEvent.setMessage(14, 1);
					playView.ready_Count++ ;
				} else { 
					
					if( GameInfo.ustate == 4 ) {
						playView.ready_Count++ ;     
						GameInfo.mystate = 4 ;
						GameInfo.multi_sink = (byte)playView.ready_Count ;

						GameInfo.threadEvent.setMessage(14, 1);
					} else if( GameInfo.ustate == 2 ) {

						GameInfo.threadEvent.setMessage(15, 1) ;
						GameInfo.soundManager.stopBGM()  ;
						myGameViewer.setViewerState(new IntroView());
					} else if( GameInfo.ustate == 0) {
						playView.ready_Count = 0 ;
					}

					if( playView.ready_Count == 3 ) {
						GameInfo.soundManager.stopBGM();
					}

					// Takes the larger of the two counters so the side that is behind catches up.
					// For example, local 50 and remote 53 jumps local to 53.
					if( GameInfo.u_multi_sink > playView.ready_Count ) {
						playView.ready_Count = GameInfo.u_multi_sink ;
					}

					if( playView.ready_Count >  120  ) {
						GameInfo.gt_Category = "connect" ;
						GameInfo.gt_Action = "human" ;
						GameInfo.gt_Label = "" ;
						GameInfo.threadEvent.setMessage(12, 0) ;
						GameInfo.mystate = 1 ;
						playView.ready_Count =  0 ;
						ani_Cnt = 0 ;
						GameInfo.coin.addValue(GameInfo.multi_reward[GameInfo.multi_Room]/2,1);
						GameInfo.saveData.savePlayData();
						state = S_READY_GO ;
					}
				}

			}

			if( playView.ready_Count == 3) {

				GameInfo.soundManager.stopBGM();
				GameInfo.soundManager.playEffect(SoundName.CONNECT_VS, false);
			} else if( playView.ready_Count == 29 ) {
				// frame_End is the number of coins animated: 20, 20, 20, 50 and 40 for rooms 0 to
				// 4.
				switch(GameInfo.multi_Room) {
				case 0 :
					playView.frame_End = 20;
				break;
				case 1 :
					
					playView.frame_End = 20;
				break;
				case 2 :
					
					playView.frame_End = 20;
				break;	
				case 3 :
					playView.frame_End = 50;
				break;
				case 4 :
					playView.frame_End = 40;
				break;
			
				}
				int max_X = 0 ;
				int min_X = 0 ;
				
				// The horizontal target range for the coins widens in higher rooms.
				switch(GameInfo.multi_Room) {
				case 0 :
					min_X = 120;
					max_X = 360 ;
				break;
				case 1 :
					min_X = 120;
					max_X = 360;
				break;
				case 2 :
					min_X = 100;
					max_X = 380;
				break;	
				case 3 :
					min_X = 80;
					max_X = 400;
				break;
				case 4 :
					min_X = 80;
					max_X = 400;
				break;
			
				}
				// multi_Coin_XY columns: [0] type, [1] x, [2] y, [3] target x, [4] target y, [5]
				// frame, [6] phase. Type is 5 when rand_Int(0, 10) is below 4, otherwise the room
				// number. Start x alternates between cx - 158 and cx + 82 at y cy - 110. The
				// target y is drawn from 340..460, and each coin then moves a tenth of the way
				// toward its target.
				for( int i = 0 ; i < playView.frame_End ; i++) {
					if(Utils.rand_Int(0, 10) < 4) {
						playView.multi_Coin_XY[i][0] = 5 ;
					}else {
						playView.multi_Coin_XY[i][0] = GameInfo.multi_Room ;
					}
					

					if(i%2 == 0)
						playView.multi_Coin_XY[i][1] = GameInfo.cx - ((51*3)+5) ;
					else 
						playView.multi_Coin_XY[i][1] = GameInfo.cx + ((51*1)+31) ;					
					
					playView.multi_Coin_XY[i][2] = GameInfo.cy-110 ;

					playView.multi_Coin_XY[i][3] = Utils.rand_Int(min_X, max_X) ;
					playView.multi_Coin_XY[i][4] = Utils.rand_Int(340,460) ; 

					
					playView.multi_Coin_XY[i][5] = Utils.rand_Int(0, 8) ;
					playView.multi_Coin_XY[i][6] = 0 ;


					if( playView.multi_Coin_XY[i][1] > playView.multi_Coin_XY[i][3]) {
						playView.multi_Coin_XY[i][1] = playView.multi_Coin_XY[i][1]-((playView.multi_Coin_XY[i][1]-playView.multi_Coin_XY[i][3])/10) ;
					} else {
						playView.multi_Coin_XY[i][1] = playView.multi_Coin_XY[i][1]+((playView.multi_Coin_XY[i][3]-playView.multi_Coin_XY[i][1])/10) ;
					} 
					playView.multi_Coin_XY[i][2] = playView.multi_Coin_XY[i][2]+((playView.multi_Coin_XY[i][4]-playView.multi_Coin_XY[i][2])/10) ;
							


					
				}
				GameInfo.soundManager.playEffect(SoundName.COIN_BAT, false);

				ani_Cnt = 0 ; 
			} else if( playView.ready_Count > 29) {

				// A coin in phase 1 lowers multi_Fee by reward_Minus once and moves to phase 2. In
				// phase 2 it cycles frames 0..7 and moves a quarter of the remaining gap each
				// frame. Once both steps round down to 0 (less than 4 px left on each axis) it
				// stops in phase 3. The fee is only set to 0 once it is already at or below zero.
				int reward_Minus = 0 ;

				switch(GameInfo.multi_Room) {
				case 0 :
					reward_Minus = 25 ;
				break;
				case 1 :
					reward_Minus = 50 ;
				break;
				case 2 :
					reward_Minus = 250 ;
				break;	
				case 3 :
					reward_Minus = 500 ;
				break;
				case 4 :
					reward_Minus = 2500 ;
				break;

				}
				for( int i = 0 ; i < playView.frame_End ; i++) {
					if( playView.multi_Coin_XY[i][6] == 1 ){
						if( GameInfo.multi_Fee >0){
							GameInfo.multi_Fee -= reward_Minus ;
						}else {
							GameInfo.multi_Fee = 0 ;
						}


						playView.multi_Coin_XY[i][6] = playView.multi_Coin_XY[i][6]+1;
					}else if( playView.multi_Coin_XY[i][6] == 2 ){
						playView.multi_Coin_XY[i][5] = playView.multi_Coin_XY[i][5]+1;
						if( playView.multi_Coin_XY[i][5] >7) {
							playView.multi_Coin_XY[i][5] = 0;
						}
						int x_p=0 ;
						if( playView.multi_Coin_XY[i][1] > playView.multi_Coin_XY[i][3]) {
							x_p = ((playView.multi_Coin_XY[i][1]-playView.multi_Coin_XY[i][3])/4);
							playView.multi_Coin_XY[i][1] = playView.multi_Coin_XY[i][1]-x_p;
						} else {
							x_p = ((playView.multi_Coin_XY[i][3]-playView.multi_Coin_XY[i][1])/4);
							playView.multi_Coin_XY[i][1] = playView.multi_Coin_XY[i][1]+x_p;
						} 
						int y_p = ((playView.multi_Coin_XY[i][4]-playView.multi_Coin_XY[i][2])/4);
						playView.multi_Coin_XY[i][2] = playView.multi_Coin_XY[i][2]+y_p;
						if((y_p ==0)&&(x_p ==0)) {
							playView.multi_Coin_XY[i][6] = 3;
						}
					}

				}


				// From frame 30 on, one coin per frame enters phase 1. ani_Cnt was reset at frame
				// 29, so it counts from 0.
				if( ani_Cnt < playView.frame_End){ 
					playView.multi_Coin_XY[ani_Cnt][6] = 1;
					ani_Cnt++;
				}
			}

			// After 400 waiting frames, if ustate is still 0, ai_Check is positive and no popup
			// has been shown, the AI is switched in. Both states become 4 and the AI branch takes
			// over the next frame. multi_Ai_Pop ends at 2, so the switch happens once.
			if( playView.multi_back_Count < 400 ) {
				playView.multi_back_Count++;
			} else {

				if( (GameInfo.ustate == 0)&&(GameInfo.ai_Check > 0)&&(playView.multi_Ai_Pop == 0)) {
					playView.multi_Ai_Pop = 1;

					GameInfo.threadEvent.setMessage(15, 1) ;
					playView.multi_Ai_Pop = 2;
					GameInfo.ustate = 4;
					GameInfo.mystate = 4 ;
					playView.multi_Ai = true ;
					playView.multi_back_Count = 0;


				}
			}
			
		}
	
	
			
	}
	

	/**
	 * Lock lasting 180 frames: a sound at 3, a fresh set of pieces at 120, and at 180 multi_Lock
	 * is cleared, broadcast, and play resumes. If all block_Drop flags are still false after the
	 * deal, slot 0 is set to piece 0 in colour b_Color[0] and rechecked.
	 */
	public void runLOCK() {
		
		playView.multi_Lock_Cnt++;
		if( playView.multi_Lock_Cnt == 3) {

			GameInfo.soundManager.playEffect(SoundName.BLOCK_LOCK, false);
		} else if( playView.multi_Lock_Cnt >= 180){
			playView.multi_Lock_Cnt = 0;
			GameInfo.multi_Lock = 0;
			playView.broadcast = true;
			state = S_GAME_PLAY;
			
		} else if( playView.multi_Lock_Cnt == 120) {
			playView.get_Blank_Cnt();
			playView.block_Set();
			if( (!playView.block_Drop[0])&&(!playView.block_Drop[1])&&(!playView.block_Drop[2])) {
				playView.mini_Block[0] = 0;
				playView.block_Color[0] = playView.b_Color[0];
				playView.mini_Block_Check(0);
				
			}

		}
		
	}
	
	/**
	 * For 100 frames: at 10 the win or lose sound plays and gt_Action is chosen; at 50 the held
	 * piece is released and a message is posted. Then, just once since the state changes, the
	 * outcome is written to the gt_ fields and posted with message 12, and the machine moves to
	 * the rank-up or result screen.
	 */
	public void runGAME_OVER() {
		if( playView.game_Over_Cnt < 100 ) {
			playView.game_Over_Cnt++;
			if( playView.game_Over_Cnt == 10 ) {
				if( GameInfo.multiGame_result ) {
					GameInfo.soundManager.playEffect(SoundName.MULTI_WIN, false);
					if(playView.multi_Ai) {
						GameInfo.gt_Action = "win_ai" ;
					} else {
						GameInfo.gt_Action = "win_human" ;
					}					
				} else {
					GameInfo.soundManager.playEffect(SoundName.MULTI_LOSE, false);
					if(playView.multi_Ai) {
						GameInfo.gt_Action = "lose_ai" ;
					} else {
						GameInfo.gt_Action = "lose_human" ;
					}					
				}

			} 
			if( playView.game_Over_Cnt == 50) {
				playView.touch_Check = false;
				playView.block_Ani = 0 ;
				
				
				
				GameInfo.threadEvent.setMessage(16, 1);
			}

		} else {
			
			GameInfo.gt_Category = "play_multi" ;
			GameInfo.gt_Label = "" ;
			if( GameInfo.multiGame_result ) {
				if(playView.multi_Ai) {
					GameInfo.gt_Action = "win_ai" ;
				} else {
					GameInfo.gt_Action = "win_human" ;
				}
			} else {
				if(playView.multi_Ai) {
					GameInfo.gt_Action = "lose_ai" ;
				} else {
					GameInfo.gt_Action = "lose_human" ;
				}
			}			
			GameInfo.threadEvent.setMessage(12, 0) ;
			
			// A smaller, non-zero rank than the one saved in init counts as a rank-up.
			if(GameInfo.my_Multi_Rank < GameInfo.my_Multi_Rank_temp && GameInfo.my_Multi_Rank > 0){
				playView.ani_Count = 0 ;
				GameInfo.soundManager.playEffect(SoundName.RANK_UP, false);
				state = S_RANK_CHANGE ;
			} else {
				GameInfo.threadEvent.setMessage(15, 1) ;
				
				playView.result_Count = 0 ;
				if( GameInfo.multiGame_result ) {
					
					// multi_Coin_XY[0][3..4] becomes the single target for the result coin flight:
					// the left start point on a win, the right one on a loss.
					playView.multi_Coin_XY[0][3] = GameInfo.cx - (51*3+5);
				} else {
					
					playView.multi_Coin_XY[0][3] = GameInfo.cx + (51*1+31);
				}
				playView.multi_Coin_XY[0][4] = GameInfo.cy-110;
				
				state = S_RESULT;
			}

		}
		
	}
	
	/**
	 * pause_St ends the match at once, and the return skips the rest of the frame.
	 */
	public void runGAME_PLAY() {
		if (GameInfo.pause_St) {
			GameInfo.soundManager.stopBGM()  ;
			GameInfo.threadEvent.setMessage(15, 1) ;
			myGameViewer.setViewerState(new IntroView());
			return ;
		} 
		
		
		// Opponent state 2 ends as a loss: one multi_Point, message 4, then S_GAME_OVER. Opponent
		// state 3 ends as a win: lines are forced to 0 and the points rise with the room (5, 10,
		// 15, 20, 30).
		if(GameInfo.ustate == 2){
			GameInfo.multi_Point.addValue(1,0);
			GameInfo.multiGame_result = false ;
			GameInfo.threadEvent.setMessage(4, 0);
			playView.game_Over_Cnt = 0 ;
			GameInfo.soundManager.stopBGM()  ;
			
			state = S_GAME_OVER ;
			return ;
		}else if(GameInfo.ustate == 3){
			GameInfo.multi_Line = 0;
			
			switch(GameInfo.multi_Room) {
			case 0 :

				GameInfo.multi_Point.addValue(5,0);
			break;
			case 1 :

				GameInfo.multi_Point.addValue(10,0);
			break;
			case 2 :
				GameInfo.multi_Point.addValue(15,0);
			break;
			case 3 :
				GameInfo.multi_Point.addValue(20,0);
			break;
			case 4 :

				GameInfo.multi_Point.addValue(30,0);
			break;
		
			}
			
			
			GameInfo.threadEvent.setMessage(4, 0);
			
			// Unlike the loss branch, the win branch sets mystate 2 and does not return, so the
			// pause button and piece animation still run this frame.
			GameInfo.mystate = 2;
			GameInfo.multiGame_result = true ;
			playView.game_Over_Cnt = 0 ;
			GameInfo.soundManager.stopBGM()  ;
			
			state = S_GAME_OVER ;
		}
		if( playView.bt_PAUSE ) {

			playView.bt_Cnt++ ;
			if( playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0 ;
				playView.bt_PAUSE = false ;
				GameInfo.threadEvent.setMessage(7, 2) ;
				GameInfo.admop_posi = 0 ;
				GameInfo.threadEvent.setMessage(7, 1) ;
				GameInfo.soundManager.stopBGM();
				state = S_PAUSE;
			}
		}
		// block_Ani 0 is idle; 1 is the pick-up, which becomes 3 (held, droppable) once
		// block_Ani_Count passes 4; 2 is the return to the slot. Value 3 needs no per-frame work
		// here.
		switch (playView.block_Ani) {
		case 0 :
			
		break ;
		case 1 :
			playView.block_Ani_Count++;
			if( playView.block_Ani_Count > 4 ) {
				playView.block_Ani = 3 ;
			}
		break;

		case 2 :
			// 선택했던 블록 자리로 되돌아가는 애니메이션
			
			if( ( GameInfo.cx - 125 + playView.cho_Block*125 ) < playView.block_XY[0] ) {
				float X_p = (playView.block_XY[0] - ( GameInfo.cx - 125 + playView.cho_Block*125 ))/3 ;
				if( X_p > 20*5)
					X_p = 20*5 ;
				
				playView.block_XY[0] = playView.block_XY[0] - X_p ;
			} else {
				float X_p = (( GameInfo.cx - 125 + playView.cho_Block*125 ) - playView.block_XY[0] )/3 ;
				if( X_p > 20*5)
					X_p = 20*5 ;
				playView.block_XY[0] = playView.block_XY[0] + X_p ;
			} 
			
			if( ( GameInfo.cy + 261 ) < playView.block_XY[1] ) {
				float Y_p = (playView.block_XY[1] - ( GameInfo.cy + 261))/3 ;
				if( Y_p > 20*5)
					Y_p = 20*5 ;
				playView.block_XY[1] = playView.block_XY[1] - Y_p ;
			} else {
				float Y_p = (( GameInfo.cy + 261) - playView.block_XY[1] )/3 ;
				if( Y_p > 20*5)
					Y_p = 20*5 ;
				playView.block_XY[1] = playView.block_XY[1] + Y_p ;
			} 
			
			// The return lasts block_Ani_Count + 1 frames, then the slot is unselected.
			playView.block_Ani_Count--;
			if( playView.block_Ani_Count < 0 ) {
				playView.block_Ani_Count = 0 ;
				playView.block_Choice[playView.cho_Block] = false;
				playView.block_Ani = 0 ;
			}
		break ;		
		}	
	}
	
	/**
	 * pause_St leaves to IntroView without finishing the clear.
	 */
	public void runCLEAN_LINE() {
		
		if (GameInfo.pause_St) {
			GameInfo.threadEvent.setMessage(15, 1) ;
			GameInfo.soundManager.stopBGM() ;
			myGameViewer.setViewerState(new IntroView());
		
		} else{

			
			// Each frame raises the bubble value of each cell in a flagged line by one, up to 24,
			// and empties the board cell at 16. With the staggering from the release handler, a
			// value-14 cell clears on frame 2 and a value-8 cell on frame 8. A cell on both a
			// flagged row and a flagged column is raised twice per frame.
			for( int i =0 ; i < 8; i++) {
				if( playView.block_Clean_Line[0][i] == 1 ) {
					
					
					for( int j =0 ; j <8 ; j++) {
						if( playView.block_bubble[i][j] < 24 ) {
							playView.block_bubble[i][j]++ ; 
						}
						
						
						if( playView.block_bubble[i][j] == 16 ) {
							
							GameInfo.block_Background[i][j] = 0 ;
						}
					}
				}
				if( playView.block_Clean_Line[1][i] == 1 ) {
					for( int j =0 ; j <8 ; j++) {
						if( playView.block_bubble[j][i] < 24 ){
							playView.block_bubble[j][i]++ ; 
						}
						
						if( playView.block_bubble[j][i] == 16 ) {
							
							GameInfo.block_Background[j][i] = 0 ;
						}
					}
				}
			}

			ani_Cnt++;
			if( ani_Cnt == 1) {

				GameInfo.soundManager.playEffect(SoundName.BLOCK_DELETE, false);
			} else if( ani_Cnt > 24) {
				ani_Cnt = 0; 
				int delete_Line = 0;
				for( int i = 0 ; i < 8 ; i++) {
					if( playView.block_Clean_Line[0][i] == 1 ) {
						delete_Line++;
					}
					if( playView.block_Clean_Line[1][i] == 1 ) {
						delete_Line++;
					}
					playView.block_Clean_Line[0][i] = 0;
					playView.block_Clean_Line[1][i] = 0;
				}				
				
				// A row and a column each count as one. For example, two rows and one column take
				// 3 off the count.
				GameInfo.multi_Line = GameInfo.multi_Line - delete_Line ;
		
				if((playView.mini_Block[0] == 11)&&(playView.mini_Block[1] == 11)&&(playView.mini_Block[2] == 11)) {
					playView.get_Blank_Cnt();
					playView.block_Set();
					GameInfo.soundManager.playEffect(SoundName.BLOCK_CHANGE, false);
				}else {
					for( int i = 0 ; i < 3 ; i++) {
						if( playView.mini_Block[i] < 11 ) {
							playView.mini_Block_Check(i);
						} else {
							playView.block_Drop[i] = false ; 
						}
					}
				}
				
				// A clear that leaves lines queues one attack, however many lines went. Reaching 0
				// or below, or the opponent being at state 3, ends in a win with the same
				// room-based points as runGAME_PLAY.
				if( ( GameInfo.multi_Line > 0 )&&( GameInfo.ustate != 3 ) ) {
					GameInfo.multi_Attack_Temp++;
					state = S_GAME_PLAY;
				} else {
					GameInfo.multi_Line = 0;
					switch(GameInfo.multi_Room) {
					case 0 :
	 
						GameInfo.multi_Point.addValue(5,0);
					break;
					case 1 :
	 
						GameInfo.multi_Point.addValue(10,0);
					break;
					case 2 :
						GameInfo.multi_Point.addValue(15,0);
					break;
					case 3 :
						GameInfo.multi_Point.addValue(20,0);
					break;
					case 4 :

						GameInfo.multi_Point.addValue(30,0);
					break;
			
					}
					
					GameInfo.threadEvent.setMessage(4, 0);
					
					GameInfo.mystate = 2;
					GameInfo.multiGame_result = true ;
					playView.game_Over_Cnt = 0 ;
					GameInfo.soundManager.stopBGM() ;
					state = S_GAME_OVER ;
				} 
				
				// Broadcasts the new line count and any state change.
				playView.broadcast = true;
			}
			
			

		}
	}
	

	public void run_BANNER() {
		// Play goes back to options. Back records tracking data, posts message 23 and stays on the
		// banner.
		if( playView.bt_PLAY ) {

			playView.bt_Cnt++;
			if( playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_PLAY = false;

				GameInfo.admop_posi = 1;
				GameInfo.threadEvent.setMessage(7, 1);

				GameInfo.frist_Check = 1;
		
				state = S_OPTION;
			}
		} else if( playView.bt_BACK ) {

			playView.bt_Cnt++;
			if( playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_BACK = false;

				GameInfo.gt_Category = "more_banner" ;
				GameInfo.gt_Action = "more" ;
				GameInfo.gt_Label = "" ;
				GameInfo.threadEvent.setMessage(12, 0) ; 
				GameInfo.threadEvent.setMessage(23, 0);
			}
		}
	}
	public void run_PAUSE() {
		// Home leaves to IntroView. Resume reloads the play BGM, which pause stopped. Option opens
		// the options screen. Each one also sets admop_posi around its threadEvent messages.
		if( playView.bt_HOME ) {

			playView.bt_Cnt++ ;
			
			if( playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0 ;
				playView.bt_HOME = false ;
				
				GameInfo.threadEvent.setMessage(15, 1);
				GameInfo.threadEvent.setMessage(8, 1);
				GameInfo.soundManager.stopBGM();
				
				GameInfo.threadEvent.setMessage(7, 2) ;
				GameInfo.admop_posi = 1;
				GameInfo.threadEvent.setMessage(7, 1) ;
				
				myGameViewer.setViewerState(new IntroView());
			}
		} else if( playView.bt_RESUME ) {
			
			playView.bt_Cnt++ ;
			if( playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0  ;
				playView.bt_RESUME = false ;

				GameInfo.threadEvent.setMessage(7, 2) ;
				GameInfo.admop_posi = 1 ;
				GameInfo.threadEvent.setMessage(7, 1) ;
				
				GameInfo.soundManager.loadBGM("sound/multi_bgm.ogg");
				GameInfo.soundManager.playBGM(true);
				state = S_GAME_PLAY;
			}
		}   else if( playView.bt_OPTION ) {
			playView.bt_Cnt++ ;
			if( playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0  ;
				playView.bt_OPTION = false ;

				GameInfo.threadEvent.setMessage(7, 2) ;
				GameInfo.admop_posi = 1 ;
				GameInfo.threadEvent.setMessage(7, 1) ;
				state = S_OPTION ;
			}
		}
	}
	
	//게임 설정 부분 
	public void run_OPTION() {
		// While the help popup is open, only its back button is handled, and it just closes the
		// popup. Otherwise vibration and push_State flip between 0 and 1, save and load only clear
		// their button, help opens the popup, more moves to BANNER, and back saves and returns to
		// pause.
		if( playView.help_Pop ) {
			if( playView.bt_BACK ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.bt_BACK = false ;
					playView.help_Pop = false ;
				}
			}
		} else {
			if( playView.bt_BACK ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					GameInfo.saveData.savePlayData();
					playView.bt_BACK = false ;
					
					GameInfo.threadEvent.setMessage(7, 2) ;
					GameInfo.admop_posi = 0 ;
					GameInfo.threadEvent.setMessage(7, 1) ;
					state = S_PAUSE;
				}
			} else if( playView.bt_VIBRAT ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.bt_VIBRAT = false  ;
					if(GameInfo.vibration == 1)
						GameInfo.vibration  = 0;
					else
						GameInfo.vibration  = 1;
					
					// playVibrator receives the new vibration setting and a length of 100.
					GameInfo.vibratorManager.playVibrator(GameInfo.vibration, 100);
				}
			} else if( playView.bt_SAVE ) {
				playView.option_Count++ ;
				
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.bt_SAVE = false ;
				}
			} else if( playView.bt_LOAD ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.bt_LOAD = false ;
				}
			} else if( playView.bt_HELP ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.help_Pop = true ;
					playView.bt_HELP = false ;
				}
			} else if( playView.bt_SUPPORT ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.bt_SUPPORT = false ;
					
					GameInfo.threadEvent.setMessage(22, 1);
				}
			} else if( playView.bt_SHARE ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.bt_SHARE = false ;

					GameInfo.threadEvent.setMessage(11, 1);
				}				
			} else if( playView.bt_REVIEW ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.bt_REVIEW = false ;
					
					GameInfo.threadEvent.setMessage(10, 1);
				}				
			} else if( playView.bt_PUSH ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.bt_PUSH = false ;
					if( GameInfo.push_State == 1 )
						GameInfo.push_State = 0 ;
					else
						GameInfo.push_State = 1 ;
				}				
			}  else if( playView.bt_MORE ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.bt_MORE = false ;
					GameInfo.threadEvent.setMessage(7, 2);
					GameInfo.frist_Check = 0;
					state = BANNER;
				}
			} else if( playView.bt_SIGN ) {
				playView.option_Count++ ;
				if( playView.option_Count > 5) {
					playView.option_Count = 0 ;
					playView.bt_SIGN = false ;
					
					// The sign-in button posts message 1 with argument 0 when get_Sign_State is
					// true, and 1 otherwise.
					if(GameInfo.mainActivity.get_Sign_State()) {
						GameInfo.threadEvent.setMessage(1, 0);
					} else {
						GameInfo.threadEvent.setMessage(1, 1);						
					}


					
				}
			}			
		}
	}
	
	
	//RESULT 부분 
	public void runRESULT() {
		
		// The list holds at most 10 entries. With more than 3, maxScroll = -(n - 3) * 135, so 10
		// entries can scroll to -945.
		if( GameInfo.top_Multi_Size > 10 ) {
			GameInfo.top_Multi_Size = 10 ;
		}
		playView.maxScroll = 0;
		if( GameInfo.top_Multi_Size > 3 ) {
			playView.maxScroll = (GameInfo.top_Multi_Size - 3)*-((135));
		} 

		// Fling speed is scrollLength * 20 / scrollTime px per frame, in the drag direction, and
		// scrollLength shrinks by 5 each frame. It stops when scrollLength runs out or an end of
		// the list is hit. A 200 px drag over 100 ms starts at 40 px per frame, then 39.
		if( playView.autoScroll ) {
			if( playView.scrollDirection == 0 ) {
				if( playView.scrollTime != 0) {
					playView.move = playView.move + ((playView.scrollLength*20)/(playView.scrollTime)) ;
				}
			} else if ( playView.scrollDirection == 1 ){	
				if( playView.scrollTime != 0) {
					playView.move = playView.move - ((playView.scrollLength*20)/(playView.scrollTime)) ;
				}
			}
			if( playView.move > 0 ) {
				playView.move = 0 ;
				playView.autoScroll = false ;

			} else if ( playView.move < playView.maxScroll ){

				playView.move = playView.maxScroll ;
				playView.autoScroll = false ;
			} else {

				playView.scrollLength = playView.scrollLength - (5) ;
				
				if( playView.scrollLength <= 0 ) {
					playView.scrollLength = 0 ;
					playView.autoScroll = false ;
				}
			}


		} 
		// Overscroll offsets halve each frame back toward 0 and snap to 0 once within 1.
		if( !playView.Scrolling ) {
			if( playView.limit_move_up < 0 ) {
				playView.limit_move_up = playView.limit_move_up/2 ;
				if( playView.limit_move_up > -1) {
					playView.limit_move_up = 0;
				}
			} else if(  playView.limit_move_down > 0 ) {
				playView.limit_move_down = playView.limit_move_down/2 ;
				if( playView.limit_move_down <1) {
					playView.limit_move_down = 0;
				}
			}
		}
		// A pending rank-up interrupts the result screen only when result_Count is exactly 90.
		if(GameInfo.my_Multi_Rank < GameInfo.my_Multi_Rank_temp && GameInfo.my_Multi_Rank > 0 && playView.result_Count == 90){
			playView.ani_Count = 0 ;
			GameInfo.soundManager.playEffect(SoundName.RANK_UP, false);
			state = S_RANK_CHANGE ;
			return ;
		}
		// Runs for the first 100 frames. From frame 30, one coin per frame enters phase 2 and
		// flies toward multi_Coin_XY[0][3..4], a quarter of the gap per frame but at least 1 px. A
		// coin returns to phase 1 when both steps are 0. On a win the room reward is added to
		// coins at frame 60.
		if( !(playView.result_Count >= 100 )) {
			playView.result_Count++ ;
			if( playView.result_Count > 29) {
				if( playView.result_Count == 30 ) {

					GameInfo.soundManager.playEffect(SoundName.WIN_COIN, false);
				}
				
				int reward_Minus = 0 ;
				switch(GameInfo.multi_Room) {
				case 0 :
					reward_Minus = 50 ;
				break;
				case 1 :
					reward_Minus = 100 ;
				break;
				case 2 :
					reward_Minus = 500 ;
				break;
				case 3 :
					reward_Minus = 1000 ;
				break;
				case 4 :
					reward_Minus = 5000 ;
				break;
			
				}
				for( int i = 0 ; i < playView.frame_End ; i++) {
					if( playView.multi_Coin_XY[i][6] == 2 ){
						playView.multi_Coin_XY[i][5] = playView.multi_Coin_XY[i][5]+1;
						if( playView.multi_Coin_XY[i][5] >7) {
							playView.multi_Coin_XY[i][5] = 0;
						}
						int x_p=0 ;
						if( playView.multi_Coin_XY[i][1] > playView.multi_Coin_XY[0][3]) {
							x_p = ((playView.multi_Coin_XY[i][1]-playView.multi_Coin_XY[0][3])/4);
							playView.multi_Coin_XY[i][1] = playView.multi_Coin_XY[i][1]-(x_p == 0 ? 1 : x_p);
						} else {
							x_p = ((playView.multi_Coin_XY[0][3]-playView.multi_Coin_XY[i][1])/4);
							playView.multi_Coin_XY[i][1] = playView.multi_Coin_XY[i][1]+(x_p == 0 ? 1 : x_p);
						} 
						int y_p = ((playView.multi_Coin_XY[i][2]-playView.multi_Coin_XY[0][4])/4);
						playView.multi_Coin_XY[i][2] = playView.multi_Coin_XY[i][2]-(y_p == 0 ? 1 : y_p);
						if((y_p ==0)&&(x_p ==0)) {
							playView.multi_Coin_XY[i][6] = 1;
						}
					}

				}					
					
				if( playView.result_Count-30 < playView.frame_End){ 
					playView.multi_Coin_XY[playView.result_Count-30][6] = 2;
					
				}

				// After frame 40 the fee climbs by reward_Minus per frame toward the room reward;
				// any value above the reward is set back to it on the next frame.
				if( GameInfo.multi_Fee > GameInfo.multi_reward[GameInfo.multi_Room] ) {
					GameInfo.multi_Fee = GameInfo.multi_reward[GameInfo.multi_Room] ;
				} else {
					if( (GameInfo.multi_Fee < GameInfo.multi_reward[GameInfo.multi_Room])&&(playView.result_Count > 40) ) {
						GameInfo.multi_Fee = GameInfo.multi_Fee + reward_Minus ;
					}
				}

			}
				
			if( GameInfo.multiGame_result && playView.result_Count == 60){
				GameInfo.coin.addValue(GameInfo.multi_reward[GameInfo.multi_Room],0);
			} else if( playView.result_Count == 40) {
				GameInfo.soundManager.playEffect(SoundName.GET_COIN, false);
			}
		}
			

		if( playView.bt_HOME ) {
						
			playView.bt_Cnt++ ;
			if( playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0 ;
				playView.bt_HOME = false ;
				GameInfo.threadEvent.setMessage(15, 1) ;
				GameInfo.ad_close = false ;
				GameInfo.threadEvent.setMessage(8, 1);
				GameInfo.gt_Category = "multi_result" ;
				GameInfo.gt_Action = "home" ;
				GameInfo.gt_Label = "" ;
				GameInfo.threadEvent.setMessage(12, 0) ;
				myGameViewer.setViewerState(new IntroView());
			}

				
		} else if( playView.bt_RETRY ) {


			playView.bt_Cnt++ ;
			if( playView.bt_Cnt == 5) {
				GameInfo.threadEvent.setMessage(15, 1) ;
				GameInfo.ad_close = false ;
				GameInfo.threadEvent.setMessage(8, 1);
			}else if( playView.bt_Cnt > 5) {
				if( GameInfo.ad_close ) {
					GameInfo.gt_Category = "multi_result" ;
					GameInfo.gt_Action = "replay" ;
					GameInfo.gt_Label = "" ;
					GameInfo.threadEvent.setMessage(12, 0) ;
					GameInfo.multi_Retry = true ;
					playView.bt_RETRY = false ;
					playView.bt_Cnt = 0 ;

					myGameViewer.setViewerState(new IntroView());
				}			
			}

		} else if( playView.bt_PLUS_COIN ) {

			// Saves S_RESULT as return_State so the shop's back returns here.
			playView.bt_Cnt++ ;
			if( playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0 ;
				playView.bt_PLUS_COIN = false ;
				return_State = state;
				state = S_SHOP ;
			}
		}
	}

	/**
	 * While multi_Ai_Pop is 1, two popup buttons set bt_BACK or bt_PLAY. Otherwise a tap at the
	 * bottom centre (y > cy + 260, within 90 px of cx) leaves to IntroView, but only after 80
	 * waiting frames and while ustate is still 0.
	 */
	public void pressed_GAME_READY(float x, float y) {
		
		if( playView.multi_Ai_Pop == 1 ) {
			if( (y > GameInfo.cy+40)&&(y < GameInfo.cy+115)&&(x > GameInfo.cx - 185)&&(x < GameInfo.cx - 15)){
				playView.bt_BACK = true ;		
				GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
			}
			else if( (y > GameInfo.cy+40)&&(y < GameInfo.cy+115)&&(x > GameInfo.cx + 15)&&(x < GameInfo.cx + 185)){
				playView.bt_PLAY = true ;		
				GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
			}
		}else {
			if((y > GameInfo.cy +260)&&(x > GameInfo.cx - 90)&&(x < GameInfo.cx+90))	{
				if((playView.multi_back_Count >= 80)&&(GameInfo.ustate == 0)) {


					GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
					GameInfo.threadEvent.setMessage(15, 1) ;
					GameInfo.ad_close = false ;
					GameInfo.threadEvent.setMessage(8, 1);
					GameInfo.soundManager.stopBGM() ;
					GameInfo.gt_Category = "connect" ;
					GameInfo.gt_Action = "home" ;
					GameInfo.gt_Label = "" ;
					GameInfo.threadEvent.setMessage(12, 0) ;
					myGameViewer.setViewerState(new IntroView());

				}
			}
		}
	}
	
	/**
	 * A piece can be picked up only when nothing is held and no animation is running. Slot i
	 * covers x from cx - 175 + 125i to cx - 75 + 125i and y from cy + 205 to cy + 305; empty slots
	 * (11) are ignored. A tap in the top-left corner arms the pause button.
	 */
	public void pressed_GAME_PLAY(float x, float y) {
		if( (!playView.touch_Check)&&(playView.block_Ani == 0)) {
			for( int i =0 ; i< 3 ; i++) {



				if( x < GameInfo.cx -75 +(125*i)  ) {
					if(x > GameInfo.cx - 175+(125*i)) {
						if( y < GameInfo.cy +305) {
							if( y > GameInfo.cy +205) {
								if( playView.mini_Block[i] < 11) {
									playView.block_Ani = 1;
									playView.block_Ani_Count = 0;
									playView.touch_Check = true;
									playView.block_Choice[i] = true;
									playView.cho_Block = i;
									playView.block_XY[0] = x ;
									playView.block_XY[1] = y ;

									GameInfo.soundManager.playEffect(SoundName.BLOCK_TOUCH, false);

									
									break;
								}
								

							}
						}
					}
				}
			}
			if( (x < GameInfo.cx - 190)&&(y < GameInfo.cy -350)) { 
				playView.bt_Cnt = 0 ;
				GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				playView.bt_PAUSE = true ;
			}
						
		} 
	}
	
	/**
	 * Home and resume sit in one band 50 to 150 px above centre, left and right of it; option is
	 * in the top right corner.
	 */
	public void pressed_PAUSE(float x, float y) {
		if( (y < GameInfo.cy -50)&&(y > GameInfo.cy -150)) { 
			if( (x < GameInfo.cx - 35)&&(x > GameInfo.cx - 165)) { 
				playView.bt_Cnt = 0 ;
				GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				playView.bt_HOME = true ;
			}else if( (x < GameInfo.cx + 165)&&(x > GameInfo.cx + 35)) { 
				playView.bt_Cnt = 0 ;
				GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				
				playView.bt_RESUME = true ;
			}
		} else if( (y < GameInfo.cy - 300)&&(x > GameInfo.cx + 150 )) { 
			playView.bt_Cnt = 0 ;
			GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
			playView.bt_OPTION = true ;
		}
	}
	
	/**
	 * Ignored until result_Count reaches 90. The top right arms plus-coin and the top left opens
	 * the shop at once. The bottom row holds the ad, home and retry buttons, and the middle area
	 * starts a list drag.
	 */
	public void pressed_RESULT(float x, float y) {
		if(playView.result_Count < 90) return;
		if((GameInfo.cx < x)&&(GameInfo.cy - 330 >y)){
			playView.bt_PLUS_COIN = true ;		
			GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
		} else if((GameInfo.cx-60 >x)&&(GameInfo.cy - 330 >y)) { 
			state = S_SHOP;
			return_State = S_RESULT;
			
		}  else if(( y >GameInfo.cy + 250)&&(y< GameInfo.cy + 330)) {
						
			if( (GameInfo.cx-70 > x)&&(GameInfo.cx-200 < x )) {

				// The ad button works only when free_Coin_Time is 0 and ad_Touch_Cnt is exactly
				// 100; using it resets ad_Touch_Cnt to 0.
				if((GameInfo.free_Coin_Time == 0)&&(GameInfo.ad_Touch_Cnt == 100)){
					GameInfo.ad_Touch_Cnt = 0 ;
					GameInfo.threadEvent.setMessage(24, 0); 
					GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				}
			} else if((GameInfo.cx + 65 > x)&&(GameInfo.cx -65 < x )) {
				playView.bt_Cnt = 0 ;
				GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				playView.bt_HOME = true ;

			} else if((GameInfo.cx + 200 > x)&&(GameInfo.cx+70 < x )) {
				playView.bt_Cnt = 0 ;
				GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				playView.bt_RETRY= true ;

			}
		} else if(( GameInfo.cx + 195 > x )&&( GameInfo.cx - 195 < x )) {
			if( (y> GameInfo.cy+80)&&(y< GameInfo.cy+220)) {
				// scrollTime holds the press time and scrollLength the press x until the release
				// handler turns them into duration and distance.
				playView.autoScroll = false;
				playView.scrollTime = System.currentTimeMillis();
				playView.scrollLength = x;
				playView.Scrolling = true;
			}
		}
	}
	
	public void pressed_RANK_CHANGE(float x, float y) {
		// The bottom-left area arms back, and a centre button 140 to 220 px below centre arms
		// share.
		if(( y >GameInfo.cy + 240)&&(x< GameInfo.cx - 150)){
			GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
			playView.bt_BACK = true ;
			
		}else if(( y <GameInfo.cy + 220 )&&(y> GameInfo.cy + 140)){
			if(( x >GameInfo.cx - 80)&&(x< GameInfo.cx + 80)){
				GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				playView.bt_SHARE = true ;
			}
		}
	}

	public void run_SHOP() {
		// Closes the shop after the usual six-frame delay and returns to return_State.
		if( playView.bt_BACK ) {
			playView.bt_Cnt++ ;
			if( playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0 ;
				playView.bt_BACK = false ;
				
				GameInfo.gt_Category = "buy_coin" ;
				GameInfo.gt_Action = "back" ;
				GameInfo.gt_Label = "" ;
				GameInfo.threadEvent.setMessage(12, 0) ;
				state = return_State ;
			}
		} 
	}
	
	/**
	 * The shop is a grid of three rows, each 125 px tall, with cells reaching 215 px either side
	 * of centre. The left and right cells give items 5 and 4, 3 and 2, and 1; the bottom-right
	 * cell starts the free ad reward instead, and only when free_Shop_Time is 0. item_Num keeps
	 * the choice so run() can apply it when ItemBuyResult arrives.
	 */
	void pressed_Shop(float x ,float y) {


		
			if(( x < GameInfo.cx - 150)&&(y > GameInfo.cy + 250)) {
				playView.bt_BACK = true ;		
				GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				
			} else if( (y> GameInfo.cy -235)&&(y<GameInfo.cy - 110)) {
				if(( x < GameInfo.cx )&&(x > GameInfo.cx - ( 215))) {

					GameInfo.item_Num = 5 ;
					GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[5],GameInfo.item_Price[5]+"") ;
					GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				} else if(( x < GameInfo.cx + (215))&&(x > GameInfo.cx )) {
					GameInfo.item_Num = 4 ;
					GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[4],GameInfo.item_Price[4]+"") ;
					GameInfo.soundManager.playEffect(SoundName.BOTTON, false);

				}
			} else if( (y> GameInfo.cy -55)&&(y<GameInfo.cy+70)) {
				if(( x < GameInfo.cx )&&(x > GameInfo.cx - ( 215))) {
					GameInfo.item_Num = 3 ;
					GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[3],GameInfo.item_Price[3]+"") ;
					GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
				} else if(( x < GameInfo.cx + (215))&&(x > GameInfo.cx )) {
					GameInfo.item_Num = 2 ;
					GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[2],GameInfo.item_Price[2]+"") ;
					GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
					
				}
			} else if( (y> GameInfo.cy +125)&&(y<GameInfo.cy+250)) {
				if(( x < GameInfo.cx )&&(x > GameInfo.cx - ( 215))) {
					GameInfo.item_Num = 1 ;
					GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[1],GameInfo.item_Price[1]+"") ;
					GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
					
				} else if(( x < GameInfo.cx + (215))&&(x > GameInfo.cx )) {
					if(GameInfo.free_Shop_Time == 0) {
						GameInfo.ad_close = false ;
						GameInfo.free_Touch = true ;
						GameInfo.threadEvent.setMessage(8, 1);
						GameInfo.ad_Coin = true ;
						GameInfo.soundManager.playEffect(SoundName.BOTTON, false);
					}
				}
			}

	}
	
	@Override
	public void purchaseCancel() { 
		
		
	}

	@Override
	public void purchaseComplete() { 
		
	}

}
