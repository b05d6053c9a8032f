/*
 * Holds a key and scene pair, with getters that substitute empty strings for null.
 */
package app.firebase2;

public class FirebaseConfig {
    public String key;
    public String scene;

    public FirebaseConfig(String key, String scene) {
        this.key = key;
        this.scene = scene;
    }

    // Static factory method
    public static FirebaseConfig create(String key, String scene) {
        return new FirebaseConfig(key, scene);
    }

    public String getKey() {
        // The field itself may still be null; only this getter substitutes, and toString prints
        // the raw fields, showing null as "null".
        return key != null ? key : "";
    } // Java null safety

    public String getScene() {
        return scene != null ? scene : "";
    }

    @Override
    public String toString() {
        return "FirebaseConfig{" +
                "key='" + key + '\'' +
                ", scene='" + scene + '\'' +
                '}';
    }
}
