/*
 * Wraps a WebView in an AbsoluteLayout that adds itself to the activity's surfaceView when built
 * and starts hidden. Callers place it with a rectangle given in a 480x800 design space, which is
 * scaled to GameInfo.lcdWidth and lcdHeight. They show or hide it with setVisibility(boolean), and
 * the other methods pass settings, URLs and the client through to the inner WebView.
 */
package kr.co.zenderex.block_puzzle_king;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

public class AbsoluteScroll_WebView extends AbsoluteLayout{
	WebView wview ;
	MainActivity activity;
	//------------------------------------------------------
	public AbsoluteScroll_WebView(MainActivity obj){
		super(obj);
		wview = new WebView(obj);
		wview.getSettings().setDefaultTextEncodingName("EUC-KR");
		// The int is an ARGB color whose alpha byte is zero, so the background is fully
		// transparent rather than white.
		wview.setBackgroundColor(0xffffff);
		activity = obj;
		
		activity.surfaceView.addView(this);
		this.addView(this.wview);
		// Stays hidden until a caller passes true to setVisibility(boolean).
		setVisibility(GONE);
	}
	//------------------------------------------------------
	// Scales a 480x800 layout rectangle to the device screen
	public void setLayoutPosition(int width, int height, int x, int y){
		int nWidth = 0;
		int nHeight = 0;
		int nNoticeSizeX = 0;
		int nNoticeSizeY = 0;
		
		// Each value is scaled from the 480x800 design space, for example a width of 240 on a
		// 720-pixel-wide screen gives 240*720/480 = 360.
		nWidth = Math.round(width*GameInfo.lcdWidth/480);
		nHeight = Math.round(height*GameInfo.lcdHeight/800);
		nNoticeSizeX = Math.round(x*GameInfo.lcdWidth/480);
		nNoticeSizeY = Math.round(y*GameInfo.lcdHeight/800);
		
		// The rectangle is applied to the inner WebView, so this layout itself keeps the size the
		// surfaceView gives it.
		wview.setLayoutParams(new AbsoluteLayout.LayoutParams(nWidth,nHeight,nNoticeSizeX,nNoticeSizeY));
	}
	//------------------------------------------------------
	public void setVisibility(boolean bShow){
		if(!bShow){
			setVisibility(GONE);
		}else{
			setVisibility(VISIBLE);
		}
	}
	//------------------------------------------------------
	public void loadUrl(String url){
		wview.loadUrl(url);
	}
	//------------------------------------------------------
	public WebSettings getSettings(){
		return wview.getSettings();
	}
	//------------------------------------------------------
	public void setVerticalScrollbarOverlay(boolean bOnly){
		wview.setVerticalScrollbarOverlay(bOnly);
	}	
	//------------------------------------------------------
	public void setWebViewClient(MainActivity.NoticeWebClient client){
		wview.setWebViewClient(client);
	}
	//------------------------------------------------------
	public void setScrollBarEnabled(boolean bOnly){
		wview.setHorizontalScrollBarEnabled(bOnly);
		wview.setVerticalScrollBarEnabled(bOnly);
	}

}
