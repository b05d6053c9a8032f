/*
 * Declares a single inject method accepting a Premium23Fragment instance.
 */
package app.premium;

import com.privimex.beloved.feature.premium.Premium23Fragment;

public interface Premium23FragmentInjector {
    void inject(Premium23Fragment instance);
}
