package conversation;

import com.privimex.beloved.feature.conversation.ConversationOtherWrittenActivity;

public interface ConversationOtherWrittenActivityInjector {
    /**
     * Injects dependencies into the given ConversationOtherWrittenActivity; it returns nothing.
     */
    void injectConversationOtherWrittenActivity(ConversationOtherWrittenActivity instance);
}
