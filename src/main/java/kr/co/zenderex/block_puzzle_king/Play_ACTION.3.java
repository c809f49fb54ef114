package kr.co.zenderex.block_puzzle_king;

import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * Handles the play screen's drawing, touch input, back-key handling and the
 * bonus-time run step.
 */
public class Play_ACTION implements PlayState{
	private MyGameViewer myGameViewer;
	private PlayView playView;
	private int state;
	private int return_State;



	boolean pointPress;
	float press_X;
	float press_Y;

	boolean pointDrag;
	float drag_X;
	float drag_Y;

	boolean pointRelease;
	float release_X;

	int ani_Cnt;
	
	@Override
	public void draw(Canvas canvas, Paint paint) {


		playView.draw_Game_Back(canvas, paint);

		playView.draw_Block_Back(canvas, paint);

		playView.draw_Char(canvas, paint);

		playView.draw_Big_Block(canvas, paint);
		
		playView.draw_Top_Coin(canvas, paint);

		playView.draw_Single_Score(canvas, paint);

		playView.draw_Item(canvas, paint);
		
		playView.draw_Top_Free2(canvas, paint);
		
		switch (state) {
		case 0:
			playView.draw_Shop(canvas, paint);

			playView.draw_Top_Coin(canvas, paint);
			break;
			
		case 19:
			playView.draw_Reward(canvas, paint);
			
			break;
			
		case 18:
			playView.draw_Upgrade(canvas, paint);

			playView.draw_Top_Coin(canvas, paint);
			break;

		case 17:
			playView.draw_Ready_Go(canvas, paint);


			break;
		case 15:
			playView.draw_Card(canvas, paint);


			break;
		case 14:
			playView.draw_Mission(canvas, paint);


			break;
		case 13:
			playView.draw_Result(canvas, paint);

			playView.draw_GAME_REVIEW(canvas, paint);


			break;

		case 12:
			playView.draw_Banner(canvas, paint);


			break;
		case 11:
			playView.draw_All_Clear(canvas, paint);


			break;
		case 10:
			playView.draw_RANK_CHANGE(canvas, paint);


			break;
		case 9:
			playView.draw_Result(canvas, paint);


			break;
		case 8:
			playView.draw_Option(canvas, paint);

			break;
		case 7:
			playView.draw_Pause(canvas, paint);
			
			break;
		case 6:
			playView.draw_Continue_Eft(canvas, paint, ani_Cnt);
			
			
			break;
		case 5:
			playView.draw_Continue(canvas, paint, ani_Cnt);
			
			
			break;
		case 4:
			playView.draw_BonusTime(canvas, paint);
			
			
			break;
		case 3:
			playView.draw_Roulette(canvas, paint);
			
			
			break;
		case 2:
			playView.draw_Clean_Effect(canvas, paint,ani_Cnt);
			
			
			break;
		}
		if(state != 0){
			playView.draw_Item_State(canvas, paint);
		}
		
		playView.draw_Coin_Get_Eft(canvas, paint);
		
		playView.draw_Bonus_Eft(canvas, paint);
		
		playView.draw_Ad_Coin(canvas, paint);
		
		playView.draw_Mission_Clear(canvas, paint);

		if(state != 12) {
			playView.draw_Time(canvas, paint);
		}



	}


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
		
		
		
		pointPress = true;
		press_X = x;
		press_Y = y;
		
	}

	@Override
	public void pointReleased(float x, float y) {
		
		if(playView.mission_Clear){
			return;
		}
		
		
		release_X = x;
		pointRelease = true;
		
	}

	@Override
	public void pointDragged(float x, float y) {
		
		if(playView.mission_Clear){
			return;
		}
		
		
		pointDrag = true;
		drag_X = x;
		drag_Y = y;
	}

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
		case 0:
			
			if (return_State == 1) {
				GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
				GameInfo.soundManager.playBGM(true);
			}

			state = return_State;
			break;
		case 1:
			if(playView.item_State > 0 && playView.item_Get == 0) {

				if(!playView.refresh_Check) {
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

				GameInfo.threadEvent.setMessage(7, 2);

				GameInfo.admop_posi = 0;

				GameInfo.threadEvent.setMessage(7, 1);

				GameInfo.soundManager.stopBGM();
				
				state = 7;
			}
			break;
		case 3:
			
			if (playView.roulette_State == 3) {
				playView.bt_Cnt = 0;
				playView.bt_ROULETTE = true;
				
				GameInfo.ad_close = false;

			}
			
			
			break;
		case 7:
			playView.bt_Cnt = 0;			
			playView.bt_RESUME = false;
			GameInfo.threadEvent.setMessage(7, 2);

			GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
			GameInfo.soundManager.playBGM(true);
			state = 1;
			break;
		case 8:
			if(playView.help_Pop){
				playView.help_Pop = false;
				
				if(playView.first_help_Pop){
					playView.first_help_Pop = false;
					state = 1;
				}
				
			}else{
				GameInfo.saveData.savePlayData();
			
				GameInfo.threadEvent.setMessage(7, 2);
			
				GameInfo.admop_posi = 0;
			
				GameInfo.threadEvent.setMessage(7, 1);
			
				GameInfo.soundManager.stopBGM();
				state = 7;
			}
			break;
		case 9:
			GameInfo.ad_close = false;
			
			GameInfo.threadEvent.setMessage(8, 1);
			
			if(GameInfo.char_Up_Pop){
				init();
			}else{
			
				myGameViewer.setViewerState(new IntroView());
			}
			break;
		case 10:
			
			break;
		case 11:

			break;
		case 12:
			GameInfo.admop_posi = 1;
			GameInfo.threadEvent.setMessage(7, 1);
			state = 8;

			GameInfo.frist_Check = 1;
			break;
		case 13:		
			break;
		case 14:

			
			break;
		case 15:
			if(playView.ani_Count > 17){
				playView.ani_Count = 0;
				
				if(playView.card_Open){		
					
					playView.card_Open = false;
					
					if(GameInfo.stage_Reward[GameInfo.char_Select][0] > 0){
						
						state = 19;
						
					}else{
						
						playView.mission_Y = 500;
						
						GameInfo.ad_close = true;
						
						state = 14;
						
					}
					
					
				}else{

					if(GameInfo.char_Select < 49){
						
					
						playView.card_Open = true;
						playView.card_Gage_Cnt = 15;
					}else {
						
						state = 1;

						GameInfo.char_Select = 49;
						
					}
					
				}
			}
			
			
			break;
			
		case 17:
			
			break;
		case 18:
			
			state = 9;
			break;
		case 19:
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
				
				state =3;
			}
			
		}else{
			if (GameInfo.main_Frame % 3 == 0) {
				
				for (int i = 0; i < 9; i++) {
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
	

}
