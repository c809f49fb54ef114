package kr.co.zenderex.block_puzzle_king;

public class Play_ACTION implements PlayState {
	private MyGameViewer myGameViewer;
	private PlayView playView;
	private int return_State;
	
	//상태값
	private int state;
	private final int S_SHOP = 0;
	private final int S_GAME_PLAY = 1;
	private final int S_CLEAN_LINE = 2;
	private final int S_ROULETTE = 3;
	private final int S_BONUSTIME = 4;
	private final int S_CONTINUE = 5;
	private final int S_CONTINUE_EFT = 6;
	private final int S_PAUSE = 7;
	private final int S_OPTION = 8;
	private final int S_RESULT = 9;
	private final int S_RANK_CHANGE = 10;
	private final int S_ALL_CLEAR = 11;
	private final int BANNER = 12;
	private final int S_REVIEW = 13;
	private final int S_MISSION = 14;
	private final int S_CARD = 15;
	private final int S_GAME_OVER = 16;
	private final int S_READY_GO = 17;
	private final int S_UPGRADE = 18;
	private final int S_REWARD = 19;
	
	boolean pointPress = false;
	float press_X = 0;
	float press_Y = 0;
	
	boolean pointDrag = false;
	float drag_X = 0;
	float drag_Y = 0;
	
	boolean pointRelease = false;
	float release_X = 0;
	
	int ani_Cnt = 0;
	boolean sign_Check = false;
	boolean bonus_Check = false;		// 보너스타임 체크용
	boolean bonus_Delay = false;		// 보너스타임 팡팡 제어용
	boolean realese_UPGRADE_1 = false;
	boolean realese_UPGRADE_2 = false;
	boolean realese_UPGRADE_3 = false;
	
	boolean[] achive = new boolean[8];
	
	public Play_ACTION(MyGameViewer myGameViewer, PlayView playView){
        this.myGameViewer = myGameViewer;
        this.playView = playView;
    }
	
	@Override
	public void init() {
		
		pointPress = false;
		press_X = 0;
		press_Y = 0;
		
		pointDrag = false;
		drag_X = 0;
		drag_Y = 0;
		
		pointRelease = false;
		for(int i=0; i<8; i++){achive[i] = false;}
		for(int i=0; i<9; i++){GameInfo.bonus_Get_Cnt[i] = 0;}
		
		if(GameInfo.my_Single_Rank_temp < GameInfo.my_Single_Rank){
			GameInfo.my_Single_Rank_temp = GameInfo.my_Single_Rank;
		}
		
		GameInfo.char_Up_Cnt++;
		playView.cross_Check = false;		//크로스 클리어 체크
		playView.game_Init();
		GameInfo.continue_Check = 0;
		GameInfo.continue_Slt = false;
		playView.free_Item[0] = 0;
		playView.free_Item[1] = 0;
		playView.free_Item[2] = 0;
		
		//미션 체크
		playView.new_Mission = false;
		
		// 해당 층수 카드 획득 체크
		if(GameInfo.char_Clear[GameInfo.char_Select] < 15){			//카드 클리어 하지 못했을경우 카드 미션화면으로 포워딩
			playView.mission_Y = 500;
			playView.ani_Count = 0;
			state = S_MISSION;
		}else{
			playView.ready_Count = 0;		//레디고 체크
			state = S_READY_GO;
		}
		
	}	
}
