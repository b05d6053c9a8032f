// Stand-in for RongCloud IM's IRongCallback (io.rong.imlib), because the RongCloud SDK is not served.
// Send callbacks run on the main thread; a media message is sent once its uploader is told the remote URL.
package io.rong.imlib;

import android.net.Uri;
import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    abstract class ISendMediaMessageCallbackWithUploader {
        public abstract void onAttached(Message message, MediaMessageUploader uploader);

        public void onProgress(Message message, int progress) {
        }

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, RongIMClient.ErrorCode errorCode);

        public void onCanceled(Message message) {
        }
    }

    /** Handed to onAttached: the caller uploads the local file and reports the remote URL or a failure. */
    class MediaMessageUploader {
        private final Message message;
        private final ISendMediaMessageCallbackWithUploader callback;

        MediaMessageUploader(Message message, ISendMediaMessageCallbackWithUploader callback) {
            this.message = message;
            this.callback = callback;
        }

        public void success(Uri remoteUri) {
            RongIMClient.getInstance().sendUploaded(message, remoteUri, callback);
        }

        public void error() {
            RongIMClient.getInstance().failUpload(message, callback);
        }
    }
}
