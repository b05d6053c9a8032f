package conversation;

import com.privimex.beloved.feature.conversation.ConversationOtherWrittenFragment;

public interface ConversationOtherWrittenFragmentInjector {
    /**
     * Injects dependencies into the given ConversationOtherWrittenFragment; it returns nothing.
     */
    void injectConversationOtherWrittenFragment(ConversationOtherWrittenFragment instance);
}
