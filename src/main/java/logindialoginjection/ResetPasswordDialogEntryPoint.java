package logindialoginjection;

import com.privimex.beloved.feature.login.dialog.ResetPasswordDialog;

public interface ResetPasswordDialogEntryPoint {
    /**
     * Injects dependencies into the given ResetPasswordDialog; it returns nothing.
     */
    void injectResetPasswordDialog(ResetPasswordDialog instance);
}
