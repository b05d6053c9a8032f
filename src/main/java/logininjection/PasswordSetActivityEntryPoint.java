package logininjection;

import com.privimex.beloved.feature.login.PasswordSetActivity;

public interface PasswordSetActivityEntryPoint {
    /**
     * Injects dependencies into the given PasswordSetActivity; it returns nothing.
     */
    void injectPasswordSetActivity(PasswordSetActivity instance);
}
