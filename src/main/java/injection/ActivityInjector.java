package injection;

import com.privimex.beloved.feature.wrapper.FragmentWrapperActivity;

public interface ActivityInjector {
    /**
     * Injects dependencies into the given FragmentWrapperActivity; it returns nothing.
     */
    void injectFragmentWrapperActivity(FragmentWrapperActivity instance);
}
