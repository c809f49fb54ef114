package kr.co.zenderex.block_puzzle_king;

public class Play_ACTION implements PlayState{
	private PlayView playView;
	private int return_State;	// 임시 상태
	private int state;			// 현재 상태
	boolean realese_UPGRADE_1;
	boolean realese_UPGRADE_2;
	boolean realese_UPGRADE_3;


	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void pressed_REVIEW(float x, float y){
		if(y > GameInfo.cy+55 && y < GameInfo.cy+125) {
			if (x > GameInfo.cx-150 && x < GameInfo.cx) {
				// 나중에 하기
				GameInfo.gt_Category = "result";
				GameInfo.gt_Action = "review_later";
				GameInfo.gt_Label = "";
				GameInfo.threadEvent.setMessage(12, 0);
				state = 9;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
			} else if (x > GameInfo.cx && x < GameInfo.cx+150) {		// OK
				if(playView.review_Star > 0){
					GameInfo.game_review = 1;
					GameInfo.saveData.savePlayData();
					GameInfo.gt_Category = "result";
					GameInfo.gt_Action = "review_ok";
					GameInfo.gt_Label = ""+(int) playView.review_Star;
					GameInfo.threadEvent.setMessage(12, 0);
					state = 9;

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
			playView.ani_Count++;

			if(playView.card_Open){		// 열나?
				if(playView.card_Gage_Cnt > 0)
					playView.card_Gage_Cnt--;

				if(playView.ani_Count == 16) {
					GameInfo.char_Select++;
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
			playView.bt_Cnt++;
			if(playView.bt_Cnt > 5){
				playView.bt_Cnt = 0;
				playView.bt_BACK = false;
				playView.ani_Count = 0;		// 연출 카운트

				if(playView.card_Open) {	// 게임시작인가?
					playView.card_Open = false;
					if(GameInfo.stage_Reward[GameInfo.char_Select][0] > 0) {		// 남느나?
						state = 19;
					} else {
						playView.mission_Y = 500;
						GameInfo.ad_close = true;
						state = 14;
					}
				} else {								// 열차
					if(GameInfo.char_Select < 49) {
						playView.card_Open = true;
						playView.card_Gage_Cnt = 15;
						GameInfo.soundManager.playEffect(GameInfo.SoundName.STAGE_OPEN, false);
					} else {
						state = 1;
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
			if(playView.ani_Count == 1)
				GameInfo.soundManager.playEffect(GameInfo.SoundName.UPGRADE, false);

			playView.ani_Count++;

			if(playView.ani_Count > 16) {
				playView.ani_Count = 0;
			} else if(playView.ani_Count == 10) {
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

				GameInfo.saveData.savePlayData();
			}
		}

		// 버튼 눌런나?
		if(playView.bt_UPGRADE_1){
			playView.bt_Cnt++;
			if(playView.bt_Cnt > 5){
				playView.bt_Cnt = 0;
				playView.bt_UPGRADE_1 = false;

				if(GameInfo.coin.getDisplayValue() >= GameInfo.upgrade_Buy_Coin[(int)GameInfo.coin_Level.getDisplayValue()][0]) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOX_OPEN, false);
					playView.ani_Count = 1;
				} else {
					state = 0;
					return_State = 18;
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
					state = 0;
					return_State = 18;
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
					state = 0;
					return_State = 18;
				}

			}
		} else if(playView.bt_PLUS_COIN) {
			playView.bt_Cnt++;
			if(playView.bt_Cnt > 5){
				playView.bt_Cnt = 0;
				playView.bt_PLUS_COIN = false;
				state = 0;
				return_State = 18;
			}
		}

		// 버튼 눌런나? 나갈건
		if(playView.bt_BACK){
			playView.bt_Cnt++;
			if(playView.bt_Cnt > 5){
				playView.bt_Cnt = 0;
				playView.bt_BACK = false;
				playView.ani_Count = 0;		// 연출 카운트

				state = 9;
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
	@Override
	public void purchaseComplete(){ //구매완료 됐을때
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////// 터치 관련 진행 /////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	void pressed_Card(float x, float y){

		// 버튼 눌런나?
		if(x > GameInfo.cx-90 && x < GameInfo.cx+90 && y > GameInfo.cy+245 && y < GameInfo.cy+315) {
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
