/*
 * Declares a single inject method accepting a Premium05Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium05Fragment;

public interface Premium05FragmentInjector {
    void inject(Premium05Fragment instance);
}
