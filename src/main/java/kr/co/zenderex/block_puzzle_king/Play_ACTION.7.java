package kr.co.zenderex.block_puzzle_king;

// Per-frame state handlers for the result screen, the pause menu, the banner,
// the options menu and the continue screen; button presses move the game to the
// next state.
public class Play_ACTION implements PlayState {
	
	private int return_State;
	private int state;
	int ani_Cnt;
	
	boolean sign_Check;
	
	private MyGameViewer myGameViewer;
	private PlayView playView;
	
	public void runRESULT() {
		
		if(GameInfo.mainActivity.get_Sign_State() && sign_Check) {
			GameInfo.threadEvent.setMessage(17,1);
			sign_Check = false;
		}
		
		if(GameInfo.top_Single_Size > 10) {
			GameInfo.top_Single_Size = 10;
		}
		
		playView.maxScroll = (GameInfo.top_Single_Size > 3) ? -(GameInfo.top_Single_Size-3) * 135: 0;
		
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
				playView.ani_Count = 0;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.RANK_UP,false);
				
				
				GameInfo.gt_Category = "result";
				GameInfo.gt_Action = "single_rank_up";
				GameInfo.gt_Label = "";
				GameInfo.threadEvent.setMessage(12,0);
				

				state = 10;
			}				
		}
		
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
						GameInfo.char_Up_Pop = true;
						GameInfo.char_Up_Cnt = 0;
				
				}else {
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
				
				return_State = state;
				state = 0;
				
				
			}
			
		}else if(playView.bt_UPGRADE) {
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_UPGRADE = false;
				
				
				playView.ani_Count = 0;
				
				state = 18;
				
				
				
			}
			
		}
		
		 
		
	}
	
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
				
				
				state = 1;
				
				
			}
			
		}else if(playView.bt_OPTION) {
			
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_OPTION = false;
				
				
				
				GameInfo.threadEvent.setMessage(7,2);
				
				GameInfo.admop_posi = 1;
				GameInfo.threadEvent.setMessage(7,1);
				
				state = 8;
				
				
				
			}
		}		
	}
	
	public void run_BANNER(){
		
		if(playView.bt_PLAY) {
			
			playView.bt_Cnt++;
			
			if(playView.bt_Cnt > 5) {
				playView.bt_Cnt = 0;
				playView.bt_PLAY = false;
				
				
				
					
				GameInfo.admop_posi = 1;
				GameInfo.threadEvent.setMessage(7,1);

				GameInfo.frist_Check=1;
				
				
				state = 8;
				
				
			
				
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
	
	public void run_OPTION(){
		
		if(playView.help_Pop) {
			//헬프 화면으로 넘어간 상태. 체크를 해준다.
			
			
			if(playView.bt_BACK){
		  		
            	playView.option_Count++;
          	  
            	if(playView.option_Count > 5) {
            		
            		playView.option_Count = 0;
            		
            		playView.bt_BACK = false;	        		
            		
            		playView.help_Pop = false;
            		
            		if(playView.first_help_Pop){
            			
            			playView.first_help_Pop = false;
            			
            			state = 1;
            			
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
    				
            		
            		state = 7;
            		
            		
            		
            		
            	}
        	}
			else if(playView.bt_VIBRAT){
					
					playView.option_Count++;
				  	  
				   	if(playView.option_Count > 5) {
				    		
				   		playView.option_Count = 0;
				    		
				   		playView.bt_VIBRAT = false;	 
				   		
				   		if(GameInfo.vibration == 1){
							GameInfo.vibration = 0;
							
						}else{
							GameInfo.vibration = 1;
							
						}
				   		
				   		GameInfo.vibratorManager.playVibrator(GameInfo.vibration, 100L);
				   		
				    		
				   		
				   	}
					
					
	    	}
			
			
			else if(playView.bt_SAVE){
				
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
					
					GameInfo.threadEvent.setMessage(7,2);
					GameInfo.frist_Check=0;

					state = 12;
					
		    		
		    	}		
				
				
			}else if(playView.bt_SIGN) {
				
				playView.option_Count++;
				
				 if(playView.option_Count > 5) {
					   
					playView.option_Count = 0;
					   
					playView.bt_SIGN = false;
					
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
						
						int upg_Percent = (GameInfo.upgrade_Stat[(int)GameInfo.coin_Level.getDisplayValue()][0] * playView.get_Coin) / 100;
						
						playView.get_Coin  += upg_Percent;
						
						GameInfo.coin.addValue(upg_Percent, 0);
						
					}
					
					GameInfo.total_Coin += playView.get_Coin;
					
					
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
					
					
					
					playView.gameOver_Eft = true;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.GAME_OVER,false);
					
					state = 16;			
						
					
				}
				
			}else if(playView.bt_CONTINUE || GameInfo.continue_Check == 2 ) { //광고 보고 들어온 경우 판정.
				playView.bt_Cnt++;
				
				if(playView.bt_Cnt > 5) {
					playView.bt_Cnt = 0;
					playView.bt_CONTINUE = false;
					
					if(GameInfo.continue_Slt) {
						ani_Cnt = 0;
						
						GameInfo.continue_Slt = false;
						
						GameInfo.continue_Check = 3;
						//컨티뉴 진행. 
						
						
						state = 6;
					
					}else {
						
						if(GameInfo.continue_Item.getDisplayValue() > 0) {
							ani_Cnt = 0;
							
							GameInfo.continue_Item.addValue(1L, 1);
							
							
							GameInfo.saveData.savePlayData();
							GameInfo.gt_Category = "retry";
							GameInfo.gt_Action = "retry_item";
							GameInfo.gt_Label = "";
							GameInfo.threadEvent.setMessage(12,0);
							state = 6;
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
							
							
							state = 6;
							//돈이 있으면 해당 값 차감해서 진행함.							
							
							
							
						}else {
							GameInfo.gt_Category = "retry";
							GameInfo.gt_Action = "retry_coinshop";
							GameInfo.gt_Label = "";
							GameInfo.threadEvent.setMessage(12,0);
							
							return_State = state;
							
							state = 0;
						}
						
						
					}				
					
				}


			}
		}
		
		
	}	
	
}
