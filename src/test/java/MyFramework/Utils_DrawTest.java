/*
 * Draws on a 100 x 100 canvas under Robolectric. One test records every non-null colour filter set
 * on a Paint and expects each filtered draw at colour value 2 to set an identity matrix. The other
 * wraps text that ends in a colour marker and expects text_row to stay 0.
 */
package MyFramework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Utils_DrawTest {
	final Canvas g = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

	// Any colour value but the filters' own draws the image as it is: the identity matrix, alpha kept.
	@Test
	public void filteredDrawsShowTheImageUnchangedForTheNormalLook() {
		final List<ColorFilter> filters = new ArrayList<ColorFilter>();
		// Subclassing Paint captures every filter the draw methods apply; null is skipped, so only
		// filters actually set are counted.
		Paint p = new Paint() {
			@Override
			public ColorFilter setColorFilter(ColorFilter filter) {
				if (filter != null) filters.add(filter);
				return super.setColorFilter(filter);
			}
		};
		Bitmap img = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		Utils_Draw.drawColorFilterImage(g, p, img, 0, 0, Utils_Draw.LT, 2);
		Utils_Draw.drawColorFilterScale(g, p, img, 2, 2, 0, 0, Utils_Draw.LT, 2);
		// Exactly one filter per draw call.
		assertEquals(2, filters.size());
		for (ColorFilter f : filters) {
			ColorMatrix m = new ColorMatrix();
			((ColorMatrixColorFilter) f).getColorMatrix(m);
			assertArrayEquals(new ColorMatrix().getArray(), m.getArray(), 0f);
		}
	}

	// A colour marker as the text's last character colours nothing and ends the text.
	@Test
	public void wrappedTextMayEndWithAColourMarker() {
		Utils_Draw.drawString_row2(g, new Paint(), "*50%", 0, 0, 100, 20, 0, 255, 255, 255, 255, 20);
		assertEquals(0, Utils_Draw.text_row);
	}
}
