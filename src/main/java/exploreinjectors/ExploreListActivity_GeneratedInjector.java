package exploreinjectors;

import com.privimex.beloved.feature.explore.ExploreListActivity;

public interface ExploreListActivity_GeneratedInjector {
    /**
     * Injects dependencies into the given ExploreListActivity; it returns nothing.
     */
    void injectExploreListActivity(ExploreListActivity instance);
}
