/*
 * Static helpers that draw onto an Android Canvas with a caller-supplied Paint. They cover filled
 * and outlined rectangles, anchored bitmaps (optionally scaled, rotated, color-filtered or
 * clipped), numbers built from digit images with thousands separators, and anchored, wrapped or
 * comma-grouped text. The seven anchor codes LT..RB are shared by drawImage, the filter variants
 * and drawString, and most digit renderers place each glyph through drawImage. Many methods change
 * the caller's Paint (style, color, alpha, text align, size, color filter); some reset alpha or
 * the filter afterwards, others leave the change in place. drawString_row2 stores its row count in
 * the static text_row, so every caller shares it.
 */
package MyFramework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class Utils_Draw {


	/**
	 * Marker characters that drawString_row2 recognizes inside a string: each switches the paint
	 * to the COLORn_R/G/B triple with the same number, and that color stays in effect until
	 * another marker appears.
	 */
	public static final String COLOR1 = "*";
	public static final String COLOR2 = "#";

	/**
	 * RGB components paired with the markers by number: COLOR1 is (255,0,0), COLOR2 (0,0,255),
	 * COLOR3 (255,0,255), COLOR4 (255,160,170).
	 */
	public static final  int COLOR1_R = 255,COLOR1_G = 0,COLOR1_B = 0;
	public static final  int COLOR2_R = 0,COLOR2_G = 0,COLOR2_B = 255;
	public static final  int COLOR3_R = 255,COLOR3_G = 0,COLOR3_B = 255;
	public static final  int COLOR4_R = 255,COLOR4_G = 160,COLOR4_B = 170;
	public static final String COLOR3 = "/";
	public static final String COLOR4 = "%";

	/**
	 * Anchor codes: the first letter is horizontal (left, center, right), the second vertical
	 * (top, bottom), and CC centers on both axes; any other value falls to the default branch and
	 * behaves like LT.
	 */
	public static final int LT=0,CT=1,RT=2,CC=3,LB=4,CB=5,RB=6;
	/** 设置画笔的颜色值 */
	public static void setColor(Paint p, int pR, int pG, int pB) {
		// Color.rgb builds an opaque color, so this also resets any alpha set earlier on p;
		// callers that want transparency call setAlpha after this.
		p.setColor(Color.rgb(pR, pG, pB));
	}

	/** 填充矩形 */
	public static void fillRect(Canvas g, Paint p, float x, float y, float w, float h) {
		p.setStyle(Paint.Style.FILL);
		// w and h are extents, so the right and bottom edges are x + w and y + h.
		g.drawRect(x, y, x + w, y + h, p);
	}

	/** 绘制矩形 */
	public static void drawRect(Canvas g, Paint p, float x, float y, float w, float h) {
		p.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x + w, y + h, p);
	}

	/** 绘制线 */
	public static void drawLine(Canvas g, Paint p, int x, int y, int w, int h) {
		// w and h are passed straight through as the line's end point, not added to x and y.
		g.drawLine(x, y, w, h, p);
	}

	/** 绘制圆角矩形 */
	public static void fillRoundRect(Canvas g, Paint p, float x, float y, float w, float h, float r1, float r2) {
		p.setStyle(Paint.Style.FILL);
		RectF oval = new RectF(x, y, x + w, y + h);
		// r1 and r2 are the corner radii along x and y.
		g.drawRoundRect(oval, r1, r2, p);
	}

	/** 绘制空心圆角矩形 */
	public static void drawRoundRect(Canvas g, Paint p, float x, float y, float w, float h, float r1, float r2) {
		p.setStyle(Paint.Style.STROKE);
		RectF oval = new RectF(x, y, x + w, y + h);
		g.drawRoundRect(oval, r1, r2, p);
	}

	/**
	 * 改变图片的大小
	 *
	 * @param img      图片
	 * @param scale_sx 宽度缩放X
	 * @param scale_sy 高度缩放Y
	 * @return 返回改变大小后的图片
	 */
	public static Bitmap getImageResize(Bitmap img, float scale_sx, float scale_sy) {
		int xsize = img.getWidth();
		int ysize = img.getHeight();

		Matrix m = new Matrix();
		m.postScale(scale_sx, scale_sy);

		// The result is roughly the source size times the scales, e.g. 100x40 with (0.5, 2) gives
		// 50x80; filter=true smooths the resampling.
		img = Bitmap.createBitmap(img, 0, 0, xsize, ysize, m, true);
		return img;
	}

	/** 在图片上添加比如达人标记 */
	public static  Bitmap drawOverlayMark(Bitmap bg_img,Bitmap mark_img,int move_x,int move_y)
	{
		// The output keeps the background's size, so any part of the mark beyond it is cut off.
		// Example: background 200x100, mark 40x20, move (10,-5) puts the mark's top-left at
		// (100-20+10, 50-10-5) = (90,35).
		Bitmap newbmp = Bitmap.createBitmap(bg_img.getWidth(), bg_img.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newbmp);
		canvas.drawBitmap(bg_img, 0, 0, null);
		canvas.drawBitmap(mark_img, bg_img.getWidth()/2-mark_img.getWidth()/2+move_x, bg_img.getHeight()/2-mark_img.getHeight()/2+move_y, null);
		return newbmp;
	}

	/**
	 * (x, y) is the point of the bitmap named by align. Example: a 64x32 bitmap with CC at
	 * (100,100) gets its top-left at (68,84); odd sizes round down through integer division, so
	 * 65/2 is 32.
	 */
	public static void drawImage(Canvas g, Paint p, Bitmap bmap, float x, float y, int align) {
		switch (align) {
		case LT:
			g.drawBitmap(bmap, x, y, p);
			break;
		case CT:
			g.drawBitmap(bmap, x - (bmap.getWidth() / 2), y, p);
			break;
		case RT:
			g.drawBitmap(bmap, x - bmap.getWidth(), y, p);
			break;
		case CC:
			g.drawBitmap(bmap, x - (bmap.getWidth() / 2), y - (bmap.getHeight() / 2), p);
			break;
		case LB:
			g.drawBitmap(bmap, x, y - bmap.getHeight(), p);
			break;
		case CB:
			g.drawBitmap(bmap, x - (bmap.getWidth() / 2), y - bmap.getHeight(), p);
			break;
		case RB:
			g.drawBitmap(bmap, x - bmap.getWidth(), y - bmap.getHeight(), p);
			break;
		default:
			g.drawBitmap(bmap, x, y, p);
			break;
		}
	}

	/** 显示经过缩放,旋转的图片 */
	public static void draw_RotateImage(Canvas g, Paint p, Bitmap img, float scale, float degress, float drawx,
			float drawy, int align) {
		int xsize = img.getWidth();
		int ysize = img.getHeight();
		Matrix m = new Matrix();
		m.postScale(scale, scale);
		// Scale is applied first and rotation second, both about the origin; createBitmap sizes
		// the result to enclose the rotated image, so a 100x100 image at 45 degrees becomes about
		// 141x141.
		m.postRotate(degress);
		img = Bitmap.createBitmap(img, 0, 0, xsize, ysize, m, true);

		// The anchor uses the transformed size, so CC keeps the rotated image centered on (drawx,
		// drawy) whatever the angle.
		switch (align) {
		case LT:
			g.drawBitmap(img, drawx, drawy, p);
			break;
		case CT:
			g.drawBitmap(img, drawx - (img.getWidth() / 2), drawy, p);
			break;
		case RT:
			g.drawBitmap(img, drawx - img.getWidth(), drawy, p);
			break;
		case CC:
			g.drawBitmap(img, drawx - (img.getWidth() / 2), drawy - (img.getHeight() / 2), p);
			break;
		case LB:
			g.drawBitmap(img, drawx, drawy - img.getHeight(), p);
			break;
		case CB:
			g.drawBitmap(img, drawx - (img.getWidth() / 2), drawy - img.getHeight(), p);
			break;
		case RB:
			g.drawBitmap(img, drawx - img.getWidth(), drawy - img.getHeight(), p);
			break;
		default:
			g.drawBitmap(img, drawx, drawy, p);
			break;
		}
	}


	/*** 显示滤镜效果 */
	public static void drawColorFilterImage(Canvas g, Paint p, Bitmap img, float drawx, float drawy, int align) {
		// A multiply of 0 and an add of 0 zero every RGB channel while keeping alpha, so the
		// bitmap draws as a black silhouette of its shape.
		LightingColorFilter lightingColorFilter = new LightingColorFilter(0, 0);
		p.setColorFilter(lightingColorFilter);
		switch (align) {
		case LT:
			g.drawBitmap(img, drawx, drawy, p);
			break;
		case CT:
			g.drawBitmap(img, drawx - img.getWidth() / 2, drawy, p);
			break;
		case RT:
			g.drawBitmap(img, drawx - img.getWidth(), drawy, p);
			break;
		case CC:
			g.drawBitmap(img, drawx - img.getWidth() / 2, drawy - img.getHeight() / 2, p);
			break;
		case LB:
			g.drawBitmap(img, drawx, drawy - img.getHeight(), p);
			break;
		case CB:
			g.drawBitmap(img, drawx - img.getWidth() / 2, drawy - img.getHeight(), p);
			break;
		case RB:
			g.drawBitmap(img, drawx - img.getWidth(), drawy - img.getHeight(), p);
			break;
		default:
			g.drawBitmap(img, drawx, drawy, p);
			break;
		}
		// The filter is cleared so later draws with the same paint are unaffected; this also
		// removes any filter the caller had set.
		p.setColorFilter(null);
	}
	
	/** 显示滤镜效果 */
	public static void drawColorFilterImage(Canvas g, Paint p, Bitmap img, float drawx, float drawy, int align, int colorval)
	{
		ColorMatrix cMatrix = new ColorMatrix();

		// Each matrix row is [R, G, B, A, offset] for one output channel. For colorval 0, every
		// channel becomes 0.1*(R+G+B), a dim gray: (200,100,50) turns into 35 for each channel.
		// For 1, each channel is scaled by 0.4: (200,100,50) turns into (80,40,20). Any other
		// value is the identity. Alpha passes through unchanged in all three cases.
		if (colorval == 0) {
			cMatrix.set(new float[] { 0.1f, 0.1f, 0.1f, 0, 0, 0.1f, 0.1f, 0.1f, 0
					, 0, 0.1f, 0.1f, 0.1f, 0, 0, 0, 0, 0, 1, 0 });
		}else if (colorval == 1) {
			cMatrix.set(new float[] { 0.4f, 0, 0, 0, 0, 0, 0.4f, 0, 0
					, 0, 0, 0, 0.4f, 0, 0, 0, 0, 0, 1, 0 });
		} else {
			cMatrix.set(new float[] { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0,
					0, 0, 0, 0, 1, 0 });
		}

		p.setColorFilter(new ColorMatrixColorFilter(cMatrix));

		switch (align) {
		case LT:
			g.drawBitmap(img, drawx, drawy, p);
			break;
		case CT:
			g.drawBitmap(img, drawx - img.getWidth() / 2, drawy, p);
			break;
		case RT:
			g.drawBitmap(img, drawx - img.getWidth(), drawy, p);
			break;
		case CC:
			g.drawBitmap(img, drawx - img.getWidth() / 2, drawy - img.getHeight() / 2, p);
			break;
		case LB:
			g.drawBitmap(img, drawx, drawy - img.getHeight(), p);
			break;
		case CB:
			g.drawBitmap(img, drawx - img.getWidth() / 2, drawy - img.getHeight(), p);
			break;
		case RB:
			g.drawBitmap(img, drawx - img.getWidth(), drawy - img.getHeight(), p);
			break;
		default:
			g.drawBitmap(img, drawx, drawy, p);
			break;
		}

		p.setColorFilter(null);
	}

	/** 显示经过缩放的图片并滤镜效果 */
	public static void drawColorFilterScale(Canvas g, Paint p, Bitmap img, float scale_x, float scale_y, float drawx,
			float drawy, int align, int colorval) {

		Matrix m = new Matrix();
		m.postScale(scale_x, scale_y);
		// The bitmap is scaled before filtering, and the anchor below uses the scaled size.
		img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);

		ColorMatrix cMatrix = new ColorMatrix();

		// The codes differ from the other overload: here 0 zeros RGB (black silhouette), 1 scales
		// by 0.4, 10 gives the dim 0.1 gray, and anything else is the identity.
		if (colorval == 0) {
			cMatrix.set(new float[] { 0, 0, 0, 0, 0, 0, 0, 0, 0
					, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0 });
		}else if (colorval == 1) {
			cMatrix.set(new float[] { 0.4f, 0, 0, 0, 0, 0, 0.4f, 0, 0
					, 0, 0, 0, 0.4f, 0, 0, 0, 0, 0, 1, 0 });
		}else if (colorval == 10) {
			cMatrix.set(new float[] { 0.1f, 0.1f, 0.1f, 0, 0, 0.1f, 0.1f, 0.1f, 0
					, 0, 0.1f, 0.1f, 0.1f, 0, 0, 0, 0, 0, 1, 0 });
		}else {
			cMatrix.set(new float[] { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0,
					0, 0, 0, 0, 1, 0 });
		}

		p.setColorFilter(new ColorMatrixColorFilter(cMatrix));

		switch (align) {
		case LT:
			g.drawBitmap(img, drawx, drawy, p);
			break;
		case CT:
			g.drawBitmap(img, drawx - img.getWidth() / 2, drawy, p);
			break;
		case RT:
			g.drawBitmap(img, drawx - img.getWidth(), drawy, p);
			break;
		case CC:
			g.drawBitmap(img, drawx - img.getWidth() / 2, drawy - img.getHeight() / 2, p);
			break;
		case LB:
			g.drawBitmap(img, drawx, drawy - img.getHeight(), p);
			break;
		case CB:
			g.drawBitmap(img, drawx - img.getWidth() / 2, drawy - img.getHeight(), p);
			break;
		case RB:
			g.drawBitmap(img, drawx - img.getWidth(), drawy - img.getHeight(), p);
			break;
		default:
			g.drawBitmap(img, drawx, drawy, p);
			break;
		}

		p.setColorFilter(null);
	}

	/*** 显示一个自裁剪图片 */
	public static void drawClipImage(Canvas g, Paint p, Bitmap img, float clip_x, float clip_y, float sx, float sy,
			float x, float y)// 显示一个矩形的裁剪的图片
	{
		// save/restore keeps the clip from lasting past this call. The bitmap is shifted by
		// (clip_x - x, clip_y - y), so the bitmap region starting at (x, y) appears at the clip's
		// top-left; with 32-pixel-wide cells, x = 64 shows the third cell.
		g.save();
		g.clipRect(clip_x, clip_y, clip_x + sx, clip_y + sy);
		g.drawBitmap(img, clip_x - x, clip_y - y, p);
		g.restore();
	}

	public static void draw_PostScale(Canvas g, Paint p, Bitmap img, float x, float y, float scalex, float scaley,
			int align) {
		Matrix m = new Matrix();
		m.postScale(scalex, scaley);
		img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
		// Delegates to drawImage, so the anchor applies to the scaled dimensions.
		drawImage(g,p, img,x, y, align);
	}


	/** 画一个字符串 */
	public static void drawClipString(Canvas g, Paint p, String str, float x, float y, float left, float top, int right,
			int bottom) {
		g.save();
		g.clipRect(left, top, right, bottom);
		// The font size is fixed at 20 and the anchor at LT; right and bottom are absolute clip
		// edges, not extents.
		drawString(g, p, str, x, y, LT, 20);
		g.restore();
	}

	/** 画全屏半透明黑色遮罩 */
	public static void draw_Alpha_Rect(Canvas g, Paint p, int alpha) {
		setColor(p, 0, 0, 0);
		p.setAlpha(alpha);
		// Covers a fixed 480x800 area from the origin whatever the canvas size. Alpha is set after
		// setColor because setColor makes the paint opaque. Only alpha is restored afterwards, so
		// the paint stays black.
		fillRect(g, p, 0, 0, 480, 800);
		p.setAlpha(255);
	}

	/** 画透明的矩形 */
	public static void fillRect_Alpha(Canvas g, Paint p, int alpha, int color, float left, float top, int sx, int sy) {
		// A single gray level is used for all three channels, e.g. 128 gives a mid gray.
		p.setColor(Color.rgb(color, color, color));
		p.setAlpha(alpha);
		fillRect(g, p, left, top, sx, sy);
		p.setAlpha(255);
	}

	/** 显示分割图片字符串 */
	public static void drawNUMBER(Canvas g, Paint pat, Bitmap img, long number, float x, float y, int align, int kg)// 显示数字
	{

		// img is a strip of ten equal-width glyphs, 0 to 9 from left to right, so each cell is one
		// tenth of its width. The sign of number is dropped, and kg is the pixel gap between
		// digits.
		int w = img.getWidth() / 10;
		int h = img.getHeight();

		String p_str = "" + Math.abs(number);

		// With align 0, x is the right edge and digits are placed from the last one leftward;
		// otherwise x is the left edge. For each digit, the clip opens one cell and the whole
		// strip is shifted left by digit*w so only that glyph shows. Example with w=10, kg=2,
		// number 45, align 0: '5' fills [x-10, x) with the strip at x-60, and '4' fills [x-22,
		// x-12).
		if (align == 0) {
			for (int i = 0; i < p_str.length(); i++) {
				char lin = p_str.charAt(p_str.length() - 1 - i);
				g.save();
				g.clipRect(x - w - (w + kg) * i, y, w + (x - w - (w + kg) * i), h + y);
				g.drawBitmap(img, x - w - (w + kg) * i - (lin - '0') * w, y, pat);
				g.restore();
			}
		} else {
			for (int i = 0; i < p_str.length(); i++) {
				char lin = p_str.charAt(i);
				g.save();
				g.clipRect((w + kg) * i + x, y, w + ((w + kg) * i + x), h + y);
				g.drawBitmap(img, (w + kg) * i + x - (lin - '0') * w, y, pat);
				g.restore();
			}
		}
	}

	/**
	 * img[0..9] are digit images, img[10] the separator and img[11] the currency sign. Digits are
	 * read from the decimal string, so a negative num makes Integer.parseInt throw on '-'.
	 */
	public static void draw_Number_US(Canvas g, Paint pat, Bitmap[] img, long num, float x, float y, int width)// 美元
	{
		int kg = 0;
		String p_str = "" + num;
		int w = width;
		// Shifts x right by half the digits' total width plus 25 before drawing right to left;
		// e.g. 1234 with w=20 adds 4*10+25 = 65.
		x += (p_str.length() * (w / 2)) + 25;
		int k = 0;
		for (int i = (p_str.length() - 1); i >= 0; i--) {
			drawImage(g, pat, img[Integer.parseInt("" + p_str.charAt(i))], x - (w +kg), y, LT);
			kg+=w;
			k ++;
			// k equals 2 only once, so a single separator is placed after the two rightmost
			// digits, even when no digits remain to its left.
			if (k == 2) {
				drawImage(g, pat, img[10], x - (w + kg), y, LT);
				kg +=(w / 2);
			}
		}

		// The sign sits 30 pixels further left than the next digit slot.
		drawImage(g, pat, img[11], x - (w + kg + 30), y, LT);//$图片
	}


	/** 显示韩元 */
	public static void draw_Number_KR(Canvas g, Paint pat, Bitmap[] num, long num2, float x, float y, int width)// 显示韩元
	{
		// Separators are inserted after every third digit from the right, but not before the
		// leading digit (j != 0), so 1234567 draws as 1,234,567; num[12] is the sign, placed 10
		// pixels left of the digits.
		int kg =0;
		String p_str = "" + num2;
		x += (p_str.length() * (width / 2)) + 15;
		int j;
		int k = 0;
		for (j = (p_str.length() - 1); j >= 0; j--) {
			drawImage(g, pat, num[Integer.parseInt("" + p_str.charAt(j))], x-(width + kg), y, LT);
			kg +=width;
			k++;
			if (k % 3 == 0 && j != 0) {
				drawImage(g, pat, num[10], x-(width + kg) , y, LT);
				kg +=(width / 2);
			}
		}
		drawImage(g, pat, num[12], x-(width + kg + 10), y, LT);
	}

	/**
	 * Same grouping as draw_Number_KR, with num[11] as the sign placed directly in the next slot
	 * and a 12-pixel shift.
	 */
	public static void draw_Number_X(Canvas g, Paint pat, Bitmap[] num, long num2, float x, float y, int width)// X显示货币数字	
	{
		int kg =0;
		String p_str = "" + num2;
		x += (p_str.length() * (width / 2)) + 12;
		int j;
		int k = 0;
		for (j = (p_str.length() - 1); j >= 0; j--) {
			drawImage(g, pat, num[Integer.parseInt("" + p_str.charAt(j))], x-(width + kg), y, LT);
			kg +=width;
			k++;
			if (k % 3 == 0 && j != 0) {
				drawImage(g, pat, num[10], x-(width + kg), y, LT);//逗号
				kg +=(width / 2);
			}
		}
		drawImage(g, pat, num[11], x-(width + kg), y, LT);//$图片
	}

	/**
	 * Same grouping without a sign; the half-width shift roughly centers the digits on x, ignoring
	 * the separators' width.
	 */
	public static void draw_Number5(Canvas g, Paint pat, Bitmap[] num, long num2, float x, float y, int width)// 显示带逗号的数字
	{
		int kg =0;
		String p_str = "" + num2;
		x += (p_str.length() * (width / 2));
		int j;
		int k = 0;
		for (j = (p_str.length() - 1); j >= 0; j--) {
			drawImage(g, pat, num[Integer.parseInt("" + p_str.charAt(j))], x-(width + kg), y, LT);
			kg +=width;
			k++;
			if (k % 3 == 0 && j != 0) {
				drawImage(g, pat, num[10], x-(width + kg), y, LT);//逗号
				kg +=(width / 2);
			}
		}
	}

	/**
	 * Takes the digits as a string. The half-width gap is added before the separator is drawn and
	 * the digit width after, so each separator sits just left of its completed group, lowered by
	 * add_v (12, or 16 when width exceeds 20).
	 */
	public static void draw_Number6(Canvas g, Paint pat, Bitmap[] num, String p_str, float x, float y, int width)// 显示带逗号的数字,逗号下移
	{
		int kg =0;
		int len = p_str.length();
		x += (len * (width / 2)) ;
		int j;
		int k = 0;
		int add_v = 12;
		if (width > 20) {
			add_v += 4;
		}
		for (j = (p_str.length() - 1); j >= 0; j--) {
			drawImage(g, pat, num[Integer.parseInt("" + p_str.charAt(j))], x-(width + kg), y, LT);
			k++;
			if (k % 3 == 0 && j != 0) {
				kg +=(width / 2);
				drawImage(g, pat, num[10], x-(width + kg), y + add_v, LT);
			}
			kg +=width;
		}
	}



	/** 显示1,234,567 */
	public static void draw_Number(Canvas g, Paint pat, Bitmap[] num, long num2, float x, float y, int width)// 显示数字	n,nnn RR
	{
		String p_str = "" + num2;
		int j;
		// x is the right edge; kg starts at one width so the last digit's left edge is x - width.
		int kg = width;
		int k = 0;

		for (j = (p_str.length() - 1); j >= 0; j--) {
			drawImage(g, pat, num[Integer.parseInt("" + p_str.charAt(j))], x - kg, y, LT);
			kg += width;
			k++;
			if (k % 3 == 0 && j != 0) {
				drawImage(g, pat, num[10], x - kg, y, LT);
				kg += width / 2;
			}
		}

	}

	public static void draw_Number2(Canvas g, Paint pat, Bitmap[] num, String p_str, float x, float y, int width)// 显示数字	R
	{
		int j;
		int k = 0;
		for (j = (p_str.length() - 1); j >= 0; j--) {
			// Right-aligned at x with no separators: the k-th digit from the right has its left
			// edge at x - width*(k+1).
			drawImage(g,pat, num[Integer.parseInt("" + p_str.charAt(j))], x - (width * (k + 1)), y, LT);
			k += 1;
		}
	}

	public static void draw_Number3(Canvas g, Paint pat, Bitmap[] num, String p_str, float x, float y, int width)// 显示数字	R,RR
	{
		int len = p_str.length();
		// After this shift x marks where the rightmost digit ends; separators are not counted, so
		// grouped output extends left of the original x. LB makes y the bottom edge.
		x += len * width;
		int j;
		int kg = width;
		int k = 0;
		for (j = (p_str.length() - 1); j >= 0; j--) {
			drawImage(g,pat, num[Integer.parseInt("" + p_str.charAt(j))], x - kg, y, LB);
			kg += width;
			k += 1;
			if (k % 3 == 0 && j != 0) {
				drawImage(g,pat, num[10], x - kg, y, LB);
				kg += width / 2;
			}
		}
	}

	public static void draw_Number4(Canvas g, Paint pat, Bitmap[] num, String p_str, float x, float y, int width)// 显示数字	RR
	{
		int len = p_str.length();
		// Same layout as draw_Number3 without separators: left edge at the original x, bottom at
		// y.
		x += len * width;
		int j;
		int k = 0;
		for (j = (p_str.length() - 1); j >= 0; j--) {
			drawImage(g,pat, num[Integer.parseInt("" + p_str.charAt(j))], x - (width * (k + 1)), y, LB);
			k += 1;
		}

	}

	/***
	 * 画一个字符串
	 * 
	 * @param g         画布对象
	 * @param p         画笔对象
	 * @param String    字符串
	 * @param x         坐标
	 * @param y         坐标
	 * @param anchor    锚点
	 * @param font_size 字体大小
	 **/
	public static void drawString(Canvas g, Paint p, String String, float x, float y, int anchor, int font_size) {
		// offset turns the anchor's vertical meaning into a baseline. Top anchors move the
		// baseline down by font_size, CC by half of it (integer division, so 15 gives 7), and
		// bottom anchors draw on y itself. Example: LT with font 20 at y=100 uses baseline 120.
		// Align and text size stay set on p afterwards.
		float offset ;
		switch (anchor) {
		case LT:
			p.setTextAlign(Paint.Align.LEFT);
			offset = font_size;
			break;
		case CT:
			p.setTextAlign(Paint.Align.CENTER);
			offset = font_size;
			break;
		case RT:
			p.setTextAlign(Paint.Align.RIGHT);
			offset = font_size;
			break;
		case CC:

			p.setTextAlign(Paint.Align.CENTER);
			offset = font_size / 2;
			break;
		case LB:
			p.setTextAlign(Paint.Align.LEFT);
			offset = 0;
			break;
		case CB:
			p.setTextAlign(Paint.Align.CENTER);
			offset = 0;
			break;
		case RB:
			p.setTextAlign(Paint.Align.RIGHT);
			offset = 0;
			break;
		default:
			p.setTextAlign(Paint.Align.LEFT);
			offset = font_size;
			break;
		}
		// 设置字体大小
		p.setTextSize(font_size);

		g.drawText(String, x, y + offset, p);
	}

	/**
	 * Index of the last row used by the most recent drawString_row2 call; it is static, so every
	 * caller shares it and each call overwrites it.
	 */
	public static int text_row;

	/** 画自动换行的字符串2 */
	public static void drawString_row2(Canvas g, Paint p, String _s, float left, float top, int strwidth, int text_height,
			int type, int rn, int gn, int bn, int alpha, int fonts) {
		// An empty string returns before text_row is reset, so it keeps the previous call's value.
		if (_s.length() <= 0)
			return;
		text_row = 0;

		setColor(p, rn, gn, bn);

		// kgs counts skipped marker characters, so str_index + kgs is the position in _s. huis
		// counts characters on the current row for type 1, and widths is the pixel offset within
		// the row.
		int kgs = 0;
		int str_index = 0;
		int huis = 0;
		int widths = 0;
		String text;
		do {
			text = _s.substring(str_index + kgs, str_index + kgs + 1);

			// A marker is skipped and the next character taken instead; Math.min makes a trailing
			// marker yield an empty text. Two markers in a row leave the second one as text.
			if (text.equals(COLOR1)) {
				kgs++;
				text = _s.substring(str_index + kgs, Math.min(str_index + kgs + 1, _s.length()));
				setColor(p, COLOR1_R, COLOR1_G, COLOR1_B);
			}else if (text.equals(COLOR2)) {
				kgs++;
				text = _s.substring(str_index + kgs, Math.min(str_index + kgs + 1, _s.length()));
				setColor(p, COLOR2_R, COLOR2_G, COLOR2_B);
			} else if (text.equals(COLOR3)) {
				kgs++;
				text = _s.substring(str_index + kgs, Math.min(str_index + kgs + 1, _s.length()));
				setColor(p, COLOR3_R, COLOR3_G, COLOR3_B);
			} else if (text.equals(COLOR4)) {
				kgs++;
				text = _s.substring(str_index + kgs, Math.min(str_index + kgs + 1, _s.length()));
				setColor(p, COLOR4_R, COLOR4_G, COLOR4_B);
			}
			
			// Alpha must follow the color change because setColor resets it to opaque.
			p.setAlpha(alpha);

			// '|' forces a line break without drawing anything. continue goes straight to the loop
			// test, so huis is neither incremented nor reset here.
			if (text.equals("|")) {
				str_index++;
				text_row++;
				widths = 0;
				continue;
			}

			// Type 0 wraps when the next character would push the row past strwidth pixels. Type 1
			// wraps by count, e.g. with strwidth 10 the 11th character starts a new row.
			if (type == 0 && widths + p.measureText(text) > strwidth) {
				text_row++;
				widths = 0;
			} else if (type == 1 && huis >= strwidth) {
				text_row++;
				widths = 0;
				huis = 0;
			}

			if (!text.equals("") && text != null) {
				// LB makes the y value the baseline, so row r sits at top + r*text_height.
				drawString(g, p, text, left + widths, top + (text_row * text_height), LB, fonts);
			}

			// On type 0, a space at the start of a row adds no width, so the next character is
			// drawn over it and rows do not begin indented.
			if (widths != 0) {
				widths += p.measureText(text);
			} else if (text.equals(" ") && type == 0) {

			} else if (text.equals("|")) {// 换行判断

			} else {
				widths += p.measureText(text);
			}

			// Advances even for a marker-prefixed character; the loop stops once str_index + kgs
			// reaches the end of _s.
			str_index++;
			huis++;

		} while (str_index + kgs < _s.length());
		
		// Only alpha is restored; the paint keeps the last color chosen.
		p.setAlpha(255);
	}


	/** 画固定自动换行 */
	public static int draw_CUT_STRING(Canvas g, Paint pat, String p_str, int wid, float x, float y, int h, int wmode) {
		int str_index = 0;
		// Splits by character count, not pixels: each chunk of wid characters is trimmed and drawn
		// on row lin with font size h. The returned value is the last row's index, e.g. 25
		// characters with wid 10 give chunks of 10, 10 and 5 and return 2.
		int w = wid >= p_str.length() ? p_str.length() : wid;
		int lin = 0;

		while (true) {
			drawString(g, pat, p_str.substring(str_index, str_index + w).trim(), x, y + h * lin, wmode, h);
			lin++;
			str_index += w;
			// The final chunk shrinks to the remainder so substring stays in range.
			w = str_index + wid >= p_str.length() ? p_str.length() - str_index : wid;
			if (str_index >= p_str.length())
				break;
		}
		lin--;
		return lin;
	}

	/** 显示数值加逗号 */
	public static void drawString_com(Canvas g, Paint pat, String _val, float startx, float starty, int font_size) {
		if (_val.length() <= 0)
			return;
		// Walks from the last character leftward, drawing each one right-aligned at startx -
		// lin_x; before every third character from the right, a comma is placed with a 2-pixel gap
		// and 6 pixels reserved, so "1234567" draws as 1,234,567.
		int str_index = _val.length() - 1;
		int len = 0;
		int lin_x = 0;
		do {

			if (len != 0) {
				if (len % 3 == 0) {
					lin_x += 2;
					drawString(g, pat, ",", startx - lin_x, starty, RT, font_size);
					lin_x += 6;
				}
			}

			String lin = _val.substring(str_index, str_index + 1);
			drawString(g, pat, lin, startx - lin_x, starty, RT, font_size);
			// lin_x is an int, so the compound assignment truncates each measured width.
			lin_x += pat.measureText(lin);
			str_index--;
			len++;
		} while (str_index >= 0);
	}

	/** 显示数值加逗号 */
	public static void drawString_comL(Canvas g, Paint pat, String _val, float startx, float starty, int font_size) {
		if (_val.length() <= 0)
			return;
		int str_index = 0;
		int len = 0;
		int lin_x = 0;
		do {

			if (len != 0) {
				// A comma goes before a character when the count of characters from it to the end
				// is a multiple of three, so "12345" draws as 12,345.
				if ((_val.length() - str_index) % 3 == 0 && (str_index + 1) != _val.length()) {
					lin_x += 2;
					drawString(g, pat, ",", startx + lin_x, starty, LT, font_size);
					lin_x += 6;
				}
			}

			String lin = _val.substring(str_index, str_index + 1);
			drawString(g, pat, lin, startx + lin_x, starty, LT, font_size);
			lin_x += pat.measureText(lin);
			str_index++;
			len++;
		} while (str_index < _val.length());
	}

	/** 获取以逗号分隔的数字字符串 */
	public static String get_Number_Com(String _val) {
		// Uses the same grouping rule as drawString_comL but builds a string: "1234567" returns
		// "1,234,567". The do-while reads a character before any check, so an empty _val makes
		// substring throw.
		String str = "";
		int str_index = 0;
		int len = 0;
		do {
			if (len != 0) {
				if ((_val.length() - str_index) % 3 == 0 && (str_index + 1) != _val.length()) {
					str += ",";
				}
			}
			str += _val.substring(str_index, str_index + 1);
			str_index++;
			len++;
		} while (str_index < _val.length());

		return str;
	}

}
