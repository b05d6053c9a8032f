package logininjection;

import com.privimex.beloved.feature.login.LoginActivity;

public interface LoginActivityEntryPoint {
    /**
     * Injects dependencies into the given LoginActivity; it returns nothing.
     */
    void injectLoginActivity(LoginActivity instance);
}
