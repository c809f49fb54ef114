// Stand-in for the AdMob SDK (banner, interstitial, rewarded video). No ad network here: the banner is a blank
// view, every full-screen ad is shown and closed at once, and a rewarded video is watched to its end.
package kr.co.zenderex.block_puzzle_king;

import android.content.Context;
import android.view.View;

public class AdService {
	public View banner(Context context) {
		float dp = context.getResources().getDisplayMetrics().density;
		View view = new View(context);
		view.setMinimumWidth((int) (320 * dp));
		view.setMinimumHeight((int) (50 * dp));
		return view;
	}

	public void showInterstitial(Runnable onClosed) {
		onClosed.run();
	}

	public void showRewardedVideo(Runnable onRewarded) {
		onRewarded.run();
	}
}
