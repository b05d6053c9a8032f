package email;

import com.privimex.beloved.feature.email.CheckYourEmailActivity;

public interface CheckYourEmailActivityComponent {
    /**
     * Injects dependencies into the given CheckYourEmailActivity; it returns nothing.
     */
    void injectCheckYourEmailActivity(CheckYourEmailActivity instance);
}
