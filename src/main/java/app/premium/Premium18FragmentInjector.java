/*
 * Declares a single inject method accepting a Premium18Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium18Fragment;

public interface Premium18FragmentInjector {
    void inject(Premium18Fragment instance);
}
