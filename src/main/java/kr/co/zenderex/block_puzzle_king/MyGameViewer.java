/*
 * Keeps every bitmap the game draws and passes the frame loop, drawing, touch, key and purchase
 * events to one current screen state. Building the viewer starts a background thread that loads
 * all images, saved data, sound and cached banners, then asks for the intro state. setViewerState
 * destroys the current state, records the requested one in nextState and loads that state's images
 * on a new thread. The loaded state becomes viewerState only if no later state was asked for in
 * the meantime. InitializationRunnable2 downloads banner images whose names changed, using
 * AsyncTasks that store each bitmap, persist it and save the new name.
 */
package kr.co.zenderex.block_puzzle_king;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.KeyEvent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MyGameViewer {
	/**
	 * The state that receives run, draw and input calls. It is null from the moment setViewerState
	 * destroys the old state until the new one has loaded its images, and every forwarding method
	 * below does nothing while it is null.
	 */
	private Viewable viewerState;
	private Viewable nextState;		// the state asked for last: only it becomes current once loaded
    /**
     * Latch for the back key: keyPressed forwards a back press only while this is false and then
     * sets it, and keyReleased clears it, so holding the key down forwards one press, not a stream
     * of repeats.
     */
    private boolean isBackKeyPressed;

    /**
     * The arrays below are sized to match what imageLoad fills, and some slots are filled outside
     * the main loops. For example, imageLoad fills but_Img[18] only in the country branch and does
     * not assign misc_Img[8], misc_Img[9] or multi_Img[12].
     */
    Bitmap[] ad_Img = new Bitmap[2];

    /**
     * Block sprite sets of different lengths. The shared loop in imageLoad fills frames 0 to 6 of
     * all eight sets, so the sets of length 7 are complete after it, and the longer sets get their
     * remaining frames one at a time afterwards.
     */
    Bitmap[] block_1_Img = new Bitmap[8];
    Bitmap[] block_2_Img = new Bitmap[9];
    Bitmap[] block_3_Img = new Bitmap[7];
    Bitmap[] block_4_Img = new Bitmap[10];
    Bitmap[] block_5_Img = new Bitmap[7];
    Bitmap[] block_6_Img = new Bitmap[7];
    Bitmap[] block_7_Img = new Bitmap[11];
    Bitmap[] block_8_Img = new Bitmap[11];
    Bitmap[] block_Eft_Img = new Bitmap[10];
    
    /**
     * Button images, indexed 0 to 38. Slot 18 is the only slot that depends on
     * GameInfo.strCountry; it is set in the country branch at the end of imageLoad.
     */
    Bitmap[] but_Img = new Bitmap[39];
    /**
     * Each of these card arrays has one slot per card file, numbered from 1 on disk. For example,
     * card_1_Img[0] comes from card_1. card_thumbnail_Img has one extra slot, 50, which is loaded
     * from the multi folder.
     */
    Bitmap[] card_1_Img = new Bitmap[50];
    Bitmap[] card_sm_1_Img = new Bitmap[50];
    Bitmap[] card_sm_2_Img = new Bitmap[50];
    Bitmap[] card_thumbnail_Img = new Bitmap[51];
    Bitmap[] effect_Coin_Get_Img = new Bitmap[8];

    Bitmap effect_Eft_1_Img, effect_Icon_Battle_2_Img;

    Bitmap[] effect_Eft_2_Img = new Bitmap[11];
    Bitmap[] effect_Eft_3_Img = new Bitmap[4];
    Bitmap[] effect_Eft_4_Img = new Bitmap[7];
    Bitmap[] effect_Block_Img = new Bitmap[7];
    Bitmap[] effect_Bonus_Img = new Bitmap[9];
    Bitmap[] effect_Boom_Img = new Bitmap[11];
    Bitmap[] result_Eft_Img = new Bitmap[11];
    Bitmap[] effect_Lock_Img = new Bitmap[8];
    Bitmap[] effect_Hammer_Img = new Bitmap[5];
    Bitmap[] effect_refresh_Img = new Bitmap[15];
    Bitmap[] effect_Card_2_Img = new Bitmap[9];
    Bitmap[] effect_Card_3_Img = new Bitmap[15];
    Bitmap[] effect_Card_5_Img = new Bitmap[9];
    Bitmap[] effect_Clear_Img = new Bitmap[6];
    Bitmap[] effect_Open_Img = new Bitmap[13];
    Bitmap[] eff_fire_1_Img = new Bitmap[15];
    Bitmap[] eff_fire_2_Img = new Bitmap[11];
    Bitmap[] eff_fire_3_Img = new Bitmap[9];
    Bitmap[] eff_fire_4_Img = new Bitmap[4];
    Bitmap[] effect_Block_4_Img = new Bitmap[4];
    Bitmap[] effect_Card_Open_Img = new Bitmap[20];
    Bitmap[] eft_Upgrade_Img = new Bitmap[5];
    Bitmap[] eff_vs_1_Img = new Bitmap[12];
    Bitmap[] eff_vs_2_Img = new Bitmap[5];
    Bitmap[] eft_Coins_Img = new Bitmap[25];
    Bitmap[] eft_Item_Img = new Bitmap[10];
    Bitmap[] eft_Gage_Img = new Bitmap[10];
    Bitmap[] eft_Item_Use_Img = new Bitmap[6];
    Bitmap[] eft_Coin_Img = new Bitmap[5];


    Bitmap exit_Img;
    
    /**
     * Miscellaneous icons, set by explicit index in imageLoad. Slots 8 and 9 are left unassigned
     * there, so drawing code must not expect them.
     */
    Bitmap[] misc_Img = new Bitmap[16];
    Bitmap[] misc_Icon_Battle_Img = new Bitmap[3];
    Bitmap[] misc_Icon_Item_Img = new Bitmap[4];
    Bitmap[] misc_Icon_Score_Img = new Bitmap[5];

    Bitmap[] thumbnail_Img = new Bitmap[12];
    Bitmap[] thumbnail_Big_Img = new Bitmap[11];
    Bitmap[] thumbnail_Game_Img = new Bitmap[12];
    Bitmap[] thumbnail_Rank_Img = new Bitmap[12];
    Bitmap[] thumbnail_Sm_Img = new Bitmap[4];

    Bitmap[] misc_vs_Img = new Bitmap[10];
    Bitmap[] misc_vs_Thumbnail_Img = new Bitmap[2];
    /**
     * Multiplayer images. Slots 15 and 18 are not loaded from files but derived from slots 14 and
     * 17. Slots 20 to 22 are filled at the end of imageLoad, with 20 and 22 depending on the
     * country.
     */
    Bitmap[] multi_Img = new Bitmap[23];

    /**
     * Digit-style strips. For most of these arrays the loop in imageLoad fills slots 0 to 9 from
     * files offset by one or two, and the remaining slots are set afterwards.
     */
    Bitmap[] number_1_Img = new Bitmap[13];
    Bitmap[] number_2_Img = new Bitmap[11];
    Bitmap[] number_3_Img = new Bitmap[10];
    
    Bitmap[] num_Coin_Img = new Bitmap[11];
    Bitmap[] num_Point_Img = new Bitmap[11];
    Bitmap[] num_Rank_Score_1_Img = new Bitmap[11];
    Bitmap[] num_Rank_Score_2_Img = new Bitmap[11];
    Bitmap[] num_Score_1_Img = new Bitmap[12];
    Bitmap[] num_Shop_1_Img = new Bitmap[13];
    Bitmap[] num_Shop_2_Img = new Bitmap[11];
    Bitmap[] num_Target_Score_Img = new Bitmap[11];
    /**
     * num_Continue_Img slots 10 and 11 come from files 12 and 11, in that order, not in ascending
     * order.
     */
    Bitmap[] num_Continue_Img = new Bitmap[14];
    Bitmap[] num_Time_Img = new Bitmap[13];
    Bitmap[] number_Multi_Img = new Bitmap[11];
    Bitmap[] num_Stage_Img = new Bitmap[11];
    Bitmap[] num_Stage_sm_Img = new Bitmap[10];
    Bitmap[] num_Gage_Img = new Bitmap[11];
    Bitmap[] option_Img = new Bitmap[19];
    Bitmap[] roulette_Img = new Bitmap[9];
    Bitmap[] roulette_Eft1_Img = new Bitmap[8];
    Bitmap[] roulette_Eft2_Img = new Bitmap[13];
    Bitmap[] roulette_Item_Img = new Bitmap[9];
    Bitmap[] ready_Go_Img = new Bitmap[13];
    Bitmap[] shop_Img = new Bitmap[10];
    Bitmap[] shop_But_Img = new Bitmap[11];
    Bitmap[] text_Img = new Bitmap[36];
    Bitmap[] text_Buy_Img = new Bitmap[6];
    Bitmap[] text_Use_Img = new Bitmap[3];
    /**
     * Two rows of nine frames each, loaded from files numbered from 0 in the text_continue_1_ and
     * text_continue_2_ series.
     */
    Bitmap[][] text_Continue_Img = new Bitmap[2][9];
    
    Bitmap[] attend_Img = new Bitmap[4];
    Bitmap[] title_Img = new Bitmap[9];
    Bitmap[] rank_Img = new Bitmap[5];
    Bitmap[] help_Img = new Bitmap[5];
    Bitmap[] multi_Help_Img = new Bitmap[3];
    Bitmap[] item_Help_Img = new Bitmap[4];
    /**
     * Window images. Slots 9, 14, 15 and 21 are chosen by GameInfo.strCountry.
     */
    Bitmap[] window_Img = new Bitmap[22];
    Bitmap[] window_Stage_Img = new Bitmap[6];
    Bitmap[] gauge_Img = new Bitmap[4];
    Bitmap[] mission_gauge_Img = new Bitmap[4];
    /**
     * Six rows of eight frames. Rows 0 to 4 come from icon_coin_<frame>_<row+1>, and row 5 comes
     * from a separate icon_coin_9_<frame> series.
     */
    Bitmap[][] multi_Coin_Img = new Bitmap[6][8];


    /**
     * The loop that fills both arrays runs to country_Img.length, so country_sm_Img must be at
     * least as long as country_Img.
     */
    Bitmap[] country_Img = new Bitmap[4];
    Bitmap[] country_sm_Img = new Bitmap[4];
    /**
     * Popup banner images. imageLoad fills slots 0 to 2 from bundled files. InitializationRunnable
     * overwrites any slot whose cached bytes load, and OpenHttpConnection replaces a slot after a
     * successful download.
     */
    Bitmap[] banner_Img = new Bitmap[4];

    Bitmap[] cross_Img = new Bitmap[11];
    Bitmap[] big_banner_Img =  new Bitmap[2];
    /**
     * Banner images for indices 0 to 36. They are filled from saved bytes during initialization
     * and replaced by OpenHttpConnection2 downloads; index 36 is handled on its own path in
     * InitializationRunnable2.
     */
    Bitmap[] cross_Banner_Img = new Bitmap[37];
    Bitmap[] tuto_Img = new Bitmap[10];

    Bitmap effect_Bubble_Img,effect_Best_1_Img;
    Bitmap notice,new_Card;

    /**
     * Built in initialize but not started there. Its run compares the banner name arrays that
     * InitializationRunnable loads and fills from saved data.
     */
    public InitializationRunnable2 init2;
	/**
	 * Returns at once: all loading happens on a background thread, so viewerState stays null, and
	 * the viewer ignores frames and input, until IntroView has loaded.
	 */
	public MyGameViewer() {
		initialize();
	}

	private void initialize() {
		// The whole startup sequence runs off the calling thread, which keeps construction quick.
		InitializationRunnable t = new InitializationRunnable();
		new Thread(t).start();
        init2 = new InitializationRunnable2();
	}
    /**
     * Runs on the initialization thread before any saved banners are applied. Each slot gets the
     * bitmap Utils.image_Load returns for its path. GameInfo.strCountry must be non-null before
     * this runs, because the language branches call equals on it.
     */
    public void imageLoad()
    {
        exit_Img=Utils.image_Load("image/title/exit");

        big_banner_Img[0]=Utils.image_Load("image/bigbanner/big_banner_0");
        big_banner_Img[1]=Utils.image_Load("image/bigbanner/big_banner_1");

        ad_Img[0] = Utils.image_Load("image/ad/ad_1");
        ad_Img[1] = Utils.image_Load("image/ad/ad_6");

        // The first seven frames of every block set share file numbering, so one loop loads them:
        // i = 0 loads block_1_1 through block_8_1.
        for (int i = 0; i < 7; i++)
        {
            block_1_Img[i] = Utils.image_Load("image/blocks/block_1_" + (i + 1));
            block_2_Img[i] = Utils.image_Load("image/blocks/block_2_" + (i + 1));
            block_3_Img[i] = Utils.image_Load("image/blocks/block_3_" + (i + 1));
            block_4_Img[i] = Utils.image_Load("image/blocks/block_4_" + (i + 1));
            block_5_Img[i] = Utils.image_Load("image/blocks/block_5_" + (i + 1));
            block_6_Img[i] = Utils.image_Load("image/blocks/block_6_" + (i + 1));
            block_7_Img[i] = Utils.image_Load("image/blocks/block_7_" + (i + 1));
            block_8_Img[i] = Utils.image_Load("image/blocks/block_8_" + (i + 1));
        }

        // Only sets longer than 7 get extra frames here, and each takes as many as its length
        // allows: block_7 and block_8 go up to frame 11.
        block_1_Img[7] = Utils.image_Load("image/blocks/block_1_8");

        block_2_Img[7] = Utils.image_Load("image/blocks/block_2_8");
        block_2_Img[8] = Utils.image_Load("image/blocks/block_2_9");

        block_4_Img[7] = Utils.image_Load("image/blocks/block_4_8");
        block_4_Img[8] = Utils.image_Load("image/blocks/block_4_9");
        block_4_Img[9] = Utils.image_Load("image/blocks/block_4_10");

        block_7_Img[7] = Utils.image_Load("image/blocks/block_7_8");
        block_7_Img[8] = Utils.image_Load("image/blocks/block_7_9");
        block_7_Img[9] = Utils.image_Load("image/blocks/block_7_10");
        block_7_Img[10] = Utils.image_Load("image/blocks/block_7_11");

        block_8_Img[7] = Utils.image_Load("image/blocks/block_8_8");
        block_8_Img[8] = Utils.image_Load("image/blocks/block_8_9");
        block_8_Img[9] = Utils.image_Load("image/blocks/block_8_10");
        block_8_Img[10] = Utils.image_Load("image/blocks/block_8_11");

        // Explicit slots here skip index 18, which the country branch fills later with the
        // localized review button.
        but_Img[0] = Utils.image_Load("image/but/but_1");
        but_Img[1] = Utils.image_Load("image/but/but_2");
        but_Img[2] = Utils.image_Load("image/but/but_3");
        but_Img[3] = Utils.image_Load("image/but/but_back");
        but_Img[4] = Utils.image_Load("image/but/but_change");
        but_Img[5] = Utils.image_Load("image/but/but_continue");
        but_Img[6] = Utils.image_Load("image/but/but_upgrade");
        but_Img[7] = Utils.image_Load("image/but/but_login");
        but_Img[8] = Utils.image_Load("image/but/but_home");
        but_Img[9] = Utils.image_Load("image/but/but_max");
        but_Img[10] = Utils.image_Load("image/but/but_item_1");
        but_Img[11] = Utils.image_Load("image/but/but_item_2");
        but_Img[12] = Utils.image_Load("image/but/but_pause");
        but_Img[13] = Utils.image_Load("image/but/but_plus");
        but_Img[14] = Utils.image_Load("image/but/but_retry");
        but_Img[15] = Utils.image_Load("image/but/but_scroll_1");
        but_Img[16] = Utils.image_Load("image/but/but_upgrade_s");
        but_Img[17] = Utils.image_Load("image/but/but_scroll_3");
        but_Img[19] = Utils.image_Load("image/but/but_share");
        but_Img[20] = Utils.image_Load("image/but/but_shop_1");
        but_Img[21] = Utils.image_Load("image/but/but_shop_2");
        but_Img[22] = Utils.image_Load("image/but/but_1_1");
        but_Img[23] = Utils.image_Load("image/but/but_option");
        but_Img[24] = Utils.image_Load("image/but/but_pause_1");
        but_Img[25] = Utils.image_Load("image/but/but_pause_2");
        but_Img[26] = Utils.image_Load("image/but/but_pause_3");
        but_Img[27] = Utils.image_Load("image/but/but_yes");
        but_Img[28] = Utils.image_Load("image/but/but_no");
        but_Img[29] = Utils.image_Load("image/but/but_free");
        but_Img[30] = Utils.image_Load("image/but/but_start");
        but_Img[31] = Utils.image_Load("image/but/but_free_1");
        but_Img[32] = Utils.image_Load("image/but/but_free_2");
        but_Img[33] = Utils.image_Load("image/but/but_free_3");
        but_Img[34] = Utils.image_Load("image/but/continue_free");
        but_Img[35] = Utils.image_Load("image/but/item_buy_free");
        but_Img[36] = Utils.image_Load("image/but/but_free_s1");
        but_Img[37] = Utils.image_Load("image/but/but_free_s2");
        but_Img[38] = Utils.image_Load("image/but/but_free_s3");
        // Card files are numbered from 1, so slot i loads file i + 1: slot 49 loads card_50 and
        // its three sibling images.
        for (int i = 0; i < 50; i++)
        {
            card_1_Img[i]=Utils.image_Load("image/card/card_"+(i+1));
            card_thumbnail_Img[i]=Utils.image_Load("image/card/thumbnail_card_"+(i+1));
            card_sm_1_Img[i]=Utils.image_Load("image/card/card_sm_"+(i+1));
            card_sm_2_Img[i]=Utils.image_Load("image/card/thumbnail_sm_"+(i+1));
        }
        // The extra thumbnail slot 50 uses an image from the multi folder, not from the card
        // series.
        card_thumbnail_Img[50]=Utils.image_Load("image/multi/thumbnail_card_ai");

        effect_Eft_1_Img=Utils.image_Load("image/effect/eff_1");

        // Fills 11 frames of five sequences. eff_vs_1_Img has 12 slots, so its last frame is
        // loaded on its own just below.
        for (int i = 0; i < 11; i++)
        {
            effect_Eft_2_Img[i]=Utils.image_Load("image/effect/eff_2_"+(i+1));
            effect_Boom_Img[i] = Utils.image_Load("image/effect/eff_boom_"+(i+1));
            result_Eft_Img[i] = Utils.image_Load("image/effect/eff_result_"+(i+1));
            eff_fire_2_Img[i] = Utils.image_Load("image/multi/eff_fire_2_" + (i + 1));
            eff_vs_1_Img[i] = Utils.image_Load("image/effect/eff_vs_1_" + (i + 1));
        }

        eff_vs_1_Img[11] = Utils.image_Load("image/effect/eff_vs_1_12");

        for (int i = 0; i < 4; i++)
        {
            effect_Eft_3_Img[i] = Utils.image_Load("image/effect/eff_3_"+(i+1));
            effect_Block_4_Img[i] = Utils.image_Load("image/effect/eff_block_4_" + (i + 1));
            eff_fire_4_Img[i] = Utils.image_Load("image/multi/eff_fire_4_" + (i + 1));
        }

        // The two series number their files differently: i = 0 loads allclear_1 but stage_0.
        for (int i = 0; i < 6; i++)
        {
            effect_Clear_Img[i] = Utils.image_Load("image/effect/allclear_"+(i+1));
            window_Stage_Img[i] = Utils.image_Load("image/window/stage_" + i);
        }

        for (int i = 0; i < 7; i++)
        {
            effect_Eft_4_Img[i] = Utils.image_Load("image/effect/eff_rank_"+(i+1));
            effect_Block_Img[i] = Utils.image_Load("image/effect/eff_block_"+(i+1));
        }

        for (int i = 0; i < 10; i++)
        {
            block_Eft_Img[i] = Utils.image_Load("image/blocks/eff_bubble_1_"+(i+1));
        }

        for (int i = 0; i < 9; i++)
        {
            effect_Bonus_Img[i] = Utils.image_Load("image/effect/eff_bonus_" + (i + 1));
            effect_Card_5_Img[i] = Utils.image_Load("image/effect/eff_block_big_" + (i + 1));
            eff_fire_3_Img[i] = Utils.image_Load("image/multi/eff_fire_3_" + (i + 1));
            effect_Card_2_Img[i] = Utils.image_Load("image/effect/eff_clear_" + (i + 1));
        }

        // Three 15-frame sequences share one loop because they have the same length.
        for (int i = 0; i < 15; i++)
        {
            effect_Card_3_Img[i] = Utils.image_Load("image/effect/clear_" + (i + 1));
            eff_fire_1_Img[i] = Utils.image_Load("image/multi/eff_fire_1_" + (i + 1));
            effect_refresh_Img[i] = Utils.image_Load("image/effect/change_"+(i+1));
        }

        for (int i = 0; i < 25; i++)
        {
            eft_Coins_Img[i] = Utils.image_Load("image/effect/eff_coins_" + (i + 1));
        }

        for (int i = 0; i < 13; i++)
        {
            effect_Open_Img[i] = Utils.image_Load("image/effect/eff_open_sm_" + (i + 1));
        }

        // Unlike the eff_open_sm series above, this series is numbered from 0, so slot i loads
        // eff_open_i.
        for (int i = 0; i < 20; i++)
        {
            effect_Card_Open_Img[i] = Utils.image_Load("image/effect/eff_open_" + (i));
        }

        for (int i = 0; i < 5; i++)
        {
            eft_Upgrade_Img[i] = Utils.image_Load("image/effect/eff_upgrade_"+(i+1));
        }

        // Four 5-frame sequences. eft_Coin_Img files start at coin_0, and eft_Item_Use_Img has a
        // sixth slot that is loaded right after the loop.
        for (int i = 0; i < 5; i++)
        {
            effect_Hammer_Img[i] = Utils.image_Load("image/effect/hammer_" + (i + 1));
            eff_vs_2_Img[i] = Utils.image_Load("image/effect/eff_vs_2_" + (i + 1));
            eft_Item_Use_Img[i] = Utils.image_Load("image/effect/eff_item_use_" + (i + 1));
            eft_Coin_Img[i] = Utils.image_Load("image/effect/coin_" + (i));
        }

        eft_Item_Use_Img[5] = Utils.image_Load("image/effect/eff_item_use_6");

        effect_Icon_Battle_2_Img=Utils.image_Load("image/effect/eff_icon_battle_2");

        // Loads 8 frames for each of the six coin rows. For i = 0, rows 0 to 4 load icon_coin_1_1
        // through icon_coin_1_5, and row 5 loads icon_coin_9_1.
        for (int i = 0; i < 8; i++)
        {
            effect_Lock_Img[i] = Utils.image_Load("image/effect/eff_lock_" + (i + 1));
            effect_Coin_Get_Img[i] = Utils.image_Load("image/effect/get_coin_"+(i+1));
            multi_Coin_Img[0][i] = Utils.image_Load("image/multi/icon_coin_"+(i+1)+"_1");
            multi_Coin_Img[1][i] = Utils.image_Load("image/multi/icon_coin_"+(i+1)+"_2");
            multi_Coin_Img[2][i] = Utils.image_Load("image/multi/icon_coin_"+(i+1)+"_3");
            multi_Coin_Img[3][i] = Utils.image_Load("image/multi/icon_coin_"+(i+1)+"_4");
            multi_Coin_Img[4][i] = Utils.image_Load("image/multi/icon_coin_"+(i+1)+"_5");
            multi_Coin_Img[5][i] = Utils.image_Load("image/multi/icon_coin_9_"+(i+1));
        }

        effect_Best_1_Img = Utils.image_Load("image/effect/eff_best_1");
        effect_Bubble_Img = Utils.image_Load("image/effect/eft_bubble");

        notice=Utils.image_Load("image/title/notice");
        new_Card = Utils.image_Load("image/card/new_Card");
        misc_Img[0] = Utils.image_Load("image/misc/icon_coin");
        misc_Img[1] = Utils.image_Load("image/misc/icon_continue");
        misc_Img[2] = Utils.image_Load("image/misc/icon_lock");
        misc_Img[3] = Utils.image_Load("image/misc/icon_page_1");
        misc_Img[4] = Utils.image_Load("image/misc/icon_page_2");
        misc_Img[5] = Utils.image_Load("image/misc/icon_rank_1");
        misc_Img[6] = Utils.image_Load("image/misc/icon_rank_2");
        misc_Img[7] = Utils.image_Load("image/misc/icon_beachmode");
        misc_Img[10] = Utils.image_Load("image/misc/top_coin");
        misc_Img[11] = Utils.image_Load("image/misc/rank_point");
        misc_Img[12] = Utils.image_Load("image/misc/rank_score");
        misc_Img[13] = Utils.image_Load("image/misc/hand");
        misc_Img[14] = Utils.image_Load("image/misc/tuto_item");
        misc_Img[15] = Utils.image_Load("image/misc/mission");

        for (int i = 0; i < 3; i++)
        {
            misc_Icon_Battle_Img[i] = Utils.image_Load("image/misc/icon_battle_" + (i + 1));
        }

        for (int i = 0; i < 5; i++)
        {
            misc_Icon_Score_Img[i] = Utils.image_Load("image/misc/icon_score_" + (i + 1));
        }

        // These three series share a length of 4. thumbnail_Sm_Img and attend_Img files are
        // numbered from 0, misc_Icon_Item_Img files from 1.
        for (int i = 0; i < 4; i++)
        {
            misc_Icon_Item_Img[i] = Utils.image_Load("image/misc/icon_item_" + (i + 1));
            thumbnail_Sm_Img[i] = Utils.image_Load("image/thumbnail/thumbnail_card_sm_window_"+i);
            attend_Img[i] = Utils.image_Load("image/title/daily_bonus_" + i);
        }

        for (int i = 0; i < 8; i++)
        {
            misc_vs_Img[i] = Utils.image_Load("image/misc/vs_" + (i + 1));
        }

        // Slots 8 and 9 come after the eight numbered vs images.
        misc_vs_Img[8] = Utils.image_Load("image/misc/vs_lock");
        misc_vs_Img[9] = Utils.image_Load("image/misc/vs_score");

        // Slot 12 is skipped in this block.
        multi_Img[0] = Utils.image_Load("image/multi/multi_arrow_1");
        multi_Img[1] = Utils.image_Load("image/multi/multi_arrow_2");
        multi_Img[2] = Utils.image_Load("image/multi/room_1");
        multi_Img[3] = Utils.image_Load("image/multi/room_2");
        multi_Img[4] = Utils.image_Load("image/multi/room_3");
        multi_Img[5] = Utils.image_Load("image/multi/room_4");
        multi_Img[6] = Utils.image_Load("image/multi/room_5");
        multi_Img[7] = Utils.image_Load("image/multi/text_vs");
        multi_Img[8] = Utils.image_Load("image/multi/window_multi_1");
        multi_Img[9] = Utils.image_Load("image/multi/window_multi_2");
        multi_Img[10] = Utils.image_Load("image/multi/window_multi_3");
        multi_Img[11] = Utils.image_Load("image/multi/text_connect");
        multi_Img[13] = Utils.image_Load("image/multi/multi_1");
        multi_Img[14] = Utils.image_Load("image/multi/multi_2");
        // Built from slot 14 by Utils_Draw.getImageResize with arguments -1 and 1, so slot 14 must
        // already be loaded; slot 18 below depends on slot 17 the same way.
        multi_Img[15] = Utils_Draw.getImageResize(multi_Img[14],-1,1);
        multi_Img[16] = Utils.image_Load("image/multi/multi_3");
        multi_Img[17] = Utils.image_Load("image/multi/multi_4");
        multi_Img[18] = Utils_Draw.getImageResize(multi_Img[17],-1,1);
        multi_Img[19] = Utils.image_Load("image/multi/warning");
        misc_vs_Thumbnail_Img[0] = Utils.image_Load("image/misc/vs_thumbnail_1");
        misc_vs_Thumbnail_Img[1] = Utils.image_Load("image/misc/vs_thumbnail_2");

        for (int i = 0; i < 9; i++)
        {
            thumbnail_Img[i] = Utils.image_Load("image/thumbnail/window_thumbnail_" + (i + 1));
        }
        // Slots 9 to 11 follow the nine numbered window thumbnails with three single images.
        thumbnail_Img[9] = Utils.image_Load("image/thumbnail/coming_Small");
        thumbnail_Img[10] = Utils.image_Load("image/thumbnail/open_bonus");
        thumbnail_Img[11] = Utils.image_Load("image/thumbnail/box_small");

        // Slots 0 to 4 of both arrays come from the _1_ series; the next loop fills slots 5 to 8
        // from the _2_ series.
        for (int i = 0; i < 5; i++)
        {
            thumbnail_Big_Img[i] = Utils.image_Load("image/thumbnail/window_card_1_" + (i + 1));
            thumbnail_Game_Img[i] = Utils.image_Load("image/thumbnail/window_card_sm_1_"+(i+1));
        }

        // The offset 5 places this series after the first one: i = 2 fills slot 7 from
        // window_card_2_3 and window_card_sm_2_3.
        for (int i = 0; i < 4; i++)
        {
            thumbnail_Big_Img[5 + i] = Utils.image_Load("image/thumbnail/window_card_2_"+(i+1));
            thumbnail_Game_Img[5 + i] = Utils.image_Load("image/thumbnail/window_card_sm_2_"+(i+1));
        }

        thumbnail_Big_Img[9] = Utils.image_Load("image/thumbnail/window_card_3");
        thumbnail_Big_Img[10] = Utils.image_Load("image/thumbnail/coming_Big");

        // thumbnail_Game_Img has 12 slots, one more than thumbnail_Big_Img, and its last two reuse
        // the _1_ and _2_ series at files 6 and 5.
        thumbnail_Game_Img[9] = Utils.image_Load("image/thumbnail/window_card_sm_3");
        thumbnail_Game_Img[10] = Utils.image_Load("image/thumbnail/window_card_sm_1_6");
        thumbnail_Game_Img[11] = Utils.image_Load("image/thumbnail/window_card_sm_2_5");

        for (int i = 0; i < 12; i++)
        {
            thumbnail_Rank_Img[i] = Utils.image_Load("image/thumbnail/window_thumbnail_ranking_" + (i + 1));
        }

        // item_Help_Img[1] and multi_Help_Img[2] are left for the country check below.
        item_Help_Img[0] = Utils.image_Load("image/tutorial/help_item_0");
        item_Help_Img[2] = Utils.image_Load("image/tutorial/help_item_3");
        item_Help_Img[3] = Utils.image_Load("image/tutorial/help_item_4");

        multi_Help_Img[0] = Utils.image_Load("image/tutorial/help_multi_0");
        multi_Help_Img[1] = Utils.image_Load("image/tutorial/help_multi_1");


        // Only the "KR" code gets the first variant of these two help images; every other code
        // gets the second.
        if (GameInfo.strCountry.equals("KR"))
        {
            multi_Help_Img[2] = Utils.image_Load("image/tutorial/help_multi_2");
            item_Help_Img[1] = Utils.image_Load("image/tutorial/help_item_1");
        }
        else
        {
            multi_Help_Img[2] = Utils.image_Load("image/tutorial/help_multi_3");
            item_Help_Img[1] = Utils.image_Load("image/tutorial/help_item_2");
        }
        // One loop fills slots 0 to 9 of many number arrays, each with its own file offset. For i
        // = 0 it loads num_1_2, num_3_1 and stage_no_0, so index and file number line up
        // differently per series.
        for (int i = 0; i < 10; i++)
        {
            number_1_Img[i] = Utils.image_Load("image/num/num_1_" + (i + 2));
            number_2_Img[i] = Utils.image_Load("image/num/num_2_" + (i + 2));
            number_3_Img[i] = Utils.image_Load("image/num/num_3_" + (i + 1));
            num_Coin_Img[i] = Utils.image_Load("image/num/num_coin_" + (i + 2));
            num_Point_Img[i] = Utils.image_Load("image/num/num_point_" + (i + 2));
            num_Rank_Score_1_Img[i] = Utils.image_Load("image/num/num_rank_score_1_" + (i + 2));
            num_Rank_Score_2_Img[i] = Utils.image_Load("image/num/num_rank_score_2_" + (i + 2));
            num_Score_1_Img[i] = Utils.image_Load("image/num/num_score_1_" + (i + 2));
            num_Shop_1_Img[i] = Utils.image_Load("image/num/num_shop_1_" + (i + 2));
            num_Shop_2_Img[i] = Utils.image_Load("image/num/num_shop_2_" + (i + 1));
            num_Target_Score_Img[i] = Utils.image_Load("image/num/num_target_score_" + (i + 2));
            num_Continue_Img[i] = Utils.image_Load("image/num/num_continue_" + (i + 1));
            num_Time_Img[i] = Utils.image_Load("image/num/num_big_4_" + (i + 1));
            number_Multi_Img[i] = Utils.image_Load("image/num/num_multi_" + (i + 1));
            num_Stage_Img[i] = Utils.image_Load("image/num/stage_no_" + i);
            num_Stage_sm_Img[i] = Utils.image_Load("image/num/text_stage_" + (i + 1));
            num_Gage_Img[i] = Utils.image_Load("image/num/num_gauge_" + (i + 1));

            eft_Item_Img[i] = Utils.image_Load("image/effect/eff_item_" + (i + 1));
            eft_Gage_Img[i] = Utils.image_Load("image/effect/eff_gauge_" + (i + 1));
        }

        // Fills the slots past 9 for the arrays that are longer than 10. Where the loop used an
        // offset of 2, slot 10 takes the file numbered 1.
        num_Stage_Img[10] = Utils.image_Load("image/num/stage_no_10");
        num_Gage_Img[10] = Utils.image_Load("image/num/num_gauge_11");

        number_1_Img[10] = Utils.image_Load("image/num/num_1_1");
        number_1_Img[11] = Utils.image_Load("image/num/num_1_12");
        number_1_Img[12] = Utils.image_Load("image/num/num_1_13");

        number_2_Img[10] = Utils.image_Load("image/num/num_2_1");

        num_Coin_Img[10] = Utils.image_Load("image/num/num_coin_1");

        num_Point_Img[10] = Utils.image_Load("image/num/num_point_1");

        num_Shop_2_Img[10] = Utils.image_Load("image/num/num_shop_2_11");


        num_Rank_Score_1_Img[10] = Utils.image_Load("image/num/num_rank_score_1_1");

        num_Rank_Score_2_Img[10] = Utils.image_Load("image/num/num_rank_score_2_1");


        num_Score_1_Img[10] = Utils.image_Load("image/num/num_score_1_1");
        num_Score_1_Img[11] = Utils.image_Load("image/num/num_score_1_12");


        num_Shop_1_Img[10] = Utils.image_Load("image/num/num_shop_1_1");
        num_Shop_1_Img[11] = Utils.image_Load("image/num/num_shop_1_12");
        num_Shop_1_Img[12] = Utils.image_Load("image/num/num_shop_1_13");


        num_Target_Score_Img[10] = Utils.image_Load("image/num/num_target_score_1");


        // The order is deliberate as written: slot 10 takes file 12 and slot 11 takes file 11.
        num_Continue_Img[10] = Utils.image_Load("image/num/num_continue_12");
        num_Continue_Img[11] = Utils.image_Load("image/num/num_continue_11");
        num_Continue_Img[12] = Utils.image_Load("image/num/num_continue_13");
        num_Continue_Img[13] = Utils.image_Load("image/num/num_continue_14");


        number_Multi_Img[10] = Utils.image_Load("image/num/num_multi_11");


        num_Time_Img[10] = Utils.image_Load("image/num/num_big_4_11");
        num_Time_Img[11] = Utils.image_Load("image/num/num_big_4_12");
        num_Time_Img[12] = Utils.image_Load("image/num/num_big_4_13");

        // The first 12 option slots are the numbered buttons, and slots 12 to 18 follow as gauges
        // and text.
        for (int i = 0; i < 12; i++)
        {
            option_Img[i] = Utils.image_Load("image/option/but_option_" + (i + 1));
        }

        option_Img[12] = Utils.image_Load("image/option/gauge_option_1");
        option_Img[13] = Utils.image_Load("image/option/gauge_option_2");
        option_Img[14] = Utils.image_Load("image/option/text_option");
        option_Img[15] = Utils.image_Load("image/option/text_option_1");
        option_Img[16] = Utils.image_Load("image/option/text_option_2");
        option_Img[17] = Utils.image_Load("image/option/text_option_3");
        option_Img[18] = Utils.image_Load("image/option/text_option_4");

        for (int i = 0; i < 9; i++)
        {
            roulette_Img[i] = Utils.image_Load("image/roulette/roulette_" + (i + 1));
        }
        // ready_Go_Img slots 0 to 7 come from the window/start series; slots 8 to 12 are loaded
        // from the text folder further down.
        for (int i = 0; i < 8; i++)
        {
            roulette_Eft1_Img[i] = Utils.image_Load("image/roulette/eff_roulette_1_" + (i + 1));
            roulette_Eft2_Img[i] = Utils.image_Load("image/roulette/eff_roulette_2_" + (i + 1));
            ready_Go_Img[i] = Utils.image_Load("image/window/start_" + (i + 1));
        }

        // roulette_Eft2_Img continues past the ninth frame with two files from series 3 and two
        // from series 4, filling all 13 slots.
        roulette_Eft2_Img[8] = Utils.image_Load("image/roulette/eff_roulette_2_9");
        roulette_Eft2_Img[9] = Utils.image_Load("image/roulette/eff_roulette_3_1");
        roulette_Eft2_Img[10] = Utils.image_Load("image/roulette/eff_roulette_3_2");
        roulette_Eft2_Img[11] = Utils.image_Load("image/roulette/eff_roulette_4_1");
        roulette_Eft2_Img[12] = Utils.image_Load("image/roulette/eff_roulette_4_2");

        // roulette_12 files start at 0 here, so slot i loads roulette_12_i.
        for (int i = 0; i < 7; i++)
        {
            roulette_Item_Img[i] = Utils.image_Load("image/roulette/roulette_12_" + (i));
        }

        // Slot 7 loads the same file as slot 1, and slot 8 a separate image.
        roulette_Item_Img[7] = Utils.image_Load("image/roulette/roulette_12_1");
        roulette_Item_Img[8] = Utils.image_Load("image/roulette/all_item");

        ready_Go_Img[8] = Utils.image_Load("image/text/text_go_1");
        ready_Go_Img[9] = Utils.image_Load("image/text/text_go_2");
        ready_Go_Img[10] = Utils.image_Load("image/text/text_go_3");
        ready_Go_Img[11] = Utils.image_Load("image/text/text_go_4");
        ready_Go_Img[12] = Utils.image_Load("image/text/text_ready_1");

        // text_Continue files are numbered from 0 and shop files from 1, so i = 0 loads
        // text_continue_1_0 and window_shop_1.
        for (int i = 0; i < 9; i++)
        {
            text_Continue_Img[0][i] = Utils.image_Load("image/text/text_continue_1_" + (i));
            text_Continue_Img[1][i] = Utils.image_Load("image/text/text_continue_2_" + (i));
            shop_Img[i] = Utils.image_Load("image/shop/window_shop_" + (i + 1));
        }

        shop_Img[9] = Utils.image_Load("image/shop/window_shop_10");

        for (int i = 0; i < 11; i++)
        {
            shop_But_Img[i] = Utils.image_Load("image/shop/but_shop_"+(i+1));
        }

        // Text labels by fixed index; drawing code refers to these positions, so inserting an
        // entry would shift every later index.
        text_Img[0] = Utils.image_Load("image/text/text_but_1");
        text_Img[1] = Utils.image_Load("image/text/text_but_2");
        text_Img[2] = Utils.image_Load("image/text/text_but_3");
        text_Img[3] = Utils.image_Load("image/text/text_line_sm");
        text_Img[4] = Utils.image_Load("image/text/text_level_up");
        text_Img[5] = Utils.image_Load("image/text/text_line");
        text_Img[6] = Utils.image_Load("image/text/text_free");
        text_Img[7] = Utils.image_Load("image/text/text_lose_2");
        text_Img[8] = Utils.image_Load("image/text/text_max_lv");
        text_Img[9] = Utils.image_Load("image/text/text_plus");
        text_Img[10] = Utils.image_Load("image/text/text_rank_up");
        text_Img[11] = Utils.image_Load("image/text/text_ranking");
        text_Img[12] = Utils.image_Load("image/text/text_roulette_1");
        text_Img[13] = Utils.image_Load("image/text/text_roulette_2");
        text_Img[14] = Utils.image_Load("image/text/text_roulette_3");
        text_Img[15] = Utils.image_Load("image/text/text_roulette_4");
        text_Img[16] = Utils.image_Load("image/text/text_roulette_5");
        text_Img[17] = Utils.image_Load("image/text/text_roulette_6");
        text_Img[18] = Utils.image_Load("image/text/text_shop_1");
        text_Img[19] = Utils.image_Load("image/text/monster");
        text_Img[20] = Utils.image_Load("image/text/text_target");
        text_Img[21] = Utils.image_Load("image/text/text_vs");
        text_Img[22] = Utils.image_Load("image/text/text_clear");
        text_Img[23] = Utils.image_Load("image/text/text_win_2");
        text_Img[24] = Utils.image_Load("image/text/text_buy");
        text_Img[25] = Utils.image_Load("image/text/text_item_buy");
        text_Img[26] = Utils.image_Load("image/text/text_pause");
        text_Img[27] = Utils.image_Load("image/text/text_select");
        text_Img[28] = Utils.image_Load("image/text/text_result");
        text_Img[29] = Utils.image_Load("image/text/text_ok");
        text_Img[30] = Utils.image_Load("image/text/text_start");
        text_Img[31] = Utils.image_Load("image/text/text_mission");
        text_Img[32] = Utils.image_Load("image/text/text_next");
        text_Img[33] = Utils.image_Load("image/text/text_new_card");
        text_Img[34] = Utils.image_Load("image/text/logo_2");
        text_Img[35] = Utils.image_Load("image/text/openbonus");

        text_Buy_Img[0] = Utils.image_Load("image/text/buy_item_1_1");
        text_Buy_Img[1] = Utils.image_Load("image/text/buy_item_1_2");
        text_Buy_Img[2] = Utils.image_Load("image/text/buy_item_2_1");
        text_Buy_Img[3] = Utils.image_Load("image/text/buy_item_2_2");
        text_Buy_Img[4] = Utils.image_Load("image/text/buy_item_3_1");
        text_Buy_Img[5] = Utils.image_Load("image/text/buy_item_3_2");

        title_Img[0] = Utils.image_Load("image/title/title_1");
        title_Img[1] = Utils.image_Load("image/title/title_2");
        title_Img[2] = Utils.image_Load("image/title/title_3");
        title_Img[3] = Utils.image_Load("image/title/title_4");
        title_Img[4] = Utils.image_Load("image/title/title_5");
        title_Img[5] = Utils.image_Load("image/title/title_6");
        title_Img[6] = Utils.image_Load("image/title/title_7");
        title_Img[7] = Utils.image_Load("image/title/title_8");
        title_Img[8] = Utils.image_Load("image/title/title_9");

        rank_Img[0] = Utils.image_Load("image/window/window_ranking_1");
        rank_Img[1] = Utils.image_Load("image/window/window_ranking_2");
        rank_Img[2] = Utils.image_Load("image/but/but_ranking_1");
        rank_Img[3] = Utils.image_Load("image/but/but_ranking_2");
        rank_Img[4] = Utils.image_Load("image/text/text_rank");

        help_Img[0] = Utils.image_Load("image/title/help_1");
        help_Img[1] = Utils.image_Load("image/title/help_2");
        help_Img[2] = Utils.image_Load("image/title/help_3");
        help_Img[3] = Utils.image_Load("image/title/help_4");
        help_Img[4] = Utils.image_Load("image/title/but_help");

        // Slots 9, 14, 15 and 21 are not set here; the country branch at the end sets them.
        window_Img[0] = Utils.image_Load("image/window/background_1");
        window_Img[1] = Utils.image_Load("image/window/background_2");
        window_Img[2] = Utils.image_Load("image/window/window_rate");
        window_Img[3] = Utils.image_Load("image/window/window_1");
        window_Img[4] = Utils.image_Load("image/window/window_continue");
        window_Img[5] = Utils.image_Load("image/window/window_game_1");
        window_Img[6] = Utils.image_Load("image/window/window_game_2");
        window_Img[7] = Utils.image_Load("image/window/window_game_3");
        window_Img[8] = Utils.image_Load("image/window/windw_upgrade");
        window_Img[10] = Utils.image_Load("image/window/window_buy_item");
        window_Img[11] = Utils.image_Load("image/window/window_info_2_2");
        window_Img[12] = Utils.image_Load("image/window/window_info_2_3");
        window_Img[13] = Utils.image_Load("image/window/window_myrank");
        window_Img[16] = Utils.image_Load("image/window/window_info_1_1");
        window_Img[17] = Utils.image_Load("image/window/window_info_1_2");
        window_Img[18] = Utils.image_Load("image/window/window_info_1_3");
        window_Img[19] = Utils.image_Load("image/review/window_review_1");
        window_Img[20] = Utils.image_Load("image/review/window_review_2");

        // Country files are numbered from 0 and loaded up to country_Img.length.
        for (int i = 0; i < country_Img.length; i++)
        {
            country_Img[i] = Utils.image_Load("image/country/country_"+i);
            country_sm_Img[i] = Utils.image_Load("image/country/country_sm_"+i);
        }

        // Slot 3 is not loaded from a bundled file; only a cached banner applied during
        // initialization can fill it.
        banner_Img[0] = Utils.image_Load("image/banner/banner_0");
        banner_Img[1] = Utils.image_Load("image/banner/banner_1");
        banner_Img[2] = Utils.image_Load("image/banner/banner_2");

        cross_Img[0] = Utils.image_Load("image/cross/background");
        cross_Img[1] = Utils.image_Load("image/cross/icon");
        cross_Img[2] = Utils.image_Load("image/cross/but_1");
        cross_Img[3] = Utils.image_Load("image/cross/but_2");
        cross_Img[4] = Utils.image_Load("image/cross/but_3");
        cross_Img[5] = Utils.image_Load("image/cross/icon_lock");
        cross_Img[6] = Utils.image_Load("image/cross/text_gcross");
        cross_Img[7] = Utils.image_Load("image/cross/page_1");
        cross_Img[8] = Utils.image_Load("image/cross/page_2");
        cross_Img[9] = Utils.image_Load("image/cross/page_3");
        cross_Img[10] = Utils.image_Load("image/cross/page_4");

        gauge_Img[0] = Utils.image_Load("image/window/gauge_upgrade_1");
        gauge_Img[1] = Utils.image_Load("image/window/gauge_upgrade_2");
        gauge_Img[2] = Utils.image_Load("image/window/gauge_upgrade_3");
        gauge_Img[3] = Utils.image_Load("image/window/gauge_upgrade_4");

        mission_gauge_Img[0] = Utils.image_Load("image/window/gauge_mission_1");
        mission_gauge_Img[1] = Utils.image_Load("image/window/gauge_mission_2");
        mission_gauge_Img[2] = Utils.image_Load("image/window/gauge_mission_3");
        mission_gauge_Img[3] = Utils.image_Load("image/window/gauge_mission_4");

        tuto_Img[0] = Utils.image_Load("image/tutorial/text_reward");

        multi_Img[21] = Utils.image_Load("image/multi/window_a");
        text_Use_Img[0] = Utils.image_Load("image/item_use/use_item_1_guide");
        text_Use_Img[1] = Utils.image_Load("image/item_use/use_item_2_guide");
        text_Use_Img[2] = Utils.image_Load("image/item_use/use_item_3_guide");

        // Each branch sets the same seven slots: tuto_Img 1 to 3, window_Img 9, 14, 15 and 21,
        // but_Img[18], and multi_Img 20 and 22, picking a file suffix by country code. Any code
        // not listed falls to the final else: "KR" loads tuto_2_kor, while an unlisted code loads
        // tuto_2_usa.
        if (GameInfo.strCountry.equals("KR"))
        {
            tuto_Img[1] = Utils.image_Load("image/tutorial/tuto_2_kor");
            tuto_Img[2] = Utils.image_Load("image/tutorial/tuto_3_kor");
            tuto_Img[3] = Utils.image_Load("image/tutorial/mission_kor");

            window_Img[15] = Utils.image_Load("image/review/window_review_kor");
            window_Img[14] = Utils.image_Load("image/review/but_review_kor");
            window_Img[21] = Utils.image_Load("image/review/but_review_2_kor");
            window_Img[9] = Utils.image_Load("image/text/window_upgrade_kor");
            but_Img[18] = Utils.image_Load("image/but/but_review_kor");
            multi_Img[20] = Utils.image_Load("image/multi/room_kor");
            multi_Img[22] = Utils.image_Load("image/multi/window_ai_kor");
        }

        else if (GameInfo.strCountry.equals("JP"))
        {
            tuto_Img[1] = Utils.image_Load("image/tutorial/tuto_2_jpn");
            tuto_Img[2] = Utils.image_Load("image/tutorial/tuto_3_jpn");
            tuto_Img[3] = Utils.image_Load("image/tutorial/mission_jpn");

            window_Img[15] = Utils.image_Load("image/review/window_review_jpn");
            window_Img[14] = Utils.image_Load("image/review/but_review_jpn");
            window_Img[21] = Utils.image_Load("image/review/but_review_2_jpn");
            but_Img[18] = Utils.image_Load("image/but/but_review_jpn");
            window_Img[9] = Utils.image_Load("image/text/window_upgrade_jpn");
            multi_Img[20] = Utils.image_Load("image/multi/room_jpn");
            multi_Img[22] = Utils.image_Load("image/multi/window_ai_jpn");
        }

        else if (GameInfo.strCountry.equals("CN"))
        {
            tuto_Img[1] = Utils.image_Load("image/tutorial/tuto_2_chn");
            tuto_Img[2] = Utils.image_Load("image/tutorial/tuto_3_chn");
            tuto_Img[3] = Utils.image_Load("image/tutorial/mission_chn");

            window_Img[15] = Utils.image_Load("image/review/window_review_chn");
            window_Img[14] = Utils.image_Load("image/review/but_review_chn");
            window_Img[21] = Utils.image_Load("image/review/but_review_2_chn");
            but_Img[18] = Utils.image_Load("image/but/but_review_chn");
            window_Img[9] = Utils.image_Load("image/text/window_upgrade_chn");
            multi_Img[20] = Utils.image_Load("image/multi/room_chn");
            multi_Img[22] = Utils.image_Load("image/multi/window_ai_chn");
        }

        else if (GameInfo.strCountry.equals("TW"))
        {
            tuto_Img[1] = Utils.image_Load("image/tutorial/tuto_2_twn");
            tuto_Img[2] = Utils.image_Load("image/tutorial/tuto_3_twn");
            tuto_Img[3] = Utils.image_Load("image/tutorial/mission_twn");

            window_Img[15] = Utils.image_Load("image/review/window_review_twn");
            window_Img[14] = Utils.image_Load("image/review/but_review_twn");
            window_Img[21] = Utils.image_Load("image/review/but_review_2_twn");
            but_Img[18] = Utils.image_Load("image/but/but_review_twn");
            window_Img[9] = Utils.image_Load("image/text/window_upgrade_twn");
            multi_Img[20] = Utils.image_Load("image/multi/room_twn");
            multi_Img[22] = Utils.image_Load("image/multi/window_ai_twn");
        }

        else if (GameInfo.strCountry.equals("RU"))
        {
            tuto_Img[1] = Utils.image_Load("image/tutorial/tuto_2_rus");
            tuto_Img[2] = Utils.image_Load("image/tutorial/tuto_3_rus");
            tuto_Img[3] = Utils.image_Load("image/tutorial/mission_rus");

            window_Img[15] = Utils.image_Load("image/review/window_review_rus");
            window_Img[14] = Utils.image_Load("image/review/but_review_rus");
            window_Img[21] = Utils.image_Load("image/review/but_review_2_rus");
            but_Img[18] = Utils.image_Load("image/but/but_review_rus");
            window_Img[9] = Utils.image_Load("image/text/window_upgrade_rus");
            multi_Img[20] = Utils.image_Load("image/multi/room_rus");
            multi_Img[22] = Utils.image_Load("image/multi/window_ai_rus");
        }

        else if (GameInfo.strCountry.equals("DE"))
        {
            tuto_Img[1] = Utils.image_Load("image/tutorial/tuto_2_deu");
            tuto_Img[2] = Utils.image_Load("image/tutorial/tuto_3_deu");
            tuto_Img[3] = Utils.image_Load("image/tutorial/mission_deu");

            window_Img[15] = Utils.image_Load("image/review/window_review_deu");
            window_Img[14] = Utils.image_Load("image/review/but_review_deu");
            window_Img[21] = Utils.image_Load("image/review/but_review_2_deu");
            but_Img[18] = Utils.image_Load("image/but/but_review_deu");
            window_Img[9] = Utils.image_Load("image/text/window_upgrade_deu");
            multi_Img[20] = Utils.image_Load("image/multi/room_deu");
            multi_Img[22] = Utils.image_Load("image/multi/window_ai_deu");
        }

        else if (GameInfo.strCountry.equals("ES"))
        {
            tuto_Img[1] = Utils.image_Load("image/tutorial/tuto_2_esp");
            tuto_Img[2] = Utils.image_Load("image/tutorial/tuto_3_esp");
            tuto_Img[3] = Utils.image_Load("image/tutorial/mission_esp");

            window_Img[15] = Utils.image_Load("image/review/window_review_esp");
            window_Img[14] = Utils.image_Load("image/review/but_review_esp");
            window_Img[21] = Utils.image_Load("image/review/but_review_2_esp");
            but_Img[18] = Utils.image_Load("image/but/but_review_esp");
            window_Img[9] = Utils.image_Load("image/text/window_upgrade_esp");
            multi_Img[20] = Utils.image_Load("image/multi/room_esp");
            multi_Img[22] = Utils.image_Load("image/multi/window_ai_esp");
        }

        else if (GameInfo.strCountry.equals("FR"))
        {
            tuto_Img[1] = Utils.image_Load("image/tutorial/tuto_2_fra");
            tuto_Img[2] = Utils.image_Load("image/tutorial/tuto_3_fra");
            tuto_Img[3] = Utils.image_Load("image/tutorial/mission_fra");

            window_Img[15] = Utils.image_Load("image/review/window_review_fra");
            window_Img[14] = Utils.image_Load("image/review/but_review_fra");
            window_Img[21] = Utils.image_Load("image/review/but_review_2_fra");
            but_Img[18] = Utils.image_Load("image/but/but_review_fra");
            window_Img[9] = Utils.image_Load("image/text/window_upgrade_fra");
            multi_Img[20] = Utils.image_Load("image/multi/room_fra");
            multi_Img[22] = Utils.image_Load("image/multi/window_ai_fra");
        }

        else
        {
            tuto_Img[1] = Utils.image_Load("image/tutorial/tuto_2_usa");
            tuto_Img[2] = Utils.image_Load("image/tutorial/tuto_3_usa");
            tuto_Img[3] = Utils.image_Load("image/tutorial/mission_usa");

            window_Img[15] = Utils.image_Load("image/review/window_review_usa");
            window_Img[14] = Utils.image_Load("image/review/but_review_usa");
            window_Img[21] = Utils.image_Load("image/review/but_review_2_usa");
            but_Img[18] = Utils.image_Load("image/but/but_review_usa");
            window_Img[9] = Utils.image_Load("image/text/window_upgrade_usa");
            multi_Img[20] = Utils.image_Load("image/multi/room_usa");
            multi_Img[22] = Utils.image_Load("image/multi/window_ai_usa");
        }
        // These tutorial images do not depend on the country.
        tuto_Img[4] = Utils.image_Load("image/tutorial/text_tuto");
        tuto_Img[5] = Utils.image_Load("image/tutorial/window_tuto_1");
        tuto_Img[6] = Utils.image_Load("image/tutorial/window_tuto_2");
        tuto_Img[7] = Utils.image_Load("image/tutorial/window_tuto_3");
        tuto_Img[8] = Utils.image_Load("image/tutorial/window_tuto_4");
        tuto_Img[9] = Utils.image_Load("image/tutorial/window_tuto_5");

    }
	/**
	 * Synchronized with setViewerState and with the loader's swap, so a frame never runs on a
	 * state while it is being destroyed or replaced.
	 */
	public synchronized void run() {
		if(viewerState !=null)
		viewerState.run();   
	}

	/**
	 * Draws nothing while no state is current, so the screen keeps whatever the canvas held during
	 * state loading.
	 */
	public synchronized void draw(Canvas g,Paint paint) { 
		if(viewerState != null)
		viewerState.draw(g,paint);
	}

	/**
	 * Destroys and clears the current state at once, which pauses frames and input, then starts a
	 * new thread for each request. If state A and then state B are requested quickly, A's loader
	 * finds nextState pointing at B and does not install A; only B becomes current.
	 */
	public synchronized void setViewerState(Viewable state) { 
		if(viewerState != null){
			viewerState.destroy();
			viewerState = null;
		}
		nextState = state;
		ImageLoadRunnable t = new ImageLoadRunnable(state);
		// Each request gets its own thread, so several loaders can run at the same time; nextState
		// decides which of them takes effect.
		new Thread(t).start();
	}


	// Loads the new state's images off the UI thread, then makes it current unless a later state was asked for.
	private class ImageLoadRunnable implements Runnable {
		/**
		 * The state this loader installs once its images are loaded.
		 */
		Viewable state;
		ImageLoadRunnable(Viewable s){
			this.state = s;
		}
		@Override
		public void run() {
			// Runs outside the viewer lock, so frame and input calls are not blocked while a state
			// loads its images.
			state.imageLoad();
			// The check and the assignment happen under the same lock that setViewerState uses, so
			// a request made while this loader runs always wins over it.
			synchronized (MyGameViewer.this) {
				if(nextState == state) viewerState = state;
			}
		}
		
	}

	/**
	 * Startup sequence: this runs once per viewer on the thread started in initialize, and the
	 * intro state is requested only after every earlier step has finished.
	 */
	class InitializationRunnable implements Runnable {
		@Override
		public void run() {
            // Loads the bundled images first, so the cached banners applied below replace them and
            // are not overwritten by them.
            imageLoad();
            isBackKeyPressed = false;
            GameInfo.saveData.loadPlayData();
            GameInfo.soundManager.loadEffect();
            GameInfo.soundManager.setSoundVolume(GameInfo.bgm_Vol);

            // For each of the 37 banner slots, the saved name is loaded first and the image bytes
            // are then read under that name.
            for(int i = 0; i < 37;i++)
            {
                GameInfo.saveData.cross_NAME_Load(i);
                cross_Banner_Img[i] = GameInfo.saveData.byte_image_Load(GameInfo.cross_Img_Name[i]);
            }

            GameInfo.g_Cross_Img();
            GameInfo.g_Cross_Img_Check();

            // A slot keeps the bundled bitmap from imageLoad when no saved bytes load for its
            // name. imgChangeName is set equal to imgName, so InitializationRunnable2 sees no
            // difference for a slot unless its change name is updated after this.
            for(int i = 0; i < 4;i++)
            {
                GameInfo.saveData.img_NAME_Load(i);
                if(GameInfo.saveData.byte_image_Load(GameInfo.imgName[i])!=null) {
                    banner_Img[i] = GameInfo.saveData.byte_image_Load(GameInfo.imgName[i]);
                }
                GameInfo.saveData.img_URL_Load(i);

                GameInfo.imgChangeName[i] = GameInfo.imgName[i];
            }

            GameInfo.banner_Img_Check(100,0);

            // When the stored country code reads 240, it is replaced by the number
            // Utils.get_Country_Num gives for GameInfo.strCountry.
            if(GameInfo.country_Code.getDisplayValue()==240)
            {
                int code = Utils.get_Country_Num(GameInfo.strCountry);
                GameInfo.country_Code.setValue(code);
            }

            GameInfo.banner_Img();

            // A push_State of 0 calls onRegist on the main activity; any other value calls
            // cancelAlarm.
            if(GameInfo.push_State==0)
            {
            	GameInfo.mainActivity.onRegist();
            }
            else
            {
            	GameInfo.mainActivity.cancelAlarm();
            }
            GameInfo.get_Multi_User();

            // The count grows by one per startup only while it is below 3, so it goes 0, 1, 2, 3
            // and then stays at 3.
            if(GameInfo.game_On_Cnt<3)
            {
                GameInfo.game_On_Cnt++;
            }


			// Requested last, so the intro screen starts only after images, data, sound and banner
			// setup are in place.
			setViewerState(new IntroView());
		}
	}

    // Downloads banner images whose names changed; otherwise uses the cached copy.
    class InitializationRunnable2 implements Runnable {
        /**
         * Compares each saved image name with its change name and downloads only the ones that
         * differ; a match for a banner in the second loop reloads it from saved bytes instead.
         */
        @Override
        public void run() {

            // An exception anywhere in these loops ends the remaining checks, but the info text
            // and package list calls after the catch still run.
            try {
                for (int i = 0; i < 4; i++) {
                    System.out.println("GameInfo.imgName[i]  >>>>> " + GameInfo.imgName[i]);
                    System.out.println("GameInfo.imgChangeName[i]  >>>>> " + GameInfo.imgChangeName[i]);

                    if (!GameInfo.imgName[i].equals(GameInfo.imgChangeName[i])) {

                        // The index travels as a string and is parsed back in doInBackground: i =
                        // 2 is passed as "2" and writes banner_Img[2].
                        new OpenHttpConnection().execute(GameInfo.server_URL + "/popup_banner/banner_img/" + GameInfo.imgChangeName[i], i + "");

                    }
                }

                // Covers only the first GameInfo.cross_Img_Cnt slots; slot 36 gets its own check
                // below.
                for (int i = 0; i < GameInfo.cross_Img_Cnt; i++) {

                    if (!(GameInfo.cross_ChangeImg_Name[i].equals(GameInfo.cross_Img_Name[i]))) {
                        new OpenHttpConnection2().execute(GameInfo.server_URL + "/banner/banner_img/" + GameInfo.cross_ChangeImg_Name[i], i + "");
                    } else {
                        cross_Banner_Img[i] = GameInfo.saveData.byte_image_Load(GameInfo.cross_Img_Name[i]);
                    }

                }

                // Slot 36 is checked only when GameInfo.cross_Big is 0, with the same
                // download-or-load-from-cache rule as the loop.
                if (GameInfo.cross_Big == 0) {
                    if (!(GameInfo.cross_ChangeImg_Name[36].equals(GameInfo.cross_Img_Name[36]))) {
                        new OpenHttpConnection2().execute(GameInfo.server_URL + "/banner/banner_img/" + GameInfo.cross_ChangeImg_Name[36],  "36");
                    } else {
                        cross_Banner_Img[36] = GameInfo.saveData.byte_image_Load(GameInfo.cross_Img_Name[36]);
                    }
                }
            }catch(Exception e){}
            GameInfo.get_INFO_TEXT();
            GameInfo.mainActivity.getPackageList();
        }
    }

    /**
     * Downloads one popup banner on an AsyncTask worker thread and, on success, replaces the slot,
     * swaps the saved bytes from the old name to the new one, and saves the new name and code.
     */
    private class OpenHttpConnection extends AsyncTask<Object,Void,Bitmap>{
        @Override
        protected Bitmap doInBackground(Object... params) {
            String url = (String)params[0];

            int index = Integer.parseInt((String)params[1]);
            InputStream inputStream = null;
            try {
                URL imgUrl = new URL(url);
                inputStream = imgUrl.openStream();
                Bitmap img = BitmapFactory.decodeStream(inputStream);
                // A stream that does not decode counts as a failure, so no bitmap, bytes or name
                // is changed.
                if (img == null) throw new IOException("not an image: " + url);	// the cached banner stays
                banner_Img[index] = img;

                byte [] byte_Img = GameInfo.saveData.bitmapToByteArray(banner_Img[index]);

                // The old bytes are deleted before the new ones are saved under the change name.
                // The names are updated only after both steps succeed, so a failure leaves imgName
                // at its old value.
                GameInfo.saveData.byte_image_Delete(GameInfo.imgName[index]);
                GameInfo.saveData.byte_image_Save(byte_Img,GameInfo.imgChangeName[index]);

                GameInfo.imgName[index]=GameInfo.imgChangeName[index];
                GameInfo.imgCode[index]=GameInfo.imgChangeCode[index];

                GameInfo.saveData.img_NAME_Save(index);
                GameInfo.saveData.img_URL_Save(index);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(inputStream != null) try{inputStream.close();}catch(Exception e){}
            }
            System.out.println("check  >>>>> " + index);
            // Returns the slot in every case: the new bitmap after a successful download,
            // otherwise whatever the slot already held.
            return banner_Img[index];
        }
    }

    /**
     * Like OpenHttpConnection but for the cross banners: it saves the new bytes without deleting
     * the old ones and updates only the name, with no code field.
     */
    private class OpenHttpConnection2 extends AsyncTask<Object,Void,Bitmap>{
        @Override
        protected Bitmap doInBackground(Object... params) {
            String url = (String)params[0];

            int index = Integer.parseInt((String)params[1]);


            InputStream inputStream = null;
            try {
                URL imgUrl = new URL(url);
                inputStream = imgUrl.openStream();
                Bitmap img = BitmapFactory.decodeStream(inputStream);
                if (img == null) throw new IOException("not an image: " + url);	// the cached banner stays
                cross_Banner_Img[index] = img;

                byte [] byte_Img = GameInfo.saveData.bitmapToByteArray(cross_Banner_Img[index]);
                GameInfo.saveData.byte_image_Save(byte_Img,GameInfo.cross_ChangeImg_Name[index]);

                // The name is updated only after the bytes are saved, so a failed save leaves the
                // old name, and the comparison in InitializationRunnable2 still differs.
                GameInfo.cross_Img_Name[index] = GameInfo.cross_ChangeImg_Name[index];

                GameInfo.saveData.cross_NAME_Save(index);

                System.out.println("cross_Img_Name[check] >> "+GameInfo.cross_Img_Name[index]);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(inputStream != null) try{inputStream.close();}catch(Exception e){}
            }


            // Returns the downloaded bitmap on success, otherwise the slot's existing bitmap.
            return cross_Banner_Img[index];
        }
    }

    /**
     * Forwards a back press directly, without the isBackKeyPressed latch that keyPressed uses.
     */
    public synchronized void backKey_Pressed()
    {
        if (viewerState != null)
        viewerState.keyPressed();
    }

	public synchronized void pointPressed(float x, float y)
    {
		if(viewerState != null)
		viewerState.pointPressed(x, y);
	}

	public synchronized void pointReleased(float x, float y)
    {
		if(viewerState != null)
		viewerState.pointReleased(x, y);
	}

	public synchronized void pointDragged(float dx, float dy)
    {
		if(viewerState != null)
		viewerState.pointDragged(dx, dy);
	}

	/**
	 * Handles keys only while a state is current. Volume up passes 0 and volume down passes 1 to
	 * setMainSoundVolume; the back key is forwarded to the state once per press.
	 */
	public synchronized void keyPressed(int keyCode)
    {
		if(viewerState != null)
		{
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
            {
                GameInfo.soundManager.setMainSoundVolume(0);
            }
            else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
            {
                GameInfo.soundManager.setMainSoundVolume(1);
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK && isBackKeyPressed == false)
            {
                viewerState.keyPressed();
                isBackKeyPressed = true;
            }
        }
	}

	/**
	 * Clears the back-key latch on any key release, even while no state is current, so the next
	 * back press is forwarded. Releasing either volume key passes 2 to setMainSoundVolume.
	 */
	public synchronized void keyReleased(int keyCode)
    {
        isBackKeyPressed = false;
        if (viewerState != null)
        {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                GameInfo.soundManager.setMainSoundVolume(2);
        }
	}

    /**
     * Purchase results reach only the state that is current when they arrive; while a state is
     * loading, the result is dropped.
     */
    public synchronized void purchaseComplete()
    {
        if (viewerState != null)
        {
            viewerState.purchaseComplete();
        }
    }

    public synchronized void purchaseCancel()
    {
        if (viewerState != null)
        {
            viewerState.purchaseCancel();
        }
    }
}
