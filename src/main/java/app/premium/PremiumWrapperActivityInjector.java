/*
 * Declares a single inject method accepting a PremiumWrapperActivity instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.PremiumWrapperActivity;

public interface PremiumWrapperActivityInjector {
    void inject(PremiumWrapperActivity instance);
}
