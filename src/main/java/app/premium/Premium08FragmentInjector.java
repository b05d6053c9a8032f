/*
 * Declares a single inject method accepting a Premium08Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium08Fragment;

public interface Premium08FragmentInjector {
    void inject(Premium08Fragment instance);
}
