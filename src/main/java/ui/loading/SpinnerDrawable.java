/*
 * Draws a spinner of 12 capsule-shaped spokes around the centre of the bounds, each drawn more
 * opaque than the one before. A ValueAnimator calls onAnimationUpdate, which steps the rotation
 * and invalidates the drawable so that draw runs again, and the spoke path is only rebuilt when
 * the bounds change size. Nothing moves until start is called, and stop detaches the listeners.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BaseSpinnerDrawable implements Animatable,
        ValueAnimator.AnimatorUpdateListener {
    private static final int MAX_STEPS = 120;
    private static final int COL_SIZE = 5;

    public ValueAnimator animator;
    public int width = 0;
    public int height = 0;
    public int rotation = 0;
    public Path path = new Path();

    public SpinnerDrawable() {
        super();
        // Counts from 30 to 3600 over 10 seconds, and a null interpolator makes the motion linear.
        animator = ValueAnimator.ofInt(MAX_STEPS / 4, MAX_STEPS * 30);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width(), h = bounds.height();
        // The spoke radius is a 22nd of the width, at least 1 pixel, so a drawable 110 pixels wide
        // gives r = 5.
        float r = Math.max(1f, w / 22f);
        if (width != w || height != h) {
            path.reset();
            path.addCircle(w - r, h / 2f, r, Path.Direction.CW);
            // The capsule spans w - 5r to w - r along the horizontal centre line, so the unrotated
            // spoke sits at the right edge.
            path.addRect(w - r * COL_SIZE, h / 2f - r, w - r, h / 2f + r, Path.Direction.CW);
            path.addCircle(w - r * COL_SIZE, h / 2f, r, Path.Direction.CW);
            width = w;
            height = h;
        }

        canvas.save();

        canvas.rotate(rotation, w / 2f, h / 2f);
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < 12; i++) {
            // Alpha rises with i, from 85/255 at i = 0 to 255/255 at i = 11, since 16 * 17 is
            // capped at 255, and is scaled by the paint's own alpha.
            paint.setAlpha(baseAlpha * Math.min(255, (i + 5) * 17) / 255);
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(path, paint);
        }
        paint.setAlpha(baseAlpha);
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Rounds the value down to a multiple of 30, so the spinner jumps in steps that match the
        // spoke spacing, for example 47 gives 30.
        rotation = ((int) valueAnimator.getAnimatedValue()) / (MAX_STEPS / 4) * (MAX_STEPS / 4);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // All listeners are removed before cancel, so updates stop and a later start can add
            // this listener again without adding it twice.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
