/*
 * Declares a single inject method accepting a Premium03Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium03Fragment;

public interface Premium03FragmentInjector {
    void inject(Premium03Fragment instance);
}
