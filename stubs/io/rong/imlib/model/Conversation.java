// Stand-in for RongCloud IM's Conversation (io.rong.imlib.model), because the RongCloud SDK is not served.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE(1),
        SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with this value; unknown values are private chats. */
        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }
}
