/*
 * Declares a single inject method accepting a Premium20Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium20Fragment;

public interface Premium20FragmentInjector {
    void inject(Premium20Fragment instance);
}
