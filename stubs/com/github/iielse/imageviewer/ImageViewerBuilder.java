// Stand-in for the iielse image viewer's ImageViewerBuilder (com.github.iielse.imageviewer), because the image
// viewer library is not served. Collects the parts of one viewer and shows it as a dialog fragment.
package com.github.iielse.imageviewer;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.fragment.app.FragmentActivity;
import com.github.iielse.imageviewer.core.DataProvider;
import com.github.iielse.imageviewer.core.ImageLoader;
import com.github.iielse.imageviewer.core.OverlayCustomizer;
import com.github.iielse.imageviewer.core.Transformer;
import com.github.iielse.imageviewer.core.VHCustomizer;
import com.github.iielse.imageviewer.core.ViewerCallback;

public class ImageViewerBuilder {

    /** The parts of the viewer being shown, read by ImageViewerDialogFragment. */
    static final class Components {
        final ImageLoader imageLoader;
        final DataProvider dataProvider;
        final Transformer transformer;
        final ViewerCallback viewerCallback;
        final OverlayCustomizer overlayCustomizer;
        final VHCustomizer vhCustomizer;

        Components(ImageViewerBuilder builder) {
            imageLoader = builder.imageLoader;
            dataProvider = builder.dataProvider;
            transformer = builder.transformer;
            viewerCallback = builder.viewerCallback;
            overlayCustomizer = builder.overlayCustomizer;
            vhCustomizer = builder.vhCustomizer;
        }
    }

    static volatile Components current;

    private final Context context;
    private final ImageLoader imageLoader;
    private final DataProvider dataProvider;
    private final Transformer transformer;
    private ImageViewerDialogFragment.Factory factory = new ImageViewerDialogFragment.Factory();
    private ViewerCallback viewerCallback;
    private OverlayCustomizer overlayCustomizer;
    private VHCustomizer vhCustomizer;

    public ImageViewerBuilder(Context context, ImageLoader imageLoader, DataProvider dataProvider,
                              Transformer transformer) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.dataProvider = dataProvider;
        this.transformer = transformer;
    }

    public ImageViewerBuilder setViewerFactory(ImageViewerDialogFragment.Factory factory) {
        this.factory = factory;
        return this;
    }

    public ImageViewerBuilder setViewerCallback(ViewerCallback callback) {
        this.viewerCallback = callback;
        return this;
    }

    public ImageViewerBuilder setOverlayCustomizer(OverlayCustomizer customizer) {
        this.overlayCustomizer = customizer;
        return this;
    }

    public ImageViewerBuilder setVHCustomizer(VHCustomizer customizer) {
        this.vhCustomizer = customizer;
        return this;
    }

    /** Shows the viewer over the activity of the context; does nothing outside a FragmentActivity. */
    public void show() {
        Context base = context;
        while (!(base instanceof FragmentActivity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (!(base instanceof FragmentActivity)) {
            return;
        }
        current = new Components(this);
        factory.build().show(((FragmentActivity) base).getSupportFragmentManager(), "ImageViewerDialogFragment");
    }
}
