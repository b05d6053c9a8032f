/*
 * Declares a single inject method accepting a PremiumFragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.PremiumFragment;

public interface PremiumFragmentInjector {
    void inject(PremiumFragment instance);
}
