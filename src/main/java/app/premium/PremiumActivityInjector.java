/*
 * Declares a single inject method accepting a PremiumActivity instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.PremiumActivity;

public interface PremiumActivityInjector {
    void inject(PremiumActivity instance);
}
