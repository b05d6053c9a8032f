// Stand-in for RongCloud IM's MediaMessageContent (io.rong.message), because the RongCloud SDK is not served.
// A content with a local file (uploaded before sending) and the remote URL it was uploaded to.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
