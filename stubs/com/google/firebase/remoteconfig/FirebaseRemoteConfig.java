// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, because firebase-config is not served.
// Values are the defaults the app sets (an XML resource <defaultsMap><entry><key/><value/></entry></defaultsMap>
// or a map), overlaid by the values the replacement server holds: fetchAndActivate reads GET <base>remote_config
// (a JSON object of key -> value, base = system property "beloved.server.url") and activates them.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import stubs.local.LocalServer;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> fetched;
    private long fetchedAtMillis;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            Map<String, String> values = new HashMap<>();
            try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
                String tag = null;
                String key = null;
                String value = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                        key = parser.getText();
                    } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                        value = parser.getText();
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName()) && key != null) {
                            values.put(key.trim(), value == null ? "" : value);
                            key = null;
                            value = null;
                        }
                        tag = null;
                    }
                }
            }
            synchronized (this) {
                defaults.putAll(values);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Fetches the server's values (unless the last fetch is newer than the minimum interval) and activates them. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            long intervalMillis;
            Map<String, String> values;
            synchronized (this) {
                intervalMillis = settings.getMinimumFetchIntervalInSeconds() * 1000;
                values = fetched;
            }
            if (values == null || System.currentTimeMillis() - fetchedAtMillis >= intervalMillis) {
                values = fetch();
            }
            synchronized (this) {
                fetched = values;
                boolean changed = !activated.equals(values);
                activated.clear();
                activated.putAll(values);
                return changed;
            }
        });
    }

    private Map<String, String> fetch() throws IOException, org.json.JSONException {
        LocalServer.Reply reply = LocalServer.call("GET", "remote_config", null, null);
        if (!reply.ok()) {
            // A failed fetch fails the task with this IOException, or with a JSONException from
            // parsing the body; the Firebase SDK fails fetchAndActivate with a
            // FirebaseRemoteConfigException instead.
            throw new IOException("remote_config answered " + reply.code);
        }
        JSONObject json = new JSONObject(reply.body);
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.get(key).toString());
        }
        fetchedAtMillis = System.currentTimeMillis();
        return values;
    }

    /** The active value, else the default, else "". */
    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) {
            String value = getString(key);
            // Each value here answers only asString; the Firebase SDK's values also carry their
            // source and typed getters such as asLong and asBoolean.
            all.put(key, () -> value);
        }
        for (String key : activated.keySet()) {
            String value = getString(key);
            all.put(key, () -> value);
        }
        return all;
    }
}
