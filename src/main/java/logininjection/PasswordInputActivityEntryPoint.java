package logininjection;

import com.privimex.beloved.feature.login.PasswordInputActivity;

public interface PasswordInputActivityEntryPoint {
    /**
     * Injects dependencies into the given PasswordInputActivity; it returns nothing.
     */
    void injectPasswordInputActivity(PasswordInputActivity instance);
}
