package content;

import com.privimex.beloved.feature.content.ContentAnalyzingFragment;

public interface ContentAnalyzingInjector {
    /**
     * Injects dependencies into the given ContentAnalyzingFragment; it returns nothing.
     */
    void injectContentAnalyzingFragment(ContentAnalyzingFragment instance);
}
