/*
 * Declares a single inject method accepting a Premium19NewFragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium19NewFragment;

public interface Premium19NewFragmentInjector {
    void inject(Premium19NewFragment instance);
}
