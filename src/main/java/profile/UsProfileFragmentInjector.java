package profile;

import com.privimex.beloved.feature.profile.UsProfileFragment;

public interface UsProfileFragmentInjector {
    /**
     * Injects dependencies into the given UsProfileFragment; it returns nothing.
     */
    void inject(UsProfileFragment instance);
}
