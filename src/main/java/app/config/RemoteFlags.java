/*
 * Remote switch whose check is hard-coded to always return true.
 */
package app.config;

public final class RemoteFlags {

    public static boolean isActive() {
        return true;
    }

}
