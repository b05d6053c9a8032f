/*
 * Declares a single inject method accepting a PremiumOneTimeFragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.PremiumOneTimeFragment;

public interface PremiumOneTimeFragmentInjector {
    void inject(PremiumOneTimeFragment instance);
}
