/*
 * Declares a single inject method accepting a Premium22Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium22Fragment;

public interface Premium22FragmentInjector {
    void inject(Premium22Fragment instance);
}
