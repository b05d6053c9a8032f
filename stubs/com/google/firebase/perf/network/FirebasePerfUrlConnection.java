// Stand-in for Firebase Performance's FirebasePerfUrlConnection (com.google.firebase.perf.network), because
// firebase-perf is not served. Performance monitoring is a service that is not rebuilt: the connection is
// handed back unchanged and its URL is kept in memory.
package com.google.firebase.perf.network;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class FirebasePerfUrlConnection {
    private static final List<String> INSTRUMENTED = new ArrayList<>();

    public static Object instrument(Object connection) {
        if (connection instanceof URLConnection) {
            synchronized (INSTRUMENTED) {
                INSTRUMENTED.add(((URLConnection) connection).getURL().toString());
            }
        }
        return connection;
    }

    /** The URLs of the connections instrumented so far. */
    public static List<String> getInstrumentedUrls() {
        synchronized (INSTRUMENTED) {
            return new ArrayList<>(INSTRUMENTED);
        }
    }
}
