// Stand-in for ThinkingData's TDAnalytics (cn.thinkingdata.analytics), because the ThinkingData SDK is not served.
// Analytics reporting is a service that is not rebuilt: what the app records (events with their properties and
// the super properties of the moment, user properties, the account) is kept in memory and sent nowhere.
package cn.thinkingdata.analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class TDAnalytics {

    public interface TDDynamicSuperPropertiesHandler {
        JSONObject getDynamicSuperProperties();
    }

    private static final List<JSONObject> EVENTS = new ArrayList<>();
    private static final JSONObject USER_PROPERTIES = new JSONObject();
    private static final JSONObject SUPER_PROPERTIES = new JSONObject();
    private static TDConfig config;
    private static TDDynamicSuperPropertiesHandler dynamicSuperProperties;
    private static String accountId;
    private static int autoTrackTypes;
    private static boolean logEnabled;

    public static synchronized void init(TDConfig tdConfig) {
        config = tdConfig;
    }

    public static synchronized void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public static synchronized void enableAutoTrack(int types) {
        autoTrackTypes = types;
    }

    public static synchronized void setDynamicSuperProperties(TDDynamicSuperPropertiesHandler handler) {
        dynamicSuperProperties = handler;
    }

    public static synchronized JSONObject getSuperProperties() {
        return copy(SUPER_PROPERTIES);
    }

    public static synchronized void userSet(JSONObject properties) {
        merge(USER_PROPERTIES, properties);
    }

    public static synchronized void login(String id) {
        accountId = id;
    }

    public static synchronized void logout() {
        accountId = null;
    }

    public static void track(String eventName) {
        track(eventName, null);
    }

    public static synchronized void track(String eventName, JSONObject properties) {
        JSONObject all = copy(SUPER_PROPERTIES);
        if (dynamicSuperProperties != null) {
            merge(all, dynamicSuperProperties.getDynamicSuperProperties());
        }
        merge(all, properties);
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName).put("account_id", accountId).put("properties", all);
        } catch (JSONException ignored) {
            // put only fails on non-finite numbers
        }
        EVENTS.add(event);
    }

    /** The events recorded so far: {"event","account_id","properties"}. */
    public static synchronized List<JSONObject> getTrackedEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static synchronized JSONObject getUserProperties() {
        return copy(USER_PROPERTIES);
    }

    private static JSONObject copy(JSONObject source) {
        JSONObject result = new JSONObject();
        merge(result, source);
        return result;
    }

    private static void merge(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
                // put only fails on non-finite numbers
            }
        }
    }
}
