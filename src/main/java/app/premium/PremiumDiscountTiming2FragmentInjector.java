/*
 * Declares a single inject method accepting a PremiumDiscountTiming2Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.PremiumDiscountTiming2Fragment;

public interface PremiumDiscountTiming2FragmentInjector {
    void inject(PremiumDiscountTiming2Fragment instance);
}
