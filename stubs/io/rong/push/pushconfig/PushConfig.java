// Stand-in for RongCloud push's PushConfig (io.rong.push.pushconfig), because the RongCloud SDK is not served.
package io.rong.push.pushconfig;

public class PushConfig {
    private final boolean fcmEnabled;

    PushConfig(boolean fcmEnabled) {
        this.fcmEnabled = fcmEnabled;
    }

    public static class Builder {
        private boolean fcmEnabled;

        public Builder enableFCM(boolean enable) {
            this.fcmEnabled = enable;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(fcmEnabled);
        }
    }
}
