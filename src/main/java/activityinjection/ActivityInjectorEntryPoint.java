package activityinjection;

import com.privimex.beloved.feature.password.ChangePasswordActivity;

public interface ActivityInjectorEntryPoint {
    /**
     * Injects dependencies into the given ChangePasswordActivity; it returns nothing.
     */
    void inject(ChangePasswordActivity instance);
}
