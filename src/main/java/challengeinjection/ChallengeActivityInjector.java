package challengeinjection;

import com.privimex.beloved.feature.challenge.ChallengeActivity;

public interface ChallengeActivityInjector {
    /**
     * Injects dependencies into the given ChallengeActivity; it returns nothing.
     */
    void inject(ChallengeActivity instance);
}
