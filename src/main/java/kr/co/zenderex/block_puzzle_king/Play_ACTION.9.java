package kr.co.zenderex.block_puzzle_king;

public class Play_ACTION implements PlayState {
    private PlayView playView;

    private int state;

    private int return_State;

    boolean bonus_Delay;

    public void pressed_GAME_PLAY(float xx, float yy)
    {
        int xxx = 0, yyy = 0;

        if(bonus_Delay) return;

        if(playView.item_State > 0)
        {
            if(playView.refresh_Check || playView.item_Eft_Cnt>0) return;

            if(xx<GameInfo.cx -150 && yy>GameInfo.cy+255 && yy<GameInfo.cy+335)
            {
                playView.bt_Cnt = 0;
                playView.bt_BACK =true;
                return;
            }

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

                    for(xxx=0;xxx<8;xxx++)
                    {
                        if(GameInfo.cy-268+(xxx*51)<yy && GameInfo.cy-217+(xxx*51)>yy)
                        {
                            for(yyy = 0;yyy<8;yyy++)
                            {
                                if(GameInfo.cx-204+(yyy*51)<xx && GameInfo.cx-153+(yyy*51)>xx)
                                {
                                    playView.skull_Item_XY[0][0] = yyy-1;
                                    playView.skull_Item_XY[1][0] = yyy;
                                    playView.skull_Item_XY[2][0] = yyy+1;
                                    playView.skull_Item_XY[3][0] = yyy-1;
                                    playView.skull_Item_XY[4][0] = yyy;
                                    playView.skull_Item_XY[5][0] = yyy+1;
                                    playView.skull_Item_XY[6][0] = yyy-1;
                                    playView.skull_Item_XY[7][0] = yyy;
                                    playView.skull_Item_XY[8][0] = yyy+1;

                                    playView.skull_Item_XY[0][1] = xxx-1;
                                    playView.skull_Item_XY[1][1] = xxx-1;
                                    playView.skull_Item_XY[2][1] = xxx-1;
                                    playView.skull_Item_XY[3][1] = xxx;
                                    playView.skull_Item_XY[4][1] = xxx;
                                    playView.skull_Item_XY[5][1] = xxx;
                                    playView.skull_Item_XY[6][1] = xxx+1;
                                    playView.skull_Item_XY[7][1] = xxx+1;
                                    playView.skull_Item_XY[8][1] = xxx+1;

                                    playView.item_Eft_Cnt = 1;

                                    return;
                                }
                            }
                            return;
                        }
                    }

                    break;
                case 2:  // 십자가

                    for(xxx=0;xxx<8;xxx++)
                    {
                        if(GameInfo.cy-268+(xxx*51)<yy && GameInfo.cy-217+(xxx*51)>yy)
                        {
                            for(yyy = 0;yyy<8;yyy++)
                            {
                                if(GameInfo.cx-204+(yyy*51)<xx && GameInfo.cx-153+(yyy*51)>xx)
                                {
                                    playView.cross_Item_XY[0] = xxx;
                                    playView.cross_Item_XY[1] = yyy;

                                    playView.item_Eft_Cnt = 1;

                                    return;
                                }
                            }
                            return;
                        }
                    }
                    break;
                case 3:  // 새로고침

                    break;

                case 4:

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

                                state = 0;
                                GameInfo.soundManager.stopBGM();
                                return_State = 1;
                            }

                        }
                    }
                    else if( xx < GameInfo.cx+90 && xx > GameInfo.cx -90 &&
                             yy < GameInfo.cy+240 && yy > GameInfo.cy+175 )
                    {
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

                                state = 0;
                                GameInfo.soundManager.stopBGM();
                                return_State = 1;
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

                                state = 0;
                                GameInfo.soundManager.stopBGM();
                                return_State = 1;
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
            if (playView.touch_Check || playView.block_Ani != 0) {
                // 무시됨
            } else {
                if (GameInfo.item_Help_Pop) {
                    for (int i = 0; i < 3; i++) {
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
                    GameInfo.ad_Touch_Cnt =0;
                    GameInfo.threadEvent.setMessage(24,0);
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                }
            }
        }
    }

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

    void pressed_Shop(float xx, float yy)
    {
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

                if(return_State == 1) {
                    GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
                    GameInfo.soundManager.playBGM(true);
                }

                state = return_State;
            }
        }
    }

}
