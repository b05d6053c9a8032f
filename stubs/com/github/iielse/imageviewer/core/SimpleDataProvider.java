// Stand-in for the iielse image viewer's SimpleDataProvider (com.github.iielse.imageviewer.core), because the
// image viewer library is not served. Shows a fixed list, opened at the clicked photo.
package com.github.iielse.imageviewer.core;

import java.util.ArrayList;
import java.util.List;

public class SimpleDataProvider implements DataProvider {
    private final Photo clicked;
    private final List<Photo> list;

    public SimpleDataProvider(Photo clicked, List<? extends Photo> list) {
        this.clicked = clicked;
        this.list = new ArrayList<>(list);
    }

    public Photo getClicked() {
        return clicked;
    }

    @Override
    public List<Photo> loadInitial() {
        return list;
    }
}
