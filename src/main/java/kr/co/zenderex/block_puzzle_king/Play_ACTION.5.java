package kr.co.zenderex.block_puzzle_king;

import MyFramework.Utils;

public class Play_ACTION implements PlayState
{
	private PlayView playView;
	private int state;
	
	
	int ani_Cnt;
	
	
	public void run_Stage_Reward()
	{
		if(playView.stage_Reward)
		{
			playView.roulette_Speed++;
			if(playView.roulette_Speed>24)
			{
				playView.roulette_Speed=0;
				GameInfo.coin.addValue(GameInfo.stage_Reward[GameInfo.char_Select][1], 0);
				playView.stage_Reward=false;
				GameInfo.saveData.savePlayData();
				
				playView.card_Open=false;
				playView.mission_Y=500;
				GameInfo.ad_close=true;
				state = 14;
		    }
			else if(playView.roulette_Speed==20)
			{
				if(GameInfo.stage_Reward[GameInfo.char_Select][0] == 1)
				{
					GameInfo.soundManager.playEffect(GameInfo.SoundName.GET_COIN, false);
				}
			}
		}
		else
		{
			if(playView.ani_Count<25)
			{
					playView.ani_Count++;
					if(playView.ani_Count==2)
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.ROULETTE_RESULT, false);
					}
			}
			playView.roulette_Speed++;
				
			if(playView.roulette_Speed>360)
			{
				playView.roulette_Speed-=360;
			}
			if(playView.bt_ROULETTE)
			{
				playView.bt_Cnt++;
				if(playView.bt_Cnt>5)
				{
					playView.bt_Cnt=0;
					playView.bt_ROULETTE=false;
					playView.stage_Reward=true;
					playView.roulette_Speed=0;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.COIN_BOOM, false);
				}
			}
		}
	}
	
	public void runCLEAN_LINE()
	{
		if(GameInfo.main_Frame%2==0)
		{
			if(playView.cross_Check)
				return;
		}
		for(int i=0;i<8;i++)
		{
			if(playView.block_Clean_Line[0][i]==1)
			{
				for(int i2=0;i2<8;i2++)
				{
					if(playView.block_bubble[i][i2]<24)
							playView.block_bubble[i][i2]++;
					if(playView.block_bubble[i][i2]==16)
					{
						GameInfo.block_Background[i][i2]=0;
						if(Utils.rand_Int(0, 15)<2)
							playView.coin_Set[i][i2]=1;
						
						if(playView.bonus_Set[i][i2]>0)
						{
							if(playView.bonus_Get[playView.bonus_Set[i][i2]-1][0]==2)
							{	
								playView.bonus_Get[playView.bonus_Set[i][i2]-1][0]=3;
								playView.bonus_Set[i][i2]=0;
							}
						}
					}
					else if(playView.block_bubble[i][i2]==20)
					{
						if(playView.char_Mission>=0 && GameInfo.char_Clear[GameInfo.char_Select]<15&& !playView.cross_Check)
						{
							playView.bubble_Move[playView.bubble_Cnt][0]=GameInfo.cx - 179 + i2*51;
							playView.bubble_Move[playView.bubble_Cnt][1]=GameInfo.cy - 243 + i  * 51;
							playView.bubble_Move[playView.bubble_Cnt][2]=18;
							playView.bubble_Cnt++;
							
						}
					}
				}
			}
			if(playView.block_Clean_Line[1][i]==1)
			{
				for(int i2=0;i2<8;i2++)
				{
					
					if(playView.block_bubble[i2][i]<24)
							playView.block_bubble[i2][i]++;
					if(playView.block_bubble[i2][i]==16)
					{
						GameInfo.block_Background[i2][i]=0;
						if(Utils.rand_Int(0, 10)<2)
							playView.coin_Set[i2][i]=1;
						if(playView.bonus_Set[i2][i]>0)
						{
							if(playView.bonus_Get[playView.bonus_Set[i2][i]-1][0]==2)
							{	
								playView.bonus_Get[playView.bonus_Set[i2][i]-1][0]=3;
								playView.bonus_Set[i2][i]=0;
							}
						}
					}	
					else if(playView.block_bubble[i2][i]==20)
					{
						
						if(playView.char_Mission>=0 && GameInfo.char_Clear[GameInfo.char_Select]<15&& !playView.cross_Check)
						{
							playView.bubble_Move[playView.bubble_Cnt][0]=GameInfo.cx - 179 + i * 51;
							playView.bubble_Move[playView.bubble_Cnt][1]=GameInfo.cy - 243 + i2  * 51;
							playView.bubble_Move[playView.bubble_Cnt][2]=18;
							playView.bubble_Cnt++;
						}
					}
				}
			}
		}
		
		for(int i=0;i<playView.bubble_Cnt;i++)
		{
			if(playView.bubble_Move[i][2]>0)
			{
				playView.bubble_Move[i][2]--;
				
				if(GameInfo.cx+60<playView.bubble_Move[i][0])
				{
					int speed=(playView.bubble_Move[i][0]-(GameInfo.cx+60))/3;
					if(playView.bubble_Move[i][0]-speed<GameInfo.cx+60)
					{
						playView.bubble_Move[i][0]=GameInfo.cx+60;
						speed=0;
					}
					playView.bubble_Move[i][0]-=speed;
				
				}
				else
				{
					int speed=((GameInfo.cx+60)-playView.bubble_Move[i][0])/3;
					if(playView.bubble_Move[i][0]+speed>GameInfo.cx+60)
					{
						playView.bubble_Move[i][0]=GameInfo.cx+60;
						speed=0;
					}
					playView.bubble_Move[i][0]+=speed;
						
				}
				
				int speed=((GameInfo.cy+160)-playView.bubble_Move[i][1])/3;
				if(speed>100)
					speed=100;
				playView.bubble_Move[i][1]+=speed;
				
			}
		}
		
		
		int ani_delay_Cnt=24;
		
		if(playView.bubble_Cnt>0)
			ani_delay_Cnt=30;
		
		
		ani_Cnt++;
		if(ani_Cnt==1)
		{	
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_DELETE, false);
			if(playView.cross_Check)
			{
				for(int i=0;i<8;i++)
				{
				for(int i2=0;i2<8;i2++)
					{
						if(playView.block_Clean_Line[0][i]==1)
						{
							GameInfo.block_Background[i][i2]=0;
							if(Utils.rand_Int(0, 15)<2)
							{
								playView.coin_Set[i][i2]=1;
							}
							
							if(playView.bonus_Set[i][i2]>0)
							{
								if(playView.bonus_Get[playView.bonus_Set[i][i2]-1][0]==2)
								{	
									playView.bonus_Get[playView.bonus_Set[i][i2]-1][0]=3;
									playView.bonus_Set[i][i2]=0;
								}
							}
						}
						if(playView.block_Clean_Line[1][i]==1)
						{
							GameInfo.block_Background[i2][i]=0;
							
							if(Utils.rand_Int(0, 10)<2)
								playView.coin_Set[i2][i]=1;
							
							if(playView.bonus_Set[i2][i]>0)
							{
								if(playView.bonus_Get[playView.bonus_Set[i2][i]-1][0]==2)
								{	
									playView.bonus_Get[playView.bonus_Set[i2][i]-1][0]=3;
									playView.bonus_Set[i2][i]=0;
								}
							}
						}
					}
				}
			}
			
		}
		
		else if(ani_Cnt==16 && !playView.cross_Check)
		{
			for(int i=0;i<8;i++)
			{
				if(playView.block_Clean_Line[0][i]==1)
				{
					if(playView.char_Mission>0 && GameInfo.char_Clear[GameInfo.char_Select]<15)
						playView.char_Mission--;
					
				}
				if(playView.block_Clean_Line[1][i]==1)
				{
					if(playView.char_Mission>0 && GameInfo.char_Clear[GameInfo.char_Select]<15)
						playView.char_Mission--;
				}
			}
		}
				
		else if(ani_Cnt>8 && playView.cross_Check || ani_Cnt > ani_delay_Cnt)
		{
			
				ani_Cnt=0;
				
				int lineClearValue = 0;
			
				for(int i=0;i<8;i++)
				{
					if(playView.block_Clean_Line[0][i]==1)
					{
						lineClearValue++;
						if(playView.char_Mission>0 && GameInfo.char_Clear[GameInfo.char_Select]<15&& !playView.cross_Check)
						{
							playView.mission_Cnt_Eft=0;
						
						}
					}	
					if(playView.block_Clean_Line[1][i]==1)
					{
						lineClearValue++;
						if(playView.char_Mission>0 && GameInfo.char_Clear[GameInfo.char_Select]<15&& !playView.cross_Check)
						{
							playView.mission_Cnt_Eft=0;
						
						}
					}
							
					playView.block_Clean_Line[0][i]=0;
					playView.block_Clean_Line[1][i]=0;
				}
				
				playView.plus_Score(1,lineClearValue);
				
				GameInfo.total_Line+=lineClearValue;
				
				if(GameInfo.total_Line>=10000)
					GameInfo.threadEvent.setMessage(3, 26);
				else if(GameInfo.total_Line>=5000)
					GameInfo.threadEvent.setMessage(3, 25);
				else if(GameInfo.total_Line>=2500)
					GameInfo.threadEvent.setMessage(3, 24);
				else if(GameInfo.total_Line>=1000)
					GameInfo.threadEvent.setMessage(3, 23);
				else if(GameInfo.total_Line>=500)
					GameInfo.threadEvent.setMessage(3, 22);
				else if(GameInfo.total_Line>=250)
					GameInfo.threadEvent.setMessage(3, 21);
				else if(GameInfo.total_Line>=100)
					GameInfo.threadEvent.setMessage(3, 20);
				else if(GameInfo.total_Line>=50)
					GameInfo.threadEvent.setMessage(3, 19);
		
	
				//블럭 아이템 생성 부분.
				
				int bonus_Check = GameInfo.upgrade_Stat[(int) GameInfo.bonus_Level.getDisplayValue()][2]+30>Utils.rand_Int(0, 100)?0:1;
				
				
				for(int i=0;i<8 && bonus_Check==0;i++)
				{
					for(int j=0;j<8 && bonus_Check==0 && playView.bonus_Set[i][j]==0;j++)
					{
								// first bonus slot that is neither owned nor on the board, 10 if none
								byte type=10;
								for(int k=0;k<9;k++)
								{
									if(GameInfo.bonus_Get_Cnt[k]==0 && playView.bonus_Get[k][0]==0)
									{
										type=(byte) k;
										break;
									}
								}
								
								switch(type)
								{
									case 0:
									case 7:
										if(GameInfo.block_Background[i][j]==1)
											bonus_Check=1;
										break;
										
									case 1:
									case 8:
										if(GameInfo.block_Background[i][j]==2)
											bonus_Check=1;
									break;
										
									case 2:
										if(GameInfo.block_Background[i][j]==3)
											bonus_Check=1;
									break;
										
									case 3:
										if(GameInfo.block_Background[i][j]==4)
											bonus_Check=1;
									break;
										
									case 4:
										if(GameInfo.block_Background[i][j]==5)
											bonus_Check=1;
									break;
										
									case 5:
										if(GameInfo.block_Background[i][j]==6)
											bonus_Check=1;
									break;
										
									case 6:
										if(GameInfo.block_Background[i][j]==7)
											bonus_Check=1;
									break;
								}
								if(bonus_Check!=0)
								{
									if(type<9)
									{
										playView.bonus_Set[i][j]=(byte) (type+1);
										playView.bonus_Get[type][0]=1;
										playView.bonus_Get[type][1]=GameInfo.cx - 179 + j*51;
										playView.bonus_Get[type][2]=GameInfo.cy - 243 + i  * 51;
										playView.bonus_Get[type][3]=0;
										playView.bonus_Get[type][4]=type;
									}
								
								}
					}
				}
				
				
				
				playView.all_Clear_Check=true;
				for(int i=0;i<8;i++)
				{
					for(int i2=0;i2<8;i2++)
					{
						if(GameInfo.block_Background[i][i2]>0)
							playView.all_Clear_Check=false;
						
						if(playView.all_Clear_Check==false)
							break;
					}
					if(playView.all_Clear_Check==false)
						break;
				}
				
				if(playView.all_Clear_Check&&!playView.cross_Check)
				{
					playView.ani_Count=0;
					state = 11;
				}
				else
				{
						if(playView.mini_Block[0]==11&&playView.mini_Block[1]==11&&playView.mini_Block[2]==11)
						{
							playView.get_Blank_Cnt();
							playView.block_Set();
							GameInfo.soundManager.playEffect(GameInfo.SoundName.BLOCK_CHANGE, false);
						}
						else
						{
							playView.block_Set_Cnt=0;
							playView.block_Drop_Cnt=0;
						
							for(int i=0;i<3;i++)
							{
								if(playView.mini_Block[i]<11)
								{
									playView.mini_Block_Check(i);
									playView.block_Set_Cnt++;
								}
								else
									playView.block_Drop[i]=false;
								
								if(playView.block_Drop[i])
									playView.block_Drop_Cnt++;
								
							}
						}
						if(playView.char_Mission==0 && GameInfo.char_Clear[GameInfo.char_Select]<15)
							playView.mission_Clear=true;
						
						
						state = 1;
				}
				playView.cross_Check=false;
		}
	}
}
