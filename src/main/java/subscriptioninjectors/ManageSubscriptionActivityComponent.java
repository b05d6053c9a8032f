package subscriptioninjectors;

import com.privimex.beloved.feature.subscription.ManageSubscriptionActivity;

public interface ManageSubscriptionActivityComponent {
    /**
     * Injects dependencies into the given ManageSubscriptionActivity; it returns nothing.
     */
    void inject(ManageSubscriptionActivity instance);
}
