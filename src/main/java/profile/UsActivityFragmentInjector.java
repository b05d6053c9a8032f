package profile;

import com.privimex.beloved.feature.profile.UsActivityFragment;

public interface UsActivityFragmentInjector {
    /**
     * Injects dependencies into the given UsActivityFragment; it returns nothing.
     */
    void inject(UsActivityFragment instance);
}
