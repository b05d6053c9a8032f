package content;

import com.privimex.beloved.feature.content.ContentDiscussFragment;

public interface ContentDiscussInjector {
    /**
     * Injects dependencies into the given ContentDiscussFragment; it returns nothing.
     */
    void injectContentDiscussFragment(ContentDiscussFragment instance);
}
