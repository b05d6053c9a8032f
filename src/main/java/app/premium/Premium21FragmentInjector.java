/*
 * Declares a single inject method accepting a Premium21Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium21Fragment;

public interface Premium21FragmentInjector {
    void inject(Premium21Fragment instance);
}
