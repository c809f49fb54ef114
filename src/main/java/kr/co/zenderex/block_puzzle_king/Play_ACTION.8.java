package kr.co.zenderex.block_puzzle_king;

public class Play_ACTION implements PlayState
{
	private PlayView playView;
	
	private int state;
	private int return_State;
	
	int ani_Cnt;
	
	boolean sign_Check,bonus_Check,bonus_Delay;	
	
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
				state=1;
			}
		}
	}
	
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
						offset=((GameInfo.cx+78)-playView.coin_Get[i][1])/3;
						if(offset>100) offset=100;
						else if(offset<=0) playView.coin_Get[i][1]=GameInfo.cx+58;
						playView.coin_Get[i][1]+=offset;
					}
					offset=(playView.coin_Get[i][2]-(GameInfo.cy-360))/3;
					if(offset>100) offset=100;
					else if(offset<=0) playView.coin_Get[i][2]=GameInfo.cy-360;
					playView.coin_Get[i][2]-=offset;
				}
				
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
							bonus_Delay=false;
							GameInfo.saveData.savePlayData();
						}
					}
				break;
			}
		}
	}
	
	public void pressed_Reward(float scroll_X,float scroll_Y)
	{
		if(scroll_X<GameInfo.cx+100&&scroll_X>GameInfo.cx-100&&scroll_Y>GameInfo.cy+165&&scroll_Y<GameInfo.cy+240&&!playView.stage_Reward) 
		{
			playView.bt_Cnt=0;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
			playView.bt_ROULETTE=true;
		}
	}
	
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
			
	public void pressed_CONTINUE(float scroll_X,float scroll_Y) 
	{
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
	
	public void pressed_RESULT(float scroll_X,float scroll_Y)
	{		
		if(playView.result_Count<70) return;
			
		if(playView.new_Record)
		{
			if(playView.new_Record_Cnt>=54)
			{
				playView.new_Record=false;
				
				if(playView.score>2500&&GameInfo.game_review==0) state=13;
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
					state=18;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
				}
			}
		}
		else 
		{			
			if(GameInfo.cx<scroll_X&&GameInfo.cy-330>scroll_Y) 
			{
				playView.bt_PLUS_COIN=true;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON,false);
			}
			else if(GameInfo.cx-60>scroll_X&&GameInfo.cy-330>scroll_Y) 
			{
				state=0;
				return_State=9;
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
	
}
