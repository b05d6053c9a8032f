// Stand-in for the iielse image viewer's Photo (com.github.iielse.imageviewer.core), because the image viewer
// library is not served. itemType: 1 = a photo shown in an ImageView, 2 = a large photo shown by subsampling.
package com.github.iielse.imageviewer.core;

public interface Photo {
    long id();

    int itemType();
}
