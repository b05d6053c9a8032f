/*
 * Declares a single inject method accepting a PremiumLoyalFriend03Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.PremiumLoyalFriend03Fragment;

public interface PremiumLoyalFriend03FragmentInjector {
    void inject(PremiumLoyalFriend03Fragment instance);
}
