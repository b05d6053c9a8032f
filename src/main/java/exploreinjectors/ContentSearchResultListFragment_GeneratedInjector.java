package exploreinjectors;

import com.privimex.beloved.feature.explore.ContentSearchResultListFragment;

public interface ContentSearchResultListFragment_GeneratedInjector {
    /**
     * Injects dependencies into the given ContentSearchResultListFragment; it returns nothing.
     */
    void injectContentSearchResultListFragment(ContentSearchResultListFragment instance);
}
