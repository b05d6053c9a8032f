package conversation;

import com.privimex.beloved.feature.conversation.dialog.AnswersExchangeDialog;

public interface AnswersExchangeDialogComponent {
    /**
     * Injects dependencies into the given AnswersExchangeDialog; it returns nothing.
     */
    void injectAnswersExchangeDialog(AnswersExchangeDialog instance);
}
