package kr.co.zenderex.block_puzzle_king;

public class Play_ACTION implements PlayState{
	private PlayView playView;

	private int state;                          // 현재 경기 상태

	// 애니메이션 카운트.
	int ani_Cnt;

	// 코인과 블락 위치가 겹쳐서 팡 했을때 딜레이를 위해.
	boolean bonus_Check;
	boolean bonus_Delay;
	// 재시작시
	private int return_State;

	public void runGAME_PLAY() {
		// 아이템 도움 체크
		if (!GameInfo.item_Help_Check && playView.block_Ani == 0 && playView.block_Set_Cnt > 1
				&& playView.block_Drop_Cnt == 1 && playView.item_State == 0
				&& GameInfo.item_Skull.getDisplayValue() + GameInfo.item_Cross.getDisplayValue() + GameInfo.item_refresh.getDisplayValue() > 14) {
			GameInfo.item_Help_Cnt++;
			if (GameInfo.item_Help_Cnt > 40) {
				GameInfo.item_Help_Pop = true;
				GameInfo.item_Help_Check = true;
				GameInfo.item_Help_Cnt = 0;
			}
		}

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
			playView.bt_Cnt++;
			if (playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_PAUSE = false;
				GameInfo.threadEvent.setMessage(7, 2);
				GameInfo.admop_posi = 0;
				GameInfo.threadEvent.setMessage(7, 1);
				GameInfo.soundManager.stopBGM();
				state = 7;   //일시정지 팝업 출력
			}

		}
		
		//충전버튼
		else if (playView.bt_PLUS_COIN) {
			playView.bt_Cnt++;
			if (playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_PLUS_COIN = false;
				GameInfo.soundManager.stopBGM();
				state = 0;
				return_State = 1;
			}
		}


		//블록가져오기 상태선택중
		if (playView.block_Ani == 1) {
			playView.block_Ani_Count++;

			if (playView.block_Ani_Count > 4)
				playView.block_Ani = 3;     // 블럭이 선택이 되었을경우
		}

		//블록원래위치로 되돌아가기
		else if (playView.block_Ani == 2) {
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

		switch (playView.item_State) {
			case 1:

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
								if (playView.skull_Item_Clean[y][x] > 0 && playView.bonus_Set[y][x] > 0) {
									if (playView.bonus_Get[playView.bonus_Set[y][x] - 1][0] == 2) {

										playView.bonus_Get[playView.bonus_Set[y][x] - 1][0] = 3;
										playView.bonus_Set[y][x] = 0;
									}
								}
							}
						}

						GameInfo.item_Skull.addValue(1, 1);
						GameInfo.saveData.savePlayData();

					} else if (playView.item_Eft_Cnt == 5) {
						
						GameInfo.vibratorManager.playVibrator(GameInfo.vibration, 100);
					}

					//해골 아이템 사용시 클린라인 적용 및 점수 책정
					else if (playView.item_Eft_Cnt > 10) {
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

					playView.cross_Check = true;
					playView.score += 50;
					playView.item_State = 0;

					ani_Cnt = 0;
					state = 2;
				}
				break;

			//리프레쉬 선택상태
			case 3:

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
			bonus_Check = false;
			playView.bonus_Eft_Cnt = 0;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BINGO_START, false);
			playView.block_Choice[playView.cho_Block] = false;
			playView.block_Ani = 0;
			playView.touch_Check = false;
			playView.shodow_State = false;
			GameInfo.soundManager.stopBGM();
			state = 4;

		}
		// 오른쪽 블럭셋의 사용여부를 판단.
		else if (playView.block_Drop[0] == false && playView.block_Drop[1] == false && playView.block_Drop[2] == false && state == 1 && playView.mission_Clear == false && !bonus_Delay) {

			state = 5;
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

}
