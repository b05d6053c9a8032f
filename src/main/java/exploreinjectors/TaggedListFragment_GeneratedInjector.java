package exploreinjectors;

import com.privimex.beloved.feature.explore.TaggedListFragment;

public interface TaggedListFragment_GeneratedInjector {
    /**
     * Injects dependencies into the given TaggedListFragment; it returns nothing.
     */
    void injectTaggedListFragment(TaggedListFragment instance);
}
