package exploreinjectors;

import com.privimex.beloved.feature.explore.ContentSearchResultFragment;

public interface ContentSearchResultFragment_GeneratedInjector {
    /**
     * Injects dependencies into the given ContentSearchResultFragment; it returns nothing.
     */
    void injectContentSearchResultFragment(ContentSearchResultFragment instance);
}
