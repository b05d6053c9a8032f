package homedialoginjection;

import com.privimex.beloved.feature.home.dialog.OnlineUserQuestionnaireDialog;

public interface OnlineUserQuestionnaireDialogEntryPoint {
    /**
     * Injects dependencies into the given OnlineUserQuestionnaireDialog; it returns nothing.
     */
    void injectOnlineUserQuestionnaireDialog(OnlineUserQuestionnaireDialog instance);
}
