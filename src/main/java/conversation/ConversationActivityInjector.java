package conversation;

import com.privimex.beloved.feature.conversation.ConversationActivity;

public interface ConversationActivityInjector {
    /**
     * Injects dependencies into the given ConversationActivity; it returns nothing.
     */
    void injectConversationActivity(ConversationActivity instance);
}
