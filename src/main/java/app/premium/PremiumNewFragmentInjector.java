/*
 * Declares a single inject method accepting a PremiumNewFragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.PremiumNewFragment;

public interface PremiumNewFragmentInjector {
    void inject(PremiumNewFragment instance);
}
