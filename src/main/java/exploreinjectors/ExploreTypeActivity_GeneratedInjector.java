package exploreinjectors;

import com.privimex.beloved.feature.explore.ExploreTypeActivity;

public interface ExploreTypeActivity_GeneratedInjector {
    /**
     * Injects dependencies into the given ExploreTypeActivity; it returns nothing.
     */
    void injectExploreTypeActivity(ExploreTypeActivity instance);
}
