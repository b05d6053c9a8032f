package challengeinjection;

import com.privimex.beloved.feature.challenge.ChallengeEditFragment;

public interface ChallengeEditFragmentInjector {
    /**
     * Injects dependencies into the given ChallengeEditFragment; it returns nothing.
     */
    void inject(ChallengeEditFragment instance);
}
