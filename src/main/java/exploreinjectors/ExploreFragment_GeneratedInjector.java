package exploreinjectors;

import com.privimex.beloved.feature.explore.ExploreFragment;

public interface ExploreFragment_GeneratedInjector {
    /**
     * Injects dependencies into the given ExploreFragment; it returns nothing.
     */
    void injectExploreFragment(ExploreFragment instance);
}
