package splashinjectors;

import com.privimex.beloved.feature.splash.SplashActivity;

public interface SplashActivityComponent {
    /**
     * Injects dependencies into the given SplashActivity; it returns nothing.
     */
    void inject(SplashActivity instance);
}
