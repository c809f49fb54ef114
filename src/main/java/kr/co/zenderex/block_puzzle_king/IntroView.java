/*
 * Runs the title screen as a small state machine held in `state`, with sub-screens for card
 * choice, multiplayer room, ranking, shop and options, plus one-shot popups. Touch callbacks only
 * record coordinates and set a flag; run() consumes that flag once per frame, routes the tap by
 * the current state, and may hand the viewer over to a PlayView. imageLoad() runs on each arrival
 * at this screen: it starts the music, grants the daily attendance reward and picks the starting
 * state. draw() paints the layer for the state, then a second switch overlays popups; keyPressed()
 * steps back toward S_TITLE or opens the exit dialog.
 */
package kr.co.zenderex.block_puzzle_king;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

// The title screen: every PlayState returns here.
public class IntroView implements Viewable {
	private MyGameViewer myGameViewer;

	//상태값
	int state;
	final int S_TITLE = 0;
	final int S_EXIT = 1;
	final int S_ATTEND = 2;
	final int S_NOTICE = 3;
	final int S_CARD = 4;
	final int S_MULTI = 5;
	final int S_RANK = 6;
	final int S_SHOP = 7;
	final int S_OPTION = 8;
	final int S_REVIEW = 9;
	final int S_BANNER = 10;

	/**
	 * One-frame mailbox: pointPressed fills the coordinates and sets the flag, run() clears it and
	 * handles the tap. A second tap before the next run() overwrites the first.
	 */
	boolean pointPress = false;
	float press_X = 0;
	float press_Y = 0;

	/**
	 * Same mailbox for drags; it is only acted on while the options screen is open without help,
	 * to slide the volume bars.
	 */
	boolean pointDrag = false;
	float drag_X = 0;
	float drag_Y = 0;

	/**
	 * These flags are static, so they outlive each new IntroView built after a game. The
	 * background init2 thread starts once, and the banner and review popups are offered at most
	 * once per process.
	 */
	static boolean init2_Start = false;		// init2 는 프로세스당 한번
	static boolean banner_Check = false;	// 이벤트 배너, 리뷰 팝업도 한번
	static boolean review_Check = false;

	/**
	 * Set by imageLoad and consumed by run() only in S_TITLE, so the attendance popup appears once
	 * the title is showing.
	 */
	boolean attend_Pop = false;		// 출석 보너스 팝업 대기
	int sel_Card = 0;				// 고른 카드
	/**
	 * Kept in 0..2 by pressed_Card; page p shows cards 20p..20p+19, capped below 50, so page 2
	 * holds only 10 cards.
	 */
	int card_Page = 0;				// 카드 페이지 (20장씩)
	/**
	 * Set to 60 when the room fee can't be paid; run() lowers it by one each frame, and draw shows
	 * the warning while it is above zero.
	 */
	int warning_Cnt = 0;			// 코인 부족 표시
	boolean help_Pop = false;
	int help_Cnt = 0;

	public IntroView() {
		myGameViewer = GameInfo.myGameViewer;
	}

	@Override
	public void init() {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void imageLoad() {
		// Called every time the title is entered, including after each game, so music and messages
		// restart here.
		GameInfo.soundManager.loadBGM("sound/title_bgm.ogg");
		GameInfo.soundManager.playBGM(true);
		GameInfo.admop_posi = 0;
		GameInfo.threadEvent.setMessage(7, 1);

		// The flag is set before the thread starts, so only the first entry in the process
		// launches init2.
		if(!init2_Start){
			init2_Start = true;
			new Thread(myGameViewer.init2).start();
		}

		// 출석 보너스: 하루 한번
		int today = Utils.getRealDate();
		if(GameInfo.attend_Day != today){
			GameInfo.attend_Day = (byte)today;
			GameInfo.coin.addValue(GameInfo.attend_Reward[GameInfo.attend_Cnt], 0);
			GameInfo.attend_Cnt = (byte)((GameInfo.attend_Cnt + 1) % GameInfo.attend_Reward.length);
			GameInfo.saveData.savePlayData();
			attend_Pop = true;
		}

		// multi_Retry is set elsewhere; consuming it here sends a retry straight back to room
		// selection instead of the title.
		if(GameInfo.multi_Retry){		// 다시하기: 방 선택으로
			GameInfo.multi_Retry = false;
			state = S_MULTI;
		}else{
			state = S_TITLE;
		}
	}

	/**
	 * Strict comparisons, so a touch exactly on an edge misses. Coordinates are fixed layout
	 * pixels.
	 */
	boolean bt(float x, float y, int left, int top, int right, int bottom){
		return x > left && x < right && y > top && y < bottom;
	}

	/**
	 * Back button area: the bottom-left corner, measured from the screen centre (cx, cy).
	 */
	boolean bt_Back(float x, float y){
		return x < GameInfo.cx-150 && y > GameInfo.cy+250;
	}

	/**
	 * Card 0 is always open; card c opens once the previous card's clear count reaches 15, so
	 * unlocking chains forward. For example, card 3 opens when char_Clear[2] >= 15.
	 */
	boolean card_Open(int c){
		return c == 0 || GameInfo.char_Clear[c-1] >= 15;
	}

	/**
	 * A null or empty package does nothing; otherwise it opens the store page for that package id.
	 */
	void store_Link(String pakage){
		if(pakage != null && pakage.length() > 0)
			GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + pakage)));
	}

	/**
	 * Replaces the current viewer with a new PlayView of the given mode.
	 */
	void start_Play(int mode){
		GameInfo.threadEvent.setMessage(7, 2);
		myGameViewer.setViewerState(new PlayView(mode));
	}

	/**
	 * Chooses the mode from tutorial progress. Below 17 the tutorial continues where it is. From
	 * 17 to 27 the step is reset to 21 (the mission tutorial) before starting. At 28 or more a
	 * normal single game starts. For example, tutorial 17 becomes 21 in MODE_TUTORIAL.
	 */
	void start_Single(){
		GameInfo.char_Select = (byte)sel_Card;
		GameInfo.new_Card = 0;
		GameInfo.ad_close = true;		// 미션 화면은 ad_close 를 기다린다
		int mode = PlayView.MODE_SINGLE;
		if(GameInfo.tutorial < 17){
			mode = PlayView.MODE_TUTORIAL;
		}else if(GameInfo.tutorial < 28){		// 17 이후 첫 싱글: 미션 튜토리얼
			GameInfo.tutorial = 21;
			mode = PlayView.MODE_TUTORIAL;
		}
		// Saves before switching so the chosen card and the tutorial step persist.
		GameInfo.saveData.savePlayData();
		start_Play(mode);
	}

	@Override
	public void run() {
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
		if(warning_Cnt > 0) warning_Cnt--;

		// 타이틀 팝업: 출석, 공지, 이벤트 배너, 리뷰
		if(state == S_TITLE){
			if(attend_Pop){
				attend_Pop = false;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOX, false);
				state = S_ATTEND;
			}else if(GameInfo.info_Cnt > 0){
				GameInfo.threadEvent.setMessage(9, 100);
				state = S_NOTICE;
			}else if(!banner_Check){
				banner_Check = true;
				if(GameInfo.imgURL[0].length() > 0) state = S_BANNER;
			}else if(!review_Check){
				review_Check = true;
				// The review popup needs review_Chk still 0 and game_On_Cnt of at least 3.
				if(GameInfo.review_Chk == 0 && GameInfo.game_On_Cnt >= 3) state = S_REVIEW;
			}
		}

		// The drag is handled before the tap, and only the latest drag position each frame counts.
		if(pointDrag){
			pointDrag = false;
			if(state == S_OPTION && !help_Pop) pressed_Volume(drag_X, drag_Y);
		}

		if(pointPress){
			pointPress = false;
			float x = press_X, y = press_Y;
			switch(state){
			case S_TITLE:
				// Button rectangles are fixed pixels. Any tap outside them reaches `else break`,
				// which skips the click sound.
				if(bt(x, y, 140, 420, 340, 490)){				// 싱글
					// Opens the card list on the page of the current character; for example,
					// char_Select 27 opens page 1.
					sel_Card = GameInfo.char_Select;
					card_Page = sel_Card / 20;
					state = S_CARD;
				}else if(bt(x, y, 140, 500, 340, 570)){			// 멀티
					state = S_MULTI;
				}else if(bt(x, y, 40, 600, 140, 680)){			// 랭킹
					if(GameInfo.mainActivity.get_Sign_State()) GameInfo.threadEvent.setMessage(2, 1);
					state = S_RANK;
				}else if(bt(x, y, 190, 600, 290, 680)){			// 상점
					state = S_SHOP;
				}else if(bt(x, y, 340, 600, 440, 680)){			// 옵션
					state = S_OPTION;
				}else break;
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
				break;
			case S_EXIT:
				// The exit dialog's two buttons split an 80px band below the centre into left and
				// right halves, with a 20px gap around cx.
				if(y > GameInfo.cy+60 && y < GameInfo.cy+140){
					if(x > GameInfo.cx-180 && x < GameInfo.cx-10){			// 종료
						GameInfo.mainActivity.finish();
					}else if(x > GameInfo.cx+10 && x < GameInfo.cx+180){	// 취소
						state = S_TITLE;
					}
				}else if(bt(x, y, 40, 130, 440, 440) && GameInfo.cross_Bt_Cnt == 0){	// 크로스 홍보 배너
					GameInfo.cross_Bt_Cnt = 30;
					store_Link(GameInfo.cross_Img_Pakage[36]);
				}
				break;
			case S_ATTEND:
				if(bt(x, y, 150, 520, 330, 590)) state = S_TITLE;
				break;
			case S_NOTICE:
				if(bt(x, y, 150, 710, 330, 780)){
					GameInfo.threadEvent.setMessage(9, 101);
					state = S_TITLE;
				}
				break;
			case S_BANNER:
				if(bt(x, y, 40, 150, 440, 550)){
					GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GameInfo.imgURL[0])));
					state = S_TITLE;
				}else if(bt(x, y, 150, 570, 330, 640)) state = S_TITLE;
				break;
			case S_REVIEW:
				// Same layout as the review popup in PlayView: "later" on the left half and OK on
				// the right half of a 300px band.
				if(y > GameInfo.cy+55 && y < GameInfo.cy+125){
					if(x > GameInfo.cx-150 && x < GameInfo.cx){			// 나중에
						state = S_TITLE;
					}else if(x > GameInfo.cx && x < GameInfo.cx+150){	// OK
						GameInfo.review_Chk = 1;
						GameInfo.saveData.savePlayData();
						GameInfo.threadEvent.setMessage(10, 1);
						state = S_TITLE;
					}
				}
				break;
			case S_CARD:	pressed_Card(x, y);		break;
			case S_MULTI:	pressed_Multi(x, y);	break;
			case S_RANK:	pressed_Rank(x, y);		break;
			case S_SHOP:	pressed_Shop(x, y);		break;
			case S_OPTION:	pressed_Option(x, y);	break;
			}
		}
	}

	/**
	 * Checks in order: back, page arrows (clamped to 0..2), start, then the card grid.
	 */
	void pressed_Card(float x, float y){
		if(bt_Back(x, y)){
			state = S_TITLE;
		}else if(bt(x, y, 20, 600, 100, 660)){			// 이전 페이지
			if(card_Page > 0) card_Page--;
		}else if(bt(x, y, 380, 600, 460, 660)){			// 다음 페이지
			if(card_Page < 2) card_Page++;
		}else if(bt(x, y, 140, 680, 340, 760)){			// 시작
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
			start_Single();
		}else{
			// Slot i sits in column i%5 and row i/5, 80px apart across and 110px down, each
			// 80x100. For example, i=7 covers x 200..280 and y 260..360. Taps on locked cards or
			// indices of 50 and above are ignored.
			for(int i = 0; i < 20; i++){
				int c = card_Page*20 + i;
				if(c < 50 && card_Open(c) && bt(x, y, 40+(i%5)*80, 150+(i/5)*110, 120+(i%5)*80, 250+(i/5)*110)){
					sel_Card = c;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
				}
			}
		}
	}

	void pressed_Multi(float x, float y){
		if(bt_Back(x, y)){
			state = S_TITLE;
		}else if(bt(x, y, 20, 300, 100, 400)){			// 이전 방
			// Adding 4 mod 5 steps back without going negative: room 0 wraps to 4.
			GameInfo.multi_Room = (GameInfo.multi_Room + 4) % 5;
		}else if(bt(x, y, 380, 300, 460, 400)){			// 다음 방
			GameInfo.multi_Room = (GameInfo.multi_Room + 1) % 5;
		}else if(bt(x, y, 140, 500, 340, 570)){			// 입장: 참가비 확인
			// The entry fee shown and checked is half the room reward, using integer division.
			// Coins are not deducted here.
			if(GameInfo.coin.getValue() >= GameInfo.multi_reward[GameInfo.multi_Room]/2){
				GameInfo.soundManager.playEffect(GameInfo.SoundName.COIN_BAT, false);
				start_Play(PlayView.MODE_MULTI);
			}else{
				warning_Cnt = 60;
			}
		}
	}

	void pressed_Rank(float x, float y){
		if(bt_Back(x, y)){
			state = S_TITLE;
		}else if(bt(x, y, 40, 460, 230, 540)){			// 리더보드
			GameInfo.threadEvent.setMessage(6, 1);
		}else if(bt(x, y, 250, 460, 440, 540)){			// 업적
			GameInfo.threadEvent.setMessage(5, 1);
		}else if(bt(x, y, 140, 560, 340, 620)){			// 로그인, 로그아웃
			// Passes 0 when signed in and 1 when not, so the same button toggles the sign state.
			GameInfo.threadEvent.setMessage(1, GameInfo.mainActivity.get_Sign_State() ? 0 : 1);
		}
	}

	void pressed_Shop(float x, float y){
		if(bt_Back(x, y)){
			state = S_TITLE;
			return;
		}
		// The three row bands map to 5, 3 and 1 from top to bottom, and the right column subtracts
		// one. A tap at the top right gives 4; the bottom right gives 0. Taps between bands or
		// beyond cx±215 do nothing.
		int n = -1;
		if(y > GameInfo.cy - 235 && y < GameInfo.cy - 110) n = 5;
		else if(y > GameInfo.cy - 55 && y < GameInfo.cy + 70) n = 3;
		else if(y > GameInfo.cy + 125 && y < GameInfo.cy + 250) n = 1;
		if(n < 0 || x < GameInfo.cx - 215 || x > GameInfo.cx + 215) return;
		if(x > GameInfo.cx) n = n - 1;		// 오른쪽 줄: 4, 2, 광고제거(0)
		// Item 0 can't be bought again once no_Ad is set.
		if(n == 0 && GameInfo.no_Ad.getValue() != 0) return;
		GameInfo.item_Num = n;
		// The price becomes a String by concatenation. The result comes back later through
		// GameInfo.ItemBuyResult, which run() handles.
		GameInfo.mainActivity.popPurchaseDig(GameInfo.item_Code[n], GameInfo.item_Price[n] + "");
		GameInfo.soundManager.playEffect(GameInfo.SoundName.BOTTON, false);
	}

	/**
	 * Six 25px cells start at cx; cell i spans cx+25i-3 to cx+25i+22, exclusive. For example, x =
	 * cx+60 falls in cell 2 (cx+47..cx+72). The upper band sets the music volume and applies it at
	 * once; the lower band only stores sound_Vol.
	 */
	void pressed_Volume(float x, float y){
		for(int i = 0; i < 6; i++){
			if(x > (GameInfo.cx + (25 * i)) - 3 && x < (GameInfo.cx + (25 * i)) + 22){
				if(y > GameInfo.cy - 235 && y < GameInfo.cy - 195){
					GameInfo.bgm_Vol = (byte) i;
					GameInfo.soundManager.setSoundVolume(GameInfo.bgm_Vol);
				}else if(y > GameInfo.cy - 185 && y < GameInfo.cy - 145){
					GameInfo.sound_Vol = (byte) i;
				}
			}
		}
	}

	/**
	 * While help is open, each tap shows the next page; the fourth tap sets help_Cnt to 4 and
	 * closes it, so only pages 0..3 are drawn.
	 */
	void pressed_Option(float x, float y){
		if(help_Pop){				// 도움말: 누르면 다음 장
			help_Cnt++;
			if(help_Cnt > 3) help_Pop = false;
			return;
		}
		if(bt_Back(x, y)){
			// Leaving options saves, so volume, vibration and push changes are written here or on
			// the back key.
			GameInfo.saveData.savePlayData();
			state = S_TITLE;
			return;
		}
		// Every tap is also tried as a volume tap, so tapping a bar works as well as dragging it.
		pressed_Volume(x, y);
		boolean left = x > 40 && x < 230;
		boolean right = x > 250 && x < 440;
		if(y > 280 && y < 340){
			if(left){										// 진동
				// Flips between 0 and 1 and passes the new value to playVibrator with 100L.
				GameInfo.vibration = (byte)(GameInfo.vibration == 1 ? 0 : 1);
				GameInfo.vibratorManager.playVibrator(GameInfo.vibration, 100L);
			}else if(right){								// 푸시
				GameInfo.push_State = (byte)(GameInfo.push_State == 1 ? 0 : 1);
				if(GameInfo.push_State == 0) GameInfo.mainActivity.onRegist();
				else GameInfo.mainActivity.cancelAlarm();
			}
		}else if(y > 350 && y < 410){
			if(left){ help_Pop = true; help_Cnt = 0; }		// 도움말
			else if(right) GameInfo.threadEvent.setMessage(22, 1);	// 메일
		}else if(y > 420 && y < 480){
			if(left) GameInfo.threadEvent.setMessage(11, 1);		// 공유
			else if(right) GameInfo.threadEvent.setMessage(10, 1);	// 리뷰
		}else if(y > 490 && y < 550){
			// The message code depends on whether s_MORE_URL is longer than 10 characters.
			if(left) GameInfo.threadEvent.setMessage(GameInfo.s_MORE_URL.length() > 10 ? 18 : 23, 0);	// 더보기
			else if(right) GameInfo.threadEvent.setMessage(1, GameInfo.mainActivity.get_Sign_State() ? 0 : 1);
		}else if(y > 560 && y < 620){
			if(left) GameInfo.threadEvent.setMessage(25, 1);		// 쿠폰
		}
	}

	/**
	 * Null-safe draw: a bitmap that hasn't loaded yet is skipped instead of drawn.
	 */
	void img(Canvas g, Paint paint, Bitmap b, float x, float y){
		if(b != null) g.drawBitmap(b, x, y, paint);
	}

	@Override
	public void draw(Canvas g, Paint paint) {
		MyGameViewer v = myGameViewer;
		// Unlike the img helper, this call expects title_Img[0] to be loaded.
		g.drawBitmap(v.title_Img[0], 0, 0, paint);
		img(g, paint, v.misc_Img[10], 10, 10);
		Utils_Draw.draw_Number(g, paint, v.num_Coin_Img, GameInfo.coin.getValue(), 200, 15, 14);

		// The first switch paints the base layer. The popup states keep the title buttons visible
		// beneath them.
		switch(state){
		case S_TITLE:
		case S_EXIT:
		case S_ATTEND:
		case S_NOTICE:
		case S_BANNER:
		case S_REVIEW:
			img(g, paint, v.text_Img[34], 90, 120);
			img(g, paint, v.but_Img[30], 140, 420);
			img(g, paint, v.title_Img[1], 140, 500);
			img(g, paint, v.rank_Img[2], 40, 600);
			img(g, paint, v.but_Img[20], 190, 600);
			img(g, paint, v.but_Img[23], 340, 600);
			break;
		case S_CARD:
			img(g, paint, v.text_Img[27], 140, 90);
			// Uses the same grid as pressed_Card, so the drawn and tapped card positions match.
			for(int i = 0; i < 20; i++){
				int c = card_Page*20 + i;
				if(c >= 50) break;
				float cx = 40+(i%5)*80, cy = 150+(i/5)*110;
				img(g, paint, card_Open(c) ? v.card_sm_1_Img[c] : v.misc_Img[2], cx, cy);
				if(c == sel_Card) img(g, paint, v.thumbnail_Img[0], cx, cy);
				// The "new" badge goes on the last open card: one that is open and either is card
				// 49 or has a locked successor.
				if(GameInfo.new_Card != 0 && card_Open(c) && (c == 49 || !card_Open(c+1))) img(g, paint, v.new_Card, cx, cy);
			}
			img(g, paint, v.multi_Img[0], 20, 600);
			img(g, paint, v.multi_Img[1], 380, 600);
			// The page marker uses misc_Img[3] on page 0 and misc_Img[4] on the other pages.
			img(g, paint, v.misc_Img[3 + (card_Page > 0 ? 1 : 0)], 230, 620);
			img(g, paint, v.but_Img[30], 140, 680);
			img(g, paint, v.but_Img[3], 10, 710);
			break;
		case S_MULTI:
			img(g, paint, v.multi_Img[20], 90, 100);
			img(g, paint, v.multi_Img[2 + GameInfo.multi_Room], 120, 250);
			img(g, paint, v.multi_Img[0], 20, 300);
			img(g, paint, v.multi_Img[1], 380, 300);
			// Shows the same half-reward fee that pressed_Multi checks.
			Utils_Draw.draw_Number(g, paint, v.num_Coin_Img, GameInfo.multi_reward[GameInfo.multi_Room]/2, 300, 460, 14);
			img(g, paint, v.but_Img[30], 140, 500);
			if(warning_Cnt > 0) img(g, paint, v.multi_Img[19], 90, 380);
			img(g, paint, v.but_Img[3], 10, 710);
			break;
		case S_RANK:
			img(g, paint, v.rank_Img[0], 20, 100);
			img(g, paint, v.text_Img[11], 140, 110);
			Utils_Draw.draw_Number(g, paint, v.num_Rank_Score_1_Img, GameInfo.my_Single_Rank, 230, 200, 14);
			Utils_Draw.draw_Number(g, paint, v.num_Rank_Score_1_Img, GameInfo.best_Score, 440, 200, 14);
			Utils_Draw.draw_Number(g, paint, v.num_Rank_Score_2_Img, GameInfo.my_Multi_Rank, 230, 320, 14);
			Utils_Draw.draw_Number(g, paint, v.num_Rank_Score_2_Img, GameInfo.multi_Point.getValue(), 440, 320, 14);
			img(g, paint, v.rank_Img[2], 40, 460);
			img(g, paint, v.rank_Img[3], 250, 460);
			img(g, paint, GameInfo.mainActivity.get_Sign_State() ? v.rank_Img[4] : v.but_Img[7], 140, 560);
			img(g, paint, v.but_Img[3], 10, 710);
			break;
		case S_SHOP:
			img(g, paint, v.shop_Img[0], 20, 120);
			for(int n = 0; n < 6; n++){
				// Item n goes to the left column (x 25) when odd and the right column (x 245) when
				// even, in row 2-n/2, 180px apart. For example, n=5 is drawn top-left at (25, 165)
				// and n=0 bottom-right at (245, 525).
				img(g, paint, v.shop_But_Img[n == 0 ? 5 : n-1],
						n % 2 == 1 ? 25 : 245, 165 + (2 - n/2) * 180);
			}
			img(g, paint, v.but_Img[3], 10, 710);
			break;
		case S_OPTION:
			img(g, paint, v.option_Img[14], 140, 100);
			img(g, paint, v.option_Img[15], 60, 165);
			img(g, paint, v.option_Img[16], 60, 215);
			for(int i = 0; i < 6; i++){
				img(g, paint, v.option_Img[i <= GameInfo.bgm_Vol ? 13 : 12], GameInfo.cx + 25*i, 175);
				img(g, paint, v.option_Img[i <= GameInfo.sound_Vol ? 13 : 12], GameInfo.cx + 25*i, 225);
			}
			img(g, paint, v.option_Img[GameInfo.vibration == 1 ? 0 : 1], 40, 280);
			img(g, paint, v.option_Img[GameInfo.push_State == 1 ? 0 : 1], 250, 280);
			img(g, paint, v.option_Img[2], 40, 350);
			img(g, paint, v.option_Img[3], 250, 350);
			img(g, paint, v.option_Img[4], 40, 420);
			img(g, paint, v.option_Img[5], 250, 420);
			img(g, paint, v.option_Img[6], 40, 490);
			img(g, paint, v.option_Img[GameInfo.mainActivity.get_Sign_State() ? 11 : 7], 250, 490);
			img(g, paint, v.option_Img[10], 40, 560);
			img(g, paint, v.but_Img[3], 10, 710);
			if(help_Pop) img(g, paint, v.help_Img[help_Cnt], 0, 0);
			break;
		}

		// The second switch draws popups over the base layer for their states.
		switch(state){
		case S_EXIT:
			g.drawBitmap(v.exit_Img, GameInfo.cx-v.exit_Img.getWidth()/2, GameInfo.cy-v.exit_Img.getHeight()/2, paint);
			img(g, paint, (GameInfo.cross_Big == 0 && v.cross_Banner_Img[36] != null) ? v.cross_Banner_Img[36] : v.big_banner_Img[0], 40, 130);
			break;
		case S_ATTEND:
			img(g, paint, v.attend_Img[0], 40, 200);
			for(int i = 0; i < GameInfo.attend_Reward.length; i++){		// 받은 날은 도장
				// Slots before attend_Cnt use image 1 and the rest image 2. When attend_Cnt is 0,
				// for example after the cycle wraps, every slot uses image 1.
				img(g, paint, v.attend_Img[(i < GameInfo.attend_Cnt || GameInfo.attend_Cnt == 0) ? 1 : 2], 55 + i*55, 330);
			}
			img(g, paint, v.attend_Img[3], 150, 520);
			break;
		case S_NOTICE:
			img(g, paint, v.notice, 150, 710);
			break;
		case S_BANNER:
			img(g, paint, v.banner_Img[0], 40, 150);
			img(g, paint, v.but_Img[28], 150, 570);
			break;
		case S_REVIEW:
			Utils_Draw.drawImage(g, paint, v.window_Img[2], GameInfo.cx, GameInfo.cy, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, v.window_Img[14], GameInfo.cx-75, GameInfo.cy+90, Utils_Draw.CC);
			Utils_Draw.drawImage(g, paint, v.window_Img[21], GameInfo.cx+75, GameInfo.cy+90, Utils_Draw.CC);
			break;
		}
	}

	@Override
	public void keyPressed() {
		// Back on the title opens the exit dialog, and back in the exit dialog returns to the
		// title through default. Options close help first, and only the next back press saves and
		// leaves.
		switch(state){
		case S_TITLE:	state = S_EXIT;		break;
		case S_NOTICE:
			GameInfo.threadEvent.setMessage(9, 101);
			state = S_TITLE;
			break;
		case S_OPTION:
			if(help_Pop){
				help_Pop = false;
			}else{
				GameInfo.saveData.savePlayData();
				state = S_TITLE;
			}
			break;
		default:		state = S_TITLE;	break;
		}
	}

	@Override
	public void pointPressed(float x0, float y0) {
		press_X = x0;
		press_Y = y0;
		pointPress = true;
	}

	@Override
	public void pointDragged(float x0, float y0) {
		drag_X = x0;
		drag_Y = y0;
		pointDrag = true;
	}

	@Override
	public void pointReleased(float x0, float y0) {
	}

	@Override
	public void purchaseComplete() {
	}

	@Override
	public void purchaseCancel() {
	}
}
