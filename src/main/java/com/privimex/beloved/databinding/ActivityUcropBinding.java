package com.privimex.beloved.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 裁剪页 ViewBinding。
 *
 * <p>注意：此布局为 RelativeLayout；本类 {@link #getRoot()} 返回 {@link RelativeLayout}。
 */
public final class ActivityUcropBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    /**
     * rootView is public and not final, so this returns whatever was assigned last.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
