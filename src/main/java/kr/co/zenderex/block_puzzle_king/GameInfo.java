/*
 * Holds the game's shared state in static fields that the activity, the views and the service
 * threads read and write directly, plus fixed price, reward and store tables built once in static
 * initialisers. server_Get fetches a text reply from the game server and returns its non-blank
 * lines, trimmed. Each of the other static methods calls one server path and parses those lines
 * into the banner, cross-promotion, notice, multiplayer or coupon fields. Every one swallows any
 * exception, so a missing server leaves the fields as they were, apart from whatever was parsed
 * before the failure. Flags set by callbacks on other threads and read by the game loop are
 * volatile.
 */
package kr.co.zenderex.block_puzzle_king;

import MyFramework.ShiledData;
import MyFramework.SoundManager;
import MyFramework.VibratorManager;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

// Shared game state: settings, save data, tables and the server's values.
public class GameInfo {
	public enum SoundName {
		BINGO_START, BLOCK_CHANGE, BLOCK_CHANGE_ITEM, BLOCK_DELETE, BLOCK_ON, BOOM, BOOM_MOVE_2, BOX, BOX_OPEN, BOTTON,
		GET_COIN, ITEM_CLICK, MISSION_SUC, MULTI_LOSE, MULTI_WIN, RANK_UP, RETRY_POP, ROULETTE_RESULT, HAMMER, RETRY_BOOM,
		TEXT_GET, COIN, GAME_OVER, READY, GO, BLOCK_LOCK, WIN_COIN, UPGRADE, COIN_BAT, CONNECT_VS,
		BLOCK_TOUCH, ROULETTE_SPIN, ROULETTE_STOP, STAGE_OPEN, MISSION_MOVE, ITEM_MOVE, HAMMER_MOVE, COIN_BOOM, NEW_CARD, MISSION_MOVE_1,
		RESULT_SCORE, BOX_FALL
	}

	//------------------------------------------------ 프레임워크
	public static SurfaceHolder surfaceHolder;
	public static Context context;
	public static SoundManager soundManager;
	public static VibratorManager vibratorManager;
	public static ThreadHandler threadEvent;
	public static SaveData saveData;
	public static MyGameViewer myGameViewer;
	public static MainActivity mainActivity;

	//------------------------------------------------ 화면
	public static int lcdWidth, lcdHeight;
	public static int width = 480, height = 800;
	/**
	 * Centre of the 480 x 800 logical screen (480 / 2 and 800 / 2); the test host and the taps in
	 * IntroTest place points relative to these coordinates.
	 */
	public static int cx = 240, cy = 400;
	public static float scaleSizeX = 1, scaleSizeY = 1;
	public static int main_Frame = 0;
	/**
	 * Fixed step the frame clock advances each frame; GameHost passes free_Coin_StrtTime + speed
	 * to every frame.
	 */
	public static final long speed = 30;
	public static long free_Coin_StrtTime;
	public static long free_Coin_Time = 0;
	public static long free_Shop_Time = 0;
	public static int ad_Touch_Cnt = 0;
	public static int cross_Bt_Cnt = 0;

	//------------------------------------------------ 저장 데이터
	public static byte[] char_Clear = new byte[50];
	public static byte char_Select = 0;
	public static byte sound_Vol = 3;
	public static byte bgm_Vol = 3;
	public static byte vibration = 0;
	public static byte game_On_Cnt = 0;
	public static byte review_Chk = 0;
	public static byte push_State = 0;
	public static byte tutorial = 0;
	public static byte cross_Img_Cnt = 0;
	public static byte game_review = 0;
	public static byte attend_Day = 0;
	public static byte attend_Cnt = 0;
	public static byte event_Coupon = 0;
	public static byte new_Card = 0;
	public static long best_Score = 0;
	public static int total_Line = 0;
	public static int multi_Char = 0;
	public static long my_Single_Rank = 0;
	public static long my_Multi_Rank = 0;

	/**
	 * These counters live in ShiledData objects rather than plain fields; the references are
	 * final, so code changes them through setValue and reads them through getValue or
	 * getDisplayValue, never by reassignment.
	 */
	public static final ShiledData coin = new ShiledData(0);
	public static final ShiledData item_Skull = new ShiledData(0);
	public static final ShiledData item_Cross = new ShiledData(0);
	public static final ShiledData item_refresh = new ShiledData(0);
	public static final ShiledData continue_Item = new ShiledData(0);
	public static final ShiledData country_Code = new ShiledData(240);
	public static final ShiledData coin_Level = new ShiledData(0);
	public static final ShiledData no_Ad = new ShiledData(0);
	public static final ShiledData score_Level = new ShiledData(0);
	public static final ShiledData bonus_Level = new ShiledData(0);
	public static final ShiledData multi_Point = new ShiledData(0);

	//------------------------------------------------ 상수 테이블
	public static final byte[] USER_KEY = {'z','e','n','d','e','r','e','x','B','l','o','c','k','K','i','n'};
	/**
	 * Space-separated "index$code" entries from 0 to 240, where each index equals its position in
	 * the list; country_Code starts at 240, the last index listed.
	 */
	public static final String country_Name =
		"0$AD 1$AE 2$AF 3$AG 4$AI 5$AL 6$AM 7$AO 8$AR 9$AS 10$AT 11$AU 12$AW 13$AZ 14$BA 15$BB 16$BD 17$BE 18$BF 19$BG "
		+ "20$BH 21$BI 22$BJ 23$BL 24$BM 25$BN 26$BO 27$BQ 28$BR 29$BS 30$BT 31$BW 32$BY 33$BZ 34$CA 35$CC 36$CD 37$CF 38$CG 39$CH "
		+ "40$CI 41$CK 42$CL 43$CM 44$CN 45$CO 46$CR 47$CU 48$CV 49$CW 50$CX 51$CY 52$CZ 53$DE 54$DJ 55$DK 56$DM 57$DO 58$DZ 59$EC "
		+ "60$EE 61$EG 62$EH 63$ER 64$ES 65$ET 66$FI 67$FJ 68$FK 69$FM 70$FO 71$FR 72$GA 73$GB 74$GD 75$GE 76$GF 77$GG 78$GH 79$GI "
		+ "80$GL 81$GM 82$GN 83$GP 84$GQ 85$GR 86$GT 87$GU 88$GW 89$GY 90$HK 91$HN 92$HR 93$HT 94$HU 95$ID 96$IE 97$IL 98$IM 99$IN "
		+ "100$IQ 101$IR 102$IS 103$IT 104$JE 105$JM 106$JO 107$JP 108$KE 109$KG 110$KH 111$KI 112$KM 113$KN 114$KP 115$KR 116$KW 117$KY 118$KZ 119$LA "
		+ "120$LB 121$LC 122$LI 123$LK 124$LR 125$LS 126$LT 127$LU 128$LV 129$LY 130$MA 131$MC 132$MD 133$ME 134$MF 135$MG 136$MH 137$MK 138$ML 139$MM "
		+ "140$MN 141$MO 142$MP 143$MQ 144$MR 145$MS 146$MT 147$MU 148$MV 149$MW 150$MX 151$MY 152$MZ 153$NA 154$NC 155$NE 156$NF 157$NG 158$NI 159$NL "
		+ "160$NO 161$NP 162$NR 163$NU 164$NZ 165$OM 166$PA 167$PE 168$PF 169$PG 170$PH 171$PK 172$PL 173$PM 174$PN 175$PR 176$PS 177$PT 178$PW 179$PY "
		+ "180$QA 181$RE 182$RO 183$RS 184$RU 185$RW 186$SA 187$SB 188$SC 189$SD 190$SE 191$SG 192$SH 193$SI 194$SK 195$SL 196$SM 197$SN 198$SO 199$SR "
		+ "200$SS 201$ST 202$SV 203$SX 204$SY 205$SZ 206$TC 207$TD 208$TG 209$TH 210$TJ 211$TK 212$TL 213$TM 214$TN 215$TO 216$TR 217$TT 218$TV 219$TW "
		+ "220$TZ 221$UA 222$UG 223$US 224$UY 225$UZ 226$VA 227$VC 228$VE 229$VG 230$VI 231$VN 232$VU 233$WF 234$WS 235$YE 236$YT 237$ZA 238$ZM 239$ZW 240$";
	public static final int[][] upgrade_Buy_Coin = new int[51][3];	// 코인, 점수, 보너스 업그레이드 가격
	public static final int[][] upgrade_Stat = new int[51][3];		// 코인 %, 점수 %, 보너스 확률 %
	public static final int[][] stage_Reward = new int[50][2];		// 보상 종류, 코인
	static {
		// Level i costs 500 + 250*i coins for each of the three upgrades, so level 0 costs 500 and
		// level 50 costs 13000. Stats grow linearly: the coin bonus is 2*i percent (100 at level
		// 50), and the score and bonus values are i percent each. Every stage reward is type 1
		// with 500 + 100*i coins, running from 500 up to 5400 at stage 49.
		for(int i = 0; i < 51; i++){
			upgrade_Buy_Coin[i][0] = upgrade_Buy_Coin[i][1] = upgrade_Buy_Coin[i][2] = 500 + i*250;
			upgrade_Stat[i][0] = i*2;
			upgrade_Stat[i][1] = i;
			upgrade_Stat[i][2] = i;
		}
		for(int i = 0; i < 50; i++){
			stage_Reward[i][0] = 1;
			stage_Reward[i][1] = 500 + i*100;
		}
	}
	public static final int[] multi_reward = {1000, 2000, 10000, 50000, 200000};
	public static final int[] attend_Reward = {100, 200, 300, 400, 500, 700, 1000};	// 출석 보너스 (attend_Cnt 번째 날)
	/**
	 * Parallel with item_Price and item_Cnt: index k gives one store product's code, its price and
	 * the coins it grants. Item 0 grants no coins; IntroTest buys it to set no_Ad.
	 */
	public static final String[] item_Code = {"remove_ad", "coin_1", "coin_2", "coin_3", "coin_4", "coin_5"};
	public static final int[] item_Price = {2000, 1000, 3000, 5000, 10000, 30000};
	public static final int[] item_Cnt = {0, 1000, 3500, 6000, 13000, 40000};
	public static final long g_Id = 1;

	//------------------------------------------------ 싱글 게임
	public static byte[][] block_Background = new byte[8][8];
	public static int[] bonus_Get_Cnt = new int[9];
	public static int total_Coin = 0;
	public static int char_Up_Cnt = 0;
	public static boolean char_Up_Pop = false;
	public static int continue_Check = 0;
	public static boolean continue_Slt = false;
	public static boolean item_Help_Check = false;
	public static int item_Help_Cnt = 0;
	public static boolean item_Help_Pop = false;
	public static int upgrade_Select = 0;
	public static int top_Single_Size = 0;
	public static String[] top_Single_Name = new String[10];	// 리더보드 상위 10명 (get_Single_Score)
	public static long[] top_Single_Score = new long[10];
	public static long my_Single_Rank_temp = 0;
	public static String strCountry = "";
	public static boolean isHack = false;
	public static boolean isDataDownLoading = false;

	//------------------------------------------------ 광고, 상점, 통계
	public static volatile boolean ItemBuyResult = false;
	public static int item_Num = 0;
	public static volatile boolean ad_Coin = false;
	public static boolean ad_Coin_Get = false;
	public static volatile boolean ad_close = false;
	public static boolean free_Touch = false;
	public static boolean free_Item = false;
	public static int admop_posi = 0;
	public static int frist_Check = 0;
	public static String gt_Category = "", gt_Action = "", gt_Label = "";

	//------------------------------------------------ 멀티 게임
	public static int multi_Room = 0;
	public static int multi_Fee = 0;
	public static int multi_Line = 20;
	public static volatile int u_Line = 20;
	public static int mystate = 0;
	/**
	 * The peer's state, filled from each received packet; onPeerLeft sets it to 3 when mystate is
	 * 1 and to 2 otherwise.
	 */
	public static volatile int ustate = 0;
	public static byte multi_sink = 0;
	public static volatile byte u_multi_sink = 0;
	public static int multi_Attack = 0;
	public static int multi_Attack_Temp = 0;
	public static int attack_Count = 0;
	public static int u_Attack_Count = 0;
	public static volatile int u_Attack = 0;
	public static float[][] u_Attack_XY = new float[2][2];
	/**
	 * Filled row by row from each peer packet; resetGameVars zeroes all 64 cells.
	 */
	public static byte[][] u_block = new byte[8][8];
	public static String u_Nick = "";
	public static int u_country = 1;
	public static int u_Char = 0, u_Point = 0, u_rank = 0;
	public static int multi_Lock = 0;
	public static volatile boolean multiGame = false;
	public static boolean multiGame_State = false;
	public static boolean multiGame_result = false;
	public static boolean multi_Retry = false;
	public static volatile boolean pause_St = false;
	public static int ai_Check = 0;
	public static long my_Multi_Rank_temp = 0;
	public static int top_Multi_Size = 0;
	public static String[] top_Multi_Name = new String[10];		// 리더보드 상위 10명 (get_Multi_Score)
	public static long[] top_Multi_Score = new long[10];

	//------------------------------------------------ 배너, 크로스 홍보, 공지
	public static String[] imgName = {"", "", "", ""};
	public static String[] imgChangeName = {"", "", "", ""};
	/**
	 * imgCode holds the codes of the banners already in use, and imgChangeCode holds the codes
	 * reported by banner_Img_Check. banner_Img refreshes the name and URL only at indexes where
	 * the two codes differ.
	 */
	public static int[] imgCode = new int[4];
	public static int[] imgChangeCode = new int[4];
	public static String[] imgURL = {"", "", "", ""};
	/**
	 * Thirty-seven cross-promotion slots. cross_Img_Name holds the names in use and
	 * cross_ChangeImg_Name holds the names after the latest list. g_Cross_Img starts the second as
	 * a copy of the first, so any slot the server omits keeps its old name.
	 */
	public static String[] cross_Img_Name = new String[37];
	public static String[] cross_ChangeImg_Name = new String[37];
	public static String[] cross_Img_Code = new String[37];
	public static String[] cross_Img_Pakage = new String[37];
	static {
		// Every slot starts as an empty string rather than null, so getPackageList and the banner
		// code always receive a string.
		for(int i = 0; i < 37; i++){
			cross_Img_Name[i] = cross_ChangeImg_Name[i] = cross_Img_Code[i] = cross_Img_Pakage[i] = "";
		}
	}
	public static int cross_Big = 0;
	public static int info_Cnt = 0;
	/**
	 * get_INFO_TEXT replaces this array with one that is one element longer than the notice count,
	 * so notice n sits at index n and index 0 stays unused.
	 */
	public static int[] info_Chk = new int[1];
	public static String s_MORE_URL = "";
	public static String userId = "";

	//------------------------------------------------ 서버
	public static String server_URL = "http://127.0.0.1:1180";	// 게임 서버 주소: 모든 서버 URL이 이 앞부분을 쓴다
	public static boolean[] cross_Install = new boolean[37];	// 크로스 홍보 앱 설치 여부 (getPackageList)

	// 서버의 text 응답을 줄 단위로 읽는다 (빈 줄 제외)
	static String[] server_Get(String path) throws Exception {
		HttpURLConnection conn = (HttpURLConnection)new URL(server_URL + path).openConnection();
		// Connect and read each wait at most 3000 ms, so a missing server fails the call within
		// seconds instead of blocking the caller; every caller catches the exception.
		conn.setConnectTimeout(3000);
		conn.setReadTimeout(3000);
		try{
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			ArrayList<String> lines = new ArrayList<String>();
			for(String line; (line = in.readLine()) != null;){
				// Callers index lines by their position among non-blank lines only. An empty reply
				// gives an empty array, and callers that read [0] then throw into their own catch.
				if(line.trim().length() > 0) lines.add(line.trim());
			}
			in.close();
			return lines.toArray(new String[0]);
		}finally{
			conn.disconnect();	// 읽다 실패해도 연결과 스트림을 닫는다
		}
	}

	// 크로스 홍보 목록: 줄마다 "슬롯 이미지이름 코드 패키지" (슬롯 36 = 큰 배너). 서버가 없으면 저장된 이미지를 쓴다
	public static void g_Cross_Img(){
		// Copying first means that a failed or partial fetch leaves every slot it did not reach
		// equal to the name already in use.
		for(int i = 0; i < 37; i++) cross_ChangeImg_Name[i] = cross_Img_Name[i];
		try{
			for(String line : server_Get("/banner/cross_list")){
				String[] v = line.split(" ");
				// The slot comes from the line's first field, not from the line's position: a line
				// such as "36 big.png 7 some.package" fills slot 36. A slot outside 0..36 or a
				// line with fewer than four fields throws, and the catch ends the loop with the
				// earlier lines already applied.
				int i = Integer.parseInt(v[0]);
				cross_ChangeImg_Name[i] = v[1];
				cross_Img_Code[i] = v[2];
				cross_Img_Pakage[i] = v[3];
			}
		}catch(Exception e){}
	}

	// 크로스 홍보 배너 수와 큰 배너 여부: "개수 cross_Big"
	public static void g_Cross_Img_Check(){
		try{
			// Reply order is the count, then cross_Big: "12 1" sets cross_Img_Cnt to 12 and
			// cross_Big to 1. cross_Big is assigned first, so a count that does not fit in a byte
			// still leaves cross_Big updated.
			String[] v = server_Get("/banner/cross_check")[0].split(" ");
			cross_Big = Integer.parseInt(v[1]);
			cross_Img_Cnt = Byte.parseByte(v[0]);
		}catch(Exception e){}
	}

	// 팝업 배너 4개의 코드: 줄마다 코드 하나
	public static void banner_Img_Check(int ver, int type){
		try{
			String[] l = server_Get("/popup_banner/banner_check?ver=" + ver + "&type=" + type);
			// Line i becomes imgChangeCode[i]; a non-numeric line throws, keeping the codes parsed
			// before it.
			for(int i = 0; i < l.length; i++) imgChangeCode[i] = Integer.parseInt(l[i]);
		}catch(Exception e){}
	}

	// 코드가 바뀐 팝업 배너의 이미지이름과 URL: 줄마다 "이미지이름 URL"
	public static void banner_Img(){
		try{
			String[] l = server_Get("/popup_banner/banner_list");
			for(int i = 0; i < l.length; i++){
				// Line i pairs with banner i. A banner whose code has not changed keeps its name
				// and URL even if its list line differs.
				if(imgChangeCode[i] == imgCode[i]) continue;
				String[] v = l[i].split(" ");
				imgChangeName[i] = v[0];
				imgURL[i] = v[1];
			}
		}catch(Exception e){}
	}

	// 멀티 정보: ai_Check (0 보다 크면 상대가 없을 때 AI와 대전)
	public static void get_Multi_User(){
		try{
			// Only the first line is read; on any failure ai_Check keeps its previous value.
			ai_Check = Integer.parseInt(server_Get("/multi/multi_user")[0]);
		}catch(Exception e){}
	}

	// 공지: 1줄 공지 1..n 의 체크값 (1 = 건너뜀), 2줄 더보기 URL
	public static void get_INFO_TEXT(){
		try{
			String[] l = server_Get("/notice/notice_info");
			String[] v = l[0].split(" ");
			int[] chk = new int[v.length + 1];
			for(int k = 0; k < v.length; k++) chk[k + 1] = Integer.parseInt(v[k]);
			// l[1] is read before info_Chk is replaced, so a reply without a second line or with a
			// non-number leaves info_Chk, s_MORE_URL and info_Cnt all unchanged.
			s_MORE_URL = l[1];
			info_Chk = chk;
			int n = v.length;
			while(n > 0 && chk[n] == 1) n--;		// 건너뛸 공지(1)는 빼고 마지막 공지부터
			info_Cnt = n;
		}catch(Exception e){}
	}

	// 쿠폰 확인: ThreadHandler 26 번의 결과값 (1 지급, 2 사용됨, 4 잘못된 번호), 서버가 없으면 0
	public static int coupon_Check(String code){
		try{
			// userId comes from get_Goole_AppId (the device's ANDROID_ID). The typed code is
			// URL-encoded so that spaces and symbols survive the query string.
			return Integer.parseInt(server_Get("/coupon?uid=" + userId + "&code=" + URLEncoder.encode(code, "UTF-8"))[0]);
		}catch(Exception e){
			// 0 covers a network failure and a non-numeric reply alike, so the caller cannot tell
			// them apart.
			return 0;
		}
	}
}
