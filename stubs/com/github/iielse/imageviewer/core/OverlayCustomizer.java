// Stand-in for the iielse image viewer's OverlayCustomizer (com.github.iielse.imageviewer.core), because the
// image viewer library is not served. The view it provides is laid over the pages.
package com.github.iielse.imageviewer.core;

import android.view.View;
import android.view.ViewGroup;

public interface OverlayCustomizer {
    View provideView(ViewGroup parent);
}
