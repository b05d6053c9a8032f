/*
 * Declares a single inject method accepting a PremiumLimitedOfferFragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.PremiumLimitedOfferFragment;

public interface PremiumLimitedOfferFragmentInjector {
    void inject(PremiumLimitedOfferFragment instance);
}
