package kr.co.zenderex.block_puzzle_king;

// Per-frame update and touch handling for the game states.
public class Play_ACTION implements PlayState {

    private int state;
    private PlayView playView;

    @Override
    public void run() {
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
            playView.ani_Count++;
            if(playView.ani_Count==2)
                GameInfo.soundManager.playEffect(GameInfo.SoundName.COIN_BOOM,false);
            else if(playView.ani_Count==40)
                GameInfo.soundManager.playEffect(GameInfo.SoundName.GET_COIN,false);
            else if(playView.ani_Count >50){
                playView.ani_Count = 0;
                GameInfo.ad_Coin_Get = false;
                GameInfo.coin.addValue(500,0);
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
            if(GameInfo.ad_Coin){
                if(press_X> GameInfo.cx-150&&press_X<GameInfo.cx+150&&press_Y>GameInfo.cy+90&&press_Y<GameInfo.cy+150){
                    if(!GameInfo.ad_Coin_Get){
                        playView.ani_Count = 0;
                        GameInfo.ad_Coin_Get = true;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
                    }
                }
            } else {
                switch (state) {
                    case 0: // 스토어
                        pressed_Shop(press_X, press_Y);
                        break;
                    case 1: //게임
                        pressed_GAME_PLAY(press_X, press_Y);
                        break;
                    case 3: //룰렛
                        pressed_ROULETTE(press_X, press_Y);
                        break;
                    case 5: // 이어하기
                        pressed_CONTINUE(press_X, press_Y);
                        break;
                    case 7: //멈춤
                        pressed_PAUSE(press_X, press_Y);
                        break;
                    case 8: //옵션창
                        playView.pressed_OPTION(press_X, press_Y);
                        break;
                    case 9: //결과창
                        pressed_RESULT(press_X, press_Y);
                        break;
                    case 10:// 등급 변경
                        pressed_RANK_CHANGE(press_X, press_Y);
                        break;
                    case 12://배너
                        playView.pressed_Banner(press_X, press_Y);
                        break;
                    case 13://리뷰창
                        pressed_REVIEW(press_X, press_Y);
                        break;
                    case 14://미션안내창
                        if (playView.ani_Count > 30 && playView.ani_Count < 90)
                            playView.ani_Count = 89;
                        break;
                    case 15://미션 보상 모션처리
                        pressed_Card(press_X, press_Y);
                        break;
                    case 18:// 업그레이드 판매
                        pressed_Upgrade(press_X, press_Y);
                        break;
                    case 19:// 보상처리
                        pressed_Reward(press_X, press_Y);
                        break;
                }
            }
            pointPress = false;
        }
        if(pointDrag) {
            switch (state) {
                case 1:
                    if(playView.touch_Check) {
                        playView.block_XY[0] = drag_X;
                        playView.block_XY[1] = drag_Y;
                        playView.block_Shdow_Check();
                    }
                    break;
                case 8: //옵션표시
                    if(playView.help_Pop && playView.help_Scroll){ // 도움말 스크롤 체크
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
                        // leaves the frame here; pointDrag stays set until the next frame
                        return;
                    }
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
                case 9://스크롤처리
                    if(playView.Scrolling){
                        if (press_X-drag_X < -3)
                            playView.scrollDirection=0;
                        else if (press_X-drag_X > 3)
                            playView.scrollDirection=1;
                        else
                            playView.scrollDirection=99;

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
                case 18://업그레이드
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
                case 1:
                    if(playView.shodow_State&&playView.block_Ani==3){
                        playView.touch_Check = false;
                        playView.shodow_State = false;
                        playView.plus_Score(0,0);
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_ON,false);

                        boolean bubble_Eft = false;
                        for(int i = 0; i<8;i++) {
                            for(int j = 0; j<8; j++){
                                if(playView.block_Shadow[i][j]>0){
                                    GameInfo.block_Background[i][j] = playView.block_Shadow[i][j];
                                    if(playView.coin_Set[i][j]>0){
                                        playView.coin_Set[i][j]=0;
                                        for(int k = 0; k< 9; k++)
                                            if(playView.coin_Get[k][0] == 15){
                                                playView.coin_Get[k][0] = 0;
                                                playView.coin_Get[k][1] = GameInfo.cx - 179+ j*51;
                                                playView.coin_Get[k][2] = GameInfo.cy - 243+ i*51;
                                                break;
                                            }
                                    }
                                    if(playView.block_Clean_Line[0][i] == 1){
                                        playView.block_bubble[i][j] = 14;
                                        bubble_Eft = true;
                                    }
                                    if(playView.block_Clean_Line[1][j] ==1){
                                        playView.block_bubble[i][j] = 14;
                                        bubble_Eft = true;
                                    }
                                }
                                playView.block_Shadow[i][j] = 0;
                            }
                        }
                        int any = 0;
                        for(int j = 0; j< 8; j++) {
                            if (playView.block_Clean_Line[0][j] == 1) {
                                for(int k = 0; k<8; k++)
                                    if(playView.block_bubble[j][k]==14){
                                        any = k;
                                        break;
                                    }
                                for (int k = any-1; k >=0; k--)
                                    playView.block_bubble[j][k] = (byte)(playView.block_bubble[j][k+1]-2);

                                for(int k = 7; k >=0; k--)
                                    if(playView.block_bubble[j][k]==14){
                                        any = k;
                                        break;
                                    }
                                for (int k = any +1; k < 8; k++)
                                    playView.block_bubble[j][k] = (byte)(playView.block_bubble[j][k-1]-2);
                            }
                            if (playView.block_Clean_Line[1][j] == 1){
                                for(int k = 0; k<8; k++)
                                    if(playView.block_bubble[k][j]==14){
                                        any = k;
                                        break;
                                    }
                                for (int k = any-1; k >=0; k--)
                                    playView.block_bubble[k][j] = (byte)(playView.block_bubble[k + 1][j]-2);
                                for(int k = 7; k >=0; k--)
                                    if(playView.block_bubble[k][j]==14){
                                        any = k;
                                        break;
                                    }
                                for (int k = any +1; k < 8; k++)
                                    playView.block_bubble[k][j] = (byte)(playView.block_bubble[k -1][j]-2);
                            }
                        }
                        playView.block_Ani_Count = 0;
                        playView.block_Choice[playView.cho_Block] = false;
                        playView.block_Ani = 0;
                        playView.mini_Block[playView.cho_Block] = 11;

                        if(bubble_Eft) {
                            ani_Cnt = 0;
                            playView.bubble_Cnt = 0;
                            state = 2; // 블록 사라지는 이벤트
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
                        playView.touch_Check=false;
                        playView.shodow_State=false;
                        playView.block_Ani = 2;
                        playView.block_XY[1] -= playView.block_Ani_Count*30;
                    }
                    break;
                case 9: //스크롤 해제하면 가속도 만들기
                    if(playView.Scrolling) {
                        playView.Scrolling = false;
                        playView.autoScroll = true;
                        playView.scrollTime = System.currentTimeMillis() - playView.scrollTime;
                        playView.scrollLength = Math.abs(release_X - playView.scrollLength);
                    }
                    break;
                case 18://업그레이드
                    realese_UPGRADE_1 = false;
                    realese_UPGRADE_2 = false;
                    realese_UPGRADE_3 = false;
                    break;
            }
            pointRelease = false;
        }

        if(playView.mission_Clear) {
            playView.mission_Eft++;
            if(playView.mission_Eft == 50){
                if(GameInfo.char_Clear[GameInfo.char_Select]>=15) {
                    state = 15;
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

        run_Coin_Eft();
        run_Bonus_Eft();
        switch(state) {
            case 0:
                run_SHOP();
                break;
            case 1:
                runGAME_PLAY();
                break;
            case 2:
                runCLEAN_LINE();
                break;
            case 3:
                runROULETTE();
                break;
            case 4://보너스 타임
                runBONUSTIME();
                break;
            case 5://이어하기 결과
                runCONTINUE();
                break;
            case 6:
                runCONTINUE_EFT();
                break;
            case 7://멈춤
                run_PAUSE();
                break;
            case 8:
                run_OPTION();
                break;
            case 9:
                runRESULT();
                break;
            case 10:// 등급 마무리
                playView.ani_Count++;
                if(playView.ani_Count>1200)
                    playView.ani_Count = 30;
                else if(playView.ani_Count == 5)
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.RANK_UP,false);
                if(playView.bt_BACK){
                    playView.bt_Cnt++;
                    if(playView.bt_Cnt>5){
                        playView.bt_Cnt =0;
                        playView.bt_BACK = false;
                        playView.ani_Count = 0;
                        GameInfo.my_Single_Rank_temp = GameInfo.my_Single_Rank;
                        state = 9;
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
            case 11:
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
                    playView.score+=3000;
                    if(playView.char_Mission ==0)
                        playView.mission_Clear = true;
                    state = 1;
                }
                break;
            case 12:
                run_BANNER();
                break;
            case 14:
                if(GameInfo.ad_close){
                    playView.ani_Count ++;
                    if(playView.ani_Count>=100) {
                        playView.ani_Count = 0;
                        playView.ready_Count = 0;
                        if(!playView.new_Mission)
                            state = 17;
                        else
                            state = 1;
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
            case 15:
                run_Card();
                break;
            case 16:
                if(playView.gameOver_Eft) {
                    boolean eft_XXX = false;
                    for (int j = 7; j >= 0; j--) {
                        for (int k = 0; k < 8; k++)
                            if (GameInfo.block_Background[j][k] > 0 && GameInfo.block_Background[j][k] != 8) {
                                GameInfo.block_Background[j][k] = 8;
                                eft_XXX = true;
                                break;
                            }
                        if (eft_XXX)
                            break;
                    }
                    playView.gameOver_Eft = eft_XXX;
                }else{
                    if(GameInfo.upgrade_Stat[(int)GameInfo.score_Level.getDisplayValue()][1]>0){
                        int bonus_Score = playView.score*GameInfo.upgrade_Stat[(int)GameInfo.score_Level.getDisplayValue()][1];
                        bonus_Score/=100;
                        playView.score+=bonus_Score;
                    }
                    playView.result_Count  = 0;
                    state = 9;
                }
                break;
            case 17:
                playView.ready_Count++;
                if(playView.ready_Count==15)
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.READY,false);
                else if(playView.ready_Count==40)
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.GO,false);
                if(playView.ready_Count>=60){
                    playView.ready_Count = 0;
                    GameInfo.soundManager.loadBGM("sound/single_bgm.ogg");
                    GameInfo.soundManager.playBGM(true);
                    state = 1;
                }
                break;
            case 18:
                run_Upgrade();
                break;
            case 19:// 보상처리
                run_Stage_Reward();
                break;
        }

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


    boolean pointPress;
    float press_X;
    float press_Y;
    boolean pointDrag;
    float drag_X;
    float drag_Y;
    boolean pointRelease;
    float release_X;

    int ani_Cnt;
    boolean realese_UPGRADE_1;
    boolean realese_UPGRADE_2;
    boolean realese_UPGRADE_3;
    boolean[] achive;
}
