/*
 * Declares four log levels and a factory whose anonymous implementation forwards each level to the
 * Timber call of the same name, passing the message unchanged.
 */
package app.logging;

import timber.log.Timber;

/**
 * Where AppLogger's messages go; the default hands them to Timber.
 */
public interface LogDelegate {

    void verbose(String message);

    void debug(String message);

    void info(String message);

    void warn(String message);

    /**
     * Each call creates a new instance; it keeps no state of its own, so any two instances behave
     * the same.
     */
    static LogDelegate createDefault() {
        return new LogDelegate() {
            @Override
            public void verbose(String message) {
                Timber.v(message);
            }

            @Override
            public void debug(String message) {
                Timber.d(message);
            }

            @Override
            public void info(String message) {
                Timber.i(message);
            }

            @Override
            public void warn(String message) {
                Timber.w(message);
            }
        };
    }
}
