// Stand-in for RongCloud IM's IRongCoreCallback (io.rong.imlib), because the RongCloud SDK is not served.
package io.rong.imlib;

import io.rong.imlib.model.Message;
import java.util.List;

public interface IRongCoreCallback {

    /** Gets a page of history, oldest first; the list is null unless the code is SUCCESS. */
    interface IGetMessageCallback {
        void onComplete(List<Message> messages, IRongCoreEnum.CoreErrorCode code);
    }
}
