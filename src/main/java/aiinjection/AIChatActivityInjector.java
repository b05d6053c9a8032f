package aiinjection;

import com.privimex.beloved.feature.ai.AIChatActivity;

public interface AIChatActivityInjector {
    /**
     * Injects dependencies into the given AIChatActivity; it returns nothing.
     */
    void inject(AIChatActivity instance);
}
