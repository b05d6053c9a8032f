/*
 * Declares a single inject method accepting a Premium04Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium04Fragment;

public interface Premium04FragmentInjector {
    void inject(Premium04Fragment instance);
}
