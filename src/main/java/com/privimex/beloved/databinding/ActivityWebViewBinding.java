/*
 * Binds the web page screen's ConstraintLayout root to its WebView, linear progress indicator and
 * NavigationView. inflate creates the tree and optionally attaches it. bind then resolves the
 * three children by id in the order webView, progressBar, navigationView, and throws on the first
 * absent one before any binding exists.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.privimex.beloved.ui.view.NavigationView;

/**
 * 网页页 ViewBinding。
 */
public final class ActivityWebViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final WebView webView;

    /**
     * Parameters come in lookup order (webView before progressBar), while fields are declared in a
     * different order. The three child types are distinct, so a swapped argument fails to compile
     * rather than binding the wrong view.
     */
    public ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull WebView webView,
                                  @NonNull LinearProgressIndicator progressBar,
                                  @NonNull NavigationView navigationView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.navigationView = navigationView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree whose root LayoutParams are not yet set from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // parent, when given, only informs the root's LayoutParams because attachToRoot is false.
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(2131558494, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        id = 2131364264;
        // Each lookup searches below rootView. A null result means the inflated layout lacks this
        // id, and bind stops with the resource entry name in the message.
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131364265;
        LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = 2131364266;
        NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
        if (navigationView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ActivityWebViewBinding((ConstraintLayout) rootView, webView, progressBar, navigationView);
    }
}
