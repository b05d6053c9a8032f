// Stand-in for RongCloud IM's MessagePushConfig (io.rong.imlib.model), because the RongCloud SDK is not served.
// Push delivery is not rebuilt; the title and text are kept with the message.
package io.rong.imlib.model;

public class MessagePushConfig {
    private final String pushTitle;
    private final String pushContent;

    MessagePushConfig(String pushTitle, String pushContent) {
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }

    public static class Builder {
        private String pushTitle;
        private String pushContent;

        public Builder setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
            return this;
        }

        public Builder setPushContent(String pushContent) {
            this.pushContent = pushContent;
            return this;
        }

        public MessagePushConfig build() {
            return new MessagePushConfig(pushTitle, pushContent);
        }
    }
}
