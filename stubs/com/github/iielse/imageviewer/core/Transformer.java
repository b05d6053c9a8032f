// Stand-in for the iielse image viewer's Transformer (com.github.iielse.imageviewer.core), because the image
// viewer library is not served. Finds the thumbnail view of a photo id; the stand-in opens and closes without
// the zoom animation from that view.
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

public interface Transformer {
    ImageView getView(long key);
}
