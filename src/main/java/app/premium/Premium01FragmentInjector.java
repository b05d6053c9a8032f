/*
 * Declares a single inject method accepting a Premium01Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium01Fragment;

public interface Premium01FragmentInjector {
    void inject(Premium01Fragment instance);
}
