package kr.co.zenderex.block_puzzle_king;

public class Play_ACTION implements PlayState {
	private int state;
	private PlayView playView;

	//룰렛 상태별 프레임 처리 (대기, 회전, 정지, 결과, 아이템 획득)
	public void runROULETTE()
	{
            switch (playView.roulette_State) {
                case 0: {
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

                    if (GameInfo.main_Frame%50 ==0)
                    {
                        playView.roulette_Angle++;
                        if (playView.roulette_Angle >7)
                            playView.roulette_Angle = 0;
                    }

                    break;
                }

                case 1: {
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
                        for(int i=0; i<9; i++)
                            GameInfo.bonus_Get_Cnt[i] = 0;

                        GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
                        GameInfo.soundManager.playBGM(true);

                        state = 1;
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

}
