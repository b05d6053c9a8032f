/*
 * Feature switch whose check is hard-coded to always return true.
 */
package app.config;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
