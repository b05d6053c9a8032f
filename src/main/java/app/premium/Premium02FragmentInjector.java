/*
 * Declares a single inject method accepting a Premium02Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium02Fragment;

public interface Premium02FragmentInjector {
    void inject(Premium02Fragment instance);
}
