/*
 * Declares a single inject method accepting a Premium19Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium19Fragment;

public interface Premium19FragmentInjector {
    void inject(Premium19Fragment instance);
}
