package config;

import com.privimex.beloved.feature.config.ConfigActivity;

public interface ConfigActivityInjector {
    /**
     * Injects dependencies into the given ConfigActivity; it returns nothing.
     */
    void injectConfigActivity(ConfigActivity instance);
}
