package app.base;

import com.privimex.beloved.BelovedApplication;

/**
 * Application initializer interface
 */
public interface ApplicationInitializer {

    /**
     * Initializes the application
     *
     * @param applicationContext application context
     */
    void initialize(BelovedApplication applicationContext);

}
