// Stand-in for BlurView (eightbitlab.com.blurview), because the BlurView library is not served.
// A FrameLayout that lays out and shows its children over its own background. The blur of the content behind
// it is a renderer and is not rebuilt: the blur source and radius are kept, nothing is blurred.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private View blurTarget;
    private float blurRadius;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Names the view whose drawing would be blurred behind this one. */
    public BlurViewFacade setupWith(View target) {
        blurTarget = target;
        return this;
    }

    public BlurViewFacade setBlurTarget(View target) {
        return setupWith(target);
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }
}
