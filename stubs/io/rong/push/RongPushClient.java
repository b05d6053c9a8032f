// Stand-in for RongCloud push's RongPushClient (io.rong.push), because the RongCloud SDK is not served.
// Push through RongCloud is not rebuilt; the configuration is kept.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static volatile PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
