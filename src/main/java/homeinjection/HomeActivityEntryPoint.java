package homeinjection;

import com.privimex.beloved.feature.home.HomeActivity;

public interface HomeActivityEntryPoint {
    /**
     * Injects dependencies into the given HomeActivity; it returns nothing.
     */
    void injectHomeActivity(HomeActivity instance);
}
