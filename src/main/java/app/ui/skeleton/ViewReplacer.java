/*
 * Swaps a view for a replacement at the same parent index, with the same layout params and id, and
 * restore puts the original back. Parent and index are captured lazily on the first swap and kept
 * afterwards.
 */
package app.ui.skeleton;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewReplacer {
    private final View originalView;
    private final ViewGroup.LayoutParams layoutParams;
    private final int originalId;
    private ViewGroup parent;

    private int index;

    private View currentView;
    private View replacement;

    private int savedIndex = -1;

    ViewReplacer(@NonNull View view) {
        index = 0;
        originalView = view;
        layoutParams = view.getLayoutParams();
        currentView = view;
        originalId = view.getId();
    }

    @Nullable
    View getReplacement() {
        return replacement;
    }

    private boolean ensureParent() {
        if (parent == null) {
            // Once found, the parent stays cached; if the view later moves to another parent, the
            // old one is still used.
            parent = (ViewGroup) originalView.getParent();
            // A detached view cannot be swapped, so replaceWith does nothing in that case.
            if (parent == null)
                return false;

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (originalView == child) {
                    index = i;
                    break;
                }
            }

        }
        return true;
    }

    void replaceWith(@NonNull View view) {
        if (currentView == view)
            return;

        // A view can have only one parent, so the replacement is detached from any current parent
        // before addView.
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);

        if (ensureParent()) {
            replacement = view;

            parent.removeView(currentView);

            // Giving the replacement the original id keeps findViewById lookups working while it
            // is shown.
            replacement.setId(originalId);

            parent.addView(replacement, index, layoutParams);
            currentView = replacement;
        }
    }

    public void restore() {
        // Does nothing until a successful replaceWith has set parent.
        if (parent != null) {
            parent.removeView(currentView);
            parent.addView(originalView, index, layoutParams);

            currentView = originalView;
            replacement = null;
            savedIndex = -1;
        }
    }
}
