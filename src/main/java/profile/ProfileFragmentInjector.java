package profile;

import com.privimex.beloved.feature.profile.ProfileFragment;

public interface ProfileFragmentInjector {
    /**
     * Injects dependencies into the given ProfileFragment; it returns nothing.
     */
    void inject(ProfileFragment instance);
}
