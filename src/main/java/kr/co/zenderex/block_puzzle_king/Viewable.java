/*
 * Contract every game screen implements: init and destroy bracket its life, run and draw give the
 * per-frame update and paint onto a Canvas, and the remaining calls deliver key, pointer, purchase
 * and image-load events.
 */
package kr.co.zenderex.block_puzzle_king;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface Viewable {
    void init();

    void destroy();

    void run();

    void draw(Canvas g, Paint paint);

    void keyPressed();

    void pointPressed(float x0, float y0);

    void pointDragged(float x0, float y0);

    void pointReleased(float x0, float y0);

    void purchaseComplete();

    void purchaseCancel();

    void imageLoad();

}
