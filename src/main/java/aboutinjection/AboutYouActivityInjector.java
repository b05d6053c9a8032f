package aboutinjection;

import com.privimex.beloved.feature.about.AboutYouActivity;

public interface AboutYouActivityInjector {
    /**
     * Injects dependencies into the given AboutYouActivity; it returns nothing.
     */
    void inject(AboutYouActivity instance);
}
