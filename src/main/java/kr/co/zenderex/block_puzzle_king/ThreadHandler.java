/*
 * Routes requests to the main activity through an Android Handler. Callers post with
 * setMessage(what, arg1); handleMessage switches on what, uses arg1 as a flag or parameter, and
 * calls the matching GameInfo.mainActivity method or starts a view intent. The work runs on the
 * thread of the Looper the handler is bound to, not on the caller's thread; the no-argument
 * Handler constructor binds to the Looper of the thread that creates it. Values of what that have
 * no case are ignored.
 */
package kr.co.zenderex.block_puzzle_king;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

public class ThreadHandler extends Handler {

    String packageName = null;
    int packageCount = 0;

    public ThreadHandler() {
    }


    public void init() {

    }


    /**
     * Packs what and arg1 into a new Message and queues it; arg2 and obj are left unset, so
     * handleMessage sees only these two values.
     */
    public void setMessage(int what, int arg1) {

        Message msg = new Message();

        msg.what = what;
        msg.arg1 = arg1;

        sendMessage(msg);

    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0: {
                GameInfo.mainActivity.resetGameVars();
                break;
            }

            case 1: {

                // arg1 of 1 logs in; any other value logs out.
                if (msg.arg1 == 1) {

                    GameInfo.mainActivity.google_login();

                } else {

                    GameInfo.mainActivity.google_logout();
                }

                break;
            }

            case 2: {

                GameInfo.mainActivity.get_leaderBoard_Score();
                break;
            }

            case 3: {

                GameInfo.mainActivity.achievement(msg.arg1);
                break;
            }

            case 4: {

                GameInfo.mainActivity.leaderBoard(msg.arg1);
                break;
            }

            case 5: {

                GameInfo.mainActivity.get_achievement();

                break;
            }

            case 6: {
                GameInfo.mainActivity.get_leaderBoard();
                break;
            }
            case 7: {

                // A banner load (arg1 of 1) is skipped once the no_Ad display value is nonzero;
                // any other arg1 destroys the banner whatever no_Ad holds.
                if (GameInfo.no_Ad.getDisplayValue() == 0 || msg.arg1 != 1) {

                    if (msg.arg1 == 1) {

                        GameInfo.mainActivity.load_adView();

                    } else {

                        GameInfo.mainActivity.destroy_adView();
                    }
                }

                break;
            }

            case 8: {

                // The full-screen ad is shown when ads are not removed or a free-touch or
                // free-item flag is set. free_Item is cleared here, so one free item triggers one
                // ad. Otherwise only ad_close is set.
                if (GameInfo.no_Ad.getDisplayValue() == 0 || GameInfo.free_Touch || GameInfo.free_Item) {

                    GameInfo.free_Item = false;

                    GameInfo.mainActivity.load_FulladView();

                } else {

                    GameInfo.ad_close = true;

                }

                break;
            }

            case 9: {

                // arg1 of 100 opens the notice view built from server_URL, g_Id, userId and
                // info_Cnt, and logs the same URL; 101 hides the view by passing null; any other
                // value does nothing.
                if (msg.arg1 == 100) {
                    System.out.println("==============>>>>  "
                                    + GameInfo.server_URL + "/notice/notice_view.asp?gid="
                                    + (int) GameInfo.g_Id + "&uid="
                                    + GameInfo.userId + "&telco=4&no_num="
                                    + GameInfo.info_Cnt);

                    GameInfo.mainActivity.webViewSetVisibility(GameInfo.mainActivity.webViewNotice, GameInfo.server_URL + "/notice/notice_view.asp?gid="
                            + (int) GameInfo.g_Id + "&uid="
                            + GameInfo.userId + "&telco=4&no_num="
                            + GameInfo.info_Cnt);

                    // After notice info_Cnt is shown, the counter steps down and keeps stepping
                    // over entries whose info_Chk is 1. Example: with info_Cnt 3, info_Chk[2] = 1
                    // and info_Chk[1] = 0, the counter goes 3 to 2, then to 1 because entry 2 is
                    // flagged, then stops, leaving 1.
                    GameInfo.info_Cnt--;

                    for (int k = GameInfo.info_Cnt; k > 0; k--) {

                        if (GameInfo.info_Chk[GameInfo.info_Cnt] == 1) {

                            GameInfo.info_Cnt--;

                        } else
                            break;
                    }

                } else if (msg.arg1 == 101) {
                    GameInfo.mainActivity.webViewSetVisibility(GameInfo.mainActivity.webViewNotice, null);

                }

                break;
            }

            case 10: {

                GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id=kr.co.zenderex.block_puzzle_king")));

                break;
            }

            case 11: {

                GameInfo.mainActivity.share_Score(msg.arg1);

                break;
            }

            case 12: {

                GameInfo.mainActivity.advrix_Set(msg.arg1);
                break;
            }

            case 13: {

                GameInfo.mainActivity.startQuickGame();

                break;
            }

            case 14: {

                GameInfo.mainActivity.broadcastScore();

                break;
            }

            case 15: {

                GameInfo.mainActivity.leaveRoom();

                break;
            }

            case 16: {
                GameInfo.mainActivity.get_Multi_Score();

                break;
            }

            case 17: {
                GameInfo.mainActivity.get_Single_Score();
                break;
            }

            case 18: {

                // Opens the link only when it is longer than 10 characters, so empty or short
                // values are skipped.
                if (GameInfo.s_MORE_URL.length() > 10)
                    GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(GameInfo.s_MORE_URL)));
                break;
            }

            case 19: {

                GameInfo.mainActivity.update_Pop();

                break;
            }

            case 21: {
                GameInfo.mainActivity.get_Goole_AppId();
                break;
            }
            case 22: {

                GameInfo.mainActivity.sendEMAIL();

                break;
            }

            case 23: {
                GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));

                break;
            }

            case 24: {

                GameInfo.mainActivity.mAd_Start();

                break;
            }

            case 25: {

                GameInfo.mainActivity.CouPon_Number();

                break;
            }

            case 26: {
                // Result codes 1..5 each pick a message. A positive code outside that range shows
                // nothing, while zero or a negative code shows the same text as code 4.
                if (msg.arg1 > 0) {
                    switch (msg.arg1) {
                        case 1:
                            GameInfo.mainActivity.Event_Text("쿠폰보상이 정상적으로  지급되었습니다.\n선물함에서 확인해보세요!");
                            break;
                        case 2:
                            GameInfo.mainActivity.Event_Text("이미 사용된 쿠폰입니다.");
                            break;
                        case 3:
                            GameInfo.mainActivity.Event_Text("이미 참여한 이벤트 입니다.");
                            break;
                        case 4:
                            GameInfo.mainActivity.Event_Text("잘못된 쿠폰번호 입니다.\n쿠폰 확인후 다시 이용해주세요!");
                            break;
                        case 5:
                            GameInfo.mainActivity.Event_Text("이벤트가 종료되었습니다.");
                            break;
                    }
                } else {
                    GameInfo.mainActivity.Event_Text("잘못된 쿠폰번호 입니다.\n쿠폰 확인후 다시 이용해주세요!");
                }
                break;
            }

        }

    }

}
