package exploreinjectors;

import com.privimex.beloved.feature.explore.ExploreTypeListFragment;

public interface ExploreTypeListFragment_GeneratedInjector {
    /**
     * Injects dependencies into the given ExploreTypeListFragment; it returns nothing.
     */
    void injectExploreTypeListFragment(ExploreTypeListFragment instance);
}
