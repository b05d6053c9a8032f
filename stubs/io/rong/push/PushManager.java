// Stand-in for RongCloud push's PushManager (io.rong.push), because the RongCloud SDK is not served.
// Push through RongCloud is not rebuilt; the last device token of each push type is kept.
package io.rong.push;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final Map<PushType, String> tokens = new ConcurrentHashMap<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onReceiveToken(Context context, PushType type, String token) {
        tokens.put(type, token);
    }
}
