// Stand-in for the iielse image viewer's DataProvider (com.github.iielse.imageviewer.core), because the image
// viewer library is not served.
package com.github.iielse.imageviewer.core;

import java.util.List;

public interface DataProvider {
    List<Photo> loadInitial();
}
