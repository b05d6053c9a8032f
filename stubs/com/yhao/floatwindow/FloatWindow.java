// Stand-in for FloatWindow (com.yhao.floatwindow), because the FloatWindow library is not served.
// Keeps floating views by tag and shows one as an overlay window at its x/y; dragging, the move style and
// hiding outside the app (desktop show) are not rebuilt.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, Window> WINDOWS = new HashMap<>();

    private FloatWindow() {
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    public static IFloatWindow get(String tag) {
        return WINDOWS.get(tag);
    }

    public static void destroy() {
        destroy(DEFAULT_TAG);
    }

    public static void destroy(String tag) {
        Window window = WINDOWS.remove(tag);
        if (window != null) {
            window.hide();
        }
    }

    public static final class B {
        private final Context context;
        private View view;
        private int x;
        private int y;
        private String tag = DEFAULT_TAG;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setMoveType(int moveType) {
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            return this;
        }

        public B setDesktopShow(boolean show) {
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public void build() {
            if (WINDOWS.containsKey(tag)) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag");
            }
            WINDOWS.put(tag, new Window(this));
        }
    }

    private static final class Window implements IFloatWindow {
        private final B spec;
        private boolean showing;

        Window(B spec) {
            this.spec = spec;
        }

        @Override
        public void show() {
            if (showing || spec.view == null) {
                return;
            }
            // The view is added at once as an application overlay, with no check or request for
            // the overlay permission, which the FloatWindow library asks for itself before
            // showing.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.START | Gravity.TOP;
            params.x = spec.x;
            params.y = spec.y;
            windowManager().addView(spec.view, params);
            showing = true;
        }

        @Override
        public void hide() {
            if (showing) {
                windowManager().removeView(spec.view);
                showing = false;
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        private WindowManager windowManager() {
            return (WindowManager) spec.context.getSystemService(Context.WINDOW_SERVICE);
        }
    }
}
