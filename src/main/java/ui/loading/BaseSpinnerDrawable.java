/*
 * A Drawable base that owns one anti-aliased fill Paint, grey by default, and passes alpha and
 * colour-filter changes to it, so subclasses only need to draw with that paint.
 */
package ui.loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BaseSpinnerDrawable extends Drawable {

    public Paint paint;

    public BaseSpinnerDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public void setPaintColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    @Deprecated
    public int getOpacity() {
        // Reports translucent whatever the alpha, so the drawable is never treated as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
