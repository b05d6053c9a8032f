package conversation;

import com.privimex.beloved.feature.conversation.ConversationAnswerFragment;

public interface ConversationAnswerInjector {
    /**
     * Injects dependencies into the given ConversationAnswerFragment; it returns nothing.
     */
    void injectConversationAnswerFragment(ConversationAnswerFragment instance);
}
