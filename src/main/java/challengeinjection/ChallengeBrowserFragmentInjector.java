package challengeinjection;

import com.privimex.beloved.feature.challenge.ChallengeBrowserFragment;

public interface ChallengeBrowserFragmentInjector {
    /**
     * Injects dependencies into the given ChallengeBrowserFragment; it returns nothing.
     */
    void inject(ChallengeBrowserFragment instance);
}
