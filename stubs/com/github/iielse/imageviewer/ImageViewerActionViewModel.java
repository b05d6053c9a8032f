// Stand-in for the iielse image viewer's ImageViewerActionViewModel (com.github.iielse.imageviewer), because
// the image viewer library is not served. Actions for the open viewer, scoped to its activity.
package com.github.iielse.imageviewer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImageViewerActionViewModel extends ViewModel {
    private final MutableLiveData<Integer> dismissCount = new MutableLiveData<>(0);

    /** Closes the open viewer. */
    public void dismiss() {
        Integer count = dismissCount.getValue();
        dismissCount.setValue(count == null ? 1 : count + 1);
    }

    LiveData<Integer> getDismissCount() {
        return dismissCount;
    }
}
