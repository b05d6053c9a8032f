// Stand-in for RongCloud IM's RongCoreClient (io.rong.imlib), because the RongCloud SDK is not served.
// init keeps the app key and options; history comes from the replacement server through RongIMClient.
package io.rong.imlib;

import android.content.Context;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.InitOption;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();
    private static volatile String appKey;
    private static volatile InitOption initOption;

    public static void init(Context context, String appKey, InitOption option) {
        RongCoreClient.appKey = appKey;
        RongCoreClient.initOption = option;
    }

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /** Gets up to option.count messages sent before option.dataTime (0 = the newest), oldest first. */
    public void getMessages(Conversation.ConversationType type, String targetId, HistoryMessageOption option,
                            IRongCoreCallback.IGetMessageCallback callback) {
        RongIMClient.getInstance().history(targetId, option.getDataTime(), option.getCount(), callback);
    }
}
